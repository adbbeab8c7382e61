/*
 * Lists which references get coloured when marked. Through isPosicaoValidaParaColorir it decides
 * whether a reference with a given ReferenceStatus qualifies under a chosen option. fromIdx and
 * getIdx convert between constants and ordinals, with CTE_COR_REF_TODAS_REFS as the fallback for
 * unknown indexes. getItems returns the descriptions in ordinal order.
 */
package br.com.talverel.cteIniFile;

import br.com.talverel.ax.navigation.ReferenceStatus;

public enum EnumCorQuaisRefsCorMarcada {
	CTE_COR_REF_OFF_NAO_MARCAR( "Não colorir", "Não colorir" ),
	CTE_COR_REF_TODAS_REFS        ( "Todas Refs. Marcadas" , "Todas Refs. Marcadas"),
	CTE_COR_REF_DA_VEZ            ( "Somente Referência da Vez" , "Somente Referência da Vez"),
	CTE_COR_REF_DA_VEZ_E_PASSADA  ( "Ref. da Vez e Passada" , "Ref. da Vez e Passada"),
	CTE_COR_REF_DA_VEZ_E_FUTURA   ( "Ref. da Vez e Futura"  , "Ref. da Vez e Futura");

	public static final String CTE_NOME = "EnumCorQuaisRefs";
	public static final EnumCorQuaisRefsCorMarcada CTE_VALOR_SEGURANCA = CTE_COR_REF_TODAS_REFS; 

	private final String description;
	private final String summary;

	
	// ========================================================
	public static EnumCorQuaisRefsCorMarcada fromIdx( int idx_i ) {
		for( EnumCorQuaisRefsCorMarcada e : EnumCorQuaisRefsCorMarcada.values() ) {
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
	public static boolean isPosicaoValidaParaColorir( EnumCorQuaisRefsCorMarcada Op_i, ReferenceStatus refStatus_i ) {
		// Starts false so that only the branches below can grant colouring. A status of
		// CTE_REF_POSICAO_INVALIDA skips the switch and keeps it false for every option.
		boolean result = false; // implicação somente true

		// automaticamente NÃO é válido se for ReferenceStatus.CTE_REF_POSICAO_INVALIDA
		if( !refStatus_i.equals( ReferenceStatus.CTE_REF_POSICAO_INVALIDA ) )
		{
			// A null status throws NullPointerException at the equals call above, and a null
			// option throws at this switch once the status is valid. The default label shares the
			// off branch, so any value without its own case yields false.
			switch ( Op_i ) {
			default: 
			case CTE_COR_REF_OFF_NAO_MARCAR:
				result = false;
				break;
			case CTE_COR_REF_TODAS_REFS:
				result = true;
				break;
			case CTE_COR_REF_DA_VEZ:
				if( refStatus_i.equals( ReferenceStatus.CTE_REF_DA_VEZ ) ) 
				{
					result = true;
				}
				break;
			case CTE_COR_REF_DA_VEZ_E_PASSADA:
				// Rejects only future references: with this option CTE_REF_DA_VEZ and
				// CTE_REF_DA_PASSADA both give true, and CTE_REF_DA_FUTURA gives false. The futura
				// case below mirrors this by rejecting only past references.
				if( !refStatus_i.equals( ReferenceStatus.CTE_REF_DA_FUTURA ) ) 
				{
					result = true;
				}
				break;
			case CTE_COR_REF_DA_VEZ_E_FUTURA:
				if( !refStatus_i.equals( ReferenceStatus.CTE_REF_DA_PASSADA ) ) 
				{
					result = true;
				}
				break;
			} // switch
		} // if( !refStatus_i.equals( ReferenceStatus.CTE_REF_POSICAO_INVALIDA )

		return result;
	}
	// =====================================================
	public static CharSequence[] getItems() {
		CharSequence[] MyArray = new String[values().length];
		for (EnumCorQuaisRefsCorMarcada x : EnumCorQuaisRefsCorMarcada.values()) {
			MyArray[x.getIdx() ] = x.getItemDescricao();
		}
		return MyArray;
	}
	// =====================================================

	private EnumCorQuaisRefsCorMarcada( String description_i, 
			         String summary_i ){
		description = description_i;
		summary = summary_i;
	}


}
