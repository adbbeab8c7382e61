/*
 * Lists the two directions for the reference selector, each with a label, a summary and a flag
 * saying whether the selector moves up. fromIdx maps an index back by ordinal, falling back to
 * CTE_VALOR_SEGURANCA. getItems and getItemsSummary return label and summary arrays in ordinal
 * order. The direction itself is exposed as a boolean through isbSentidoCima.
 */
package br.com.talverel.cteIniFile;

///////////////////////////////
///  Enumeradores de Estados
///////////////////////////////
public enum EnumSentidoSeletorRef
{
    /**
     * Each text embeds a newline separating what the plus button does from how the selector moves.
     */
    CTE_SELETOR_BOTMAIS_KMMAIS_DESCE_NO_VIDRO   ( "Botão ( + ) próxima REF\nSeletor desce no vidro"    , "Botão ( + ) próxima\nSeletor desce no vidro"    , false ),

    CTE_SELETOR_BOTMAIS_KMMENOS_SOBE_NO_VIDRO   ( "Botão ( + ) REF anterior\nSeletor sobe no vidro" , "Botão ( + ) anterior\nSeletor sobe no vidro" , true );

    // -------------------
    // Estrutura de Construcao
    // -------------------
    public static final String          CTE_NOME              = "EnumSentidoSeletorRef" ;
    /**
     * Ordinal 1, the constant whose flag is true, so fromIdx(2) or fromIdx(-1) yields the upward
     * direction.
     */
    public static final EnumSentidoSeletorRef CTE_VALOR_SEGURANCA = CTE_SELETOR_BOTMAIS_KMMENOS_SOBE_NO_VIDRO ;

    private final String itemDescricao ;       // Aparece na tabela de Items
    private final String itemSummary   ;       // Aparece embaixo do nome do Item
    /**
     * True only for CTE_SELETOR_BOTMAIS_KMMENOS_SOBE_NO_VIDRO; the field is final, so it is fixed
     * at construction.
     */
    private final boolean bSentidoCima ;

    EnumSentidoSeletorRef( final String itemDescricao , final String itemSummary, final boolean bSentidoCima )
    {
        this.itemDescricao  = itemDescricao ;   // Aparece na tabela de Items
        this.itemSummary    = itemSummary ;   // Aparece embaixo do nome do Item
        this.bSentidoCima   = bSentidoCima ;
    }

    /**
     * Loops over values() comparing ordinals; with no match, resp keeps the upward fallback.
     */
    public static EnumSentidoSeletorRef fromIdx( int idx )
    {
        EnumSentidoSeletorRef resp = CTE_VALOR_SEGURANCA ;
        for ( EnumSentidoSeletorRef item : EnumSentidoSeletorRef.values() )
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
        final String[] items = new String[ EnumSentidoSeletorRef.values().length ];

        for ( EnumSentidoSeletorRef item : EnumSentidoSeletorRef.values() )
            items[ item.ordinal() ] = item.getItemDescricao() ;

        return items ;
    }

    public static CharSequence[] getItemsSummary()
    {
        final String[] items = new String[ EnumSentidoSeletorRef.values().length ];

        for ( EnumSentidoSeletorRef item : EnumSentidoSeletorRef.values() )
            items[ item.ordinal() ] = item.getItemSummary() ;

        return items ;
    }

    //
    // Acessores
    //
    public int getIdx() { return this.ordinal() ; }
    public String getItemDescricao() { return itemDescricao ;   }
    public String getItemSummary  () { return itemSummary ;   }
    public boolean isbSentidoCima()  { return bSentidoCima ; }
}
