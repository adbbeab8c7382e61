/*
 * Names the screen and popup states of the app, each constant carrying a short text label. The
 * labels are all distinct, and several contain spaces or differ from the constant names, so they
 * can't be passed to valueOf.
 */
package br.com.talverel.appTotemBase.view;

/**
 * The type View state.
 * <p>
 * Estados das telas
 * <p>
 */

public enum ViewState
{
	CTE_INDEFINIDO("INDEF"),

	CTE_ESPERAFUNC_NONE("NONE"),

	CTE_EDITOR_OU_EDI_WAIT("EDI_WAIT"),

	CTE_MESSAGE_BOX("MSG_BOX"),

	CTE_EDITOR_HMS("HMS"),

	CTE_PONTEIRO_RB_BOTOEIRAx("PTR BOTOEIRA"),

    CTE_AFERE_PONTEIRO_RB("AFERE VISUAL"),

	CTE_RB_MARCACAO("RB_MARCACAO"),

	CTE_CONFIGURACAO("CONFIGURACAO"),

	CTE_EDITOR_AJUSTE_HORA_CALIB("HORA SHOW"),

	CTE_AUTOW_LIST_VIEWx("AUTO W"),

	CTE_ESTATISTICAx("ESTATISTICA"),

    CTE_EDITOR_SELECIONA_TULIPA("SELECIONA TULIPA"),
    CTE_EDITOR_SELECIONA_SIGLA("SELECIONA SIGLA"),
	CTE_EDITOR_SELECIONA_CURECAx("SELECIONA CURECA"),

	CTE_EDITOR_TULIPA_E_DADOS("TULIPA E DADOS"),

	CTE_SELF_DISPLAY_VISIVEL("CRIA TELA"),

    CTE_KM_REGRESSIVO("KM REGR"),

    CTE_MENU_NAVEGACAO("MENU NAVEG"),

	CTE_MENU_ORGANIZADOR("MENU ORG"),

	CTE_MENU_AUXILIAR("MENU AUX"),

	CTE_MENU_FLUTUANTE("MENU FLUTUANTE"),

	CTE_POPUP_AUTO_TESTE("AUTO TESTE"),

    CTE_STATE_MENU_ACIONAMENTO_DIRETO_COM_ESC("MENU COM ESC"),

    CTE_STATE_MENU_ACIONAMENTO_DIRETO_AUTOLAP("MENU COM AL"),

    CTE_MENU_PERSONALISADO("MENU PERSON"),

    CTE_MENU_SELF_DISPLAY("MENU SELF");


    // ----------------------------------------------------------------------------------------------------------
    private String label;

	// ----------------------------------------------------------------------------------------------------------
	ViewState(String label)
	{
		// Set once per constant at class load. Constants compare by identity, and their ordinal
		// follows declaration order, so inserting a constant shifts the ordinals of every constant
		// after it.
		this.label = label;
	}
}
