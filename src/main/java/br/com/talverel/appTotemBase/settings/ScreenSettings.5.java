package br.com.talverel.appTotemBase.settings;

import br.com.talverel.appTotemBase.tools.RoleUtils;
import br.com.talverel.cteIniFile.EnumBotAuxFuncao;
import br.com.talverel.cteIniFile.EnumCapturaMaozinhaClickOuLong;
import br.com.talverel.cteIniFile.EnumClickRBFuncao;
import br.com.talverel.cteIniFile.EnumCorMarcadaOnde;
import br.com.talverel.cteIniFile.EnumCorQuaisRefsCorMarcada;
import br.com.talverel.cteIniFile.EnumFaixaDistPiscarInicio;
import br.com.talverel.cteIniFile.EnumLayoutTela;
import br.com.talverel.cteIniFile.EnumLinhaRefDaVez;
import br.com.talverel.cteIniFile.EnumMarcacaoPiscanteOrigemCorFundo;
import br.com.talverel.cteIniFile.EnumMarkAutoDL;
import br.com.talverel.cteIniFile.EnumMarkRBSize;
import br.com.talverel.cteIniFile.EnumMarkRefCurta;
import br.com.talverel.cteIniFile.EnumMarkToolsPosition;
import br.com.talverel.cteIniFile.EnumModoMarcacaoOpacidade;
import br.com.talverel.cteIniFile.EnumOrgFuncoesErroConfHodomCapt;
import br.com.talverel.cteIniFile.EnumOrgMediaAnteriorSugerida;
import br.com.talverel.cteIniFile.EnumOrgMenuConfiguravel;
import br.com.talverel.cteIniFile.EnumOrgPassoTela;
import br.com.talverel.cteIniFile.EnumPaintCor;
import br.com.talverel.cteIniFile.EnumPaintPen;
import br.com.talverel.cteIniFile.EnumSoftMenuPosicao;
import br.com.talverel.cteIniFile.EnumSomDestino;
import br.com.talverel.cteIniFile.EnumTNavCorVariavel;
import br.com.talverel.cteIniFile.EnumTelaOrientacao;
import br.com.talverel.cteIniFile.EnumTipoAutoLapAutoCancel;
import br.com.talverel.cteIniFile.EnumTipoConfirmarAfericao;
import br.com.talverel.cteIniFile.EnumTipoConfirmarCorrecao;
import br.com.talverel.cteIniFile.EnumTipoMoveConferencia;
import br.com.talverel.cteIniFile.EnumTipoProtecaoZeramento;
import br.com.talverel.cteIniFile.EnumTipoProva;
import br.com.talverel.cteIniFile.EnumTipoRefReceptiva;
import br.com.talverel.cteIniFile.EnumVozKmRegrQuaisRefs;
import br.com.talverel.cteIniFile.EnumVozKmRegrTipo;
import br.com.talverel.cteIniFile.EnumWFinoPrecisao;
import br.com.talverel.config.JsonValues;
import br.com.talverel.storage.StoragePaths;

import org.json.JSONObject;

/**
 * Holds screen and behaviour settings as plain fields, most of them enum selections, colour ints
 * and flags. toJsonObject flattens them into one JSON object under fixed key strings.
 */
public class ScreenSettings {
    /**
     * Computed once when the class initializes. A later change to StoragePaths.layoutsDir is not
     * reflected. If layoutsDir is "L", the value is "L/Tela_Ex_Moto_Simples_Com_Regressivo.lyt". A
     * layoutsDir that already ends in "/" gives a doubled separator.
     */
    public static final String EXAMPLE_SCREEN_LAYOUT = StoragePaths.layoutsDir + "/Tela_Ex_Moto_Simples_Com_Regressivo.lyt";
    /**
     * The hodometer and error-conference functions use EnumOrgFuncoesErroConfHodomCapt. The
     * tulipa, cureca, corner and popup functions use EnumOrgMenuConfiguravel. All of them are
     * stored through getiFuncaoID().
     */
    private EnumOrgFuncoesErroConfHodomCapt erroConfLongFunction;
    private EnumOrgFuncoesErroConfHodomCapt hodomConfClickFunction;
    private EnumOrgFuncoesErroConfHodomCapt hodomConfLongFunction;
    private EnumOrgMenuConfiguravel tulipaClickFunction;
    private EnumOrgMenuConfiguravel tulipaLongFunction;
    private EnumOrgMenuConfiguravel curecaClickFunction;
    private EnumOrgMenuConfiguravel curecaLongFunction;
    private EnumOrgMenuConfiguravel esqBaixoVelClickFunction;
    private EnumOrgMenuConfiguravel esqBaixoVelLongFunction;
    private EnumOrgMenuConfiguravel dirCimaObsClickFunction;
    private EnumOrgMenuConfiguravel dirCimaObsLongFunction;
    private EnumOrgMenuConfiguravel menuPopupRefLongFunction;
    private EnumOrgMediaAnteriorSugerida mediaAnteriorSugerida;
    private EnumCapturaMaozinhaClickOuLong capturaMaozinha;
    private boolean autoOrganizerSequenceOn;
    /**
     * The five steps are written separately as "opTelaPasso_R3_01_Idx" through "_05_Idx".
     */
    private EnumOrgPassoTela passoTela1;
    private EnumOrgPassoTela passoTela2;
    private EnumOrgPassoTela passoTela3;
    private EnumOrgPassoTela passoTela4;
    private EnumOrgPassoTela passoTela5;
    /**
     * Zeroed, late and early colours come in a light and a dark set. They are stored under the
     * "CorClaraR2" and "CorEscuraR2" keys.
     */
    private int corZeradoLight;
    private int corAtrasadoLight;
    private int corAdiantadoLight;
    private int corZeradoDark;
    private int corAtrasadoDark;
    private int corAdiantadoDark;
    private EnumClickRBFuncao clickRBFuncao;
    private EnumClickRBFuncao clickMenuButtonFunc;
    private EnumBotAuxFuncao clickSimplesHodom;
    private EnumBotAuxFuncao longTNav;
    private EnumBotAuxFuncao clickSimplesTNav;
    private EnumTipoConfirmarCorrecao confirmCorrecao;
    private EnumTipoConfirmarAfericao confirmAfericao;
    /**
     * Stored as two independent ints; nothing here keeps them ordered relative to each other.
     */
    private int sugestaoMkmAntes;
    private int sugestaoMkmDepois;
    /**
     * Both voice enums and falarMetros are written inside the try block, so an earlier failure in
     * that block drops them.
     */
    private EnumVozKmRegrTipo vozKmRegrTipo;
    private EnumVozKmRegrQuaisRefs vozKmRegrQuaisRefs;
    private boolean falarMetros;
    /**
     * Each distance threshold has three separate flags, with the suffixes Dist, Msg and Afer, and
     * each flag gets its own key.
     */
    private boolean vozKm010Dist;
    private boolean vozKm020Dist;
    private boolean vozKm030Dist;
    private boolean vozKm050Dist;
    private boolean vozKm100Dist;
    private boolean vozKm200Dist;
    private boolean vozKm300Dist;
    private boolean vozKm500Dist;
    private boolean vozKm010Msg;
    private boolean vozKm020Msg;
    private boolean vozKm030Msg;
    private boolean vozKm050Msg;
    private EnumMarkToolsPosition markToolsPosition;
    private EnumMarkRBSize markRbSize;
    private boolean aplicaMarcacaoMoveAuto;
    private boolean mostraBotaoIsoladoSobeDesce;
    private EnumModoMarcacaoOpacidade modoMarcacaoOpacidade;
    private int markIndLinhaAbaixoDoTopo;
    private boolean mostraRefId;
    private EnumTipoMoveConferencia moveConferenceType;
    private boolean mostrarBotaoHelp;
    private boolean receptivaBeep;
    private EnumTipoRefReceptiva tipoRefReceptiva;
    private int contadorDeUso;
    private EnumTelaOrientacao telaOrientacao;
    private EnumSoftMenuPosicao softMenuPosicao;
    private EnumWFinoPrecisao wFinoPrecisao;
    private EnumTipoProtecaoZeramento protecaoZeramento;
    private int distProtecaoZeramento;
    private EnumLayoutTela layoutEqtoNavegador;
    private boolean modoSimulador;
    private int comboBarColorFixed;
    private boolean piscaMarcacaoFixa;
    private int corMarcacaoPiscanteFixa;
    private EnumMarcacaoPiscanteOrigemCorFundo marcacaoPiscante;
    private EnumFaixaDistPiscarInicio faixaDistPiscarInicio;
    /**
     * The time-based voice flags follow the same scheme with Tempo, Msg and Afer suffixes, plus a
     * 20-second variant.
     */
    private boolean vozTempo300Msg;
    private boolean vozTempo20segMsg;
    private boolean vozTempo010Afer;
    private boolean vozTempo020Afer;
    private boolean vozTempo030Afer;
    private boolean vozTempo050Afer;
    private boolean vozTempo100Afer;
    private boolean vozTempo200Afer;
    private boolean vozTempo300Afer;
    private boolean vozTempo20segAfer;
    private EnumBotAuxFuncao botAuxKeyHold;
    private EnumBotAuxFuncao botAuxToqueSeco;
    private EnumBotAuxFuncao botAuxDoisToqueSeco;
    private EnumBotAuxFuncao botAuxDoisKeyHold;
    private EnumBotAuxFuncao botMaisToqueSeco;
    private EnumBotAuxFuncao botMaisKeyHold;
    private EnumBotAuxFuncao botMenosToqueSeco;
    private EnumBotAuxFuncao botMenosKeyHold;
    private EnumSomDestino somDestino;
    private EnumTipoProva tipoProva;
    private EnumTipoAutoLapAutoCancel tipoAutoLapAutoCancel;
    /**
     * Written inside the try block; it is the last key there, so any failure earlier in the block
     * drops it.
     */
    private int kmCancelAutoLap;
    private EnumPaintPen paintPen;
    private EnumPaintCor paintCor;
    private int corMarcacaoCorFixa;
    private int ultimaVersaoAberta;
    private boolean vozKm100Msg;
    private boolean vozKm200Msg;
    private boolean vozKm300Msg;
    private boolean vozKm500Msg;
    private boolean vozKm010Afer;
    private boolean vozKm020Afer;
    private boolean vozKm030Afer;
    private boolean vozKm050Afer;
    private boolean vozKm100Afer;
    private boolean vozKm200Afer;
    private boolean vozKm300Afer;
    private boolean vozKm500Afer;
    private boolean vozTempo010Tempo;
    private boolean vozTempo020Tempo;
    private boolean vozTempo030Tempo;
    private boolean vozTempo050Tempo;
    private boolean vozTempo100Tempo;
    private boolean vozTempo200Tempo;
    private boolean vozTempo300Tempo;
    private boolean vozTempo20segTempo;
    private boolean vozTempo010Msg;
    private boolean vozTempo020Msg;
    private boolean vozTempo030Msg;
    private boolean vozTempo050Msg;
    private boolean vozTempo100Msg;
    private boolean vozTempo200Msg;
    /**
     * Plain colour int, written to "iCorFundoRefPonteiro" next to the pointer's visual type.
     */
    private int corFundoRefPonteiro;
    private EnumTNavCorVariavel corVariavel;
    private EnumMarkRefCurta markRefCurta;
    private int corMarkRefCurtaBorda;
    private int corMarkRefCurtaFundo;
    private int markRefCurtaKm;
    private int corMarkDireita;
    private int corMarkEsquerda;
    private int corMarkPerigo;
    private int corMarkAtencao;
    private int corMarkEmFrente;
    private int corMarkVozGravada;
    private EnumCorQuaisRefsCorMarcada corQuaisRefsCorMarcada;
    private EnumCorMarcadaOnde corMarcadaOnde;
    /**
     * Four auto-mark modes share EnumMarkAutoDL. Each has a matching colour int and is stored
     * through getIdx().
     */
    private EnumMarkAutoDL markAutoDL;
    private EnumMarkAutoDL markAutoNT;
    private EnumMarkAutoDL markAutoTrechoAfer;
    private int corMarkAutoDL;
    private int corMarkNeutro;
    private int corMarkAutoTrechoAfer;
    private int corMarkAutoRefAfer;
    private EnumMarkAutoDL markAutoRefAfer;
    private int distEntreGruposBaixoKm;
    private int corDetetorRefs;
    private int cfgDetetorRefsMetros;
    private EnumLinhaRefDaVez linhaRefDaVez;
    /**
     * Written after the try block, so it is present even when that block fails.
     */
    private int tmrOutSegundosBloquear;
    private int tmrOutSegundosHideSetaMovel;

    /**
     * Builds a new flat JSONObject from the current field values and returns it; no field is
     * changed. The caller gets a fresh object on every call. Keys are the stored names and often
     * differ from the field names, e.g. debugDeFabrica goes under "bDebugDeFabricaR2". Enum
     * settings are stored as a number from an accessor, not the constant name. A null enum, menu
     * or sensorBlue field outside the try block throws NullPointerException out of this method,
     * and no JSON is returned.
     */
    public JSONObject toJsonObject()
    {
        // Local to this call. The returned object shares no state with this instance.
        JSONObject defaultAux = new JSONObject();
        JsonValues.putBoolean(defaultAux,"bConfEmCm",                             confEmCm);
        JsonValues.putBoolean(defaultAux,"bMostraRefID",                          mostraRefId);
        JsonValues.putBoolean(defaultAux,"bMostrarBotaoHelp_R8",                  mostrarBotaoHelp);
        JsonValues.putBoolean(defaultAux,"bMostraDialogErrosConferencia",         mostraDialogErrosConferencia);
        JsonValues.putBoolean(defaultAux,"bNumRefGrandeSeNaoTemTulipa",           numRefGrandeSeNaoTemTulipa);
        JsonValues.putBoolean(defaultAux,"bMostraRefLatLon",                      mostraRefLatLon);
        JsonValues.putBoolean(defaultAux,"bReceptivaBeep",                        receptivaBeep);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_010_Dist",                      vozKm010Dist);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_020_Dist",                      vozKm020Dist);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_030_Dist",                      vozKm030Dist);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_050_Dist",                      vozKm050Dist);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_100_Dist",                      vozKm100Dist);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_200_Dist",                      vozKm200Dist);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_300_Dist",                      vozKm300Dist);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_500_Dist",                      vozKm500Dist);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_010_Msg",                       vozKm010Msg);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_020_Msg",                       vozKm020Msg);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_030_Msg",                       vozKm030Msg);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_050_Msg",                       vozKm050Msg);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_100_Msg",                       vozKm100Msg);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_200_Msg",                       vozKm200Msg);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_300_Msg",                       vozKm300Msg);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_500_Msg",                       vozKm500Msg);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_010_Afer",                      vozKm010Afer);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_020_Afer",                      vozKm020Afer);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_030_Afer",                      vozKm030Afer);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_050_Afer",                      vozKm050Afer);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_100_Afer",                      vozKm100Afer);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_200_Afer",                      vozKm200Afer);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_300_Afer",                      vozKm300Afer);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_500_Afer",                      vozKm500Afer);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_010_Tempo",                  vozTempo010Tempo);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_020_Tempo",                  vozTempo020Tempo);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_030_Tempo",                  vozTempo030Tempo);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_050_Tempo",                  vozTempo050Tempo);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_100_Tempo",                  vozTempo100Tempo);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_200_Tempo",                  vozTempo200Tempo);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_300_Tempo",                  vozTempo300Tempo);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_20seg_Tempo",                vozTempo20segTempo);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_010_Msg",                    vozTempo010Msg);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_020_Msg",                    vozTempo020Msg);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_030_Msg",                    vozTempo030Msg);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_050_Msg",                    vozTempo050Msg);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_100_Msg",                    vozTempo100Msg);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_200_Msg",                    vozTempo200Msg);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_300_Msg",                    vozTempo300Msg);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_20seg_Msg",                  vozTempo20segMsg);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_010_Afer",                   vozTempo010Afer);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_020_Afer",                   vozTempo020Afer);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_030_Afer",                   vozTempo030Afer);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_050_Afer",                   vozTempo050Afer);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_100_Afer",                   vozTempo100Afer);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_200_Afer",                   vozTempo200Afer);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_300_Afer",                   vozTempo300Afer);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_20seg_Afer",                 vozTempo20segAfer);
        JsonValues.putBoolean(defaultAux,"bDebugDeFabricaR2",                     debugDeFabrica);
        JsonValues.putBoolean(defaultAux,"bDebugAlarmes",                         debugAlarmes);
        JsonValues.putBoolean(defaultAux,"bJahCriouArquivoAmostraR2",             jahCriouArquivoAmostra);
        JsonValues.putBoolean(defaultAux,"bMostraLegendaR2",                      mostraLegenda);
        JsonValues.putBoolean(defaultAux,"bMostraMenuTitulo",                     mostraMenuTitulo);
        // fileName is stored under "ultimoArquivoAberto". The key does not follow the field name.
        JsonValues.putString(defaultAux, "ultimoArquivoAberto",                   fileName);
        JsonValues.putString(defaultAux, "strNomeArqCfgTela_NavegadorComRB",      nomeArqCfgTelaNavegadorComRB);
        JsonValues.putString(defaultAux, "strNomeArqCfgTela_Org_Levantamento",    nomeArqCfgTelaOrgLevantamento);
        JsonValues.putString(defaultAux, "strNomeArqCfgTela_Org_Conferencia",     nomeArqCfgTelaOrgConferencia);
        JsonValues.putString(defaultAux, "strNomeArquivoRBL",                     nomeArquivoRBL);
        JsonValues.putString(defaultAux, "strNomeArquivoRBC",                     nomeArquivoRBC);
        // Volumes are written as-is under "0_100" keys. No clamping or range check happens in this
        // method.
        JsonValues.putInt(defaultAux,    "iVolumePerc_0_100_VozFixa",             volumeVozFixa);
        JsonValues.putInt(defaultAux,    "iVolumePerc_0_100_BeepAlarme",          volumeBeepAlarme);
        JsonValues.putInt(defaultAux,    "iVolumePerc_0_100_VozGravada",          volumeVozGravada);
        JsonValues.putInt(defaultAux,    "iUltimaVersaoAbertaR2",                 ultimaVersaoAberta);
        JsonValues.putInt(defaultAux,    "opCorQuaisRefsCorMarcada_Idx",          corQuaisRefsCorMarcada.getIdx());
        JsonValues.putInt(defaultAux,    "opCorMarcadaOnde_Idx",                  corMarcadaOnde.getIdx());
        JsonValues.putInt(defaultAux,    "opMarkRefCurta_Idx",                    markRefCurta.getIdx());
        JsonValues.putInt(defaultAux,    "iCorMarkRefCurta_Borda",                corMarkRefCurtaBorda);
        JsonValues.putInt(defaultAux,    "iCorMarkDireita",                       corMarkDireita);
        JsonValues.putInt(defaultAux,    "iCorMarkAtencao",                       corMarkAtencao);
        JsonValues.putInt(defaultAux,    "iCorMarkEmFrente",                      corMarkEmFrente);
        JsonValues.putInt(defaultAux,    "iCorMarkEsquerda",                      corMarkEsquerda);
        JsonValues.putInt(defaultAux,    "iCorMarkPerigo",                        corMarkPerigo);
        JsonValues.putInt(defaultAux,    "iCorMarkVozGravada",                    corMarkVozGravada);
        JsonValues.putInt(defaultAux,    "iCorMarkRefCurta_Fundo",                corMarkRefCurtaFundo);
        JsonValues.putInt(defaultAux,    "iMarkRefCurtaKm",                       markRefCurtaKm);
        JsonValues.putInt(defaultAux,    "iCorDetetorRefs",                       corDetetorRefs);
        JsonValues.putInt(defaultAux,    "iCfgDetetorRefsMetros",                 cfgDetetorRefsMetros);
        JsonValues.putInt(defaultAux,    "iCorMarkAutoDL",                        corMarkAutoDL);
        JsonValues.putInt(defaultAux,    "iCorMarkNeutro",                        corMarkNeutro);
        JsonValues.putInt(defaultAux,    "iCorMarkAutoTrechoAfer",                corMarkAutoTrechoAfer);
        JsonValues.putInt(defaultAux,    "iCorMarkAutoRefAfer",                   corMarkAutoRefAfer);
        JsonValues.putInt(defaultAux,    "opMarkAutoRefAfer_Idx",                 markAutoRefAfer.getIdx());
        // The value is written unchanged. Any scaling implied by the key name is not applied here,
        // so the field must already hold the number the key expects.
        JsonValues.putInt(defaultAux,    "iDistaEntreGruposBaixoKm_x10_MM_R2",    distEntreGruposBaixoKm);
        JsonValues.putInt(defaultAux,    "iCorPMM",                               corPMM);
        JsonValues.putInt(defaultAux,    "opMarkAutoDL_Idx",                      markAutoDL.getIdx());
        JsonValues.putInt(defaultAux,    "opMarkAutoNT_Idx",                      markAutoNT.getIdx());
        JsonValues.putInt(defaultAux,    "opMarkAutoTrechoAfer_Idx",              markAutoTrechoAfer.getIdx());
        JsonValues.putInt(defaultAux,    "opTipoMoveConferencia_Idx",             moveConferenceType.getIdx());
        JsonValues.putInt(defaultAux,    "iCorRoadBookMoldura",                   corRoadBookMoldura);
        JsonValues.putInt(defaultAux,    "opMolduraEspessura_Idx",                molduraEspessura.getIdx());
        // The menu-function keys end in "_Idx", but the stored value is getiFuncaoID(), not a
        // position in a list. Reordering enum constants does not change what is stored here, but
        // changing a function ID does.
        JsonValues.putInt(defaultAux,    "opFuncaoOrgTulipaClick_IdxR2",          tulipaClickFunction.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opFuncaoOrgTulipaLong_Idx",             tulipaLongFunction.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opFuncaoOrgMenuPopupRefLong_Idx",       menuPopupRefLongFunction.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opFuncaoOrgEsqCimaCurecaClick_Idx",     curecaClickFunction.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opFuncaoOrgEsqBaixoVelClick_Idx",       esqBaixoVelClickFunction.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opFuncaoOrgDirCimaObsClick_Idx",        dirCimaObsClickFunction.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opOrgPmmMaisQualVel_Idx",               pmmMaisQualVel.getIdx());
        JsonValues.putInt(defaultAux,    "opFuncaoOrgDirCimaObsLong_Idx",         dirCimaObsLongFunction.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opFuncaoOrgHodomConfClick_Idx_R3",      hodomConfClickFunction.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opFuncaoOrgHodomConfLong_Idx_R3",       hodomConfLongFunction.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opFuncaoOrgErroConfClick_Idx_R3",       erroConfClickFunction.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opFuncaoOrgErroConfLong_Idx_R3",        erroConfLongFunction.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opFuncaoOrgEsqBaixoVelLong_Idx",        esqBaixoVelLongFunction.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opFuncaoOrgEsqCimaCurecaLong_Idx",      curecaLongFunction.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opCapturaMaozinhaClickOuLong_Idx",      capturaMaozinha.getIdx());
        // This boolean sits among the int keys only by position; its key type is independent of
        // its neighbours.
        JsonValues.putBoolean(defaultAux,"bSequenciaTelaAutoOrganizadorAtivada",  autoOrganizerSequenceOn);
        // The five screen steps go to five separate numbered keys through getiFuncaoID(). Adding a
        // sixth field needs its own key here.
        JsonValues.putInt(defaultAux,    "opTelaPasso_R3_01_Idx",                 passoTela1.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opTelaPasso_R3_02_Idx",                 passoTela2.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opTelaPasso_R3_03_Idx",                 passoTela3.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opTelaPasso_R3_04_Idx",                 passoTela4.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opTelaPasso_R3_05_Idx",                 passoTela5.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opOrgMediaAnteriorSugerida_Idx",        mediaAnteriorSugerida.getIdx());
        JsonValues.putInt(defaultAux,    "opMarkToolsPosition_Idx",               markToolsPosition.getIdx());
        JsonValues.putInt(defaultAux,    "opModoMarcacaoOpacidade_Idx",           modoMarcacaoOpacidade.getIdx());
        JsonValues.putInt(defaultAux,    "iMarkIndLinhaAbaixoDoTopo",             markIndLinhaAbaixoDoTopo);
        JsonValues.putInt(defaultAux,    "opMarkRBSize_Idx_R2",                   markRbSize.getIdx());
        JsonValues.putBoolean(defaultAux,"bAplicaMarcacaoMoveAuto",               aplicaMarcacaoMoveAuto);
        JsonValues.putBoolean(defaultAux,"bMostraBotaoIsoladoSobeDesce",          mostraBotaoIsoladoSobeDesce);
        JsonValues.putInt(defaultAux,    "opTipoProtecaoZeramento_Idx",           protecaoZeramento.getIdx());
        JsonValues.putInt(defaultAux,    "iDistProtecaoZeramento",                distProtecaoZeramento);
        JsonValues.putInt(defaultAux,    "iFolgaObjReceptivoMetros",              folgaObjReceptivoMetros);
        JsonValues.putInt(defaultAux,    "opLinhaRefDaVez_Idx",                   linhaRefDaVez.getIdx());
        JsonValues.putInt(defaultAux,    "opExitAutoEstouAqui_Idx",               exitAutoEstouAqui.getIdx());
        JsonValues.putInt(defaultAux,    "opSentidoSeletorRef_Idx",               sentidoSeletorRef.getIdx());
        JsonValues.putInt(defaultAux,    "opEstouAquiLongOuClick_Idx",            estouAquiLongOrClick.getIdx());
        JsonValues.putInt(defaultAux,    "iCorBordaFundoGeralEstouAqui",          corBordaFundoGeralEstouAqui);
        JsonValues.putInt(defaultAux,    "opEstouAquiTipoVisual_Idx",             estouAquiTipoVisual.getIdx());
        JsonValues.putInt(defaultAux,    "iCorFundoRefEstouAqui",                 corFundoRefEstouAqui);
        JsonValues.putInt(defaultAux,    "iCorBordaTulipaEstouAqui_r2",           corBordaTulipaEstouAqui);
        JsonValues.putInt(defaultAux,    "opPonteiroTipoVisual_Idx",              pointerVisualType.getIdx());
        JsonValues.putInt(defaultAux,    "iCorFundoRefPonteiro",                  corFundoRefPonteiro);
        JsonValues.putInt(defaultAux,    "iCorBordaTulipaPonteiro_r2",            corBordaTulipaPonteiro);
        JsonValues.putInt(defaultAux,    "iCorRefPassada",                        corRefPassada);
        JsonValues.putInt(defaultAux,    "iCorRefDaVez",                          corRefDaVez);
        JsonValues.putInt(defaultAux,    "iCorRefReceptiva",                      corRefReceptiva);
        JsonValues.putInt(defaultAux,    "iCorObjConferido",                      corObjConferido);
        JsonValues.putInt(defaultAux,    "iCorQtdeColunaGridSigla",               corQtdeColunaGridSigla);
        JsonValues.putInt(defaultAux,    "iCorQtdeColunaGridTulipa",              corQtdeColunaGridTulipa);
        JsonValues.putInt(defaultAux,    "iCorPC",                                corPC);
        JsonValues.putInt(defaultAux,    "iCorZerado_CorEscuraR2",                corZeradoDark);
        JsonValues.putInt(defaultAux,    "iCorAtrasado_CorEscuraR2",              corAtrasadoDark);
        JsonValues.putInt(defaultAux,    "iCorAdiantado_CorEscuraR2",             corAdiantadoDark);
        JsonValues.putInt(defaultAux,    "iCorZerado_CorClaraR2",                 corZeradoLight);
        JsonValues.putInt(defaultAux,    "iCorAtrasado_CorClaraR2",               corAtrasadoLight);
        JsonValues.putInt(defaultAux,    "iCorAdiantado_CorClaraR2",              corAdiantadoLight);
        JsonValues.putInt(defaultAux,    "iCorRefFutura",                         corRefFutura);
        JsonValues.putInt(defaultAux,    "iCorRBFundo",                           corRBFundo);
        JsonValues.putInt(defaultAux,    "iContadorDeUso",                        contadorDeUso);
        // The percentage fields are written unchecked, like the volumes. The vertical and
        // horizontal orientations each get their own four keys, and the EstouAqui mode has a
        // fifth.
        JsonValues.putInt(defaultAux,    "opDivVidroRBNaveg_OrientacaoPosicao_Idx",             divVidroRbNaveg.getIdx());
        JsonValues.putInt(defaultAux,    "iPerc_0_100_PercRB_OrientacaoVert",                   percRbVert);
        JsonValues.putInt(defaultAux,    "iPerc_0_100_PercRBMargemParcial_OrientacaoVert",      percRbMargemParcialVert);
        JsonValues.putInt(defaultAux,    "iPerc_0_100_PercRBMargemGeral_OrientacaoVert",        percRbMargemGeralVert);
        JsonValues.putInt(defaultAux,    "iPerc_0_100_PercRBReducaoRefPassada_OrientacaoVert",  percRbReducaoRefPassadaVert);
        JsonValues.putInt(defaultAux,    "iPerc_0_100_PercRB_OrientacaoHor",                    percRbHor);
        JsonValues.putInt(defaultAux,    "iPerc_0_100_PercRBMargemParcial_OrientacaoHor",       percRbMargemParcialHor);
        JsonValues.putInt(defaultAux,    "iPerc_0_100_PercRBMargemGeral_OrientacaoHor",         percRbMargemGeralHor);
        JsonValues.putInt(defaultAux,    "iPerc_0_100_PercRBReducaoRefPassada_OrientacaoHor",   percRbReducaoRefPassadaHor);
        JsonValues.putInt(defaultAux,    "iPerc_0_100_PercRB_ModoEstouAqui",                    percRbEstouAqui);
        JsonValues.putInt(defaultAux,    "opIconeVozDirecao_Idx",                 iconeVozDirecao.getIdx());
        JsonValues.putInt(defaultAux,    "opAlertaDirecaoVoz_Idx",                alertaDirecaoVoz.getIdx());
        JsonValues.putInt(defaultAux,    "opSomPulaRef_Idx",                      somPulaRef.getIdx());
        // These EnumBotAuxFuncao values are written with getTag(). clickSimplesHodom, longTNav and
        // clickSimplesTNav are the same enum type but go through getiTag() further down. Each key
        // must be decoded with the accessor that wrote it.
        JsonValues.putInt(defaultAux,    "opBotAuxKeyHold_Idx",                   botAuxKeyHold.getTag());
        JsonValues.putInt(defaultAux,    "opBotAuxToqueSeco_Idx",                 botAuxToqueSeco.getTag());
        JsonValues.putInt(defaultAux,    "opBotAuxDoisKeyHold_Idx",               botAuxDoisKeyHold.getTag());
        JsonValues.putInt(defaultAux,    "opBotAuxDoisToqueSeco_Idx",             botAuxDoisToqueSeco.getTag());
        JsonValues.putInt(defaultAux,    "opBotMaisKeyHold_Idx",                  botMaisKeyHold.getTag());
        JsonValues.putInt(defaultAux,    "opBotMaisToqueSeco_Idx",                botMaisToqueSeco.getTag());
        JsonValues.putInt(defaultAux,    "opBotMenosKeyHold_Idx",                 botMenosKeyHold.getTag());
        JsonValues.putInt(defaultAux,    "opBotMenosToqueSeco_Idx",               botMenosToqueSeco.getTag());
        JsonValues.putInt(defaultAux,    "iSugestaoMkmAntes",                     sugestaoMkmAntes);
        JsonValues.putInt(defaultAux,    "iSugestaoMkmDepois",                    sugestaoMkmDepois);
        JsonValues.putInt(defaultAux,    "opMenuTamanho_Idx",                      menuUser.tamanho.getIdx());
        JsonValues.putInt(defaultAux,    "opMenuUserQtdeItens_Idx",                menuUser.qtdeItens.getIdx());
        JsonValues.putInt(defaultAux,    "opMenuUserExitAuto_Idx",                 menuUser.exitAuto.getIdx());
        // Each menu writes its size, item count and exit mode through getIdx(), and its ten items
        // through getiFuncaoID(). The key names tie the eighth item to "Segundo_Menos", the
        // seventh to "Terceiro_Menos" and the sixth to "Quarto_Menos". That pairing lives only in
        // the key strings, so a rename must keep it.
        JsonValues.putInt(defaultAux,    "opMenuItem_Primeiro_Inicial_Idx",        menuUser.itemPrimeiro.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Segundo_Mais_Idx",            menuUser.itemSegundo.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Terceiro_Mais_Idx",           menuUser.itemTerceiro.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Quarto_Mais_Idx",             menuUser.itemQuarto.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Quinto_Mais_Idx",             menuUser.itemQuinto.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Oitavo_Mais_Segundo_Menos_Idx", menuUser.itemOitavo.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Setimo_Mais_Terceiro_Menos_Idx", menuUser.itemSetimo.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Sexto_Mais_Quarto_Menos_Idx", menuUser.itemSexto.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Personalizado_Nono_Idx",      menuUser.itemNono.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Personalizado_Decimo_Idx",    menuUser.itemDecimo.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuFlutuanteTamanho_Idx",             menuFlutuante.tamanho.getIdx());
        JsonValues.putInt(defaultAux,    "opMenuFlutuanteQtdeItens_Idx_R2",        menuFlutuante.qtdeItens.getIdx());
        JsonValues.putInt(defaultAux,    "opMenuFlutuanteExitAuto_Idx",            menuFlutuante.exitAuto.getIdx());
        JsonValues.putInt(defaultAux,    "opMenuItem_Flutuante_Primeiro_Inicial_Idx",        menuFlutuante.itemPrimeiro.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Flutuante_Segundo_Mais_Idx",            menuFlutuante.itemSegundo.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Flutuante_Terceiro_Mais_Idx",           menuFlutuante.itemTerceiro.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Flutuante_Quarto_Mais_Idx",             menuFlutuante.itemQuarto.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Flutuante_Quinto_Mais_Idx",             menuFlutuante.itemQuinto.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Flutuante_Oitavo_Mais_Segundo_Menos_Idx", menuFlutuante.itemOitavo.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Flutuante_Setimo_Mais_Terceiro_Menos_Idx", menuFlutuante.itemSetimo.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Flutuante_Sexto_Mais_Quarto_Menos_Idx", menuFlutuante.itemSexto.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Flutuante_Nono_Idx",        menuFlutuante.itemNono.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Flutuante_Decimo_Idx",      menuFlutuante.itemDecimo.getiFuncaoID());
        // the navigation menu is stored under different keys depending on the role
        if (RoleUtils.isCompetitorOrProducer())
        {
            JsonValues.putInt(defaultAux,    "opMenuNavegacaoTamanho_Idx_R2",             menuNavegacao.tamanho.getIdx());
            JsonValues.putInt(defaultAux,    "opMenuNavegacaoQtdeItens_Idx",              menuNavegacao.qtdeItens.getIdx());
            JsonValues.putInt(defaultAux,    "opMenuNavegacaoExitAuto_Idx",               menuNavegacao.exitAuto.getIdx());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Primeiro_Inicial_Idx",        menuNavegacao.itemPrimeiro.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Segundo_Mais_Idx",            menuNavegacao.itemSegundo.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Terceiro_Mais_Idx",           menuNavegacao.itemTerceiro.getiFuncaoID());
            // This one key carries an extra "_R2" suffix that its neighbours lack. It must be read
            // back with exactly this spelling.
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Quarto_Mais_Idx_R2",          menuNavegacao.itemQuarto.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Quinto_Mais_Idx",             menuNavegacao.itemQuinto.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Oitavo_Mais_Segundo_Menos_Idx", menuNavegacao.itemOitavo.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Setimo_Mais_Terceiro_Menos_Idx", menuNavegacao.itemSetimo.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Sexto_Mais_Quarto_Menos_Idx", menuNavegacao.itemSexto.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Nono_Idx",        menuNavegacao.itemNono.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Decimo_Idx",      menuNavegacao.itemDecimo.getiFuncaoID());
        }
        else
        {
            JsonValues.putInt(defaultAux,    "opMenuNavegacaoTamanho_Idx_org_R1",         menuNavegacao.tamanho.getIdx());
            JsonValues.putInt(defaultAux,    "opMenuNavegacaoQtdeItens_Idx_org_R1",       menuNavegacao.qtdeItens.getIdx());
            JsonValues.putInt(defaultAux,    "opMenuNavegacaoExitAuto_Idx_org_R1",        menuNavegacao.exitAuto.getIdx());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Primeiro_Inicial_Idx_org_R1",        menuNavegacao.itemPrimeiro.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Segundo_Mais_Idx_org_R1",            menuNavegacao.itemSegundo.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Terceiro_Mais_Idx_org_R1",           menuNavegacao.itemTerceiro.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Quarto_Mais_Idx_org_R1",             menuNavegacao.itemQuarto.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Quinto_Mais_Idx_org_R1",             menuNavegacao.itemQuinto.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Oitavo_Mais_Segundo_Menos_Idx_org_R1", menuNavegacao.itemOitavo.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Setimo_Mais_Terceiro_Menos_Idx_org_R1", menuNavegacao.itemSetimo.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Sexto_Mais_Quarto_Menos_Idx_org_R1", menuNavegacao.itemSexto.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Nono_Idx_org_R1",        menuNavegacao.itemNono.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Decimo_Idx_org_R1",      menuNavegacao.itemDecimo.getiFuncaoID());
        }
        JsonValues.putInt(defaultAux,    "opMenuAuxiliarTamanho_Idx_R2",           menuAuxiliar.tamanho.getIdx());
        JsonValues.putInt(defaultAux,    "opMenuAuxiliarQtdeItens_Idx",            menuAuxiliar.qtdeItens.getIdx());
        JsonValues.putInt(defaultAux,    "opMenuAuxiliarExitAuto_Idx",             menuAuxiliar.exitAuto.getIdx());
        JsonValues.putInt(defaultAux,    "opMenuItem_Auxiliar_Primeiro_Inicial_Idx",        menuAuxiliar.itemPrimeiro.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Auxiliar_Segundo_Mais_Idx",            menuAuxiliar.itemSegundo.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Auxiliar_Terceiro_Mais_Idx",           menuAuxiliar.itemTerceiro.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Auxiliar_Quarto_Mais_Idx",             menuAuxiliar.itemQuarto.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Auxiliar_Quinto_Mais_Idx",             menuAuxiliar.itemQuinto.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Auxiliar_Oitavo_Mais_Segundo_Menos_Idx", menuAuxiliar.itemOitavo.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Auxiliar_Setimo_Mais_Terceiro_Menos_Idx", menuAuxiliar.itemSetimo.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Auxiliar_Sexto_Mais_Quarto_Menos_Idx", menuAuxiliar.itemSexto.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Auxiliar_Nono_Idx",        menuAuxiliar.itemNono.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Auxiliar_Decimo_Idx",      menuAuxiliar.itemDecimo.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opTipoConfirmarCorrecao_Idx",           confirmCorrecao.getIdx());
        JsonValues.putInt(defaultAux,    "opTipoConfirmarAfericao_Idx",           confirmAfericao.getIdx());
        JsonValues.putInt(defaultAux,    "iRBTransicaoAvisarVozMetrosAntes",      rbTransicaoAvisarVozMetrosAntes);
        JsonValues.putInt(defaultAux,    "iRefTransicaoDistMinimaParaProxRef",    refTransicaoDistMinima);
        JsonValues.putInt(defaultAux,    "iRefTransicaoTempoMaximoCent",          refTransicaoTempoMaximoCent);
        JsonValues.putInt(defaultAux,    "iRefTransicaoAfastamentoM",             refTransicaoAfastamentoM);
        JsonValues.putInt(defaultAux,    "opComboRegrTipoBarra_Idx",              comboRegrTipoBarra.getIdx());
        JsonValues.putInt(defaultAux,    "opComboRegrTipoMarcacao_Idx",           comboRegrTipoMarcacao.getIdx());
        JsonValues.putInt(defaultAux,    "opComboRegrTipoCorBarra_Idx",           comboRegrTipoCorBarra.getIdx());
        JsonValues.putInt(defaultAux,    "iCorComboBarraCorFixa",                 comboBarColorFixed);
        JsonValues.putBoolean(defaultAux,"bPiscaMarcacaoFixa",                    piscaMarcacaoFixa);
        JsonValues.putInt(defaultAux,    "iCorMarcacaoPiscanteCorFixa",           corMarcacaoPiscanteFixa);
        JsonValues.putInt(defaultAux,    "opMarcacaoPiscanteOrigemCorFundo_Idx_R2", marcacaoPiscante.getIdx());
        JsonValues.putInt(defaultAux,    "opFaixaDistPiscarInicio_Idx",           faixaDistPiscarInicio.getIdx());
        // getiTag() is used here, not getIdx(). For clickSimplesHodom, longTNav and
        // clickSimplesTNav this differs from the getTag() used for the other EnumBotAuxFuncao
        // keys.
        JsonValues.putInt(defaultAux,    "opClickRBFuncao_Idx_R2",                clickRBFuncao.getiTag());
        JsonValues.putInt(defaultAux,    "opClickBotaoMenuFuncao_Idx",            clickMenuButtonFunc.getiTag());
        JsonValues.putInt(defaultAux,    "opClickSimplesHodom_Idx",               clickSimplesHodom.getiTag());
        JsonValues.putInt(defaultAux,    "opLongTNav_Idx_R3",                     longTNav.getiTag());
        JsonValues.putInt(defaultAux,    "opClickSimplesTNav_Idx_R2",             clickSimplesTNav.getiTag());
        JsonValues.putBoolean(defaultAux,"bMostraBarraTNavGrafico",               mostraBarraTNavGrafico);
        // foneBlueAcao is written with getIndex(), not getIdx().
        JsonValues.putInt(defaultAux,    "opFoneBlueAcao_Idx",                    foneBlueAcao.getIndex());
        JsonValues.putInt(defaultAux,    "opProgBarKmRegressivo_Idx",             progBarKmRegressivo.getIdx());
        JsonValues.putInt(defaultAux,    "iCorProgBarKmRegressivo",               corProgBarKmRegressivo);
        JsonValues.putInt(defaultAux,    "iKmValueInicialProgBarKmRegressivo",    kmValueInicialProgBarKmRegressivo);
        // Each Bluetooth slot (A, C, I, B) writes an address, a name and an on flag. The key
        // spelling "DeviceAdress" is what gets stored. Slot B's flag key is "bBlue_B_Box_On",
        // while the others use "_On".
        JsonValues.putString(defaultAux, "strBlue_A_DeviceAdress",                blueADeviceAddress);
        JsonValues.putString(defaultAux, "strBlue_A_DeviceName",                  blueADeviceName);
        JsonValues.putBoolean(defaultAux,"bBlue_A_On",                            blueAOn);
        JsonValues.putString(defaultAux, "strBlue_C_DeviceAdress",                blueCDeviceAddress);
        JsonValues.putString(defaultAux, "strBlue_C_DeviceName",                  blueCDeviceName);
        JsonValues.putBoolean(defaultAux,"bBlue_C_On",                            blueCOn);
        JsonValues.putString(defaultAux, "strBlue_I_DeviceAdress",                blueIDeviceAddress);
        JsonValues.putString(defaultAux, "strBlue_I_DeviceName",                  blueIDeviceName);
        JsonValues.putBoolean(defaultAux,"bBlue_I_On",                            blueIOn);
        JsonValues.putString(defaultAux, "strBlue_B_DeviceAdress",                blueBDeviceAddress);
        JsonValues.putString(defaultAux, "strBlue_B_DeviceName",                  blueBDeviceName);
        JsonValues.putBoolean(defaultAux,"bBlue_B_Box_On",                        blueBBoxOn);
        // The cast routes the value through putLong whatever numeric type horaLargadaCent has.
        // deltaRelogioCent on the next line goes in without a cast.
        JsonValues.putLong(defaultAux,   "lHoraLargadaCent",                      (long) horaLargadaCent);
        JsonValues.putLong(defaultAux,   "lDeltaRelogioCent",                     deltaRelogioCent);
        JsonValues.putBoolean(defaultAux,"bDigitaLargadaCent",                    digitaLargadaCent);
        JsonValues.putBoolean(defaultAux,"bLogTNav_R2",                           logTNav);
        JsonValues.putInt(defaultAux,    "opTelaOrientacao_Idx",                  telaOrientacao.getIdx());
        JsonValues.putInt(defaultAux,    "opSoftMenuPosicao_Idx",                 softMenuPosicao.getIdx());
        JsonValues.putInt(defaultAux,    "opTipoRefReceptiva_Idx_R2",             tipoRefReceptiva.getIdx());
        JsonValues.putInt(defaultAux,    "opLayoutEqtoNavegador_Idx",             layoutEqtoNavegador.getIdx());
        JsonValues.putInt(defaultAux,    "opTipoConfirmarCorrecao_Idx",           confirmCorrecao.getIdx());
        JsonValues.putInt(defaultAux,    "opTNavCorVariavel_Idx",                 corVariavel.getIdx());
        JsonValues.putInt(defaultAux,    "opCorFundoNavegador_Idx",               corFundoNavegador.getIdx());
        // This block is the only part whose failures are caught. A throw here stops the rest of
        // the block, and the keys already put stay in defaultAux. For example, if tipoBloqueioTela
        // is null, the keys from "opTipoProva_Idx" through "iBatNivelPercMinimo" are written, and
        // the keys from "opTipoBloqueioTela_Idx" through "iKmCancelAutoLap" are missing. The
        // method still returns normally. Moving a put into or out of this block changes which keys
        // can silently go missing.
        try
        {
            // tipoProva is the only value in this block written with getiTag(); the rest use
            // getIdx() or are plain values.
            JsonValues.putInt(defaultAux,    "opTipoProva_Idx",                   tipoProva.getiTag());
            JsonValues.putInt(defaultAux,    "VozKmRegrTipo_Idx",                 vozKmRegrTipo.getIdx());
            JsonValues.putInt(defaultAux,    "VozKmRegrQuaisRefs_Idx",            vozKmRegrQuaisRefs.getIdx());
            JsonValues.putBoolean(defaultAux,"bFalarMetros",                      falarMetros);
            JsonValues.putBoolean(defaultAux,"bTemAlarmeBateria",                 temAlarmeBateria);
            JsonValues.putInt(defaultAux,    "iBatNivelPercMedio",                batNivelPercMedio);
            JsonValues.putInt(defaultAux,    "iBatNivelPercMinimo",               batNivelPercMinimo);
            JsonValues.putInt(defaultAux,    "opTipoBloqueioTela_Idx",            tipoBloqueioTela.getIdx());
            JsonValues.putBoolean(defaultAux,"bTemSomBloqueioTelaAtivado",        temSomBloqueioTela);
            JsonValues.putInt(defaultAux,    "opTipoAutoLapAutoCancel_Idx",       tipoAutoLapAutoCancel.getIdx());
            JsonValues.putInt(defaultAux,    "opPaintTipoCaneta_Idx",             paintPen.getIdx());
            JsonValues.putInt(defaultAux,    "opPaintCor_Idx",                    paintCor.getIdx());
            JsonValues.putInt(defaultAux,    "iCorMarcacaoCorFixa",               corMarcacaoCorFixa);
            JsonValues.putInt(defaultAux,    "opSomDestino_Idx_R2",               somDestino.getIdx());
            JsonValues.putInt(defaultAux,    "opWFinoPrecisao_Idx",               wFinoPrecisao.getIdx());
            JsonValues.putInt(defaultAux,    "iKmCancelAutoLap",                  kmCancelAutoLap);
        }
        catch (Exception e) { }  // failures here are ignored so the remaining settings are still written

        // These puts follow the try block, so they run even when that block fails partway.
        JsonValues.putInt(defaultAux,    "iTmrOutSegundosBloquear",               tmrOutSegundosBloquear);
        JsonValues.putInt(defaultAux,    "iTmrOutSegundosHideSetaMovel",          tmrOutSegundosHideSetaMovel);
        JsonValues.putInt(defaultAux,    "opKmIdealFormat_Idx",                   kmIdealFormat.getIdx());
        JsonValues.putInt(defaultAux,    "opKmVeiculoFormat_Idx",                 kmVeiculoFormat.getIdx());
        // These two are written with getIndex(), unlike the getIdx() used by the neighbouring
        // format keys.
        JsonValues.putInt(defaultAux,    "opKmRegressivoFormat_Idx",              kmRegressivoFormat.getIndex());
        JsonValues.putInt(defaultAux,    "opOpcoesTecladoLap_Idx",                opcoesTecladoLap.getIndex());
        JsonValues.putInt(defaultAux,    "opKmGPSFormat_Idx",                     kmGpsFormat.getIdx());
        JsonValues.putInt(defaultAux,    "opTNavUnidade_Idx",                     tNavUnidade.getIdx());
        JsonValues.putInt(defaultAux,    "opPassoIncDecRelogio_Idx",              passoIncDecRelogio.getIdx());
        JsonValues.putBoolean(defaultAux,"bHoraOficialCapturaCentesimo",          horaOficialCapturaCentesimo);
        JsonValues.putInt(defaultAux,    "opTNavFormatacao_Idx",                  tNavFormatacao.getIdx());
        JsonValues.putInt(defaultAux,    "opTipoAlertaAdianAtras_Idx",            tipoAlertaAdianAtras.getIdx());
        // faixaCorTNav writes only its two start values; its end values are not stored.
        // faixaTNavBarra and faixaAdianAtras each write all four. The unprefixed "iIniAdianDecimo"
        // keys belong to faixaAdianAtras.
        JsonValues.putInt(defaultAux,    "iIniAdianDecimoCorTNav",                faixaCorTNav.iniAdian);
        JsonValues.putInt(defaultAux,    "iIniAtrasDecimoCorTNav",                faixaCorTNav.iniAtras);
        JsonValues.putInt(defaultAux,    "iIniAdianDecimoTNavBarra",              faixaTNavBarra.iniAdian);
        JsonValues.putInt(defaultAux,    "iIniAtrasDecimoTNavBarra",              faixaTNavBarra.iniAtras);
        JsonValues.putInt(defaultAux,    "iFimAdianDecimoTNavBarra",              faixaTNavBarra.fimAdian);
        JsonValues.putInt(defaultAux,    "iFimAtrasDecimoTNavBarra",              faixaTNavBarra.fimAtras);
        // toleranciaBarraDecimo is a separate int, not part of the faixaTNavBarra object written
        // just above.
        JsonValues.putInt(defaultAux,    "iToleranciaBarraDecimo",                toleranciaBarraDecimo);
        JsonValues.putInt(defaultAux,    "iIniAdianDecimo",                       faixaAdianAtras.iniAdian);
        JsonValues.putInt(defaultAux,    "iIniAtrasDecimo",                       faixaAdianAtras.iniAtras);
        JsonValues.putInt(defaultAux,    "iFimAdianDecimo",                       faixaAdianAtras.fimAdian);
        JsonValues.putInt(defaultAux,    "iFimAtrasDecimo",                       faixaAdianAtras.fimAtras);
        JsonValues.putInt(defaultAux,    "opCronoFormat_Idx",                     cronoFormat.getIdx());
        JsonValues.putInt(defaultAux,    "opRelogioFormat_Idx",                   relogioFormat.getIdx());
        JsonValues.putInt(defaultAux,    "opHoraIdealFormat_Idx",                 horaIdealFormat.getIdx());
        JsonValues.putInt(defaultAux,    "opOrigemRelogio_Idx",                   origemRelogio.getIdx());
        // The kernel, data-origin and odometer-origin settings are stored through getiTag(). The
        // odometer origin from before simulator mode has its own key, so both values are kept side
        // by side.
        JsonValues.putInt(defaultAux,    "opCfg_KernelEqto_Idx",                  kernelEqto.getiTag());
        JsonValues.putInt(defaultAux,    "opCfg_OrigemDados_Idx",                 dataOrigin.getiTag());
        JsonValues.putInt(defaultAux,    "opOrigemHodom_Idx",                     hodomOrigin.getiTag());
        JsonValues.putInt(defaultAux,    "opOrigemHodomAntesSimulador_Idx",       hodomOriginAntesSimulador.getiTag());
        JsonValues.putInt(defaultAux,    "opRegressivoLargada_Idx",               regressivoLargada.getIdx());
        JsonValues.putInt(defaultAux,    "opDigitarKmCasas_Idx",                  digitarKmCasas.getIdx());
        JsonValues.putInt(defaultAux,    "opBotoeiraIncDec_Idx",                  botoeiraIncDec.getIdx());
        JsonValues.putInt(defaultAux,    "opRegFimTrc_TipoAviso_Idx",             regFimTrcTipoAviso.getIdx());
        JsonValues.putInt(defaultAux,    "opRegFimTrc_Contagem_Idx",              regFimTrcContagem.getIdx());
        JsonValues.putInt(defaultAux,    "opContaRegQualTrc_Idx",                 contaRegQualTrc.getIdx());
        JsonValues.putInt(defaultAux,    "opAvisoAntecipado_Idx",                 avisoAntecipado.getIdx());
        JsonValues.putInt(defaultAux,    "opAvisoCompactAntecipado_Idx",          avisoCompactAntecipado.getIdx());
        JsonValues.putInt(defaultAux,    "opAvisoPMM_Idx",                        avisoPmm.getIdx());
        JsonValues.putInt(defaultAux,    "opAvisoCompactNoPMM_Idx",               avisoCompactNoPmm.getIdx());
        JsonValues.putInt(defaultAux,    "opSetaDeslizante_Idx",                  setaDeslizante.getIdx());
        JsonValues.putInt(defaultAux,    "opTipoAvisoKm_Idx",                     tipoAvisoKm.getIdx());
        JsonValues.putInt(defaultAux,    "opPassoKm_Idx",                         passoKm.getIdx());
        JsonValues.putBoolean(defaultAux,"bModoSimulador",                        modoSimulador);
        JsonValues.putBoolean(defaultAux,"bTeclaAtalhoTrecho",                    teclaAtalhoTrecho);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgHodomNavegPiloto",           mostrarMsgHodomNavegPiloto);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgDicaLargada",                mostrarMsgDicaLargada);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgDicaLogTNavDisable",         mostrarMsgDicaLogTNavDisable);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgDicaDigitarHoraLargada",     mostrarMsgDicaDigitarHoraLargada);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgDicaDigitarHoraRelogio",     mostrarMsgDicaDigitarHoraRelogio);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgAcessarOutrasPastas",        mostrarMsgAcessarOutrasPastas);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgNavecaoDecimo",              mostrarMsgNavecaoDecimo);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgDesejaSimulacao",            mostrarMsgDesejaSimulacao);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgDicaFonteCorHodometro",      mostrarMsgDicaFonteCorHodometro);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgDicaApertaSeguraMenuClickLap", mostrarMsgDicaApertaSeguraMenuClickLap);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgAdaptadorBotoeira",          mostrarMsgAdaptadorBotoeira);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgCincoMilUsersR2",            mostrarMsgCincoMilUsers);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgNaoPrecisaTrcZero",          mostrarMsgNaoPrecisaTrcZero);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgDicaCadastroOrganizador",    mostrarMsgDicaCadastroOrganizador);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgArquivoConvertido",          mostrarMsgArquivoConvertido);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgDicaCOnectarKit",            mostrarMsgDicaConectarKit);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgDicaDroidPrecisaArquivo",    mostrarMsgDicaDroidPrecisaArquivo);
        JsonValues.putBoolean(defaultAux,"bSensorTresPontoHum",                   sensorTresPontoHum);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgLeArquivoTotTxt",            mostrarMsgLeArquivoTotTxt);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgRGPS_Comp_Free",             mostrarMsgRgpsCompFree);
        // The two calibration factors are the only values this method stores as doubles, apart
        // from the two speed thresholds.
        JsonValues.putDouble(defaultAux, "dAferCAL",                              aferCal);
        JsonValues.putDouble(defaultAux, "dAferCALGPS",                           aferCalGps);
        // One sensorBlue object supplies three keys: two limits and the divisor's index. A null
        // divisor throws here, outside the try block.
        JsonValues.putInt(defaultAux,    "iWSensorBlue",                          sensorBlue.getLimitA());
        JsonValues.putInt(defaultAux,    "iW_B_SensorBlue",                       sensorBlue.getLimitB());
        JsonValues.putInt(defaultAux,    "opSnsADivisor_Idx",                     sensorBlue.getDivisor().getIdx());
        JsonValues.putBoolean(defaultAux,"bSnsBAtivo",                            snsBAtivo);
        // The speed thresholds are doubles in the units their key names state. Nothing here
        // converts them.
        JsonValues.putDouble(defaultAux, "dVelAbaixoDeIndicaParouMetroSegundo",   velParouMetroSegundo);
        JsonValues.putInt(defaultAux,    "iGPSAfastamento",                       gpsAfastamento);
        JsonValues.putDouble(defaultAux, "dVelAcimaDeIndicaAndouMetroSegundo",    velAndouMetroSegundo);
        JsonValues.putBoolean(defaultAux,"bGPSAlarmeFalha_Som",                   gpsAlarmeFalhaSom);
        JsonValues.putBoolean(defaultAux,"bGPSAlarmeFalha_Verbose",               gpsAlarmeFalhaVerbose);
        // Display colours come in light and dark pairs, each under its own key. Adding a colour
        // means adding both keys.
        JsonValues.putInt(defaultAux,    "iCorKmIdeal_CorClara",                  corKmIdealClara);
        JsonValues.putInt(defaultAux,    "iCorKmVeiculo_CorClara",                corKmVeiculoClara);
        JsonValues.putInt(defaultAux,    "iCorKmGPS_CorClara",                    corKmGpsClara);
        JsonValues.putInt(defaultAux,    "iCorCrono_CorClara",                    corCronoClara);
        JsonValues.putInt(defaultAux,    "iCorRelogio_CorClara",                  corRelogioClara);
        JsonValues.putInt(defaultAux,    "iCorVelInst_CorClara",                  corVelInstClara);
        JsonValues.putInt(defaultAux,    "iCorVelTrcAtual_CorClara",              corVelTrcAtualClara);
        JsonValues.putInt(defaultAux,    "iCorVelTrcProx_CorClara",               corVelTrcProxClara);
        JsonValues.putInt(defaultAux,    "iCorKmIdeal_CorEscura",                 corKmIdealEscura);
        JsonValues.putInt(defaultAux,    "iCorKmVeiculo_CorEscura",               corKmVeiculoEscura);
        JsonValues.putInt(defaultAux,    "iCorKmGPS_CorEscura",                   corKmGpsEscura);
        JsonValues.putInt(defaultAux,    "iCorCrono_CorEscura",                   corCronoEscura);
        JsonValues.putInt(defaultAux,    "iCorRelogio_CorEscura",                 corRelogioEscura);
        JsonValues.putInt(defaultAux,    "iCorVelInst_CorEscura",                 corVelInstEscura);
        JsonValues.putInt(defaultAux,    "iCorVelTrcAtual_CorEscura",             corVelTrcAtualEscura);
        JsonValues.putInt(defaultAux,    "iCorVelTrcProx_CorEscura",              corVelTrcProxEscura);
        JsonValues.putInt(defaultAux,    "iCorKmRegressivo_ProxRef_CorClara",     corKmRegressivoProxRefClara);
        JsonValues.putInt(defaultAux,    "iCorKmRegressivo_ProxRef_CorEscura",    corKmRegressivoProxRefEscura);
        JsonValues.putInt(defaultAux,    "opFontKmIdeal_Idx",                     fontKmIdeal.getIdx());
        JsonValues.putInt(defaultAux,    "opFontKmVeiculo_Idx",                   fontKmVeiculo.getIdx());
        JsonValues.putInt(defaultAux,    "opFontKmGPS_Idx",                       fontKmGps.getIdx());
        // The clock calibration is an int, and its calendar offset is a long.
        JsonValues.putInt(defaultAux,    "iCalMiliSegPorHora",                    calMiliSegPorHora);
        JsonValues.putLong(defaultAux,   "lMiliCalendarOffSetCalClock",           miliCalendarOffSetCalClock);
        return  defaultAux;
    }
}
