/*
 * Lists the km entry step options, 1 m or 10 m, and ties each to the increment, the FunctionType
 * of the entry button and the EnumKmFormat used to show the value. Callers pick a constant through
 * fromInt, which falls back to DigitarKms_1m for unknown ordinals. They then read the bundled
 * settings from the accessors, so the step, the button function and the format stay consistent
 * with each other.
 */
package br.com.talverel.cteIniFile;

import br.com.talverel.packConst.EnumKmFormat;
import br.com.talverel.display.FunctionType;

public enum EnumDigitarKmCasas {
	DigitarKms_1m         ( "1m em 1m" , "1m em 1m" , 1  , FunctionType.CTE_FUNC_EDICAOKM_1_METRO  , EnumKmFormat.op3Casa_1m   ),
	DigitarKms_10m        ( "10m em 10m" , "10m em 10m"  , 10 , FunctionType.CTE_FUNC_EDICAOKM_10_METRO , EnumKmFormat.op2Casas_10m );


	public static final String CTE_NOME = "EnumDigitarKmCasas";
	public static final EnumDigitarKmCasas     CTE_VALOR_SEGURANCA = DigitarKms_1m;

	private final String description;
	private final String summary;
	private final int passoIncDec;                   // 10 metros, 1 metro
	private final FunctionType        funcDigitarKm;  // função do botão tipo 1 metro ou 10 metros
	private final EnumKmFormat kmFormat;            // 0,000  m ou 0,00 m 

	// ========================================================
	public static EnumDigitarKmCasas fromInt( int idx_i ) {
		// fromInt(1) returns DigitarKms_10m, giving step 10, CTE_FUNC_EDICAOKM_10_METRO and
		// op2Casas_10m. fromInt(7) returns DigitarKms_1m with step 1.
		for( EnumDigitarKmCasas e : EnumDigitarKmCasas.values() ) {
			if( e.ordinal() == idx_i ) return e;
		}
		return CTE_VALOR_SEGURANCA; // se passou até aqui, dado NÃO é válido
	}
	// =====================================================
	public int getIdx(){ return ordinal(); } 
	// =====================================================
	public String getItemDescricao(){ return description; } 
	// =====================================================
	public String getItemSummary() { return summary; }
	// =====================================================
	public int getiPassoIncDecxxxxxxx() { return passoIncDec; }
	// acesso =====================================================
	public FunctionType getOpFuncDigitarKm() { return funcDigitarKm; }
	// acesso =====================================================
	public EnumKmFormat getOpKmFormat() { return kmFormat; }
	// =====================================================
	static public CharSequence[] getItems() {
		// Position i holds the description of the constant with ordinal i, so a selected position
		// fed to fromInt yields the matching constant.
		CharSequence[] MyArray = new String[values().length];
		for (EnumDigitarKmCasas x : EnumDigitarKmCasas.values()) {
			MyArray[x.getIdx() ] = x.getItemDescricao();
		}
		return MyArray;
	}
	// =====================================================
	private EnumDigitarKmCasas( String description_i, String summary_i,
			 int passoIncDecxxxxxxx_i,
			 FunctionType FuncDigitarKm_i,
			 EnumKmFormat kmFormat_i ) {
		description = description_i;
		summary = summary_i;
		passoIncDec = passoIncDecxxxxxxx_i;
		funcDigitarKm = FuncDigitarKm_i;
		kmFormat = kmFormat_i;
	}


}
