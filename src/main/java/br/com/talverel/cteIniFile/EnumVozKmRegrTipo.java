/*
 * Two ways to count the spoken countdown, each with a list description and a longer summary;
 * fromIdx turns a saved ordinal back into a constant, and getItems and getItemsSummary fill arrays
 * by ordinal, so the chosen list position is the value stored.
 */
package br.com.talverel.cteIniFile;

/**
 * How the spoken countdown to the next reference counts: by distance or by time. The ordinal is the saved and list index.
 */
public enum EnumVozKmRegrTipo {

	CTE_KM_REGRE_POR_DISTANCIA   ( "Por distância" , "Avisa a distância até a próxima referência" ) ,
	CTE_KM_REGRE_POR_TEMPO       ( "Por tempo"     , "Avisa o tempo até a próxima referência" );

	// **************************** Inicio do Padrao ****************************
	public final static String      CTE_NOME                  = "" + EnumVozKmRegrTipo.class.getSimpleName();


	/**
	 * Fallback used when a stored index matches no constant.
	 */
	public final static EnumVozKmRegrTipo  CTE_VALOR_SEGURANCA  = CTE_KM_REGRE_POR_DISTANCIA;


	/**
	 * Any index other than 0 or 1, such as 5, yields CTE_KM_REGRE_POR_DISTANCIA rather than null.
	 */
	public static EnumVozKmRegrTipo fromIdx(int value) {
		for ( EnumVozKmRegrTipo tipo : values() )
			if (tipo.ordinal() == value)
				return tipo;

		return CTE_VALOR_SEGURANCA;
	}

	public static CharSequence[] getItems() {
		String[] cs = new String[EnumVozKmRegrTipo.values().length];

		// Each description lands at its constant's ordinal, so the list order follows declaration
		// order.
		for (EnumVozKmRegrTipo tipo : EnumVozKmRegrTipo.values())
			cs[tipo.ordinal()] = tipo.getItemDescricao();

		return cs;
	}

	public static CharSequence[] getItemsSummary() {
		String[] cs = new String[EnumVozKmRegrTipo.values().length];

		for (EnumVozKmRegrTipo tipo : EnumVozKmRegrTipo.values())
			cs[tipo.ordinal()] = tipo.getItemSummary();

		return cs;
	}

	/**
	 * Same number as the ordinal, so it round-trips through fromIdx.
	 */
	public int getIdx() {
		return ordinal();
	}
	// **************************** Final do Padrao ****************************

	EnumVozKmRegrTipo(String pDescricao, String pSummary) {
		descricao           = pDescricao;
		summary             = pSummary;
	}
	private final String descricao;
	public String getItemDescricao()  { return descricao; }
	private final String summary;
	public String getItemSummary()    { return summary; }
}
