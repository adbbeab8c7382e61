/*
 * Two beep choices for being ahead of or behind time: no alert, or alert with a bipe, each with a
 * label and summary. fromInt maps an ordinal index back to a constant, getItems lists the labels
 * in index order, and getIdx returns the index to save.
 */
package br.com.talverel.cteIniFile;

public enum EnumTipoBeepAdianAtras {

	opBeep_NaoAvisar                ( "Não avisar"              , "Não Avisar") ,
	opBeep_BeepCaracteristico       ( "Avisar com bipe"         , "Avisar com bipe" );

	// **************************** Inicio do Padrao ****************************


	public static EnumTipoBeepAdianAtras fromInt(int value) {


		for ( EnumTipoBeepAdianAtras tipo : values() )
			if (tipo.ordinal() == value)
				return tipo;

		// This enum has no fallback constant, so an unmatched value such as 2 returns null and
		// callers must handle it.
		return null;


	}

	public static CharSequence[] getItems() {
		String[]  cs = new String[ EnumTipoBeepAdianAtras.values().length ];

		for (EnumTipoBeepAdianAtras tipo : EnumTipoBeepAdianAtras.values() )
			cs[ tipo.ordinal() ] =  tipo.getItemDescricao();

		return cs;

	}
	
	public int getIdx() { return ordinal(); }
	// **************************** Final do Padrao ****************************

	EnumTipoBeepAdianAtras(String pDescricao, String pSummary) {
		descricao    = pDescricao;
		summary      = pSummary;
	}
	private String descricao;      public String getItemDescricao()  { return descricao; }
	private String summary;        public String getItemSummary()    { return summary; }
}
