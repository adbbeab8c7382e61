/*
 * Step choices for incrementing or decrementing the clock. Each carries texts and a step size in
 * hundredths of a second, read through getiCentPasso. A selection is stored by ordinal and
 * restored with fromIdx.
 */
package br.com.talverel.cteIniFile;

public enum EnumPassoIncDecRelogio
{
    CTE_CLOCK_PASSO_1_CENT("1 centésimo de segundo (0.01seg = 10mS)", "1 centésimo de segundo (0.01seg = 10mS)",     1),
    CTE_CLOCK_PASSO_5_CENT("5 centésimos de segundo (0.05seg = 50mS)", "5 centésimos de segundo (0.05seg = 50mS)",  5),

    ;

    public static final String CTE_NOME = "EnumPassoIncDecRelogio";
    public static final EnumPassoIncDecRelogio CTE_VALOR_SEGURANCA = CTE_CLOCK_PASSO_5_CENT;


    private final String descricao;
    private final String summary;
    private final int centPasso;


    /**
     * The third argument is stored as the step. For example, CTE_CLOCK_PASSO_5_CENT gives
     * getiCentPasso() == 5, matching its text of 50 ms.
     */
    EnumPassoIncDecRelogio(String descSimples, String summary, int qtdeLeituras)
    {
        descricao = descSimples;
        this.summary = summary;
        centPasso = qtdeLeituras;
    }


    /**
     * An unknown index such as fromIdx(3) returns CTE_CLOCK_PASSO_5_CENT, so an unmatched setting
     * steps by 5 hundredths rather than 1.
     */
    public static EnumPassoIncDecRelogio fromIdx(int idx)
    {
        for (EnumPassoIncDecRelogio umElemento: values())
            if (umElemento.ordinal() == idx)
               return umElemento;

        return CTE_VALOR_SEGURANCA;
    }


    public static CharSequence[] getItems()
    {
        String[] Items = new String[values().length];

        for ( EnumPassoIncDecRelogio unElemento : values() )
            Items [ unElemento.ordinal() ]  = unElemento.getItemDescricao();

        return Items;
    }


    /**
     * Parallels getItems by ordinal. Both constants pass identical description and summary texts.
     */
    public static CharSequence[] getItemsSummary()
    {
        String[] Items = new String[values().length];

        for ( EnumPassoIncDecRelogio unElemento : values() )
            Items [ unElemento.ordinal() ]  = unElemento.getItemSummary();

        return Items;
    }

    // Geters /Seters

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


    public int getiCentPasso()
    {
        return centPasso;
    }
}
