/*
 * Enumerates the equipment kernels a configuration can select. Each carries a numeric tag, a flag
 * marking the Droid Piloto variants, a menu label and a summary. fromTag matches the tag, not the
 * ordinal, so the tag is the value to persist. getItems and getTags both return arrays indexed by
 * ordinal, so position i of one pairs with position i of the other.
 */
package br.com.talverel.cteIniFile;

public enum EnumCfg_KernelEqto
{
	/**
	 * Tags here happen to equal the ordinals; reordering constants would keep each tag but shift
	 * its position in getItems and getTags.
	 */
	CTE_KERNEL_HODOM_DIGITAL(0, false, "Hodômetro Digital", "Hodômetro Digital"), //
	CTE_KERNEL_NAVEGADOR_NUMERO(1, false, "Navegador (só numeros)", "Navegador (só números)"), //
	CTE_KERNEL_NAVEGADOR_ROADBOOK(2, false, "Navegador + Road Book", "Navegador + Road Book"), //
	CTE_KERNEL_DROID_NUMERO(3, true, "Droid Piloto (só números)", "Droid Piloto (só números)"), //
	CTE_KERNEL_DROID_ROADBOOK(4, true, "Droid Piloto + Road Book", "Droid Piloto + Road Book"), //
	CTE_KERNEL_COMPARADA_NUMERO(5, false, "Navegação Comparada\n(só números)", "Navegação Comparada (só números)"), //
	CTE_KERNEL_COMPARADA_ROADBOOK(6, false, "Navegegação Comparada\nCom Road Book", "Navegação Comparada + Road Book");

	public static final String CTE_NOME = "EnumCfg_KernelEqto"; // tem que ser igual ao nome da classe
	/**
	 * Returned by fromTag for any unmatched tag, so fromTag(9) or fromTag(-1) gives
	 * CTE_KERNEL_NAVEGADOR_ROADBOOK, whose tag is 2.
	 */
	public static final EnumCfg_KernelEqto CTE_VALOR_SEGURANCA = CTE_KERNEL_NAVEGADOR_ROADBOOK;
	
	private final int iTag;
	private final String itemDescricao;
	private final String itemSummary;
	//
	private final boolean ehDroidPiloto;

	// Construtora Básica
	EnumCfg_KernelEqto(int vTag, boolean vEhDroidPiloto, String vItemDescricao, String vItemSummary)
	{
		iTag = vTag;
		itemDescricao = vItemDescricao;
		itemSummary = vItemSummary;
		ehDroidPiloto = vEhDroidPiloto;
	}

	//
	// Localiza um item pelo tag
	//
	public static EnumCfg_KernelEqto fromTag(int vTag)
	{
		// If two constants shared a tag, the first one declared would win; tags 0 to 6 are
		// currently all distinct.
		for (EnumCfg_KernelEqto result : values())
		{
			if (result.getiTag() == vTag)
			{
				return result;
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
		String[] vStrings = new String[EnumCfg_KernelEqto.values().length];

		for (EnumCfg_KernelEqto entry : EnumCfg_KernelEqto.values())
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
		int[] vTags = new int[EnumCfg_KernelEqto.values().length];

		for (EnumCfg_KernelEqto entry : EnumCfg_KernelEqto.values())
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

	/**
	 * True only for the constants with tags 3 and 4.
	 */
	public boolean isbEhDroidPiloto()
	{
		return ehDroidPiloto;
	}

}
