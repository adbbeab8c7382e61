/*
 * Lists the selectable display fonts, each with a description and a summary, and maps each option
 * to and from its position in declaration order. This lets stored settings hold a plain int.
 * getItems builds the description array in that same order, and fromInt turns any unknown int back
 * into the safe default.
 */
package br.com.talverel.libfonts;

public enum EnumFont    {


    /**
     * Reordering these constants changes the meaning of every int already stored.
     */
    opFontPadraoAndroid("Padrão Android"											, "Padrão Android"),
    opFontLed7Seg(		"Display Led 7 segmentos"									, "Tipo Display Led 7 segmentos"),
    opFontLedMatrix6x8(	"Display Led Matrix"										, "Tipo Display Led Matrix 6x8");



    private String	itemDescricao;
    private String 	itemSumario;

    EnumFont(String itemDescricao, String itemSumario)
    { this.itemDescricao    = itemDescricao;
      this.itemSumario      = itemSumario; }






    public 	static final EnumFont 	CTE_VALOR_SEGURANCA     = opFontPadraoAndroid;
    public	static final String  	CTE_NOME                = "EnumFont";








    // Descrições de todas as opções, indexadas pelo ordinal
    public static CharSequence[] 	getItems()
    { String         lista[]    = new String[EnumFont.values().length];

        for(EnumFont c: EnumFont.values())

            lista[c.ordinal()] = c.getItemDescricao();

        return(lista); }






    public int getIdx()		    { return(ordinal()); }
    public String getItemDescricao()    { return(itemDescricao); }
    public String getItemSummary()	    { return(itemSumario); }




    // ordinal desconhecido cai no valor de segurança
    public static EnumFont fromInt(int value)
    {	for(EnumFont opt: EnumFont.values())

            if(opt. ordinal() == value)
                return(opt);

        // For example, fromInt(3) or fromInt(-1) finds no match and returns opFontPadraoAndroid.
        return(CTE_VALOR_SEGURANCA); }

} // fim EnumFont
