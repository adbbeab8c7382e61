package br.com.talverel.cteIniFile;

/**
 * Representa Radio Button Opção no Combo de Exibição da Barra de Regressivo 
 */
public enum EnumComboRegrTipoBarra
{	
	// Representam os RadioBuuton
	CTE_COMBO_BARRA_NAO_MOSTRARO("Não mostrar", "Não mostrar", false, false, false), //
	/**
	 * The flags are continuous, squares, and on top. At most one of continuous and squares is
	 * true. Both are false only for "Não mostrar", which also has on top false. The "Atras"
	 * entries pass false for on top.
	 */
	CTE_COMBO_BARRA_CONTINUA_CIMA("Contínua - Em Cima", "Contínua - Em Cima", true, false, true), //
	CTE_COMBO_BARRA_CONTINUA_ATRAS("Contínua - Atras do Km Regr", "Contínua - Atras do Km Regr", true, false, false), //
	CTE_COMBO_BARRA_QUADRADINHO_CIMA("Com Quadradinhos - Em Cima", "Com Quadradinhos - Em Cima", false, true, true), //
	CTE_COMBO_BARRA_QUADRADINHO_ATRAS("Com Quadradinhos - Atras do Km Regr", "Com Quadradinhos - Atras do Km Regr", false, true, false);

	public static final String CTE_NOME = "EnumComboRegrTipoBarra"; // tem que ser igual ao nome da classe
	/**
	 * fromIdx returns "Não mostrar" for any index outside 0..4.
	 */
	public static final EnumComboRegrTipoBarra CTE_VALOR_SEGURANCA = CTE_COMBO_BARRA_NAO_MOSTRARO;
	
	private final String itemDescricao;
	private final String itemSummary;
	
	// Caracteristicas do RadioButton
	private final boolean barraContinua;
	private final boolean barraQuadradinho;
	private final boolean barraEmCima;

	// Construtora Básica
	EnumComboRegrTipoBarra(String vItemDescricao, String vItemSummary, boolean vBarraContinua, boolean vBarraQuadradinho, boolean vBarraEmCima)
	{
		itemDescricao = vItemDescricao;
		itemSummary = vItemSummary;
		barraContinua = vBarraContinua;
		barraQuadradinho = vBarraQuadradinho;
		barraEmCima = vBarraEmCima;
	}

	public int getIdx()
	{
		return this.ordinal();
	}

	//
	// Localiza um item pelo IDX
	//
	public static EnumComboRegrTipoBarra fromIdx(int vIdx)
	{
		// This enum is stored by ordinal. Reordering constants changes which bar style a saved
		// index selects.
		for (EnumComboRegrTipoBarra flag : values())
		{
			if (flag.ordinal() == vIdx)
			{
				return flag;
			}
		}
		return CTE_VALOR_SEGURANCA;
	}

	public String getItemDescricao()
	{
		return itemDescricao;
	}

	public String getItemSummary()
	{
		return itemSummary;
	}

	//
	// Monta um vetor com a lista de todos os itens deste enum Class 
	// 
	public static CharSequence[] getItems()
	{
		String[] vStrings = new String[EnumComboRegrTipoBarra.values().length];

		for (EnumComboRegrTipoBarra entry : EnumComboRegrTipoBarra.values())
		{
			vStrings[entry.ordinal()] = entry.getItemDescricao();
		}

		return vStrings;
	}

	//
	// Monta um vetor com a lista de todos os itens deste enum Class 
	// 
	public static CharSequence[] getItemsSummary()
	{
		// Slot i holds the summary of ordinal i, parallel to getItems().
		String[] vStrings = new String[EnumComboRegrTipoBarra.values().length];

		for (EnumComboRegrTipoBarra entry : EnumComboRegrTipoBarra.values())
		{
			vStrings[entry.ordinal()] = entry.getItemSummary();
		}

		return vStrings;
	}

	
	//
	// GET's
	//
	public boolean isbBarraContinua()
	{
		return barraContinua;
	}

	public boolean isbBarraEmCima()
	{
		return barraEmCima;
	}

	public boolean isbBarraQuadradinho()
	{
		return barraQuadradinho;
	}

}
