/*
 * A setting with three display choices for the regressive kilometer progress bar: not shown, on
 * all references, or only on the reference "da VEZ". It uses ordinal-based lookup and
 * ordinal-indexed label lists.
 */
package br.com.talverel.cteIniFile;

public enum EnumProgBarKmRegressivo
{
    CTE_PROGBAR_KMREGRESS_NAOMOSTRAR("Não mostrar", "Não mostrar"),
    CTE_PROGBAR_KMREGRESS_MOSTRAR_TODAS_REFS("Em todas Referências", "Em todas Referências"),
    CTE_PROGBAR_KMREGRESS_MOSTRAR_SOMENTE_REF_VEZ("Somente na Referência da VEZ", "Somente na Referência da VEZ");


    /**
     * The fallback is private, so code outside this enum cannot read it. It is the middle
     * constant, ordinal 1, not the first.
     */
    final private static EnumProgBarKmRegressivo valorSeguranca = CTE_PROGBAR_KMREGRESS_MOSTRAR_TODAS_REFS;
    private final String descricao;
    private final String summary;


    EnumProgBarKmRegressivo(String vlrDescricao, String Summary)
    {
        descricao = vlrDescricao;
        summary = Summary;
    }


    /**
     * fromIdx(3), or any other value outside 0 to 2, returns
     * CTE_PROGBAR_KMREGRESS_MOSTRAR_TODAS_REFS, so an unmatched setting selects the all-references
     * choice.
     */
    public static EnumProgBarKmRegressivo fromIdx(int idx)
    {
        for (EnumProgBarKmRegressivo unItem: values())
            if (unItem.ordinal() == idx)
                    return unItem;

        return valorSeguranca;
    }


    public static CharSequence[] getItems()
    {
        String TiposImpt[] = new String[values().length];

        for ( EnumProgBarKmRegressivo unItem : values() )
            TiposImpt [ unItem.ordinal() ]  = unItem.getItemDescricao();

        return TiposImpt;
    }


    /**
     * Built the same way as getItems, with each summary at its constant's ordinal. Each constant
     * passes identical description and summary texts.
     */
    public static CharSequence[] getItemsSummary()
    {
        String TiposImpt[] = new String[values().length];

        for ( EnumProgBarKmRegressivo unItem : values() )
            TiposImpt [ unItem.ordinal() ]  = unItem.getItemSummary();

        return TiposImpt;
    }


    // --------------------------------------------------------------------------------

    public int getIdx()
    {
        return  ordinal();
    }


    public String getItemDescricao()
    {
        return descricao;
    }


    public String getItemSummary()
    {
        return  summary;
    }


}
