/*
 * Visual styles, each combining three flags: a border on the tulipa, an [ Estou AQUI ] button, and
 * a painted full background. A style round-trips through its ordinal with fromIdx, and getItems
 * and getItemsSummary return texts indexed by ordinal.
 */
package br.com.talverel.cteIniFile;

public enum  EnumPonteiroTipoVisual
{

    /**
     * The flag order in each constant is border, button, background. No constant sets both border
     * and background, so the background styles appear either alone or with the button.
     */
    CTE_ESTOU_AQUI_VISUAL_SOH_BORDA("Somente borda na tulipa","Somente borda na tulipa", true, false, false),
    CTE_ESTOU_AQUI_VISUAL_SOH_BOTAO_ESTOU_AQUI("Somente botão [ Estou AQUI ]","Somente botão [ Estou AQUI ]", false, true, false),

    CTE_ESTOU_AQUI_VISUAL_BORDA_MAIS_BOTAO_ESTOU_AQUI("Borda na tulipa mais Botão","Borda na tulipa mais Botão", true, true, false),

    CTE_ESTOU_AQUI_VISUAL_SOH_FUNDO_INTEIRO("Somente Fundo Ref inteira","Somente Fundo Ref inteira", false, false, true),
    CTE_ESTOU_AQUI_VISUAL_FUNDO_INTEIRO_MAIS_BOTAO_ESTOU_AQUI("Fundo Ref inteira mais Botão","Fundo ref inteira mais Botão", false, true, true )

    ;


      public static final String CTE_NOME = "EnumPonteiroTipoVisual" ;

     public static final EnumPonteiroTipoVisual CTE_VALOR_SEGURANCA = CTE_ESTOU_AQUI_VISUAL_SOH_BORDA ;

    private final String descricao;
    private final String summary;
    private final boolean  temBorda;
    private final boolean temBotaoEstouAqui;
    private final boolean  temFundoPintado;


    /**
     * Flags map by position: the third argument goes to temBorda, the fourth to temBotaoEstouAqui
     * and the fifth to temFundoPintado.
     */
    EnumPonteiroTipoVisual( String vlrValue, String vlrSummary, boolean  pTemBorda, boolean pTemBotaoEstouAqui, boolean pTemFundo )
    {
        descricao = vlrValue;
        summary = vlrSummary;
        temBorda = pTemBorda;
        temBotaoEstouAqui = pTemBotaoEstouAqui;
        temFundoPintado = pTemFundo;
    }


    /**
     * Indexes 0 to 4 follow declaration order. Anything else returns the border-only style; for
     * example, fromIdx(-1) reports temBorda true and the other two flags false.
     */
    public static EnumPonteiroTipoVisual fromIdx(int idx )
    {
        for (EnumPonteiroTipoVisual elemento : values() )
            if (elemento.ordinal() == idx)
                return elemento;

        return CTE_VALOR_SEGURANCA;
    }


    public static CharSequence[] getItems()
    {
        String[] Items = new String[values().length];

        for (EnumPonteiroTipoVisual unTipo : values())
            Items[unTipo.ordinal() ] = unTipo.getItemDescricao();

        return Items;
    }


    public static CharSequence[] getItemsSummary()
    {
        String[] Items = new String[values().length];

        for (EnumPonteiroTipoVisual unTipo : values())
            Items[unTipo.ordinal() ] = unTipo.getItemSummary();

        return Items;
    }


    // --------------------------------------------------------------------------------
    // ------------------------------------ Geters/Seters
    // --------------------------------------------------------------------------------

    public int getIdx()
    {
        return  ordinal();
    }


    public String getItemDescricao()
    {
        return descricao;
    }


    public String getItemSummary()
    {
        return  summary;
    }


    /**
     * Reports the temBorda flag.
     */
    public boolean isbTemBorcaCor()
    {
        return temBorda;
    }


    public boolean isbTemBotaoEstouAqui()
    {
        return temBotaoEstouAqui;
    }


    public boolean isbTemFundoPintado()
    {
        return temFundoPintado;
    }

}
