/*
 * Lists the km log event kinds, each with a numeric id, a short code, a description and the
 * physical point category that LogKmSession uses to build legs. Dynamic increments and decrements
 * only apply a distance delta, while static adjustments, laps and similar marks are exact points.
 * The rest, such as the regressive-km and reset entries, destroy the current leg.
 */
package br.com.talverel.log;

public enum LogKmType
{
    /**
     * The ids are not contiguous: 13 is unused, so an id does not match ordinal().
     */
    CTE_KM_LOG_NONE(0, "NONE", "FUNCAO VAZIA", PhysicalPointType.CTE_PTO_FISICO_NONE),
    /**
     * Short codes repeat, for example INC for both 1 and 3, so a code does not identify a type.
     */
    CTE_KM_LOG_INCREMENTA_DINAMICO(1, "INC", "NCREMENTA_DINAMICO", PhysicalPointType.CTE_PTO_FISICO_APLICA_DELTA),
    CTE_KM_LOG_DECREMENTA_DINAMICO(2, "DEC", "DECREMENTA_DINAMICO", PhysicalPointType.CTE_PTO_FISICO_APLICA_DELTA),
    CTE_KM_LOG_INCREMENTA_ESTATICO(3, "INC", "INCREMENTA_ESTATICO", PhysicalPointType.CTE_PTO_FISICO_EXATO),
    CTE_KM_LOG_DECREMENTA_ESTATICO(4, "DEC", "DECREMENTA_ESTATICO", PhysicalPointType.CTE_PTO_FISICO_EXATO),
    CTE_KM_LOG_LAP_NORMAL(5, "LAP", "LAP", PhysicalPointType.CTE_PTO_FISICO_EXATO),
    CTE_KM_LOG_AUTO_LAPx(6, "AUTO_LAP", "AUTO_LAP", PhysicalPointType.CTE_PTO_FISICO_EXATO),
    CTE_KM_LOG_ONDE_ESTOU(7, "ONDE", "ONDE ESTOU", PhysicalPointType.CTE_PTO_FISICO_EXATO),
    CTE_KM_LOG_IR_REF(8, "IR REF", "IR REFERENCIA", PhysicalPointType.CTE_PTO_FISICO_EXATO),
    CTE_KM_LOG_KM_DISPARAR_TRECHOxx(9, "TRECHO", "DISPARAR TRECHO", PhysicalPointType.CTE_PTO_FISICO_EXATO),
    CTE_KM_LOG_KM_REGRESSIVO_INICIO(10, "KMREG_I", "KM REGRESSIVO INICIO", PhysicalPointType.CTE_PTO_FISICO_DESTRUIDOR_PERNA),
    CTE_KM_LOG_KM_REGRESSIVO_FIM(11, "KMREG_F", "KM REGRESSIVO FIM", PhysicalPointType.CTE_PTO_FISICO_DESTRUIDOR_PERNA),
    CTE_KM_LOG_LARGADA_MANUAL(12, "LARGMAN", "LARGADA MANUAL", PhysicalPointType.CTE_PTO_FISICO_EXATO),
    CTE_KM_LOG_ANDROID_ON(14, "AppON", "APP_ON", PhysicalPointType.CTE_PTO_FISICO_DESTRUIDOR_PERNA),
    CTE_KM_LOG_AFERE(15, "AFERE", "NOVA AFER - EXECUTOU AFERE", PhysicalPointType.CTE_PTO_FISICO_EXATO),
    CTE_KM_LOG_RESET(16, "RST", "RESET MAGIC W", PhysicalPointType.CTE_PTO_FISICO_DESTRUIDOR_PERNA),
    CTE_KM_LOG_AFER_CHANGED_MANUAL(17, "AFER MANUAL", "NOVA AFER - ALTERADO MANUALMENTE", PhysicalPointType.CTE_PTO_FISICO_DESTRUIDOR_PERNA),
    CTE_KM_LOG_AFER_CHANGED_WFINO(18, "WFINO", "NOVA AFER - EXECUTOU W FINO", PhysicalPointType.CTE_PTO_FISICO_DESTRUIDOR_PERNA),
    CTE_KM_LOG_AFER_CHANGED_AUTO_W_MANUAL(19, "MAGICO MANUAL", "NOVA AFER - ACEITOU MAGIC W MANUALMENTE", PhysicalPointType.CTE_PTO_FISICO_DESTRUIDOR_PERNA),
    CTE_KM_LOG_LAP_CONF_ZERAMENTO(20, "LAP CONF ZERO","LAP CONF ZERO", PhysicalPointType.CTE_PTO_FISICO_DESTRUIDOR_PERNA),
    CTE_KM_LOG_ZERAR_KM(21, "ZERA","ZERAR HODOM", PhysicalPointType.CTE_PTO_FISICO_EXATO),
    CTE_KM_LOG_ESTOU_AQUI_ORG(22, "ESTOU AQUI ORG","ESTOU AQUI ORG", PhysicalPointType.CTE_PTO_FISICO_EXATO);


    /**
     * Only code, id and physical point have getters; description has none.
     */
    private final String     description;
    private final String     code;
    private final PhysicalPointType physicalPoint;
    private final int id;

    /**
     * fromId returns this for any id that no constant carries.
     */
    public static final LogKmType defaultType = CTE_KM_LOG_NONE;

    LogKmType(int id, String code, String description, PhysicalPointType physicalPoint)
    {
        this.description = description;
        this.code = code;
        this.physicalPoint = physicalPoint;
        this.id = id;
    }

    /**
     * Linear search over all constants. For example, fromId(13) or fromId(-1) yields
     * CTE_KM_LOG_NONE, which is also what fromId(0) returns.
     */
    public static LogKmType fromId(int id) {
        for (LogKmType t : values()) {
            if (t.getId() == id) return t;
        }
        return defaultType;
    }

    public int getId() {
        return id;
    }
    public String getCode() {
        return code;
    }
    public PhysicalPointType getPhysicalPoint() {
        return physicalPoint;
    }
}
