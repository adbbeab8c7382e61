/*
 * Chooses where the background colour of a blinking mark comes from: a fixed colour, a colour set
 * for each mark, or a colour that varies with TNav. Each option carries a caption, a summary and a
 * seconds value. fromIdx and getIdx convert to and from ordinals with a fixed-colour fallback, and
 * getItems and getItemsSummary return ordinal-ordered text arrays.
 */
package br.com.talverel.cteIniFile;

public enum EnumMarcacaoPiscanteOrigemCorFundo{

    /**
     * All three constants pass -1 as the seconds value.
     */
    CTE_COMBO_BARRA_COR_FIXA    ( "Cor Fixa"
            ,"Cor Fixa",-1),
    CTE_COMBO_BARRA_CONFIG_MARCACAO(
            "Cor definida para cada Marcação",
            "Cor definida para cada Marcação",-1),
    CTE_COMBO_BARRA_COR_VARIA_COM_TNAV(
            "Cor varia com TNav",
            "Cor varia com TNav",-1)
    ;

    public static final String CTE_NOME = "EnumComboRegrTipoMarcacao";
    /**
     * The fixed-colour option is returned for any index without a matching ordinal.
     */
    public static final EnumMarcacaoPiscanteOrigemCorFundo CTE_VALOR_SEGURANCA = CTE_COMBO_BARRA_COR_FIXA;

    private final String        descricao;
    private final String        summary;
    /**
     * Set from the constructor's segundosLiga argument and read through getiTimeOutSec; every
     * constant declared here sets it to -1.
     */
    private final int           timeOutSec;

    /**
     * The parameters map in order: capt to descricao, itemmenu to summary, and segundosLiga to
     * timeOutSec.
     */
    EnumMarcacaoPiscanteOrigemCorFundo(
            String capt, String itemmenu,
            int segundosLiga){
        this.descricao = capt;
        this.summary   = itemmenu;
        this.timeOutSec= segundosLiga;
    }

    /**
     * Linear ordinal match; for example, 2 gives the TNav option, and 3 or -1 gives
     * CTE_COMBO_BARRA_COR_FIXA.
     */
    public static EnumMarcacaoPiscanteOrigemCorFundo fromIdx( int idx ) {
        for( EnumMarcacaoPiscanteOrigemCorFundo valor : EnumMarcacaoPiscanteOrigemCorFundo.values() ) {
            if ( valor.ordinal() == idx ) {
                return valor;   }   }
        return CTE_VALOR_SEGURANCA;
    }

    /**
     * Entry i is the caption of the constant with ordinal i, so a selected position maps back
     * through fromIdx(i).
     */
    public static CharSequence[] getItems() {
        String[] itens = new String[EnumMarcacaoPiscanteOrigemCorFundo.values().length];
        for( EnumMarcacaoPiscanteOrigemCorFundo valor : EnumMarcacaoPiscanteOrigemCorFundo.values() )
            itens[valor.ordinal()] = valor.getItemDescricao();
        return itens;
    }

    public static CharSequence[] getItemsSummary() {
        String[] itens = new String[EnumMarcacaoPiscanteOrigemCorFundo.values().length];
        for( EnumMarcacaoPiscanteOrigemCorFundo valor : EnumMarcacaoPiscanteOrigemCorFundo.values() )
            itens[valor.ordinal()] = valor.getItemSummary();
        return itens;
    }
    public int getIdx() {
        return this.ordinal();
    }
    public String getItemDescricao() {
        return this.descricao;
    }
    public String getItemSummary()
    {   return this.summary;     }
    /**
     * Returns -1 for every constant currently declared, so callers get no positive seconds value
     * from this enum.
     */
    public int getiTimeOutSec() { return this.timeOutSec; }

}
