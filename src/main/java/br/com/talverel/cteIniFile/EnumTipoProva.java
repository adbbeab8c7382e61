package br.com.talverel.cteIniFile;

import br.com.talverel.appTotemBase.tools.RoleUtils;

/**
 * Type of test. Stored by its tag, not by ordinal. The organizer types (survey and conference)
 * are offered only to organizers, the others only to competitors.
 */
public enum EnumTipoProva
{
	CTE_PROVA_REGULARIDADEx     (0, false, "Regularidade", "Regularidade"),
	CTE_PROVA_VELO              (1, false, "Velocidade", "Velocidade"),
	CTE_PROVA_ORG_LEVANTAMENTO  (2, true, "Organizador - Levantamento", "Levantamento"),
	CTE_PROVA_ORG_CONFERENCIA   (3, true, "Organizador - Conferência", "Conferência");

	public static final String CTE_NOME = "EnumTipoProva"; // tem que ser igual ao nome da classe
	public static final EnumTipoProva CTE_VALOR_SEGURANCA = CTE_PROVA_REGULARIDADEx;

	private final int iTag;
	private final boolean bOrganizador;
	private final String itemDescricao;
	private final String itemSummary;

	EnumTipoProva(int vTag, boolean vOrganizador, String vItemDescricao, String vItemSummary)
	{
		iTag = vTag;
		bOrganizador = vOrganizador;
		itemDescricao = vItemDescricao;
		itemSummary = vItemSummary;
	}

	//
	// Localiza um item pelo tag
	//
	public static EnumTipoProva fromIdx(int vTag)
	{
		for (EnumTipoProva result : values())
		{
			if (result.getiTag() == vTag)
			{
				return result;
			}
		}
		return CTE_VALOR_SEGURANCA;
	}

	public static boolean isbConferencia(EnumTipoProva tipo)
	{
		return tipo == CTE_PROVA_ORG_CONFERENCIA;
	}

	public static boolean isbLevantamento(EnumTipoProva tipo)
	{
		return tipo == CTE_PROVA_ORG_LEVANTAMENTO;
	}

	//
	// Os itens que o papel do aparelho pode escolher: organizador ou competidor
	//
	private static java.util.List<EnumTipoProva> fromFlavor()
	{
		java.util.List<EnumTipoProva> list = new java.util.ArrayList<>();
		for (EnumTipoProva entry : values())
		{
			if (entry.isbOrganizador() != RoleUtils.isNotOrganizer())
			{
				list.add(entry);
			}
		}
		return list;
	}

	public static CharSequence[] getItemsFromFlavor()
	{
		java.util.List<EnumTipoProva> list = fromFlavor();
		String[] vStrings = new String[list.size()];
		for (int i = 0; i < vStrings.length; i++)
		{
			vStrings[i] = list.get(i).getItemDescricao();
		}
		return vStrings;
	}

	public static int[] getTagsFromFlavor()
	{
		java.util.List<EnumTipoProva> list = fromFlavor();
		int[] tags = new int[list.size()];
		for (int i = 0; i < tags.length; i++)
		{
			tags[i] = list.get(i).getiTag();
		}
		return tags;
	}

	public int getiTag()
	{
		return iTag;
	}

	public boolean isbOrganizador()
	{
		return bOrganizador;
	}

	public String getItemDescricao()
	{
		return itemDescricao;
	}

	public String getItemSummary()
	{
		return itemSummary;
	}
}
