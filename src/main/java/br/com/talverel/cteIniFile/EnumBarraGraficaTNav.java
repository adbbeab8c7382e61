package br.com.talverel.cteIniFile;

public enum EnumBarraGraficaTNav
{
  CTE_BARRA_TNAV_NAO_MOSTRAR("Não mostrar","Não mostrar"),
  CTE_BARRA_TNAV_MOSTRAR_VERTICAL("Mostrar na vertical","Mostrar na vertical");

  public static final String CTE_NOME = "EnumBarraGraficaTNav";
  public static final EnumBarraGraficaTNav CTE_VALOR_SEGURANCA = CTE_BARRA_TNAV_MOSTRAR_VERTICAL;

  private String summary;
  private String description;

  /**
   * The first argument is the description and the second the summary. Both are equal here.
   */
  private EnumBarraGraficaTNav(String iDescricao, String iSummary)
  {
    description = iDescricao;
    summary = iSummary;
  }

  public int getIdx() // idx = 0 para o primeiro elemento.
  {
    return this.ordinal();
  }

  public String getItemDescricao()
  {
    return description;
  }

  public String getItemSummary()
  {
    return summary;
  }

  public static EnumBarraGraficaTNav fromIdx(int idx)
  {
    /* Aqui, provalvemente em vez de usar o ORDINAL, deveria existir
    uma variavel interna para idx (acima). Pois desta forma resolve o problema
    de mudanã de idx entre versoes do app */

    for (EnumBarraGraficaTNav umItem : EnumBarraGraficaTNav.values())
    {
      if (umItem.ordinal() == idx)
        return umItem;
    }
    // Indexes other than 0 and 1 fall back to showing the vertical bar.
    return CTE_VALOR_SEGURANCA;
  }

  /**
   * Descriptions sit at their ordinal, so the chosen position can go straight to fromIdx.
   */
  public static CharSequence[] getItems()
  {
    CharSequence[] items = new String[EnumBarraGraficaTNav.values().length];

    for (EnumBarraGraficaTNav unidadeAtual : EnumBarraGraficaTNav.values())
    {
      items[unidadeAtual.getIdx()] = unidadeAtual.getItemDescricao();
    }

    return items;
  }
}
