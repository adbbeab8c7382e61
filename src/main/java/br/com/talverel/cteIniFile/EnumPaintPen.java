/*
 * Paint pen choices, each with a description and a summary. A choice is stored by ordinal and
 * restored with fromInt, and getItems returns the descriptions indexed by ordinal.
 */
package br.com.talverel.cteIniFile;

public enum  EnumPaintPen
{
     PAINT_PEN_INDEFINIDO("", ""),
     PAINT_PEN_MARCADORx("", ""),
     PAINT_PEN_CANETA_MEDIAx("", ""),
     PAINT_PEN_CANETA_FINAx("", ""),
    ;

     public static final String CTE_NOME = "EnumPaintPen" ;
     /**
      * The fallback is PAINT_PEN_CANETA_MEDIAx, ordinal 2, not the first constant
      * PAINT_PEN_INDEFINIDO.
      */
     public static final EnumPaintPen CTE_VALOR_SEGURANCA = PAINT_PEN_CANETA_MEDIAx;

    private String descricao;
    private String summary;


    EnumPaintPen( String vlrDescricao, String Summary )
    {
        descricao = vlrDescricao;
        summary = Summary;
    }


     /**
      * Valid indexes are 0 through 3. For example, fromInt(1) gives PAINT_PEN_MARCADORx and
      * fromInt(4) falls back to PAINT_PEN_CANETA_MEDIAx.
      */
     public static EnumPaintPen fromInt(int idx )
     {
         for (EnumPaintPen elemento : values() )
             if (elemento.ordinal() == idx)
                return elemento;

         return CTE_VALOR_SEGURANCA;
     }


    public static CharSequence[] getItems()
    {
        String[] Items = new String[values().length];

        for (EnumPaintPen unTipo : values())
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
