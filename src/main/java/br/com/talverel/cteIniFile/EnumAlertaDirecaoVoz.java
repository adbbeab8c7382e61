package br.com.talverel.cteIniFile;

// Tipo de notificacao de mudanca de direcao
public enum EnumAlertaDirecaoVoz
{
  CTE_ALERTA_DIRECAO_VOZ_OFF("Não falar (silêncio)", "Não falar (silêncio)"),
  CTE_ALERTA_DIRECAO_VOZ_LIGADO("Emitir alerta de voz", "Emitir alerta de voz");

  public static final String CTE_NOME = "EnumAlertaDirecaoVoz";
  public static final EnumAlertaDirecaoVoz CTE_VALOR_SEGURANCA = CTE_ALERTA_DIRECAO_VOZ_LIGADO;

  private final String summary;
  private final String description;

  /**
   * The first argument is the description listed by getItems and the second is the summary. Here
   * both are equal.
   */
  private EnumAlertaDirecaoVoz(String iDescricao, String iSummary)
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

  public static EnumAlertaDirecaoVoz fromIdx(int idx)
  {
    /* Aqui, provalvemente em vez de usar o ORDINAL, deveria existir
    uma variavel interna para idx (acima). Pois desta forma resolve o problema
    de mudanã de idx entre versoes do app */

    for (EnumAlertaDirecaoVoz umItem : EnumAlertaDirecaoVoz.values())
    {
      if (umItem.ordinal() == idx)
        return umItem;
    }
    // Any index outside 0..1 yields the voice alert, not silence.
    return CTE_VALOR_SEGURANCA;
  }

  /**
   * Each description sits at its ordinal, so a picked list position can be passed straight to
   * fromIdx.
   */
  public static CharSequence[] getItems()
  {
    CharSequence[] items = new String[EnumAlertaDirecaoVoz.values().length];

    for (EnumAlertaDirecaoVoz unidadeAtual : EnumAlertaDirecaoVoz.values())
    {
      items[unidadeAtual.getIdx()] = unidadeAtual.getItemDescricao();
    }

    return items;
  }
}
