/*
 * Four ways to announce kilometre marks: none, bipe, voice, or bipe and voice, each with a label
 * and summary. Settings are kept as ordinal indexes. fromInt restores a constant, getIdx returns
 * the index to store, and getItems lists the labels in index order.
 */
package br.com.talverel.cteIniFile;

public enum EnumTipoAvisoKm {

	TipoAvisoKm_NaoAvisar  ( " Não avisar"         , " Não avisar") ,
	TipoAvisoKm_Bipe       ( "Indicar com Bipe"    , "Indicar com Bipe") ,
	TipoAvisoKm_Voz        ( "Indicar com Voz"     , "Indicar com Voz") ,
	/**
	 * Order matters here: inserting or reordering constants changes what previously stored indexes
	 * map to.
	 */
	TipoAvisoKm_BipeeVoz   ( "Indicar com Bipe e Voz"   , "Indicar com Bipe e Voz");

	// **************************** Inicio do Padrao ****************************
	public final static String      CTE_NOME                  = "" + EnumTipoAvisoKm.class.getSimpleName();


	/**
	 * This is the fallback for indexes outside 0..3, so such values mean no announcement.
	 */
	public final static EnumTipoAvisoKm  CTE_VALOR_SEGURANCA  = TipoAvisoKm_NaoAvisar;

	public static EnumTipoAvisoKm fromInt(int value) {


		for ( EnumTipoAvisoKm tipo : values() )
			if (tipo.ordinal() == value)
				return tipo;

		return CTE_VALOR_SEGURANCA;


	}

	public static CharSequence[] getItems() {
		String[]  cs = new String[ EnumTipoAvisoKm.values().length ];

		for (EnumTipoAvisoKm tipo : EnumTipoAvisoKm.values() )
			cs[ tipo.ordinal() ] =  tipo.getItemDescricao();

		return cs;

	}
	public int getIdx() { return ordinal(); }
	// **************************** Final do Padrao ****************************


	EnumTipoAvisoKm(String pDescricao, String pSummary) {
		this.descricao = pDescricao;
		this.summary = pSummary;
	}
	private String descricao;  public String getItemDescricao() { return descricao; }
	private String summary;    public String getItemSummary()   { return summary;}

}
