/*
 * Two modes, automatic and manual, for the conferência move setting, each with a label and
 * summary. fromInt turns a stored ordinal index into a constant, and getIdx gives the index to
 * save. getItems provides the labels in that same order for a selection list.
 */
package br.com.talverel.cteIniFile;

public enum EnumTipoMoveConferencia {

	CTE_CONF_MOVE_AUTOMATICO   ( "Automático"    , "Automático" ) ,
	CTE_CONF_MOVE_MANUAL       ( "Manual"        , "Manual" ) ;


	// **************************** Inicio do Padrao ****************************
	public final static String      CTE_NOME                  = "" + EnumTipoMoveConferencia.class.getSimpleName();


	public final static EnumTipoMoveConferencia  CTE_VALOR_SEGURANCA  = CTE_CONF_MOVE_AUTOMATICO;


	/**
	 * Unmatched indexes such as 2 or -1 resolve to automatic mode.
	 */
	public static EnumTipoMoveConferencia fromInt(int value) {


		for ( EnumTipoMoveConferencia tipo : values() )
			if (tipo.ordinal() == value)
				return tipo;

		return CTE_VALOR_SEGURANCA;


	}

	/**
	 * Slot 0 holds "Automático" and slot 1 holds "Manual", matching getIdx.
	 */
	public static CharSequence[] getItems() {
		String[]  cs = new String[ EnumTipoMoveConferencia.values().length ];

		for (EnumTipoMoveConferencia tipo : EnumTipoMoveConferencia.values() )
			cs[ tipo.ordinal() ] =  tipo.getItemDescricao();

		return cs;

	}

	public int getIdx() { return ordinal(); }
	// **************************** Final do Padrao ****************************

	EnumTipoMoveConferencia(String pDescricao, String pSummary) {
		descricao = pDescricao;
		summary   = pSummary;
	}
	private String descricao;  public String getItemDescricao() { return descricao; }
	private String summary;    public String getItemSummary()   { return summary;   }
}
