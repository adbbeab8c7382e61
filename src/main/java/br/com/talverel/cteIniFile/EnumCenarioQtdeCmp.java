package br.com.talverel.cteIniFile;

/**
 * There are only two choices, stored by ordinal. fromIdx returns CTE_QTDE_CMP_SOH_PILOTO for
 * anything but 0 or 1. Inserting a constant ahead of these remaps saved values.
 */
public enum EnumCenarioQtdeCmp
{	// Cenários
	CTE_QTDE_CMP_SOH_PILOTO("Moto, Quadri\nSomente Piloto", "Moto, Quadri\nSomente Piloto"), //
	CTE_QTDE_CMP_PILOTO_MAIS_NAVEG("Carro, UTV, Caminhão\nPiloto + Navegador", "Carro, UTV, Caminhão\nPiloto + Navegador");

	public static final String CTE_NOME = "EnumCenarioQtdeCmp"; // tem que ser igual ao nome da classe
	public static final EnumCenarioQtdeCmp CTE_VALOR_SEGURANCA = CTE_QTDE_CMP_SOH_PILOTO;
	
	
	private final String itemDescricao;
	private final String itemSummary;

	// Construtora Básica
	EnumCenarioQtdeCmp(String vItemDescricao, String vItemSummary)
	{
		itemDescricao = vItemDescricao;
		itemSummary = vItemSummary;
	}

	public int getIdx()
	{
		return this.ordinal();
	}

	//
	// Localiza um item pelo IDX
	//
	public static EnumCenarioQtdeCmp fromIdx(int vIdx)
	{
		for (EnumCenarioQtdeCmp flag : values())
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
		// Slot i holds the description of ordinal i, which matches fromIdx(i).
		String[] vStrings = new String[EnumCenarioQtdeCmp.values().length];

		for (EnumCenarioQtdeCmp entry : EnumCenarioQtdeCmp.values())
		{
			vStrings[entry.ordinal()] = entry.getItemDescricao();
		}

		return vStrings;
	}

}
