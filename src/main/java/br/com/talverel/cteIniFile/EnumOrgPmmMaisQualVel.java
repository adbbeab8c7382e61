/*
 * A two-choice setting for how an average is qualified. Each constant carries a list label and a
 * summary text, and a stored index maps back to its constant through the ordinal.
 */
package br.com.talverel.cteIniFile;

public enum  EnumOrgPmmMaisQualVel
{
    CTE_ORG_PMM_QUAL_MEDIA_A_DEFINIR("Média a Definir", "Média a Definir"),
    CTE_ORG_PMM_QUAL_MEDIA_MEDIDA("Média medida", "Média medida"),
    ;

    public static final String CTE_NOME = "EnumOrgPmmMaisQualVel";
    public static final EnumOrgPmmMaisQualVel CTE_VALOR_SEGURANCA = CTE_ORG_PMM_QUAL_MEDIA_A_DEFINIR;

    private final String descricao;
    private final String summary;


    EnumOrgPmmMaisQualVel(String pNomeItem, String pOpSummary)
    {
         descricao = pNomeItem;
         summary = pOpSummary;
    }


     /**
      * Only 0 and 1 match. Any other value, for example fromIdx(5) or fromIdx(-1), falls back to
      * CTE_ORG_PMM_QUAL_MEDIA_A_DEFINIR.
      */
     public static EnumOrgPmmMaisQualVel fromIdx(int idx)
    {
        for (EnumOrgPmmMaisQualVel unaQualidade: values())
            if (unaQualidade.ordinal() ==  idx )
                return unaQualidade;

        return CTE_VALOR_SEGURANCA;
    }


    /**
     * Each label sits at its constant's ordinal, so a chooser position can be passed straight to
     * fromIdx. Both constants pass the same text for label and summary, so this list and
     * getItemsSummary hold equal entries.
     */
    public static CharSequence[] getItems()
    {
        String Items[] = new String[ values().length ];

        for ( EnumOrgPmmMaisQualVel unaQualidade : values() )
        {
            Items[ unaQualidade.ordinal() ]  = unaQualidade.getItemDescricao();
        }

        return Items;
    }


    public static CharSequence[] getItemsSummary()
    {
        String Items[] = new String[ values().length ];

        for ( EnumOrgPmmMaisQualVel unaQualidade : values() )
            Items[ unaQualidade.ordinal() ] = unaQualidade.getItemSummary();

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
        return summary;
    }

}
