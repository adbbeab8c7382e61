/*
 * Errors found while checking a road book, each with a long and a short text. getShortText
 * supplies the text that RoadbookStatus.getDescription prints.
 */
package br.com.talverel.roadbook;

public enum RoadbookError 
{
    CTE_RBERRO_NONE_OK("Tudo OK", "Tudo OK"),
    CTE_RBERRO_BAIXOUKM("Hod\u00f4metro baixou sem zeramento", "Hodom Diminuiu");

    private final String description;
    private final String shortText;

    private RoadbookError( String pDescription, String pShortText )
    {
        description = pDescription;
        shortText   = pShortText;
    }

    public String getShortText()
    {
        return shortText;
    }
}
