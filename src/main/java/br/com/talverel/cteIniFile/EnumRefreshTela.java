/*
 * Lists the selectable screen refresh rates. Each rate carries a label, a summary, a rate in Hz
 * and two delay values. fromInt and getItems are both keyed on the ordinal, so position i in the
 * label list maps back through fromInt(i) to the same constant. An index outside the list falls
 * back to CTE_VALOR_SEGURANCA.
 */
package br.com.talverel.cteIniFile;

///////////////////////////////
///  Enumeradores de Estados
///////////////////////////////
public enum EnumRefreshTela
{
    /**
     * In every row the ms delay is 1000 divided by the Hz value. The last number is the ms delay
     * divided by ten with the remainder dropped, so 125 ms gives 12.
     */
    Refresh_1Hz  ( "1x (1Hz / 1000ms)",   "1x (1Hz / 1000ms)",               1,   1000, 100 ),
    Refresh_2Hz  ( "2x (2Hz / 500ms)",    "2x (2Hz / 500ms)",                2,    500,  50 ),
    Refresh_4Hz  ( "4x (4Hz / 250ms)",    "4x (4Hz / 250ms)",                4,    250,  25 ),
    Refresh_8Hz  ( "8x (8Hz / 125ms)",    "8x (8Hz / 125ms)",                8,    125,  12 ),
    Refresh_10Hz ( "10x (10Hz / 100ms)",  "10x (10Hz / 100ms)",             10,    100,  10 ),
    Refresh_20Hz ( "20x (20Hz / 50ms)",   "20x (20Hz / 50ms)",              20,     50,   5 );

    // -------------------
    // Estrutura de Construcao
    // -------------------
    public static final String         CTE_NOME            = "EnumRefreshTela" ;
    /**
     * Returned by fromInt whenever no ordinal matches; for example, fromInt(6) or fromInt(-1)
     * yields Refresh_4Hz.
     */
    public static final EnumRefreshTela CTE_VALOR_SEGURANCA = Refresh_4Hz ;

    private String itemDescricao ;       // Aparece na tabela de Items
    private String itemSummary   ;       // Aparece embaixo do nome do Item
    private int iHz ;
    private int iDelayMs ;
    private int iDelayCent ;

    EnumRefreshTela(final String itemDescricao ,
                    final String itemSummary,
                    final int iHz, final int iDelayMs, final int iDelayCent )
    {
        this.itemDescricao  = itemDescricao ;   // Aparece na tabela de Items
        this.itemSummary    = itemSummary   ;   // Aparece embaixo do nome do Item
        this.iHz            = iHz ;
        this.iDelayMs       = iDelayMs ;
        this.iDelayCent     = iDelayCent ;
    }

    /**
     * Scans values() in declaration order and stops at the first equal ordinal; if nothing
     * matches, resp keeps the fallback.
     */
    public static EnumRefreshTela fromInt( int idx )
    {
        EnumRefreshTela resp = CTE_VALOR_SEGURANCA ;
        for ( EnumRefreshTela item : EnumRefreshTela.values() )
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
        // Builds a new array on each call, sized to the constant count and filled by ordinal, so
        // entry i is the label of the constant with index i.
        final String[] items = new String[ EnumRefreshTela.values().length ];

        for ( EnumRefreshTela item : EnumRefreshTela.values() )
            items[ item.ordinal() ] = item.getItemDescricao() ;

        return items ;
    }

    //
    // Acessores
    //
    public int getIdx() { return this.ordinal() ; }
    public String getItemDescricao() { return itemDescricao ;   }
    public String getItemSummary  () { return itemSummary ;     }

    //
    // Estrutura de dados
    //
    public int getiDelayCent() { return iDelayCent; }
    public int getiDelayMs() { return iDelayMs; }
    public int getiHz() { return iHz; }
    /**
     * An enum constant exists once per run, so these setters change the value for every holder of
     * that constant. iDelayCent has no setter and keeps its constructor value.
     */
    public void setiDelayMs( final int iDelayMs ) { this.iDelayMs = iDelayMs; }
    public void setiHz( final int iHz ) { this.iHz = iHz; }
}
