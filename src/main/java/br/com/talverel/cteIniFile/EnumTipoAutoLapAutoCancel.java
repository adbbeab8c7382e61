/*
 * Two-state off/on option for auto-lap auto-cancel, each state with a label and a summary text.
 * Stored integer indexes equal ordinals. fromIdx turns an index into a constant, getIdx gives the
 * index to save, and getItems builds the label list in the same order.
 */
package br.com.talverel.cteIniFile;

public enum EnumTipoAutoLapAutoCancel {

	CTE_AUTOLAP_AUTO_CANCEL_OFF_DESABILITADO    ( "Não ativar (desligado)"              , "Não ativar (desligado)" ) ,
	CTE_AUTOLAP_AUTO_CANCEL_ATIVADO             ( "Ativado"  , "Ativado" ) ;

	// **************************** Inicio do Padrao ****************************
	public final static String      CTE_NOME                  = "" + EnumTipoAutoLapAutoCancel.class.getSimpleName();


	/**
	 * An out-of-range index resolves to the activated state, so an unknown value turns the feature
	 * on, not off.
	 */
	public final static EnumTipoAutoLapAutoCancel  CTE_VALOR_SEGURANCA  = CTE_AUTOLAP_AUTO_CANCEL_ATIVADO;


	public static EnumTipoAutoLapAutoCancel fromIdx(int idx) {


		for ( EnumTipoAutoLapAutoCancel tipo : values() )
			if (tipo.ordinal() == idx)
				return tipo;

		return CTE_VALOR_SEGURANCA;


	}

	/**
	 * The array slot equals the ordinal: slot 0 is "Não ativar (desligado)" and slot 1 is
	 * "Ativado".
	 */
	public static CharSequence[] getItems() {
		String[]  cs = new String[ EnumTipoAutoLapAutoCancel.values().length ];

		for (EnumTipoAutoLapAutoCancel tipo : EnumTipoAutoLapAutoCancel.values() )
			cs[ tipo.ordinal() ] =  tipo.getItemDescricao();

		return cs;

	}
	
	public int getIdx() { return ordinal(); }
	// **************************** Final do Padrao ****************************

	EnumTipoAutoLapAutoCancel(String pDescricao, String pSummary) {
		descricao    = pDescricao;
		summary      = pSummary;
	}
	private final String descricao;      public String getItemDescricao()  { return descricao; }
	private final String summary;        public String getItemSummary()    { return summary; }
}
