/*
 * Distance step choices, each holding a display text, a step in meters matching that text (10, 20,
 * 50 or 100) returned by getiBiparACada, and a second value returned by getiDivisorKm. A selection
 * is stored by ordinal and restored with fromInt.
 */
package br.com.talverel.cteIniFile;

public enum  EnumPassoKm
{
      /**
       * The fourth value is 100 for the 10, 20 and 50 m steps and 1000 for the 100 m step.
       * getiDivisorKm returns it unchanged.
       */
      PassoKm_10m ( "A cada 10m" , "A cada 10m" ,  10,   100 ),
      PassoKm_20m ( "A cada 20m" , "A cada 20m" ,  20,   100 ),
      PassoKm_50m ( "A cada 50m" , "A cada 50m" ,  50,   100 ),
      PassoKm_100m( "A cada 100m", "A cada 100m", 100,  1000 ),


    ;

    public static final String CTE_NOME = "EnumPassoKm" ;
    public static final EnumPassoKm CTE_VALOR_SEGURANCA = PassoKm_50m;

    private String descricao;
    private String summary;
    /**
     * These two fields are package-visible and not final, so code in this package can read or
     * assign them without the getters.
     */
    int biparACada;
    int divisorKm;


     EnumPassoKm(String pvalue, String vlrSummary, int pbiparACada, int Qtdemetros )
    {
        descricao = pvalue;
        summary = vlrSummary;
        biparACada = pbiparACada;
        divisorKm = Qtdemetros;
    }


    /**
     * Indexes 0 to 3 select the steps in declaration order. Anything else returns PassoKm_50m; for
     * example, fromInt(7) yields a step of 50 and a divisor of 100.
     */
    public static EnumPassoKm fromInt(int i)
    {
        for (EnumPassoKm elemento : values() )
                if (elemento.ordinal() ==  i)
                    return elemento;

        return CTE_VALOR_SEGURANCA;
    }


    public static CharSequence[] getItems()
    {
        String[] Items = new String[values().length];

        for (EnumPassoKm elemento : values())
            Items[elemento.ordinal() ] = elemento.getItemDescricao();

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

    public int getiBiparACada()
    {
        return biparACada;
    }


    public int getiDivisorKm()
    {
        return divisorKm;
    }


}
