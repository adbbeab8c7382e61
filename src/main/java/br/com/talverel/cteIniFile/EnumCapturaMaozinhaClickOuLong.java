/*
 * Lists three modes, off, simple click and press-and-hold, each with a label and a summary, and
 * uses the ordinal as the stored index. fromIdx reads that index back, falling back to the off
 * mode. getItems and getItemsSummary return parallel arrays in ordinal order, so slot i of either
 * array describes the constant fromIdx(i) returns.
 */
package br.com.talverel.cteIniFile;

public enum EnumCapturaMaozinhaClickOuLong {

    CTE_SEM_FUNCAO                 ("Sem fun\u00e7\u00e3o (desligado)"  , "Sem fun\u00e7\u00e3o (desligado)"  ),
    CTE_NO_CLICK_DIRETO            ("Click simples"                 , "Click Simples" ),
    CTE_NO_LONG                    ("Aperta e Segura"               , "Aperta e Segura");

    public static final String CTE_NOME               = "EnumClickOuLong";
    public static final EnumCapturaMaozinhaClickOuLong CTE_VALOR_SEGURANCA
            = CTE_SEM_FUNCAO;

    private final String descricao;
    private final String summary;

    private EnumCapturaMaozinhaClickOuLong(String descricao, String summary)
    { this.descricao = descricao;
      this.summary   = summary;
    }

    public int      getIdx()           { return ordinal(); }
    public String   getItemDescricao() { return this.descricao; }
    public String   getItemSummary()   { return this.summary  ; }
    /**
     * False only for CTE_SEM_FUNCAO; either of the other two modes returns true.
     */
    public boolean  isShowBotao()      { return this.equals(CTE_SEM_FUNCAO) == false; }

    /**
     * Only 0, 1 or 2 match a constant. Any other value, such as 5 or -1, returns CTE_SEM_FUNCAO,
     * so isShowBotao then reports false.
     */
    public static EnumCapturaMaozinhaClickOuLong fromIdx(int rbtNavAccess){
        for (EnumCapturaMaozinhaClickOuLong opcao : EnumCapturaMaozinhaClickOuLong.values()) {
            if( opcao.ordinal() == rbtNavAccess )
                return opcao;
        }
        return CTE_VALOR_SEGURANCA;
    }

    public static CharSequence[] getItems(){
        String[] descricoes= new String[ EnumCapturaMaozinhaClickOuLong.values().length ];
        for (EnumCapturaMaozinhaClickOuLong opcao : EnumCapturaMaozinhaClickOuLong.values()) {
            descricoes[ opcao.ordinal() ]= opcao.getItemDescricao();
        }
        return descricoes;
    }
    public static CharSequence[] getItemsSummary(){
        // Built in the same ordinal order as getItems, so summary i belongs to label i.
        String[] descricoes= new String[ EnumCapturaMaozinhaClickOuLong.values().length ];
        for (EnumCapturaMaozinhaClickOuLong opcao : EnumCapturaMaozinhaClickOuLong.values()) {
            descricoes[ opcao.ordinal() ]= opcao.getItemSummary();
        }
        return descricoes;
    }
}
