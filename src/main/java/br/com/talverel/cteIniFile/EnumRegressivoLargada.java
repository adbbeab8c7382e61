/*
 * Lists the two choices for the countdown before the start, each with a label and a summary.
 * fromIdx maps an index back by ordinal with a fallback. getItems and getItemsSummary build label
 * and summary arrays in ordinal order, so one index picks the same constant in all three.
 */
package br.com.talverel.cteIniFile;

///////////////////////////////
///  Enumeradores para Regressivo de Largada
///////////////////////////////
public enum EnumRegressivoLargada
{
    opReglarg_NaoAvisa              ( "Não Avisar", "Não Avisar"        ),
    /**
     * Unlike the other row, this label and summary differ, so getItems and getItemsSummary return
     * different texts at index 1.
     */
    opReglarg_10_5_3_1min_30Seg     ( "Voz com 15m, 10m, 5m, 1m, 30seg, 5, 4, 3, 2, 1", "Avisa à partir de 15 min" );

    // -------------------
    // Estrutura de Construcao
    // -------------------
    public static final String          CTE_NOME              = "EnumRegressivoLargada" ;
    /**
     * This is also the only choice that gives a warning, so an unknown index such as 2 or -1 turns
     * the warning on rather than off.
     */
    public static final EnumRegressivoLargada CTE_VALOR_SEGURANCA = opReglarg_10_5_3_1min_30Seg ;

    private String itemDescricao ;       // Aparece na tabela de Items
    private String itemSummary   ;       // Aparece embaixo do nome do Item

    EnumRegressivoLargada( final String itemDescricao ,
                           final String itemSummary )
    {
        this.itemDescricao = itemDescricao ;   // Aparece na tabela de Items
        this.itemSummary   = itemSummary ;   // Aparece embaixo do nome do Item

    }

    /**
     * Linear search over the two constants. The break stops at the first match, which is the only
     * possible one because ordinals are unique.
     */
    public static EnumRegressivoLargada fromIdx( int idx )
    {
        EnumRegressivoLargada resp = CTE_VALOR_SEGURANCA ;
        for ( EnumRegressivoLargada item : EnumRegressivoLargada.values() )
        {
            if ( item.ordinal() == idx )
            {
                resp = item ;
                break ;
            }
        }

        return resp ;
    }

    public static CharSequence[] getItems()
    {
        final String[] items = new String[ EnumRegressivoLargada.values().length ];

        for ( EnumRegressivoLargada item : EnumRegressivoLargada.values() )
            items[ item.ordinal() ] = item.getItemDescricao() ;

        return items ;
    }

    public static CharSequence[] getItemsSummary()
    {
        final String[] items = new String[ EnumRegressivoLargada.values().length ];

        for ( EnumRegressivoLargada item : EnumRegressivoLargada.values() )
            items[ item.ordinal() ] = item.getItemSummary() ;

        return items ;
    }

    public int getIdx() { return this.ordinal() ; }
    public String getItemDescricao() { return itemDescricao ; }
    public String getItemSummary  () { return itemSummary ; }
}
