package br.com.talverel.appTotemBase.settings;

import android.content.res.Resources;
import android.graphics.Color;

import br.com.talverel.appTotemBase.tools.RoleUtils;
import br.com.talverel.cteIniFile.EnumAlertaDirecaoVoz;
import br.com.talverel.cteIniFile.EnumAvisoAntecipado;
import br.com.talverel.cteIniFile.EnumAvisoCompact;
import br.com.talverel.cteIniFile.EnumAvisoPMM;
import br.com.talverel.cteIniFile.EnumBotAuxFuncao;
import br.com.talverel.cteIniFile.EnumBotoeiraIncDec;
import br.com.talverel.cteIniFile.EnumCapturaMaozinhaClickOuLong;
import br.com.talverel.cteIniFile.EnumCfg_KernelEqto;
import br.com.talverel.cteIniFile.EnumCfg_OrigemDados;
import br.com.talverel.cteIniFile.EnumClickRBFuncao;
import br.com.talverel.cteIniFile.EnumComboRegrTipoBarra;
import br.com.talverel.cteIniFile.EnumComboRegrTipoCorBarra;
import br.com.talverel.cteIniFile.EnumComboRegrTipoMarcacao;
import br.com.talverel.cteIniFile.EnumContaRegQualTrc;
import br.com.talverel.cteIniFile.EnumCorFundoNavegador;
import br.com.talverel.cteIniFile.EnumCorMarcadaOnde;
import br.com.talverel.cteIniFile.EnumCorQuaisRefsCorMarcada;
import br.com.talverel.cteIniFile.EnumDigitarKmCasas;
import br.com.talverel.cteIniFile.EnumDivVidroRBNaveg;
import br.com.talverel.cteIniFile.EnumEstouAquiLongOuClick;
import br.com.talverel.cteIniFile.EnumEstouAquiTipoVisual;
import br.com.talverel.cteIniFile.EnumExitAutoEstouAqui;
import br.com.talverel.cteIniFile.EnumFaixaDistPiscarInicio;
import br.com.talverel.cteIniFile.EnumFimTrcContagem;
import br.com.talverel.cteIniFile.EnumIconeVozDirecao;
import br.com.talverel.cteIniFile.EnumLayoutTela;
import br.com.talverel.cteIniFile.EnumLinhaRefDaVez;
import br.com.talverel.cteIniFile.EnumMarcacaoPiscanteOrigemCorFundo;
import br.com.talverel.cteIniFile.EnumMarkAutoDL;
import br.com.talverel.cteIniFile.EnumMarkRBSize;
import br.com.talverel.cteIniFile.EnumMarkRefCurta;
import br.com.talverel.cteIniFile.EnumMarkToolsPosition;
import br.com.talverel.cteIniFile.EnumMenuConfiguravelItem;
import br.com.talverel.cteIniFile.EnumMenuConfiguravelQtdeItens;
import br.com.talverel.cteIniFile.EnumMenuTamanho;
import br.com.talverel.cteIniFile.EnumModoMarcacaoOpacidade;
import br.com.talverel.cteIniFile.EnumMolduraEspessura;
import br.com.talverel.cteIniFile.EnumOrgFuncoesErroConfHodomCapt;
import br.com.talverel.cteIniFile.EnumOrgMediaAnteriorSugerida;
import br.com.talverel.cteIniFile.EnumOrgMenuConfiguravel;
import br.com.talverel.cteIniFile.EnumOrgPassoTela;
import br.com.talverel.cteIniFile.EnumOrgPmmMaisQualVel;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.cteIniFile.EnumOrigemRelogio;
import br.com.talverel.cteIniFile.EnumPaintCor;
import br.com.talverel.cteIniFile.EnumPaintPen;
import br.com.talverel.cteIniFile.EnumPassoIncDecRelogio;
import br.com.talverel.cteIniFile.EnumPassoKm;
import br.com.talverel.cteIniFile.EnumPonteiroTipoVisual;
import br.com.talverel.cteIniFile.EnumProgBarKmRegressivo;
import br.com.talverel.cteIniFile.EnumRegFimTrcTipoAviso;
import br.com.talverel.cteIniFile.EnumRegressivoLargada;
import br.com.talverel.cteIniFile.EnumSentidoSeletorRef;
import br.com.talverel.cteIniFile.EnumSetaDeslizante;
import br.com.talverel.cteIniFile.EnumSnsADivisor;
import br.com.talverel.cteIniFile.EnumSoftMenuPosicao;
import br.com.talverel.cteIniFile.EnumSomDestino;
import br.com.talverel.cteIniFile.EnumSomPulaRef;
import br.com.talverel.cteIniFile.EnumTNavCorVariavel;
import br.com.talverel.cteIniFile.EnumTNavFormatacao;
import br.com.talverel.cteIniFile.EnumTNavUnidade;
import br.com.talverel.cteIniFile.EnumTelaOrientacao;
import br.com.talverel.cteIniFile.EnumTempoFormat;
import br.com.talverel.cteIniFile.EnumTipoAlertaAdianAtras;
import br.com.talverel.cteIniFile.EnumTipoAutoLapAutoCancel;
import br.com.talverel.cteIniFile.EnumTipoAvisoKm;
import br.com.talverel.cteIniFile.EnumTipoBloqueioTela;
import br.com.talverel.cteIniFile.EnumTipoConfirmarAfericao;
import br.com.talverel.cteIniFile.EnumTipoConfirmarCorrecao;
import br.com.talverel.cteIniFile.EnumTipoMoveConferencia;
import br.com.talverel.cteIniFile.EnumTipoProtecaoZeramento;
import br.com.talverel.cteIniFile.EnumTipoProva;
import br.com.talverel.cteIniFile.EnumTipoRefReceptiva;
import br.com.talverel.cteIniFile.EnumVozKmRegrQuaisRefs;
import br.com.talverel.cteIniFile.EnumVozKmRegrTipo;
import br.com.talverel.cteIniFile.EnumWFinoPrecisao;
import br.com.talverel.libfonts.EnumFont;
import br.com.talverel.config.JsonValues;
import br.com.talverel.display.KeyLayout;
import br.com.talverel.packConst.EnumKmFormat;
import br.com.talverel.packConst.EnumKmFormatExtended;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.sound.BlueSoundMode;
import br.com.talverel.storage.StoragePaths;

import org.json.JSONObject;

/**
 * Holds the app's screen and behaviour settings, one field per saved key. loadFromJson overwrites
 * the fields from a JSONObject. The static paths serve as fallbacks for the layout-file and
 * sample-roadbook settings.
 */
public class ScreenSettings {
  /**
   * These are built once, when the class initialises, by joining StoragePaths.configScreenDir with
   * a fixed file name. Each result is a fixed String from then on.
   */
  public static final String ORG_LEVANTAMENTO_LAYOUT_PATH = StoragePaths.configScreenDir + "/Tela_ORG_Exemplo_Levantamento.lyt";
  public static final String ORG_CONFERENCIA_LAYOUT_PATH = StoragePaths.configScreenDir + "/Tela_ORG_Exemplo_Conferencia.lyt";
  public static final String MOTO_NAVEGADOR_LAYOUT_PATH = StoragePaths.configScreenDir + "/Tela_Ex_Moto_Simples_Com_Regressivo.lyt";
  /**
   * These are the sample roadbook paths: the .rbl file is the fallback for strNomeArquivoRBL and
   * the .rbc file for strNomeArquivoRBC.
   */
  public static final String RB_LEVANTAMENTO_PATH = StoragePaths.roadBookEditableDir + "/RoadBook_Amostra_LevantamentoR1.rbl";
  public static final String RB_CONFERENCIA_PATH = StoragePaths.roadBookEditableDir + "/RoadBook_Amostra_ConferenciaR1.rbc";
  private EnumOrgFuncoesErroConfHodomCapt errConfLongFunction;
  private EnumOrgFuncoesErroConfHodomCapt erroCaptB;
  private EnumOrgFuncoesErroConfHodomCapt erroCaptC;
  private EnumOrgMenuConfiguravel menuConfigD;
  private EnumOrgMenuConfiguravel menuConfig;
  private EnumOrgMenuConfiguravel curecaClickFunction;
  private EnumOrgMenuConfiguravel menuConfigG;
  private EnumOrgMenuConfiguravel esqBaixoVelClickFunc;
  private EnumOrgMenuConfiguravel menuConfigI;
  private EnumOrgMenuConfiguravel menuConfigJ;
  private EnumOrgMenuConfiguravel menuConfigK;
  private EnumOrgMenuConfiguravel menuConfigL;
  private EnumOrgMediaAnteriorSugerida mediaAnteriorSugerida;
  private EnumCapturaMaozinhaClickOuLong capturaMaozinha;
  private boolean autoOrganizerSequenceOn;
  private EnumOrgPassoTela passoTela;
  private EnumOrgPassoTela passoTela2;
  private EnumOrgPassoTela passoTela3;
  private EnumOrgPassoTela passoTelaS;
  private EnumOrgPassoTela passoTelaT;
  private int corZeradoLight;
  private int alturaBranco;
  private int corAdiantadoLight;
  private int corZeradoDark;
  private int alturaEscuro;
  private int corAdiantadoDark;
  private EnumClickRBFuncao clickRBFuncao;
  private EnumClickRBFuncao clickMenuButtonFunc;
  private EnumBotAuxFuncao botAuxA;
  private EnumBotAuxFuncao botAuxB;
  private EnumBotAuxFuncao botAuxC;
  private EnumTipoConfirmarCorrecao confirmCorrecao;
  private EnumTipoConfirmarAfericao confirmCalibrationType;
  private int calibrationStepA;
  private int calibrationStepB;
  private EnumVozKmRegrTipo vozKmRegrTipo;
  private EnumVozKmRegrQuaisRefs vozKmRegrQuaisRefs;
  private boolean autoStart;
  private boolean autoRepeat;
  private boolean showHint;
  private boolean highlightEnabled;
  private boolean tiltEnabled;
  private boolean bannerOn;
  private boolean blinkOn;
  private boolean loopOn;
  private boolean confirmOn;
  private boolean skipOn;
  private boolean voiceKm020Msg;
  private boolean voiceKm030Msg;
  private boolean flashEnabled;
  private EnumMarkToolsPosition markToolsPosition;
  private EnumMarkRBSize markRbSize;
  private boolean flagAc;
  private boolean flagAd;
  private EnumModoMarcacaoOpacidade modoMarcacaoOpacidade;
  private int countAf;
  private boolean flagAG;
  private EnumTipoMoveConferencia moveConferenceType;
  private boolean flagAi;
  private boolean flagAj;
  private EnumTipoRefReceptiva tipoRefReceptiva;
  private int contadorDeUso;
  private EnumTelaOrientacao telaOrientacao;
  private EnumSoftMenuPosicao softMenuPosicao;
  private EnumWFinoPrecisao wFinoPrecisao;
  private EnumTipoProtecaoZeramento protecaoZeramento;
  private int displayModeIndex;
  private EnumLayoutTela layoutEqtoNavegador;
  private boolean flagAs;
  private int comboBarColorFixed;
  private boolean flagAu;
  private int corMarcacaoPiscanteFixa;
  private EnumMarcacaoPiscanteOrigemCorFundo marcacaoPiscante;
  private EnumFaixaDistPiscarInicio faixaDistPiscarInicio;
  private boolean flagBA;
  private boolean flagBB;
  private boolean flagBC;
  private boolean flagBD;
  private boolean enabledE;
  private boolean flagBF;
  private boolean enabledG;
  private boolean enabledH;
  private boolean enabledI;
  private boolean enabledJ;
  private EnumBotAuxFuncao botAuxKeyHold;
  private EnumBotAuxFuncao botAuxDryTouch;
  private EnumBotAuxFuncao botAuxDoisToqueSeco;
  private EnumBotAuxFuncao botAuxDoisKeyHold;
  private EnumBotAuxFuncao botAuxFuncaoO;
  private EnumBotAuxFuncao botAuxP;
  private EnumBotAuxFuncao botAuxQ;
  private EnumBotAuxFuncao botAuxR;
  private EnumSomDestino somDestino;
  private EnumTipoProva tipoProva;
  private EnumTipoAutoLapAutoCancel tipoAutoLapAutoCancel;
  private int kmCancelAutoLap;
  private EnumPaintPen paintPen;
  private EnumPaintCor paintCor;
  private int corMarcacaoCorFixa;
  private int cursorIndex;
  private boolean valueBa;
  private boolean flagBb;
  private boolean flagBc;
  private boolean flagBd;
  private boolean flagBe;
  private boolean flagBf;
  private boolean flagBg;
  private boolean flagBh;
  private boolean flagBi;
  private boolean flagBj;
  private boolean flagBk;
  private boolean flagBl;
  private boolean flagBm;
  private boolean flagBn;
  private boolean flagBo;
  private boolean flagBp;
  private boolean flagBq;
  private boolean flagBr;
  private boolean flagBs;
  private boolean flagBt;
  private boolean flagBu;
  private boolean flagBv;
  private boolean flagBw;
  private boolean flagBx;
  private boolean flagBy;
  private boolean flagBz;
  private int corFundoRefPonteiro;
  private EnumTNavCorVariavel corVariavel;
  private EnumMarkRefCurta markRefCurta;
  private int corMarkRefCurtaBorda;
  private int corMarkRefCurtaFundo;
  private int countCF;
  private int corMarkDireita;
  private int corMarkEsquerda;
  private int corMarkPerigo;

  /**
   * Copies every setting from jsonObj into the fields. Each getter names a key and a fallback, so
   * a missing key yields the fallback. Some settings are forced right after their read, and some
   * are never read at all, so the stored value has no effect for them. Those forced assignments
   * must stay after the matching read, or the stored value would win. Several fallbacks depend on
   * the role reported by RoleUtils, so the same file can load differently for an organizer and for
   * everyone else. resources must be non-null. It is dereferenced for fallback colors near the end
   * even when those keys are present, because Java evaluates the fallback argument before calling
   * getInt.
   */
  public void loadFromJson(Resources resources, JSONObject jsonObj)
   {
     flagS = JsonValues.getBoolean( "bConfEmCm", jsonObj, false);
     flagAG = JsonValues.getBoolean( "bMostraRefID", jsonObj, false);
     flagAi = JsonValues.getBoolean( "bMostrarBotaoHelp_R8", jsonObj, true);
     flagAj = JsonValues.getBoolean( "bReceptivaBeep", jsonObj, true);
     flagT = JsonValues.getBoolean( "bMostraDialogErrosConferencia", jsonObj, false);

     flagV = JsonValues.getBoolean( "bMostraRefLatLon", jsonObj, false);
     flagU = JsonValues.getBoolean( "bNumRefGrandeSeNaoTemTulipa", jsonObj, true);
     valorM = JsonValues.getInt( "iCorRoadBookMoldura", jsonObj, Color.WHITE);
     molduraEspessura = EnumMolduraEspessura.fromIdx( JsonValues.getInt("opMolduraEspessura_Idx",jsonObj,
        EnumMolduraEspessura.CTE_MOLDURA_1.getIdx()));
     // These settings are stored by function ID. The fallback is taken with getiFuncaoID() so that
     // it goes through the same from_FuncaoID lookup as a stored value. A new entry of this kind
     // needs the same pairing of getter and lookup.
     menuConfigD = EnumOrgMenuConfiguravel.from_FuncaoID( JsonValues.getInt( "opFuncaoOrgTulipaClick_IdxR2", jsonObj,
        EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_ABRIR_SELETOR_TULIPA.getiFuncaoID()));
     pmmMaisQualVel = EnumOrgPmmMaisQualVel.fromIdx( JsonValues.getInt("opOrgPmmMaisQualVel_Idx",jsonObj,
        EnumOrgPmmMaisQualVel.CTE_ORG_PMM_QUAL_MEDIA_A_DEFINIR.getIdx()));
     curecaClickFunction = EnumOrgMenuConfiguravel.from_FuncaoID( JsonValues.getInt( "opFuncaoOrgEsqCimaCurecaClick_Idx", jsonObj,
        EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_ABRIR_EDITOR_CURECA.getiFuncaoID()));
     menuConfigG = EnumOrgMenuConfiguravel.from_FuncaoID( JsonValues.getInt( "opFuncaoOrgEsqCimaCurecaLong_Idx", jsonObj,
        EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_INIAR_SEQUENCIA_AUTOMATICA.getiFuncaoID()));
     esqBaixoVelClickFunc = EnumOrgMenuConfiguravel.from_FuncaoID( JsonValues.getInt( "opFuncaoOrgEsqBaixoVelClick_Idx", jsonObj,
        EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_ABRIR_EDITOR_MEDIA_DO_TRC.getiFuncaoID()));
     menuConfigJ = EnumOrgMenuConfiguravel.from_FuncaoID( JsonValues.getInt( "opFuncaoOrgDirCimaObsClick_Idx", jsonObj,
        EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_ABRIR_EDITOR_OBS_SIGLA.getiFuncaoID()));
     // These settings use the same function-ID scheme. Click and long press are separate keys,
     // each with its own fallback, so they can hold different functions.
     erroCaptB = EnumOrgFuncoesErroConfHodomCapt.from_FuncaoID( JsonValues.getInt( "opFuncaoOrgHodomConfClick_Idx_R3", jsonObj,
        EnumOrgFuncoesErroConfHodomCapt.CTE_MENU_ITEM_ORG_ABRIR_EDITOR_HODOM_CONFERENCIA_CAPTURADO.getiFuncaoID()));
     erroCaptC = EnumOrgFuncoesErroConfHodomCapt.from_FuncaoID( JsonValues.getInt( "opFuncaoOrgHodomConfLong_Idx_R3", jsonObj,
        EnumOrgFuncoesErroConfHodomCapt.CTE_MENU_ITEM_ORG_RECAPTURA_HODOM_CONFERENCIA_DIRETO.getiFuncaoID()));
     erroConfigZ = EnumOrgFuncoesErroConfHodomCapt.from_FuncaoID( JsonValues.getInt( "opFuncaoOrgErroConfClick_Idx_R3", jsonObj,
        EnumOrgFuncoesErroConfHodomCapt.CTE_MENU_ITEM_ORG_RECAPTURA_HODOM_CONFERENCIA_COM_CONFIRMACAO.getiFuncaoID()));
     errConfLongFunction = EnumOrgFuncoesErroConfHodomCapt.from_FuncaoID( JsonValues.getInt( "opFuncaoOrgErroConfLong_Idx_R3", jsonObj,
        EnumOrgFuncoesErroConfHodomCapt.CTE_MENU_ITEM_ORG_APAGA_HODOM_CONFERENCIA_DIRETO.getiFuncaoID()));
     menuConfig = EnumOrgMenuConfiguravel.from_FuncaoID( JsonValues.getInt( "opFuncaoOrgTulipaLong_Idx", jsonObj,
        EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_ABRIR_EDITOR_COMPLETO_NA_EDICAO_TULIPA.getiFuncaoID()));
     menuConfigL = EnumOrgMenuConfiguravel.from_FuncaoID( JsonValues.getInt( "opFuncaoOrgMenuPopupRefLong_Idx", jsonObj,
        EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_INIAR_SEQUENCIA_AUTOMATICA.getiFuncaoID()));
     menuConfigK = EnumOrgMenuConfiguravel.from_FuncaoID( JsonValues.getInt( "opFuncaoOrgDirCimaObsLong_Idx", jsonObj,
        EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_ABRIR_EDITOR_COMPLETO_NOS_DADOS.getiFuncaoID()));
     menuConfigI = EnumOrgMenuConfiguravel.from_FuncaoID( JsonValues.getInt( "opFuncaoOrgEsqBaixoVelLong_Idx", jsonObj,
        EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_ABRIR_EDITOR_MEDIA_DO_TRC_ANTERIOR.getiFuncaoID()));
     capturaMaozinha = EnumCapturaMaozinhaClickOuLong.fromIdx( JsonValues.getInt( "opCapturaMaozinhaClickOuLong_Idx", jsonObj,
        EnumCapturaMaozinhaClickOuLong.CTE_NO_CLICK_DIRETO.getIdx()));
     autoOrganizerSequenceOn = JsonValues.getBoolean( "bSequenciaTelaAutoOrganizadorAtivada", jsonObj, false);
     passoTela = EnumOrgPassoTela.from_FuncaoID( JsonValues.getInt( "opTelaPasso_R3_01_Idx", jsonObj,
        EnumOrgPassoTela.CTE_TELA_ITEM_ORG_ABRIR_SELETOR_TULIPA.getiFuncaoID()));
     passoTela2 = EnumOrgPassoTela.from_FuncaoID( JsonValues.getInt( "opTelaPasso_R3_02_Idx", jsonObj,
        EnumOrgPassoTela.CTE_TELA_ITEM_ORG_ABRIR_EDITOR_OBS_SIGLA.getiFuncaoID()));
     passoTela3 = EnumOrgPassoTela.from_FuncaoID( JsonValues.getInt( "opTelaPasso_R3_03_Idx", jsonObj,
        EnumOrgPassoTela.CTE_TELA_ITEM_ORG_ABRIR_EDITOR_MEDIA_DO_TRC_ANTERIOR.getiFuncaoID()));
     passoTelaS = EnumOrgPassoTela.from_FuncaoID( JsonValues.getInt( "opTelaPasso_R3_04_Idx", jsonObj,
        EnumOrgPassoTela.CTE_TELA_ITEM_SEM_FUNCAO.getiFuncaoID()));
     passoTelaT = EnumOrgPassoTela.from_FuncaoID( JsonValues.getInt( "opTelaPasso_R3_05_Idx", jsonObj,
        EnumOrgPassoTela.CTE_TELA_ITEM_SEM_FUNCAO.getiFuncaoID()));
     mediaAnteriorSugerida = EnumOrgMediaAnteriorSugerida.fromInt( JsonValues.getInt( "opOrgMediaAnteriorSugerida_Idx", jsonObj,
        EnumOrgMediaAnteriorSugerida.CTE_MEDIA_ANT_SUG_DIGITADA.getIdx()));
     moveConferenceType = EnumTipoMoveConferencia.fromInt( JsonValues.getInt( "opTipoMoveConferencia_Idx", jsonObj,
        EnumTipoMoveConferencia.CTE_CONF_MOVE_AUTOMATICO.getIdx()));
     markToolsPosition = EnumMarkToolsPosition.fromInt( JsonValues.getInt( "opMarkToolsPosition_Idx", jsonObj,
        EnumMarkToolsPosition.CTE_TOOLS_EM_DIREITA.getIdx()));
     modoMarcacaoOpacidade = EnumModoMarcacaoOpacidade.fromIdx( JsonValues.getInt("opModoMarcacaoOpacidade_Idx", jsonObj,
        EnumModoMarcacaoOpacidade.CTE_MARK_OPACO_ALTA.getIdx()));
     countAf = JsonValues.getInt( "iMarkIndLinhaAbaixoDoTopo", jsonObj, 1);
     markRbSize = EnumMarkRBSize.fromInt( JsonValues.getInt( "opMarkRBSize_Idx_R2", jsonObj,
        EnumMarkRBSize.CTE_RB_SIZE_90.getIdx()));
     flagAc = JsonValues.getBoolean( "bAplicaMarcacaoMoveAuto", jsonObj, false);
     flagAd = JsonValues.getBoolean( "bMostraBotaoIsoladoSobeDesce", jsonObj, true);
     // The km voice flags fall into three groups by key suffix: _Dist, _Msg and _Afer. Each group
     // covers the steps 010, 020, 030, 050, 100, 200, 300 and 500. The field names do not follow
     // the keys, so the key string is the only link between a field and its entry in the saved
     // file.
     autoRepeat = JsonValues.getBoolean( "bVoz_Km_010_Dist", jsonObj, true);
     showHint = JsonValues.getBoolean( "bVoz_Km_020_Dist", jsonObj, true);
     highlightEnabled = JsonValues.getBoolean( "bVoz_Km_030_Dist", jsonObj, false);
     tiltEnabled = JsonValues.getBoolean( "bVoz_Km_050_Dist", jsonObj, true);
     bannerOn = JsonValues.getBoolean( "bVoz_Km_100_Dist", jsonObj, false);
     blinkOn = JsonValues.getBoolean( "bVoz_Km_200_Dist", jsonObj, false);
     loopOn = JsonValues.getBoolean( "bVoz_Km_300_Dist", jsonObj, false);
     confirmOn = JsonValues.getBoolean( "bVoz_Km_500_Dist", jsonObj, false);
     skipOn = JsonValues.getBoolean( "bVoz_Km_010_Msg", jsonObj, false);
     voiceKm020Msg = JsonValues.getBoolean( "bVoz_Km_020_Msg", jsonObj, true);
     voiceKm030Msg = JsonValues.getBoolean( "bVoz_Km_030_Msg", jsonObj, false);
     flashEnabled = JsonValues.getBoolean( "bVoz_Km_050_Msg", jsonObj, true);
     valueBa = JsonValues.getBoolean( "bVoz_Km_100_Msg", jsonObj, false);
     flagBb = JsonValues.getBoolean( "bVoz_Km_200_Msg", jsonObj, false);
     flagBc = JsonValues.getBoolean( "bVoz_Km_300_Msg", jsonObj, false);
     flagBd = JsonValues.getBoolean( "bVoz_Km_500_Msg", jsonObj, false);
     flagBe = JsonValues.getBoolean( "bVoz_Km_010_Afer", jsonObj, false);
     flagBf = JsonValues.getBoolean( "bVoz_Km_020_Afer", jsonObj, false);
     flagBg = JsonValues.getBoolean( "bVoz_Km_030_Afer", jsonObj, true);
     flagBh = JsonValues.getBoolean( "bVoz_Km_050_Afer", jsonObj, false);
     flagBi = JsonValues.getBoolean( "bVoz_Km_100_Afer", jsonObj, true);
     flagBj = JsonValues.getBoolean( "bVoz_Km_200_Afer", jsonObj, false);
     flagBk = JsonValues.getBoolean( "bVoz_Km_300_Afer", jsonObj, false);
     flagBl = JsonValues.getBoolean( "bVoz_Km_500_Afer", jsonObj, false);
     // The time voice flags use the same three suffixes: _Tempo, _Msg and _Afer. Each group has
     // eight steps, 010 through 300 plus 20seg, giving 24 flags that run through enabledJ.
     flagBm = JsonValues.getBoolean( "bVoz_Tempo_010_Tempo", jsonObj, true);
     flagBn = JsonValues.getBoolean( "bVoz_Tempo_020_Tempo", jsonObj, true);
     flagBo = JsonValues.getBoolean( "bVoz_Tempo_030_Tempo", jsonObj, false);
     flagBp = JsonValues.getBoolean( "bVoz_Tempo_050_Tempo", jsonObj, true);
     flagBq = JsonValues.getBoolean( "bVoz_Tempo_100_Tempo", jsonObj, false);
     flagBr = JsonValues.getBoolean( "bVoz_Tempo_200_Tempo", jsonObj, false);
     flagBs = JsonValues.getBoolean( "bVoz_Tempo_300_Tempo", jsonObj, false);
     flagBt = JsonValues.getBoolean( "bVoz_Tempo_20seg_Tempo", jsonObj, false);
     flagBu = JsonValues.getBoolean( "bVoz_Tempo_010_Msg", jsonObj, false);
     flagBv = JsonValues.getBoolean( "bVoz_Tempo_020_Msg", jsonObj, true);
     flagBw = JsonValues.getBoolean( "bVoz_Tempo_030_Msg", jsonObj, false);
     flagBx = JsonValues.getBoolean( "bVoz_Tempo_050_Msg", jsonObj, true);
     flagBy = JsonValues.getBoolean( "bVoz_Tempo_100_Msg", jsonObj, false);
     flagBz = JsonValues.getBoolean( "bVoz_Tempo_200_Msg", jsonObj, false);
     flagBA = JsonValues.getBoolean( "bVoz_Tempo_300_Msg", jsonObj, false);
     flagBB = JsonValues.getBoolean( "bVoz_Tempo_20seg_Msg", jsonObj, false);
     flagBC = JsonValues.getBoolean( "bVoz_Tempo_010_Afer", jsonObj, false);
     flagBD = JsonValues.getBoolean( "bVoz_Tempo_020_Afer", jsonObj, false);
     enabledE = JsonValues.getBoolean( "bVoz_Tempo_030_Afer", jsonObj, false);
     flagBF = JsonValues.getBoolean( "bVoz_Tempo_050_Afer", jsonObj, false);
     enabledG = JsonValues.getBoolean( "bVoz_Tempo_100_Afer", jsonObj, true);
     enabledH = JsonValues.getBoolean( "bVoz_Tempo_200_Afer", jsonObj, false);
     enabledI = JsonValues.getBoolean( "bVoz_Tempo_300_Afer", jsonObj, false);
     enabledJ = JsonValues.getBoolean( "bVoz_Tempo_20seg_Afer", jsonObj, false);
     vozKmRegrTipo = EnumVozKmRegrTipo.fromIdx( JsonValues.getInt( "VozKmRegrTipo_Idx", jsonObj,
        EnumVozKmRegrTipo.CTE_KM_REGRE_POR_DISTANCIA.getIdx()));
     vozKmRegrQuaisRefs = EnumVozKmRegrQuaisRefs.fromIdx( JsonValues.getInt( "VozKmRegrQuaisRefs_Idx", jsonObj,
        EnumVozKmRegrQuaisRefs.CTE_VOZ_REGRESSIVO_QUAIS_TODAS.getIdx()));
     autoStart = JsonValues.getBoolean( "bFalarMetros", jsonObj, false);
     autoRecording = JsonValues.getBoolean( "bTemAlarmeBateria", jsonObj, true);
     // The fallbacks of 30 for the average level and 10 for the minimum keep the average above the
     // minimum. Values read from the file are not checked against each other here.
     indexEm = JsonValues.getInt( "iBatNivelPercMedio", jsonObj, 30);
     indexEn= JsonValues.getInt( "iBatNivelMinimo", jsonObj, 10);

     flagCf = JsonValues.getBoolean( "bDebugDeFabricaR2", jsonObj, false);
     flagCg = JsonValues.getBoolean( "bDebugAlarmes", jsonObj, true);
     flagCh = JsonValues.getBoolean( "bJahCriouArquivoAmostraR2", jsonObj, false);
     flagFk = JsonValues.getBoolean( "bMostraLegendaR2", jsonObj, true);
     flagFl = JsonValues.getBoolean( "bMostraMenuTitulo", jsonObj, true);
     // The fallback path depends on role. Non-organizers get RB_Ex_MOTO.bin under
     // StoragePaths.totemDir, and organizers get StoragePaths.emptySurveyFile. A stored path is
     // taken as it is.
     fileName = JsonValues.getString( "ultimoArquivoAberto", jsonObj,
      RoleUtils.isNotOrganizer() ? (StoragePaths.totemDir + "/RB_Ex_MOTO.bin") : StoragePaths.emptySurveyFile);
     // The keys give a 0..100 range, and the fallbacks are 70, 30 and 100. Values are stored
     // exactly as read, with no clamping in this method.
     cautionCount = JsonValues.getInt( "iVolumePerc_0_100_VozFixa", jsonObj, 70);
     countCp = JsonValues.getInt( "iVolumePerc_0_100_BeepAlarme", jsonObj, 30);
     countCq = JsonValues.getInt( "iVolumePerc_0_100_VozGravada", jsonObj, 100);
     // Valor fixo, não é lido do JSON
     protecaoZeramento = EnumTipoProtecaoZeramento.CTE_PROTECAO_ZERAR_NONE_OFF;
     // This value is still read and kept from the file even though protecaoZeramento is fixed
     // above. The fallback is 100.
     displayModeIndex = JsonValues.getInt( "iDistProtecaoZeramento", jsonObj, 100);
     indexN = JsonValues.getInt( "iFolgaObjReceptivoMetros", jsonObj, 50);
     // The layout fallbacks are the constants at the top of the class. A stored path replaces them
     // as it is; this method does not check that the file exists.
     textoLevantamento = JsonValues.getString( "strNomeArqCfgTela_Org_Levantamento", jsonObj,ORG_LEVANTAMENTO_LAYOUT_PATH);
     textoConferencia = JsonValues.getString( "strNomeArqCfgTela_Org_Conferencia", jsonObj, ORG_CONFERENCIA_LAYOUT_PATH
  );
     textoOutro = JsonValues.getString( "strNomeArqCfgTela_NavegadorComRB", jsonObj,
     MOTO_NAVEGADOR_LAYOUT_PATH);
     surveyText = JsonValues.getString( "strNomeArquivoRBL", jsonObj,
     RB_LEVANTAMENTO_PATH);
     conferenceText = JsonValues.getString( "strNomeArquivoRBC", jsonObj,
     RB_CONFERENCIA_PATH
  );
     cursorIndex = JsonValues.getInt( "iUltimaVersaoAbertaR2", jsonObj, 0);

     // The fallback depends on role. Non-organizers fall back to CTE_PROVA_REGULARIDADEx and
     // organizers to CTE_PROVA_ORG_LEVANTAMENTO. A stored value replaces either.
     tipoProva = EnumTipoProva.fromIdx( JsonValues.getInt( "opTipoProva_Idx", jsonObj, (RoleUtils.isNotOrganizer() ? EnumTipoProva.CTE_PROVA_REGULARIDADEx.getiTag() : EnumTipoProva.CTE_PROVA_ORG_LEVANTAMENTO.getiTag())));
     // Producers always end up with CTE_PROVA_REGULARIDADEx, whatever the file holds. This
     // override runs after the read, so for producers the role wins over both the stored value and
     // the role-based fallback above it.
     if (RoleUtils.isProducer()) tipoProva = EnumTipoProva.CTE_PROVA_REGULARIDADEx;

     tipoAutoLapAutoCancel = EnumTipoAutoLapAutoCancel.fromIdx( JsonValues.getInt( "opTipoAutoLapAutoCancel_Idx", jsonObj, EnumTipoAutoLapAutoCancel.CTE_AUTOLAP_AUTO_CANCEL_ATIVADO.getIdx()));
     // The fallback 2 * 15 evaluates to 30.
     kmCancelAutoLap = JsonValues.getInt( "iKmCancelAutoLap", jsonObj, 2 * 15);

     paintPen = EnumPaintPen.fromInt(JsonValues.getInt("opPaintTipoCaneta_Idx", jsonObj, EnumPaintPen.PAINT_PEN_CANETA_MEDIAx.getIdx()));
     paintCor = EnumPaintCor.fromInt( JsonValues.getInt( "opPaintCor_Idx", jsonObj, EnumPaintCor.PAINT_COR_VERMELHO.getIdx()));
     corMarcacaoCorFixa = JsonValues.getInt( "iCorMarcacaoCorFixa", jsonObj, Color.WHITE);

     somDestino = EnumSomDestino.fromIdx( JsonValues.getInt( "opSomDestino_Idx_R2", jsonObj, EnumSomDestino.CTE_SOM_DESTINO_AUTOMATICO.getIdx()));

     wFinoPrecisao = EnumWFinoPrecisao.fromInt( JsonValues.getInt( "opWFinoPrecisao_Idx", jsonObj, EnumWFinoPrecisao.CTE_WFINO_INTEIRO.getIdx()));

     // This setting is not read from the file; every load sets CTE_LYT_TELA_CUSTOM_USER.
     layoutEqtoNavegador = EnumLayoutTela.CTE_LYT_TELA_CUSTOM_USER;

     corFundoNavegador = EnumCorFundoNavegador.fromIdx( JsonValues.getInt( "opCorFundoNavegador_Idx", jsonObj, EnumCorFundoNavegador.CTE_COR_FUNDO_NAVEG_PRETO.getIdx()));
     bloqueioTela = EnumTipoBloqueioTela.fromIdx( JsonValues.getInt( "opTipoBloqueioTela_Idx", jsonObj, EnumTipoBloqueioTela.CTE_BLOQUEIO_OFF_DESABILITADO.getIdx()));
     pendingCount = JsonValues.getInt( "iTmrOutSegundosBloquear", jsonObj, 10);
     lapCounter = JsonValues.getInt( "iTmrOutSegundosHideSetaMovel", jsonObj, 6);
     flagCd = JsonValues.getBoolean("bTemSomBloqueioTelaAtivado", jsonObj, true);
     corVariavel = EnumTNavCorVariavel.fromIdx(JsonValues.getInt( "opTNavCorVariavel_Idx", jsonObj, EnumTNavCorVariavel.CTE_COR_VARIAVEL_NUMERO_TNAV.getIdx()));
     corMarcadaOnde = EnumCorMarcadaOnde.fromInt( JsonValues.getInt( "opCorMarcadaOnde_Idx", jsonObj,EnumCorMarcadaOnde.CTE_MARCAR_TULIPA.getIdx()));
     corQuaisRefsCorMarcada= EnumCorQuaisRefsCorMarcada.fromIdx( JsonValues.getInt("opCorQuaisRefsCorMarcada_Idx", jsonObj, EnumCorQuaisRefsCorMarcada.CTE_COR_REF_TODAS_REFS.getIdx()));
     markRefCurta= EnumMarkRefCurta.fromInt( JsonValues.getInt("opMarkRefCurta_Idx",jsonObj, EnumMarkRefCurta.CTE_MARCAR_BORDA_REF_EXTERNA.getIdx()));
     countCF = JsonValues.getInt( "iMarkRefCurtaKm", jsonObj, 50);
     // Alpha 0x55 is 85 out of 255, about one third opaque. The border fallback on the next line,
     // Color.RED, is fully opaque.
     corMarkRefCurtaFundo = JsonValues.getInt( "iCorMarkRefCurta_Fundo", jsonObj, Color.argb(0x55,0xfb,0x8f,0x9d));
     corMarkRefCurtaBorda = JsonValues.getInt( "iCorMarkRefCurta_Borda", jsonObj, Color.RED);

     // All six mark colors fall back to Color.WHITE.
     corMarkDireita = JsonValues.getInt( "iCorMarkDireita", jsonObj, Color.WHITE);
     corMarkAtencao = JsonValues.getInt( "iCorMarkAtencao", jsonObj, Color.WHITE);
     corMarkEmFrente = JsonValues.getInt( "iCorMarkEmFrente", jsonObj, Color.WHITE);
     corMarkEsquerda = JsonValues.getInt( "iCorMarkEsquerda", jsonObj, Color.WHITE);
     corMarkPerigo = JsonValues.getInt( "iCorMarkPerigo", jsonObj, Color.WHITE);
     corMarkVozGravada = JsonValues.getInt( "iCorMarkVozGravada", jsonObj, Color.WHITE);

     cfgDetetorRefsMetros = JsonValues.getInt( "iCfgDetetorRefsMetros", jsonObj, 100);
     corDetetorRefs = JsonValues.getInt( "iCorDetetorRefs", jsonObj, Color.RED);

     corMarkAutoDL = JsonValues.getInt( "iCorMarkAutoDL", jsonObj, Color.YELLOW);
     corMarkNeutro = JsonValues.getInt( "iCorMarkNeutro", jsonObj, Color.RED);
     corMarkAutoTrechoAfer = JsonValues.getInt( "iCorMarkAutoTrechoAfer", jsonObj, Color.parseColor("#ff9966"));

     currentPage = JsonValues.getInt( "iDistaEntreGruposBaixoKm_x10_MM_R2", jsonObj, 22);
     markAutoDLFourth = EnumMarkAutoDL.fromIdx(JsonValues.getInt( "opMarkAutoRefAfer_Idx", jsonObj, EnumMarkAutoDL.CTE_TIPOMRKNTDL_MARCADAGUA_TULIPA_CANTO_DIREITO.getIdx()));
     corMarkAutoRefAfer = JsonValues.getInt( "iCorMarkAutoRefAfer", jsonObj, Color.GREEN);
     indexO = JsonValues.getInt( "iCorPMM", jsonObj, Color.parseColor("#FAA86B"));
     markAutoDL = EnumMarkAutoDL.fromIdx(JsonValues.getInt( "opMarkAutoDL_Idx", jsonObj, EnumMarkAutoDL.CTE_TIPOMRKNTDL_MARCADAGUA_TULIPA_CANTO_ESQUERDO.getIdx()));
     markAutoDLSecond = EnumMarkAutoDL.fromIdx(JsonValues.getInt( "opMarkAutoNT_Idx", jsonObj, EnumMarkAutoDL.CTE_TIPOMRKNTDL_MARCADAGUA_TULIPA_INTEIRA.getIdx()));
     markAutoDLThird = EnumMarkAutoDL.fromIdx(JsonValues.getInt( "opMarkAutoTrechoAfer_Idx", jsonObj, EnumMarkAutoDL.CTE_TIPOMRKNTDL_MARCADAGUA_TULIPA_CANTO_ESQUERDO.getIdx()));

     linhaRefDaVez  = EnumLinhaRefDaVez.fromIdx(JsonValues.getInt("opLinhaRefDaVez_Idx", jsonObj, EnumLinhaRefDaVez.CTE_REF_DA_VEZ_LINHA_2.getIdx()));

     exitAutoEstouAqui = EnumExitAutoEstouAqui.fromIdx(JsonValues.getInt( "opExitAutoEstouAqui_Idx", jsonObj, EnumExitAutoEstouAqui.CTE_ExitAuto_Desabilitado.getIdx()));
     sentidoSeletorRef = EnumSentidoSeletorRef.fromIdx( JsonValues.getInt( "opSentidoSeletorRef_Idx", jsonObj, EnumSentidoSeletorRef.CTE_SELETOR_BOTMAIS_KMMAIS_DESCE_NO_VIDRO.getIdx()));
     estouAquiLongOrClick = EnumEstouAquiLongOuClick.fromIdx( JsonValues.getInt( "opEstouAquiLongOuClick_Idx", jsonObj, EnumEstouAquiLongOuClick.CTE_ESTOU_AQUI_SOH_CLICK.getIdx()));
     countCt = JsonValues.getInt( "iCorBordaFundoGeralEstouAqui", jsonObj, Color.GREEN);
     estouAquiTipoVisual = EnumEstouAquiTipoVisual.fromIdx( JsonValues.getInt( "opEstouAquiTipoVisual_Idx", jsonObj,
      EnumEstouAquiTipoVisual.CTE_ESTOU_AQUI_VISUAL_FUNDO_INTEIRO_MAIS_BOTAO_ESTOU_AQUI.getIdx()));

     countCv = JsonValues.getInt( "iCorBordaTulipaEstouAqui_r2", jsonObj, Color.parseColor("#0000CC"));
     countCw = JsonValues.getInt( "iCorFundoRefEstouAqui", jsonObj, Color.parseColor("#FFFF75"));

     pointerVisualType = EnumPonteiroTipoVisual.fromIdx( JsonValues.getInt( "opPonteiroTipoVisual_Idx", jsonObj, EnumPonteiroTipoVisual.CTE_ESTOU_AQUI_VISUAL_FUNDO_INTEIRO_MAIS_BOTAO_ESTOU_AQUI.getIdx()));

     slotCz = JsonValues.getInt( "iCorBordaTulipaPonteiro_r2", jsonObj, Color.parseColor("#0000CC"));
     corFundoRefPonteiro = JsonValues.getInt( "iCorFundoRefPonteiro", jsonObj, Color.parseColor("#ffd700"));


     countDd = JsonValues.getInt( "iCorRefDaVez", jsonObj, Color.YELLOW);
     countDc = JsonValues.getInt( "iCorRefPassada", jsonObj, Color.parseColor("#D2DFEE"));

     countDb = JsonValues.getInt( "iCorRefFutura", jsonObj, Color.WHITE);
     countP = JsonValues.getInt( "iCorRefReceptiva", jsonObj, Color.parseColor("#F7AABE"));


     indexQ = JsonValues.getInt( "iCorObjConferido", jsonObj, Color.BLUE);
     countW = JsonValues.getInt( "iCorQtdeColunaGridSigla", jsonObj, 4);
     countX = JsonValues.getInt( "iCorQtdeColunaGridTulipa", jsonObj, 5);
     indexR = JsonValues.getInt( "iCorPC", jsonObj, Color.parseColor("#CCCCCC"));
     // Six colors form two sets, light (CorClara) and dark (CorEscura), each with Zerado, Atrasado
     // and Adiantado. alturaBranco and alturaEscuro hold the iCorAtrasado colors of the light and
     // dark sets.
     corZeradoLight = JsonValues.getInt( "iCorZerado_CorClaraR2", jsonObj, Color.parseColor("#87CEFF"));
     alturaBranco = JsonValues.getInt( "iCorAtrasado_CorClaraR2", jsonObj, Color.parseColor("#00FA9A"));
     corAdiantadoLight = JsonValues.getInt( "iCorAdiantado_CorClaraR2", jsonObj, Color.parseColor("#FA8072"));
     corZeradoDark = JsonValues.getInt( "iCorZerado_CorEscuraR2", jsonObj, Color.parseColor("#0000CD"));
     alturaEscuro = JsonValues.getInt( "iCorAtrasado_CorEscuraR2", jsonObj, Color.parseColor("#008B45"));
     corAdiantadoDark = JsonValues.getInt( "iCorAdiantado_CorEscuraR2", jsonObj, Color.parseColor("#EE0000"));
     contadorDeUso = JsonValues.getInt( "iContadorDeUso", jsonObj, 0);
     countDa = JsonValues.getInt( "iCorRBFundo", jsonObj, Color.parseColor("#000000"));
     iconeVozDirecao = EnumIconeVozDirecao.fromIdx( JsonValues.getInt( "opIconeVozDirecao_Idx", jsonObj, EnumIconeVozDirecao.CTE_ICO_VOZ_DIRECAO_CANTODIREITOINFERIOR.getIdx()));
     alertaDirecaoVoz = EnumAlertaDirecaoVoz.fromIdx( JsonValues.getInt( "opAlertaDirecaoVoz_Idx", jsonObj, EnumAlertaDirecaoVoz.CTE_ALERTA_DIRECAO_VOZ_LIGADO.getIdx()));

     // Sempre ligado, ignora o valor lido
     alertaDirecaoVoz = EnumAlertaDirecaoVoz.CTE_ALERTA_DIRECAO_VOZ_LIGADO;


     somPulaRef= EnumSomPulaRef.fromIdx( JsonValues.getInt("opSomPulaRef_Idx", jsonObj, EnumSomPulaRef.CTE_SOM_PULA_REF_BEEP.getIdx()));


    // Botoes Aux
     botAuxDryTouch = EnumBotAuxFuncao.fromTag( JsonValues.getInt("opBotAuxToqueSeco_Idx",jsonObj, EnumBotAuxFuncao.CTE_BOTAUX_ORG_CRIA_REF.getTag()));
     // The auxiliary buttons and the plus and minus buttons are stored by tag. Their fallbacks use
     // getTag() to match the fromTag lookup. Each button has separate keys for a dry touch and a
     // key hold.
     botAuxKeyHold = EnumBotAuxFuncao.fromTag(JsonValues.getInt("opBotAuxKeyHold_Idx",jsonObj, EnumBotAuxFuncao.CTE_BOTAUX_NADA.getTag()));
     botAuxDoisToqueSeco = EnumBotAuxFuncao.fromTag(JsonValues.getInt("opBotAuxDoisToqueSeco_Idx",jsonObj, EnumBotAuxFuncao.CTE_BOTAUX_NADA.getTag()));
     botAuxDoisKeyHold = EnumBotAuxFuncao.fromTag(JsonValues.getInt("opBotAuxDoisKeyHold_Idx",jsonObj, EnumBotAuxFuncao.CTE_BOTAUX_NADA.getTag()));

     botAuxFuncaoO= EnumBotAuxFuncao.fromTag(JsonValues.getInt("opBotMaisToqueSeco_Idx",jsonObj, EnumBotAuxFuncao.CTE_BOTAUX_ORG_CRIA_PMM.getTag()));
     botAuxP = EnumBotAuxFuncao.fromTag(JsonValues.getInt("opBotMaisKeyHold_Idx",jsonObj, EnumBotAuxFuncao.CTE_BOTAUX_NADA.getTag()));
     botAuxQ = EnumBotAuxFuncao.fromTag(JsonValues.getInt("opBotMenosToqueSeco_Idx",jsonObj, EnumBotAuxFuncao.CTE_BOTAUX_ORG_CRIA_PC.getTag()));
     botAuxR = EnumBotAuxFuncao.fromTag(JsonValues.getInt("opBotMenosKeyHold_Idx",jsonObj, EnumBotAuxFuncao.CTE_BOTAUX_NADA.getTag()));

     // Menu do usuário
     int nTempAdd = JsonValues.getInt( "opMenuTamanho_Idx", jsonObj, EnumMenuTamanho.CTE_MENU_TAMANHO_SUFICIENTE.getIdx());
     // nTempAdd is a scratch variable reused for every menu key below. Each value is converted
     // right after it is read, so nothing carries over from one key to the next.
     itemGroupA.menuSize = EnumMenuTamanho.fromIdx( nTempAdd);

     nTempAdd = JsonValues.getInt("opMenuUserQtdeItens_Idx", jsonObj, EnumMenuConfiguravelQtdeItens.CTE_MENU_USER_SEIS_OPCOES_2L_3C.getIdx());
     itemGroupA.menuItemCount = EnumMenuConfiguravelQtdeItens.fromIdx( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuUserExitAuto_Idx", jsonObj, EnumExitAutoEstouAqui.CTE_ExitAuto_Desabilitado.getIdx());
     itemGroupA.exitAuto = EnumExitAutoEstouAqui.fromIdx( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuItem_Primeiro_Inicial_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_AUTOLAP_INICIAR.getiFuncaoID());
     itemGroupA.menuItemSlot1  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuItem_Segundo_Mais_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_WFINO.getiFuncaoID());
     itemGroupA.menuItemSlot2  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuItem_Terceiro_Mais_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_ONDE_ESTOU.getiFuncaoID());
     itemGroupA.menuItemSlot3  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuItem_Quarto_Mais_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_ESC.getiFuncaoID());
     itemGroupA.menuItemSlot4  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuItem_Quinto_Mais_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_WFINO.getiFuncaoID());
     itemGroupA.menuItemSlot5  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

     // The ordinal word in a key does not match the slot number. "Oitavo_Mais_Segundo_Menos" fills
     // slot 6, "Setimo_Mais_Terceiro_Menos" fills slot 7 and "Sexto_Mais_Quarto_Menos" fills slot
     // 8. Every menu below uses the same pairing. Changing which key feeds which slot would move
     // items around in menus that were already saved.
     nTempAdd = JsonValues.getInt( "opMenuItem_Oitavo_Mais_Segundo_Menos_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_KM_REGRESSIVO.getiFuncaoID());
     itemGroupA.menuItemSlot6  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuItem_Setimo_Mais_Terceiro_Menos_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_ESTATISTICA.getiFuncaoID());
     itemGroupA.menuItemSlot7  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuItem_Sexto_Mais_Quarto_Menos_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_TRECHO.getiFuncaoID());
     itemGroupA.menuItemSlot8  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuItem_Personalizado_Nono_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_LAP_COMUM.getiFuncaoID());
     itemGroupA.menuItemSlot9  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuItem_Personalizado_Decimo_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_LAP_COMUM.getiFuncaoID());
     itemGroupA.menuItemSlot10  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);


     // Menu flutuante
     nTempAdd = JsonValues.getInt( "opMenuFlutuanteTamanho_Idx", jsonObj, EnumMenuTamanho.CTE_MENU_TAMANHO_SUFICIENTE.getIdx());
     itemGroupB.menuSize = EnumMenuTamanho.fromIdx( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuFlutuanteQtdeItens_Idx_R2", jsonObj, EnumMenuConfiguravelQtdeItens.CTE_MENU_USER_SEIS_OPCOES_2L_3C.getIdx());
     itemGroupB.menuItemCount = EnumMenuConfiguravelQtdeItens.fromIdx( nTempAdd);

     // Unlike the user, navigation and auxiliary menus, the floating menu falls back to
     // CTE_ExitAuto_10Seg instead of CTE_ExitAuto_Desabilitado.
     nTempAdd = JsonValues.getInt( "opMenuFlutuanteExitAuto_Idx", jsonObj, EnumExitAutoEstouAqui.CTE_ExitAuto_10Seg.getIdx());
     itemGroupB.exitAuto = EnumExitAutoEstouAqui.fromIdx( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuItem_Flutuante_Primeiro_Inicial_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_ESC.getiFuncaoID());
     itemGroupB.menuItemSlot1  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);


     nTempAdd = JsonValues.getInt( "opMenuItem_Flutuante_Segundo_Mais_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_AFERIR.getiFuncaoID());
     itemGroupB.menuItemSlot2  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuItem_Flutuante_Terceiro_Mais_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_WFINO.getiFuncaoID());
     itemGroupB.menuItemSlot3  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuItem_Flutuante_Quarto_Mais_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_TRECHO.getiFuncaoID());
     itemGroupB.menuItemSlot4  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuItem_Flutuante_Quinto_Mais_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_KM_REGRESSIVO.getiFuncaoID());
     itemGroupB.menuItemSlot5  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuItem_Flutuante_Sexto_Mais_Quarto_Menos_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_ZERAR_KM_CLICK.getiFuncaoID());
     // This block assigns slot 8 before slots 7 and 6. The order of the assignments does not
     // matter; only the key-to-slot pairing does, and it matches the user menu above.
     itemGroupB.menuItemSlot8  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);


     nTempAdd = JsonValues.getInt( "opMenuItem_Flutuante_Setimo_Mais_Terceiro_Menos_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_LAP_COMUM.getiFuncaoID());
     itemGroupB.menuItemSlot7  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuItem_Flutuante_Oitavo_Mais_Segundo_Menos_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_MENU_NAVEGACAO.getiFuncaoID());
     itemGroupB.menuItemSlot6  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuItem_Flutuante_Nono_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_LAP_COMUM.getiFuncaoID());
     itemGroupB.menuItemSlot9  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuItem_Flutuante_Decimo_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_LAP_COMUM.getiFuncaoID());
     itemGroupB.menuItemSlot10  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);


     // Menu de navegação
     if (RoleUtils.isCompetitorOrProducer())
     {
      // Competitors and producers read the navigation menu from the plain keys, and everyone else
      // reads the "_org_R1" keys. Each role therefore keeps its own saved layout in the same file.
      // Both branches fill the same itemGroupC fields. Their fallbacks are identical except for
      // slot 7: CTE_MENU_ITEM_W_MAGICO here and CTE_MENU_ITEM_ENTRA_ORG_MENU for the organizer
      // branch.
      nTempAdd = JsonValues.getInt( "opMenuNavegacaoTamanho_Idx_R2", jsonObj, EnumMenuTamanho.CTE_MENU_TAMANHO_TELA_INTEIRA.getIdx());
      itemGroupC.menuSize = EnumMenuTamanho.fromIdx( nTempAdd);


      nTempAdd = JsonValues.getInt( "opMenuNavegacaoQtdeItens_Idx", jsonObj, EnumMenuConfiguravelQtdeItens.CTE_MENU_USER_DEZ_OPCOES.getIdx());
      itemGroupC.menuItemCount = EnumMenuConfiguravelQtdeItens.fromIdx( nTempAdd);


      nTempAdd = JsonValues.getInt( "opMenuNavegacaoExitAuto_Idx", jsonObj, EnumExitAutoEstouAqui.CTE_ExitAuto_Desabilitado.getIdx());
      itemGroupC.exitAuto = EnumExitAutoEstouAqui.fromIdx( nTempAdd);


      nTempAdd = JsonValues.getInt( "opMenuItem_Navegacao_Primeiro_Inicial_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_ESC.getiFuncaoID());
      itemGroupC.menuItemSlot1  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

      nTempAdd = JsonValues.getInt( "opMenuItem_Navegacao_Segundo_Mais_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_WFINO.getiFuncaoID());
      itemGroupC.menuItemSlot2  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

      nTempAdd = JsonValues.getInt( "opMenuItem_Navegacao_Terceiro_Mais_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_KM_REGRESSIVO.getiFuncaoID());
      itemGroupC.menuItemSlot3  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);


      nTempAdd = JsonValues.getInt( "opMenuItem_Navegacao_Quarto_Mais_Idx_R2", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_AFERE_VISUAL_VIDRO.getiFuncaoID());
      itemGroupC.menuItemSlot4  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

      nTempAdd = JsonValues.getInt( "opMenuItem_Navegacao_Quinto_Mais_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_MENU_AUXILIAR.getiFuncaoID());
      itemGroupC.menuItemSlot5  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

      nTempAdd = JsonValues.getInt( "opMenuItem_Navegacao_Sexto_Mais_Quarto_Menos_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_CONFIGURACAO.getiFuncaoID());
      itemGroupC.menuItemSlot8  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);


      nTempAdd = JsonValues.getInt( "opMenuItem_Navegacao_Setimo_Mais_Terceiro_Menos_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_W_MAGICO.getiFuncaoID());
      itemGroupC.menuItemSlot7  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

      nTempAdd = JsonValues.getInt( "opMenuItem_Navegacao_Oitavo_Mais_Segundo_Menos_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_IR_REF.getiFuncaoID());
      itemGroupC.menuItemSlot6  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);


      nTempAdd = JsonValues.getInt( "opMenuItem_Navegacao_Nono_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_AFERIR.getiFuncaoID());
      itemGroupC.menuItemSlot9  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

      nTempAdd = JsonValues.getInt( "opMenuItem_Navegacao_Decimo_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_TRECHO.getiFuncaoID());
      itemGroupC.menuItemSlot10  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);
     }
     else
     {

       // Menu de navegação para Organizador
       nTempAdd = JsonValues.getInt( "opMenuNavegacaoTamanho_idx_org_R1", jsonObj, EnumMenuTamanho.CTE_MENU_TAMANHO_TELA_INTEIRA.getIdx());
       itemGroupC.menuSize = EnumMenuTamanho.fromIdx( nTempAdd);


       nTempAdd = JsonValues.getInt( "opMenuNavegacaoQtdeItens_idx_org_R1", jsonObj, EnumMenuConfiguravelQtdeItens.CTE_MENU_USER_DEZ_OPCOES.getIdx());
       itemGroupC.menuItemCount = EnumMenuConfiguravelQtdeItens.fromIdx( nTempAdd);


       nTempAdd = JsonValues.getInt( "opMenuNavegacaoExitAuto_idx_org_R1", jsonObj, EnumExitAutoEstouAqui.CTE_ExitAuto_Desabilitado.getIdx());
       itemGroupC.exitAuto = EnumExitAutoEstouAqui.fromIdx( nTempAdd);


       nTempAdd = JsonValues.getInt( "opMenuItem_Navegacao_Primeiro_Inicial_idx_org_R1", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_ESC.getiFuncaoID());
       itemGroupC.menuItemSlot1  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

       nTempAdd = JsonValues.getInt( "opMenuItem_Navegacao_Segundo_Mais_idx_org_R1", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_WFINO.getiFuncaoID());
       itemGroupC.menuItemSlot2  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

       nTempAdd = JsonValues.getInt( "opMenuItem_Navegacao_Terceiro_Mais_idx_org_R1", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_KM_REGRESSIVO.getiFuncaoID());
       itemGroupC.menuItemSlot3  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);


       nTempAdd = JsonValues.getInt( "opMenuItem_Navegacao_Quarto_Mais_idx_org_R1", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_AFERE_VISUAL_VIDRO.getiFuncaoID());
       itemGroupC.menuItemSlot4  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

       nTempAdd = JsonValues.getInt( "opMenuItem_Navegacao_Quinto_Mais_idx_org_R1", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_MENU_AUXILIAR.getiFuncaoID());
       itemGroupC.menuItemSlot5  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

       nTempAdd = JsonValues.getInt( "opMenuItem_Navegacao_Sexto_Mais_Quarto_Menos_idx_org_R1", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_CONFIGURACAO.getiFuncaoID());
       itemGroupC.menuItemSlot8  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

       nTempAdd = JsonValues.getInt( "opMenuItem_Navegacao_Setimo_Mais_Terceiro_Menos_idx_org_R1", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_ENTRA_ORG_MENU.getiFuncaoID());
       itemGroupC.menuItemSlot7  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

       nTempAdd = JsonValues.getInt( "opMenuItem_Navegacao_Oitavo_Mais_Segundo_Menos_idx_org_R1", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_IR_REF.getiFuncaoID());
       itemGroupC.menuItemSlot6  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);


       nTempAdd = JsonValues.getInt( "opMenuItem_Navegacao_Nono_idx_org_R1", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_AFERIR.getiFuncaoID());
       itemGroupC.menuItemSlot9  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

       nTempAdd = JsonValues.getInt( "opMenuItem_Navegacao_Decimo_idx_org_R1", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_TRECHO.getiFuncaoID());
       itemGroupC.menuItemSlot10  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

     }

     // Menu auxiliar
     nTempAdd = JsonValues.getInt( "opMenuAuxiliarTamanho_Idx_R2", jsonObj, EnumMenuTamanho.CTE_MENU_TAMANHO_TELA_METADE.getIdx());
     // The auxiliary menu falls back to CTE_MENU_TAMANHO_TELA_METADE. The navigation menu falls
     // back to CTE_MENU_TAMANHO_TELA_INTEIRA and the user and floating menus to
     // CTE_MENU_TAMANHO_SUFICIENTE.
     itemGroupD.menuSize = EnumMenuTamanho.fromIdx( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuAuxiliarQtdeItens_Idx", jsonObj, EnumMenuConfiguravelQtdeItens.CTE_MENU_USER_DEZ_OPCOES.getIdx());
     itemGroupD.menuItemCount = EnumMenuConfiguravelQtdeItens.fromIdx( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuAuxiliarExitAuto_Idx", jsonObj, EnumExitAutoEstouAqui.CTE_ExitAuto_Desabilitado.getIdx());
     itemGroupD.exitAuto = EnumExitAutoEstouAqui.fromIdx( nTempAdd);


     nTempAdd = JsonValues.getInt( "opMenuItem_Auxiliar_Primeiro_Inicial_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_ESC.getiFuncaoID());
     itemGroupD.menuItemSlot1  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuItem_Auxiliar_Segundo_Mais_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_HORA_DIA.getiFuncaoID());
     itemGroupD.menuItemSlot2  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuItem_Auxiliar_Terceiro_Mais_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_HORA_LARGADA.getiFuncaoID());
     itemGroupD.menuItemSlot3  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuItem_Auxiliar_Quarto_Mais_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_OUTRAS_FUNCOES.getiFuncaoID());
     itemGroupD.menuItemSlot4  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuItem_Auxiliar_Quinto_Mais_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_ABRIR_ARQUIVO.getiFuncaoID());
     itemGroupD.menuItemSlot5  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuItem_Auxiliar_Sexto_Mais_Quarto_Menos_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_LARGADA_MANUAL.getiFuncaoID());
     itemGroupD.menuItemSlot8  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuItem_Auxiliar_Setimo_Mais_Terceiro_Menos_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_WIFI.getiFuncaoID());
     itemGroupD.menuItemSlot7  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuItem_Auxiliar_Oitavo_Mais_Segundo_Menos_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_FECHAR.getiFuncaoID());
     itemGroupD.menuItemSlot6  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuItem_Auxiliar_Nono_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_ESTATISTICA.getiFuncaoID());
     itemGroupD.menuItemSlot9  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuItem_Auxiliar_Decimo_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_CONSULTA_BATERIA.getiFuncaoID());
     itemGroupD.menuItemSlot10  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);


     confirmCorrecao = EnumTipoConfirmarCorrecao.fromInt( JsonValues.getInt( "opTipoConfirmarCorrecao_Idx", jsonObj, EnumTipoConfirmarCorrecao.CTE_CONFIRMAR_NAO_NONE.getIdx()));
     confirmCalibrationType = EnumTipoConfirmarAfericao.fromInt( JsonValues.getInt( "opTipoConfirmarAfericao_Idx", jsonObj, EnumTipoConfirmarAfericao.CTE_CONFIRMAR_SIM.getIdx()));

     calibrationStepA = JsonValues.getInt( "iSugestaoMkmAntes", jsonObj, 0);
     calibrationStepB = JsonValues.getInt( "iSugestaoMkmDepois", jsonObj, 0);

     // RoadBook
     divVidroRbNaveg = EnumDivVidroRBNaveg.fromIdx( JsonValues.getInt( "opDivVidroRBNaveg_OrientacaoPosicao_Idx", jsonObj, EnumDivVidroRBNaveg.CTE_LYT_NAVEG_CIMA_RB_BAIXO.getIdx()));
     // These nine percentages split the roadbook area. They are grouped by OrientacaoVert, by
     // OrientacaoHor and by the EstouAqui mode, and the keys give a 0..100 range. No range check
     // is made here. The vertical fallbacks are 75, 10, 10 and 20, the horizontal ones 76, 10, 0
     // and 20, and the EstouAqui one 20.
     indexDf = JsonValues.getInt( "iPerc_0_100_PercRB_OrientacaoVert", jsonObj, 75);
     indexDg = JsonValues.getInt( "iPerc_0_100_PercRBMargemParcial_OrientacaoVert", jsonObj, 10);
     indexDh = JsonValues.getInt( "iPerc_0_100_PercRBMargemGeral_OrientacaoVert", jsonObj, 10);
     anchorIndex = JsonValues.getInt( "iPerc_0_100_PercRBReducaoRefPassada_OrientacaoVert", jsonObj, 20);
     alertCount = JsonValues.getInt( "iPerc_0_100_PercRB_OrientacaoHor", jsonObj, 76);
     indexDk = JsonValues.getInt( "iPerc_0_100_PercRBMargemParcial_OrientacaoHor", jsonObj, 10);
     beepCount = JsonValues.getInt( "iPerc_0_100_PercRBMargemGeral_OrientacaoHor", jsonObj, 0);
     iconIndex  = JsonValues.getInt( "iPerc_0_100_PercRBReducaoRefPassada_OrientacaoHor", jsonObj, 20);
     slotIndex = JsonValues.getInt( "iPerc_0_100_PercRB_ModoEstouAqui", jsonObj, 20);


     rbTransicaoAvisarVozMetrosAntes = JsonValues.getInt( "iRBTransicaoAvisarVozMetrosAntes", jsonObj, 32);

     indexDr = JsonValues.getInt( "iRefTransicaoDistMinimaParaProxRef", jsonObj, 20);
     // The fallback is 500. With the unit named in the key (Cent), that is 500 hundredths, or 5
     // seconds.
     indexDs = JsonValues.getInt( "iRefTransicaoTempoMaximoCent", jsonObj, 500);
     indexDt = JsonValues.getInt( "iRefTransicaoAfastamentoM", jsonObj, 20);

     // Combo regressivo
     comboRegrTipoBarra = EnumComboRegrTipoBarra.fromIdx(JsonValues.getInt( "opComboRegrTipoBarra_Idx", jsonObj, EnumComboRegrTipoBarra.CTE_COMBO_BARRA_CONTINUA_ATRAS.getIdx()));
     comboRegrTipoMarcacao = EnumComboRegrTipoMarcacao.fromIdx( JsonValues.getInt( "opComboRegrTipoMarcacao_Idx", jsonObj, EnumComboRegrTipoMarcacao.CTE_COMBO_BARRA_MARCACAO_ATRAS_ANIMADA.getIdx()));
     comboRegrTipoCorBarra = EnumComboRegrTipoCorBarra.fromIdx(JsonValues.getInt( "opComboRegrTipoCorBarra_Idx", jsonObj, EnumComboRegrTipoCorBarra.CTE_COMBO_BARRA_COR_VRIA_COM_TNAV.getIdx()));
     comboBarColorFixed  = JsonValues.getInt( "iCorComboBarraCorFixa", jsonObj, Color.RED);

     flagAu = JsonValues.getBoolean( "bPiscaMarcacaoFixa", jsonObj, true);
     marcacaoPiscante = EnumMarcacaoPiscanteOrigemCorFundo.fromIdx( JsonValues.getInt( "opMarcacaoPiscanteOrigemCorFundo_Idx_R2", jsonObj, EnumMarcacaoPiscanteOrigemCorFundo.CTE_COMBO_BARRA_COR_FIXA.getIdx()));
     faixaDistPiscarInicio= EnumFaixaDistPiscarInicio.fromIdx( JsonValues.getInt( "opFaixaDistPiscarInicio_Idx", jsonObj, EnumFaixaDistPiscarInicio.CTE_PISCA_20m.getIdx()));
     corMarcacaoPiscanteFixa = JsonValues.getInt( "iCorMarcacaoPiscanteCorFixa", jsonObj, Color.YELLOW);

     clickRBFuncao = EnumClickRBFuncao.fromTag( JsonValues.getInt( "opClickRBFuncao_Idx_R2", jsonObj, EnumClickRBFuncao.CTE_BOTAUX_MENU_NAVEGACAO.getTag()));
     clickMenuButtonFunc = EnumClickRBFuncao.fromTag( JsonValues.getInt( "opClickBotaoMenuFuncao_Idx", jsonObj, EnumClickRBFuncao.CTE_BOTAUX_MENU_NAVEGACAO.getTag()));
     botAuxA = EnumBotAuxFuncao.fromTag( JsonValues.getInt( "opClickSimplesHodom_Idx", jsonObj, EnumBotAuxFuncao.CTE_BOTAUX_LAP_COMUM.getTag()));
     botAuxB = EnumBotAuxFuncao.fromTag( JsonValues.getInt( "opLongTNav_Idx_R3", jsonObj, EnumBotAuxFuncao.CTE_BOTAUX_MENU_OUTRAS_FUNCOES.getTag()));
     botAuxC = EnumBotAuxFuncao.fromTag( JsonValues.getInt( "opClickSimplesTNav_Idx_R2", jsonObj, EnumBotAuxFuncao.CTE_BOTAUX_MENU_NAVEGACAO.getTag()));

     flagDv = JsonValues.getBoolean( "bMostraBarraTNavGrafico", jsonObj, true);

     // Bluetooth
     flagDA = JsonValues.getBoolean( "bBlue_A_On", jsonObj, false);
     textDB = JsonValues.getString( "strBlue_A_DeviceAdress", jsonObj,"");
     textDC = JsonValues.getString( "strBlue_A_DeviceName", jsonObj, "");
     flagDG = JsonValues.getBoolean( "bBlue_C_On", jsonObj, false);
     stringDH = JsonValues.getString( "strBlue_C_DeviceAdress", jsonObj, "");
     textDI = JsonValues.getString( "strBlue_C_DeviceName", jsonObj, "");
     flagDJ = JsonValues.getBoolean( "bBlue_I_On", jsonObj, false);
     textDK = JsonValues.getString( "strBlue_I_DeviceAdress", jsonObj, "");
     textDL = JsonValues.getString( "strBlue_I_DeviceName", jsonObj, "");
     // This setting is stored by ordinal. The lookup uses forOrdinal and the fallback uses
     // getOrdinal(), so both go through the same scheme.
     dadosExtras = BlueSoundMode.forOrdinal(JsonValues.getInt( "opFoneBlueAcao_Idx",jsonObj,BlueSoundMode.CTE_SOM_BLUE_PULSO_TIRA_STANDBY.getOrdinal()));

     // Barra de progresso regressiva
     progBarKm = EnumProgBarKmRegressivo.fromIdx(JsonValues.getInt( "opProgBarKmRegressivo_Idx", jsonObj, EnumProgBarKmRegressivo.CTE_PROGBAR_KMREGRESS_MOSTRAR_TODAS_REFS.getIdx()));
     progressValue = JsonValues.getInt( "iCorProgBarKmRegressivo", jsonObj, Color.RED);
     countdownValue = JsonValues.getInt( "iKmValueInicialProgBarKmRegressivo", jsonObj, 30);

     flagDD = JsonValues.getBoolean( "bBlue_B_Box_On", jsonObj , false);
     textDE = JsonValues.getString( "strBlue_B_DeviceAdress", jsonObj, "");
     textDF = JsonValues.getString( "strBlue_B_DeviceName", jsonObj, "");

     // The stored value is read as a long but kept in an int. The cast keeps only the low 32 bits,
     // so a value above 2147483647 wraps to a different, possibly negative, number.
     indexDS = (int) JsonValues.getLong( "lHoraLargadaCent", jsonObj, 0);
     elapsedMillis = JsonValues.getLong( "lDeltaRelogioCent", jsonObj, 0);
     flagDQ = JsonValues.getBoolean( "bDigitaLargadaCent", jsonObj, false);
     flagDR = JsonValues.getBoolean( "bLogTNav_R2", jsonObj, false);

     telaOrientacao = EnumTelaOrientacao.fromIdx( JsonValues.getInt("opTelaOrientacao_Idx",jsonObj, EnumTelaOrientacao.opOriOrientacaoUser.getIdx()));
     softMenuPosicao = EnumSoftMenuPosicao.fromIdx(
      JsonValues.getInt("opSoftMenuPosicao_Idx",jsonObj, EnumSoftMenuPosicao.CTE_SOFT_MENU_CIMA_ESQx.getIdx()));


     tipoRefReceptiva = EnumTipoRefReceptiva.fromIdx(JsonValues.getInt("opTipoRefReceptiva_Idx_R2",jsonObj,EnumTipoRefReceptiva.CTE_RECEPTIVA_SE_TEM_CONF_NAO_VALEx.getIdx()));

     kmFormat = EnumKmFormat.fromInt( JsonValues.getInt("opKmIdealFormat_Idx",jsonObj,EnumKmFormat.op2Casas_10m.getIdx()));
     kmFormat2 = EnumKmFormat.fromInt( JsonValues.getInt("opKmVeiculoFormat_Idx",jsonObj,EnumKmFormat.op2Casas_10m.getIdx()));
     constantsHolder = EnumKmFormatExtended.fromInt( JsonValues.getInt("opKmRegressivoFormat_Idx",jsonObj,EnumKmFormatExtended.op2Casas_10m.getIdx()));

     // The key is the same for both roles, and only the fallback differs. Non-organizers fall back
     // to op2Casas_10m and organizers to op3Casa_1m.
     kmFormatEb = EnumKmFormat.fromInt(RoleUtils.isNotOrganizer() ? JsonValues.getInt("opKmGPSFormat_Idx",jsonObj,EnumKmFormat.op2Casas_10m.getIdx()) : JsonValues.getInt("opKmGPSFormat_Idx", jsonObj, EnumKmFormat.op3Casa_1m.getIdx()));

     dadosVeiculo = KeyLayout.fromIdx(
      JsonValues.getInt("opOpcoesTecladoLap_Idx",jsonObj,KeyLayout.CTE_TEC_A_SIMPLESREDUZIDO_B_NUMGDE.getIdx()));

     // Valor fixo, ignora o valor lido
     dadosVeiculo = KeyLayout.CTE_TEC_A_SIMPLESREDUZIDO_B_NUMGDE;

     tNavUnidade = EnumTNavUnidade.fromInt( JsonValues.getInt("opTNavUnidade_Idx",jsonObj, EnumTNavUnidade.CTE_TNAV_SEGUNDO.getIdx()));

     flagDO = JsonValues.getBoolean( "bHoraOficialCapturaCentesimo", jsonObj , false);
     passoIncDecRelogio = EnumPassoIncDecRelogio.fromIdx( JsonValues.getInt("opPassoIncDecRelogio_Idx", jsonObj, EnumPassoIncDecRelogio.CTE_CLOCK_PASSO_5_CENT.getIdx()));

     tNavFormatacao = EnumTNavFormatacao.fromIdx( JsonValues.getInt("opTNavFormatacao_Idx",jsonObj, EnumTNavFormatacao.CTE_TNAV_FORMATACAO_OTIMIZADA.getIdx()));
     tipoAlertaAdianAtras = EnumTipoAlertaAdianAtras.fromIdx( JsonValues.getInt("opTipoAlertaAdianAtras_Idx",jsonObj, EnumTipoAlertaAdianAtras.opBeep_BeepCaracteristico.getIdx()));


     // iniFileSecondary gets only the two start values. iniFileTertiary and iniFileMain also get
     // the end values. Every start fallback is 30 and every end fallback is 100. In the tenths
     // named by the keys, these are 3.0 and 10.0.
     iniFileSecondary.iniAdianDecimo = JsonValues.getInt( "iIniAdianDecimoCorTNav", jsonObj, 30);
     iniFileSecondary.iniAtrasDecimo = JsonValues.getInt( "iIniAtrasDecimoCorTNav", jsonObj, 30);
     iniFileTertiary.iniAdianDecimo = JsonValues.getInt( "iIniAdianDecimoTNavBarra", jsonObj, 30);
     iniFileTertiary.iniAtrasDecimo = JsonValues.getInt( "iIniAtrasDecimoTNavBarra", jsonObj, 30);
     iniFileTertiary.fimAdianDecimo = JsonValues.getInt( "iFimAdianDecimoTNavBarra", jsonObj, 100);
     iniFileTertiary.fimAtrasDecimo = JsonValues.getInt( "iFimAtrasDecimoTNavBarra", jsonObj, 100);
     countEx = JsonValues.getInt( "iToleranciaBarraDecimo", jsonObj, 3);

     iniFileMain.iniAdianDecimo = JsonValues.getInt( "iIniAdianDecimo", jsonObj, 30);
     iniFileMain.iniAtrasDecimo = JsonValues.getInt( "iIniAtrasDecimo", jsonObj, 30);
     iniFileMain.fimAdianDecimo = JsonValues.getInt( "iFimAdianDecimo", jsonObj, 100);
     iniFileMain.fimAtrasDecimo = JsonValues.getInt( "iFimAtrasDecimo", jsonObj, 100);

     // Neither of these two formats is read; both are fixed to opSEGUNDO. Only formatoTempoEe
     // below comes from the file, also with opSEGUNDO as its fallback.
     formatoTempoEc = EnumTempoFormat.opSEGUNDO;

     formatoTempoEd = EnumTempoFormat.opSEGUNDO;

     formatoTempoEe = EnumTempoFormat.fromInt(JsonValues.getInt( "opHoraIdealFormat_Idx", jsonObj, EnumTempoFormat.opSEGUNDO.getIdx()));

     // This setting is not read from the file; every load sets CTE_CLK_ORIGEM_INTERNO_DROID.
     origemRelogio = EnumOrigemRelogio.CTE_CLK_ORIGEM_INTERNO_DROID;

     // These source settings are stored by tag. The fallbacks use getiTag() to match the fromTag
     // lookup.
     kernelEqto = EnumCfg_KernelEqto.fromTag( JsonValues.getInt("opCfg_KernelEqto_Idx", jsonObj,
      EnumCfg_KernelEqto.CTE_KERNEL_NAVEGADOR_ROADBOOK.getiTag()));
     dataOrigin = EnumCfg_OrigemDados.fromTag( JsonValues.getInt("opCfg_OrigemDados_Idx",jsonObj,
      EnumCfg_OrigemDados.CTE_CFG_ORIGEM_DADOS_OUTRO_DROIDx.getiTag()));

     hodomOrigin = EnumOrigemHodom.fromTag( JsonValues.getInt("opOrigemHodom_Idx", jsonObj,
      EnumOrigemHodom.opHodom_FROM_ANTENA_GPS.getiTag()));

     // This is read from its own key with the same GPS-antenna fallback as hodomOrigin. The two
     // values differ only when the file stores different tags.
     hodomOriginAlt = EnumOrigemHodom.fromTag( JsonValues.getInt("opOrigemHodomAntesSimulador_Idx", jsonObj,
      EnumOrigemHodom.opHodom_FROM_ANTENA_GPS.getiTag()));

     regressivoLargada = EnumRegressivoLargada.fromIdx( JsonValues.getInt("opRegressivoLargada_Idx",jsonObj, EnumRegressivoLargada.opReglarg_10_5_3_1min_30Seg.getIdx()));

     // This uses the same role split as the km formats. The fallback is DigitarKms_10m for
     // non-organizers and DigitarKms_1m for organizers, under one shared key.
     digitarKmCasas = EnumDigitarKmCasas.fromInt(RoleUtils.isNotOrganizer() ? JsonValues.getInt( "opDigitarKmCasas_Idx", jsonObj,
        EnumDigitarKmCasas.DigitarKms_10m.getIdx()) : JsonValues.getInt( "opDigitarKmCasas_Idx", jsonObj, EnumDigitarKmCasas.DigitarKms_1m.getIdx()));


     // This uses the same role split again. The fallback is BotIncDec_10m for non-organizers and
     // BotIncDec_1m for organizers, under one shared key.
     botoeiraIncDec = EnumBotoeiraIncDec.fromInt(RoleUtils.isNotOrganizer() ? JsonValues.getInt( "opBotoeiraIncDec_Idx", jsonObj, EnumBotoeiraIncDec.BotIncDec_10m.getIdx())
     : JsonValues.getInt( "opBotoeiraIncDec_Idx", jsonObj, EnumBotoeiraIncDec.BotIncDec_1m.getIdx()));

     regFimTrcTipoAviso = EnumRegFimTrcTipoAviso.fromIdx( JsonValues.getInt("opRegFimTrc_TipoAviso_Idx",jsonObj,
        EnumRegFimTrcTipoAviso.opRegFimTrc_Voz.getIdx()));
     fimTrcContagem = EnumFimTrcContagem.fromIdx( JsonValues.getInt("opRegFimTrc_Contagem_Idx",jsonObj, EnumFimTrcContagem.opFimTrcCont_5_4_3_2_1.getIdx()));
     contaRegQualTrc= EnumContaRegQualTrc.fromIdx( JsonValues.getInt("opContaRegQualTrc_Idx",jsonObj, EnumContaRegQualTrc.opRegQualTrc_TodosTrc.getIdx()));

     avisoAntecipado = EnumAvisoAntecipado.fromIdx( JsonValues.getInt("opAvisoAntecipado_Idx",jsonObj, EnumAvisoAntecipado.Aviso_NaoAvisar.getIdx()));
     avisoCompact= EnumAvisoCompact.fromIdx( JsonValues.getInt("opAvisoCompactAntecipado_Idx",jsonObj, EnumAvisoCompact.opMsg_COMPLETA.getIdx()));

     avisoPmm = EnumAvisoPMM.fromIdx( JsonValues.getInt("opAvisoPMM_Idx", jsonObj, EnumAvisoPMM.Aviso_Voz.getIdx()));
     avisoCompact2 = EnumAvisoCompact.fromIdx( JsonValues.getInt("opAvisoCompactNoPMM_Idx",jsonObj, EnumAvisoCompact.opMsg_CURTA.getIdx()));

     setaDeslizante = EnumSetaDeslizante.fromInt( JsonValues.getInt("opSetaDeslizante_Idx", jsonObj, EnumSetaDeslizante.Aviso_15seg.getIdx()));
     // Seta deslizante sempre desligada, ignora o valor lido
     setaDeslizante = EnumSetaDeslizante.Aviso_NaoAvisar;

     kmAlertType= EnumTipoAvisoKm.fromInt( JsonValues.getInt("opTipoAvisoKm_Idx",jsonObj, EnumTipoAvisoKm.TipoAvisoKm_BipeeVoz.getIdx()));


     kmStep= EnumPassoKm.fromInt( JsonValues.getInt("opPassoKm_Idx",jsonObj, EnumPassoKm.PassoKm_50m.getIdx()));

     flagAs = JsonValues.getBoolean( "bModoSimulador", jsonObj, false);
     // Modo simulador sempre desligado ao carregar
     flagAs = false;

     flagFd = JsonValues.getBoolean( "bTeclaAtalhoTrecho", jsonObj, false);

     // Mensagens UI
      flagER = JsonValues.getBoolean( "bMostrarMsgHodomNavegPiloto",jsonObj, true);
      flagEK = JsonValues.getBoolean( "bMostrarMsgDicaLargada",jsonObj, true);
      flagEJ = JsonValues.getBoolean( "bMostrarMsgDicaLogTNavDisable",jsonObj, true);
      flagEL = JsonValues.getBoolean( "bMostrarMsgDicaDigitarHoraRelogio", jsonObj,true);
      flagEM = JsonValues.getBoolean("bMostrarMsgDicaDigitarHoraLargada",jsonObj, true);
      enabledEN = JsonValues.getBoolean( "bMostrarMsgAcessarOutrasPastas",jsonObj, true);
      enabledEO = JsonValues.getBoolean( "bMostrarMsgNavecaoDecimo",jsonObj, true);
      flagEP = JsonValues.getBoolean( "bMostrarMsgAdaptadorBotoeira", jsonObj,true);
      flagEQ = JsonValues.getBoolean( "bMostrarMsgCincoMilUsersR2",jsonObj, true);
      enabledEU = JsonValues.getBoolean( "bMostrarMsgLeArquivoTotTxt", jsonObj,true);
      enabledEV = JsonValues.getBoolean( "bMostrarMsgRGPS_Comp_Free",jsonObj, true);
      enabledEnS = JsonValues.getBoolean( "bMostrarMsgDesejaSimulacao",jsonObj, true);
      flagET = JsonValues.getBoolean( "bMostrarMsgDicaFonteCorHodometro",jsonObj, true);
      flagEW = JsonValues.getBoolean( "bMostrarMsgDicaApertaSeguraMenuClickLap",jsonObj, true);
      autoStartEnabled = JsonValues.getBoolean( "bMostrarMsgArquivoConvertido",jsonObj, true);
      flagEY = JsonValues.getBoolean("bMostrarMsgDicaCOnectarKit",jsonObj, true);
      flagEZ = JsonValues.getBoolean( "bMostrarMsgDicaDroidPrecisaArquivo",jsonObj, true);
      flagFb = JsonValues.getBoolean( "bMostrarMsgNaoPrecisaTrcZero",jsonObj, true);
      flagFc = JsonValues.getBoolean( "bMostrarMsgDicaCadastroOrganizador",jsonObj, true);

      flagFa = JsonValues.getBoolean( "bSensorTresPontoHum",jsonObj, true);

      // Set to false on every load; no key is read for it.
      flagDM = false;


      // Both calibration factors are read as double and fall back to 1.00.
      escalaFe = JsonValues.getDouble( "dAferCAL",jsonObj, (double) 1.00);
      scaleFactor = JsonValues.getDouble( "dAferCALGPS",jsonObj, (double) 1.00);

      // The sensor values fall back to 10000 and 5000. They reach contadorFh through its setters
      // rather than by direct assignment.
      contadorFh.setWSensorBlue(JsonValues.getInt( "iWSensorBlue",jsonObj, 10000));
      contadorFh.setWBSensorBlue(JsonValues.getInt( "iW_B_SensorBlue",jsonObj, 5000));
      // The divisor is fixed to CTE_DIVISOR_OFF_1 on every load. Only the two sensor values above
      // come from the file.
      contadorFh.setDivisor( EnumSnsADivisor.CTE_DIVISOR_OFF_1);

      // Set to false on every load; no key is read for it.
      active = false;

      // The fallback is about 0.444 m/s, which times 3.6 gives 1.6 km/h.
      primaryDistance = JsonValues.getDouble("dVelAbaixoDeIndicaParouMetroSegundo",jsonObj, 0.4444444562182018);
      indexDU = JsonValues.getInt( "iGPSAfastamento",jsonObj, 6);
      // The fallback is about 1.333 m/s, which times 3.6 gives 4.8 km/h. That is 3.2 km/h above
      // the fallback of the other speed threshold.
      secondaryDistance = JsonValues.getDouble("dVelAcimaDeIndicaAndouMetroSegundo",jsonObj, 1.3333333686546052);
      flagDX = JsonValues.getBoolean("bGPSAlarmeFalha_Som",jsonObj, true);
      autoScroll = JsonValues.getBoolean("bGPSAlarmeFalha_Verbose",jsonObj, true);


      // The *_CorClara keys fill the first eight fields below and the *_CorEscura keys fill the
      // next eight. The field names do not show which set a value belongs to; the key does.
      valorFz = JsonValues.getInt("iCorKmIdeal_CorClara",jsonObj, Color.WHITE);
      columnCount = JsonValues.getInt("iCorKmVeiculo_CorClara",jsonObj, Color.YELLOW);
      valorFF = JsonValues.getInt("iCorKmGPS_CorClara",jsonObj,Color.WHITE);
      offsetX = JsonValues.getInt("iCorCrono_CorClara",jsonObj, Color.WHITE);
      valorFw = JsonValues.getInt("iCorRelogio_CorClara",jsonObj, Color.WHITE);
      // These fallbacks come from the app's color resources. The resource lookup runs on every
      // load, whether or not the key exists in jsonObj.
      sequence = JsonValues.getInt("iCorVelInst_CorClara",jsonObj, resources.getColor(R.color.verde_claro));
      indexFq = JsonValues.getInt("iCorVelTrcProx_CorClara",jsonObj, resources.getColor(R.color.laranja_claro));
      valorFs = JsonValues.getInt("iCorVelTrcAtual_CorClara",jsonObj, resources.getColor(R.color.azul_claro));
      rowCount = JsonValues.getInt("iCorKmIdeal_CorEscura",jsonObj, Color.BLACK);
      textSize  = JsonValues.getInt("iCorKmVeiculo_CorEscura",jsonObj, Color.BLACK);
      height = JsonValues.getInt("iCorKmGPS_CorEscura",jsonObj, Color.BLACK);
      offsetY = JsonValues.getInt("iCorCrono_CorEscura",jsonObj, Color.BLACK);
      valorFx = JsonValues.getInt("iCorRelogio_CorEscura",jsonObj, Color.BLACK);
      valorFn = JsonValues.getInt("iCorVelInst_CorEscuraR2",jsonObj, resources.getColor(R.color.verde_escuro));
      indexFr= JsonValues.getInt("iCorVelTrcProx_CorEscuraR2",jsonObj, resources.getColor(R.color.vermelho_escuro));
      valorFt = JsonValues.getInt("iCorVelTrcAtual_CorEscuraR2", jsonObj, resources.getColor(R.color.azul_bem_escuro));

      // There is one regressive-km color per set, with white as the light fallback and black as
      // the dark fallback.
      countFo = JsonValues.getInt("iCorKmRegressivo_ProxRef_CorClara", jsonObj ,Color.WHITE);
      countFp= JsonValues.getInt("iCorKmRegressivo_ProxRef_CorEscura", jsonObj , Color.BLACK);

      // Font settings are stored by index, and all three fall back to opFontPadraoAndroid.
      displayFont2 = EnumFont.fromInt( JsonValues.getInt("opFontKmIdeal_Idx",jsonObj, EnumFont.opFontPadraoAndroid.getIdx()));
      font = EnumFont.fromInt( JsonValues.getInt("opFontKmVeiculo_Idx",jsonObj, EnumFont.opFontPadraoAndroid.getIdx()));

      displayFont = EnumFont.fromInt( JsonValues.getInt("opFontKmGPS_Idx",jsonObj, EnumFont.opFontPadraoAndroid.getIdx()));

      // Both clock calibration values fall back to 0. The second is read as a long.
      valorFi = JsonValues.getInt("iCalMiliSegPorHora" , jsonObj ,0);
      timestampMs = JsonValues.getLong("lMiliCalendarOffSetCalClock", jsonObj, 0);

      }

}
