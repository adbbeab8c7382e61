/*
 * Wait states that AutoLapState keeps; it starts at INDEFINIDO and changes only through
 * setWaitState.
 */
package br.com.talverel.appTotemBase.autolap;

public enum AutoLapWait {
	CTE_AUTO_LAP_ESPERA_INDEFINIDOxxxxxx
	, CTE_AUTO_LAP_ESPERA_SUBMENU_ACIONAMENTO_DIRETO_OU_USUARIO
	, CTE_AUTO_LAP_ESPERA_EDIWAIT
}
