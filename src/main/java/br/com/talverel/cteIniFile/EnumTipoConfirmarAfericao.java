/*
 * Whether to ask for confirmation on aferição. Each of the two options holds a label, a summary
 * and a boolean flag. Settings are stored as ordinal indexes. fromInt restores the constant,
 * getIdx supplies the index, and getItems returns the labels in matching order.
 */
package br.com.talverel.cteIniFile;

public enum EnumTipoConfirmarAfericao {

	CTE_CONFIRMAR_NAO_NONE    ( "Não confirmar"                     , "Não confirmar" , false) ,
	CTE_CONFIRMAR_SIM         ( "Pedir confirmação"     , "Pedir confirmação" , false) ;

	// **************************** Inicio do Padrao ****************************
	public final static String      CTE_NOME                  = "EnumTipoConfirmarCorrecao";


	/**
	 * This is the fallback for unmatched indexes, so fromInt(2) or fromInt(-1) means no
	 * confirmation.
	 */
	public final static EnumTipoConfirmarAfericao  CTE_VALOR_SEGURANCA  = CTE_CONFIRMAR_NAO_NONE;


	public static EnumTipoConfirmarAfericao fromInt(int value) {


		for ( EnumTipoConfirmarAfericao tipo : values() )
			if (tipo.ordinal() == value)
				return tipo;

		return CTE_VALOR_SEGURANCA;


	}

	/**
	 * Each label lands at its ordinal, so slot 1 reads "Pedir confirmação" and selecting it maps
	 * back to index 1.
	 */
	public static CharSequence[] getItems() {
		String[] cs = new String[EnumTipoConfirmarAfericao.values().length];

		for (EnumTipoConfirmarAfericao tipo : EnumTipoConfirmarAfericao.values())
			cs[tipo.ordinal()] = tipo.getItemDescricao();

		return cs;

	}

	public int getIdx() {
		return ordinal();
	}
	// **************************** Final do Padrao ****************************

	EnumTipoConfirmarAfericao(String pDescricao, String pSummary, boolean pRecomenda) {
		descricao    = pDescricao;
		summary      = pSummary;
		confirmacao  = pRecomenda;
	}
	private final String descricao;      public String getItemDescricao()  { return descricao; }
	private final String summary;        public String getItemSummary()    { return summary; }
	private final boolean confirmacao;
}
