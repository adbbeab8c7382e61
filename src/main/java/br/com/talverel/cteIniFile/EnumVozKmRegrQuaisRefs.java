/*
 * Two choices of which references are announced, each with a list description and a short summary;
 * fromIdx maps a saved ordinal back to a constant and the two item builders fill their arrays by
 * ordinal, so a list position is also the saved index.
 */
package br.com.talverel.cteIniFile;

/**
 * Which references get the spoken countdown. The ordinal is the saved and list index.
 */
public enum EnumVozKmRegrQuaisRefs {

	CTE_VOZ_REGRESSIVO_QUAIS_TODAS        ( "Todas as referências"     , "Todas as referências" ) ,
	CTE_VOZ_REGRESSIVO_QUAIS_MARCADAS     ( "Só as referências marcadas" , "Só as marcadas" );

	// **************************** Inicio do Padrao ****************************
	public final static String      CTE_NOME                  = "" + EnumVozKmRegrQuaisRefs.class.getSimpleName();


	/**
	 * Returned for any unknown index, so reading a saved value never yields null.
	 */
	public final static EnumVozKmRegrQuaisRefs  CTE_VALOR_SEGURANCA  = CTE_VOZ_REGRESSIVO_QUAIS_TODAS;


	/**
	 * An index of 2 or a negative one falls through the loop and gives
	 * CTE_VOZ_REGRESSIVO_QUAIS_TODAS.
	 */
	public static EnumVozKmRegrQuaisRefs fromIdx(int value) {
		for ( EnumVozKmRegrQuaisRefs tipo : values() )
			if (tipo.ordinal() == value)
				return tipo;

		return CTE_VALOR_SEGURANCA;
	}

	public static CharSequence[] getItems() {
		String[] cs = new String[EnumVozKmRegrQuaisRefs.values().length];

		// The array is sized to the number of constants and filled by ordinal, so adding or
		// reordering constants moves texts and reinterprets stored indexes.
		for (EnumVozKmRegrQuaisRefs tipo : EnumVozKmRegrQuaisRefs.values())
			cs[tipo.ordinal()] = tipo.getItemDescricao();

		return cs;
	}

	public static CharSequence[] getItemsSummary() {
		String[] cs = new String[EnumVozKmRegrQuaisRefs.values().length];

		for (EnumVozKmRegrQuaisRefs tipo : EnumVozKmRegrQuaisRefs.values())
			cs[tipo.ordinal()] = tipo.getItemSummary();

		return cs;
	}

	/**
	 * The ordinal itself, which is what fromIdx takes back.
	 */
	public int getIdx() {
		return ordinal();
	}
	// **************************** Final do Padrao ****************************

	EnumVozKmRegrQuaisRefs(String pDescricao, String pSummary) {
		descricao           = pDescricao;
		summary             = pSummary;
	}
	private final String descricao;
	public String getItemDescricao()  { return descricao; }
	private final String summary;
	public String getItemSummary()    { return summary; }
}
