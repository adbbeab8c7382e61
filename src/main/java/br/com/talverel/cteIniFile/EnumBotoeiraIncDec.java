/*
 * Offers four increment/decrement step sizes (1, 10, 50 and 100), each with a label, a summary and
 * the step value. The ordinal serves as the stored index: fromInt reads it back, and getItems
 * lists the labels in ordinal order, so position i in the list is the constant fromInt(i) returns.
 */
package br.com.talverel.cteIniFile;

public enum EnumBotoeiraIncDec {

    BotIncDec_1m       ("1m em 1m"    , "1m em 1m"      , 1   ),
    BotIncDec_10m      ("10m em 10m"  , "10m em 10m"    , 10  ),
    BotIncDec_50mx     ("50m em 50m"  , "50m em 50m"    , 50  ),
    BotIncDec_100m     ("100m em 100m", "100m em 100m"  , 100 );


    public static final String CTE_NOME               = "EnumBotoeiraIncDec";
    public static final EnumBotoeiraIncDec
            CTE_VALOR_SEGURANCA = BotIncDec_10m;

    private final String descricao;
    private final String summary  ;
    private final int  passo      ;

    private EnumBotoeiraIncDec(String descricao, String summary, int passo)
    { this.descricao = descricao ;
      this.summary   = summary   ;
      this.passo     = passo;
    }

    public int      getIdx()              { return ordinal(); }
    public String   getItemDescricao()    { return this.descricao; }
    public String   getItemSummary()      { return this.summary  ; }
    public int      getiPassoIncDecDinamico(){return this.passo  ; }

    /**
     * Any index outside 0 to 3, negative values included, yields BotIncDec_10m. For example,
     * fromInt(3) gives a step of 100, while fromInt(7) gives a step of 10.
     */
    public static EnumBotoeiraIncDec fromInt(int rbtNavAccess){
        for (EnumBotoeiraIncDec opcao : EnumBotoeiraIncDec.values()) {
            if( opcao.ordinal() == rbtNavAccess )
                return opcao;
        }
        return CTE_VALOR_SEGURANCA;
    }

    public static CharSequence[] getItems(){
        String[] descricoes= new String[ EnumBotoeiraIncDec.values().length ];
        for (EnumBotoeiraIncDec opcao : EnumBotoeiraIncDec.values()) {
            descricoes[ opcao.ordinal() ]= opcao.getItemDescricao();
        }
        return descricoes;
    }



}
