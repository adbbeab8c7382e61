/*
 * A clock source setting with two choices, each with a description and a summary. The choice is
 * stored by ordinal and restored with fromInt.
 */
package br.com.talverel.cteIniFile;

public enum  EnumOrigemRelogio
{
    CTE_CLK_ORIGEM_INTERNO_DROID( "Relógio Interno do Droid", "Relógio Interno do Droid"),
    CTE_CLK_ORIGEM_SENSOR_BLUE_HPCx( "Relógio do Blue Box HPC (alta precisão)", "Relógio do Blue Box HPC (alta precisão)"),

    ;

    public static final EnumOrigemRelogio CTE_VALOR_SEGURANCA = CTE_CLK_ORIGEM_INTERNO_DROID ;
    public static final String CTE_NOME = "EnumOrigemRelogio";

    private String descricao;
    private String summary;


    EnumOrigemRelogio( String vlrDescricao, String Summary )
    {
        descricao = vlrDescricao;
        summary  = Summary;
    }


     /**
      * Ordinal lookup: 0 gives the internal clock and 1 the sensor box clock. Any other value
      * falls back to CTE_CLK_ORIGEM_INTERNO_DROID.
      */
     public static EnumOrigemRelogio fromInt(int idx )
     {
         for (EnumOrigemRelogio elemento : values() )
             if (elemento.ordinal() == idx)
                return elemento;

         return CTE_VALOR_SEGURANCA;
     }


    /**
     * Builds only the description list, indexed by ordinal so a chooser position maps directly to
     * fromInt. The summary is read per constant through getItemSummary.
     */
    public static CharSequence[] getItems()
    {
        String[] Items = new String[values().length];

        for (EnumOrigemRelogio unTipo : values())
            Items[unTipo.ordinal() ] = unTipo.getItemDescricao();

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

}
