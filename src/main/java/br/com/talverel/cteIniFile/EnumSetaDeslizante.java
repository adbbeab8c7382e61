/*
 * Lists when to show a sliding arrow: never, or 20, 15, 10 or 5 seconds ahead. fromInt maps an
 * index back to a constant by ordinal. getItems builds the label list in the same order, so list
 * position and index agree.
 */
package br.com.talverel.cteIniFile;

///////////////////////////////
///  Enumeradores de Estados
///////////////////////////////
public enum EnumSetaDeslizante
{
    Aviso_NaoAvisar ( "Não mostrar", "Não mostrar"         ),
    /**
     * Seconds fall as the ordinal rises. The number exists only in the name and texts, since no
     * field holds it.
     */
    Aviso_20seg     ( "20 seg antes do PMM", "Mostrar 20 seg antes da nova média" ),
    Aviso_15seg     ( "15 seg antes do PMM", "Mostrar 15 seg antes da nova média" ),
    Aviso_10seg     ( "10 seg antes do PMM", "Mostrar 10 seg antes da nova média" ),
    Aviso_5seg      ( "5 seg antes do PMM",  "Mostrar 5 seg antes da nova média" );

    // -------------------
    // Estrutura de Construcao
    // -------------------
    public static final String         CTE_NOME            = "EnumSetaDeslizante" ;
    /**
     * Ordinal 0, so an unmatched index such as 5 turns the arrow off, the same result as index 0.
     */
    public static final EnumSetaDeslizante CTE_VALOR_SEGURANCA = Aviso_NaoAvisar ;

    private String itemDescricao ;       // Aparece na tabela de Items
    private String itemSummary   ;       // Aparece embaixo do nome do Item

    EnumSetaDeslizante( final String itemDescricao , final String itemSummary )
    {
        this.itemDescricao = itemDescricao ;   // Aparece na tabela de Items
        this.itemSummary   = itemSummary ;   // Aparece embaixo do nome do Item
    }

    /**
     * Named fromInt, unlike the fromIdx of sibling enums, but it works the same way: the ordinal
     * match or CTE_VALOR_SEGURANCA.
     */
    public static EnumSetaDeslizante fromInt( int idx )
    {
        EnumSetaDeslizante resp = CTE_VALOR_SEGURANCA ;
        for ( EnumSetaDeslizante item : EnumSetaDeslizante.values() )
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
     * Fills a new array by ordinal with labels only; summaries are reached through getItemSummary
     * on each constant.
     */
    public static CharSequence[] getItems()
    {
        final String[] items = new String[ EnumSetaDeslizante.values().length ];

        for ( EnumSetaDeslizante item : EnumSetaDeslizante.values() )
            items[ item.ordinal() ] = item.getItemDescricao() ;

        return items ;
    }

    //
    // Acessores
    //
    public int getIdx() { return this.ordinal() ; }
    public String getItemDescricao() { return itemDescricao ;   }
    public String getItemSummary  () { return itemSummary ;   }
}
