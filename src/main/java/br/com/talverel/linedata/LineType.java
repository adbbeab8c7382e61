/*
 * Layouts detectType tells apart: unknown, separate type and number tokens, or joined.
 */
package br.com.talverel.linedata;

public enum LineType {
    EnumLinhaDado_INDEFINIDO,
    EnumLinhaDado_TRC_TIPO_NUM_SEPARADO,
    EnumLinhaDado_TRC_TIPO_NUM_JUNTO
}
