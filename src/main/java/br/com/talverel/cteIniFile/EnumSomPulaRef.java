/*
 * Lists what to do when a reference is skipped: do nothing or emit an alert beep. fromIdx maps an
 * index back by ordinal. getItems and getItemsSummary return label and summary arrays in that
 * order, so index i means the same choice everywhere.
 */
package br.com.talverel.cteIniFile;

///////////////////////////////
///  Enumeradores de Estados
///////////////////////////////
public enum EnumSomPulaRef
{
    CTE_SOM_PULA_REF_NONE_NAO_EMITIR              ( "Fazer nada",                        "Fazer nada" ),
    CTE_SOM_PULA_REF_BEEP                         ( "Emitir bipe de alerta",             "Emitir bipe de alerta" );

    // -------------------
    // Estrutura de Construcao
    // -------------------
    public static final String          CTE_NOME            = "EnumSomPulaRef" ;
    /**
     * Ordinal 1, so an unknown index such as 2 or -1 turns the beep on.
     */
    public static final EnumSomPulaRef CTE_VALOR_SEGURANCA = CTE_SOM_PULA_REF_BEEP ;

    private final String itemDescricao ;       // Aparece na tabela de Items
    private final String itemSummary   ;       // Aparece embaixo do nome do Item

    EnumSomPulaRef( final String itemDescricao , final String itemSummary )
    {
        this.itemDescricao = itemDescricao ;   // Aparece na tabela de Items
        this.itemSummary   = itemSummary ;     // Aparece embaixo do nome do Item
    }

    /**
     * Loops over the two constants and breaks on the equal ordinal; with no match, resp keeps the
     * beep fallback.
     */
    public static EnumSomPulaRef fromIdx( int idx )
    {
        EnumSomPulaRef resp = CTE_VALOR_SEGURANCA ;
        for ( EnumSomPulaRef item : EnumSomPulaRef.values() )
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
        final String[] items = new String[ EnumSomPulaRef.values().length ];

        for ( EnumSomPulaRef item : EnumSomPulaRef.values() )
            items[ item.ordinal() ] = item.getItemDescricao() ;

        return items ;
    }

    /**
     * Builds a new array on each call. Every summary here equals its label, so the contents match
     * getItems.
     */
    public static CharSequence[] getItemsSummary()
    {
        final String[] items = new String[ EnumSomPulaRef.values().length ];

        for ( EnumSomPulaRef item : EnumSomPulaRef.values() )
            items[ item.ordinal() ] = item.getItemSummary() ;

        return items ;
    }

    //
    // Acessores
    //
    public int getIdx() { return this.ordinal() ; }
    public String getItemDescricao() { return itemDescricao ;   }
    public String getItemSummary()  { return itemSummary ;   }
}
