/*
 * Three protection levels for zeramento: off, protect with a warning, and protect without a
 * warning, each with a label and summary. fromIdx maps stored ordinal indexes back to constants.
 * getIdx gives the index to save, and getItems lists the labels in that order.
 */
package br.com.talverel.cteIniFile;

public enum EnumTipoProtecaoZeramento {

	CTE_PROTECAO_ZERAR_NONE_OFF       ( "Desabilitado"                     , "Desabilitado" ) ,
	CTE_PROTECAO_ZERAR_COMAVISO       ( "Proteger e avisar"               , "Proteger e avisar" ) ,
	/**
	 * Ordinals 0..2 are the indexes used by fromIdx and getIdx, so the constants must keep this
	 * order for stored indexes to keep their meaning.
	 */
	CTE_PROTECAO_ZERAR_QUIETO       ( "Proteger ( não avisar )"               , "Proteger ( não avisar )" );

	// **************************** Inicio do Padrao ****************************
	public final static String      CTE_NOME                  = "EnumProtecaoZeramento";


	/**
	 * An unknown index disables protection; for example, fromIdx(5) returns
	 * CTE_PROTECAO_ZERAR_NONE_OFF.
	 */
	public final static EnumTipoProtecaoZeramento  CTE_VALOR_SEGURANCA  = CTE_PROTECAO_ZERAR_NONE_OFF;


	public static EnumTipoProtecaoZeramento fromIdx(int idx) {


		for ( EnumTipoProtecaoZeramento tipo : values() )
			if (tipo.ordinal() == idx)
				return tipo;

		return CTE_VALOR_SEGURANCA;


	}

	public static CharSequence[] getItems() {
		String[]  cs = new String[ EnumTipoProtecaoZeramento.values().length ];

		for (EnumTipoProtecaoZeramento tipo : EnumTipoProtecaoZeramento.values() )
			cs[ tipo.ordinal() ] =  tipo.getItemDescricao();

		return cs;

	}

	public int getIdx() { return ordinal(); }
	// **************************** Final do Padrao ****************************

	EnumTipoProtecaoZeramento(String pDescricao, String pSummary) {
		descricao    = pDescricao;
		summary      = pSummary;
	}
	private final String descricao;      public String getItemDescricao()  { return descricao; }
	private final String summary;        public String getItemSummary()    { return summary; }
}
