/*
 * Lists the screen split layouts between the navigator and the road book, each with a label, a
 * summary tagged vert or hor, and a flag for vertical orientation. fromIdx maps an ordinal to its
 * constant and returns CTE_LYT_NAVEG_CIMA_RB_BAIXO for anything else. getItems and getItemsSummary
 * give the two label sets in ordinal order, so they match those indexes.
 */
package br.com.talverel.cteIniFile;

public enum EnumDivVidroRBNaveg {
	CTE_LYT_NAVEG_CIMA_RB_BAIXO ( "Naveg Cima / Road Book Baixo" , "Naveg Cima / Road Book Baixo (vert)",true  ),
	CTE_LYT_NAVEG_BAIXO_RB_CIMA ( "Naveg Baixo / Road Book Cima" , "Naveg Baixo / Road Book Cima (vert)",true  ),
	CTE_LYT_NAVEG_DIR_RB_ESQ    ( "Naveg Dir / Road Book Esq" , "Naveg Dir / Road Book Esq (hor)",false ),
	CTE_LYT_NAVEG_ESQ_RB_DIR    ( "Naveg Esq / Road Book Dir" , "Naveg Esq / Road Book Dir (hor)",false );

	public static final String CTE_NOME = "EnumDivVidroRBNaveg";
	// é o valor padrão para índice não válido
	public static final EnumDivVidroRBNaveg CTE_VALOR_SEGURANCA = EnumDivVidroRBNaveg.CTE_LYT_NAVEG_CIMA_RB_BAIXO;

	private final String description;
	private final String summary;

	/**
	 * True for the top/bottom layouts and false for the left/right ones, matching the vert and hor
	 * tags in each summary.
	 */
	private final boolean orientacaoVertical; 
	// =====================================================
	public static EnumDivVidroRBNaveg fromIdx( int idx_i ) {
		// fromIdx(3) returns CTE_LYT_NAVEG_ESQ_RB_DIR, while fromIdx(4) or a negative index
		// returns the top-navigator fallback, which is also ordinal 0.
		for( EnumDivVidroRBNaveg e : EnumDivVidroRBNaveg.values() ) {
			if( e.ordinal() == idx_i ) return e;
		}
		return CTE_VALOR_SEGURANCA; // se passou até aqui, dado NÃO é válido
	}
	// =====================================================
	public int getIdx(){ return ordinal(); } 
	// =====================================================
	public String getItemDescricao(){ return description; } 
	// =====================================================
	public String getItemSummary() { return summary; }
	// =====================================================
	public boolean isbOrientacaoVertical() { return orientacaoVertical; }
	// =====================================================

	// =====================================================
	public static CharSequence[] getItems() {
		CharSequence[] MyArray = new String[values().length];
		for (EnumDivVidroRBNaveg x : EnumDivVidroRBNaveg.values()) {
			MyArray[x.getIdx() ] = x.getItemDescricao();
		}
		return MyArray;
	}
	// =====================================================
	public static CharSequence[] getItemsSummary() {
		// Built like getItems but with the summaries, which add the vert or hor tag to each label.
		CharSequence[] MyArray = new String[values().length];
		for (EnumDivVidroRBNaveg x : EnumDivVidroRBNaveg.values()) {
			MyArray[x.getIdx() ] = x.getItemSummary();
		}
		return MyArray;
	}
	// =====================================================

	EnumDivVidroRBNaveg( String description_i, 
			                     String summary_i, // resumo
			                     boolean orientacaoVertical_i ){
		description = description_i;
		summary = summary_i;// resumo
		orientacaoVertical = orientacaoVertical_i;
	}

}
