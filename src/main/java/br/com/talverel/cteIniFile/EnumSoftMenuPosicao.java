/*
 * Lists seven options for the soft menu button, hiding it or one of six screen positions, each
 * with a label and a summary. fromIdx maps an index to an option by ordinal, falling back to a
 * fixed corner. getItems builds the label list in ordinal order, so picker positions match
 * indexes.
 */
package br.com.talverel.cteIniFile;

/**
 * Enume que define onde exibir o menu / ebotao de menu
 */
public enum EnumSoftMenuPosicao
{
    /**
     * Ordinal 0 hides the menu; being first, it is what index 0 selects.
     */
    CTE_SOFT_MENU_NAO_MOSTRAR            ( "Não mostrar",                        "Não mostrar"                ),
    CTE_SOFT_MENU_CIMA_ESQx              ( "Canto Cima Esquerda",                "Canto Cima Esquerda"        ),

    CTE_SOFT_MENU_CIMA_DIR               ( "Canto Cima Direita",                 "Canto Cima Direita"         ),
    CTE_SOFT_MENU_BAIXO_ESQ              ( "Canto Baixo Esquerda",               "Canto Baixo Esquerda"       ),

    CTE_SOFT_MENU_BAIXO_DIRx             ( "Canto Baixo Direita",                "Canto Baixo Direita"        ),

    /**
     * The labels place these two at the middle of the left and right edges.
     */
    CTE_SOFT_MENU_BAIXO_ESQ_MEIO         ( "Centro da borda esquerda",           "Centro da borda esquerda"   ),
    CTE_SOFT_MENU_BAIXO_DIR_MEIO         ( "Centro da borda direita",            "Centro da borda direita"    );

    // -------------------
    // Estrutura de Construcao
    // -------------------
    public static final String          CTE_NOME                    = "EnumSoftMenuPosicao" ;
    /**
     * Ordinal 1, the top left corner, not the hidden option, so an unknown index such as 7 or -1
     * still shows the menu.
     */
    public static final EnumSoftMenuPosicao CTE_VALOR_SEGURANCA = CTE_SOFT_MENU_CIMA_ESQx;

    private final String itemDescricao ;       // Aparece na tabela de Items
    private final String itemSummary ;         // Aparece embaixo do nome do Item

    EnumSoftMenuPosicao( final String itemDescricao, final String itemSummary)
    {
        this.itemDescricao = itemDescricao ;   // Aparece na tabela de Items
        this.itemSummary   = itemSummary ;     // Aparece embaixo do nome do Item
    }

    /**
     * Walks values() in order and breaks on the equal ordinal; otherwise resp keeps the corner
     * fallback.
     */
    public static EnumSoftMenuPosicao fromIdx( int idx )
    {
        EnumSoftMenuPosicao resp = CTE_VALOR_SEGURANCA ;
        for ( EnumSoftMenuPosicao item : EnumSoftMenuPosicao.values() )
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
        final String[] items = new String[ EnumSoftMenuPosicao.values().length ];

        for ( EnumSoftMenuPosicao item : EnumSoftMenuPosicao.values() )
            items[ item.ordinal() ] = item.getItemDescricao() ;

        return items ;
    }

    //
    // Acessores
    //
    public int getIdx() { return this.ordinal() ; }
    public String getItemDescricao() { return itemDescricao ;   }
    public String getItemSummary() { return itemSummary ;   }
}
