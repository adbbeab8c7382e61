/*
 * Off/on choice for screen locking; the on option is labelled as recommended on Moto. fromIdx maps
 * stored ordinal indexes back to constants. getItems gives labels in index order and getIdx gives
 * the index to save, so list position, ordinal and stored value agree.
 */
package br.com.talverel.cteIniFile;

public enum EnumTipoBloqueioTela {

	CTE_BLOQUEIO_OFF_DESABILITADO   ( "Não ativar (desligado)"              , "Não ativar (desligado)" ) ,
	CTE_BLOQUEIO_ON_LIGADO          ( "Ativado (recomendado em Moto)"  , "Ativado (recomendado em Moto)" ) ;

	// **************************** Inicio do Padrao ****************************
	public final static String      CTE_NOME                  = "" + EnumTipoBloqueioTela.class.getSimpleName();


	/**
	 * An unknown index resolves to the disabled state; for example, fromIdx(7) returns
	 * CTE_BLOQUEIO_OFF_DESABILITADO.
	 */
	public final static EnumTipoBloqueioTela  CTE_VALOR_SEGURANCA  = CTE_BLOQUEIO_OFF_DESABILITADO;


	public static EnumTipoBloqueioTela fromIdx(int idx) {


		for ( EnumTipoBloqueioTela tipo : values() )
			if (tipo.ordinal() == idx)
				return tipo;

		return CTE_VALOR_SEGURANCA;


	}

	/**
	 * Relies on the ordinals being 0 and 1 to fill the two-slot array without gaps.
	 */
	public static CharSequence[] getItems() {
		String[]  cs = new String[ EnumTipoBloqueioTela.values().length ];

		for (EnumTipoBloqueioTela tipo : EnumTipoBloqueioTela.values() )
			cs[ tipo.ordinal() ] =  tipo.getItemDescricao();

		return cs;

	}
	
	public int getIdx() { return ordinal(); }
	// **************************** Final do Padrao ****************************

	EnumTipoBloqueioTela(String pDescricao, String pSummary) {
		descricao    = pDescricao;
		summary      = pSummary;
	}
	private final String descricao;      public String getItemDescricao()  { return descricao; }
	private final String summary;        public String getItemSummary()    { return summary; }
}
