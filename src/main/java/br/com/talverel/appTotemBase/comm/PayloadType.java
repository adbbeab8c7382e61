/*
 * Lists two payload result constants, with a none value first.
 */
package br.com.talverel.appTotemBase.comm;

public enum PayloadType
{
	 CTE_RESULT_PAYLOAD_NONE,
	 CTE_RESULT_PAYLOAD_RX_PACOTE_DEDADOS_PRINCIPAL,
}
