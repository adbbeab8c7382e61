package br.com.talverel.cteIniFile;

/**
 * Each constant carries two numbers: its ordinal, used as the list index, and an
 * ActivityInfo.SCREEN_ORIENTATION_* value. They differ, e.g. opOriPortrait has ordinal 0 but value
 * 1.
 */
public enum EnumTelaOrientacao {

	opOriPortrait          (1 ,"Travado em Pé"               ,"Travado em Pé") ,
	opOriLandscape         (0 ,"Travado Deitado"             ,"Travado Deitado") ,
	opOriPortraitReverso   (9 ,"Travado Em Pé Invertido"     ,"Travado Em Pé Invertido") ,
	opOriLandscapeReverso  (8 ,"Travado Deitado Invertido"   ,"Travado Deitado Invertido") ,
	opOriOrientacaoUser    (2 ,"Livre (não recomendado)"     ,"Livre (não recomendado)") ;


	// **************************** Inicio do Padrao ****************************
	public final static String      CTE_NOME                  = "" + EnumTelaOrientacao.class.getSimpleName();


	public final static EnumTelaOrientacao  CTE_VALOR_SEGURANCA  = opOriOrientacaoUser;


	/**
	 * Looks up by ordinal; an index outside 0..4 yields opOriOrientacaoUser.
	 */
	public static EnumTelaOrientacao fromIdx(int idx) {


		for ( EnumTelaOrientacao tipo : values() )
			if (tipo.ordinal() == idx)
				return tipo;

		return CTE_VALOR_SEGURANCA;


	}

	/**
	 * Looks up by orientation value, not ordinal. The first match wins, so values must stay
	 * unique. An unlisted value such as 3 yields opOriOrientacaoUser.
	 */
	public static EnumTelaOrientacao fromIntScreenOrientationValue(int value) {


		for ( EnumTelaOrientacao tipo : values() )
			if (tipo.getiIntScreenOrientationValue() == value)
				return tipo;

		return CTE_VALOR_SEGURANCA;


	}

	public static CharSequence[] getItems() {
		String[]  cs = new String[ EnumTelaOrientacao.values().length ];

		for (EnumTelaOrientacao tipo : EnumTelaOrientacao.values() )
			cs[ tipo.ordinal() ] =  tipo.getItemDescricao();

		return cs;

	}
	public int getIdx() { return ordinal(); }
	// **************************** Final do Padrao ****************************


	/**
	 * Construtor da enumeracao
	 * @param pIntScreenOrientationValue - Valor a ser usado em ActivityInfo.SCREEN_ORIENTATION_*
	 * @param pDescricao   - Rotulo do elemento no menu da preferencia
	 * @param pSummary     - Texto de apoio do elemento no menu da preferencia
	 */
	EnumTelaOrientacao(int pIntScreenOrientationValue, String pDescricao, String pSummary) {
		this.descricao = pDescricao;
		this.summary = pSummary;
		this.screenOrientationValue = pIntScreenOrientationValue;
	}
	private String descricao;        public String getItemDescricao()    { return descricao; }
	private String summary;          public String getItemSummary()      { return summary; }
	private int screenOrientationValue;
	/** Obtem o valor a ser usado em ActivityInfo.SCREEN_ORIENTATION_* */
	public int getiIntScreenOrientationValue()  { return screenOrientationValue; }

}
