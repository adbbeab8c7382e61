/*
 * Lists how sound output is routed, from automatic choice to forced modes. Each option has a
 * label, a summary, a mode number and a flag. fromIdx maps an index back by ordinal and getItems
 * builds the labels in the same order. The mode number is a separate value read through getiMode,
 * not the ordinal.
 */
package br.com.talverel.cteIniFile;

///////////////////////////////
///  Enumeradores de Estados
///////////////////////////////
public enum EnumSomDestino
{
    /**
     * The only constant with mode -1 and the only one with bAvisarSeSetado true.
     */
    CTE_SOM_DESTINO_AUTOMATICO                          ("Automatico (FoneFio ou\nFoneBlue ou AltoFalante)", "Automático", -1, true ),

    /**
     * Mode numbers do not follow ordinals. Ordinal 1 carries 0, while ordinals 2 and 3 carry 2 and
     * 3, so getIdx and getiMode are not interchangeable.
     */
    CTE_SOM_DESTINO_NORMAL_CAIXADESOM_BLUETOOTH         ("Força modo Normal\nFoneBlue x Intercom", "Força modo Normal\nFoneBlue x Intercom", 0, false ),
    CTE_SOM_DESTINO_FORCADO_NA_CAIXA_DE_SOM_MODO_2      ("Força Alto Falante (A)\nBotões de Fone com fio", "Força Alto Falante (A)\nBotões de Fone com fio", 2, false ),

    CTE_SOM_DESTINO_FORCADO_NA_CAIXA_DE_SOM_MODO_3      ("Força Alto Falante (B)\nBotões de Fone com fio", "Força Alto Falante (B)\nBotões de Fone com fio", 3, false );

    // -------------------
    // Estrutura de Construcao
    // -------------------
    public static final String          CTE_NOME              = "EnumSomDestino" ;
    /**
     * Ordinal 1, so an unmatched index such as 4 or -1 gives the forced normal mode rather than
     * automatic.
     */
    public static final EnumSomDestino CTE_VALOR_SEGURANCA = CTE_SOM_DESTINO_NORMAL_CAIXADESOM_BLUETOOTH ;

    private final String itemDescricao ;       // Aparece na tabela de Items
    private final String itemSummary   ;       // Aparece embaixo do nome do Item
    private final boolean bAvisarSeSetado ;
    private final int iMode ;

    EnumSomDestino( final String itemDescricao , final String itemSummary, final int iMode, final boolean bAvisarSeSetado )
    {
        this.itemDescricao = itemDescricao ;   // Aparece na tabela de Items
        this.itemSummary   = itemSummary ;     // Aparece embaixo do nome do Item
        this.bAvisarSeSetado = bAvisarSeSetado;
        this.iMode = iMode;
    }

    /**
     * Compares ordinals only; iMode plays no part, so fromIdx(0) returns the automatic option even
     * though its mode is -1.
     */
    public static EnumSomDestino fromIdx( int idx )
    {
        EnumSomDestino resp = CTE_VALOR_SEGURANCA ;
        for ( EnumSomDestino item : EnumSomDestino.values() )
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
        final String[] items = new String[ EnumSomDestino.values().length ];

        for ( EnumSomDestino item : EnumSomDestino.values() )
            items[ item.ordinal() ] = item.getItemDescricao() ;

        return items ;
    }

    public int getIdx() { return this.ordinal() ; }
    public String getItemDescricao() { return itemDescricao ;   }
    public String getItemSummary() { return itemSummary ;   }
    public int getiMode() { return iMode; }
    public boolean isbAvisarSeSetado() { return bAvisarSeSetado; }
}
