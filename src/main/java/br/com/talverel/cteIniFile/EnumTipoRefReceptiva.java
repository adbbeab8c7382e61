/*
 * Two matching modes, each with a long description for the choice list and a short summary;
 * fromIdx turns a saved ordinal back into a constant, and getItems and getItemsSummary build their
 * texts in ordinal order, so list position, saved index and ordinal are one number.
 */
package br.com.talverel.cteIniFile;

/**
 * How a receptive reference is matched: by km only, or only where the reference has no confirmed coordinate. The ordinal is the saved and list index.
 */
public enum EnumTipoRefReceptiva {

	CTE_RECEPTIVA_SE_TEM_CONF_NAO_VALEx   ( "Só referências sem coordenada" , "Referência com coordenada não vale" ) ,
	CTE_RECEPTIVA_SOMENTE_KM              ( "Somente pelo km"              , "Somente pelo km" );

	// **************************** Inicio do Padrao ****************************
	public final static String      CTE_NOME                  = "" + EnumTipoRefReceptiva.class.getSimpleName();


	/**
	 * Fallback for any index that matches no constant, so fromIdx never returns null.
	 */
	public final static EnumTipoRefReceptiva  CTE_VALOR_SEGURANCA  = CTE_RECEPTIVA_SE_TEM_CONF_NAO_VALEx;


	/**
	 * A value of 2 or -1 matches no ordinal and yields CTE_RECEPTIVA_SE_TEM_CONF_NAO_VALEx.
	 */
	public static EnumTipoRefReceptiva fromIdx(int value) {
		for ( EnumTipoRefReceptiva tipo : values() )
			if (tipo.ordinal() == value)
				return tipo;

		return CTE_VALOR_SEGURANCA;
	}

	public static CharSequence[] getItems() {
		String[] cs = new String[EnumTipoRefReceptiva.values().length];

		// Writing by ordinal puts each text at its constant's index, so reordering the constants
		// changes both the list and the meaning of indexes already saved.
		for (EnumTipoRefReceptiva tipo : EnumTipoRefReceptiva.values())
			cs[tipo.ordinal()] = tipo.getItemDescricao();

		return cs;
	}

	public static CharSequence[] getItemsSummary() {
		String[] cs = new String[EnumTipoRefReceptiva.values().length];

		for (EnumTipoRefReceptiva tipo : EnumTipoRefReceptiva.values())
			cs[tipo.ordinal()] = tipo.getItemSummary();

		return cs;
	}

	/**
	 * Equal to the ordinal, hence the value fromIdx expects back.
	 */
	public int getIdx() {
		return ordinal();
	}
	// **************************** Final do Padrao ****************************

	EnumTipoRefReceptiva(String pDescricao, String pSummary) {
		descricao           = pDescricao;
		summary             = pSummary;
	}
	private final String descricao;
	public String getItemDescricao()  { return descricao; }
	private final String summary;
	public String getItemSummary()    { return summary; }
}
