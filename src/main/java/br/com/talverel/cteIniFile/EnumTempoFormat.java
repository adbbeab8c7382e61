/*
 * Lists three time display precisions: seconds, tenths and hundredths. Each carries a list label,
 * a summary showing its zero pattern, and a digit pattern string. Settings are integer indexes
 * equal to ordinals. fromInt maps an index back to a constant, getItems supplies the labels in the
 * same order, and getIdx gives the index to store.
 */
package br.com.talverel.cteIniFile;

public enum EnumTempoFormat {

	opSEGUNDO      ( "Segundos"              , "00:00:00 (segundos)"                   , "99:99:99" ) ,
	opDECIMO       ( "Décimos de seg"        , "00:00:00.0 (décimos de seg)"           , "99:99:99.9" ) ,
	opCENTESIMO    ( "Centésimos de seg"     , "00:00:00.00 (centésimos de seg)"       , "99:99:99.99" )
	;


	// **************************** Inicio do Padrao ****************************
	public final static String      CTE_NOME                  = "" + EnumTempoFormat.class.getSimpleName();


	public final static EnumTempoFormat  CTE_VALOR_SEGURANCA  = opDECIMO;

	/**
	 * An index with no matching ordinal, such as 3 or -1, falls back to opDECIMO, so a bad value
	 * still yields a format.
	 */
	public static EnumTempoFormat fromInt(int value) {


		for ( EnumTempoFormat tipo : values() )
			if (tipo.ordinal() == value)
				return tipo;

		return CTE_VALOR_SEGURANCA;


	}

	public static CharSequence[] getItems() {
		String[]  cs = new String[ EnumTempoFormat.values().length ];

		for (EnumTempoFormat tipo : EnumTempoFormat.values() )
			cs[ tipo.ordinal() ] =  tipo.getItemDescricao();

		return cs;

	}

	public int getIdx() { return ordinal(); }
	// **************************** Final do Padrao ****************************


	EnumTempoFormat(String pDescricao, String pSummary, String pStrBaseDigitos) {
		descricao     = pDescricao;
		summary       = pSummary;
		baseDigitos   = pStrBaseDigitos;
	}
	private String descricao;         public String getItemDescricao()   { return descricao; }
	private String summary;           public String getItemSummary()     { return summary; }
	/**
	 * The digit pattern grows with precision: "99:99:99" for seconds, then one extra digit after a
	 * dot for tenths and two for hundredths.
	 */
	private String baseDigitos;       public String getStrBaseDigitos()  { return baseDigitos; }

}
