package br.com.talverel.cteIniFile;

// Formato da mensagem de aviso
public enum EnumAvisoCompact
{
  opMsg_CURTA("Msg Curta","Msg Curta (alta performance)"),
  opMsg_COMPLETA("Msg completa", "Msg completa"),
  opMsg_COM_ZERAMENTO("Msg completa com zeramento", "Msg completa com zeramento");

  private String summary;
  private String description;

  /**
   * The first argument is the description for getItems and the second the summary for
   * getItemsSummary. They differ only for opMsg_CURTA.
   */
  private EnumAvisoCompact(String iDescricao, String iSummary)
  {
    description = iDescricao;
    summary = iSummary;
  }

  public int getIdx() // idx = 0 para o primeiro elemento.
  {
    return this.ordinal();
  }

  public String getItemSummary()
  {
    return summary;
  }

  public String getItemDescricao()
  {
    return description;
  }

  // Processamento statico
  public static EnumAvisoCompact fromIdx(int idx)
  {
    /* Aqui, provalvemente em vez de usar o ORDINAL, deveria existir
    uma variavel interna para idx (acima). Pois desta forma resolve o problema
    de mudanã de idx entre versoes do app */

    for (EnumAvisoCompact umItem : EnumAvisoCompact.values())
    {
      if (umItem.ordinal() == idx)
        return umItem;
    }
    // Indexes outside 0..2 fall back to the full message, not the short one.
    return CTE_VALOR_SEGURANCA;
  }

  /**
   * Entries sit at their ordinal, so the chosen position is the value fromIdx takes.
   */
  public static CharSequence[] getItems()
  {
    CharSequence[] items = new String[EnumAvisoCompact.values().length];

    for (EnumAvisoCompact unidadeAtual : EnumAvisoCompact.values())
    {
      items[unidadeAtual.getIdx()] = unidadeAtual.getItemDescricao();
    }

    return items;
  }

  public static CharSequence[] getItemsSummary()
  {
    CharSequence[] items = new String[EnumAvisoCompact.values().length];

    for (EnumAvisoCompact unidadeAtual : EnumAvisoCompact.values())
    {
      items[unidadeAtual.getIdx()] = unidadeAtual.getItemSummary();
    }

    return items;
  }

  public static final String CTE_NOME = "EnumAvisoCompact";
  public static final EnumAvisoCompact CTE_VALOR_SEGURANCA = opMsg_COMPLETA;
}
