/*
 * Confirmation choices for corrections: none, confirm in whole metres, or confirm in tenths of a
 * metre. Each carries a label, a summary and a DecimalPlaces precision. fromInt maps stored
 * ordinal indexes back to constants, getIdx gives the index to save, and getItems lists labels in
 * index order. getOpCasasDecimais returns the precision of the chosen option.
 */
package br.com.talverel.cteIniFile;

import br.com.talverel.appTotemBase.calibration.DecimalPlaces;

public enum EnumTipoConfirmarCorrecao {

	/**
	 * The no-confirmation option carries the same precision as the 1m option, so
	 * getOpCasasDecimais returns a DecimalPlaces for it too.
	 */
	CTE_CONFIRMAR_NAO_NONE        ( "Não confirmar"                     , "Não confirmar" , DecimalPlaces.CTE_ZERO_INTEIRO ) ,
	CTE_CONFIRMAR_EM_METROS       ( "Pedir confirmação ( 1m )"          , "Pedir confirmação ( 1m )" , DecimalPlaces.CTE_ZERO_INTEIRO) ,
	CTE_CONFIRMAR_EM_DECI_METROS  ( "Pedir confirmação ( 0.1m )"        , "Pedir confirmação ( 0.1m )" , DecimalPlaces.CTE_HUMA_CASA );

	// **************************** Inicio do Padrao ****************************
	public final static String      CTE_NOME                  = "" + EnumTipoConfirmarCorrecao.class.getSimpleName();


	public final static EnumTipoConfirmarCorrecao  CTE_VALOR_SEGURANCA  = CTE_CONFIRMAR_NAO_NONE;


	/**
	 * Indexes outside 0..2, such as -1, fall back to CTE_CONFIRMAR_NAO_NONE.
	 */
	public static EnumTipoConfirmarCorrecao fromInt(int value) {


		for ( EnumTipoConfirmarCorrecao tipo : values() )
			if (tipo.ordinal() == value)
				return tipo;

		return CTE_VALOR_SEGURANCA;


	}

	/**
	 * The array slot equals the ordinal, so slot 2 is "Pedir confirmação ( 0.1m )", the
	 * tenth-of-a-metre choice.
	 */
	public static CharSequence[] getItems() {
		String[] cs = new String[EnumTipoConfirmarCorrecao.values().length];

		for (EnumTipoConfirmarCorrecao tipo : EnumTipoConfirmarCorrecao.values())
			cs[tipo.ordinal()] = tipo.getItemDescricao();

		return cs;

	}

	public int getIdx() {
		return ordinal();
	}
	// **************************** Final do Padrao ****************************

	EnumTipoConfirmarCorrecao(String pDescricao, String pSummary, DecimalPlaces pRecomenda) {
		descricao           = pDescricao;
		summary             = pSummary;
		opCasasDecimais     = pRecomenda;
	}
	private final String descricao;
	public String getItemDescricao()  { return descricao; }
	private final String summary;
	public String getItemSummary()    { return summary; }
	private final DecimalPlaces opCasasDecimais;
	public DecimalPlaces getOpCasasDecimais()  { return opCasasDecimais; }
}
