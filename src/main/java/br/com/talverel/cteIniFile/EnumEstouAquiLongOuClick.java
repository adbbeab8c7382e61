/*
 * Lists whether the Estou Aqui action fires on a click or needs a press and hold, each with a
 * label and a summary. fromIdx turns an ordinal into its constant and returns
 * CTE_ESTOU_AQUI_SOH_CLICK for any unmatched index. getItems and getItemsSummary list the labels
 * in ordinal order, so an array position can be handed back to fromIdx.
 */
package br.com.talverel.cteIniFile;

public enum EnumEstouAquiLongOuClick {
	CTE_ESTOU_AQUI_SOH_CLICK  ( "Aciona com click"     , "Aciona com click"),
	CTE_ESTOU_AQUI_SOH_LONG   ( "Necessário apertar e segurar", "Necessário apertar e segurar");

	public static final String CTE_NOME = "EnumEstouAquiLongOuClick";
	public static final EnumEstouAquiLongOuClick     CTE_VALOR_SEGURANCA = CTE_ESTOU_AQUI_SOH_CLICK; 
	private final String description;
	private final String summary;

	
	// =====================================================
	public static EnumEstouAquiLongOuClick fromIdx( int idx_i ) {
		// Only 0 and 1 match: fromIdx(1) gives the press-and-hold option, while fromIdx(2) or -1
		// give click.
		for( EnumEstouAquiLongOuClick e : EnumEstouAquiLongOuClick.values() ) {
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
		// The array's runtime type is String[], so storing a non-String CharSequence into it
		// throws ArrayStoreException.
		CharSequence[] MyArray = new String[values().length];
		for (EnumEstouAquiLongOuClick x : EnumEstouAquiLongOuClick.values()) {
			MyArray[x.getIdx() ] = x.getItemDescricao();
		}
		return MyArray;
	}
	// =====================================================
	static public CharSequence[] getItemsSummary() {
		CharSequence[] MyArray = new String[values().length];
		for (EnumEstouAquiLongOuClick x : EnumEstouAquiLongOuClick.values()) {
			MyArray[x.getIdx() ] = x.getItemSummary();
		}
		return MyArray;
	}
	// =====================================================

	EnumEstouAquiLongOuClick( String description_i, 
			         String summary_i){
		description = description_i;
		summary = summary_i;
	}


}
