/*
 * Maps integer function codes to constants, each with an auto-repeat flag, a display label and a
 * description. fromCode turns a stored code back into a constant and falls back to NONE for any
 * code not listed. Codes fall into groups: 100, 400–463, 500–506 and 50000 upward, with 999 for
 * NONE. Declaration order does not follow numeric order, so ordinal() and values() order differ
 * from code order.
 */
package br.com.talverel.appTotemBase.popup;

public enum FunctionId {

    /**
     * Code 999 lies outside every other group. It is also what fromCode returns for an unknown
     * code, so after lookup an unrecognised code cannot be told apart from an explicit NONE.
     */
    CTE_FUNCAO_ID_NONE(999, false, "None", "None"),
    /**
     * Code 100 is the only code below 400.
     */
    CTE_FUNCAO_ID_SEM_FUNCAO(100, false, "Sem função", "Sem função"),
    CTE_FUNCAO_ID_ESC(400, false, "ESC (fecha menu)", "ESC (fecha menu)"),
    CTE_FUNCAO_ID_KM_REGRESSIVO(401, false, "Hodômetro Regressivo", "Hodômetro Regressivo"),
    CTE_FUNCAO_ID_RELOGIO(402, false, "Hora do Dia (Relógio)", "Hora do Dia (Relógio)"),
    CTE_FUNCAO_ID_ABRIR_ARQUIVO(403, false, "Abrir Arquivo", "Abrir Arquivo"),
    CTE_FUNCAO_ID_HORA_LARGADA(404, false, "Hora de Largada", "Hora de Largada"),
    CTE_FUNCAO_ID_LARGADA_MANUAL(405, false, "Largada Manual", "Largada Manual"),
    CTE_FUNCAO_ID_OUTRAS_FUNCOES(407, false, "Outras Funções (lista)", "Outras Funções (lista)"),
    CTE_FUNCAO_ID_WIFITOTEM(408, false, "WiFi Totem", "WiFi Totem"),
    CTE_FUNCAO_ID_SHARE_ROADBOOK(409, false, "Compartilhar arquivo Road Book", "Compartilhar arquivo Road Book"),
    CTE_FUNCAO_ID_AFERE(410, false, "Afere Hodômetro (digita)", "Afere Hodômetro (digita)"),
    CTE_FUNCAO_ID_MENU_NAVEGACAO(411, false, "Menu Navegação", "Menu Navegação"),
    CTE_FUNCAO_ID_WFINO(412, false, "W Fino ( %W )", "W Fino ( %W )"),
    CTE_FUNCAO_ID_TRECHO(413, false, "Trecho Disparar", "Trecho Disparar"),
    CTE_FUNCAO_ID_IR_PARA_REF(414, false, "Ir Para Referência", "Ir Para Referência"),
    CTE_FUNCAO_ID_ZERAR_KM_CLICK(415, false, "Zerar Hodom (click)", "Zerar Hodom (click)"),
    /**
     * Several entries here and further down have labels of the form Dummy…, with label and
     * description identical.
     */
    CTE_FUNCAO_ID_AUTOLAP_CONCLUIR_ABRIR_CONFIRMACAO_SE_PRECISAR(416, false, "Dummy AutoLap", "Dummy AutoLap"),
    CTE_FUNCAO_ID_REF_APONTA_BOTOEIRAx(417, false, "Onde Estou (botoeira)", "Onde Estou (botoeira)"),
    CTE_FUNCAO_ID_ESTATISTICA(418, false, "Estatistica (Infos)", "Estatistica (Infos)"),
    CTE_FUNCAO_ID_REF_ONDE_ESTOU_VIDRO(419, false, "Onde Estou ( vidro )", "Onde Estou (vidro)"),
    CTE_FUNCAO_ID_MENU_AUXILIAR(420, false, "Menu Auxiliar", "Menu Auxiliar"),
    CTE_FUNCAO_ID_KM_REGRESSIVO_BOT_FIXO(421, false, "Dummy Regr", "Dummy Regr"),
    CTE_FUNCAO_ID_ESC_BOT_FIXO(422, false, "Dummy ESC FIXO", "Dummy ESC FIXO"),
    CTE_FUNCAO_ID_APONTADOR_BOT_FIXO(423, false, "Dummy AP BO FIXO", "Dummy AP BO FIXO"),
    CTE_FUNCAO_ID_LAP_COMUMx(425, false, "LAP Comum", "LAP Comum"),
    /**
     * The label holds one newline, which splits it into two lines of text; the description is the
     * same.
     */
    CTE_FUNCAO_ID_MENU_BOTOEIRA_COM_ESC(427, false, "Menu (Estou Aqui)+\n(Km Regressivo)", "Menu (Estou Aqui)+\n(Km Regressivo)"),
    /**
     * Code 452 is declared out of numeric order, between 427 and 430. fromCode is unaffected
     * because it compares codes, not positions.
     */
    CTE_FUNCAO_ID_MENU_RESETA_W_MAGICO(452, false, "W Magico - RESET", "W Magico - RESET"),
    /**
     * This entry and DEC_HODOM below are the only ones with autoRepeat set to true.
     */
    CTE_FUNCAO_ID_INC_HODOM(430, true, "Incrementa Hodom", "Incrementa Hodom"),
    CTE_FUNCAO_ID_DEC_HODOM(431, true, "Decrementa Hodom", "Decrementa Hodom"),
    /**
     * Code 429 is declared after 431.
     */
    CTE_FUNCAO_ID_MENU_W_MAGICO(429, false, "W Magico", "W Magico"),
    CTE_FUNCAO_ID_AUTOLAP_INICIAR_ESPERA_TIPO_EDI_WAIT_NORMAL(440, false, "AUTO LAP (vidro)", "AUTO LAP (vidro)"),
    /**
     * The label holds two newlines and the description one. This is the only entry whose label and
     * description break differently.
     */
    CTE_FUNCAO_ID_AUTOLAP_INICIAR_ESPERA_ABRIR_MENU_FIXO_AUTO_LAP(441, false, "Menu (Auto LAP)+\n(Estou Aqui)+\n(Km Regressivo)", "Menu (Auto LAP)+(Estou Aqui)+\n(Km Regressivo)"),
    CTE_FUNCAO_ID_MENU_PERSONALIZADO(442, false, "Menu Personalizado", "Menu Personalizado"),
    CTE_FUNCAO_ID_CONFIGURACAO_NEW(443, false, "Configuração", "Configuração"),
    CTE_FUNCAO_ID_FECHAR_APP(444, false, "Fechar App", "Fechar App"),
    CTE_FUNCAO_ID_MENU_FLUTUANTE(445, false, "Menu Flutuante", "Menu Flutuante"),
    CTE_FUNCAO_ID_MENU_INC_REF_DA_VEZ(446, false, "Ref da Vez - Mais", "Ref da Vez - Mais"),
    CTE_FUNCAO_ID_MENU_DEC_REF_DA_VEZ(447, false, "Ref da Vez - Menos", "Ref da Vez - Menos"),
    CTE_FUNCAO_ID_LAP_MKMx(448, false, "LAP MKM (com sugestão)", "LAP MKM (com sugestão)"),
    CTE_FUNCAO_ID_ZERAR_KM_LONG(449, false, "Zerar Hodom (aperta e segura)", "Zerar Hodom (aperta e segura)"),
    CTE_FUNCAO_ID_MARCACAO(450, false, "Marcar Road Book", "Marcar Road Book"),
    CTE_FUNCAO_ID_BATERIA_CONSULTA(451, false, "Bateria (consultar)", "Bateria (consultar)"),
    CTE_FUNCAO_ID_AFERE_VISUAL_VIDROx(453, false, "Afere Visual (vidro)", "Afere Visual (vidro)"),
    CTE_FUNCAO_ID_AFERE_VISUAL_APONTA_BOTOEIRAx(454, false, "Afere Visual (botoeira)", "Afere Visual (botoeira)"),
    CTE_FUNCAO_ID_SOBRE(455, false, "Sobre este App", "Sobre este App"),
    CTE_FUNCAO_ID_CRIAR_ALTERAR_LAYOUT(456, false, "Criar/Alterar Layout Tela", "Criar/Alterar Layout Tela"),
    CTE_FUNCAO_ID_EXPORTAR_LOG(457, false, "Exportar Logs Txt", "Exportar Logs Txt"),
    CTE_FUNCAO_ID_LISTA_TRCS_CONFERENCIA(458, false, "Lista Trechos (conferência)", "Lista Trechos (conferência)"),
    CTE_FUNCAO_ID_RESTAURAR_CONFIG_FABRICA(459, false, "Config. de Fábrica", "Config. de Fábrica"),
    CTE_FUNCAO_ID_CALIBRAR_DROID_CLOC(460, false, "Calibrar Relogio do Droid", "Calibrar Relogio do Droid"),
    CTE_FUNCAO_ID_ROADBOOK_DEMO(461, false, "Road Book Demo", "Road Book Demo"),
    CTE_FUNCAO_ID_CENARIO_BASICO(462, false, "Cenário Simplificado", "Cenário Simplificado"),
    CTE_FUNCAO_ID_AUTO_TESTE(463, false, "Auto Teste (Blue Box)", "Auto Teste (Blue Box)"),
    /**
     * Codes 500–506 form one contiguous block, labelled Dummy1 to Dummy7 in order.
     */
    CTE_FUNCAO_ID_SELF_GRIDx(500, false, "Dummy1", "Dummy1"),
    CTE_FUNCAO_ID_SELF_SALVAR_SAIR(501, false, "Dummy2", "Dummy2"),
    CTE_FUNCAO_ID_SELF_OCULTAR(502, false, "Dummy3", "Dummy3"),
    CTE_FUNCAO_ID_SELF_CAMPOS_INSERIR(503, false, "Dummy4", "Dummy4"),
    CTE_FUNCAO_ID_SELF_CAMPOS_ATIVADOS(504, false, "Dummy5", "Dummy5"),
    CTE_FUNCAO_ID_SELF_PARA_TRAS(505, false, "Dummy6", "Dummy6"),
    CTE_FUNCAO_ID_SELF_PARA_FRENTE(506, false, "Dummy7", "Dummy7"),
    /**
     * Codes 50000–50019 run without gaps. Their labels start with (org), except 50005 and the
     * Dummy entries 50006–50008 and 50010. For 50001, the description is longer than the label.
     */
    CTE_FUNCAO_ID_ORG_CRIA_REF(50000, false, "(org) Cria Referência (REF+)", "(org) Cria Referência  (REF+)"),
    CTE_FUNCAO_ID_ORG_CAPTURA_PC(50001, false, "(org) Cria PC", "(org) Captura/Cria PC"),
    CTE_FUNCAO_ID_ORG_MICROFONE_ORG(50002, false, "(org) Inicia/Finaliza gravação Voz", "(org) Inicia/Finaliza gravação Voz"),
    CTE_FUNCAO_ID_ORG_TIRAR_FOTO(50003, false, "(org) Tirar foto", "(org) Tirar Foto"),
    CTE_FUNCAO_ID_ORG_CAPTURA_PMM(50004, false, "(org) Cria PMM (Ref+PMM)", "(org) Cria PMM (Ref+PMM)"),
    CTE_FUNCAO_ID_ORG_ENTRA_MENU_ORG(50005, false, "Menu Organizador", "Menu Organizador"),
    CTE_FUNCAO_ID_ORG_ABRIR_ARQUIVO(50006, false, "Dummy9", "Dummy9"),
    CTE_FUNCAO_ID_ORG_SALVAR_COMO(50007, false, "Dummy10", "Dummy10"),
    CTE_FUNCAO_ID_ORG_CRIA_NOVO_ARQUIVO(50008, false, "Dummy11", "Dummy11"),
    CTE_FUNCAO_ID_ORG_LAP_CONFERENCIA(50009, false, "(org) LAP Conferência", "(org) LAP Conferência"),
    CTE_FUNCAO_ID_ORG_RECALCULA_PLANILHA(50010, false, "Dummy12", "Dummy12"),
    CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_COMPLETO_NA_EDICAO_TULIPA(50011, false, "(org) Editor Completo (ini Edição Tulipa)", "(org) Editor Completo (ini Edição Tulipa)"),
    CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_COMPLETO_NOS_DADOS(50012, false, "(org) Editor Completo (ini Edição Dados)", "(org) Editor Completo (ini Edição Dados)"),
    CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_CURECA(50013, false, "(org) Editor Curecas", "(org) Editor Curecas"),
    CTE_FUNCAO_ID_ORG_ABRIR_SELETOR_TULIPA(50014, false, "(org) Seletor de Tulipa", "(org) Seletor de Tulipa"),
    CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_MEDIA_DO_TRC(50015, false, "(org) Editor Média do Trecho", "(org) Editor Média do Trecho"),
    CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_MEDIA_DO_TRC_ANTERIOR(50016, false, "(org) Editor Média do Trc Anterior", "(org) Editor Média do Trc Anterior"),
    CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_OBS_SIGLA(50017, false, "(org) Editor Obs / Sigla", "(org) Editor Obs / Sigla"),
    CTE_FUNCAO_ID_ORG_ZERA_MEDIA_MEDIDA(50018, false, "(org) Zerar Média Medida", "(org) Zerar Média Medida"),
    CTE_FUNCAO_ID_ORG_INICAR_SEQUENCIA_AUTO(50019, false, "(org) Inicar Sequencia Automatica", "(org) Inicar Sequencia Automatica"),

    /**
     * After 50019 the codes jump to 50050, then rise in steps of 10 up to 50100.
     */
    CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_COMPLETO_NO_SELETOR_TULIPA(50050, false, "(org) Editor Completo (ini Seleção Tulipa)", "(org) Editor Completo (ini Seleção Tulipa)"),
    CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_HODOM_CONFERENCIA_CAPTURADO(50060, false, "(org) Editor Hodom Conferência ( capturado )", "(org) Editor Hodom Conferência ( capturado )"),
    CTE_FUNCAO_ID_ORG_RECAPTURA_HODOM_CONFERENCIA_DIRETO(50070, false, "(org) Recaptura Hodom Conferência (direto)", "(org) Recaptura Hodom Conferência (direto)"),
    CTE_FUNCAO_ID_ORG_RECAPTURA_HODOM_CONFERENCIA_COM_CONFIRMACAO(50080, false, "(org) Recaptura Hodom Conferência (com confirmação)", "(org) Recaptura Hodom Conferência (com confirmação)"),
    CTE_FUNCAO_ID_ORG_APAGA_HODOM_CONFERENCIA_DIRETO(50090, false, "(org) Apaga Hodom Conferência (direto)", "(org) Apaga Hodom Conferência (direto)"),
    CTE_FUNCAO_ID_ORG_APAGA_HODOM_CONFERENCIA_COM_CONFIRMACAO(50100, false, "(org) Apaga Hodom Conferência (com confirmação)", "(org) Apaga Hodom Conferência (com confirmação)");

    /**
     * The value fromCode returns on a miss, so changing it changes what every unknown code
     * resolves to.
     */
    public static final FunctionId DEFAULT_FUNCTION = CTE_FUNCAO_ID_NONE;

    /**
     * The number fromCode matches on. No two constants share a code, so the first match found is
     * the only one.
     */
    private final int code;
    /**
     * Set only for INC_HODOM and DEC_HODOM. This enum exposes the flag but does not act on it.
     */
    private final boolean autoRepeat;
    /**
     * Label and description are identical for most constants. They differ only for codes 419, 441,
     * 50000, 50001 and 50003.
     */
    private final String label;
    private final String description;

    FunctionId(int code, boolean autoRepeat, String label, String description) {
        this.code = code;
        this.autoRepeat = autoRepeat;
        this.label = label;
        this.description = description;
    }

    /**
     * Scans values() in declaration order and compares codes, so each call is linear in the number
     * of constants and builds the new array that values() returns. Example: fromCode(430) returns
     * CTE_FUNCAO_ID_INC_HODOM. fromCode(406), a gap between 405 and 407, returns
     * CTE_FUNCAO_ID_NONE, as does fromCode(999).
     */
    public static FunctionId fromCode(int code) {
        for (FunctionId id : values()) {
            if (id.getCode() == code) {
                return id;
            }
        }
        return DEFAULT_FUNCTION;
    }

    public boolean isAutoRepeat() {
        return autoRepeat;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }
}
