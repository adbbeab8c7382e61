/*
 * Selects the sound played when ahead of or behind time. Each option pairs a label and summary
 * with two SoundCue values, one for being ahead and one for being behind. fromIdx turns a stored
 * ordinal index back into a constant. getItems and getItemsSummary build parallel label and
 * summary arrays whose positions match getIdx, for use in a choice list.
 */
package br.com.talverel.cteIniFile;

import br.com.talverel.sound.SoundCue;

public enum EnumTipoAlertaAdianAtras {

	/**
	 * Even the no-alert option supplies a cue for each case, a silence cue, instead of leaving the
	 * sound fields unset.
	 */
	opBeep_NaoAvisar                ( "Não avisar"              , "Não Avisar"            , SoundCue.VOZ_SILENCIO_50                , SoundCue.VOZ_SILENCIO_50                ) ,
	opBeep_BeepCaracteristico       ( "Bipe padrão do Full Rally" , "Bipe padrão do Full Rally" , SoundCue.BEEP_MEME  , SoundCue.BEEP_PIRI   ) ,
	opBeep_BeepPadraoEvo            ( "Som do Colosso Evo"        , "Som do Colosso Evo"        , SoundCue.BEEP_EVO_SIMPLES  , SoundCue.BEEP_EVO_TRIPLO   )
	;

	// **************************** Inicio do Padrao ****************************
	public final static String      CTE_NOME                  = "" + EnumTipoAlertaAdianAtras.class.getSimpleName();


	public final static EnumTipoAlertaAdianAtras  CTE_VALOR_SEGURANCA  = opBeep_BeepCaracteristico;


	/**
	 * An index with no matching ordinal, such as 3, falls back to opBeep_BeepCaracteristico, the
	 * bipe option, not to the silent one.
	 */
	public static EnumTipoAlertaAdianAtras fromIdx(int idx) {


		for ( EnumTipoAlertaAdianAtras tipo : values() )
			if (tipo.ordinal() == idx)
				return tipo;

		return CTE_VALOR_SEGURANCA;


	}

	public static CharSequence[] getItems() {
		String[]  cs = new String[ EnumTipoAlertaAdianAtras.values().length ];

		for (EnumTipoAlertaAdianAtras tipo : EnumTipoAlertaAdianAtras.values() )
			cs[ tipo.ordinal() ] =  tipo.getItemDescricao();

		return cs;

	}

	/**
	 * Uses the same layout as getItems, so index i of both arrays describes the same constant.
	 */
	public static CharSequence[] getItemsSummary() {
		String[]  cs = new String[ EnumTipoAlertaAdianAtras.values().length ];

		for (EnumTipoAlertaAdianAtras tipo : EnumTipoAlertaAdianAtras.values() )
			cs[ tipo.ordinal() ] =  tipo.getItemSummary();

		return cs;

	}

	public int getIdx() { return ordinal(); }
	// **************************** Final do Padrao ****************************

	EnumTipoAlertaAdianAtras(String pDescricao, String pSummary, SoundCue pSomAdiantado, SoundCue pSomAtrasado) {

		descricao    = pDescricao;
		summary      = pSummary;
		somAdiantado  = pSomAdiantado;
		somAtrasado = pSomAtrasado;
	}
	private final String descricao;      public String getItemDescricao()    { return descricao; }
	private final String summary;        public String getItemSummary()      { return summary; }
	private final SoundCue somAdiantado;  public SoundCue getSomAdiantado()    { return somAdiantado; }
	private final SoundCue somAtrasado; public SoundCue getSomAtrasado()    { return somAtrasado; }

}
