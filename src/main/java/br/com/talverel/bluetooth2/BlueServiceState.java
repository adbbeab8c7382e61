package br.com.talverel.bluetooth2;

/**
 * States of BlueConnection: idle, listening (slave), connecting (master), connected, and the two
 * failures.
 */
public enum BlueServiceState {
    BLUE_SERVICE_STATE_NONE_ALL_THREAD_STOPED,
    BLUE_SERVICE_STATE_LISTEN,
    BLUE_SERVICE_STATE_CONNECTING,
    BLUE_SERVICE_STATE_CONNECTED,
    BLUE_SERVICE_STATE_FAILED,
    BLUE_SERVICE_STATE_LOSTED
}
