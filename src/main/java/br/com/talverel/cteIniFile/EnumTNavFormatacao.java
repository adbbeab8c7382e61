/*
 * Lists the two TNav number formats, full and optimized, each with a label and a summary. fromIdx
 * maps an index back by ordinal and getItems lists the labels in that order.
 */
package br.com.talverel.cteIniFile;

///////////////////////////////
///  Enumeradores de Estados
///////////////////////////////
public enum EnumTNavFormatacao
{
    /**
     * Ordinal 0; only index 0 selects the full format.
     */
    CTE_TNAV_FORMATACAO_COMPLETAx     ( "TNav completo (-9h99/-9:99)",                          "TNav completo (9h99 / 9:99)"    ),
    CTE_TNAV_FORMATACAO_OTIMIZADA    ( "TNav otimizado (-9h99/-9) (recomendado)",              "TNav otimizado (-9h99/-9) (recomendado)"    );

    // -------------------
    // Estrutura de Construcao
    // -------------------
    public static final String          CTE_NOME            = "EnumTNavFormatacao" ;
    /**
     * Ordinal 1, the format its label marks as recommended, so any index other than 0 selects it,
     * for example fromIdx(2) or fromIdx(-1).
     */
    public static final EnumTNavFormatacao CTE_VALOR_SEGURANCA = CTE_TNAV_FORMATACAO_OTIMIZADA ;

    private final String itemDescricao ;       // Aparece na tabela de Items
    private final String itemSummary   ;       // Aparece embaixo do nome do Item

    EnumTNavFormatacao( final String itemDescricao , final String itemSummary )
    {
        this.itemDescricao = itemDescricao ;   // Aparece na tabela de Items
        this.itemSummary   = itemSummary ;     // Aparece embaixo do nome do Item
    }

    public static EnumTNavFormatacao fromIdx( int idx )
    {
        EnumTNavFormatacao resp = CTE_VALOR_SEGURANCA ;
        for ( EnumTNavFormatacao item : EnumTNavFormatacao.values() )
        {
            if ( item.ordinal() == idx )
            {
                resp = item ;
                break ;
            }
        }

        return resp ;
    }

    /**
     * Returns a fresh two-entry array indexed by ordinal, with the full format first.
     */
    public static CharSequence[] getItems()
    {
        final String[] items = new String[ EnumTNavFormatacao.values().length ];

        for ( EnumTNavFormatacao item : EnumTNavFormatacao.values() )
            items[ item.ordinal() ] = item.getItemDescricao() ;

        return items ;
    }

    //
    // Acessores
    //
    public int getIdx() { return this.ordinal() ; }
    public String getItemDescricao() { return itemDescricao ;   }
    public String getItemSummary()   { return itemSummary ;   }
}
