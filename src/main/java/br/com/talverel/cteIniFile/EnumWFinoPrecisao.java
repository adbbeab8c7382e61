/*
 * Two precisions, each carrying a list text, a summary and the DecimalPlaces value for the fine
 * factor; fromInt maps a saved ordinal back to a constant and getItems lists the descriptions by
 * ordinal, so a list position doubles as the stored index.
 */
package br.com.talverel.cteIniFile;

import br.com.talverel.appTotemBase.calibration.DecimalPlaces;

/**
 * Precision of the fine W factor: whole, or one decimal place. The ordinal is the saved and list index.
 */
public enum EnumWFinoPrecisao {

	CTE_WFINO_INTEIRO   ( "Inteiro"      , "Inteiro"      , DecimalPlaces.CTE_ZERO_INTEIRO ) ,
	CTE_WFINO_HUMA_CASA ( "Uma casa (0.1)" , "Uma casa (0.1)" , DecimalPlaces.CTE_HUMA_CASA );

	// **************************** Inicio do Padrao ****************************
	public final static String      CTE_NOME                  = "" + EnumWFinoPrecisao.class.getSimpleName();


	/**
	 * Returned by fromInt for any int without a matching constant, never null.
	 */
	public final static EnumWFinoPrecisao  CTE_VALOR_SEGURANCA  = CTE_WFINO_INTEIRO;


	/**
	 * Any value outside 0..1, for example 7, gives CTE_WFINO_INTEIRO.
	 */
	public static EnumWFinoPrecisao fromInt(int value) {
		for ( EnumWFinoPrecisao tipo : values() )
			if (tipo.ordinal() == value)
				return tipo;

		return CTE_VALOR_SEGURANCA;
	}

	public static CharSequence[] getItems() {
		String[] cs = new String[EnumWFinoPrecisao.values().length];

		// Filled by ordinal, so list order is declaration order and reordering constants changes
		// what stored indexes mean.
		for (EnumWFinoPrecisao tipo : EnumWFinoPrecisao.values())
			cs[tipo.ordinal()] = tipo.getItemDescricao();

		return cs;
	}

	public int getIdx() {
		return ordinal();
	}
	// **************************** Final do Padrao ****************************

	EnumWFinoPrecisao(String pDescricao, String pSummary, DecimalPlaces pCasas) {
		descricao           = pDescricao;
		summary             = pSummary;
		// Fixed per constant, so picking a precision from the list also fixes the decimal places
		// getOpCasasDecimais returns.
		opCasasDecimais     = pCasas;
	}
	private final String descricao;
	public String getItemDescricao()  { return descricao; }
	private final String summary;
	public String getItemSummary()    { return summary; }
	private final DecimalPlaces opCasasDecimais;
	public DecimalPlaces getOpCasasDecimais()  { return opCasasDecimais; }
}
