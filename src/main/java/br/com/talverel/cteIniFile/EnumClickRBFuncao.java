package br.com.talverel.cteIniFile;

import br.com.talverel.appTotemBase.popup.FunctionId;

/**
 * This enum wraps the same FunctionIds, in the same order, as EnumClickAtalhoFuncao. Ordinals and
 * tags therefore line up between the two enums.
 */
public enum EnumClickRBFuncao
{
	CTE_BOTAUX_NADA(FunctionId.CTE_FUNCAO_ID_SEM_FUNCAO),
	CTE_BOTAUX_MENU_NAVEGACAO(FunctionId.CTE_FUNCAO_ID_MENU_NAVEGACAO),
	CTE_BOTAUX_MENU_AUXILIAR(FunctionId.CTE_FUNCAO_ID_MENU_AUXILIAR),
	CTE_BOTAUX_MENU_PERSONALISADO(FunctionId.CTE_FUNCAO_ID_MENU_PERSONALIZADO),
	CTE_BOTAUX_MENU_FLUTUANTE(FunctionId.CTE_FUNCAO_ID_MENU_FLUTUANTE),
	CTE_BOTAUX_MENU_OUTRAS_FUNCOES(FunctionId.CTE_FUNCAO_ID_OUTRAS_FUNCOES);

	public static final String CTE_NOME = "EnumBotAuxKeyHold";
	/**
	 * fromTag returns CTE_BOTAUX_NADA for any code that no constant wraps.
	 */
	public static final EnumClickRBFuncao CTE_VALOR_SEGURANCA = CTE_BOTAUX_NADA;
	
	private final FunctionId opFuncaoID;

	// Construtora Básica
	private EnumClickRBFuncao(FunctionId vOperacao)
	{
		opFuncaoID = vOperacao;
	}

	//
	// Localiza um item pelo tag
	//
	public static EnumClickRBFuncao fromTag(int vTag)
	{
		// The match is on FunctionId.getCode(), and the first match wins.
		for (EnumClickRBFuncao operacao : values())
		{
			if (operacao.getiTag() == vTag)
			{
				return operacao;
			}
		}
		return CTE_VALOR_SEGURANCA;
	}

	//
	// Get;s retornam seus valores
	// 
	public String getItemDescricao()
	{
		return opFuncaoID.getLabel();
	}

	public String getItemSummary()
	{
		return opFuncaoID.getDescription();
		
	}

	//
	// Monta um vetor com a lista de todos os itens deste enum Class 
	// 
	public static CharSequence[] getItems()
	{
		String[] vStrings = new String[EnumClickRBFuncao.values().length];

		for (EnumClickRBFuncao entry : EnumClickRBFuncao.values())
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
		// Slot i holds the summary of ordinal i, parallel to getItems() and getTags().
		String[] vStrings = new String[EnumClickRBFuncao.values().length];

		for (EnumClickRBFuncao entry : EnumClickRBFuncao.values())
		{
			vStrings[entry.ordinal()] = entry.getItemSummary();
		}

		return vStrings;
	}
	
	
	//
	// Monta um vetor com a lista de todos os itens deste enum Class 
	// 
	public static int[] getTags()
	{
		int[] vTags = new int[EnumClickRBFuncao.values().length];

		for (EnumClickRBFuncao entry : EnumClickRBFuncao.values())
		{
			vTags[entry.ordinal()] = entry.getiTag();
		}

		return vTags;
	}

	//
	// Get;s retornam seus valores
	// 
	public int getTag()
	{
		// This is the same value that getiTag() returns.
		return opFuncaoID.getCode();
	}

	public int getiTag()
	{
		return opFuncaoID.getCode();
	}

	public FunctionId getOpFuncaoID() {
		return opFuncaoID;
	}

}
