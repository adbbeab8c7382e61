/*
 * Lists the odometer reading sources, tying each to a numeric tag, display texts, a KmValueSource
 * and an AferType. Lookup uses the explicit tag (1, 2, 3), not the ordinal. getItems and getTags
 * therefore return parallel arrays: a chooser shows getItems()[i] and the value to keep is
 * getTags()[i]. fromTag turns a stored tag back into a constant and falls back to
 * opHodom_FROM_SENSOR_BLUE.
 */
package br.com.talverel.cteIniFile;

import br.com.talverel.appTotemBase.calibration.AferType;
import br.com.talverel.roadbook.model.KmValueSource;

// ---------------------------------------------------------
// ---------------------------------------------------------
// ------------Origem de Leitura do ODOMETRO
// ---------------------------------------------------------
// ---------------------------------------------------------


public enum EnumOrigemHodom
{
    opHodom_FROM_SENSOR_BLUE(1, "BOX", "Sensor Blue / Blue Box", "HODOMETRO SENSOR BLUE", "VEL SENSOR", KmValueSource.CTE_KM_VALUE_FROM_ABSOLUTO, AferType.CTE_AFER_W_SENSORBLUE) ,

    /**
     * GPS and the simulator share the same KmValueSource and AferType and differ only in tag and
     * texts. The sensor entry uses CTE_KM_VALUE_FROM_ABSOLUTO and its own AferType.
     */
    opHodom_FROM_ANTENA_GPS(2, "GPS", "GPS","HODOMETRO GPS","VEL GPS", KmValueSource.CTE_KM_VALUE_FROM_DELTA_INCREMENTO,AferType.CTE_AFER_CAL_GPS ) ,
    opHodom_FROM_SIMULADOR (3, "SIMU","Simulador","HODOMETRO SIMULADOR","VEL SIMULADOR", KmValueSource.CTE_KM_VALUE_FROM_DELTA_INCREMENTO,AferType.CTE_AFER_CAL_GPS ) ,

    ;

    public static final String CTE_NOME = "EnumOrigemHodom";
    public static final EnumOrigemHodom CTE_VALOR_SEGURANCA = opHodom_FROM_SENSOR_BLUE;

    private final String descricao;
    private final String legenda;
    private final String legendaVel;
    private final KmValueSource opTipoKmUpdate;
    private final AferType opTipoAfericao;

    private final int tag;
    private final String miniLegenda;


    /**
     * Arguments arrive in the order tag, mini label, description, odometer label, speed label,
     * KmValueSource, AferType. When adding a constant, match the arguments by position rather than
     * by parameter name.
     */
    private EnumOrigemHodom(int elementTag, String elementMiniLe, String elementOrigem,  String numinaLegenda, String miniLegendaVel, KmValueSource   pOpTipo, AferType pAferType  )
    {
        descricao = elementOrigem;
        legenda = numinaLegenda;
        legendaVel = miniLegendaVel;
        opTipoKmUpdate = pOpTipo;
        opTipoAfericao = pAferType;
        tag = elementTag;
        miniLegenda = elementMiniLe;
    }


    /**
     * Example: fromTag(2) returns opHodom_FROM_ANTENA_GPS. fromTag(0) and fromTag(4) match nothing
     * and return the sensor entry.
     */
    public static EnumOrigemHodom fromTag(int tagRequerida )
    {
        for ( EnumOrigemHodom unCodigo : values() )
            if ( unCodigo.getiTag() ==  tagRequerida)
                    return unCodigo;

        return CTE_VALOR_SEGURANCA;
    }


    public static CharSequence[] getItems()
    {
        String Items[] = new String[ values().length ];

        for ( EnumOrigemHodom unTipo : values() )
            Items [ unTipo.ordinal() ]  = unTipo.getItemDescricao();

        return Items;
    }


    /**
     * Each tag is written at its constant's ordinal, matching the layout of getItems. For example,
     * position 1 holds tag 2, the GPS entry.
     */
    public static int[] getTags()
    {
        int tags[] = new int[ values().length ];

        for ( EnumOrigemHodom unTipo : values() )
            tags [ unTipo.ordinal() ]  = unTipo.getiTag();

        return tags;
    }


    // ---------------------------------------------------------------
    // ---------------------------------------------------------------
    // ---------------------------------------------------------------

    public String getItemDescricao()
    {
        return descricao;
    }


    public String getMiniLegenda()
    {
        return miniLegenda;
    }


    public AferType getOpTipoAfericao()
    {
        return opTipoAfericao;
    }


    public KmValueSource getOpTipoKmUpdate()
    {
        return opTipoKmUpdate;
    }


    public String getStrLegenda()
    {
        return legenda;
    }


    public String getStrLegendaVel()
    {
        return legendaVel;
    }


    /**
     * Returns the same field as getItemDescricao.
     */
    public String getStrOrigemDescricao()
    {
        return descricao;
    }


    public int getiTag()
    {
        return tag;
    }

}
