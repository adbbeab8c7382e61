/*
 * Lists how the Estou Aqui position is marked on screen by combining three independent flags: a
 * coloured border on the tulip, an Estou Aqui button, and a painted background over the whole
 * reference. Each constant fixes one combination, read through the isb accessors. fromIdx and
 * getIdx convert to and from ordinals, and getItems and getItemsSummary give the labels in ordinal
 * order. Unknown indexes map to CTE_ESTOU_AQUI_VISUAL_SOH_BORDA.
 */
package br.com.talverel.cteIniFile;

public enum EnumEstouAquiTipoVisual {
	CTE_ESTOU_AQUI_NADA                               ( "Nenhuma marcação visual" , "Nenhuma marcação visual",  false , false, false ),
	CTE_ESTOU_AQUI_VISUAL_SOH_BORDA                   ( "Somente borda na tulipa" , "Somente borda na tulipa",   true  , false, false ),
	CTE_ESTOU_AQUI_VISUAL_SOH_BOTAO_ESTOU_AQUI        ( "Somente botão [ Estou AQUI ]" , "Somente botão [ Estou AQUI ]",   false , true , false ),
	CTE_ESTOU_AQUI_VISUAL_BORDA_MAIS_BOTAO_ESTOU_AQUI ( "Borda na tulipa mais Botão" , "Borda na tulipa mais Botão",  true  , true , false ),
	CTE_ESTOU_AQUI_VISUAL_SOH_FUNDO_INTEIRO           ( "Somente Fundo Ref inteira" , "Somente Fundo Ref inteira", false , false, true ),
	CTE_ESTOU_AQUI_VISUAL_FUNDO_INTEIRO_MAIS_BOTAO_ESTOU_AQUI ( "Fundo Ref inteira mais Botão" , "Fundo ref inteira mais Botão",  false , true , true );


	public static final String CTE_NOME = "EnumEstouAquiTipoVisual";
	/**
	 * The fallback is the border-only option at ordinal 1, not CTE_ESTOU_AQUI_NADA at ordinal 0,
	 * so an invalid index still produces a visible mark.
	 */
	public static final EnumEstouAquiTipoVisual     CTE_VALOR_SEGURANCA = CTE_ESTOU_AQUI_VISUAL_SOH_BORDA; 

	private final String description;
	private final String summary;
	/**
	 * No constant sets the border and the painted background together; each combines at most one
	 * of them with the button flag.
	 */
	private final boolean temBordaCor;
	private final boolean temBotaoEstouAqui;
	private final boolean temFundoPintado;

	// =====================================================
	public static EnumEstouAquiTipoVisual fromIdx( int idx_i ) {
		// fromIdx(5) returns the full-background-plus-button constant, with temFundoPintado and
		// temBotaoEstouAqui true and temBordaCor false. fromIdx(6) returns the border-only
		// fallback.
		for( EnumEstouAquiTipoVisual e : EnumEstouAquiTipoVisual.values() ) {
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
	public boolean isbTemBorcaCor() { return temBordaCor; }
	// =====================================================
	public boolean isbTemBotaoEstouAqui() { return temBotaoEstouAqui; }
	// =====================================================
	public boolean isbTemFundoPintado() { return temFundoPintado; }
	// =====================================================

	// =====================================================
	static public CharSequence[] getItems() {
		CharSequence[] MyArray = new String[values().length];
		for (EnumEstouAquiTipoVisual x : EnumEstouAquiTipoVisual.values()) {
			MyArray[x.getIdx() ] = x.getItemDescricao();
		}
		return MyArray;
	}
	// =====================================================
	static public CharSequence[] getItemsSummary() {
		CharSequence[] MyArray = new String[values().length];
		for (EnumEstouAquiTipoVisual x : EnumEstouAquiTipoVisual.values()) {
			MyArray[x.getIdx() ] = x.getItemSummary();
		}
		return MyArray;
	}
	// =====================================================

	EnumEstouAquiTipoVisual( String description_i, String summary_i, boolean temBordaCor_i, boolean temBotaoEstouAqui_i, boolean temFundoPintado_i){
		description = description_i;
		summary = summary_i;
		temBordaCor = temBordaCor_i;
		temBotaoEstouAqui = temBotaoEstouAqui_i;
		temFundoPintado = temFundoPintado_i;
	}


}
