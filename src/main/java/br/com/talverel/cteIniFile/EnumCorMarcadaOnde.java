/*
 * Lists where a coloured mark is applied, on the tulip only or on the whole reference, each with a
 * label and a summary. fromInt maps an ordinal to its constant and returns CTE_MARCAR_TULIPA for
 * any other value. getItems returns the descriptions in ordinal order, so a list position can be
 * passed straight back to fromInt.
 */
package br.com.talverel.cteIniFile;

// enum tipo inteiro

public enum EnumCorMarcadaOnde {
	CTE_MARCAR_TULIPA         ("Somente Tulipa" , "Somente Tulipa"),
	CTE_MARCAR_REF_INTEIRA    ("Referência Inteira" , "Referência Inteira");

	public static final String CTE_NOME = "EnumMarkOndeRefTulipa";
	// é o valor padrão para índice não válido
	public static final EnumCorMarcadaOnde CTE_VALOR_SEGURANCA = CTE_MARCAR_TULIPA;

	private final String description;
	private final String summary;

	// =====================================================
	public static EnumCorMarcadaOnde fromInt( int idx_i ){
		// fromInt(1) gives CTE_MARCAR_REF_INTEIRA, while negative values and values of 2 or more
		// fall through to the fallback.
		for( EnumCorMarcadaOnde e : EnumCorMarcadaOnde.values() ) {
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
		CharSequence[] MyArray = new String[values().length];
		for (EnumCorMarcadaOnde x : EnumCorMarcadaOnde.values()) {
			MyArray[x.getIdx() ] = x.getItemDescricao();
		}
		return MyArray;
	}
	// =====================================================

	private EnumCorMarcadaOnde( String description_i, String summary_i){
		description = description_i;
		summary = summary_i;
	}


}
