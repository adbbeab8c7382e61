/*
 * Lists whether the TNav display changes color and what changes: nothing, the background or the
 * number, for TNav alone or together with the odometer. fromIdx maps an index back by ordinal,
 * falling back to CTE_VALOR_SEGURANCA. getItems lists labels in that order, so picker position and
 * index agree.
 */
package br.com.talverel.cteIniFile;

///////////////////////////////
///  Enumeradores de Estados
///////////////////////////////
public enum EnumTNavCorVariavel
{
    /**
     * Ordinals follow the table. 0 is fixed color, 1 and 2 change the background, and 3 and 4
     * change the number. Each pair is TNav alone first, then TNav with the odometer.
     */
    CTE_COR_VARIAVEL_NAO_USAR              ( "Não ativar (cor fixa)",                        "Não ativar (cor fixa)"            ),

    CTE_COR_VARIAVEL_FUNDO_TNAV      ( "Muda cor do fundo\nSomente TNav",              "Muda cor do fundo\nSomente TNav"  ),

    CTE_COR_VARIAVEL_FUNDO_TNAV_HODOM              ( "Muda cor do fundo\nTNav e Hodômetro",          "Muda cor do fundo\nTNav e Hodômetro"),

    CTE_COR_VARIAVEL_NUMERO_TNAV              ( "Muda cor do número\nSomente TNav",             "Muda cor do número\nSomente TNav"),

    CTE_COR_VARIAVEL_NUMERO_TNAV_HODOM       ( "Muda cor do número\nTNav e Hodômetro",         "Muda cor do número\nTNav e Hodômetro");

    // -------------------
    // Estrutura de Construcao
    // -------------------
    public static final String          CTE_NOME            = "EnumTNavCorVariavel" ;
    /**
     * Ordinal 3, number color on TNav only, so an unknown index such as 5 or -1 still enables the
     * color change.
     */
    public static final EnumTNavCorVariavel CTE_VALOR_SEGURANCA = CTE_COR_VARIAVEL_NUMERO_TNAV ;

    private final String itemDescricao ;       // Aparece na tabela de Items
    private final String itemSummary   ;       // Aparece embaixo do nome do Item

    EnumTNavCorVariavel( final String itemDescricao , final String itemSummary )
    {
        this.itemDescricao = itemDescricao ;   // Aparece na tabela de Items
        this.itemSummary   = itemSummary ;     // Aparece embaixo do nome do Item
    }

    /**
     * Scans values() in order and stops at the matching ordinal; with no match, resp keeps the
     * fallback.
     */
    public static EnumTNavCorVariavel fromIdx( int idx )
    {
        EnumTNavCorVariavel resp = CTE_VALOR_SEGURANCA ;
        for ( EnumTNavCorVariavel item : EnumTNavCorVariavel.values() )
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
     * Returns a fresh five-entry array filled by ordinal with labels only.
     */
    public static CharSequence[] getItems()
    {
        final String[] items = new String[ EnumTNavCorVariavel.values().length ];

        for ( EnumTNavCorVariavel item : EnumTNavCorVariavel.values() )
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
