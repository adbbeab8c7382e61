/*
 * Paint color choices, each with a description and a summary set at construction. getItems returns
 * the descriptions indexed by ordinal, and fromInt restores a stored index.
 */
package br.com.talverel.cteIniFile;

public enum  EnumPaintCor
{
     PAINT_COR_INDEFINIDO("", ""),
     PAINT_COR_AMARELO("", ""),
     PAINT_COR_VERDE("", ""),
    PAINT_COR_AZUL("", ""),
    PAINT_COR_VERMELHO("", ""),
    PAINT_COR_BRANCO("", ""),
    PAINT_COR_PRETO("", ""),
    ;

     public static final String CTE_NOME = "EnumPaintCor" ;
     /**
      * The fallback for unknown indexes is PAINT_COR_VERDE, ordinal 2, not the first constant
      * PAINT_COR_INDEFINIDO.
      */
     public static final EnumPaintCor CTE_VALOR_SEGURANCA = PAINT_COR_VERDE;

    private String descricao;
    private String summary;


    EnumPaintCor( String vlrDescricao, String Summary )
    {
        descricao = vlrDescricao;
        summary = Summary;
    }


     /**
      * Valid indexes are 0 through 6. fromInt(2) and fromInt(9) both return PAINT_COR_VERDE, the
      * second because 9 matches no ordinal.
      */
     public static EnumPaintCor fromInt(int idx )
     {
         for (EnumPaintCor elemento : values() )
             if (elemento.ordinal() == idx)
                return elemento;

         return CTE_VALOR_SEGURANCA;
     }


    public static CharSequence[] getItems()
    {
        String[] Items = new String[values().length];

        // Position i of the returned array is the description of the constant that fromInt(i)
        // returns.
        for (EnumPaintCor unTipo : values())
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
