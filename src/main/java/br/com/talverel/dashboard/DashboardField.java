/*
 * Enumerates the dashboard fields the app can place, each with a layout position, a display label,
 * a numeric code and a flag for organizer-level fields. The code identifies a constant: fromCode
 * maps it back, and FieldLayoutJson builds its JSON keys from it. fromOrdinal and getIndex rely on
 * declaration order instead, with fromOrdinal falling back to defaultField when no constant has
 * the ordinal. All four per-constant values are final, so nothing changes after class
 * initialization.
 */
package br.com.talverel.dashboard;

public enum DashboardField {

    /**
     * Arguments follow the constructor order: position first, then label, code and org. The code
     * is the value FieldLayoutJson puts into keys, so this constant's rectangle is stored under
     * Tag_3.
     */
    CTE_CAMPO_ROADBOOKx                     (110 ,"Road Book Digital"  ,3                   ,false),
    CTE_CAMPO_TULIPA_GRANDEx                (120 ,"Tulipa Isolada"     ,21                  ,false),
    /**
     * This constant (code 1) is also defaultField, which fromOrdinal returns for an ordinal that
     * matches no constant.
     */
    CTE_CAMPO_HODOMETRO                     (70  ,"Hodômetro Principal",1                   ,false),
    CTE_CAMPO_HODOMETRO_ACUMULADO           (75  ,"Hodômetro Acumulado",32                  ,false),
    CTE_CAMPO_TNAV                          (90  ,"TNav (atrasado/adiantado)",2             ,false),
    CTE_CAMPO_TNAV_GRAFICOx                 (100 ,"TNav Barra Gráfica" ,10                  ,false),
    CTE_CAMPO_VEL_INST                      (80  ,"Vel. Instantânea"   ,4                   ,false),
    CTE_CAMPO_VELOS_IMAGENS                 (130 ,"Velocidades Imagens",19                  ,false),
    CTE_CAMPO_MEDIA_TRC_ATUAL               (140 ,"Média Trecho Atual" ,5                   ,false),
    CTE_CAMPO_MEDIA_TRC_PROXIMOx            (150 ,"Média Próximo Trecho" ,6                 ,false),
    CTE_CAMPO_KM_REGR_PROX_TRC              (160 ,"Km Regr. Prox. Trecho",7                 ,false),
    CTE_CAMPO_KM_REGR_PROX_REF              (170 ,"Km Regr. Prox. Referência",8             ,false),
    CTE_CAMPO_COMBO_KM_REGR_PROX_REF_MARCACAOx(175 ,"Combo (Km Regr+Marcação+Barra)",47     ,false),
    CTE_CAMPO_KM_REGR_PROX_REF_BARRA        (1600,"Km Regr. Prox. Ref. - Barra Gráfica",43  ,false),
    CTE_CAMPO_KM_FINAL_DO_TRC               (180 ,"Km Final do Trecho" ,23                  ,false),
    CTE_CAMPO_KM_COMPARADO_VEICULOx         (190 ,"Km Comparado - Veiculo",26               ,false),
    CTE_CAMPO_KM_COMPARADO_IDEAL            (195 ,"Km Comparado - Ideal",35                 ,false),

    CTE_CAMPO_HODOMETRO_DA_REF_DA_VEZ       (1500,"Km da Referência da Vez",42              ,false),
    CTE_CAMPO_K_NAV                         (198 ,"KNav (Adian/Atras em metros)",36         ,false),
    CTE_CAMPO_CRONOMETRO                    (200 ,"Cronômetro"         ,14                  ,false),
    CTE_CAMPO_RELOGIO                       (210 ,"Relógio (Hora do Dia)",15                ,false),
    CTE_CAMPO_TMP_REGR_FINAL_TRCx           (230 ,"Tmp Regressivo Prox. Trecho"  ,25        ,false),
    CTE_CAMPO_TMP_REGR_PROX_REF             (235 ,"Tmp Regressivo Prox. Ref." ,44           ,false),

    CTE_CAMPO_TIPO_NUMTRECHO                (220 ,"Tipo e Número Trecho",16                 ,false),
    CTE_CAMPO_ICON_DIRECAOx                 (250 ,"Marcaçao Piscante" ,45                   ,false),

    CTE_CAMPO_GRUPO_DASH_A                  (270 ,"Grupo Visual - A",29                     ,false),
    CTE_CAMPO_GRUPO_DASH_B                  (280 ,"Grupo Visual - B",30                     ,false),
    CTE_CAMPO_GRUPO_DASH_C                  (290 ,"Grupo Visual - C",31                     ,false),

    /**
     * Position 230 repeats the one given to CTE_CAMPO_TMP_REGR_FINAL_TRCx, and 250, 1500 and 52000
     * also appear twice, so position does not identify a constant; the codes, by contrast, are all
     * distinct.
     */
    CTE_CAMPO_GPS_SINAL                     (230 ,"GPS Nivel de Sinal",20                   ,false),
    CTE_CAMPO_BATERIA_ICONE                 (240 ,"Bateria Nivel de Carga",17               ,false),
    CTE_CAMPO_BLUE_STATUS_BLACKBOX_B        (250 ,"SensorBlue Status Bluetooth",27          ,false),
    CTE_CAMPO_BLUE_STATUS_DROIDPILOTO_Ax    (260 ,"DroidPiloto A Status Bluetooth",28       ,false),
    CTE_CAMPO_BLUE_STATUS_DROIDPILOTO_B     (265 ,"DroidPiloto B Status Bluetooth",54       ,false),
    CTE_CAMPO_BOTAO_LAP_COMUM               (60  ,"Botão [ LAP COMUM ]",49                  ,false),
    CTE_CAMPO_BOTAO_LAP_MKM                 (65  ,"Botão [ LAP MKM ] (com sugestão)",9      ,false),
    CTE_CAMPO_BOTAO_AUTO_LAP                (55  ,"Botão [ AUTO-LAP ]" ,34                  ,false),
    CTE_CAMPO_BOTAO_ZERAR_KM_CLICK          (1500 ,"Botão [ Zerar Hodom ] (Click)",46       ,false),
    CTE_CAMPO_BOTAO_ZERAR_KM_LONG           (1800 ,"Botão [ Zerar Hodom ] (aperta e segura)",48,false),
    CTE_CAMPO_BOTAO_MAIS                    (50  ,"Botão Incrementa ( + )",11               ,false),
    CTE_CAMPO_BOTAO_MENOS                   (40  ,"Botão Decrementa ( - )",12               ,false),
    CTE_CAMPO_BOTAO_2NDF                    (30  ,"Botão [ Droid Menu ]",13                 ,false),
    CTE_CAMPO_BOTAO_PORC_Wx                 (20  ,"Botão [ W FINO (%W) ]",22                ,false),
    CTE_CAMPO_BOTAO_AUTO_W                  (15  ,"Botão [ W Magico ]",33                   ,false),
    CTE_CAMPO_BOTAO_KM_REGRESSIVOx          (10  ,"Botão [ Km Regressivo ]",24              ,false),

    //Botoes de menu
    CTE_CAMPO_MENU_NAVEGACAO                (1075,"Botão [ Menu Navegação ]",53,false),
    CTE_CAMPO_MENU_PERSONALIZADOx           (1000,"Botão [ Menu Personalizado ]",50,false),
    CTE_CAMPO_MENU_AUXILIAR                 (1025,"Botão [ Menu Auxiliar ]",51,false),
    CTE_CAMPO_MENU_FLUTUANTE                (1050,"Botão [ Menu Flutuante ]",52,false),

    //Botoes referencia da vez
    CTE_CAMPO_DA_VEZ_LINHA_1                (1100,"Botão [ Ref da Vez - Linha 1 ]",38,false),
    CTE_CAMPO_DA_VEZ_LINHA_2                (1200,"Botão [ Ref da Vez - Linha 2 ]",39,false),
    CTE_CAMPO_DA_VEZ_LINHA_3                (1300,"Botão [ Ref da Vez - Linha 3 ]",40,false),
    CTE_CAMPO_DA_VEZ_MUDAx                  (1400,"Botão [ Ref da Vez Mudar Linha ]",41,false),

    /*  Campos nivel ORGANIZADOR de rally */
    CTE_CAMPO_ORG_ROAD_BOO_EDITAVELx        (50000 ,"(ORG) Road Book Editável", 10001          ,true),
    CTE_CAMPO_ORG_LIB_TULIPAS               (501000,"(ORG) Biblioteca de Tulipas", 10002       ,true),
    CTE_CAMPO_ORG_BOTAO_CAPTURA_REFx        (502000,"(ORG) Botão Cria Referência (REF+)" ,10003,true),
    CTE_CAMPO_ORG_BOTAO_CAPTURA_PC          (503000,"(ORG) Botão Cria PC (PC+)",10004    ,true), //Botao captura PC
    CTE_CAMPO_ORG_BOTAO_CAPTURA_PMMx        (50900 ,"(ORG) Botão Cria PMM (PMM+)",10010  ,true), //Botao captura PMM
    CTE_CAMPO_ORG_LAP_CONFERENCIAx          (52000 ,"(ORG) Botão LAP Conferência",10012      ,true),
    CTE_CAMPO_ORG_FILTRO_SENTIDO            (504000,"(ORG) Filtro sentido da Tulipa",10005  ,true),
    CTE_CAMPO_ORG_FILTRO_TIPO_TULIPA        (505000,"(ORG) Filtro tipo (formato) da Tulipa",10006  ,true),
    CTE_CAMPO_ORG_MICROFONEx                (50600 ,"(ORG) Botão Microfone",10007  ,true),
    CTE_CAMPO_ORG_BOTAO_CAMERAx             (50700 ,"(ORG) Botão Dispara Foto (obsoleto)"     ,10008 ,true),
    CTE_CAMPO_ORG_CAMERA_PREVIEWx           (50800 ,"(ORG) Imagem da Câmera (obsoleto)"       ,10009,true),
    CTE_CAMPO_ORG_VEL_MEDIA_MEDIDA          (52000 ,"(ORG) Velocidade Média Medida",10011              ,true),
    CTE_CAMPO_ORG_KM_REEGRESSIVO_PROX_PC    (53000 ,"(ORG) Km Regressivo prox. PC",10013         ,true),
    CTE_CAMPO_ORG_ERRO_KM_CONFERENCIA       (54000 ,"(ORG) Erro Hodom Planilha x Atual",10014       ,true),
    CTE_CAMPO_ORG_KM_LEVANTAMENTO           (55000 ,"(ORG) Hodom Planilha", 10015                       ,true);



    final private String label;
    final private int    code;
    final private int    position;
    /**
     * True only for the organizer-level constants declared last.
     */
    final private boolean org;
    /**
     * A static field initialized after all constants exist, so it can refer to one of them;
     * fromOrdinal returns it as its fallback.
     */
    final public static DashboardField defaultField= CTE_CAMPO_HODOMETRO;

    /**
     * Runs once per constant during class initialization. Each constant's argument list must keep
     * the order position, label, code, org, even though the fields are assigned in a different
     * order.
     */
    DashboardField(int position,String label, int code, boolean org) {
        this.label = label;
        this.code = code;
        this.position=position;
        this.org=org;
    }

    /**
     * Linear scan over values(); for example, fromCode(43) yields
     * CTE_CAMPO_KM_REGR_PROX_REF_BARRA. Codes are distinct, so the first match is the only one. An
     * unused code such as 18 returns null, so callers have to handle null.
     */
    static public DashboardField fromCode(int code) {
        for(DashboardField ec:DashboardField.values())
            if(ec.getCode()==code)
                return ec;
        return null;
    }

    /**
     * Matches on declaration order, not on code, so inserting or reordering constants changes
     * which constant a stored ordinal maps to. With 67 constants the valid range is 0 to 66;
     * anything else, such as -1, yields defaultField instead of null.
     */
    static public DashboardField fromOrdinal(int code) {
        for(DashboardField ec:DashboardField.values())
            if(ec.ordinal()==code)
                return ec;
        return defaultField;
    }


    public boolean isOrg() {
        return org;
    }

    /**
     * Not unique across constants because of the repeated values above, so it cannot serve as a
     * lookup key.
     */
    public int getPosition() {
        return position;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Same as ordinal(), so it pairs with fromOrdinal and shares its dependence on declaration
     * order.
     */
    public int getIndex() {
        return ordinal();
    }
}
