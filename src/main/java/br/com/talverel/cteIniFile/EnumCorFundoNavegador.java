/*
 * Lists the background colour choices, black or white, each with a label and a summary. fromIdx
 * turns an ordinal into a constant and uses black (CTE_VALOR_SEGURANCA) for any index that matches
 * none. getItems lists the descriptions in ordinal order, and summaries are read per constant
 * through getItemSummary.
 */
package br.com.talverel.cteIniFile;

public enum EnumCorFundoNavegador {
	CTE_COR_FUNDO_NAVEG_PRETO        ( "Fundo preto" , "Fundo preto" ),
	CTE_COR_FUNDO_NAVEG_BRANCO       ( "Fundo branco (moto)" , "Fundo branco" );

	public static final String CTE_NOME = "EnumTNavFormatacao";
	public static final EnumCorFundoNavegador CTE_VALOR_SEGURANCA = CTE_COR_FUNDO_NAVEG_PRETO;

	private final String description;
	private final String summary;

	public static EnumCorFundoNavegador fromIdx( int idx_i ) {
		// With two constants only 0 and 1 match: fromIdx(1) gives white, and fromIdx(2) gives
		// black.
		for( EnumCorFundoNavegador e : EnumCorFundoNavegador.values() ) {
			if( e.ordinal() == idx_i ) return e;
		}
		return CTE_VALOR_SEGURANCA; // se passou até aqui, dado NÃO é válido
	}
	// acesso ======================================
	public int getIdx(){ return ordinal(); } 
	// acesso ======================================
	public String getItemDescricao(){ return description; } 
	// acesso ======================================
	public String getItemSummary() { return summary; }
	// acesso ======================================


	// =====================================================
	static public CharSequence[] getItems() {
		// Index i of the result holds the description of the constant whose ordinal is i.
		CharSequence[] MyArray = new String[values().length];
		for (EnumCorFundoNavegador x : EnumCorFundoNavegador.values()) {
			MyArray[x.getIdx() ] = x.getItemDescricao();
		}
		return MyArray;
	}
	// =====================================================

	private EnumCorFundoNavegador( String description_i, 
			                      String summary_i){
		description = description_i;
		summary = summary_i;
	}


}
