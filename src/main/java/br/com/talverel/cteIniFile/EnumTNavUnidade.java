/*
 * Defines the two unit choices for TNav values, each with a label and a summary text. fromInt
 * turns an integer index into a constant by matching ordinals. getItems builds a label array whose
 * positions match getIdx, so an index taken from that list round-trips through fromInt.
 */
package br.com.talverel.cteIniFile;

public enum EnumTNavUnidade {

	CTE_TNAV_SEGUNDO( "TNav em segundos"  , "TNav em segundos"),
	CTE_TNAV_DECIMOS("TNav em décimos" , "TNav em décimos")
	;

	// **************************** Inicio do Padrao ****************************
	public final static String      CTE_NOME                  = "EnumTNavUnidade";


	public final static EnumTNavUnidade  CTE_VALOR_SEGURANCA  = CTE_TNAV_SEGUNDO;


	/**
	 * The method scans the constants by ordinal. Any value outside 0..1, such as -1 or 5, returns
	 * CTE_VALOR_SEGURANCA (segundos) instead of throwing.
	 */
	public static EnumTNavUnidade fromInt(int value) {


		for ( EnumTNavUnidade tipo : values() )
			if (tipo.ordinal() == value)
				return tipo;

		return CTE_VALOR_SEGURANCA;


	}

	public static CharSequence[] getItems() {
		// Each label is stored at its ordinal, so slot 1 holds "TNav em décimos".
		String[]  cs = new String[ EnumTNavUnidade.values().length ];

		for (EnumTNavUnidade tipo : EnumTNavUnidade.values() )
			cs[ tipo.ordinal() ] =  tipo.getItemDescricao();

		return cs;

	}
	public int getIdx() { return ordinal(); }
	// **************************** Final do Padrao ****************************


	EnumTNavUnidade(String pDescricao, String pSummary) {
		this.descricao = pDescricao;
		this.summary = pSummary;
	}
	private String descricao;  public String getItemDescricao() { return descricao; }
	private String summary;    public String getItemSummary()   { return summary;}
}
