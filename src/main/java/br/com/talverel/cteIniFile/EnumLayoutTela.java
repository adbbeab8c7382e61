/*
 * Lists the screen layouts the app can show, each with a caption, a summary and a HintKind that
 * controls the button hint shown with that layout. Layouts are stored and restored by ordinal
 * through getIdx and fromIdx, and unknown indices fall back to the full screen.
 * getItemsxxxxxxxxxxxx gives the captions in ordinal order for a selection list. Because the index
 * is the ordinal, the declaration order of the seventeen constants sets the meaning of each index.
 */
package br.com.talverel.cteIniFile;

import br.com.talverel.appTotemBase.layout.HintKind;

public enum EnumLayoutTela {

    CTE_LYT_NAVEG_TELA_COMPLETA             (
        "Tela completa",
        "Tela completa",
        HintKind.CTE_DICA_NONE),

    CTE_LYT_NAVEG_TELA_SIMPLES              (
        "Tela simples",
        "Tela simples",
        HintKind.CTE_DICA_NONE),
    CTE_LYT_NAVEG_TELA_MINIMALISTA          (
        "Tela minimalista",
        "Tela minimalista",
        HintKind.CTE_DICA_NONE),

    /**
     * This layout and the two EVO layouts below use the hint CTE_DICA_USAR_TNAV_COMO_2NDF instead
     * of none.
     */
    CTE_LYT_NAVEG_TELA_EXTRA_NADA           (
        "Trc, Km e TNav",
        "Trc, Km e TNav",
        HintKind.CTE_DICA_USAR_TNAV_COMO_2NDF),

    CTE_LYT_NAVEG_TELA_VELO_SEM_CRONO       (
        "Tela simples sem Crono",
        "Tela simples sem Crono",
        HintKind.CTE_DICA_NONE),

    CTE_LYT_NAVEG_TELA_VELO_COM_CRONO       (
            "Tela simples COM Crono",
            "Tela simples COM Crono",
            HintKind.CTE_DICA_NONE),

    /**
     * The three odometer-and-buttons layouts share the hold-odometer hint
     * CTE_DICA_APERTA_SEGURA_HODOM_2NDF_CLICK_KM_EH_LAP.
     */
    CTE_LYT_NAVEG_TELA_VELO_HODOM_BOTOESx    (
        "Km, Botões",
        "Km, Botões",
        HintKind.CTE_DICA_APERTA_SEGURA_HODOM_2NDF_CLICK_KM_EH_LAP),

    CTE_LYT_NAVEG_TELA_VELO_HODOM_VELO_BOTOES (
        "Km, Vel, Botões",
        "Km, Vel, Botões",
        HintKind.CTE_DICA_APERTA_SEGURA_HODOM_2NDF_CLICK_KM_EH_LAP),

    CTE_LYT_NAVEG_TELA_VELO_HODOM_VEL_REGRESSIVO_BOTOES (
        "Km, Vel, RegrProxRef, Botões",
        "Km, Vel, RegrProxRef, Botões",
            HintKind.CTE_DICA_APERTA_SEGURA_HODOM_2NDF_CLICK_KM_EH_LAP),


    /**
     * In the DROID captions, the text after the line break lists the fields that the layout shows.
     */
    CTE_LYT_DROID_PILOTO_QUATROCAMPOS (
            "Quatro Campos\nTNav, Km, Vi, VTrc",
            "Quatro Campos\nTNav, Km, Vi, VTrc",
            HintKind.CTE_DICA_NONE),

    CTE_LYT_DROID_PILOTO_CINCOCAMPOS (
            "Cinco Campos\nTNav, Km, Vi, VTrc, VProx",
            "Cinco Campos\nTNav, Km, Vi, VTrc, VProx",
            HintKind.CTE_DICA_NONE),

    CTE_LYT_DROID_PILOTO_SEISCAMPOSx (
            "Seis Campos\nTNav, Km, Vi, VTrc, VProx, KmRegrProxTrc",
            "Seis Campos\nTNav, Km, Vi, VTrc, VProx, KmRegrProxTrc",
            HintKind.CTE_DICA_NONE),

    CTE_LYT_NAVEG_TELA_TIPO_EVO_NORMALy         (
            "Trc,Km,TNav,Vi,VTrc,VProx",
            "Trc,Km,TNav,Vi,VTrc,VProx",
            HintKind.CTE_DICA_USAR_TNAV_COMO_2NDF),

    CTE_LYT_NAVEG_TELA_TIPO_EVO_NORMAL_COM_REGR_REF        (
            "Trc,Km,TNav,Vi,VTrc\nRegr Prox Ref, Crono",
            "Trc,Km,TNav,Vi,VTrc\nRegr Prox Ref,Crono",
            HintKind.CTE_DICA_USAR_TNAV_COMO_2NDF),

    CTE_LYT_DROID_PILOTO_COM_REGR_PROX_REF (
            "Seis Campos (Regr Ref)\nTNav, Km, Vi, VTrc, VProx, KmRegrProxRef",
            "Seis Campos (Regr Ref)\nTNav, Km, Vi, VTrc, VProx, KmRegrProxRef",
            HintKind.CTE_DICA_NONE),


    /**
     * The user-built screen has a fixed caption here, and its hint is none like most layouts.
     */
    CTE_LYT_TELA_CUSTOM_USER                (
        "Tela criada pelo usuário",
        "Tela criada pelo usuário",
        HintKind.CTE_DICA_NONE),

    CTE_LYT_COMPARADO_PADRAOx               (
            "Cmp Tela Padrão",
            "Cmp Tela Padrão",
            HintKind.CTE_DICA_NONE),


    CTE_LYT_HODOM_PADRAO                    (
        "Hodom Tela Padrão",
        "Hodom Tela Padrão",
        HintKind.CTE_DICA_NONE),

    ;

    public static final String CTE_NOME = "EnumLayoutEqtoNavegador";
    /**
     * fromIdx returns the full-screen layout for any index that matches no ordinal.
     */
    public static final EnumLayoutTela CTE_VALOR_SEGURANCA = CTE_LYT_NAVEG_TELA_COMPLETA;

    private final String descricao;
    private final String summary;
    /**
     * Callers read this hint through getOpTipoDicaBotoes to pick the hint for the chosen layout;
     * most constants carry CTE_DICA_NONE.
     */
    private final HintKind opTipoDicaBotoes;

    EnumLayoutTela(
        String descricao,
        String summary,
        HintKind optipodicabotoes) {

        this.descricao = descricao;
        this.summary = summary;
        this.opTipoDicaBotoes = optipodicabotoes; }

    public int getIdx() { return this.ordinal(); }

    /**
     * Scans all constants by ordinal; for example, 0 gives CTE_LYT_NAVEG_TELA_COMPLETA, 3 gives
     * CTE_LYT_NAVEG_TELA_EXTRA_NADA, and 17 or more gives the full-screen fallback.
     */
    public static EnumLayoutTela fromIdx( int idx ) {
        for( EnumLayoutTela valor : EnumLayoutTela.values() ) {
            if ( valor.ordinal() == idx ) {
                return valor;   }   }
        return CTE_VALOR_SEGURANCA;
    }

    public String getItemDescricao() { return this.descricao; }
    public String getItemSummary() { return this.summary; }
    public HintKind getOpTipoDicaBotoes() { return this.opTipoDicaBotoes; }

    /**
     * Entry i holds the caption of the constant with ordinal i, so a list position maps back
     * through fromIdx(i); the captions keep their line breaks.
     */
    public static CharSequence[] getItemsxxxxxxxxxxxx() {
        String[] itens = new String[EnumLayoutTela.values().length];
        for( EnumLayoutTela valor : EnumLayoutTela.values() )
            itens[valor.ordinal()] = valor.getItemDescricao();
        return itens;
    }
}
