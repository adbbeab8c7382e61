/*
 * Steps of the auto lap flow: it starts at DESARMADO_OFF and loadLap moves it to
 * AGUARDA_CLICK_NA_REF.
 */
package br.com.talverel.appTotemBase.autolap;

public enum AutoLapStep {
	CTE_AUTOLAP_DESARMADO_OFF
	, CTE_AUTOLAP_AGUARDA_CLICK_NA_REF
	, CTE_AUTOLAP_CONFIRMANDO
}
