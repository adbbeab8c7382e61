/*
 * Two protocol constants, each holding a fixed three-letter tag.
 */
package br.com.talverel.bluetooth2;

public enum BlueProtocol { CTE_BLUE_PROTOCOLO_SENSOR_BLUE("SNS"),  CTE_BLUE_PROTOCOLO_MODEM_SAT("SAT");

    private final String value;

    BlueProtocol(String value) {
        this.value = value;
    }

}
