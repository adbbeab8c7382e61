/*
 * Lists when the Estou Aqui state ends: manually, or after a fixed number of seconds of inactivity
 * from 3 to 30. Each constant carries a label, a longer summary and a timeout in seconds, read
 * through getiTimeOutSec. fromIdx maps an ordinal to its constant with CTE_ExitAuto_20Seg as the
 * fallback. getItems and getItemsSummary return the labels in ordinal order.
 */
package br.com.talverel.cteIniFile;

public enum EnumExitAutoEstouAqui {
	/**
	 * The timeout -1 marks the manual option, and every other constant holds a positive second
	 * count, so a negative value from getiTimeOutSec tells manual exit apart from a timed one.
	 */
	CTE_ExitAuto_Desabilitado  ( "Manualmente" , "Manualmente"   , -1 ),
	CTE_ExitAuto_3Seg          ( "Após 3 seg de inatividade" , "Automático após 3 seg de inatividade"          , 3  ),
	CTE_ExitAuto_5Seg          ( "Após 5 seg de inatividade" , "Automático após 5 seg de inatividade"          , 5  ),
	CTE_ExitAuto_7Seg          ( "Após 7 seg de inatividade" , "Automático após 7 seg de inatividade"          , 7  ),
	CTE_ExitAuto_10Seg         ( "Após 10 seg de inatividade" , "Automático após 10 seg de inatividade"          , 10 ),
	CTE_ExitAuto_15Seg         ( "Após 15 seg de inatividade" , "Automático após 15 seg de inatividade"          , 15 ),
	CTE_ExitAuto_20Seg         ( "Após 20 seg de inatividade" , "Automático após 20 seg de inatividade"          , 20 ),
	CTE_ExitAuto_25Seg         ( "Após 25 seg de inatividade" , "Automático após 25 seg de inatividade"          , 25 ),
	CTE_ExitAuto_30Seg         ( "Após 30 seg de inatividade" , "Automático após 30 seg de inatividade"          , 30 );


	public static final String CTE_NOME = "EnumExitAutoEstouAqui";
	/**
	 * Fallback for unknown indexes: fromIdx(9) or fromIdx(-1) return this 20 s option at ordinal
	 * 6, not the manual one at ordinal 0.
	 */
	public static final EnumExitAutoEstouAqui     CTE_VALOR_SEGURANCA = CTE_ExitAuto_20Seg; 

	private final String description;
	private final String summary;
	private final int timeOutSec;

	// =====================================================
	public static EnumExitAutoEstouAqui fromIdx( int idx_i ) {
		for( EnumExitAutoEstouAqui e : EnumExitAutoEstouAqui.values() ) {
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
	public int getiTimeOutSec() { return timeOutSec; }
	// =====================================================

	// =====================================================
	static public CharSequence[] getItems() {
		// Each constant writes its description at its own ordinal, so position 4 reads "Após 10
		// seg de inatividade".
		CharSequence[] MyArray = new String[values().length];
		for (EnumExitAutoEstouAqui x : EnumExitAutoEstouAqui.values()) {
			MyArray[x.getIdx() ] = x.getItemDescricao();
		}
		return MyArray;
	}
	// =====================================================
	static public CharSequence[] getItemsSummary() {
		CharSequence[] MyArray = new String[values().length];
		for (EnumExitAutoEstouAqui x : EnumExitAutoEstouAqui.values()) {
			MyArray[x.getIdx() ] = x.getItemSummary();
		}
		return MyArray;
	}
	// =====================================================

	EnumExitAutoEstouAqui( String description_i, 
			         String summary_i ,
			         int timeOutSec_i){
		description = description_i;
		summary = summary_i;
		timeOutSec = timeOutSec_i;
	}


}
