package br.com.talverel.cteIniFile;

// Tipo de aviso de PMM
public enum EnumAvisoPMM
{
  Aviso_NaoAvisar("Não Avisar","Não Avisar"),
  Aviso_Voz("Aviso com Voz","Aviso com Voz"),
  Aviso_Beep("Aviso com Bipe","Aviso com Bipe");

  public static final String CTE_NOME = "EnumAvisoPMM";
  public static final EnumAvisoPMM CTE_VALOR_SEGURANCA = Aviso_Voz;

  private String summary;
  private String description;

  /**
   * The first argument is the description and the second the summary. Here both are equal.
   */
  private EnumAvisoPMM(String iDescricao, String iSummary)
  {
    description = iDescricao;
    summary = iSummary;
  }

  public String getItemDescricao()
  {
    return description;
  }

  public String getItemSummary()
  {
    return summary;
  }

  public int getIdx() // idx = 0 para o primeiro elemento.
  {
    return this.ordinal();
  }

  public static EnumAvisoPMM fromIdx(int idx)
  {
    /* Aqui, provalvemente em vez de usar o ORDINAL, deveria existir
    uma variavel interna para idx (acima). Pois desta forma resolve o problema
    de mudanã de idx entre versoes do app */

    for (EnumAvisoPMM umItem : EnumAvisoPMM.values())
    {
      if (umItem.ordinal() == idx)
        return umItem;
    }
    // Any index outside 0..2, negative ones included, falls back to a voice warning rather than no
    // warning.
    return CTE_VALOR_SEGURANCA;
  }

  /**
   * Entries sit at their ordinal, so list positions match fromIdx indexes.
   */
  public static CharSequence[] getItems()
  {
    CharSequence[] items = new String[EnumAvisoPMM.values().length];

    for (EnumAvisoPMM unidadeAtual : EnumAvisoPMM.values())
    {
      items[unidadeAtual.getIdx()] = unidadeAtual.getItemDescricao();
    }

    return items;
  }

  public static CharSequence[] getItemsSummary()
  {
    CharSequence[] items = new String[EnumAvisoPMM.values().length];

    for (EnumAvisoPMM unidadeAtual : EnumAvisoPMM.values())
    {
      items[unidadeAtual.getIdx()] = unidadeAtual.getItemSummary();
    }

    return items;
  }
}
