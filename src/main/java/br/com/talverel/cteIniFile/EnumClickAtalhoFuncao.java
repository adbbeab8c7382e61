package br.com.talverel.cteIniFile;

import br.com.talverel.appTotemBase.popup.FunctionId;

/**
 * Representa as Operações que podem ser solicitadas ao clicar no atalho
 */
public enum EnumClickAtalhoFuncao
{
	/**
	 * The label, summary and tag all come from the wrapped FunctionId. Changing a FunctionId code
	 * changes which constant a stored value resolves to in fromTag.
	 */
	CTE_ATALHO_NADA(FunctionId.CTE_FUNCAO_ID_SEM_FUNCAO),
	CTE_ATALHO_MENU_NAVEGACAO(FunctionId.CTE_FUNCAO_ID_MENU_NAVEGACAO),
	CTE_ATALHO_MENU_AUXILIAR(FunctionId.CTE_FUNCAO_ID_MENU_AUXILIAR),
	CTE_ATALHO_MENU_PERSONALISADO(FunctionId.CTE_FUNCAO_ID_MENU_PERSONALIZADO),
	CTE_ATALHO_MENU_FLUTUANTE(FunctionId.CTE_FUNCAO_ID_MENU_FLUTUANTE),
	CTE_ATALHO_OUTRAS_FUNCOES(FunctionId.CTE_FUNCAO_ID_OUTRAS_FUNCOES);

	public static final String CTE_NOME = "EnumClickAtalhoFuncao"; // tem que ser igual ao nome da classe
	/**
	 * fromTag returns this constant for any code that no constant wraps.
	 */
	public static final EnumClickAtalhoFuncao CTE_VALOR_SEGURANCA = CTE_ATALHO_NADA;
	
	private final FunctionId opFuncaoID;

	// Construtora Básica
	private EnumClickAtalhoFuncao(FunctionId vOperacao)
	{
		opFuncaoID = vOperacao;
	}

	//
	// Localiza um item pelo tag
	//
	public static EnumClickAtalhoFuncao fromTag(int vTag)
	{
		// The match is on FunctionId.getCode(). If two constants wrap the same code, the earlier
		// one wins.
		for (EnumClickAtalhoFuncao operacao : values())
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
		String[] vStrings = new String[EnumClickAtalhoFuncao.values().length];

		for (EnumClickAtalhoFuncao entry : EnumClickAtalhoFuncao.values())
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
		// Summaries are parallel to getItems() and getTags() by ordinal.
		String[] vStrings = new String[EnumClickAtalhoFuncao.values().length];

		for (EnumClickAtalhoFuncao entry : EnumClickAtalhoFuncao.values())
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
		int[] vTags = new int[EnumClickAtalhoFuncao.values().length];

		for (EnumClickAtalhoFuncao entry : EnumClickAtalhoFuncao.values())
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
		// getTag() and getiTag() return the same code.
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
