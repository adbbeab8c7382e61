package br.com.talverel.cteIniFile;

// Tipo de notificacao de mudanca de longa anastecedencia
public enum EnumAvisoAntecipado
{
  Aviso_NaoAvisar("Não avisar", "Não avisar"),
  Aviso_20seg("20 seg antes", "Voz 20 seg antes da nova média"),
  Aviso_15seg("15 seg antes", "Voz 15 seg antes da nova média"),
  Aviso_10seg("10 seg antes", "Voz 10 seg antes da nova média"),
  Aviso_5seg("5 seg antes", "Voz 5 seg antes da nova média");

  private String summary;
  private String description;

  /**
   * The first argument is the short description used by getItems. The second is the longer summary
   * used by getItemsSummary.
   */
  private EnumAvisoAntecipado(String iDescricao, String iSummary)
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
  public static EnumAvisoAntecipado fromIdx(int idx)
  {
    /* Aqui, provalvemente em vez de usar o ORDINAL, deveria existir
    uma variavel interna para idx (acima). Pois desta forma resolve o problema
    de mudanã de idx entre versoes do app */

    for (EnumAvisoAntecipado umItem : EnumAvisoAntecipado.values())
    {
      if (umItem.ordinal() == idx)
        return umItem;
    }
    // An index outside 0..4, negative included, falls back to 10 seconds ahead rather than no
    // warning.
    return CTE_VALOR_SEGURANCA;
  }

  /**
   * Both arrays are indexed by ordinal, so a position picked from either list is what fromIdx
   * expects.
   */
  public static CharSequence[] getItems()
  {
    CharSequence[] items = new String[EnumAvisoAntecipado.values().length];

    for (EnumAvisoAntecipado unidadeAtual : EnumAvisoAntecipado.values())
    {
      items[unidadeAtual.getIdx()] = unidadeAtual.getItemDescricao();
    }

    return items;
  }

  public static CharSequence[] getItemsSummary()
  {
    CharSequence[] items = new String[EnumAvisoAntecipado.values().length];

    for (EnumAvisoAntecipado unidadeAtual : EnumAvisoAntecipado.values())
    {
      items[unidadeAtual.getIdx()] = unidadeAtual.getItemSummary();
    }

    return items;
  }

  public static final String CTE_NOME = "EnumAvisoAntecipado";
  public static final EnumAvisoAntecipado CTE_VALOR_SEGURANCA = Aviso_10seg;
}
