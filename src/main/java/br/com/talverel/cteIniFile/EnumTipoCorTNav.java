/*
 * Three TNav colour options: NONE, FUNDO_TELA and FUNDO_CAMPOS. Their labels and summaries are the
 * constant names themselves. fromIdx converts an ordinal index back to a constant, getIdx returns
 * that index, and getItems lists the labels in index order for a choice list.
 */
package br.com.talverel.cteIniFile;

public enum EnumTipoCorTNav {

	CTE_KIT_COR_TNAV_NONE           ( "CTE_KIT_COR_TNAV_NONE" ,"CTE_KIT_COR_TNAV_NONE"           )  ,
	CTE_KIT_COR_TNAV_FUNDO_TELA     ( "CTE_KIT_COR_TNAV_FUNDO_TELA" , "CTE_KIT_COR_TNAV_FUNDO_TELA"   )  ,
	CTE_KIT_COR_TNAV_FUNDO_CAMPOS   ("CTE_KIT_COR_TNAV_FUNDO_CAMPOS" ,"CTE_KIT_COR_TNAV_FUNDO_CAMPOS" ) ;

	// **************************** Inicio do Padrao ****************************
	public final static String      CTE_NOME                  = "" + EnumTipoCorTNav.class.getSimpleName();


	/**
	 * This is the fallback for unmatched indexes; for example, fromIdx(3) gives
	 * CTE_KIT_COR_TNAV_NONE.
	 */
	public final static EnumTipoCorTNav  CTE_VALOR_SEGURANCA  = CTE_KIT_COR_TNAV_NONE;


	public static EnumTipoCorTNav fromIdx(int idx) {


		for ( EnumTipoCorTNav tipo : values() )
			if (tipo.ordinal() == idx)
				return tipo;

		return CTE_VALOR_SEGURANCA;


	}

	/**
	 * Because the descriptions equal the constant names, the list shows identifiers such as
	 * "CTE_KIT_COR_TNAV_FUNDO_TELA" at ordinal 1.
	 */
	public static CharSequence[] getItems() {
		String[]  cs = new String[ EnumTipoCorTNav.values().length ];

		for (EnumTipoCorTNav tipo : EnumTipoCorTNav.values() )
			cs[ tipo.ordinal() ] =  tipo.getItemDescricao();

		return cs;

	}

	public int getIdx() { return ordinal(); }
	// **************************** Final do Padrao ****************************

	EnumTipoCorTNav(String pDescricao, String pSummary) {
		descricao = pDescricao;
		summary = pSummary;
	}
	private String descricao;  public String getItemDescricao() { return descricao; }
	private String summary;    public String getItemSummary()   { return summary;}
}
