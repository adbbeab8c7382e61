/*
 * Lists the stretch-type options (VEL, DESLOC and NEUTRO, or all stretches), each with a display
 * label and a longer summary. fromIdx maps an ordinal back to its constant and falls back to
 * CTE_VALOR_SEGURANCA when no constant matches. getItems and getItemsSummary return the labels
 * ordered by ordinal, so an array position and a fromIdx index agree.
 */
package br.com.talverel.cteIniFile;

public enum EnumContaRegQualTrc {
	opRegQualTrc_SomenteVel      ( "Em trechos VEL" , "Em trechos VEL (com média)"),
	opRegQualTrc_SomenteNT_DL    ( "Em DESLOC e NEUTRO", "Em trechos DESLOC e NEUTRO"),
	opRegQualTrc_TodosTrc        ( "Em TODOS Trechos", "Em TODOS trechos");


	public static final String CTE_NOME = "EnumContaRegQualTrc";
	public static final EnumContaRegQualTrc CTE_VALOR_SEGURANCA = opRegQualTrc_TodosTrc; 

	private String description;
	private String summary;

	// acesso ======================================
	public static EnumContaRegQualTrc fromIdx( int idx_i ) {
		// For example fromIdx(1) returns opRegQualTrc_SomenteNT_DL, and fromIdx(5) returns
		// opRegQualTrc_TodosTrc, the fallback, which here is also the last constant.
		for( EnumContaRegQualTrc e : EnumContaRegQualTrc.values() ) {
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


	// =====================================================
	static public CharSequence[] getItems() {
		// The array is sized from values() and filled by ordinal, so each constant's description
		// lands at its own index.
		CharSequence[] MyArray = new String[values().length];
		for (EnumContaRegQualTrc x : EnumContaRegQualTrc.values()) {
			MyArray[x.getIdx() ] = x.getItemDescricao();
		}
		return MyArray;
	}
	// =====================================================
	static public CharSequence[] getItemsSummary() {
		CharSequence[] MyArray = new String[values().length];
		for (EnumContaRegQualTrc x : EnumContaRegQualTrc.values()) {
			MyArray[x.getIdx() ] = x.getItemSummary();
		}
		return MyArray;
	}
	// =====================================================

	EnumContaRegQualTrc( String description_i, String summary_i){
		description = description_i;
		summary = summary_i;
	}


}
