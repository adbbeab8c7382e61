/*
 * Lists the choices for the warning at the final countdown, from no warning to voice and beep
 * combinations, each with a label and a summary. fromIdx maps an index to the constant with that
 * ordinal, or else to CTE_VALOR_SEGURANCA. getItems and getItemsSummary build parallel label and
 * summary arrays in ordinal order. Because all three rely on the ordinal, reordering the constants
 * changes which choice an earlier index selects.
 */
package br.com.talverel.cteIniFile;

///////////////////////////////
///      regressivo final do Treino
///////////////////////////////
public enum EnumRegFimTrcTipoAviso
{
    opRegFimTrc_NaoAvisar      ( "Não Avisar", "Não Avisar"        ),
    opRegFimTrc_Voz            ( "Avisar com voz", "Avisar com voz" ),
    opRegFimTrc_Beep_e_Voz     ( "Avisar com Bipe","Avisar com Bipe" ),
    opRegFimTrc_BeepDuplo      ( "Avisar com Bipe + Voz", "Avisar com Bipe + Voz" );

    public static final String          CTE_NOME              = "EnumRegFimTrcTipoAviso" ;
    /**
     * Ordinal 2; fromIdx returns it for any index outside 0 to 3, such as fromIdx(4) or
     * fromIdx(-1).
     */
    public static final EnumRegFimTrcTipoAviso CTE_VALOR_SEGURANCA = opRegFimTrc_Beep_e_Voz ;

    // -------------------
    // Estrutura de Construcao
    // -------------------
    private String itemDescricao ;       // Aparece na tabela de Items
    private String itemSummary   ;       // Aparece embaixo do nome do Item

    EnumRegFimTrcTipoAviso( final String itemDescricao ,
                            final String itemSummary )
    {
        this.itemDescricao = itemDescricao ;   // Aparece na tabela de Items
        this.itemSummary   = itemSummary ;   // Aparece embaixo do nome do Item

    }

    public static EnumRegFimTrcTipoAviso fromIdx( int idx )
    {
        EnumRegFimTrcTipoAviso resp = CTE_VALOR_SEGURANCA ;
        for ( EnumRegFimTrcTipoAviso item : EnumRegFimTrcTipoAviso.values() )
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
        final String[] items = new String[ EnumRegFimTrcTipoAviso.values().length ];

        for ( EnumRegFimTrcTipoAviso item : EnumRegFimTrcTipoAviso.values() )
            items[ item.ordinal() ] = item.getItemDescricao() ;

        return items ;
    }

    /**
     * Uses the same ordinal layout as getItems, so entry i of both arrays describes the same
     * constant; here each summary equals its label.
     */
    public static CharSequence[] getItemsSummary()
    {
        final String[] items = new String[ EnumRegFimTrcTipoAviso.values().length ];

        for ( EnumRegFimTrcTipoAviso item : EnumRegFimTrcTipoAviso.values() )
            items[ item.ordinal() ] = item.getItemSummary() ;

        return items ;
    }

    public int getIdx() { return this.ordinal() ; }
    public String getItemDescricao() { return itemDescricao ; }
    public String getItemSummary  () { return itemSummary ; }
}
