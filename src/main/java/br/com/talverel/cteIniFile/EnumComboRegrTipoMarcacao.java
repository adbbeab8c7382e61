/*
 * Lists the choices for how the regression mark is shown, each pairing a display label and a short
 * label with four behavior flags that the isb accessors read. fromIdx and getIdx convert between a
 * constant and its ordinal. getItems and getItemsSummary build label arrays in the same ordinal
 * order, so position i of either array matches fromIdx(i). Any index that matches no constant
 * falls back to CTE_VALOR_SEGURANCA.
 */
package br.com.talverel.cteIniFile;

public enum EnumComboRegrTipoMarcacao {
	CTE_COMBO_BARRA_NAO_MOSTRAR          ( "Não mostrar"                     , "Não mostrar"                   , false, false, false, false ),
	CTE_COMBO_BARRA_MARCACAO_ATRAS_ANIMADA    ( "Animada - Atras do Km Regr"      , "Animada - Atras do Km Regr"    , false, false, true, false ),
	CTE_COMBO_BARRA_MARCACAO_EMBAIXO_ANIMADA  ( "Animada - Em Baixo"              , "Animada - Em Baixo"            , false, true , true, false );

// ( descrição , resumo , é feito para piscar, deve aparecer embaixo, é animada, é fixa )
		
	public static final String CTE_NOME = "EnumComboRegrTipoMarcacao";

	/**
	 * Fallback that fromIdx returns for an unknown index, so an invalid index yields the not-shown
	 * option instead of an exception.
	 */
	public static final EnumComboRegrTipoMarcacao     CTE_VALOR_SEGURANCA = CTE_COMBO_BARRA_NAO_MOSTRAR;

	private final String   description;
	private final String   summary;
	
	private final boolean  blinkable;    // é feito para piscar

	private final boolean  embaixo;      // deve aparecer embaixo, ou seja, NÃO atras
	private final boolean  animada;      // é animada
	private final boolean  fixa;         // é fixa 

	// acesso ======================================
	public boolean isbPodePiscar() { return blinkable; }
	/**
	 * isbEmbaixo and isbAtras are not complements: CTE_COMBO_BARRA_NAO_MOSTRAR reports false for
	 * both, because isbAtras tests identity with the behind constant rather than negating embaixo.
	 */
	public boolean isbEmbaixo() { return embaixo; }
	public boolean isbAnimada() { return animada; }
	public boolean isbFixa() { return fixa; }
	// acesso ======================================
	public boolean isbAtras() { return this.equals( CTE_COMBO_BARRA_MARCACAO_ATRAS_ANIMADA ); }
	// acesso ======================================
	public static EnumComboRegrTipoMarcacao fromIdx( int idx_i ) {
		// Linear scan comparing ordinals: fromIdx(2) returns
		// CTE_COMBO_BARRA_MARCACAO_EMBAIXO_ANIMADA, while 3 or -1 reach the fallback. Reordering
		// the constants changes which constant a given index maps to.
		for( EnumComboRegrTipoMarcacao e : EnumComboRegrTipoMarcacao.values() ) {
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
	public static CharSequence[] getItems() {
		CharSequence[] MyArray = new String[values().length];
		for (EnumComboRegrTipoMarcacao x : EnumComboRegrTipoMarcacao.values()) {
			MyArray[x.getIdx() ] = x.getItemDescricao();
		}
		return MyArray;
	}
	// =====================================================
	public static CharSequence[] getItemsSummary() {
		CharSequence[] MyArray = new String[values().length];
		for (EnumComboRegrTipoMarcacao x : EnumComboRegrTipoMarcacao.values()) {
			MyArray[x.getIdx() ] = x.getItemSummary();
		}
		return MyArray;
	}
	// =====================================================

	private EnumComboRegrTipoMarcacao( final String description_i, 
			                           final String summary_i,
			                           final boolean blinkable_i,
			                           final boolean embaixo_i,
			                           final boolean animada_i,
			                           final boolean fixa_i ){
		description = description_i;
		summary = summary_i;
		blinkable = blinkable_i;
		embaixo   = embaixo_i;
		animada   = animada_i;
		fixa      = fixa_i;
	}

}
