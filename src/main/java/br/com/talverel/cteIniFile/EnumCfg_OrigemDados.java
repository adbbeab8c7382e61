package br.com.talverel.cteIniFile;

/**
 * This enum is stored by tag (0 or 1). fromTag falls back to CTE_CFG_ORIGEM_DADOS_OUTRO_DROIDx, so
 * an unknown tag such as 5 selects "Origem Outro Android" and not the first constant.
 */
public enum EnumCfg_OrigemDados
{
	CTE_CFG_ORIGEM_DADOS_COLOSSO_EVO(0, "Origem Colosso EVO", "Origem Colosso EVO"), //
	CTE_CFG_ORIGEM_DADOS_OUTRO_DROIDx(1, "Origem Outro Android", "Origem Outro Android");

	public static final String CTE_NOME = "EnumCfg_OrigemDados"; // tem que ser igual ao nome da classe
	public static final EnumCfg_OrigemDados CTE_VALOR_SEGURANCA = CTE_CFG_ORIGEM_DADOS_OUTRO_DROIDx;
	
	private final int iTag;
	private final String itemDescricao;
	private final String itemSummary;

	// Construtora Básica
	EnumCfg_OrigemDados(int vTag, String vItemDescricao, String vItemSummary)
	{
		iTag = vTag;
		itemDescricao = vItemDescricao;
		itemSummary = vItemSummary;
	}

	//
	// Localiza um item pelo tag
	//
	public static EnumCfg_OrigemDados fromTag(int vTag)
	{
		for (EnumCfg_OrigemDados flag : values())
		{
			if (flag.getiTag() == vTag)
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
		String[] vStrings = new String[EnumCfg_OrigemDados.values().length];

		for (EnumCfg_OrigemDados entry : EnumCfg_OrigemDados.values())
		{
			vStrings[entry.ordinal()] = entry.getItemDescricao();
		}

		return vStrings;
	}

	//
	// Monta um vetor com a lista de todos os itens deste enum Class 
	// 
	public static int[] getTags()
	{
		// These tags are parallel to getItems() by ordinal. Slot 1 holds tag 1 and "Origem Outro
		// Android".
		int[] vTags = new int[EnumCfg_OrigemDados.values().length];

		for (EnumCfg_OrigemDados entry : EnumCfg_OrigemDados.values())
		{
			vTags[entry.ordinal()] = entry.getiTag();
		}

		return vTags;
	}

	//
	// Get;s retornam seus valores
	// 
	public int getiTag()
	{
		return iTag;
	}

}
