package br.com.talverel.cteIniFile;

/**
 * Representa Radio Button no Combo de Cor  
 */
public enum EnumComboRegrTipoCorBarra
{	
	// Representam os RadioBuuton
	CTE_COMBO_BARRA_COR_FIXA("Cor Fixa", "Cor Fixa", -1), //
	/**
	 * Both constants pass -1 as the timeout, so getiTimeOutSec() returns -1 for every value of
	 * this enum.
	 */
	CTE_COMBO_BARRA_COR_VRIA_COM_TNAV("Cor varia com TNav", "Cor varia com TNav", -1);

	public static final String CTE_NOME = "EnumComboRegrTipoMarcacao";
	public static final EnumComboRegrTipoCorBarra CTE_VALOR_SEGURANCA = CTE_COMBO_BARRA_COR_FIXA;
	
	private final String itemDescricao;
	private final String itemSummary;

	// Caracteristicas do RadioButton
	private final int iTimeOutSec;

	// Construtora Básica
	EnumComboRegrTipoCorBarra(String vItemDescricao, String vItemSummary, int vTimeOutSec) 
	{
		itemDescricao = vItemDescricao;
		itemSummary = vItemSummary;
		iTimeOutSec = vTimeOutSec;
	}

	public int getIdx()
	{
		return this.ordinal();
	}

	//
	// Localiza um item pelo IDX
	//
	public static EnumComboRegrTipoCorBarra fromIdx(int vIdx)
	{
		// This enum is stored by ordinal. Any index other than 0 or 1 falls back to
		// CTE_COMBO_BARRA_COR_FIXA.
		for (EnumComboRegrTipoCorBarra flag : values())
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
		String[] vStrings = new String[EnumComboRegrTipoCorBarra.values().length];

		for (EnumComboRegrTipoCorBarra entry : EnumComboRegrTipoCorBarra.values())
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
		String[] vStrings = new String[EnumComboRegrTipoCorBarra.values().length];

		for (EnumComboRegrTipoCorBarra entry : EnumComboRegrTipoCorBarra.values())
		{
			vStrings[entry.ordinal()] = entry.getItemSummary();
		}

		return vStrings;
	}

	
	//
	// GET's
	//
	public int getiTimeOutSec()
	{
		return iTimeOutSec;
	}


}
