/*
 * Keeps screen, voice, menu, colour, clock and device settings in plain fields. loadFromJson fills
 * them from a saved JSONObject, and toJsonObject writes them back under the same keys. Field names
 * often differ from what their JSON key says they hold, and several accessors may share one field,
 * so the key is the guide to a field's meaning. loadFromJson must run before toJsonObject or any
 * accessor that dereferences an enum field, because those fields start as null. A few methods
 * derive values: the work mode, the light or dark colour, and texts chosen by the event type.
 */
package br.com.talverel.appTotemBase.settings;

import br.com.talverel.appTotemBase.odometer.SensorDivisorConfig;
import br.com.talverel.appTotemBase.config.MenuConfig;
import br.com.talverel.storage.StoragePaths;
import br.com.talverel.display.KeyLayout;
import br.com.talverel.sound.BlueSoundMode;
import br.com.talverel.device2.BoxType;
import br.com.talverel.packConst.EnumKmFormatExtended;
import br.com.talverel.cteIniFile.IniFileConfig;
import br.com.talverel.cteIniFile.EnumAlertaDirecaoVoz;
import br.com.talverel.cteIniFile.EnumAvisoAntecipado;
import br.com.talverel.cteIniFile.EnumAvisoCompact;
import br.com.talverel.cteIniFile.EnumAvisoPMM;
import br.com.talverel.cteIniFile.EnumBarraGraficaTNav;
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
import br.com.talverel.cteIniFile.EnumModoMarcacaoOpacidade;
import br.com.talverel.cteIniFile.EnumModoTrabalhoCompatibilidade;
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
import br.com.talverel.packConst.EnumKmFormat;
import android.content.res.Resources;
import android.graphics.Color;
import br.com.talverel.appTotemBase.tools.RoleUtils;
import br.com.talverel.config.JsonValues;
import br.com.talverel.cteIniFile.EnumMenuConfiguravelItem;
import br.com.talverel.cteIniFile.EnumMenuConfiguravelQtdeItens;
import br.com.talverel.cteIniFile.EnumMenuTamanho;
import br.com.talverel.cteIniFile.EnumSnsADivisor;
import br.com.talverel.roadbookmaker.R;
import org.json.JSONObject;


public class ScreenSettings {
	/**
	 * Starts as the undefined box type and is neither read from nor written to JSON. Only
	 * setBoxType changes it, so isBlueBoxPro is false on a fresh instance until that call.
	 */
	private BoxType tipoBox = BoxType.CTE_TIPO_BOX_INDEFINIDO;

	/**
	 * Default paths of the screen layout files, built once from StoragePaths.configScreenDir when
	 * the class loads. The first three are the defaults passed for the
	 * strNomeArqCfgTela_Org_Levantamento, strNomeArqCfgTela_Org_Conferencia and
	 * strNomeArqCfgTela_NavegadorComRB keys.
	 */
	public static final String ORG_LEVANTAMENTO_LAYOUT_PATH  = StoragePaths.configScreenDir + "/Tela_ORG_Exemplo_Levantamento.lyt" ;
	public static final String ORG_CONFERENCIA_LAYOUT_PATH   = StoragePaths.configScreenDir + "/Tela_ORG_Exemplo_Conferencia.lyt" ;
	public static final String MOTO_NAVEGADOR_LAYOUT_PATH    = StoragePaths.configScreenDir + "/Tela_Ex_Moto_Simples_Com_Regressivo.lyt" ;
	public static final String safetyModeLayoutPath = StoragePaths.configScreenDir + "/Tela_Ex_Modo_Seguranca.lyt" ;

	/**
	 * Default road book paths for the keys strNomeArquivoRBL and strNomeArquivoRBC. They end up in
	 * surveyText and conferenceText, which getProvaText chooses between by event type.
	 */
	public static final String RB_LEVANTAMENTO_PATH    = StoragePaths.roadBookEditableDir + "/RoadBook_Amostra_LevantamentoR1.rbl";
	public static final String RB_CONFERENCIA_PATH      = StoragePaths.roadBookEditableDir + "/RoadBook_Amostra_ConferenciaR1.rbc";

	/**
	 * The four conference-error and odometer-capture functions are stored as function IDs.
	 * errConfLongFunction is saved under opFuncaoOrgErroConfLong_Idx_R3, errConfSecondFunction
	 * under opFuncaoOrgHodomConfClick_Idx_R3, errConfThirdFunction under
	 * opFuncaoOrgHodomConfLong_Idx_R3 and errConfMainFunction under
	 * opFuncaoOrgErroConfClick_Idx_R3.
	 */
	private EnumOrgFuncoesErroConfHodomCapt errConfLongFunction  ;

	/**
	 * The two HodomConf functions default to opening the captured-odometer editor on click and
	 * recapturing directly on long press. Both are rebuilt with from_FuncaoID and written back
	 * with getiFuncaoID.
	 */
	private EnumOrgFuncoesErroConfHodomCapt errConfSecondFunction   ;
	private EnumOrgFuncoesErroConfHodomCapt errConfThirdFunction   ;

	/**
	 * Organizer touch functions, saved by function ID. menuConfigFirst uses
	 * opFuncaoOrgTulipaClick_IdxR2, menuConfig uses opFuncaoOrgTulipaLong_Idx, curecaClickFunction
	 * uses opFuncaoOrgEsqCimaCurecaClick_Idx, menuConfigSecond uses
	 * opFuncaoOrgEsqCimaCurecaLong_Idx and esqBaixoVelClickFunc uses
	 * opFuncaoOrgEsqBaixoVelClick_Idx.
	 */
	private EnumOrgMenuConfiguravel         menuConfigFirst   ;
	private EnumOrgMenuConfiguravel         menuConfig        ;
	private EnumOrgMenuConfiguravel         curecaClickFunction   ;
	private EnumOrgMenuConfiguravel         menuConfigSecond   ;
	private EnumOrgMenuConfiguravel         esqBaixoVelClickFunc ;
	/**
	 * Continuing the same mapping: menuConfigThird uses opFuncaoOrgEsqBaixoVelLong_Idx,
	 * menuConfigFourth uses opFuncaoOrgDirCimaObsClick_Idx, menuConfigFifth uses
	 * opFuncaoOrgDirCimaObsLong_Idx and menuConfigSixth uses opFuncaoOrgMenuPopupRefLong_Idx.
	 */
	private EnumOrgMenuConfiguravel         menuConfigThird   ;
	private EnumOrgMenuConfiguravel         menuConfigFourth   ;
	private EnumOrgMenuConfiguravel         menuConfigFifth   ;
	private EnumOrgMenuConfiguravel         menuConfigSixth   ;

	/**
	 * Saved by index under opOrgMediaAnteriorSugerida_Idx. When the key is absent the load default
	 * is the typed-in suggestion (CTE_MEDIA_ANT_SUG_DIGITADA).
	 */
	private EnumOrgMediaAnteriorSugerida    mediaAnteriorSugerida   ;

	/**
	 * Whether a manual capture fires on click or on long press, key
	 * opCapturaMaozinhaClickOuLong_Idx, with direct click as the load default.
	 */
	private EnumCapturaMaozinhaClickOuLong  capturaMaozinha   ;

	/**
	 * Key bSequenciaTelaAutoOrganizadorAtivada, default false. isPassoFlag reads it, and
	 * setOrgPassoTelaHabilitado and setPrimaryFlag both write it.
	 */
	private boolean autoOrganizerSequenceOn        ;

	/**
	 * The five steps of the organizer screen sequence, keys opTelaPasso_R3_01_Idx to _05_Idx,
	 * stored by function ID. The load defaults are the tulip selector, the obs editor, the
	 * previous-segment average editor, and no function for steps four and five.
	 */
	private EnumOrgPassoTela passoTela    ;
	private EnumOrgPassoTela passoTelaSecond   ;
	private EnumOrgPassoTela passoTelaThird   ;
	private EnumOrgPassoTela passoTelaFourth   ;
	private EnumOrgPassoTela passoTelaFifth   ;

	/**
	 * Light and dark TNav state colours, keyed iCorZerado_, iCorAtrasado_ and iCorAdiantado_ with
	 * the suffix CorClaraR2 or CorEscuraR2. alturaBranco and alturaEscuro hold the Atrasado pair.
	 * getLarguraNavegador, getAlturaNavegador and getMargemNavegador choose the light or dark
	 * member of each pair from the navigator background.
	 */
	private int       corZeradoLight ;
	private int       alturaBranco   ;
	private int       corAdiantadoLight;
	private int       corZeradoDark  ;
	private int       alturaEscuro   ;
	private int       corAdiantadoDark  ;

	/**
	 * Saved as tags under opClickRBFuncao_Idx_R2 and opClickBotaoMenuFuncao_Idx. Both default to
	 * opening the navigation menu.
	 */
	private EnumClickRBFuncao clickRBFuncao   ;
	private EnumClickRBFuncao clickMenuButtonFunc ;

	/**
	 * Hodometer and TNav touch actions, as tags: botAuxPrimary under opClickSimplesHodom_Idx
	 * (default lap), botAuxSecondary under opLongTNav_Idx_R3 (default other-functions menu) and
	 * botAuxTertiary under opClickSimplesTNav_Idx_R2 (default navigation menu).
	 */
	private EnumBotAuxFuncao botAuxPrimary   ;
	private EnumBotAuxFuncao botAuxSecondary   ;
	private EnumBotAuxFuncao botAuxTertiary   ;

	/**
	 * Key opTipoConfirmarCorrecao_Idx, default no confirmation. toJsonObject puts this key twice
	 * with the same value.
	 */
	private EnumTipoConfirmarCorrecao   confirmCorrecao ;

	/**
	 * Key opTipoConfirmarAfericao_Idx, default confirm. The two ints after it come from
	 * iSugestaoMkmAntes and iSugestaoMkmDepois, both defaulting to 0, which hasCalibrationSteps
	 * tests.
	 */
	private EnumTipoConfirmarAfericao   confirmCalibrationType  ;
	private int calibrationStep ;
	private int calibrationStepAlt;

	/**
	 * Rule for the voice countdown, key VozKmRegrTipo_Idx, default by distance. getVoiceKmRuleType
	 * and getVozKmRegrTipo both return it.
	 */
	private EnumVozKmRegrTipo vozKmRegrTipo            ;

	/**
	 * Which references get the voice countdown, key VozKmRegrQuaisRefs_Idx, default all of them.
	 */
	private EnumVozKmRegrQuaisRefs vozKmRegrQuaisRefs  ;

	/**
	 * autoStart holds bFalarMetros. The other four hold bVoz_Km_010_Dist, _020_Dist, _030_Dist and
	 * _050_Dist, with load defaults true, true, false and true. isMeterAnnounce010m to 050m read
	 * them in that order.
	 */
	private boolean   autoStart   ;
	private boolean   autoRepeat  ;
	private boolean   showHint;
	private boolean   highlightEnabled ;
	private boolean   tiltEnabled  ;

	/**
	 * bannerOn, blinkOn, loopOn and confirmOn hold bVoz_Km_100_Dist, _200_Dist, _300_Dist and
	 * _500_Dist, all defaulting to false. skipOn holds bVoz_Km_010_Msg, the first of the message
	 * flags.
	 */
	private boolean   bannerOn ;
	private boolean   blinkOn ;
	private boolean   loopOn ;
	private boolean   confirmOn ;
	private boolean   skipOn ;

	/**
	 * bVoz_Km_020_Msg (default true) and bVoz_Km_030_Msg (default false). These continue the
	 * message row that skipOn starts.
	 */
	private boolean   voiceKm020Msg  ;
	private boolean   voiceKm030Msg  ;

	/**
	 * Holds bVoz_Km_050_Msg, default true, despite its name. isVoiceKm050Marcacao and
	 * isMeterWarn050m read it.
	 */
	private boolean   flashEnabled  ;

	/**
	 * Saved by index under opMarkToolsPosition_Idx (default right side) and opMarkRBSize_Idx_R2
	 * (default CTE_RB_SIZE_90).
	 */
	private EnumMarkToolsPosition markToolsPosition ;
	private EnumMarkRBSize        markRbSize        ;

	/**
	 * markToolsEnabled holds bAplicaMarcacaoMoveAuto (default false), and isAutoMoveOnMark reads
	 * it. markRbEnabled holds bMostraBotaoIsoladoSobeDesce (default true), and isShowUpDownButton
	 * reads it.
	 */
	private boolean markToolsEnabled;
	private boolean markRbEnabled;
	/**
	 * Marking opacity mode, key opModoMarcacaoOpacidade_Idx, default high opacity.
	 * getModoOpacidade and getOpacidadeMarca return it.
	 */
	private EnumModoMarcacaoOpacidade modoMarcacaoOpacidade ;
	/**
	 * Holds iMarkIndLinhaAbaixoDoTopo, default 1, not an opacity despite its name.
	 * getValorMarcacao and getVoiceMarkLineIndex read it.
	 */
	private int    markOpacityLevel;
	/**
	 * Holds bMostraRefID, default false, and isShowReferenceId and isMostraEditaId read it. The
	 * next field is the conference move type under opTipoMoveConferencia_Idx, default automatic.
	 */
	private boolean moveConferenciaEnabled;
	private EnumTipoMoveConferencia moveConferenceType;
	/**
	 * receptiveRefEnabled holds bMostrarBotaoHelp_R8 and receptiveRefConfirm holds bReceptivaBeep,
	 * both defaulting to true. The enum after them is saved under opTipoRefReceptiva_Idx_R2.
	 */
	private boolean receptiveRefEnabled;
	private boolean receptiveRefConfirm;
	private EnumTipoRefReceptiva tipoRefReceptiva;
	/**
	 * Usage counter under iContadorDeUso, default 0. Within this class it is only loaded, saved
	 * and returned by getContadorDeUso.
	 */
	private int     contadorDeUso ;

	/**
	 * Orientation (opTelaOrientacao_Idx), soft menu position (opSoftMenuPosicao_Idx) and fine W
	 * precision (opWFinoPrecisao_Idx) are loaded by index.
	 */
	private EnumTelaOrientacao telaOrientacao    ;
	private EnumSoftMenuPosicao      softMenuPosicao  ;
	private EnumWFinoPrecisao        wFinoPrecisao    ;
	/**
	 * loadFromJson assigns this the OFF constant without reading JSON. toJsonObject still writes
	 * it under opTipoProtecaoZeramento_Idx, so a saved value never returns on the next load.
	 */
	private EnumTipoProtecaoZeramento protecaoZeramento ;

	/**
	 * Holds iDistProtecaoZeramento, default 100. getDisplayModeIndex returns it and
	 * setPiscarIntervalo overwrites it.
	 */
	private int displayModeIndex;

	/**
	 * loadFromJson always sets the custom user layout here, and getLayoutTela returns that
	 * constant without reading the field. The field is only written out, under
	 * opLayoutEqtoNavegador_Idx.
	 */
	private EnumLayoutTela layoutEqtoNavegador;

	/**
	 * comboBarColorFixedOn is saved under bModoSimulador and forced to false on every load.
	 * isOption31 and isOrgDemoMode read it. comboBarColorFixed holds iCorComboBarraCorFixa,
	 * default Color.RED.
	 */
	private boolean comboBarColorFixedOn;
	private int     comboBarColorFixed   ;

	/**
	 * Holds bPiscaMarcacaoFixa, default true. isPiscaMarcacaoFixa and isOption32 read it.
	 */
	private boolean marcacaoPiscanteOn;

	/**
	 * Colour under iCorMarcacaoPiscanteCorFixa (default yellow). It is followed by the blink
	 * background origin (opMarcacaoPiscanteOrigemCorFundo_Idx_R2) and the distance band where
	 * blinking starts (opFaixaDistPiscarInicio_Idx, default 20 m).
	 */
	private int     corMarcacaoPiscanteFixa ;
	private EnumMarcacaoPiscanteOrigemCorFundo marcacaoPiscante;
	private EnumFaixaDistPiscarInicio faixaDistPiscarInicio;

	/**
	 * These ten hold the last voice-time flags. First and second are bVoz_Tempo_300_Msg and
	 * bVoz_Tempo_20seg_Msg. Third to tenth are bVoz_Tempo_010_Afer through bVoz_Tempo_20seg_Afer,
	 * in that order.
	 */
	private boolean auxOptionFirst;
	private boolean auxOptionSecond;
	private boolean auxOptionThird;
	private boolean auxOptionFourth;
	private boolean auxOptionFifth;
	private boolean auxOptionSixth;
	private boolean auxOptionSeventh;
	private boolean auxOptionEighth;
	private boolean auxOptionNinth;
	private boolean auxOptionTenth;

	/**
	 * Button actions as tags. botAuxKeyHold uses opBotAuxKeyHold_Idx, botAuxDryTouch uses
	 * opBotAuxToqueSeco_Idx (default create reference), and the Dois pair uses
	 * opBotAuxDoisToqueSeco_Idx and opBotAuxDoisKeyHold_Idx. All except the dry touch default to
	 * no action.
	 */
	private EnumBotAuxFuncao botAuxKeyHold;
	private EnumBotAuxFuncao botAuxDryTouch;
	private EnumBotAuxFuncao botAuxDoisToqueSeco;
	private EnumBotAuxFuncao botAuxDoisKeyHold;
	/**
	 * The plus and minus buttons: botAuxFifth uses opBotMaisToqueSeco_Idx (default create PMM),
	 * botAuxSixth uses opBotMaisKeyHold_Idx, botAuxSeventh uses opBotMenosToqueSeco_Idx (default
	 * create PC) and botAuxEighth uses opBotMenosKeyHold_Idx.
	 */
	private EnumBotAuxFuncao botAuxFifth  ;
	private EnumBotAuxFuncao botAuxSixth  ;
	private EnumBotAuxFuncao botAuxSeventh  ;
	private EnumBotAuxFuncao botAuxEighth  ;

	/**
	 * Where sounds are routed, key opSomDestino_Idx_R2, default automatic. getSoundDestination
	 * returns it.
	 */
	private EnumSomDestino somDestino;

	/**
	 * tipoProva is saved as a tag under opTipoProva_Idx and drives getTextoAtivo, getProvaText and
	 * both text setters. The next enum, under opTipoAutoLapAutoCancel_Idx, defaults to auto-cancel
	 * enabled.
	 */
	private EnumTipoProva            tipoProva;
	private EnumTipoAutoLapAutoCancel tipoAutoLapAutoCancel;
	/**
	 * Holds iKmCancelAutoLap with the default 2 * 15 = 30. getAutoLapValue and
	 * getAutoLapCancelDistance read it.
	 */
	private int kmCancelAutoLap;

	/**
	 * Pen type (opPaintTipoCaneta_Idx, default medium pen) and colour (opPaintCor_Idx, default
	 * red) for freehand painting.
	 */
	private EnumPaintPen paintPen;
	private EnumPaintCor paintCor;
	/**
	 * Holds iCorMarcacaoCorFixa, default white. getPaintBackgroundColor and getCorMarcacaoCorFixa
	 * read it.
	 */
	private int     corMarcacaoCorFixa ;

	/**
	 * Holds iUltimaVersaoAbertaR2, default 0. getKeyRepeatDelay returns it.
	 */
	private int      cursorIndex;

	/**
	 * The 26 screenOption flags are voice flags. First to fourth are bVoz_Km_100_Msg to _500_Msg,
	 * fifth to twelfth are bVoz_Km_010_Afer to _500_Afer, and the rest are voice-time flags listed
	 * below.
	 */
	private boolean screenOptionFirst;
	private boolean screenOptionSecond;
	private boolean screenOptionThird;
	private boolean screenOptionFourth;
	private boolean screenOptionFifth;
	private boolean screenOptionSixth;
	private boolean screenOptionSeventh;
	private boolean screenOptionEighth;
	private boolean screenOptionNinth;
	private boolean screenOptionTenth;
	private boolean screenOptionEleventh;
	private boolean screenOptionTwelfth;
	/**
	 * Thirteenth to twentieth hold bVoz_Tempo_010_Tempo, _020, _030, _050, _100, _200, _300 and
	 * _20seg_Tempo. The load defaults are true, true, false, true, then false for the remaining
	 * four.
	 */
	private boolean screenOptionThirteenth;
	private boolean screenOptionFourteenth;
	private boolean screenOptionFifteenth;
	private boolean screenOptionSixteenth;
	private boolean screenOptionSeventeenth;
	private boolean screenOptionEighteenth;
	private boolean screenOptionNineteenth;
	private boolean screenOptionTwentieth;
	/**
	 * Twenty-first to twenty-sixth hold bVoz_Tempo_010_Msg to bVoz_Tempo_200_Msg. Only the 020 and
	 * 050 entries default to true.
	 */
	private boolean screenOptionTwentyFirst;
	private boolean screenOptionTwentySecond;
	private boolean screenOptionTwentyThird;
	private boolean screenOptionTwentyFourth;
	private boolean screenOptionTwentyFifth;
	private boolean screenOptionTwentySixth;
	/**
	 * Reference background in pointer mode, key iCorFundoRefPonteiro, parsed from "#ffd700" by
	 * default. getPointerColorOn and getValueCA read it.
	 */
	private int     corFundoRefPonteiro;

	/**
	 * TNav variable-colour mode (opTNavCorVariavel_Idx, default number colour) and the
	 * short-reference marking style (opMarkRefCurta_Idx, default outer border).
	 */
	private EnumTNavCorVariavel corVariavel;
	private EnumMarkRefCurta    markRefCurta   ;

	/**
	 * Short-reference border (iCorMarkRefCurta_Borda, default red) and fill
	 * (iCorMarkRefCurta_Fundo, default a partly transparent argb value).
	 */
	private int corMarkRefCurtaBorda;
	private int corMarkRefCurtaFundo;

	/**
	 * corMarkPadrao holds iMarkRefCurtaKm, default 50, which getGroupThreshold and getCountCF
	 * read. The six fields after it are direction colours under iCorMarkDireita, iCorMarkEsquerda,
	 * iCorMarkPerigo, iCorMarkAtencao, iCorMarkEmFrente and iCorMarkVozGravada, all defaulting to
	 * white.
	 */
	private int     corMarkPadrao;
	private int     corMarkDireita             ;
	private int     corMarkEsquerda            ;
	private int     corMarkPerigo              ;
	private int     corMarkAtencao             ;
	private int     corMarkEmFrente            ;
	private int     corMarkVozGravada          ;

	/**
	 * Which references get the marked colour (opCorQuaisRefsCorMarcada_Idx, default all) and where
	 * it is drawn (opCorMarcadaOnde_Idx, default on the tulip).
	 */
	private EnumCorQuaisRefsCorMarcada corQuaisRefsCorMarcada ;
	private EnumCorMarcadaOnde         corMarcadaOnde         ;

	/**
	 * Auto marks, loaded with fromIdx. markAutoDL uses opMarkAutoDL_Idx, markAutoDLSecond uses
	 * opMarkAutoNT_Idx and markAutoDLThird uses opMarkAutoTrechoAfer_Idx. corMarkAutoDL holds
	 * iCorMarkAutoDL, default yellow.
	 */
	private EnumMarkAutoDL markAutoDL      ;
	private EnumMarkAutoDL markAutoDLSecond   ;
	private EnumMarkAutoDL markAutoDLThird ;
	private int     corMarkAutoDL          ;

	/**
	 * Colours for the N, F and A marks, under iCorMarkNeutro (red), iCorMarkAutoTrechoAfer
	 * ("#ff9966") and iCorMarkAutoRefAfer (green). markAutoDLFourth is loaded from
	 * opMarkAutoRefAfer_Idx.
	 */
	private int     corMarkNeutro          ;
	private int     corMarkAutoTrechoAfer  ;
	private int     corMarkAutoRefAfer     ;
	private EnumMarkAutoDL markAutoDLFourth;

	/**
	 * Holds iDistaEntreGruposBaixoKm_x10_MM_R2, default 22. getGroupDistance, getMarginDp and
	 * getAlertVolume return it.
	 */
	private int groupDistance;
	private int corDetetorRefs;
	private int cfgDetetorRefsMetros;
	private EnumLinhaRefDaVez linhaRefDaVez ;
	private EnumTipoBloqueioTela bloqueioTela ;
	/**
	 * Lock timeouts, under iTmrOutSegundosBloquear (default 10) and iTmrOutSegundosHideSetaMovel
	 * (default 6).
	 */
	private int lockDelaySeconds;
	private int unlockHoldSeconds;

	/**
	 * corFundoNavegadorEnabled holds bTemSomBloqueioTelaAtivado, default true. isLockOnStart and
	 * isLockSoundEnabled read it. corFundoNavegador, under opCorFundoNavegador_Idx with default
	 * black, drives every light or dark colour choice.
	 */
	private boolean corFundoNavegadorEnabled;
	private EnumCorFundoNavegador corFundoNavegador ;
	/**
	 * Saved under bDebugDeFabricaR2 (default false), bDebugAlarmes (default true) and
	 * bJahCriouArquivoAmostraR2 (default false).
	 */
	private boolean fileOptionFirst;
	private boolean fileOptionSecond;
	private boolean fileOptionThird;

	/**
	 * Last opened file, key ultimoArquivoAberto. Setters store it raw, and getFileName filters it
	 * by extension on read.
	 */
	private String fileName;

	/**
	 * The three layout paths getTextoAtivo chooses between, keys
	 * strNomeArqCfgTela_Org_Levantamento, _Org_Conferencia and _NavegadorComRB.
	 */
	private String textoLevantamento;
	private String textoConferencia;
	private String textoOutro;
	/**
	 * Road book paths under strNomeArquivoRBC and strNomeArquivoRBL. They are chosen by
	 * getProvaText and written by setTextoAlternativo.
	 */
	private String conferenceText;
	private String surveyText;

	/**
	 * Volume percentages under iVolumePerc_0_100_VozFixa (70), _BeepAlarme (30) and _VozGravada
	 * (100). hasWarnings tests them, and getVoiceVolume, getBeepVolume and getRecordedVoiceVolume
	 * return them.
	 */
	private int cautionCount;
	private int warningCount;
	private int noticeCount;

	/**
	 * Auto exit of Estou Aqui mode (opExitAutoEstouAqui_Idx, default disabled) and whether it is
	 * entered by click or long press (opEstouAquiLongOuClick_Idx, default click only).
	 */
	private EnumExitAutoEstouAqui exitAutoEstouAqui;
	private EnumEstouAquiLongOuClick estouAquiLongOrClick ;

	/**
	 * Estou Aqui colours: estouAquiParamFirst holds iCorBordaFundoGeralEstouAqui (green), Second
	 * holds iCorBordaTulipaEstouAqui_r2 ("#0000CC") and Third holds iCorFundoRefEstouAqui
	 * ("#FFFF75"). The visual type between them is stored but overridden by
	 * getEstouAquiTipoVisual.
	 */
	private int     estouAquiParamFirst;
	private EnumEstouAquiTipoVisual  estouAquiTipoVisual ;
	private int     estouAquiParamSecond;
	private int     estouAquiParamThird;

	/**
	 * Reference selector direction (opSentidoSeletorRef_Idx) and the stored pointer visual
	 * (opPonteiroTipoVisual_Idx). getPonteiroTipoVisual ignores the stored pointer visual.
	 */
	private EnumSentidoSeletorRef  sentidoSeletorRef;
	private EnumPonteiroTipoVisual pointerVisualType;

	/**
	 * Holds iCorBordaTulipaPonteiro_r2, default "#0000CC". getPointerColorOff and getCountCz read
	 * it.
	 */
	private int pointerParam;
	/**
	 * The four label groups are Bluetooth device slots: First is A, Second is B (the box), Third
	 * is C and Fourth is I. In each, On holds bBlue_x_On, Title holds the device address and Text
	 * holds the device name.
	 */
	private boolean labelFirstOn;
	private String labelFirstTitle;
	private String labelFirstText;
	private boolean labelSecondOn;
	private String labelSecondTitle;
	private String labelSecondText;
	private boolean labelThirdOn;
	private String labelThirdTitle;
	private String labelThirdText;
	private boolean labelFourthOn;
	private String labelFourthTitle;
	private String labelFourthText;
	/**
	 * Set to false on every load and never saved, so only setPainelOpcaoQuinta can make it true,
	 * and only until the next load.
	 */
	private boolean labelsVisible;
	/**
	 * Keyboard layout read from opOpcoesTecladoLap_Idx but then replaced by a fixed layout on
	 * load. dadosVeiculoOn holds bHoraOficialCapturaCentesimo, and isCentesimal and
	 * isOfficialClockHundredths read it.
	 */
	private KeyLayout dadosVeiculo;
	private boolean dadosVeiculoOn;
	/**
	 * Clock increment step (opPassoIncDecRelogio_Idx, default 5 hundredths). The two flags after
	 * it hold bDigitaLargadaCent and bLogTNav_R2, both defaulting to false.
	 */
	private EnumPassoIncDecRelogio passoIncDecRelogio ;
	private boolean relogioOptionFirst;
	private boolean relogioOptionSecond;
	/**
	 * Holds lHoraLargadaCent, read as a long and narrowed to int on load. It is widened again when
	 * saved.
	 */
	private int      kmMarkerIndex;
	/**
	 * Holds lDeltaRelogioCent as a long. The int getters getElapsedMillis and getTimeAdjust cast
	 * it down.
	 */
	private long     elapsedMillis;
	/**
	 * Holds iGPSAfastamento, default 6.
	 */
	private int     roadbookIndex;

	/**
	 * The two doubles hold dVelAbaixoDeIndicaParouMetroSegundo and
	 * dVelAcimaDeIndicaAndouMetroSegundo, with the long literal defaults given in loadFromJson.
	 * The following two booleans hold bGPSAlarmeFalha_Som and bGPSAlarmeFalha_Verbose.
	 */
	private double     primaryDistance;
	private double     secondaryDistance;
	/**
	 * Both default to true. isPaused and isDistanceEnabled read the first, and isAutoScroll reads
	 * the second.
	 */
	private boolean distanceEnabled;
	private boolean autoScroll;

	/**
	 * Ideal-km display format, key opKmIdealFormat_Idx, default two decimals (10 m).
	 */
	private EnumKmFormat kmFormat;

	/**
	 * Road book colours: vidroParamFirst holds iCorRBFundo ("#000000"), Second holds iCorRefFutura
	 * (white), Third holds iCorRefPassada ("#D2DFEE") and Fourth holds iCorRefDaVez (yellow).
	 */
	private int vidroParamFirst;
	private int vidroParamSecond;
	private int vidroParamThird;
	private int vidroParamFourth;
	/**
	 * How the screen splits between navigator and road book, key
	 * opDivVidroRBNaveg_OrientacaoPosicao_Idx. Its isbOrientacaoVertical decides which percentage
	 * row getPercentLeft and getPercentLeftPartSelect use.
	 */
	private EnumDivVidroRBNaveg divVidroRbNaveg;

	/**
	 * Vertical-orientation percentages under iPerc_0_100_PercRB_OrientacaoVert (75),
	 * _PercRBMargemParcial_OrientacaoVert (10) and _PercRBMargemGeral_OrientacaoVert (10).
	 */
	private int     vidroParamFifth;
	private int     vidroParamSixth;
	private int     vidroParamSeventh;

	/**
	 * anchorIndex holds the vertical passed-reference reduction (20). alertCount, alertParam,
	 * beepCount and iconIndex hold the horizontal row (76, 10, 0, 20). slotIndex holds
	 * iPerc_0_100_PercRB_ModoEstouAqui (20).
	 */
	private int anchorIndex;
	private int     alertCount;
	private int     alertParam;
	private int     beepCount;
	private int     iconIndex;
	private int     slotIndex;
	/**
	 * Voice direction icon position (opIconeVozDirecao_Idx) and voice direction alert, which is
	 * forced on at load. somPulaRef, under opSomPulaRef_Idx, defaults to a beep.
	 */
	private EnumIconeVozDirecao  iconeVozDirecao ;
	private EnumAlertaDirecaoVoz alertaDirecaoVoz;
	private EnumSomPulaRef somPulaRef;

	/**
	 * Reference transition settings under iRefTransicaoDistMinimaParaProxRef (20),
	 * iRefTransicaoTempoMaximoCent (500) and iRefTransicaoAfastamentoM (20). The getReading* and
	 * getSnap* accessors read them.
	 */
	private int     soundParamFirst;
	private int     soundParamSecond;
	private int     soundParamThird;
	/**
	 * Holds iRBTransicaoAvisarVozMetrosAntes, default 32.
	 */
	private int     anchorOffset;
	/**
	 * Holds bMostraBarraTNavGrafico, default true. isProgBarExibir, isSideColumnVisible and
	 * isOption50 read it.
	 */
	private boolean extrasEnabled;

	/**
	 * Bluetooth headset action, saved by ordinal under opFoneBlueAcao_Idx.
	 */
	private BlueSoundMode dadosExtras;

	/**
	 * Countdown progress bar mode (opProgBarKmRegressivo_Idx), its colour iCorProgBarKmRegressivo
	 * (red) and its starting km value iKmValueInicialProgBarKmRegressivo (30).
	 */
	private EnumProgBarKmRegressivo progBarKm;
	private int     progressValue;
	private int     countdownValue;

	/**
	 * End-of-segment alerts and countdown choices, each saved by index. Several have getters that
	 * put a fallback constant in place of null.
	 */
	private EnumFimTrcContagem      fimTrcContagem;
	private EnumContaRegQualTrc     contaRegQualTrc;
	private EnumAvisoAntecipado     avisoAntecipado;
	private EnumAvisoCompact        avisoCompact;
	private EnumAvisoPMM            avisoPmm;
	private EnumAvisoCompact        avisoCompactSecond;
	private EnumSetaDeslizante      setaDeslizante	;
	/**
	 * Km alert type (opTipoAvisoKm_Idx) and km step (opPassoKm_Idx). Their getters fall back to
	 * different constants than the load defaults.
	 */
	private EnumTipoAvisoKm kmAlertType;
	private EnumPassoKm     kmStep;
	/**
	 * On-screen tip flags, all defaulting to true. First holds bMostrarMsgDicaLogTNavDisable,
	 * Second bMostrarMsgDicaLargada, Third bMostrarMsgDicaDigitarHoraRelogio, Fourth
	 * bMostrarMsgDicaDigitarHoraLargada, Fifth bMostrarMsgAcessarOutrasPastas, Sixth
	 * bMostrarMsgNavecaoDecimo, Seventh bMostrarMsgAdaptadorBotoeira and Eighth
	 * bMostrarMsgCincoMilUsersR2.
	 */
	private boolean alertOptionFirst;
	private boolean alertOptionSecond;
	private boolean alertOptionThird;
	private boolean alertOptionFourth;
	private boolean alertOptionFifth;
	private boolean alertOptionSixth;
	private boolean alertOptionSeventh;
	private boolean alertOptionEighth;
	private boolean alertOptionNinth;
	private boolean alertOptionTenth;
	/**
	 * Continuing: Ninth holds bMostrarMsgHodomNavegPiloto, Tenth bMostrarMsgDesejaSimulacao,
	 * Eleventh bMostrarMsgDicaFonteCorHodometro, Twelfth bMostrarMsgLeArquivoTotTxt, Thirteenth
	 * bMostrarMsgRGPS_Comp_Free and Fourteenth bMostrarMsgDicaApertaSeguraMenuClickLap.
	 */
	private boolean alertOptionEleventh;
	private boolean alertOptionTwelfth;
	private boolean alertOptionThirteenth;
	private boolean alertOptionFourteenth;
	/**
	 * Holds bMostrarMsgArquivoConvertido, default true. isEX reads it.
	 */
	private boolean autoStartEnabled;
	private boolean alertOptionFifteenth;
	private boolean alertOptionSixteenth;
	/**
	 * Vehicle km format (opKmVeiculoFormat_Idx) and GPS km format (opKmGPSFormat_Idx). The GPS
	 * format's load default depends on the role.
	 */
	private EnumKmFormat kmFormatSecond;
	private EnumKmFormat kmFormatThird;

	/**
	 * formatoTempo and formatoTempoSecond are set to seconds on every load and written under
	 * opCronoFormat_Idx and opRelogioFormat_Idx. formatoTempoThird is the only one read back, from
	 * opHoraIdealFormat_Idx.
	 */
	private EnumTempoFormat formatoTempo;
	private EnumTempoFormat formatoTempoSecond;
	private EnumTempoFormat formatoTempoThird;

	/**
	 * Countdown km format, under opKmRegressivoFormat_Idx.
	 */
	private EnumKmFormatExtended constantsHolder;

	/**
	 * Equipment kernel, saved as a tag under opCfg_KernelEqto_Idx, default road book navigator. It
	 * is the first input of getModoTrabalhoCompatibilidade.
	 */
	private EnumCfg_KernelEqto kernelEqto;

	private EnumCfg_OrigemDados dataOrigin;

	/**
	 * Current odometer source under opOrigemHodom_Idx. setHodomOrigin and isSimulatorHodom read
	 * and write it together with the next field.
	 */
	private EnumOrigemHodom hodomOrigin;
	/**
	 * Previous odometer source under opOrigemHodomAntesSimulador_Idx. Both sources default to the
	 * GPS antenna.
	 */
	private EnumOrigemHodom hodomOriginAlt  ;

	/**
	 * Set to the internal clock on every load. It is written under opOrigemRelogio_Idx, but that
	 * key is not read back.
	 */
	private EnumOrigemRelogio origemRelogio;

	/**
	 * autoRecording holds bTemAlarmeBateria (default true). The two ints hold iBatNivelPercMedio
	 * (30) and iBatNivelMinimo (10), which the battery accessors read.
	 */
	private boolean autoRecording;
	private int incDecParamFirst;
	private int incDecParamSecond;
	/**
	 * Km digits to type and the inc/dec button step. The defaults are 10 m for non-organizers and
	 * 1 m for organizers.
	 */
	private EnumDigitarKmCasas digitarKmCasas ;
	private EnumBotoeiraIncDec botoeiraIncDec  ;

	/**
	 * TNav unit (opTNavUnidade_Idx, default seconds) and formatting (opTNavFormatacao_Idx, default
	 * optimised).
	 */
	private EnumTNavUnidade    tNavUnidade;
	private EnumTNavFormatacao tNavFormatacao;

	private EnumBarraGraficaTNav barraGraficaTNav;
	/**
	 * Ahead/late alert type (opTipoAlertaAdianAtras_Idx). adianAtrasParam holds
	 * iToleranciaBarraDecimo, default 3.
	 */
	private EnumTipoAlertaAdianAtras tipoAlertaAdianAtras;
	private int    adianAtrasParam;

	/**
	 * Start countdown (opRegressivoLargada_Idx) and end-of-segment alert kind
	 * (opRegFimTrc_TipoAviso_Idx, default voice).
	 */
	private EnumRegressivoLargada regressivoLargada;
	private EnumRegFimTrcTipoAviso regFimTrcTipoAviso;

	/**
	 * These ints hold readout colours, not counts or sizes. rowCount holds iCorKmIdeal_CorEscura,
	 * columnCount iCorKmVeiculo_CorClara, textSize iCorKmVeiculo_CorEscura and height
	 * iCorKmGPS_CorEscura. font is the vehicle km font, opFontKmVeiculo_Idx.
	 */
	private int rowCount;
	private EnumFont font;
	private int columnCount;
	private int textSize;
	/**
	 * displayFont is the GPS km font (opFontKmGPS_Idx). displayTextSize holds the colour
	 * iCorKmGPS_CorClara.
	 */
	private EnumFont displayFont;
	private int displayTextSize;
	private int height;
	/**
	 * displayOptionFirst holds bSensorTresPontoHum, Second holds bMostrarMsgNaoPrecisaTrcZero and
	 * Third holds bMostrarMsgDicaCadastroOrganizador, all defaulting to true. Fourth holds
	 * bTeclaAtalhoTrecho, default false.
	 */
	private boolean displayOptionFirst;
	private boolean displayOptionSecond;

	private boolean displayOptionThird;
	private boolean displayOptionFourth;
	/**
	 * escala holds dAferCAL and scaleFactor holds dAferCALGPS, both defaulting to 1.00. Only
	 * getEscala guards escala against near-zero values.
	 */
	private double escala;
	private double scaleFactor;
	/**
	 * timerParam holds iCalMiliSegPorHora (default 0), and getClockCalibration and getDriftPerHour
	 * read it. timestampMs holds lMiliCalendarOffSetCalClock.
	 */
	private int timerParam;
	private long timestampMs;
	/**
	 * timerOptionFirst holds bMostraLegendaR2 and timerOptionSecond holds bMostraMenuTitulo, both
	 * defaulting to true.
	 */
	private boolean timerOptionFirst;

	private boolean timerOptionSecond;

	/**
	 * Speed and countdown colours. sequence holds iCorVelInst_CorClara, layoutParamFirst
	 * iCorVelInst_CorEscuraR2, Second and Third the iCorKmRegressivo_ProxRef light and dark,
	 * Fourth and Fifth iCorVelTrcProx light and dark, and Sixth and Seventh iCorVelTrcAtual light
	 * and dark.
	 */
	private int sequence;
	private int layoutParamFirst;
	private int layoutParamSecond;
	private int layoutParamThird;
	private int layoutParamFourth;
	private int layoutParamFifth;
	private int layoutParamSixth;
	private int layoutParamSeventh;
	/**
	 * offsetX and offsetY hold the chronometer colours iCorCrono_CorClara and _CorEscura.
	 * layoutParamEighth and Ninth hold iCorRelogio_CorClara and _CorEscura.
	 */
	private int offsetX;
	private int offsetY;
	private int layoutParamEighth;
	private int layoutParamNinth;
	/**
	 * The ideal km font (opFontKmIdeal_Idx), which getDisplayFont2 fills lazily. The int after it
	 * holds the colour iCorKmIdeal_CorClara.
	 */
	private EnumFont displayFontSecond;
	private int displayFontSecondSize;


	/**
	 * Created once with the instance. loadFromJson and setStateHolder change its contents in
	 * place, and only setSensorDivisorConfig replaces the object. It holds iWSensorBlue as limit A
	 * and iW_B_SensorBlue as limit B.
	 */
	private SensorDivisorConfig sensorDivisorConfig = new SensorDivisorConfig();

	/**
	 * Countdown bar type, marking style and bar colour mode, loaded by index from
	 * opComboRegrTipoBarra_Idx, opComboRegrTipoMarcacao_Idx and opComboRegrTipoCorBarra_Idx.
	 */
	EnumComboRegrTipoBarra comboRegrTipoBarra;
	EnumComboRegrTipoMarcacao comboRegrTipoMarcacao;
	EnumComboRegrTipoCorBarra comboRegrTipoCorBarra;

	/**
	 * The four configurable menus: A is the user menu, B the floating menu, C the navigation menu
	 * and D the auxiliary menu. Each gets a size, an item count, an auto-exit setting and ten item
	 * slots from loadFromJson.
	 */
	private MenuConfig itemGroupA = new MenuConfig();
	private MenuConfig itemGroupB = new MenuConfig();
	private MenuConfig itemGroupC = new MenuConfig();
	private MenuConfig itemGroupD = new MenuConfig();
	/**
	 * Public flag loaded as false on every load and saved under bSnsBAtivo. It chooses limit B
	 * over limit A in getCurrentCounter, getAferSensorBlue and getSensorBaseW.
	 */
	public  boolean active;
	/**
	 * Not loaded or saved. setComboRegrExibir writes it and isMolduraOpcaoPrimeira reads it, so it
	 * keeps its value only while this instance lives.
	 */
	private boolean frameEnabled ;


	/**
	 * Road book frame thickness (opMolduraEspessura_Idx) and colour (iCorRoadBookMoldura, white).
	 * molduraParamSecond holds iFolgaObjReceptivoMetros (50) and Third holds iCorPMM ("#FAA86B").
	 */
	private EnumMolduraEspessura molduraEspessura    ;
	private int    molduraParamFirst             ;
	private int     molduraParamSecond           ;
	private int     molduraParamThird               ;


	/**
	 * Organizer line colours under iCorRefReceptiva, iCorObjConferido (blue) and iCorPC
	 * ("#CCCCCC").
	 */
	private int     molduraParamFourth        ;
	private int     molduraParamFifth        ;
	private int     molduraParamSixth        ;
	/**
	 * The four organizer list flags hold bConfEmCm, bMostraDialogErrosConferencia,
	 * bNumRefGrandeSeNaoTemTulipa and bMostraRefLatLon. Only the third defaults to true.
	 */
	private boolean molduraOptionFirst         ;
	private boolean molduraOptionSecond         ;
	private boolean molduraOptionThird         ;
	private boolean molduraOptionFourth         ;
	/**
	 * Grid column counts stored under colour-named keys: iCorQtdeColunaGridSigla (4) and
	 * iCorQtdeColunaGridTulipa (5).
	 */
	private int     molduraParamSeventh         ;
	private int     molduraParamEighth         ;


	/**
	 * TNav thresholds in tenths. Main holds iIni/iFimAdianDecimo and iIni/iFimAtrasDecimo (30, 30,
	 * 100, 100). Secondary holds only the CorTNav start pair (30, 30). Tertiary holds the four
	 * TNavBarra values (30, 30, 100, 100).
	 */
	private IniFileConfig       iniFileMain = new IniFileConfig();
	private IniFileConfig       iniFileSecondary = new IniFileConfig();
	private IniFileConfig       iniFileTertiary = new IniFileConfig();

	/**
	 * Which speed goes with PMM, key opOrgPmmMaisQualVel_Idx, with "to be defined" as the load
	 * default.
	 */
	private EnumOrgPmmMaisQualVel pmmMaisQualVel;

	/**
	 * Click function for the conference error, key opFuncaoOrgErroConfClick_Idx_R3, default
	 * recapture with confirmation.
	 */
	private EnumOrgFuncoesErroConfHodomCapt errConfMainFunction;

	/**
	 * Set by getModoTrabalhoCompatibilidade when the simulator stands in for the odometer source.
	 */
	private boolean simulatorActive;

	// Backing fields of accessors that no saved key feeds.
	private int cautionMaximo;
	private int cautionMinimo;
	private boolean iniFileAlterado;
	private boolean iniFileCarregado;
	private int iniFileVersaoAtual;
	private int iniFileVersaoMinima;
	private boolean labelCentralAtivo;
	private String labelCentralTexto;
	private String labelCentralTitulo;
	private boolean labelInferiorAtivo;
	private String labelInferiorTexto;
	private String labelInferiorTitulo;
	private boolean labelSuperiorAtivo;
	private String labelSuperiorTexto;
	private String labelSuperiorTitulo;
	private EnumOrgMenuConfiguravel menuConfigBase;
	private EnumOrgMenuConfiguravel menuConfigTertiary;
	private boolean menuExibirAfericao;
	private boolean menuExibirBotAux;
	private boolean menuExibirConfig;
	private boolean menuExibirCorrecao;
	private boolean menuExibirErro;
	private boolean menuExibirHodometro;
	private boolean menuExibirMedia;
	private boolean menuExibirPmm;
	private boolean menuExibirRef;
	private boolean menuExibirRelogio;
	private boolean menuExibirTrecho;
	private boolean menuExibirVelocidade;
	private boolean option01, option02, option03, option04, option05, option06;
	private boolean option33, option34, option35, option36, option37, option38, option39, option40;
	private boolean option56, option57, option58, option59;
	private int refIndiceAtual;
	private int refIndiceFinal;
	private int refIndiceInicial;
	private int slotMarcacao;
	private EnumOrgPassoTela stepTertiary;
	private int value23;
	private int value24;
	private int value27;


	/**
	 * Freehand paint colour from opPaintCor_Idx. It is null before loadFromJson, because only
	 * loadFromJson and setPaintCor assign it.
	 */
	public EnumPaintCor getPaintCor() {
		return paintCor;
	}

	/**
	 * Stores the general vertical road book margin (iPerc_0_100_PercRBMargemGeral_OrientacaoVert)
	 * without a range check. getRoadbookMarginRight and getValueDh return it.
	 */
	public void setVidroParamSeventh(int vidroParamSeventh) {
		this.vidroParamSeventh = vidroParamSeventh;
	}

	/**
	 * The flag written here is the one saved as bMostrarMsgArquivoConvertido and returned by isEX.
	 */
	public void setAutoStartEnabled(boolean autoStartEnabled) {
		this.autoStartEnabled = autoStartEnabled;
	}

	/**
	 * Casts the long clock delta to int. Values above 2,147,483,647 wrap to negative numbers; for
	 * example, 2,147,483,648 reads back as -2,147,483,648.
	 */
	public int getElapsedMillis() {
		return (int) elapsedMillis;
	}

	/**
	 * Writes the horizontal road book share, iPerc_0_100_PercRB_OrientacaoHor.
	 * getPercentNavegadorHorizontal, getRoadbookCellWidth and getValueDi read the same field.
	 */
	public void setAlertCount(int alertCount) {
		this.alertCount = alertCount;
	}

	/**
	 * Writes the flag saved as bMostrarMsgAdaptadorBotoeira. isAvisoOpcaoSetima, isEP and
	 * isShowP2AdapterTip return it.
	 */
	public void setAlertOptionSeventh(boolean alertOptionSeventh) {
		this.alertOptionSeventh = alertOptionSeventh;
	}

	/**
	 * Returns the start time loaded from lHoraLargadaCent after narrowing to int. getStartTime,
	 * getLapIndex and getReferenceTime return the same field.
	 */
	public int getKmMarkerIndex() {
		return kmMarkerIndex;
	}

	/**
	 * Writes the horizontal partial margin. getPercentLeft returns it whenever the split is not
	 * vertical.
	 */
	public void setAlertParam(int alertParam) {
		this.alertParam = alertParam;
	}

	/**
	 * Writes the flag saved as bDigitaLargadaCent. setRelogioSincronizar and
	 * setStartTimeHundredths write the same field.
	 */
	public void setRelogioOptionFirst(boolean relogioOptionFirst) {
		this.relogioOptionFirst = relogioOptionFirst;
	}

	/**
	 * Falls back to "do not warn" only when the field is null, for instance before loadFromJson.
	 * After a load without the key, the field holds beep and voice.
	 */
	public EnumTipoAvisoKm getKmAlertType() {
		return kmAlertType == null ? EnumTipoAvisoKm.TipoAvisoKm_NaoAvisar : kmAlertType;
	}

	/**
	 * Writes the horizontal general margin, iPerc_0_100_PercRBMargemGeral_OrientacaoHor, whose
	 * load default is 0.
	 */
	public void setBeepCount(int beepCount) {
		this.beepCount = beepCount;
	}

	/**
	 * Writes the flag saved as bMostrarMsgDicaCOnectarKit. setMuteEnabled writes the same field.
	 */
	public void setAlertOptionFifteenth(boolean alertOptionFifteenth) {
		this.alertOptionFifteenth = alertOptionFifteenth;
	}

	/**
	 * The null fallback is a 100 m step, while a load without the key stores 50 m. The fallback
	 * therefore shows only before loading or after setting null.
	 */
	public EnumPassoKm getKmStep() {
		return kmStep == null ? EnumPassoKm.PassoKm_100m : kmStep;
	}

	/**
	 * Writes the progress bar colour, iCorProgBarKmRegressivo. getProgBarStart, getProgressValue
	 * and getProgressFillColor all return it.
	 */
	public void setProgressValue(int progressValue) {
		this.progressValue = progressValue;
	}

	/**
	 * Writes the flag saved as bMostrarMsgCincoMilUsersR2. setShowDistance and setAvisoOpcaoOitava
	 * write the same field.
	 */
	public void setAlertOptionEighth(boolean alertOptionEighth) {
		this.alertOptionEighth = alertOptionEighth;
	}

	/**
	 * Returns the raw field with no null fallback, as getCountdownMode also does.
	 */
	public EnumContaRegQualTrc getContaRegQualTrc() {
		return contaRegQualTrc;
	}

	/**
	 * Writes the starting km of the countdown bar, iKmValueInicialProgBarKmRegressivo.
	 * setProgressValueKm writes the same field.
	 */
	public void setCountdownValue(int countdownValue) {
		this.countdownValue = countdownValue;
	}

	/**
	 * Battery alarm flag, bTemAlarmeBateria. setBatteryAlarmEnabled writes it, and
	 * isBatteryAlarmEnabled and isBatteryAlarmSoundOn read it.
	 */
	public void setAutoRecording(boolean autoRecording) {
		this.autoRecording = autoRecording;
	}

	/**
	 * Orientation from opTelaOrientacao_Idx. getScreenOrientation returns the same field.
	 */
	public EnumTelaOrientacao getTelaOrientacao() {
		return telaOrientacao;
	}

	/**
	 * Writes the seconds saved as iTmrOutSegundosHideSetaMovel. getLockDelay, getUnlockHoldSeconds
	 * and getAutoUnlockSeconds return them.
	 */
	public void setUnlockHoldSeconds(int unlockHoldSeconds) {
		this.unlockHoldSeconds = unlockHoldSeconds;
	}

	/**
	 * Writes the flag saved as bFalarMetros. isVoiceKmEnabled and isMarcacaoOpcaoPrimaria return
	 * it.
	 */
	public void setAutoStart(boolean autoStart) {
		this.autoStart = autoStart;
	}

	/**
	 * Each call recomputes the work mode and resets simulatorActive through
	 * getModoTrabalhoCompatibilidade.
	 */
	public EnumModoTrabalhoCompatibilidade getModoTrabalho() {
		return getModoTrabalhoCompatibilidade();
	}

	/**
	 * Writes the seconds saved as iTmrOutSegundosBloquear. getLockTimeout and getLockDelaySeconds
	 * return them.
	 */
	public void setLockDelaySeconds(int lockDelaySeconds) {
		this.lockDelaySeconds = lockDelaySeconds;
	}

	/**
	 * Writes the flag saved as bSensorTresPontoHum. setFonteNegrito and setPassFlag write the same
	 * field.
	 */
	public void setDisplayOptionFirst(boolean displayOptionFirst) {
		this.displayOptionFirst = displayOptionFirst;
	}

	/**
	 * Writes the D mark colour, iCorMarkAutoDL. getDayColor, getAlertDistance and getValueCR
	 * return it.
	 */
	public void setCorMarkAutoDL(int corMarkAutoDL) {
		this.corMarkAutoDL = corMarkAutoDL;
	}

	/**
	 * Writes the flag saved as bMostrarMsgDicaDroidPrecisaArquivo. setNightMode writes the same
	 * field.
	 */
	public void setAlertOptionSixteenth(boolean alertOptionSixteenth) {
		this.alertOptionSixteenth = alertOptionSixteenth;
	}

	/**
	 * Returns the flag loaded from bDebugAlarmes, default true. isAlarmLogEnabled and
	 * isShowDecimals return the same field.
	 */
	public boolean isFileOptionSecond() {
		return fileOptionSecond;
	}

	/**
	 * Any int is accepted, including negative distances. Consumers must bound it themselves.
	 */
	public void setGroupDistance(int groupDistance) {
		this.groupDistance = groupDistance;
	}

	/**
	 * Writes the flag saved as bMostrarMsgNaoPrecisaTrcZero. setLoopEnabled writes the same field.
	 */
	public void setDisplayOptionSecond(boolean displayOptionSecond) {
		this.displayOptionSecond = displayOptionSecond;
	}

	/**
	 * Returns the flag loaded from bDebugDeFabricaR2, default false. isAutoTestEnabled returns the
	 * same field.
	 */
	public boolean isFileOptionFirst() {
		return fileOptionFirst;
	}

	// Descarta o nome do arquivo se ele não tiver uma das extensões de dados conhecidas
	public String getFileName() {
		// The seven accepted extensions are upper-cased here and the name is upper-cased below, so
		// the test ignores case: "rota.bin" and "ROTA.BIN" both pass.
		String s = ".pmm".toUpperCase();
		String s1 = ".sit".toUpperCase();
		String s2 = ".bin".toUpperCase();
		String s3 = ".tot".toUpperCase();
		String s4 = ".txt".toUpperCase();
		String s5 = ".nbp".toUpperCase();
		String s6 = ".vaz".toUpperCase();
		// A null name is returned as null. Otherwise the trimmed name is written back into the
		// field, so calling this getter also changes what a later toJsonObject saves.
		if (fileName != null) {
			fileName = fileName.trim();
			String s7 = fileName.toUpperCase();
			// indexOf gives -1 when an extension is absent, so the name is kept if any extension
			// occurs anywhere in it, not only at the end. "a.txt.old" is kept, while "a.gpx" is
			// cleared.
			if (s7.indexOf(s) <= -1 && s7.indexOf(s1) <= -1 && s7.indexOf(s2) <= -1 && s7.indexOf(s3) <= -1
					&& s7.indexOf(s4) <= -1 && s7.indexOf(s5) <= -1 && s7.indexOf(s6) <= -1) {
				// Clearing is stored. Later calls, getRoadBookFile and the next toJsonObject all
				// see null until setNomeLayout, setRoadBookFile, setLabel or a new loadFromJson
				// stores a name.
				fileName = null;
			}
		}
		return fileName;
	}

	/**
	 * Writes the N mark colour, iCorMarkNeutro. getNightColor, getAlertTime and getValueCS return
	 * it.
	 */
	public void setCorMarkNeutro(int corMarkNeutro) {
		this.corMarkNeutro = corMarkNeutro;
	}

	/**
	 * Writes bVoz_Km_010_Dist. isVoiceKm010Enabled, isMeterAnnounce010m and
	 * isMarcacaoOpcaoSecundaria return it.
	 */
	public void setAutoRepeat(boolean autoRepeat) {
		this.autoRepeat = autoRepeat;
	}

	/**
	 * Same effect as clearRoadBookFile. Without a following set, toJsonObject then saves
	 * ultimoArquivoAberto as null.
	 */
	public void clearFileName() {
		fileName = null;
	}

	/**
	 * Writes the light chronometer colour, iCorCrono_CorClara. getCorClaraCronometro returns it,
	 * and setMinDistance writes the same field.
	 */
	public void setOffsetX(int offsetX) {
		this.offsetX = offsetX;
	}

	/**
	 * Writes bVoz_Km_020_Dist, the 20 m distance announcement.
	 */
	public void setShowHint(boolean showHint) {
		this.showHint = showHint;
	}

	/**
	 * Writes the dark chronometer colour, iCorCrono_CorEscura. setMaxDistance writes the same
	 * field.
	 */
	public void setOffsetY(int offsetY) {
		this.offsetY = offsetY;
	}

	/**
	 * Writes bVoz_Km_030_Dist. isVoiceKm030Enabled and isMeterAnnounce030m return it.
	 */
	public void setHighlightEnabled(boolean highlightEnabled) {
		this.highlightEnabled = highlightEnabled;
	}

	/**
	 * True when any of the three volume percentages is above zero. With the load defaults 70, 30
	 * and 100 it is true; only 0, 0 and 0 gives false.
	 */
	public boolean hasWarnings() {
		return warningCount > 0 || cautionCount > 0 || noticeCount > 0;
	}

	/**
	 * Ideal km format, opKmIdealFormat_Idx, without a null fallback.
	 */
	public EnumKmFormat getKmFormat() {
		return kmFormat;
	}

	/**
	 * Writes the light ideal-km colour, iCorKmIdeal_CorClara. setWidthPx writes the same field,
	 * and getCorClaraKmIdeal reads it.
	 */
	public void setDisplayFontSecondSize(int displayFontSecondSize) {
		this.displayFontSecondSize = displayFontSecondSize;
	}

	/**
	 * Writes bVoz_Km_050_Dist, the 50 m distance announcement.
	 */
	public void setTiltEnabled(boolean tiltEnabled) {
		this.tiltEnabled = tiltEnabled;
	}

	/**
	 * Vehicle km format, opKmVeiculoFormat_Idx. getTripKmFormat returns the same field.
	 */
	public EnumKmFormat getKmFormatSecond() {
		return kmFormatSecond;
	}

	/**
	 * Writes the vertical passed-reference reduction. getPercentLeftPartSelect returns it when the
	 * split is vertical.
	 */
	public void setAnchorIndex(int anchorIndex) {
		this.anchorIndex = anchorIndex;
	}

	/**
	 * Writes bVoz_Km_050_Msg.
	 */
	public void setFlashEnabled(boolean flashEnabled) {
		this.flashEnabled = flashEnabled;
	}

	/**
	 * GPS km format. When the key is absent, loadFromJson stores two decimals for non-organizers
	 * and three decimals (1 m) for organizers. getTotalKmFormat returns the same field.
	 */
	public EnumKmFormat getKmFormatThird() {
		return kmFormatThird;
	}

	/**
	 * Writes iPerc_0_100_PercRB_ModoEstouAqui. getFontSizePercent, getRoadbookScroll, getValue17
	 * and getValueDn return it.
	 */
	public void setSlotIndex(int slotIndex) {
		this.slotIndex = slotIndex;
	}

	/**
	 * Writes bVoz_Km_100_Dist.
	 */
	public void setBannerOn(boolean bannerOn) {
		this.bannerOn = bannerOn;
	}

	/**
	 * GPS km font, opFontKmGPS_Idx, without a null fallback. setDisplayFont and setLabelFont write
	 * it.
	 */
	public EnumFont getDisplayFont() {
		return displayFont;
	}

	/**
	 * Writes the horizontal passed-reference reduction, which getPercentLeftPartSelect uses when
	 * the split is not vertical.
	 */
	public void setIconIndex(int iconIndex) {
		this.iconIndex = iconIndex;
	}

	/**
	 * Writes bVoz_Km_200_Dist.
	 */
	public void setBlinkOn(boolean blinkOn) {
		this.blinkOn = blinkOn;
	}

	/**
	 * Writes the dark ideal-km colour, iCorKmIdeal_CorEscura. setKmIdealDark writes the same
	 * field.
	 */
	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}

	/**
	 * Writes bVoz_Km_300_Dist.
	 */
	public void setLoopOn(boolean loopOn) {
		this.loopOn = loopOn;
	}

	/**
	 * Flag loaded from bMostrarMsgHodomNavegPiloto, default true.
	 */
	public boolean isAlertOptionNinth() {
		return alertOptionNinth;
	}

	/**
	 * GPS calibration factor from dAferCALGPS, returned raw. Unlike getEscala, it has no guard
	 * against values near zero.
	 */
	public double getScaleFactor() {
		return scaleFactor;
	}

	/**
	 * Writes the light vehicle-km colour, iCorKmVeiculo_CorClara. getCorClaraKmVeiculo and
	 * getLineWidth return it.
	 */
	public void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
	}

	/**
	 * Writes bVoz_Km_500_Dist.
	 */
	public void setConfirmOn(boolean confirmOn) {
		this.confirmOn = confirmOn;
	}

	/**
	 * Returns the value loaded from iGPSAfastamento, default 6. setPainelIndiceSegundo and
	 * setValorDU write it.
	 */
	public int getRoadbookIndex() {
		return roadbookIndex;
	}

	/**
	 * Writes the value saved as iUltimaVersaoAbertaR2.
	 */
	public void setCursorIndex(int cursorIndex) {
		this.cursorIndex = cursorIndex;
	}

	/**
	 * Writes bVoz_Km_010_Msg. isMeterWarn010m and isVoiceKm010Marcacao return it.
	 */
	public void setSkipOn(boolean skipOn) {
		this.skipOn = skipOn;
	}

	/**
	 * Double loaded from dVelAbaixoDeIndicaParouMetroSegundo.
	 */
	public double getPrimaryDistance() {
		return primaryDistance;
	}

	/**
	 * Writes the dark vehicle-km colour, iCorKmVeiculo_CorEscura.
	 */
	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	/**
	 * Writes bVoz_Km_020_Msg.
	 */
	public void setVoiceKm020Msg(boolean voiceKm020Msg) {
		this.voiceKm020Msg = voiceKm020Msg;
	}

	/**
	 * Writes the auto-lap cancel distance saved as iKmCancelAutoLap.
	 */
	public void setKmCancelAutoLap(int kmCancelAutoLap) {
		this.kmCancelAutoLap = kmCancelAutoLap;
	}

	/**
	 * Writes bVoz_Km_030_Msg.
	 */
	public void setVoiceKm030Msg(boolean voiceKm030Msg) {
		this.voiceKm030Msg = voiceKm030Msg;
	}

	/**
	 * Flag loaded from bGPSAlarmeFalha_Verbose, default true.
	 */
	public boolean isAutoScroll() {
		return autoScroll;
	}

	/**
	 * Writes the light GPS-km colour, iCorKmGPS_CorClara. setVolume writes the same field.
	 */
	public void setDisplayTextSize(int displayTextSize) {
		this.displayTextSize = displayTextSize;
	}

	/**
	 * Writes bVoz_Km_100_Msg. isVoiceKm100Marcacao and isMeterWarn100m return it.
	 */
	public void setScreenOptionFirst(boolean screenOptionFirst) {
		this.screenOptionFirst = screenOptionFirst;
	}

	/**
	 * Flag loaded from bGPSAlarmeFalha_Som, default true. isPaused returns the same field.
	 */
	public boolean isDistanceEnabled() {
		return distanceEnabled;
	}

	/**
	 * Double loaded from dVelAcimaDeIndicaAndouMetroSegundo.
	 */
	public double getSecondaryDistance() {
		return secondaryDistance;
	}

	/**
	 * Writes the dark GPS-km colour, iCorKmGPS_CorEscura.
	 */
	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Writes bVoz_Km_200_Msg.
	 */
	public void setScreenOptionSecond(boolean screenOptionSecond) {
		this.screenOptionSecond = screenOptionSecond;
	}

	/**
	 * Raw ahead/late alert type with no fallback. getAdvanceAlertType returns the same field.
	 */
	public EnumTipoAlertaAdianAtras getTipoAlertaAdianAtras() {
		return tipoAlertaAdianAtras;
	}

	/**
	 * Writes iSugestaoMkmAntes. setSelectedIndex and setPreviewIndex write the same field.
	 */
	public void setCalibrationStep(int calibrationStep) {
		this.calibrationStep = calibrationStep;
	}

	/**
	 * Writes bVoz_Km_300_Msg.
	 */
	public void setScreenOptionThird(boolean screenOptionThird) {
		this.screenOptionThird = screenOptionThird;
	}

	/**
	 * Returns the held IniFileConfig itself, so changes a caller makes to its fields are what
	 * toJsonObject later saves under iIniAdianDecimo and the related keys.
	 */
	public IniFileConfig getIniFileMain() {
		return iniFileMain;
	}

	/**
	 * Writes iSugestaoMkmDepois. setSelectionIndex writes the same field.
	 */
	public void setCalibrationStepAlt(int calibrationStepAlt) {
		this.calibrationStepAlt = calibrationStepAlt;
	}

	/**
	 * Writes bVoz_Km_500_Msg.
	 */
	public void setScreenOptionFourth(boolean screenOptionFourth) {
		this.screenOptionFourth = screenOptionFourth;
	}

	/**
	 * Stores any value, zero and negatives included. The near-zero replacement happens only when
	 * getEscala reads it.
	 */
	public void setEscala(double escala) {
		this.escala = escala;
	}

	/**
	 * Writes the light instant-speed colour, iCorVelInst_CorClara. setFonteTamanhoMinimo,
	 * setDecimalPlaces and setValue26 write the same field.
	 */
	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	/**
	 * Writes the offset saved as lMiliCalendarOffSetCalClock.
	 */
	public void setTimestampMs(long timestampMs) {
		this.timestampMs = timestampMs;
	}

  /**
   * Overwrites every loaded field from jsonObj, one key at a time, each with a default argument.
   * resources only supplies default speed colours, but every default argument is evaluated even
   * when the key exists, so resources must be non-null. Some fields get fixed values whatever the
   * JSON says, and some defaults depend on RoleUtils. Fields it never assigns, such as
   * frameEnabled, tipoBox, simulatorActive and firstInstall, keep their current values.
   */
  public void loadFromJson(Resources resources, JSONObject jsonObj)
   {
     // The organizer list flags come first. Java names here do not describe the keys
     // (molduraOptionFirst holds bConfEmCm), so the key names are the guide.
     molduraOptionFirst = JsonValues.getBoolean( "bConfEmCm", jsonObj, false);
     moveConferenciaEnabled = JsonValues.getBoolean( "bMostraRefID", jsonObj, false);
     receptiveRefEnabled = JsonValues.getBoolean( "bMostrarBotaoHelp_R8", jsonObj, true);
     receptiveRefConfirm = JsonValues.getBoolean( "bReceptivaBeep", jsonObj, true);
     molduraOptionSecond = JsonValues.getBoolean( "bMostraDialogErrosConferencia", jsonObj, false);

     molduraOptionFourth = JsonValues.getBoolean( "bMostraRefLatLon", jsonObj, false);
     molduraOptionThird = JsonValues.getBoolean( "bNumRefGrandeSeNaoTemTulipa", jsonObj, true);
     // Colour settings are packed ARGB ints, stored and saved as they are. The Color constants and
     // parseColor results only supply the defaults.
     molduraParamFirst = JsonValues.getInt( "iCorRoadBookMoldura", jsonObj, Color.WHITE);
     // Enums are saved as an index, tag or function ID and rebuilt here. Each default is that same
     // number taken from the default constant, so it goes through the same lookup as a saved
     // value.
     molduraEspessura = EnumMolduraEspessura.fromIdx( JsonValues.getInt("opMolduraEspessura_Idx",jsonObj,
        EnumMolduraEspessura.CTE_MOLDURA_1.getIdx()));
     // Organizer touch functions are decoded by function ID with from_FuncaoID. toJsonObject
     // writes them back with getiFuncaoID.
     menuConfigFirst = EnumOrgMenuConfiguravel.from_FuncaoID( JsonValues.getInt( "opFuncaoOrgTulipaClick_IdxR2", jsonObj,
        EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_ABRIR_SELETOR_TULIPA.getiFuncaoID()));
     pmmMaisQualVel = EnumOrgPmmMaisQualVel.fromIdx( JsonValues.getInt("opOrgPmmMaisQualVel_Idx",jsonObj,
        EnumOrgPmmMaisQualVel.CTE_ORG_PMM_QUAL_MEDIA_A_DEFINIR.getIdx()));
     curecaClickFunction = EnumOrgMenuConfiguravel.from_FuncaoID( JsonValues.getInt( "opFuncaoOrgEsqCimaCurecaClick_Idx", jsonObj,
        EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_ABRIR_EDITOR_CURECA.getiFuncaoID()));
     menuConfigSecond = EnumOrgMenuConfiguravel.from_FuncaoID( JsonValues.getInt( "opFuncaoOrgEsqCimaCurecaLong_Idx", jsonObj,
        EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_INIAR_SEQUENCIA_AUTOMATICA.getiFuncaoID()));
     esqBaixoVelClickFunc = EnumOrgMenuConfiguravel.from_FuncaoID( JsonValues.getInt( "opFuncaoOrgEsqBaixoVelClick_Idx", jsonObj,
        EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_ABRIR_EDITOR_MEDIA_DO_TRC.getiFuncaoID()));
     menuConfigFourth = EnumOrgMenuConfiguravel.from_FuncaoID( JsonValues.getInt( "opFuncaoOrgDirCimaObsClick_Idx", jsonObj,
        EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_ABRIR_EDITOR_OBS_SIGLA.getiFuncaoID()));
     // The _R3 keys hold the four conference-error and odometer-capture functions.
     errConfSecondFunction = EnumOrgFuncoesErroConfHodomCapt.from_FuncaoID( JsonValues.getInt( "opFuncaoOrgHodomConfClick_Idx_R3", jsonObj,
        EnumOrgFuncoesErroConfHodomCapt.CTE_MENU_ITEM_ORG_ABRIR_EDITOR_HODOM_CONFERENCIA_CAPTURADO.getiFuncaoID()));
     errConfThirdFunction = EnumOrgFuncoesErroConfHodomCapt.from_FuncaoID( JsonValues.getInt( "opFuncaoOrgHodomConfLong_Idx_R3", jsonObj,
        EnumOrgFuncoesErroConfHodomCapt.CTE_MENU_ITEM_ORG_RECAPTURA_HODOM_CONFERENCIA_DIRETO.getiFuncaoID()));
     errConfMainFunction = EnumOrgFuncoesErroConfHodomCapt.from_FuncaoID( JsonValues.getInt( "opFuncaoOrgErroConfClick_Idx_R3", jsonObj,
        EnumOrgFuncoesErroConfHodomCapt.CTE_MENU_ITEM_ORG_RECAPTURA_HODOM_CONFERENCIA_COM_CONFIRMACAO.getiFuncaoID()));
     errConfLongFunction = EnumOrgFuncoesErroConfHodomCapt.from_FuncaoID( JsonValues.getInt( "opFuncaoOrgErroConfLong_Idx_R3", jsonObj,
        EnumOrgFuncoesErroConfHodomCapt.CTE_MENU_ITEM_ORG_APAGA_HODOM_CONFERENCIA_DIRETO.getiFuncaoID()));
     menuConfig = EnumOrgMenuConfiguravel.from_FuncaoID( JsonValues.getInt( "opFuncaoOrgTulipaLong_Idx", jsonObj,
        EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_ABRIR_EDITOR_COMPLETO_NA_EDICAO_TULIPA.getiFuncaoID()));
     menuConfigSixth = EnumOrgMenuConfiguravel.from_FuncaoID( JsonValues.getInt( "opFuncaoOrgMenuPopupRefLong_Idx", jsonObj,
        EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_INIAR_SEQUENCIA_AUTOMATICA.getiFuncaoID()));
     menuConfigFifth = EnumOrgMenuConfiguravel.from_FuncaoID( JsonValues.getInt( "opFuncaoOrgDirCimaObsLong_Idx", jsonObj,
        EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_ABRIR_EDITOR_COMPLETO_NOS_DADOS.getiFuncaoID()));
     menuConfigThird = EnumOrgMenuConfiguravel.from_FuncaoID( JsonValues.getInt( "opFuncaoOrgEsqBaixoVelLong_Idx", jsonObj,
        EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_ABRIR_EDITOR_MEDIA_DO_TRC_ANTERIOR.getiFuncaoID()));
     // Manual capture defaults to a direct click.
     capturaMaozinha = EnumCapturaMaozinhaClickOuLong.fromIdx( JsonValues.getInt( "opCapturaMaozinhaClickOuLong_Idx", jsonObj,
        EnumCapturaMaozinhaClickOuLong.CTE_NO_CLICK_DIRETO.getIdx()));
     autoOrganizerSequenceOn = JsonValues.getBoolean( "bSequenciaTelaAutoOrganizadorAtivada", jsonObj, false);
     // Screen sequence steps. Steps four and five default to no function, so a fresh sequence has
     // three active steps.
     passoTela = EnumOrgPassoTela.from_FuncaoID( JsonValues.getInt( "opTelaPasso_R3_01_Idx", jsonObj,
        EnumOrgPassoTela.CTE_TELA_ITEM_ORG_ABRIR_SELETOR_TULIPA.getiFuncaoID()));
     passoTelaSecond = EnumOrgPassoTela.from_FuncaoID( JsonValues.getInt( "opTelaPasso_R3_02_Idx", jsonObj,
        EnumOrgPassoTela.CTE_TELA_ITEM_ORG_ABRIR_EDITOR_OBS_SIGLA.getiFuncaoID()));
     passoTelaThird = EnumOrgPassoTela.from_FuncaoID( JsonValues.getInt( "opTelaPasso_R3_03_Idx", jsonObj,
        EnumOrgPassoTela.CTE_TELA_ITEM_ORG_ABRIR_EDITOR_MEDIA_DO_TRC_ANTERIOR.getiFuncaoID()));
     passoTelaFourth = EnumOrgPassoTela.from_FuncaoID( JsonValues.getInt( "opTelaPasso_R3_04_Idx", jsonObj,
        EnumOrgPassoTela.CTE_TELA_ITEM_SEM_FUNCAO.getiFuncaoID()));
     passoTelaFifth = EnumOrgPassoTela.from_FuncaoID( JsonValues.getInt( "opTelaPasso_R3_05_Idx", jsonObj,
        EnumOrgPassoTela.CTE_TELA_ITEM_SEM_FUNCAO.getiFuncaoID()));
     // Average, conference move, tools position and opacity enums use fromInt or fromIdx as their
     // own enum provides.
     mediaAnteriorSugerida = EnumOrgMediaAnteriorSugerida.fromInt( JsonValues.getInt( "opOrgMediaAnteriorSugerida_Idx", jsonObj,
        EnumOrgMediaAnteriorSugerida.CTE_MEDIA_ANT_SUG_DIGITADA.getIdx()));
     moveConferenceType = EnumTipoMoveConferencia.fromInt( JsonValues.getInt( "opTipoMoveConferencia_Idx", jsonObj,
        EnumTipoMoveConferencia.CTE_CONF_MOVE_AUTOMATICO.getIdx()));
     markToolsPosition = EnumMarkToolsPosition.fromInt( JsonValues.getInt( "opMarkToolsPosition_Idx", jsonObj,
        EnumMarkToolsPosition.CTE_TOOLS_EM_DIREITA.getIdx()));
     modoMarcacaoOpacidade = EnumModoMarcacaoOpacidade.fromIdx( JsonValues.getInt("opModoMarcacaoOpacidade_Idx", jsonObj,
        EnumModoMarcacaoOpacidade.CTE_MARK_OPACO_ALTA.getIdx()));
     // This int, despite the field name, holds how many lines below the top the voice mark goes.
     markOpacityLevel = JsonValues.getInt( "iMarkIndLinhaAbaixoDoTopo", jsonObj, 1);
     markRbSize = EnumMarkRBSize.fromInt( JsonValues.getInt( "opMarkRBSize_Idx_R2", jsonObj,
        EnumMarkRBSize.CTE_RB_SIZE_90.getIdx()));
     markToolsEnabled = JsonValues.getBoolean( "bAplicaMarcacaoMoveAuto", jsonObj, false);
     markRbEnabled = JsonValues.getBoolean( "bMostraBotaoIsoladoSobeDesce", jsonObj, true);
     // The 24 bVoz_Km flags cover eight distances, 010 to 500. _Dist fills autoRepeat to
     // confirmOn, _Msg fills skipOn to screenOptionFourth, and _Afer fills screenOptionFifth to
     // screenOptionTwelfth, all in distance order.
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
     screenOptionFirst = JsonValues.getBoolean( "bVoz_Km_100_Msg", jsonObj, false);
     screenOptionSecond = JsonValues.getBoolean( "bVoz_Km_200_Msg", jsonObj, false);
     screenOptionThird = JsonValues.getBoolean( "bVoz_Km_300_Msg", jsonObj, false);
     screenOptionFourth = JsonValues.getBoolean( "bVoz_Km_500_Msg", jsonObj, false);
     screenOptionFifth = JsonValues.getBoolean( "bVoz_Km_010_Afer", jsonObj, false);
     screenOptionSixth = JsonValues.getBoolean( "bVoz_Km_020_Afer", jsonObj, false);
     screenOptionSeventh = JsonValues.getBoolean( "bVoz_Km_030_Afer", jsonObj, true);
     screenOptionEighth = JsonValues.getBoolean( "bVoz_Km_050_Afer", jsonObj, false);
     screenOptionNinth = JsonValues.getBoolean( "bVoz_Km_100_Afer", jsonObj, true);
     screenOptionTenth = JsonValues.getBoolean( "bVoz_Km_200_Afer", jsonObj, false);
     screenOptionEleventh = JsonValues.getBoolean( "bVoz_Km_300_Afer", jsonObj, false);
     screenOptionTwelfth = JsonValues.getBoolean( "bVoz_Km_500_Afer", jsonObj, false);
     // The voice-time flags follow the same pattern over 010 to 300 and 20seg. _Tempo fills
     // screenOptionThirteenth to Twentieth, _Msg fills TwentyFirst to TwentySixth then
     // auxOptionFirst and Second, and _Afer fills auxOptionThird to Tenth.
     screenOptionThirteenth = JsonValues.getBoolean( "bVoz_Tempo_010_Tempo", jsonObj, true);
     screenOptionFourteenth = JsonValues.getBoolean( "bVoz_Tempo_020_Tempo", jsonObj, true);
     screenOptionFifteenth = JsonValues.getBoolean( "bVoz_Tempo_030_Tempo", jsonObj, false);
     screenOptionSixteenth = JsonValues.getBoolean( "bVoz_Tempo_050_Tempo", jsonObj, true);
     screenOptionSeventeenth = JsonValues.getBoolean( "bVoz_Tempo_100_Tempo", jsonObj, false);
     screenOptionEighteenth = JsonValues.getBoolean( "bVoz_Tempo_200_Tempo", jsonObj, false);
     screenOptionNineteenth = JsonValues.getBoolean( "bVoz_Tempo_300_Tempo", jsonObj, false);
     screenOptionTwentieth = JsonValues.getBoolean( "bVoz_Tempo_20seg_Tempo", jsonObj, false);
     screenOptionTwentyFirst = JsonValues.getBoolean( "bVoz_Tempo_010_Msg", jsonObj, false);
     screenOptionTwentySecond = JsonValues.getBoolean( "bVoz_Tempo_020_Msg", jsonObj, true);
     screenOptionTwentyThird = JsonValues.getBoolean( "bVoz_Tempo_030_Msg", jsonObj, false);
     screenOptionTwentyFourth = JsonValues.getBoolean( "bVoz_Tempo_050_Msg", jsonObj, true);
     screenOptionTwentyFifth = JsonValues.getBoolean( "bVoz_Tempo_100_Msg", jsonObj, false);
     screenOptionTwentySixth = JsonValues.getBoolean( "bVoz_Tempo_200_Msg", jsonObj, false);
     auxOptionFirst = JsonValues.getBoolean( "bVoz_Tempo_300_Msg", jsonObj, false);
     auxOptionSecond = JsonValues.getBoolean( "bVoz_Tempo_20seg_Msg", jsonObj, false);
     auxOptionThird = JsonValues.getBoolean( "bVoz_Tempo_010_Afer", jsonObj, false);
     auxOptionFourth = JsonValues.getBoolean( "bVoz_Tempo_020_Afer", jsonObj, false);
     auxOptionFifth = JsonValues.getBoolean( "bVoz_Tempo_030_Afer", jsonObj, false);
     auxOptionSixth = JsonValues.getBoolean( "bVoz_Tempo_050_Afer", jsonObj, false);
     auxOptionSeventh = JsonValues.getBoolean( "bVoz_Tempo_100_Afer", jsonObj, true);
     auxOptionEighth = JsonValues.getBoolean( "bVoz_Tempo_200_Afer", jsonObj, false);
     auxOptionNinth = JsonValues.getBoolean( "bVoz_Tempo_300_Afer", jsonObj, false);
     auxOptionTenth = JsonValues.getBoolean( "bVoz_Tempo_20seg_Afer", jsonObj, false);
     // Voice countdown rule and the references it applies to.
     vozKmRegrTipo = EnumVozKmRegrTipo.fromIdx( JsonValues.getInt( "VozKmRegrTipo_Idx", jsonObj,
        EnumVozKmRegrTipo.CTE_KM_REGRE_POR_DISTANCIA.getIdx()));
     vozKmRegrQuaisRefs = EnumVozKmRegrQuaisRefs.fromIdx( JsonValues.getInt( "VozKmRegrQuaisRefs_Idx", jsonObj,
        EnumVozKmRegrQuaisRefs.CTE_VOZ_REGRESSIVO_QUAIS_TODAS.getIdx()));
     // bFalarMetros goes into autoStart, which isVoiceKmEnabled reports.
     autoStart = JsonValues.getBoolean( "bFalarMetros", jsonObj, false);
     autoRecording = JsonValues.getBoolean( "bTemAlarmeBateria", jsonObj, true);
     // Battery thresholds, medium 30 and minimum 10 by default.
     incDecParamFirst = JsonValues.getInt( "iBatNivelPercMedio", jsonObj, 30);
     incDecParamSecond= JsonValues.getInt( "iBatNivelMinimo", jsonObj, 10);

     // Debug and sample-file flags, followed by the legend and menu-title flags.
     fileOptionFirst = JsonValues.getBoolean( "bDebugDeFabricaR2", jsonObj, false);
     fileOptionSecond = JsonValues.getBoolean( "bDebugAlarmes", jsonObj, true);
     fileOptionThird = JsonValues.getBoolean( "bJahCriouArquivoAmostraR2", jsonObj, false);
     timerOptionFirst = JsonValues.getBoolean( "bMostraLegendaR2", jsonObj, true);
     timerOptionSecond = JsonValues.getBoolean( "bMostraMenuTitulo", jsonObj, true);
     // The default file depends on the role. Non-organizers get the RB_Ex_MOTO.bin sample under
     // StoragePaths.totemDir, and organizers get StoragePaths.emptySurveyFile.
     fileName = JsonValues.getString( "ultimoArquivoAberto", jsonObj,
      RoleUtils.isNotOrganizer() ? (StoragePaths.totemDir + "/RB_Ex_MOTO.bin") : StoragePaths.emptySurveyFile);
     // Volume percentages. The 0_100 in the key names bounds them only by convention, because
     // nothing here clamps them.
     cautionCount = JsonValues.getInt( "iVolumePerc_0_100_VozFixa", jsonObj, 70);
     warningCount = JsonValues.getInt( "iVolumePerc_0_100_BeepAlarme", jsonObj, 30);
     noticeCount = JsonValues.getInt( "iVolumePerc_0_100_VozGravada", jsonObj, 100);
     // Valor fixo, não é lido do JSON
     protecaoZeramento = EnumTipoProtecaoZeramento.CTE_PROTECAO_ZERAR_NONE_OFF;
     // iDistProtecaoZeramento is read into displayModeIndex, even though the protection type
     // itself is fixed just above.
     displayModeIndex = JsonValues.getInt( "iDistProtecaoZeramento", jsonObj, 100);
     // The receptive-object slack in metres, default 50. getConferenceTolerance, getCurrentRefLine
     // and getValue29 return it.
     molduraParamSecond = JsonValues.getInt( "iFolgaObjReceptivoMetros", jsonObj, 50);
     // Layout paths per event type, each defaulting to the matching constant path.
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
     // The last opened version, default 0.
     cursorIndex = JsonValues.getInt( "iUltimaVersaoAbertaR2", jsonObj, 0);

     // Default event type: regularity for non-organizers, survey for organizers.
     tipoProva = EnumTipoProva.fromIdx( JsonValues.getInt( "opTipoProva_Idx", jsonObj, (RoleUtils.isNotOrganizer() ? EnumTipoProva.CTE_PROVA_REGULARIDADEx.getiTag() : EnumTipoProva.CTE_PROVA_ORG_LEVANTAMENTO.getiTag())));
     // Producers are forced to regularity after the read, so any saved event type is discarded on
     // load. toJsonObject then writes the forced value.
     if (RoleUtils.isProducer()) tipoProva = EnumTipoProva.CTE_PROVA_REGULARIDADEx;

     tipoAutoLapAutoCancel = EnumTipoAutoLapAutoCancel.fromIdx( JsonValues.getInt( "opTipoAutoLapAutoCancel_Idx", jsonObj, EnumTipoAutoLapAutoCancel.CTE_AUTOLAP_AUTO_CANCEL_ATIVADO.getIdx()));
     // The default cancel distance is 2 * 15 = 30.
     kmCancelAutoLap = JsonValues.getInt( "iKmCancelAutoLap", jsonObj, 2 * 15);

     // Pen, paint colour and fixed marking colour.
     paintPen = EnumPaintPen.fromInt(JsonValues.getInt("opPaintTipoCaneta_Idx", jsonObj, EnumPaintPen.PAINT_PEN_CANETA_MEDIAx.getIdx()));
     paintCor = EnumPaintCor.fromInt( JsonValues.getInt( "opPaintCor_Idx", jsonObj, EnumPaintCor.PAINT_COR_VERMELHO.getIdx()));
     corMarcacaoCorFixa = JsonValues.getInt( "iCorMarcacaoCorFixa", jsonObj, Color.WHITE);

     // Sound destination, default automatic.
     somDestino = EnumSomDestino.fromIdx( JsonValues.getInt( "opSomDestino_Idx_R2", jsonObj, EnumSomDestino.CTE_SOM_DESTINO_AUTOMATICO.getIdx()));

     // Fine W precision, default integer.
     wFinoPrecisao = EnumWFinoPrecisao.fromInt( JsonValues.getInt( "opWFinoPrecisao_Idx", jsonObj, EnumWFinoPrecisao.CTE_WFINO_INTEIRO.getIdx()));

     // Fixed on every load, whatever opLayoutEqtoNavegador_Idx holds.
     layoutEqtoNavegador = EnumLayoutTela.CTE_LYT_TELA_CUSTOM_USER;

     // Navigator background, default black, so after a default load the light/dark getters return
     // the dark colours.
     corFundoNavegador = EnumCorFundoNavegador.fromIdx( JsonValues.getInt( "opCorFundoNavegador_Idx", jsonObj, EnumCorFundoNavegador.CTE_COR_FUNDO_NAVEG_PRETO.getIdx()));
     // Screen lock type and its two timeouts, 10 s and 6 s.
     bloqueioTela = EnumTipoBloqueioTela.fromIdx( JsonValues.getInt( "opTipoBloqueioTela_Idx", jsonObj, EnumTipoBloqueioTela.CTE_BLOQUEIO_OFF_DESABILITADO.getIdx()));
     lockDelaySeconds = JsonValues.getInt( "iTmrOutSegundosBloquear", jsonObj, 10);
     unlockHoldSeconds = JsonValues.getInt( "iTmrOutSegundosHideSetaMovel", jsonObj, 6);
     // The lock-sound flag is stored in a field named for the background colour.
     corFundoNavegadorEnabled = JsonValues.getBoolean("bTemSomBloqueioTelaAtivado", jsonObj, true);
     // TNav colour mode, marked-colour placement and scope, and the short-reference style.
     corVariavel = EnumTNavCorVariavel.fromIdx(JsonValues.getInt( "opTNavCorVariavel_Idx", jsonObj, EnumTNavCorVariavel.CTE_COR_VARIAVEL_NUMERO_TNAV.getIdx()));
     corMarcadaOnde = EnumCorMarcadaOnde.fromInt( JsonValues.getInt( "opCorMarcadaOnde_Idx", jsonObj,EnumCorMarcadaOnde.CTE_MARCAR_TULIPA.getIdx()));
     corQuaisRefsCorMarcada= EnumCorQuaisRefsCorMarcada.fromIdx( JsonValues.getInt("opCorQuaisRefsCorMarcada_Idx", jsonObj, EnumCorQuaisRefsCorMarcada.CTE_COR_REF_TODAS_REFS.getIdx()));
     markRefCurta= EnumMarkRefCurta.fromInt( JsonValues.getInt("opMarkRefCurta_Idx",jsonObj, EnumMarkRefCurta.CTE_MARCAR_BORDA_REF_EXTERNA.getIdx()));
     // iMarkRefCurtaKm, default 50, goes into corMarkPadrao, which getGroupThreshold returns.
     corMarkPadrao = JsonValues.getInt( "iMarkRefCurtaKm", jsonObj, 50);
     // In Color.argb the alpha comes first, so 0x55 (85 of 255) makes the default fill partly
     // transparent.
     corMarkRefCurtaFundo = JsonValues.getInt( "iCorMarkRefCurta_Fundo", jsonObj, Color.argb(0x55,0xfb,0x8f,0x9d));
     corMarkRefCurtaBorda = JsonValues.getInt( "iCorMarkRefCurta_Borda", jsonObj, Color.RED);

     // Direction colours all default to white.
     corMarkDireita = JsonValues.getInt( "iCorMarkDireita", jsonObj, Color.WHITE);
     corMarkAtencao = JsonValues.getInt( "iCorMarkAtencao", jsonObj, Color.WHITE);
     corMarkEmFrente = JsonValues.getInt( "iCorMarkEmFrente", jsonObj, Color.WHITE);
     corMarkEsquerda = JsonValues.getInt( "iCorMarkEsquerda", jsonObj, Color.WHITE);
     corMarkPerigo = JsonValues.getInt( "iCorMarkPerigo", jsonObj, Color.WHITE);
     corMarkVozGravada = JsonValues.getInt( "iCorMarkVozGravada", jsonObj, Color.WHITE);

     // Reference detector distance (100) and colour (red).
     cfgDetetorRefsMetros = JsonValues.getInt( "iCfgDetetorRefsMetros", jsonObj, 100);
     corDetetorRefs = JsonValues.getInt( "iCorDetetorRefs", jsonObj, Color.RED);

     // Colours for the D, N and F marks.
     corMarkAutoDL = JsonValues.getInt( "iCorMarkAutoDL", jsonObj, Color.YELLOW);
     corMarkNeutro = JsonValues.getInt( "iCorMarkNeutro", jsonObj, Color.RED);
     corMarkAutoTrechoAfer = JsonValues.getInt( "iCorMarkAutoTrechoAfer", jsonObj, Color.parseColor("#ff9966"));

     // Group distance default 22.
     groupDistance = JsonValues.getInt( "iDistaEntreGruposBaixoKm_x10_MM_R2", jsonObj, 22);
     // The A mark style, then its colour, then the PMM colour.
     markAutoDLFourth = EnumMarkAutoDL.fromIdx(JsonValues.getInt( "opMarkAutoRefAfer_Idx", jsonObj, EnumMarkAutoDL.CTE_TIPOMRKNTDL_MARCADAGUA_TULIPA_CANTO_DIREITO.getIdx()));
     corMarkAutoRefAfer = JsonValues.getInt( "iCorMarkAutoRefAfer", jsonObj, Color.GREEN);
     molduraParamThird = JsonValues.getInt( "iCorPMM", jsonObj, Color.parseColor("#FAA86B"));
     // The D, N and F mark styles; D and F default to the left-corner watermark.
     markAutoDL = EnumMarkAutoDL.fromIdx(JsonValues.getInt( "opMarkAutoDL_Idx", jsonObj, EnumMarkAutoDL.CTE_TIPOMRKNTDL_MARCADAGUA_TULIPA_CANTO_ESQUERDO.getIdx()));
     markAutoDLSecond = EnumMarkAutoDL.fromIdx(JsonValues.getInt( "opMarkAutoNT_Idx", jsonObj, EnumMarkAutoDL.CTE_TIPOMRKNTDL_MARCADAGUA_TULIPA_INTEIRA.getIdx()));
     markAutoDLThird = EnumMarkAutoDL.fromIdx(JsonValues.getInt( "opMarkAutoTrechoAfer_Idx", jsonObj, EnumMarkAutoDL.CTE_TIPOMRKNTDL_MARCADAGUA_TULIPA_CANTO_ESQUERDO.getIdx()));

     linhaRefDaVez  = EnumLinhaRefDaVez.fromIdx(JsonValues.getInt("opLinhaRefDaVez_Idx", jsonObj, EnumLinhaRefDaVez.CTE_REF_DA_VEZ_LINHA_2.getIdx()));

     // Estou Aqui exit, selector direction and click mode.
     exitAutoEstouAqui = EnumExitAutoEstouAqui.fromIdx(JsonValues.getInt( "opExitAutoEstouAqui_Idx", jsonObj, EnumExitAutoEstouAqui.CTE_ExitAuto_Desabilitado.getIdx()));
     sentidoSeletorRef = EnumSentidoSeletorRef.fromIdx( JsonValues.getInt( "opSentidoSeletorRef_Idx", jsonObj, EnumSentidoSeletorRef.CTE_SELETOR_BOTMAIS_KMMAIS_DESCE_NO_VIDRO.getIdx()));
     estouAquiLongOrClick = EnumEstouAquiLongOuClick.fromIdx( JsonValues.getInt( "opEstouAquiLongOuClick_Idx", jsonObj, EnumEstouAquiLongOuClick.CTE_ESTOU_AQUI_SOH_CLICK.getIdx()));
     // Estou Aqui border colour, default green.
     estouAquiParamFirst = JsonValues.getInt( "iCorBordaFundoGeralEstouAqui", jsonObj, Color.GREEN);
     // Loaded and saved, but getEstouAquiTipoVisual returns a constant instead, so only
     // getRefConfig exposes this value.
     estouAquiTipoVisual = EnumEstouAquiTipoVisual.fromIdx( JsonValues.getInt( "opEstouAquiTipoVisual_Idx", jsonObj,
      EnumEstouAquiTipoVisual.CTE_ESTOU_AQUI_VISUAL_FUNDO_INTEIRO_MAIS_BOTAO_ESTOU_AQUI.getIdx()));

     // Tulip border and reference background colours for Estou Aqui.
     estouAquiParamSecond = JsonValues.getInt( "iCorBordaTulipaEstouAqui_r2", jsonObj, Color.parseColor("#0000CC"));
     estouAquiParamThird = JsonValues.getInt( "iCorFundoRefEstouAqui", jsonObj, Color.parseColor("#FFFF75"));

     // Loaded and saved, but getPonteiroTipoVisual returns a constant instead; getPointerRefConfig
     // returns this value.
     pointerVisualType = EnumPonteiroTipoVisual.fromIdx( JsonValues.getInt( "opPonteiroTipoVisual_Idx", jsonObj, EnumPonteiroTipoVisual.CTE_ESTOU_AQUI_VISUAL_FUNDO_INTEIRO_MAIS_BOTAO_ESTOU_AQUI.getIdx()));

     // Pointer tulip border and reference background colours.
     pointerParam = JsonValues.getInt( "iCorBordaTulipaPonteiro_r2", jsonObj, Color.parseColor("#0000CC"));
     corFundoRefPonteiro = JsonValues.getInt( "iCorFundoRefPonteiro", jsonObj, Color.parseColor("#ffd700"));


     // Current-reference and passed-reference colours; the next lines read the future-reference
     // and receptive colours.
     vidroParamFourth = JsonValues.getInt( "iCorRefDaVez", jsonObj, Color.YELLOW);
     vidroParamThird = JsonValues.getInt( "iCorRefPassada", jsonObj, Color.parseColor("#D2DFEE"));

     vidroParamSecond = JsonValues.getInt( "iCorRefFutura", jsonObj, Color.WHITE);
     // The receptive-reference colour lands in molduraParamFourth.
     molduraParamFourth = JsonValues.getInt( "iCorRefReceptiva", jsonObj, Color.parseColor("#F7AABE"));


     // Checked-object colour, default blue.
     molduraParamFifth = JsonValues.getInt( "iCorObjConferido", jsonObj, Color.BLUE);
     // Grid column counts, 4 for initials and 5 for tulips, despite the iCor prefix on their keys.
     molduraParamSeventh = JsonValues.getInt( "iCorQtdeColunaGridSigla", jsonObj, 4);
     molduraParamEighth = JsonValues.getInt( "iCorQtdeColunaGridTulipa", jsonObj, 5);
     // PC colour, default "#CCCCCC".
     molduraParamSixth = JsonValues.getInt( "iCorPC", jsonObj, Color.parseColor("#CCCCCC"));
     // The six TNav state colours, light row then dark row. getLarguraNavegador and the related
     // getters pick from them.
     corZeradoLight = JsonValues.getInt( "iCorZerado_CorClaraR2", jsonObj, Color.parseColor("#87CEFF"));
     alturaBranco = JsonValues.getInt( "iCorAtrasado_CorClaraR2", jsonObj, Color.parseColor("#00FA9A"));
     corAdiantadoLight = JsonValues.getInt( "iCorAdiantado_CorClaraR2", jsonObj, Color.parseColor("#FA8072"));
     corZeradoDark = JsonValues.getInt( "iCorZerado_CorEscuraR2", jsonObj, Color.parseColor("#0000CD"));
     alturaEscuro = JsonValues.getInt( "iCorAtrasado_CorEscuraR2", jsonObj, Color.parseColor("#008B45"));
     corAdiantadoDark = JsonValues.getInt( "iCorAdiantado_CorEscuraR2", jsonObj, Color.parseColor("#EE0000"));
     // Usage counter, default 0.
     contadorDeUso = JsonValues.getInt( "iContadorDeUso", jsonObj, 0);
     // Road book background, default "#000000".
     vidroParamFirst = JsonValues.getInt( "iCorRBFundo", jsonObj, Color.parseColor("#000000"));
     // Voice direction icon, default lower right corner.
     iconeVozDirecao = EnumIconeVozDirecao.fromIdx( JsonValues.getInt( "opIconeVozDirecao_Idx", jsonObj, EnumIconeVozDirecao.CTE_ICO_VOZ_DIRECAO_CANTODIREITOINFERIOR.getIdx()));
     // This read is immediately overwritten below, so the saved value never takes effect.
     alertaDirecaoVoz = EnumAlertaDirecaoVoz.fromIdx( JsonValues.getInt( "opAlertaDirecaoVoz_Idx", jsonObj, EnumAlertaDirecaoVoz.CTE_ALERTA_DIRECAO_VOZ_LIGADO.getIdx()));

     // Sempre ligado, ignora o valor lido
     alertaDirecaoVoz = EnumAlertaDirecaoVoz.CTE_ALERTA_DIRECAO_VOZ_LIGADO;


     // Reference-skip sound, default beep.
     somPulaRef= EnumSomPulaRef.fromIdx( JsonValues.getInt("opSomPulaRef_Idx", jsonObj, EnumSomPulaRef.CTE_SOM_PULA_REF_BEEP.getIdx()));


    // Botoes Aux
     botAuxDryTouch = EnumBotAuxFuncao.fromTag( JsonValues.getInt("opBotAuxToqueSeco_Idx",jsonObj, EnumBotAuxFuncao.CTE_BOTAUX_ORG_CRIA_REF.getTag()));
     // The other button tags default to no action, except the plus and minus dry touches, which
     // create PMM and PC.
     botAuxKeyHold = EnumBotAuxFuncao.fromTag(JsonValues.getInt("opBotAuxKeyHold_Idx",jsonObj, EnumBotAuxFuncao.CTE_BOTAUX_NADA.getTag()));
     botAuxDoisToqueSeco = EnumBotAuxFuncao.fromTag(JsonValues.getInt("opBotAuxDoisToqueSeco_Idx",jsonObj, EnumBotAuxFuncao.CTE_BOTAUX_NADA.getTag()));
     botAuxDoisKeyHold = EnumBotAuxFuncao.fromTag(JsonValues.getInt("opBotAuxDoisKeyHold_Idx",jsonObj, EnumBotAuxFuncao.CTE_BOTAUX_NADA.getTag()));

     botAuxFifth= EnumBotAuxFuncao.fromTag(JsonValues.getInt("opBotMaisToqueSeco_Idx",jsonObj, EnumBotAuxFuncao.CTE_BOTAUX_ORG_CRIA_PMM.getTag()));
     botAuxSixth = EnumBotAuxFuncao.fromTag(JsonValues.getInt("opBotMaisKeyHold_Idx",jsonObj, EnumBotAuxFuncao.CTE_BOTAUX_NADA.getTag()));
     botAuxSeventh = EnumBotAuxFuncao.fromTag(JsonValues.getInt("opBotMenosToqueSeco_Idx",jsonObj, EnumBotAuxFuncao.CTE_BOTAUX_ORG_CRIA_PC.getTag()));
     botAuxEighth = EnumBotAuxFuncao.fromTag(JsonValues.getInt("opBotMenosKeyHold_Idx",jsonObj, EnumBotAuxFuncao.CTE_BOTAUX_NADA.getTag()));

     // Menu do usuário
     int nTempAdd = JsonValues.getInt( "opMenuTamanho_Idx", jsonObj, EnumMenuTamanho.CTE_MENU_TAMANHO_SUFICIENTE.getIdx());
     // nTempAdd is a scratch int reused for every menu read. Each value is decoded into its
     // MenuConfig field straight after being read, so the read-and-decode pairs can be reordered
     // but not split.
     itemGroupA.menuSize = EnumMenuTamanho.fromIdx( nTempAdd);

     // User menu: six options in two rows of three, with auto exit disabled.
     nTempAdd = JsonValues.getInt("opMenuUserQtdeItens_Idx", jsonObj, EnumMenuConfiguravelQtdeItens.CTE_MENU_USER_SEIS_OPCOES_2L_3C.getIdx());
     itemGroupA.menuItemCount = EnumMenuConfiguravelQtdeItens.fromIdx( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuUserExitAuto_Idx", jsonObj, EnumExitAutoEstouAqui.CTE_ExitAuto_Desabilitado.getIdx());
     itemGroupA.exitAuto = EnumExitAutoEstouAqui.fromIdx( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuItem_Primeiro_Inicial_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_AUTOLAP_INICIAR.getiFuncaoID());
     // The ten user menu slot defaults are auto-lap start, W fine, where-am-I, escape, W fine, km
     // countdown, statistics, segment, and then common lap twice.
     itemGroupA.menuItemSlot1  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuItem_Segundo_Mais_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_WFINO.getiFuncaoID());
     itemGroupA.menuItemSlot2  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuItem_Terceiro_Mais_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_ONDE_ESTOU.getiFuncaoID());
     itemGroupA.menuItemSlot3  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuItem_Quarto_Mais_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_ESC.getiFuncaoID());
     itemGroupA.menuItemSlot4  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuItem_Quinto_Mais_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_WFINO.getiFuncaoID());
     itemGroupA.menuItemSlot5  = EnumMenuConfiguravelItem.from_FuncaoID( nTempAdd);

     // Slot 6 reads the Oitavo key and slot 8 the Sexto key. toJsonObject writes them back under
     // the same keys, so any change to this pairing must be made in both methods.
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
     // Floating menu: six options, with auto exit after 10 s by default.
     itemGroupB.menuSize = EnumMenuTamanho.fromIdx( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuFlutuanteQtdeItens_Idx_R2", jsonObj, EnumMenuConfiguravelQtdeItens.CTE_MENU_USER_SEIS_OPCOES_2L_3C.getIdx());
     itemGroupB.menuItemCount = EnumMenuConfiguravelQtdeItens.fromIdx( nTempAdd);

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
     // Slots 8, 7 and 6 are read out of numeric order; because each slot has its own key, the
     // order does not matter.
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
      // Competitors and producers read keys without the org suffix. toJsonObject chooses the same
      // branch, so a change of role between load and save moves the navigation menu to the other
      // key set.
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
       // The organizer key set, with _idx_org_R1 suffixes. Its defaults differ from the other
       // branch only in slot 7, which opens the organizer menu.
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
     // Auxiliary menu: half screen, ten options, no auto exit.
     itemGroupD.menuSize = EnumMenuTamanho.fromIdx( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuAuxiliarQtdeItens_Idx", jsonObj, EnumMenuConfiguravelQtdeItens.CTE_MENU_USER_DEZ_OPCOES.getIdx());
     itemGroupD.menuItemCount = EnumMenuConfiguravelQtdeItens.fromIdx( nTempAdd);

     nTempAdd = JsonValues.getInt( "opMenuAuxiliarExitAuto_Idx", jsonObj, EnumExitAutoEstouAqui.CTE_ExitAuto_Desabilitado.getIdx());
     itemGroupD.exitAuto = EnumExitAutoEstouAqui.fromIdx( nTempAdd);


     nTempAdd = JsonValues.getInt( "opMenuItem_Auxiliar_Primeiro_Inicial_Idx", jsonObj, EnumMenuConfiguravelItem.CTE_MENU_ITEM_ESC.getiFuncaoID());
     // The auxiliary slot defaults are escape, time of day, start time, other functions, open
     // file, close, Wi-Fi, manual start, statistics and battery.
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


     // Correction confirmation defaults to none, calibration confirmation to yes.
     confirmCorrecao = EnumTipoConfirmarCorrecao.fromInt( JsonValues.getInt( "opTipoConfirmarCorrecao_Idx", jsonObj, EnumTipoConfirmarCorrecao.CTE_CONFIRMAR_NAO_NONE.getIdx()));
     confirmCalibrationType = EnumTipoConfirmarAfericao.fromInt( JsonValues.getInt( "opTipoConfirmarAfericao_Idx", jsonObj, EnumTipoConfirmarAfericao.CTE_CONFIRMAR_SIM.getIdx()));

     // Calibration suggestions before and after, both 0 by default, so hasCalibrationSteps starts
     // false.
     calibrationStep = JsonValues.getInt( "iSugestaoMkmAntes", jsonObj, 0);
     calibrationStepAlt = JsonValues.getInt( "iSugestaoMkmDepois", jsonObj, 0);

     // RoadBook
     divVidroRbNaveg = EnumDivVidroRBNaveg.fromIdx( JsonValues.getInt( "opDivVidroRBNaveg_OrientacaoPosicao_Idx", jsonObj, EnumDivVidroRBNaveg.CTE_LYT_NAVEG_CIMA_RB_BAIXO.getIdx()));
     // The vertical row is 75, 10, 10 and 20; the horizontal row below it is 76, 10, 0 and 20.
     vidroParamFifth = JsonValues.getInt( "iPerc_0_100_PercRB_OrientacaoVert", jsonObj, 75);
     vidroParamSixth = JsonValues.getInt( "iPerc_0_100_PercRBMargemParcial_OrientacaoVert", jsonObj, 10);
     vidroParamSeventh = JsonValues.getInt( "iPerc_0_100_PercRBMargemGeral_OrientacaoVert", jsonObj, 10);
     anchorIndex = JsonValues.getInt( "iPerc_0_100_PercRBReducaoRefPassada_OrientacaoVert", jsonObj, 20);
     alertCount = JsonValues.getInt( "iPerc_0_100_PercRB_OrientacaoHor", jsonObj, 76);
     alertParam = JsonValues.getInt( "iPerc_0_100_PercRBMargemParcial_OrientacaoHor", jsonObj, 10);
     beepCount = JsonValues.getInt( "iPerc_0_100_PercRBMargemGeral_OrientacaoHor", jsonObj, 0);
     iconIndex  = JsonValues.getInt( "iPerc_0_100_PercRBReducaoRefPassada_OrientacaoHor", jsonObj, 20);
     // Road book share in Estou Aqui mode, default 20.
     slotIndex = JsonValues.getInt( "iPerc_0_100_PercRB_ModoEstouAqui", jsonObj, 20);


     // Metres before a transition at which the voice warns, default 32.
     anchorOffset = JsonValues.getInt( "iRBTransicaoAvisarVozMetrosAntes", jsonObj, 32);

     // Reference transition: minimum distance 20, maximum time 500 (hundredths by its key name)
     // and departure 20 m.
     soundParamFirst = JsonValues.getInt( "iRefTransicaoDistMinimaParaProxRef", jsonObj, 20);
     soundParamSecond = JsonValues.getInt( "iRefTransicaoTempoMaximoCent", jsonObj, 500);
     soundParamThird = JsonValues.getInt( "iRefTransicaoAfastamentoM", jsonObj, 20);

     // Combo regressivo
     comboRegrTipoBarra = EnumComboRegrTipoBarra.fromIdx(JsonValues.getInt( "opComboRegrTipoBarra_Idx", jsonObj, EnumComboRegrTipoBarra.CTE_COMBO_BARRA_CONTINUA_ATRAS.getIdx()));
     // Countdown combo marking and colour mode; the bar type is read just above.
     comboRegrTipoMarcacao = EnumComboRegrTipoMarcacao.fromIdx( JsonValues.getInt( "opComboRegrTipoMarcacao_Idx", jsonObj, EnumComboRegrTipoMarcacao.CTE_COMBO_BARRA_MARCACAO_ATRAS_ANIMADA.getIdx()));
     comboRegrTipoCorBarra = EnumComboRegrTipoCorBarra.fromIdx(JsonValues.getInt( "opComboRegrTipoCorBarra_Idx", jsonObj, EnumComboRegrTipoCorBarra.CTE_COMBO_BARRA_COR_VRIA_COM_TNAV.getIdx()));
     // Fixed combo bar colour, red.
     comboBarColorFixed  = JsonValues.getInt( "iCorComboBarraCorFixa", jsonObj, Color.RED);

     // Blinking marking: on by default, fixed-colour background, starting at 20 m, yellow.
     marcacaoPiscanteOn = JsonValues.getBoolean( "bPiscaMarcacaoFixa", jsonObj, true);
     marcacaoPiscante = EnumMarcacaoPiscanteOrigemCorFundo.fromIdx( JsonValues.getInt( "opMarcacaoPiscanteOrigemCorFundo_Idx_R2", jsonObj, EnumMarcacaoPiscanteOrigemCorFundo.CTE_COMBO_BARRA_COR_FIXA.getIdx()));
     faixaDistPiscarInicio= EnumFaixaDistPiscarInicio.fromIdx( JsonValues.getInt( "opFaixaDistPiscarInicio_Idx", jsonObj, EnumFaixaDistPiscarInicio.CTE_PISCA_20m.getIdx()));
     corMarcacaoPiscanteFixa = JsonValues.getInt( "iCorMarcacaoPiscanteCorFixa", jsonObj, Color.YELLOW);

     // Tap actions on the road book and the menu button, both opening the navigation menu by
     // default.
     clickRBFuncao = EnumClickRBFuncao.fromTag( JsonValues.getInt( "opClickRBFuncao_Idx_R2", jsonObj, EnumClickRBFuncao.CTE_BOTAUX_MENU_NAVEGACAO.getTag()));
     clickMenuButtonFunc = EnumClickRBFuncao.fromTag( JsonValues.getInt( "opClickBotaoMenuFuncao_Idx", jsonObj, EnumClickRBFuncao.CTE_BOTAUX_MENU_NAVEGACAO.getTag()));
     // Hodometer click, TNav long press and TNav click actions.
     botAuxPrimary = EnumBotAuxFuncao.fromTag( JsonValues.getInt( "opClickSimplesHodom_Idx", jsonObj, EnumBotAuxFuncao.CTE_BOTAUX_LAP_COMUM.getTag()));
     botAuxSecondary = EnumBotAuxFuncao.fromTag( JsonValues.getInt( "opLongTNav_Idx_R3", jsonObj, EnumBotAuxFuncao.CTE_BOTAUX_MENU_OUTRAS_FUNCOES.getTag()));
     botAuxTertiary = EnumBotAuxFuncao.fromTag( JsonValues.getInt( "opClickSimplesTNav_Idx_R2", jsonObj, EnumBotAuxFuncao.CTE_BOTAUX_MENU_NAVEGACAO.getTag()));

     // The graphic TNav bar is shown by default.
     extrasEnabled = JsonValues.getBoolean( "bMostraBarraTNavGrafico", jsonObj, true);

     // Bluetooth
     labelFirstOn = JsonValues.getBoolean( "bBlue_A_On", jsonObj, false);
     // Bluetooth slots A, C and I, each with a device address and name defaulting to empty
     // strings. Slot B is read further down.
     labelFirstTitle = JsonValues.getString( "strBlue_A_DeviceAdress", jsonObj,"");
     labelFirstText = JsonValues.getString( "strBlue_A_DeviceName", jsonObj, "");
     labelThirdOn = JsonValues.getBoolean( "bBlue_C_On", jsonObj, false);
     labelThirdTitle = JsonValues.getString( "strBlue_C_DeviceAdress", jsonObj, "");
     labelThirdText = JsonValues.getString( "strBlue_C_DeviceName", jsonObj, "");
     labelFourthOn = JsonValues.getBoolean( "bBlue_I_On", jsonObj, false);
     labelFourthTitle = JsonValues.getString( "strBlue_I_DeviceAdress", jsonObj, "");
     labelFourthText = JsonValues.getString( "strBlue_I_DeviceName", jsonObj, "");
     // The headset action is rebuilt by ordinal, so reordering the BlueSoundMode constants would
     // change what saved values mean.
     dadosExtras = BlueSoundMode.forOrdinal(JsonValues.getInt( "opFoneBlueAcao_Idx",jsonObj,BlueSoundMode.CTE_SOM_BLUE_PULSO_TIRA_STANDBY.getOrdinal()));

     // Barra de progresso regressiva
     progBarKm = EnumProgBarKmRegressivo.fromIdx(JsonValues.getInt( "opProgBarKmRegressivo_Idx", jsonObj, EnumProgBarKmRegressivo.CTE_PROGBAR_KMREGRESS_MOSTRAR_TODAS_REFS.getIdx()));
     // Countdown progress bar colour and starting km.
     progressValue = JsonValues.getInt( "iCorProgBarKmRegressivo", jsonObj, Color.RED);
     countdownValue = JsonValues.getInt( "iKmValueInicialProgBarKmRegressivo", jsonObj, 30);

     // Slot B, the box, is read here; isBlueBoxEnabled, isConectarSensorBlue and isBlackBoxEnabled
     // all report its On flag.
     labelSecondOn = JsonValues.getBoolean( "bBlue_B_Box_On", jsonObj , false);
     labelSecondTitle = JsonValues.getString( "strBlue_B_DeviceAdress", jsonObj, "");
     labelSecondText = JsonValues.getString( "strBlue_B_DeviceName", jsonObj, "");

     // The long start time is cast to int before storage, so a saved value beyond the int range
     // comes back wrapped.
     kmMarkerIndex = (int) JsonValues.getLong( "lHoraLargadaCent", jsonObj, 0);
     // The clock delta stays a long in the field; only some getters narrow it.
     elapsedMillis = JsonValues.getLong( "lDeltaRelogioCent", jsonObj, 0);
     relogioOptionFirst = JsonValues.getBoolean( "bDigitaLargadaCent", jsonObj, false);
     relogioOptionSecond = JsonValues.getBoolean( "bLogTNav_R2", jsonObj, false);

     // Orientation defaults to the user's orientation and the soft menu to the upper left.
     telaOrientacao = EnumTelaOrientacao.fromIdx( JsonValues.getInt("opTelaOrientacao_Idx",jsonObj, EnumTelaOrientacao.opOriOrientacaoUser.getIdx()));
     softMenuPosicao = EnumSoftMenuPosicao.fromIdx(
      JsonValues.getInt("opSoftMenuPosicao_Idx",jsonObj, EnumSoftMenuPosicao.CTE_SOFT_MENU_CIMA_ESQx.getIdx()));


     // Receptive reference type.
     tipoRefReceptiva = EnumTipoRefReceptiva.fromIdx(JsonValues.getInt("opTipoRefReceptiva_Idx_R2",jsonObj,EnumTipoRefReceptiva.CTE_RECEPTIVA_SE_TEM_CONF_NAO_VALEx.getIdx()));

     // Ideal, vehicle and countdown km formats all default to two decimals.
     kmFormat = EnumKmFormat.fromInt( JsonValues.getInt("opKmIdealFormat_Idx",jsonObj,EnumKmFormat.op2Casas_10m.getIdx()));
     kmFormatSecond = EnumKmFormat.fromInt( JsonValues.getInt("opKmVeiculoFormat_Idx",jsonObj,EnumKmFormat.op2Casas_10m.getIdx()));
     constantsHolder = EnumKmFormatExtended.fromInt( JsonValues.getInt("opKmRegressivoFormat_Idx",jsonObj,EnumKmFormatExtended.op2Casas_10m.getIdx()));

     // Only the GPS km format default depends on the role, through RoleUtils.isNotOrganizer.
     kmFormatThird = EnumKmFormat.fromInt(RoleUtils.isNotOrganizer() ? JsonValues.getInt("opKmGPSFormat_Idx",jsonObj,EnumKmFormat.op2Casas_10m.getIdx()) : JsonValues.getInt("opKmGPSFormat_Idx", jsonObj, EnumKmFormat.op3Casa_1m.getIdx()));

     // This read is replaced on the next statement, so opOpcoesTecladoLap_Idx never changes the
     // layout.
     dadosVeiculo = KeyLayout.fromIdx(
      JsonValues.getInt("opOpcoesTecladoLap_Idx",jsonObj,KeyLayout.CTE_TEC_A_SIMPLESREDUZIDO_B_NUMGDE.getIdx()));

     // Valor fixo, ignora o valor lido
     dadosVeiculo = KeyLayout.CTE_TEC_A_SIMPLESREDUZIDO_B_NUMGDE;

     // TNav unit defaults to seconds.
     tNavUnidade = EnumTNavUnidade.fromInt( JsonValues.getInt("opTNavUnidade_Idx",jsonObj, EnumTNavUnidade.CTE_TNAV_SEGUNDO.getIdx()));

     // Official-time capture in hundredths defaults to off, and the clock step to 5 hundredths.
     dadosVeiculoOn = JsonValues.getBoolean( "bHoraOficialCapturaCentesimo", jsonObj , false);
     passoIncDecRelogio = EnumPassoIncDecRelogio.fromIdx( JsonValues.getInt("opPassoIncDecRelogio_Idx", jsonObj, EnumPassoIncDecRelogio.CTE_CLOCK_PASSO_5_CENT.getIdx()));

     tNavFormatacao = EnumTNavFormatacao.fromIdx( JsonValues.getInt("opTNavFormatacao_Idx",jsonObj, EnumTNavFormatacao.CTE_TNAV_FORMATACAO_OTIMIZADA.getIdx()));
     // Ahead/late alert defaults to the characteristic beep.
     tipoAlertaAdianAtras = EnumTipoAlertaAdianAtras.fromIdx( JsonValues.getInt("opTipoAlertaAdianAtras_Idx",jsonObj, EnumTipoAlertaAdianAtras.opBeep_BeepCaracteristico.getIdx()));


     // Only the start thresholds of iniFileSecondary are loaded; its end thresholds are neither
     // read nor written here.
     iniFileSecondary.iniAdiantado = JsonValues.getInt( "iIniAdianDecimoCorTNav", jsonObj, 30);
     iniFileSecondary.iniAtrasado = JsonValues.getInt( "iIniAtrasDecimoCorTNav", jsonObj, 30);
     iniFileTertiary.iniAdiantado = JsonValues.getInt( "iIniAdianDecimoTNavBarra", jsonObj, 30);
     iniFileTertiary.iniAtrasado = JsonValues.getInt( "iIniAtrasDecimoTNavBarra", jsonObj, 30);
     iniFileTertiary.fimAdiantado = JsonValues.getInt( "iFimAdianDecimoTNavBarra", jsonObj, 100);
     iniFileTertiary.fimAtrasado = JsonValues.getInt( "iFimAtrasDecimoTNavBarra", jsonObj, 100);
     // Bar tolerance in tenths, default 3.
     adianAtrasParam = JsonValues.getInt( "iToleranciaBarraDecimo", jsonObj, 3);

     // Main TNav thresholds 30, 30, 100 and 100.
     iniFileMain.iniAdiantado = JsonValues.getInt( "iIniAdianDecimo", jsonObj, 30);
     iniFileMain.iniAtrasado = JsonValues.getInt( "iIniAtrasDecimo", jsonObj, 30);
     iniFileMain.fimAdiantado = JsonValues.getInt( "iFimAdianDecimo", jsonObj, 100);
     iniFileMain.fimAtrasado = JsonValues.getInt( "iFimAtrasDecimo", jsonObj, 100);

     // Both formats are fixed to seconds; only the ideal-time format below is read from JSON.
     formatoTempo = EnumTempoFormat.opSEGUNDO;

     formatoTempoSecond = EnumTempoFormat.opSEGUNDO;

     formatoTempoThird = EnumTempoFormat.fromInt(JsonValues.getInt( "opHoraIdealFormat_Idx", jsonObj, EnumTempoFormat.opSEGUNDO.getIdx()));

     // Fixed to the internal clock, so isBlueSensorOrigin is false after every load until
     // setOrigemRelogio changes this field.
     origemRelogio = EnumOrigemRelogio.CTE_CLK_ORIGEM_INTERNO_DROID;

     // The kernel default is the road book navigator and the data origin default another Droid.
     // With the GPS odometer default, getModoTrabalhoCompatibilidade then returns
     // opHodomNavegadorGpsComRoadBook.
     kernelEqto = EnumCfg_KernelEqto.fromTag( JsonValues.getInt("opCfg_KernelEqto_Idx", jsonObj,
      EnumCfg_KernelEqto.CTE_KERNEL_NAVEGADOR_ROADBOOK.getiTag()));
     dataOrigin = EnumCfg_OrigemDados.fromTag( JsonValues.getInt("opCfg_OrigemDados_Idx",jsonObj,
      EnumCfg_OrigemDados.CTE_CFG_ORIGEM_DADOS_OUTRO_DROIDx.getiTag()));

     hodomOrigin = EnumOrigemHodom.fromTag( JsonValues.getInt("opOrigemHodom_Idx", jsonObj,
      EnumOrigemHodom.opHodom_FROM_ANTENA_GPS.getiTag()));

     // The previous origin has its own key, so the pair swapped by isSimulatorHodom and
     // setHodomOrigin survives a save and reload.
     hodomOriginAlt = EnumOrigemHodom.fromTag( JsonValues.getInt("opOrigemHodomAntesSimulador_Idx", jsonObj,
      EnumOrigemHodom.opHodom_FROM_ANTENA_GPS.getiTag()));

     // The start countdown defaults to the 10, 5, 3 and 1 minute plus 30 second warnings.
     regressivoLargada = EnumRegressivoLargada.fromIdx( JsonValues.getInt("opRegressivoLargada_Idx",jsonObj, EnumRegressivoLargada.opReglarg_10_5_3_1min_30Seg.getIdx()));

     // Organizers default to typing km to the metre, others to 10 m.
     digitarKmCasas = EnumDigitarKmCasas.fromInt(RoleUtils.isNotOrganizer() ? JsonValues.getInt( "opDigitarKmCasas_Idx", jsonObj,
        EnumDigitarKmCasas.DigitarKms_10m.getIdx()) : JsonValues.getInt( "opDigitarKmCasas_Idx", jsonObj, EnumDigitarKmCasas.DigitarKms_1m.getIdx()));


     // The inc/dec button step uses the same role split: 1 m for organizers, 10 m for others.
     botoeiraIncDec = EnumBotoeiraIncDec.fromInt(RoleUtils.isNotOrganizer() ? JsonValues.getInt( "opBotoeiraIncDec_Idx", jsonObj, EnumBotoeiraIncDec.BotIncDec_10m.getIdx())
     : JsonValues.getInt( "opBotoeiraIncDec_Idx", jsonObj, EnumBotoeiraIncDec.BotIncDec_1m.getIdx()));

     // End-of-segment alert by voice, counting 5 to 1, for all segments.
     regFimTrcTipoAviso = EnumRegFimTrcTipoAviso.fromIdx( JsonValues.getInt("opRegFimTrc_TipoAviso_Idx",jsonObj,
        EnumRegFimTrcTipoAviso.opRegFimTrc_Voz.getIdx()));
     fimTrcContagem = EnumFimTrcContagem.fromIdx( JsonValues.getInt("opRegFimTrc_Contagem_Idx",jsonObj, EnumFimTrcContagem.opFimTrcCont_5_4_3_2_1.getIdx()));
     contaRegQualTrc= EnumContaRegQualTrc.fromIdx( JsonValues.getInt("opContaRegQualTrc_Idx",jsonObj, EnumContaRegQualTrc.opRegQualTrc_TodosTrc.getIdx()));

     // Early warning is off by default, with the full message.
     avisoAntecipado = EnumAvisoAntecipado.fromIdx( JsonValues.getInt("opAvisoAntecipado_Idx",jsonObj, EnumAvisoAntecipado.Aviso_NaoAvisar.getIdx()));
     avisoCompact= EnumAvisoCompact.fromIdx( JsonValues.getInt("opAvisoCompactAntecipado_Idx",jsonObj, EnumAvisoCompact.opMsg_COMPLETA.getIdx()));

     // PMM warning by voice, with the short message.
     avisoPmm = EnumAvisoPMM.fromIdx( JsonValues.getInt("opAvisoPMM_Idx", jsonObj, EnumAvisoPMM.Aviso_Voz.getIdx()));
     avisoCompactSecond = EnumAvisoCompact.fromIdx( JsonValues.getInt("opAvisoCompactNoPMM_Idx",jsonObj, EnumAvisoCompact.opMsg_CURTA.getIdx()));

     setaDeslizante = EnumSetaDeslizante.fromInt( JsonValues.getInt("opSetaDeslizante_Idx", jsonObj, EnumSetaDeslizante.Aviso_15seg.getIdx()));
     // Seta deslizante sempre desligada, ignora o valor lido
     setaDeslizante = EnumSetaDeslizante.Aviso_NaoAvisar;

     // Load default is beep and voice, unlike the "do not warn" fallback in getKmAlertType.
     kmAlertType= EnumTipoAvisoKm.fromInt( JsonValues.getInt("opTipoAvisoKm_Idx",jsonObj, EnumTipoAvisoKm.TipoAvisoKm_BipeeVoz.getIdx()));


     // Load default step is 50 m, unlike the 100 m fallback in getKmStep.
     kmStep= EnumPassoKm.fromInt( JsonValues.getInt("opPassoKm_Idx",jsonObj, EnumPassoKm.PassoKm_50m.getIdx()));

     comboBarColorFixedOn = JsonValues.getBoolean( "bModoSimulador", jsonObj, false);
     // Modo simulador sempre desligado ao carregar
     comboBarColorFixedOn = false;

     // Segment shortcut key, default off.
     displayOptionFourth = JsonValues.getBoolean( "bTeclaAtalhoTrecho", jsonObj, false);

     // Mensagens UI
      alertOptionNinth = JsonValues.getBoolean( "bMostrarMsgHodomNavegPiloto",jsonObj, true);
      // All tip flags default to true.
      alertOptionSecond = JsonValues.getBoolean( "bMostrarMsgDicaLargada",jsonObj, true);
      alertOptionFirst = JsonValues.getBoolean( "bMostrarMsgDicaLogTNavDisable",jsonObj, true);
      alertOptionThird = JsonValues.getBoolean( "bMostrarMsgDicaDigitarHoraRelogio", jsonObj,true);
      alertOptionFourth = JsonValues.getBoolean("bMostrarMsgDicaDigitarHoraLargada",jsonObj, true);
      alertOptionFifth = JsonValues.getBoolean( "bMostrarMsgAcessarOutrasPastas",jsonObj, true);
      alertOptionSixth = JsonValues.getBoolean( "bMostrarMsgNavecaoDecimo",jsonObj, true);
      alertOptionSeventh = JsonValues.getBoolean( "bMostrarMsgAdaptadorBotoeira", jsonObj,true);
      alertOptionEighth = JsonValues.getBoolean( "bMostrarMsgCincoMilUsersR2",jsonObj, true);
      alertOptionTwelfth = JsonValues.getBoolean( "bMostrarMsgLeArquivoTotTxt", jsonObj,true);
      alertOptionThirteenth = JsonValues.getBoolean( "bMostrarMsgRGPS_Comp_Free",jsonObj, true);
      alertOptionTenth = JsonValues.getBoolean( "bMostrarMsgDesejaSimulacao",jsonObj, true);
      alertOptionEleventh = JsonValues.getBoolean( "bMostrarMsgDicaFonteCorHodometro",jsonObj, true);
      alertOptionFourteenth = JsonValues.getBoolean( "bMostrarMsgDicaApertaSeguraMenuClickLap",jsonObj, true);
      autoStartEnabled = JsonValues.getBoolean( "bMostrarMsgArquivoConvertido",jsonObj, true);
      alertOptionFifteenth = JsonValues.getBoolean("bMostrarMsgDicaCOnectarKit",jsonObj, true);
      alertOptionSixteenth = JsonValues.getBoolean( "bMostrarMsgDicaDroidPrecisaArquivo",jsonObj, true);
      displayOptionSecond = JsonValues.getBoolean( "bMostrarMsgNaoPrecisaTrcZero",jsonObj, true);
      displayOptionThird = JsonValues.getBoolean( "bMostrarMsgDicaCadastroOrganizador",jsonObj, true);

      // This flag defaults to true and is read by isOption54, isFlagFa and isFonteSombra.
      displayOptionFirst = JsonValues.getBoolean( "bSensorTresPontoHum",jsonObj, true);

      // Reset on every load, and never saved.
      labelsVisible = false;


      // Calibration factors; getEscala later turns any value below 0.003 into 1.
      escala = JsonValues.getDouble( "dAferCAL",jsonObj, (double) 1.00);
      scaleFactor = JsonValues.getDouble( "dAferCALGPS",jsonObj, (double) 1.00);

      // Sensor W limits 10000 for A and 5000 for B, written into the existing divisor object.
      sensorDivisorConfig.setLimitA(JsonValues.getInt( "iWSensorBlue",jsonObj, 10000));
      sensorDivisorConfig.setLimitB(JsonValues.getInt( "iW_B_SensorBlue",jsonObj, 5000));
      // The divisor is reset on every load even though toJsonObject writes opSnsADivisor_Idx, so
      // the saved divisor is not restored.
      sensorDivisorConfig.setDivisor( EnumSnsADivisor.CTE_DIVISOR_OFF_1);

      // bSnsBAtivo is not read, so after a load every active-dependent getter uses limit A (10000
      // by default) until setSensorBActive or setModoPublico sets it.
      active = false;

      // Stop and move speed thresholds, with their long double literals as defaults.
      primaryDistance = JsonValues.getDouble("dVelAbaixoDeIndicaParouMetroSegundo",jsonObj, 0.4444444562182018);
      roadbookIndex = JsonValues.getInt( "iGPSAfastamento",jsonObj, 6);
      secondaryDistance = JsonValues.getDouble("dVelAcimaDeIndicaAndouMetroSegundo",jsonObj, 1.3333333686546052);
      // GPS failure alarm by sound and verbose, both on.
      distanceEnabled = JsonValues.getBoolean("bGPSAlarmeFalha_Som",jsonObj, true);
      autoScroll = JsonValues.getBoolean("bGPSAlarmeFalha_Verbose",jsonObj, true);


      // Light readout colours. The int fields named rowCount, columnCount, offsetX and similar
      // hold colours from here on.
      displayFontSecondSize = JsonValues.getInt("iCorKmIdeal_CorClara",jsonObj, Color.WHITE);
      columnCount = JsonValues.getInt("iCorKmVeiculo_CorClara",jsonObj, Color.YELLOW);
      displayTextSize = JsonValues.getInt("iCorKmGPS_CorClara",jsonObj,Color.WHITE);
      offsetX = JsonValues.getInt("iCorCrono_CorClara",jsonObj, Color.WHITE);
      layoutParamEighth = JsonValues.getInt("iCorRelogio_CorClara",jsonObj, Color.WHITE);
      // The speed colour defaults call resources.getColor even when the key is present, because
      // Java evaluates the arguments first.
      sequence = JsonValues.getInt("iCorVelInst_CorClara",jsonObj, resources.getColor(R.color.verde_claro));
      layoutParamFourth = JsonValues.getInt("iCorVelTrcProx_CorClara",jsonObj, resources.getColor(R.color.laranja_claro));
      layoutParamSixth = JsonValues.getInt("iCorVelTrcAtual_CorClara",jsonObj, resources.getColor(R.color.azul_claro));
      // Dark readout colours, black by default except the speed ones, which come from resources.
      rowCount = JsonValues.getInt("iCorKmIdeal_CorEscura",jsonObj, Color.BLACK);
      textSize  = JsonValues.getInt("iCorKmVeiculo_CorEscura",jsonObj, Color.BLACK);
      height = JsonValues.getInt("iCorKmGPS_CorEscura",jsonObj, Color.BLACK);
      offsetY = JsonValues.getInt("iCorCrono_CorEscura",jsonObj, Color.BLACK);
      layoutParamNinth = JsonValues.getInt("iCorRelogio_CorEscura",jsonObj, Color.BLACK);
      layoutParamFirst = JsonValues.getInt("iCorVelInst_CorEscuraR2",jsonObj, resources.getColor(R.color.verde_escuro));
      layoutParamFifth= JsonValues.getInt("iCorVelTrcProx_CorEscuraR2",jsonObj, resources.getColor(R.color.vermelho_escuro));
      layoutParamSeventh = JsonValues.getInt("iCorVelTrcAtual_CorEscuraR2", jsonObj, resources.getColor(R.color.azul_bem_escuro));

      // Light and dark colours of the next-reference countdown km.
      layoutParamSecond = JsonValues.getInt("iCorKmRegressivo_ProxRef_CorClara", jsonObj ,Color.WHITE);
      layoutParamThird= JsonValues.getInt("iCorKmRegressivo_ProxRef_CorEscura", jsonObj , Color.BLACK);

      // Fonts for the ideal, vehicle and GPS km, all defaulting to the Android default font.
      displayFontSecond = EnumFont.fromInt( JsonValues.getInt("opFontKmIdeal_Idx",jsonObj, EnumFont.opFontPadraoAndroid.getIdx()));
      font = EnumFont.fromInt( JsonValues.getInt("opFontKmVeiculo_Idx",jsonObj, EnumFont.opFontPadraoAndroid.getIdx()));

      displayFont = EnumFont.fromInt( JsonValues.getInt("opFontKmGPS_Idx",jsonObj, EnumFont.opFontPadraoAndroid.getIdx()));

      // Clock drift per hour and calendar offset, both 0 by default.
      timerParam = JsonValues.getInt("iCalMiliSegPorHora" , jsonObj ,0);
      timestampMs = JsonValues.getLong("lMiliCalendarOffSetCalClock", jsonObj, 0);

      }

    /**
     * Replaces the held divisor object, so later loads write into the new one. Passing null makes
     * every divisor accessor and toJsonObject throw.
     */
    public void setSensorDivisorConfig(SensorDivisorConfig sensorDivisorConfig) {
        this.sensorDivisorConfig = sensorDivisorConfig;
    }

    /**
     * Enum setters like this one accept null; a null left in place makes toJsonObject throw, or,
     * in its guarded block, drop keys.
     */
    public void setAvisoAntecipado(EnumAvisoAntecipado avisoAntecipado) {
        this.avisoAntecipado = avisoAntecipado;
    }

    public void setAvisoCompact(EnumAvisoCompact avisoCompact) {
        this.avisoCompact = avisoCompact;
    }

    public void setAvisoPMM(EnumAvisoPMM avisoPmm) {
        this.avisoPmm = avisoPmm;
    }

    /**
     * Writes the key-hold action saved as opBotAuxKeyHold_Idx.
     */
    public void setBotAuxFuncao(EnumBotAuxFuncao botAuxKeyHold) {
        this.botAuxKeyHold = botAuxKeyHold;
    }

    public void setBotoeiraIncDec(EnumBotoeiraIncDec botoeiraIncDec) {
        this.botoeiraIncDec = botoeiraIncDec;
    }

    /**
     * Same field as setCapturaMaozinha.
     */
    public void setCapturaMaozinhaClickOuLong(EnumCapturaMaozinhaClickOuLong captura) {
        capturaMaozinha = captura;
    }

    /**
     * Changing the kernel changes what getModoTrabalhoCompatibilidade and isOutroDroid return on
     * their next call.
     */
    public void setKernelEqto(EnumCfg_KernelEqto kernelEqto) {
        this.kernelEqto = kernelEqto;
    }

    /**
     * Same field as setOrigemDados; it matters only for the Droid kernels in
     * getModoTrabalhoCompatibilidade.
     */
    public void setDataOrigin(EnumCfg_OrigemDados dataOrigin) {
        this.dataOrigin = dataOrigin;
    }

    public void setClickRBFuncao(EnumClickRBFuncao clickRBFuncao) {
        this.clickRBFuncao = clickRBFuncao;
    }

    public void setComboRegrTipoBarra(EnumComboRegrTipoBarra tipoBarra) {
        comboRegrTipoBarra = tipoBarra;
    }

    public void setComboRegrTipoCorBarra(EnumComboRegrTipoCorBarra comboRegrTipoCorBarra) {
        this.comboRegrTipoCorBarra = comboRegrTipoCorBarra;
    }

    public void setComboRegrTipoMarcacao(EnumComboRegrTipoMarcacao comboRegrTipoMarcacao) {
        this.comboRegrTipoMarcacao = comboRegrTipoMarcacao;
    }

    public void setContaRegQualTrc(EnumContaRegQualTrc contaRegQualTrc) {
        this.contaRegQualTrc = contaRegQualTrc;
    }

    /**
     * The navigator background decides every light/dark colour getter. Setting null makes those
     * getters throw.
     */
    public void setCorFundoNavegador(EnumCorFundoNavegador corFundoNavegador) {
        this.corFundoNavegador = corFundoNavegador;
    }

    public void setCorMarcadaOnde(EnumCorMarcadaOnde corMarcadaOnde) {
        this.corMarcadaOnde = corMarcadaOnde;
    }

    public void setCorQuaisRefsCorMarcada(EnumCorQuaisRefsCorMarcada corQuaisRefsCorMarcada) {
        this.corQuaisRefsCorMarcada = corQuaisRefsCorMarcada;
    }

    public void setDigitarKmCasas(EnumDigitarKmCasas digitarKmCasas) {
        this.digitarKmCasas = digitarKmCasas;
    }

    public void setDivVidroRBNaveg(EnumDivVidroRBNaveg divVidroRbNaveg) {
        this.divVidroRbNaveg = divVidroRbNaveg;
    }

    public void setEstouAquiLongOuClick(EnumEstouAquiLongOuClick estouAquiLongOrClick) {
        this.estouAquiLongOrClick = estouAquiLongOrClick;
    }

    public void setEstouAquiTipoVisual(EnumEstouAquiTipoVisual estouAquiTipoVisual) {
        this.estouAquiTipoVisual = estouAquiTipoVisual;
    }

    public void setExitAutoEstouAqui(EnumExitAutoEstouAqui exitAutoEstouAqui) {
        this.exitAutoEstouAqui = exitAutoEstouAqui;
    }

    public void setFaixaDistPiscarInicio(EnumFaixaDistPiscarInicio faixaDistPiscarInicio) {
        this.faixaDistPiscarInicio = faixaDistPiscarInicio;
    }

    public void setFimTrcContagem(EnumFimTrcContagem fimTrcContagem) {
        this.fimTrcContagem = fimTrcContagem;
    }

    public void setIconeVozDirecao(EnumIconeVozDirecao iconeVozDirecao) {
        this.iconeVozDirecao = iconeVozDirecao;
    }

    public void setLinhaRefDaVez(EnumLinhaRefDaVez linhaRefDaVez) {
        this.linhaRefDaVez = linhaRefDaVez;
    }

    public void setMarcacaoPiscanteOrigemCorFundo(EnumMarcacaoPiscanteOrigemCorFundo marcacaoPiscante) {
        this.marcacaoPiscante = marcacaoPiscante;
    }

    public void setMarkAutoDL(EnumMarkAutoDL markAutoDL) {
        this.markAutoDL = markAutoDL;
    }

    public void setMarkRBSize(EnumMarkRBSize markRbSize) {
        this.markRbSize = markRbSize;
    }

    public void setMarkRefCurta(EnumMarkRefCurta markRefCurta) {
        this.markRefCurta = markRefCurta;
    }

    public void setMarkToolsPosition(EnumMarkToolsPosition markToolsPosition) {
        this.markToolsPosition = markToolsPosition;
    }

    public void setModoMarcacaoOpacidade(EnumModoMarcacaoOpacidade modoMarcacaoOpacidade) {
        this.modoMarcacaoOpacidade = modoMarcacaoOpacidade;
    }

    /**
     * Writes the error-click function saved as opFuncaoOrgErroConfClick_Idx_R3;
     * setFuncoesErroConfHodomCapt writes the same field.
     */
    public void setOrgFuncoesErroConfHodomCapt(EnumOrgFuncoesErroConfHodomCapt errConfMainFunction) {
        this.errConfMainFunction = errConfMainFunction;
    }

    public void setOrgMediaAnteriorSugerida(EnumOrgMediaAnteriorSugerida sugerida) {
        mediaAnteriorSugerida = sugerida;
    }

    /**
     * Writes the reference popup long-press function, opFuncaoOrgMenuPopupRefLong_Idx, the same
     * field as setMenuBotaoRef.
     */
    public void setOrgMenuConfiguravel(EnumOrgMenuConfiguravel configuravel) {
        menuConfigSixth = configuravel;
    }

    /**
     * Writes step one of the screen sequence, like setPassoTela.
     */
    public void setOrgPassoTela(EnumOrgPassoTela tela) {
        passoTela = tela;
    }

    public void setOrgPmmMaisQualVel(EnumOrgPmmMaisQualVel pmmMaisQualVel) {
        this.pmmMaisQualVel = pmmMaisQualVel;
    }

    // Keeps the previous origin before replacing it
    public void setHodomOrigin(EnumOrigemHodom hodomOrigin) {
        // The replaced origin becomes the previous one. Going from GPS to SENSOR leaves alt GPS,
        // and setting SENSOR again makes alt SENSOR too, so repeating a value loses the earlier
        // origin.
        hodomOriginAlt = this.hodomOrigin;
        this.hodomOrigin = hodomOrigin;
    }

    public void setOrigemRelogio(EnumOrigemRelogio origemRelogio) {
        this.origemRelogio = origemRelogio;
    }

    public void setPaintCor(EnumPaintCor paintCor) {
        this.paintCor = paintCor;
    }

    public void setPaintPen(EnumPaintPen paintPen) {
        this.paintPen = paintPen;
    }

    public void setPassoIncDecRelogio(EnumPassoIncDecRelogio passoIncDecRelogio) {
        this.passoIncDecRelogio = passoIncDecRelogio;
    }

    public void setProgBarKmRegressivo(EnumProgBarKmRegressivo progBarKm) {
        this.progBarKm = progBarKm;
    }

    public void setRegFimTrcTipoAviso(EnumRegFimTrcTipoAviso regFimTrcTipoAviso) {
        this.regFimTrcTipoAviso = regFimTrcTipoAviso;
    }

    public void setRegressivoLargada(EnumRegressivoLargada regressivoLargada) {
        this.regressivoLargada = regressivoLargada;
    }

    public void setSentidoSeletorRef(EnumSentidoSeletorRef sentidoSeletorRef) {
        this.sentidoSeletorRef = sentidoSeletorRef;
    }

    /**
     * Changes the divisor inside the held object, so anyone holding it through
     * getSensorDivisorConfig sees the change.
     */
    public void setSnsADivisor(EnumSnsADivisor divisor) {
        sensorDivisorConfig.setDivisor(divisor);
    }

    public void setSoftMenuPosicao(EnumSoftMenuPosicao softMenuPosicao) {
        this.softMenuPosicao = softMenuPosicao;
    }

    public void setSomDestino(EnumSomDestino somDestino) {
        this.somDestino = somDestino;
    }

    public void setSomPulaRef(EnumSomPulaRef somPulaRef) {
        this.somPulaRef = somPulaRef;
    }

    public void setTNavCorVariavel(EnumTNavCorVariavel corVariavel) {
        this.corVariavel = corVariavel;
    }

    public void setTNavFormatacao(EnumTNavFormatacao tNavFormatacao) {
        this.tNavFormatacao = tNavFormatacao;
    }

    public void setTNavUnidade(EnumTNavUnidade tNavUnidade) {
        this.tNavUnidade = tNavUnidade;
    }

    public void setTelaOrientacao(EnumTelaOrientacao telaOrientacao) {
        this.telaOrientacao = telaOrientacao;
    }

    /**
     * Writes the ideal-time format, opHoraIdealFormat_Idx; the two fixed formats are untouched.
     */
    public void setTempoFormat(EnumTempoFormat formatoTempo) {
        this.formatoTempoThird = formatoTempo;
    }

    public void setTipoAlertaAdianAtras(EnumTipoAlertaAdianAtras tipoAlertaAdianAtras) {
        this.tipoAlertaAdianAtras = tipoAlertaAdianAtras;
    }

    public void setTipoAutoLapAutoCancel(EnumTipoAutoLapAutoCancel tipoAutoLapAutoCancel) {
        this.tipoAutoLapAutoCancel = tipoAutoLapAutoCancel;
    }

    public void setTipoBloqueioTela(EnumTipoBloqueioTela bloqueioTela) {
        this.bloqueioTela = bloqueioTela;
    }

    public void setTipoConfirmarAfericao(EnumTipoConfirmarAfericao confirmCalibrationType) {
        this.confirmCalibrationType = confirmCalibrationType;
    }

    public void setTipoConfirmarCorrecao(EnumTipoConfirmarCorrecao confirmCorrecao) {
        this.confirmCorrecao = confirmCorrecao;
    }

    public void setTipoProva(EnumTipoProva tipoProva) {
        this.tipoProva = tipoProva;
    }

    public void setTipoRefReceptiva(EnumTipoRefReceptiva tipoRefReceptiva) {
        this.tipoRefReceptiva = tipoRefReceptiva;
    }

    public void setVozKmRegrQuaisRefs(EnumVozKmRegrQuaisRefs vozKmRegrQuaisRefs) {
        this.vozKmRegrQuaisRefs = vozKmRegrQuaisRefs;
    }

    public void setVozKmRegrTipo(EnumVozKmRegrTipo vozKmRegrTipo) {
        this.vozKmRegrTipo = vozKmRegrTipo;
    }

    public void setWFinoPrecisao(EnumWFinoPrecisao wFinoPrecisao) {
        this.wFinoPrecisao = wFinoPrecisao;
    }

    public void setDisplayFont(EnumFont font) {
        this.displayFont = font;
    }

    public void setKmFormat(EnumKmFormat kmFormat) {
        this.kmFormat = kmFormat;
    }

    public void setKmFormatExtended(EnumKmFormatExtended constantsHolder) {
        this.constantsHolder = constantsHolder;
    }

    /**
     * The only writer of tipoBox; isBlueBoxPro compares against it.
     */
    public void setBoxType(BoxType tipoBox) {
        this.tipoBox = tipoBox;
    }

    public void setBlueSoundMode(BlueSoundMode dadosExtras) {
        this.dadosExtras = dadosExtras;
    }

    /**
     * Stores the name raw; the extension filter applies only when getFileName reads it.
     */
    public void setNomeLayout(String fileName) {
        this.fileName = fileName;
    }

    public void setAlertaAdianAtrasAtivo(boolean alertOptionThird) {
        this.alertOptionThird = alertOptionThird;
    }

    /**
     * Throws if either origin is null. After a plain load it is false, because the clock origin is
     * fixed to the internal clock.
     */
    public boolean isBlueSensorOrigin() {
        return getHodomOrigin().equals(EnumOrigemHodom.opHodom_FROM_SENSOR_BLUE)
                && getOrigemRelogio().equals(EnumOrigemRelogio.CTE_CLK_ORIGEM_SENSOR_BLUE_HPCx);
    }

    public SensorDivisorConfig getSensorDivisorConfig() {
        return sensorDivisorConfig;
    }

    public void setMarkToolsDeslocamento(int deslocamento) {
        corZeradoLight = deslocamento;
    }

    public void setBotAuxVisivel(boolean auxOptionFirst) {
        this.auxOptionFirst = auxOptionFirst;
    }

    public void setPiscarRepeticoes(int comboBarColorFixed) {
        this.comboBarColorFixed = comboBarColorFixed;
    }

    public void setBotAuxConfirmar(boolean auxOptionSecond) {
        this.auxOptionSecond = auxOptionSecond;
    }

    public boolean isRelogioExibirSegundos() {
        return labelSecondOn;
    }

    public void setPiscarIntervalo(int displayModeIndex) {
        this.displayModeIndex = displayModeIndex;
    }

    public void setBotAuxSom(boolean auxOptionThird) {
        this.auxOptionThird = auxOptionThird;
    }

    public boolean isFonteSombra() {
        return displayOptionSecond;
    }

    public void setEstouAquiTimeout(int estouAquiParamThird) {
        this.estouAquiParamThird = estouAquiParamThird;
    }

    public void setBotAuxVibrar(boolean auxOptionFourth) {
        this.auxOptionFourth = auxOptionFourth;
    }

    public boolean isProgBarExibir() {
        return extrasEnabled;
    }

    public void setFonteTamanho(int timerParam) {
        this.timerParam = timerParam;
    }

    public void setBotAuxRepetir(boolean auxOptionFifth) {
        this.auxOptionFifth = auxOptionFifth;
    }

    public boolean isFimTrcAvisoSom() {
        return alertOptionFirst;
    }

    public EnumMarkRefCurta getMarkRefCurta() {
        return markRefCurta;
    }

    public void setFonteTamanhoMinimo(int sequence) {
        this.sequence = sequence;
    }

    public void setBotAuxBloqueado(boolean auxOptionSixth) {
        this.auxOptionSixth = auxOptionSixth;
    }

    public int getCorMarkRefCurta() {
        return corMarkRefCurtaBorda;
    }

    public void setComboRegrLargura(int molduraParamSeventh) {
        this.molduraParamSeventh = molduraParamSeventh;
    }

    public void setComboRegrTexto(boolean molduraOptionThird) {
        this.molduraOptionThird = molduraOptionThird;
    }

    public int getCorMarkFundo() {
        return corMarkRefCurtaFundo;
    }

    public void setComboRegrMargem(int molduraParamEighth) {
        this.molduraParamEighth = molduraParamEighth;
    }

    public void setComboRegrSom(boolean molduraOptionSecond) {
        this.molduraOptionSecond = molduraOptionSecond;
    }

    public int getCorMarkBorda() {
        return corMarkPadrao;
    }

    public void setPaintAlpha(int corMarcacaoCorFixa) {
        this.corMarcacaoCorFixa = corMarcacaoCorFixa;
    }

    public void setFonteNegrito(boolean displayOptionFirst) {
        this.displayOptionFirst = displayOptionFirst;
    }

    public int getDivVidroMargemTopo() {
        return vidroParamSecond;
    }

    public void setMarcacaoOpacidade(int markOpacityLevel) {
        this.markOpacityLevel = markOpacityLevel;
    }

    public void setRefReceptivaVibrar(boolean receptiveRefConfirm) {
        this.receptiveRefConfirm = receptiveRefConfirm;
    }

    public int getDivVidroMargemBase() {
        return vidroParamThird;
    }

    public void setComboRegrPiscar(boolean molduraOptionFirst) {
        this.molduraOptionFirst = molduraOptionFirst;
    }

    public int getDivVidroEspessura() {
        return vidroParamFourth;
    }

    public void setPiscarAtivo(boolean comboBarColorFixedOn) {
        this.comboBarColorFixedOn = comboBarColorFixedOn;
    }

    public int getComboRegrAltura() {
        return molduraParamFirst;
    }

    public void setRefReceptivaSom(boolean receptiveRefEnabled) {
        this.receptiveRefEnabled = receptiveRefEnabled;
    }

    public EnumTNavUnidade getTNavUnidade() {
        return tNavUnidade;
    }

    public void setRefReceptivaExibir(boolean moveConferenciaEnabled) {
        this.moveConferenciaEnabled = moveConferenciaEnabled;
    }

    public void setOrgPassoTelaHabilitado(boolean habilitado) {
        autoOrganizerSequenceOn = habilitado;
    }

    public boolean isFimTrcAvisoVibrar() {
        return alertOptionSecond;
    }

    public void setRelogioSincronizar(boolean relogioOptionFirst) {
        this.relogioOptionFirst = relogioOptionFirst;
    }

    public boolean isAlertaAdianAtrasVibrar() {
        return alertOptionFifth;
    }

    public void setComboRegrExibir(boolean frameEnabled) {
        this.frameEnabled = frameEnabled;
    }

    public boolean isAlertaAdianAtrasSom() {
        return alertOptionFourth;
    }

    public int getRegressivoLargadaSegundos() {
        return adianAtrasParam;
    }

    public void setRelogioAjusteManual(boolean labelThirdOn) {
        this.labelThirdOn = labelThirdOn;
    }

    public int getDivVidroPosicao() {
        return vidroParamFirst;
    }

    public void setRelogioExibir(boolean labelFirstOn) {
        this.labelFirstOn = labelFirstOn;
    }

    public EnumLinhaRefDaVez getLinhaRefDaVez() {
        return linhaRefDaVez;
    }

    public void setMarkToolsVisivel(boolean markToolsEnabled) {
        this.markToolsEnabled = markToolsEnabled;
    }

    public EnumEstouAquiLongOuClick getEstouAquiLongOuClick() {
        return estouAquiLongOrClick;
    }

    public void setMarkRBVisivel(boolean markRbEnabled) {
        this.markRbEnabled = markRbEnabled;
    }

    public int getEstouAquiTempoLong() {
        return estouAquiParamFirst;
    }

    // Always the same visual, whatever was configured
    public EnumEstouAquiTipoVisual getEstouAquiTipoVisual() {
        return EnumEstouAquiTipoVisual.CTE_ESTOU_AQUI_VISUAL_FUNDO_INTEIRO_MAIS_BOTAO_ESTOU_AQUI;
    }

    public int getEstouAquiTamanho() {
        return estouAquiParamSecond;
    }

    public EnumPonteiroTipoVisual getPonteiroTipoVisual() {
        return EnumPonteiroTipoVisual.CTE_ESTOU_AQUI_VISUAL_FUNDO_INTEIRO_MAIS_BOTAO_ESTOU_AQUI;
    }

    public int getSlotMarcacao() {
        return slotMarcacao;
    }

    /**
     * The TNav bar thresholds object itself, the same as getLimitesBarraTNav.
     */
    public IniFileConfig getIniFileTertiary() {
        return iniFileTertiary;
    }

    public void setRefIndiceInicial(int refIndiceInicial) {
        this.refIndiceInicial = refIndiceInicial;
    }

    public void setMenuExibirHodometro(boolean menuExibirHodometro) {
        this.menuExibirHodometro = menuExibirHodometro;
    }

    /**
     * The TNav colour thresholds object itself, the same as getLimitesCorTNav.
     */
    public IniFileConfig getIniFileSecondary() {
        return iniFileSecondary;
    }

    public void setRefIndiceFinal(int refIndiceFinal) {
        this.refIndiceFinal = refIndiceFinal;
    }

    public void setMenuExibirRelogio(boolean menuExibirRelogio) {
        this.menuExibirRelogio = menuExibirRelogio;
    }

    public void setRefIndiceAtual(int refIndiceAtual) {
        this.refIndiceAtual = refIndiceAtual;
    }

    public void setMenuExibirTrecho(boolean menuExibirTrecho) {
        this.menuExibirTrecho = menuExibirTrecho;
    }

    public boolean isIniFileAlterado() {
        return iniFileAlterado;
    }

    public void setCautionMaximo(int cautionMaximo) {
        this.cautionMaximo = cautionMaximo;
    }

    public void setMenuExibirRef(boolean menuExibirRef) {
        this.menuExibirRef = menuExibirRef;
    }

    public boolean isIniFileCarregado() {
        return iniFileCarregado;
    }

    public String getLabelInferiorTitulo() {
        return labelInferiorTitulo;
    }

    public void setCautionMinimo(int cautionMinimo) {
        this.cautionMinimo = cautionMinimo;
    }

    public void setMenuExibirMedia(boolean menuExibirMedia) {
        this.menuExibirMedia = menuExibirMedia;
    }

    public String getLabelInferiorTexto() {
        return labelInferiorTexto;
    }

    public void setCautionCount(int cautionCount) {
        this.cautionCount = cautionCount;
    }

    public void setMenuExibirVelocidade(boolean menuExibirVelocidade) {
        this.menuExibirVelocidade = menuExibirVelocidade;
    }

    public void setIniFileVersaoMinima(int iniFileVersaoMinima) {
        this.iniFileVersaoMinima = iniFileVersaoMinima;
    }

    public void setMenuExibirErro(boolean menuExibirErro) {
        this.menuExibirErro = menuExibirErro;
    }

    public boolean isLabelSuperiorAtivo() {
        return labelSuperiorAtivo;
    }

    public void setIniFileVersaoAtual(int iniFileVersaoAtual) {
        this.iniFileVersaoAtual = iniFileVersaoAtual;
    }

    public void setMenuExibirPmm(boolean menuExibirPmm) {
        this.menuExibirPmm = menuExibirPmm;
    }

    public boolean isLabelInferiorAtivo() {
        return labelInferiorAtivo;
    }

    public String getLabelSuperiorTitulo() {
        return labelSuperiorTitulo;
    }

    public void setCorMarkDireita(int corMarkDireita) {
        this.corMarkDireita = corMarkDireita;
    }

    public void setMenuExibirAfericao(boolean menuExibirAfericao) {
        this.menuExibirAfericao = menuExibirAfericao;
    }

    public String getLabelSuperiorTexto() {
        return labelSuperiorTexto;
    }

    public void setCorMarkEsquerda(int corMarkEsquerda) {
        this.corMarkEsquerda = corMarkEsquerda;
    }

    public void setMenuExibirCorrecao(boolean menuExibirCorrecao) {
        this.menuExibirCorrecao = menuExibirCorrecao;
    }

    public void setCorMarkPerigo(int corMarkPerigo) {
        this.corMarkPerigo = corMarkPerigo;
    }

    public void setMenuExibirBotAux(boolean menuExibirBotAux) {
        this.menuExibirBotAux = menuExibirBotAux;
    }

    public boolean isLabelCentralAtivo() {
        return labelCentralAtivo;
    }

    public String getLabelCentralTitulo() {
        return labelCentralTitulo;
    }

    public void setCorMarkAtencao(int corMarkAtencao) {
        this.corMarkAtencao = corMarkAtencao;
    }

    public void setMenuExibirConfig(boolean menuExibirConfig) {
        this.menuExibirConfig = menuExibirConfig;
    }

    public String getLabelCentralTexto() {
        return labelCentralTexto;
    }

    public void setCorMarkEmFrente(int corMarkEmFrente) {
        this.corMarkEmFrente = corMarkEmFrente;
    }

	public void setCorVariavelFlag(final boolean value) {
		this.screenOptionSeventeenth = value;
	}

	public void setRefreshInterval(final int value) {
		this.corMarkRefCurtaBorda = value;
	}

	public void setShowDistance(final boolean value) {
		this.alertOptionEighth = value;
	}

	public boolean isShowDecimals() {
		return this.fileOptionSecond;
	}

	public EnumDigitarKmCasas getDigitarKmCasas() {
		return this.digitarKmCasas;
	}

	public void setMinSpeed(final int value) {
		this.layoutParamSixth = value;
	}

	public void setShowTime(final boolean value) {
		this.screenOptionNineteenth = value;
	}

	public EnumBotoeiraIncDec getBotoeiraIncDec() {
		return this.botoeiraIncDec;
	}

	public void setMaxSpeed(final int value) {
		this.layoutParamSeventh = value;
	}

	public void setShowSpeed(final boolean value) {
		this.screenOptionTwentieth = value;
	}

	public void setAlertRepeat(final int value) {
		this.corMarkAutoTrechoAfer = value;
	}

	public void setShowPartial(final boolean value) {
		this.screenOptionTwentyFirst = value;
	}

	public boolean isAutoZero() {
		return this.alertOptionFirst;
	}

	public void setAlertDuration(final int value) {
		this.corMarkAutoRefAfer = value;
	}

	public void setShowTotal(final boolean value) {
		this.screenOptionTwentySecond = value;
	}

	public boolean isAutoCorrection() {
		return alertOptionSecond;
	}

	public void setMinDistance(int value) {
		this.offsetX = value;
	}

	public void setShowAverage(final boolean value) {
		this.screenOptionTwentyThird = value;
	}

	public boolean isInvertDirection() {
		return this.timerOptionFirst;
	}

	public void setMaxDistance(final int value) {
		this.offsetY = value;
	}

	public void setShowHeading(final boolean value) {
		this.screenOptionTwentyFourth = value;
	}

	public boolean isFastMode() {
		return timerOptionSecond;
	}

	// The active flag selects which of the two sensor limits is in use.
	public int getCurrentCounter() {
		// After a load active is false, so this returns limit A, 10000 when iWSensorBlue is
		// absent.
		return this.active ? this.sensorDivisorConfig.getLimitB() : this.sensorDivisorConfig.getLimitA();
	}

	public void setSelectedIndex(final int value) {
		this.calibrationStep = value;
	}

	public void setShowAltitude(final boolean value) {
		this.screenOptionTwentyFifth = value;
	}

	/**
	 * INDEFINIDO until setBoxType runs, since nothing in loadFromJson assigns it.
	 */
	public BoxType getTipoBox() {
		return this.tipoBox;
	}

	public void setNormalColor(final int value) {
		corZeradoLight = value;
	}

	public void setShowClock(final boolean value) {
		this.screenOptionTwentySixth = value;
	}

	public void setAlertColor(final int value) {
		alturaBranco = value;
	}

	public void setShowBattery(final boolean value) {
		this.auxOptionFirst = value;
	}

	/**
	 * Reads the public field directly; setModoPublico and setSensorBActive write it.
	 */
	public boolean isActive() {
		return this.active;
	}

	public int getCounterA() {
		return this.sensorDivisorConfig.getLimitB();
	}

	public void setWarningColor(final int value) {
		corAdiantadoLight = value;
	}

	public void setShowGps(final boolean value) {
		this.auxOptionSecond = value;
	}

	public int getCounterB() {
		return this.sensorDivisorConfig.getLimitA();
	}

	public void setSuccessColor(final int value) {
		corZeradoDark = value;
	}

	public void setShowSignal(final boolean value) {
		this.auxOptionThird = value;
	}

	public KeyLayout getDadosVeiculo() {
		return dadosVeiculo;
	}

	public void setHighlightColor(final int value) {
		alturaEscuro = value;
	}

	public void setShowTemperature(final boolean value) {
		this.auxOptionFourth = value;
	}

	public void setScaleFactor(final double value) {
		this.scaleFactor = value;
	}

	public void setDecimalPlaces(final int value) {
		sequence = value;
	}

	public void setLastUpdateTime(final long value) {
		this.elapsedMillis = value;
	}

	public void setBotAuxFuncao2(final EnumBotAuxFuncao value) {
		this.botAuxDryTouch = value;
	}

	public void setClickRbFuncao(final EnumClickRBFuncao value) {
		this.clickRBFuncao = value;
	}

	public void setMarkAutoDlSecondary(final EnumMarkAutoDL value) {
		this.markAutoDLSecond = value;
	}

	public void setErroConfHodomCapt(final EnumOrgFuncoesErroConfHodomCapt value) {
		this.errConfLongFunction = value;
	}

	public void setMenuConfig(final EnumOrgMenuConfiguravel value) {
		this.menuConfig = value;
	}

	public void setPassoTela(final EnumOrgPassoTela value) {
		this.passoTela = value;
	}

	public void setFont(final EnumFont value) {
		this.displayFontSecond = value;
	}

	public void setFooterText(final String value) {
		this.labelFirstTitle = value;
	}

	public void setShowSeconds(final boolean value) {
		this.fileOptionFirst = value;
	}

	public boolean isOutroDroid() {
		// True only for a Droid kernel (number or road book) fed by another Droid. With the load
		// defaults the kernel is the road book navigator, so it is false. It throws if kernelEqto
		// is null.
		return (getKernelEquipment().equals(EnumCfg_KernelEqto.CTE_KERNEL_DROID_NUMERO)
				|| getKernelEquipment().equals(EnumCfg_KernelEqto.CTE_KERNEL_DROID_ROADBOOK))
				&& getDataOrigin().equals(EnumCfg_OrigemDados.CTE_CFG_ORIGEM_DADOS_OUTRO_DROIDx);
	}

	public EnumMarkAutoDL getMarkAutoDlPrimary() {
		return markAutoDL;
	}

	public EnumMarkAutoDL getMarkAutoDlSecondary() {
		return markAutoDLSecond;
	}

	public int getAlertDistance() {
		return corMarkAutoDL;
	}

	public int getAlertVolume() {
		return groupDistance;
	}

	public int getAlertTime() {
		return corMarkNeutro;
	}

	public EnumCorFundoNavegador getCorFundoNavegador() {
		return corFundoNavegador;
	}

	public int getFontSizeTitle() {
		return layoutParamFirst;
	}

	public int getFontSizeValue() {
		return layoutParamSecond;
	}

	public int getFontSizeLabel() {
		return layoutParamThird;
	}

	public int getFontSizeInfo() {
		return layoutParamFourth;
	}

	public int getFontSizeStatus() {
		return layoutParamFifth;
	}

	public int getFontSizeMenu() {
		return adianAtrasParam;
	}

	public int getRoadbookMarginBottom() {
		return anchorIndex;
	}

	public int getRoadbookScroll() {
		return slotIndex;
	}

	public int getRoadbookZoom() {
		return iconIndex;
	}

	public boolean isBeepOnRef() {
		return this.alertOptionSixth;
	}

	public int getLineWidth() {
		return columnCount;
	}

	// Picks the text that belongs to the current kind of event.
	public String getTextoAtivo() {
		// Throws if tipoProva is null. setTextoLevantamento writes to the field this method picks,
		// so a set followed by a get returns the same text.
		return tipoProva.equals(EnumTipoProva.CTE_PROVA_ORG_LEVANTAMENTO) ? textoLevantamento
				: tipoProva.equals(EnumTipoProva.CTE_PROVA_ORG_CONFERENCIA) ? textoConferencia : textoOutro;
	}

	// Always the user's custom layout, whatever is stored.
	public EnumLayoutTela getLayoutTela() {
		return EnumLayoutTela.CTE_LYT_TELA_CUSTOM_USER;
	}

	public int getKeyRepeatDelay() {
		return cursorIndex;
	}

	public int getIconSize() {
		return textSize;
	}

	public int getZoomLevel() {
		return displayTextSize;
	}

	public EnumTipoAutoLapAutoCancel getTipoAutoLap() {
		return tipoAutoLapAutoCancel;
	}

	public int getAutoLapValue() {
		return this.kmCancelAutoLap;
	}

	public boolean isConfirmRef() {
		return alertOptionThird;
	}

	public EnumTipoConfirmarCorrecao getConfirmarCorrecao() {
		return confirmCorrecao;
	}

	public int getVoiceVolume() {
		return cautionCount;
	}

	public EnumExitAutoEstouAqui getExitAutoEstouAqui() {
		return this.exitAutoEstouAqui;
	}

	public EnumIconeVozDirecao getIconeVozDirecao() {
		return iconeVozDirecao;
	}

	public EnumBarraGraficaTNav getBarraGraficaTNav() {
		return this.barraGraficaTNav;
	}

	public EnumDivVidroRBNaveg getDivVidroRbNaveg() {
		return this.divVidroRbNaveg;
	}

	public int getRoadbookMarginLeft() {
		return vidroParamFifth;
	}

	public int getRoadbookMarginTop() {
		return vidroParamSixth;
	}

	public int getRoadbookMarginRight() {
		return vidroParamSeventh;
	}

	public int getRoadbookCellWidth() {
		return alertCount;
	}

	public int getRoadbookCellHeight() {
		return alertParam;
	}

	public int getRoadbookSpacing() {
		return beepCount;
	}

	public EnumSentidoSeletorRef getSentidoSeletorRef() {
		return this.sentidoSeletorRef;
	}

	public EnumTNavFormatacao getTNavFormatacao() {
		return this.tNavFormatacao;
	}

	public boolean isShowRefNumber() {
		return this.alertOptionFourth;
	}

	public boolean isShowRefDistance() {
		return alertOptionFifth;
	}

	public EnumTNavCorVariavel getCorVariavel() {
		return this.corVariavel;
	}

	public BlueSoundMode getDadosExtras() {
		return this.dadosExtras;
	}

	public EnumProgBarKmRegressivo getProgBarKm() {
		return progBarKm;
	}

	public int getProgBarStart() {
		return progressValue;
	}

	public EnumTipoProva getTipoProva() {
		return this.tipoProva;
	}

	public int getProgBarEnd() {
		return countdownValue;
	}

	public EnumSomPulaRef getSomPulaRef() {
		return this.somPulaRef;
	}

	public int getLockDelay() {
		return unlockHoldSeconds;
	}

	public int getLockTimeout() {
		return lockDelaySeconds;
	}

	public boolean isLockOnStart() {
		return this.corFundoNavegadorEnabled;
	}

	public EnumTipoBloqueioTela getTipoBloqueioTela() {
		return bloqueioTela;
	}

    /**
     * Builds a new JSONObject from the current fields on each call. Outside the guarded block
     * every enum field is dereferenced, so a freshly constructed instance throws a
     * NullPointerException here; loadFromJson must run first. Keys it writes but loadFromJson
     * ignores include opTipoProtecaoZeramento_Idx, opLayoutEqtoNavegador_Idx, opCronoFormat_Idx,
     * opRelogioFormat_Idx, opOrigemRelogio_Idx, opSnsADivisor_Idx and bSnsBAtivo.
     */
    public JSONObject toJsonObject()
    {
        // The result is not kept by this class; the caller owns it.
        JSONObject defaultAux = new JSONObject();
        JsonValues.putBoolean(defaultAux,"bConfEmCm",                             molduraOptionFirst);
        JsonValues.putBoolean(defaultAux,"bMostraRefID",                          moveConferenciaEnabled);
        JsonValues.putBoolean(defaultAux,"bMostrarBotaoHelp_R8",                  receptiveRefEnabled);
        JsonValues.putBoolean(defaultAux,"bMostraDialogErrosConferencia",         molduraOptionSecond);
        JsonValues.putBoolean(defaultAux,"bNumRefGrandeSeNaoTemTulipa",           molduraOptionThird);
        JsonValues.putBoolean(defaultAux,"bMostraRefLatLon",                      molduraOptionFourth);
        JsonValues.putBoolean(defaultAux,"bReceptivaBeep",                        receptiveRefConfirm);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_010_Dist",                      autoRepeat);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_020_Dist",                      showHint);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_030_Dist",                      highlightEnabled);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_050_Dist",                      tiltEnabled);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_100_Dist",                      bannerOn);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_200_Dist",                      blinkOn);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_300_Dist",                      loopOn);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_500_Dist",                      confirmOn);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_010_Msg",                       skipOn);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_020_Msg",                       voiceKm020Msg);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_030_Msg",                       voiceKm030Msg);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_050_Msg",                       flashEnabled);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_100_Msg",                       screenOptionFirst);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_200_Msg",                       screenOptionSecond);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_300_Msg",                       screenOptionThird);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_500_Msg",                       screenOptionFourth);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_010_Afer",                      screenOptionFifth);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_020_Afer",                      screenOptionSixth);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_030_Afer",                      screenOptionSeventh);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_050_Afer",                      screenOptionEighth);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_100_Afer",                      screenOptionNinth);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_200_Afer",                      screenOptionTenth);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_300_Afer",                      screenOptionEleventh);
        JsonValues.putBoolean(defaultAux,"bVoz_Km_500_Afer",                      screenOptionTwelfth);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_010_Tempo",                  screenOptionThirteenth);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_020_Tempo",                  screenOptionFourteenth);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_030_Tempo",                  screenOptionFifteenth);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_050_Tempo",                  screenOptionSixteenth);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_100_Tempo",                  screenOptionSeventeenth);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_200_Tempo",                  screenOptionEighteenth);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_300_Tempo",                  screenOptionNineteenth);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_20seg_Tempo",                screenOptionTwentieth);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_010_Msg",                    screenOptionTwentyFirst);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_020_Msg",                    screenOptionTwentySecond);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_030_Msg",                    screenOptionTwentyThird);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_050_Msg",                    screenOptionTwentyFourth);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_100_Msg",                    screenOptionTwentyFifth);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_200_Msg",                    screenOptionTwentySixth);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_300_Msg",                    auxOptionFirst);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_20seg_Msg",                  auxOptionSecond);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_010_Afer",                   auxOptionThird);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_020_Afer",                   auxOptionFourth);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_030_Afer",                   auxOptionFifth);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_050_Afer",                   auxOptionSixth);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_100_Afer",                   auxOptionSeventh);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_200_Afer",                   auxOptionEighth);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_300_Afer",                   auxOptionNinth);
        JsonValues.putBoolean(defaultAux,"bVoz_Tempo_20seg_Afer",                 auxOptionTenth);
        JsonValues.putBoolean(defaultAux,"bDebugDeFabricaR2",                     fileOptionFirst);
        JsonValues.putBoolean(defaultAux,"bDebugAlarmes",                         fileOptionSecond);
        JsonValues.putBoolean(defaultAux,"bJahCriouArquivoAmostraR2",             fileOptionThird);
        JsonValues.putBoolean(defaultAux,"bMostraLegendaR2",                      timerOptionFirst);
        JsonValues.putBoolean(defaultAux,"bMostraMenuTitulo",                     timerOptionSecond);
        // Saves the raw field, not getFileName's filtered value, unless getFileName already
        // cleared or trimmed the field.
        JsonValues.putString(defaultAux, "ultimoArquivoAberto",                   fileName);
        JsonValues.putString(defaultAux, "strNomeArqCfgTela_NavegadorComRB",      textoOutro);
        JsonValues.putString(defaultAux, "strNomeArqCfgTela_Org_Levantamento",    textoLevantamento);
        JsonValues.putString(defaultAux, "strNomeArqCfgTela_Org_Conferencia",     textoConferencia);
        JsonValues.putString(defaultAux, "strNomeArquivoRBL",                     surveyText);
        JsonValues.putString(defaultAux, "strNomeArquivoRBC",                     conferenceText);
        JsonValues.putInt(defaultAux,    "iVolumePerc_0_100_VozFixa",             cautionCount);
        JsonValues.putInt(defaultAux,    "iVolumePerc_0_100_BeepAlarme",          warningCount);
        JsonValues.putInt(defaultAux,    "iVolumePerc_0_100_VozGravada",          noticeCount);
        JsonValues.putInt(defaultAux,    "iUltimaVersaoAbertaR2",                 cursorIndex);
        // This is the first enum dereference, where a never-loaded instance fails.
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
        JsonValues.putInt(defaultAux,    "iMarkRefCurtaKm",                       corMarkPadrao);
        JsonValues.putInt(defaultAux,    "iCorDetetorRefs",                       corDetetorRefs);
        JsonValues.putInt(defaultAux,    "iCfgDetetorRefsMetros",                 cfgDetetorRefsMetros);
        JsonValues.putInt(defaultAux,    "iCorMarkAutoDL",                        corMarkAutoDL);
        JsonValues.putInt(defaultAux,    "iCorMarkNeutro",                        corMarkNeutro);
        JsonValues.putInt(defaultAux,    "iCorMarkAutoTrechoAfer",                corMarkAutoTrechoAfer);
        JsonValues.putInt(defaultAux,    "iCorMarkAutoRefAfer",                   corMarkAutoRefAfer);
        JsonValues.putInt(defaultAux,    "opMarkAutoRefAfer_Idx",                 markAutoDLFourth.getIdx());
        JsonValues.putInt(defaultAux,    "iDistaEntreGruposBaixoKm_x10_MM_R2",    groupDistance);
        JsonValues.putInt(defaultAux,    "iCorPMM",                               molduraParamThird);
        JsonValues.putInt(defaultAux,    "opMarkAutoDL_Idx",                      markAutoDL.getIdx());
        JsonValues.putInt(defaultAux,    "opMarkAutoNT_Idx",                      markAutoDLSecond.getIdx());
        JsonValues.putInt(defaultAux,    "opMarkAutoTrechoAfer_Idx",              markAutoDLThird.getIdx());
        JsonValues.putInt(defaultAux,    "opTipoMoveConferencia_Idx",             moveConferenceType.getIdx());
        JsonValues.putInt(defaultAux,    "iCorRoadBookMoldura",                   molduraParamFirst);
        JsonValues.putInt(defaultAux,    "opMolduraEspessura_Idx",                molduraEspessura.getIdx());
        // Organizer functions are saved by function ID, matching from_FuncaoID in loadFromJson.
        JsonValues.putInt(defaultAux,    "opFuncaoOrgTulipaClick_IdxR2",          menuConfigFirst.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opFuncaoOrgTulipaLong_Idx",             menuConfig.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opFuncaoOrgMenuPopupRefLong_Idx",       menuConfigSixth.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opFuncaoOrgEsqCimaCurecaClick_Idx",     curecaClickFunction.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opFuncaoOrgEsqBaixoVelClick_Idx",       esqBaixoVelClickFunc.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opFuncaoOrgDirCimaObsClick_Idx",        menuConfigFourth.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opOrgPmmMaisQualVel_Idx",               pmmMaisQualVel.getIdx());
        JsonValues.putInt(defaultAux,    "opFuncaoOrgDirCimaObsLong_Idx",         menuConfigFifth.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opFuncaoOrgHodomConfClick_Idx_R3",      errConfSecondFunction.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opFuncaoOrgHodomConfLong_Idx_R3",       errConfThirdFunction.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opFuncaoOrgErroConfClick_Idx_R3",       errConfMainFunction.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opFuncaoOrgErroConfLong_Idx_R3",        errConfLongFunction.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opFuncaoOrgEsqBaixoVelLong_Idx",        menuConfigThird.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opFuncaoOrgEsqCimaCurecaLong_Idx",      menuConfigSecond.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opCapturaMaozinhaClickOuLong_Idx",      capturaMaozinha.getIdx());
        JsonValues.putBoolean(defaultAux,"bSequenciaTelaAutoOrganizadorAtivada",  autoOrganizerSequenceOn);
        JsonValues.putInt(defaultAux,    "opTelaPasso_R3_01_Idx",                 passoTela.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opTelaPasso_R3_02_Idx",                 passoTelaSecond.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opTelaPasso_R3_03_Idx",                 passoTelaThird.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opTelaPasso_R3_04_Idx",                 passoTelaFourth.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opTelaPasso_R3_05_Idx",                 passoTelaFifth.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opOrgMediaAnteriorSugerida_Idx",        mediaAnteriorSugerida.getIdx());
        JsonValues.putInt(defaultAux,    "opMarkToolsPosition_Idx",               markToolsPosition.getIdx());
        JsonValues.putInt(defaultAux,    "opModoMarcacaoOpacidade_Idx",           modoMarcacaoOpacidade.getIdx());
        JsonValues.putInt(defaultAux,    "iMarkIndLinhaAbaixoDoTopo",             markOpacityLevel);
        JsonValues.putInt(defaultAux,    "opMarkRBSize_Idx_R2",                   markRbSize.getIdx());
        JsonValues.putBoolean(defaultAux,"bAplicaMarcacaoMoveAuto",               markToolsEnabled);
        JsonValues.putBoolean(defaultAux,"bMostraBotaoIsoladoSobeDesce",          markRbEnabled);
        // The fixed zero-protection type is written, but loadFromJson never reads it back.
        JsonValues.putInt(defaultAux,    "opTipoProtecaoZeramento_Idx",           protecaoZeramento.getIdx());
        JsonValues.putInt(defaultAux,    "iDistProtecaoZeramento",                displayModeIndex);
        JsonValues.putInt(defaultAux,    "iFolgaObjReceptivoMetros",              molduraParamSecond);
        JsonValues.putInt(defaultAux,    "opLinhaRefDaVez_Idx",                   linhaRefDaVez.getIdx());
        JsonValues.putInt(defaultAux,    "opExitAutoEstouAqui_Idx",               exitAutoEstouAqui.getIdx());
        JsonValues.putInt(defaultAux,    "opSentidoSeletorRef_Idx",               sentidoSeletorRef.getIdx());
        JsonValues.putInt(defaultAux,    "opEstouAquiLongOuClick_Idx",            estouAquiLongOrClick.getIdx());
        JsonValues.putInt(defaultAux,    "iCorBordaFundoGeralEstouAqui",          estouAquiParamFirst);
        // The stored visual is saved even though getEstouAquiTipoVisual ignores it.
        JsonValues.putInt(defaultAux,    "opEstouAquiTipoVisual_Idx",             estouAquiTipoVisual.getIdx());
        JsonValues.putInt(defaultAux,    "iCorFundoRefEstouAqui",                 estouAquiParamThird);
        JsonValues.putInt(defaultAux,    "iCorBordaTulipaEstouAqui_r2",           estouAquiParamSecond);
        JsonValues.putInt(defaultAux,    "opPonteiroTipoVisual_Idx",              pointerVisualType.getIdx());
        JsonValues.putInt(defaultAux,    "iCorFundoRefPonteiro",                  corFundoRefPonteiro);
        JsonValues.putInt(defaultAux,    "iCorBordaTulipaPonteiro_r2",            pointerParam);
        JsonValues.putInt(defaultAux,    "iCorRefPassada",                        vidroParamThird);
        JsonValues.putInt(defaultAux,    "iCorRefDaVez",                          vidroParamFourth);
        JsonValues.putInt(defaultAux,    "iCorRefReceptiva",                      molduraParamFourth);
        JsonValues.putInt(defaultAux,    "iCorObjConferido",                      molduraParamFifth);
        JsonValues.putInt(defaultAux,    "iCorQtdeColunaGridSigla",               molduraParamSeventh);
        JsonValues.putInt(defaultAux,    "iCorQtdeColunaGridTulipa",              molduraParamEighth);
        JsonValues.putInt(defaultAux,    "iCorPC",                                molduraParamSixth);
        JsonValues.putInt(defaultAux,    "iCorZerado_CorEscuraR2",                corZeradoDark);
        JsonValues.putInt(defaultAux,    "iCorAtrasado_CorEscuraR2",              alturaEscuro);
        JsonValues.putInt(defaultAux,    "iCorAdiantado_CorEscuraR2",             corAdiantadoDark);
        JsonValues.putInt(defaultAux,    "iCorZerado_CorClaraR2",                 corZeradoLight);
        JsonValues.putInt(defaultAux,    "iCorAtrasado_CorClaraR2",               alturaBranco);
        JsonValues.putInt(defaultAux,    "iCorAdiantado_CorClaraR2",              corAdiantadoLight);
        JsonValues.putInt(defaultAux,    "iCorRefFutura",                         vidroParamSecond);
        JsonValues.putInt(defaultAux,    "iCorRBFundo",                           vidroParamFirst);
        JsonValues.putInt(defaultAux,    "iContadorDeUso",                        contadorDeUso);
        // Road book split and the percentage rows, saved under the same keys loadFromJson reads.
        JsonValues.putInt(defaultAux,    "opDivVidroRBNaveg_OrientacaoPosicao_Idx",             divVidroRbNaveg.getIdx());
        JsonValues.putInt(defaultAux,    "iPerc_0_100_PercRB_OrientacaoVert",                   vidroParamFifth);
        JsonValues.putInt(defaultAux,    "iPerc_0_100_PercRBMargemParcial_OrientacaoVert",      vidroParamSixth);
        JsonValues.putInt(defaultAux,    "iPerc_0_100_PercRBMargemGeral_OrientacaoVert",        vidroParamSeventh);
        JsonValues.putInt(defaultAux,    "iPerc_0_100_PercRBReducaoRefPassada_OrientacaoVert",  anchorIndex);
        JsonValues.putInt(defaultAux,    "iPerc_0_100_PercRB_OrientacaoHor",                    alertCount);
        JsonValues.putInt(defaultAux,    "iPerc_0_100_PercRBMargemParcial_OrientacaoHor",       alertParam);
        JsonValues.putInt(defaultAux,    "iPerc_0_100_PercRBMargemGeral_OrientacaoHor",         beepCount);
        JsonValues.putInt(defaultAux,    "iPerc_0_100_PercRBReducaoRefPassada_OrientacaoHor",   iconIndex);
        JsonValues.putInt(defaultAux,    "iPerc_0_100_PercRB_ModoEstouAqui",                    slotIndex);
        JsonValues.putInt(defaultAux,    "opIconeVozDirecao_Idx",                 iconeVozDirecao.getIdx());
        // Always the on constant after a load, since loadFromJson overrides the read value.
        JsonValues.putInt(defaultAux,    "opAlertaDirecaoVoz_Idx",                alertaDirecaoVoz.getIdx());
        JsonValues.putInt(defaultAux,    "opSomPulaRef_Idx",                      somPulaRef.getIdx());
        JsonValues.putInt(defaultAux,    "opBotAuxKeyHold_Idx",                   botAuxKeyHold.getTag());
        JsonValues.putInt(defaultAux,    "opBotAuxToqueSeco_Idx",                 botAuxDryTouch.getTag());
        JsonValues.putInt(defaultAux,    "opBotAuxDoisKeyHold_Idx",               botAuxDoisKeyHold.getTag());
        JsonValues.putInt(defaultAux,    "opBotAuxDoisToqueSeco_Idx",             botAuxDoisToqueSeco.getTag());
        JsonValues.putInt(defaultAux,    "opBotMaisKeyHold_Idx",                  botAuxSixth.getTag());
        JsonValues.putInt(defaultAux,    "opBotMaisToqueSeco_Idx",                botAuxFifth.getTag());
        JsonValues.putInt(defaultAux,    "opBotMenosKeyHold_Idx",                 botAuxEighth.getTag());
        JsonValues.putInt(defaultAux,    "opBotMenosToqueSeco_Idx",               botAuxSeventh.getTag());
        JsonValues.putInt(defaultAux,    "iSugestaoMkmAntes",                     calibrationStep);
        JsonValues.putInt(defaultAux,    "iSugestaoMkmDepois",                    calibrationStepAlt);
        // Menu groups A and B under their fixed key sets, with slots 6 and 8 under the Oitavo and
        // Sexto keys as in loadFromJson.
        JsonValues.putInt(defaultAux,    "opMenuTamanho_Idx",                      itemGroupA.menuSize.getIdx());
        JsonValues.putInt(defaultAux,    "opMenuUserQtdeItens_Idx",                itemGroupA.menuItemCount.getIdx());
        JsonValues.putInt(defaultAux,    "opMenuUserExitAuto_Idx",                 itemGroupA.exitAuto.getIdx());
        JsonValues.putInt(defaultAux,    "opMenuItem_Primeiro_Inicial_Idx",        itemGroupA.menuItemSlot1.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Segundo_Mais_Idx",            itemGroupA.menuItemSlot2.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Terceiro_Mais_Idx",           itemGroupA.menuItemSlot3.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Quarto_Mais_Idx",             itemGroupA.menuItemSlot4.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Quinto_Mais_Idx",             itemGroupA.menuItemSlot5.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Oitavo_Mais_Segundo_Menos_Idx", itemGroupA.menuItemSlot6.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Setimo_Mais_Terceiro_Menos_Idx", itemGroupA.menuItemSlot7.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Sexto_Mais_Quarto_Menos_Idx", itemGroupA.menuItemSlot8.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Personalizado_Nono_Idx",      itemGroupA.menuItemSlot9.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Personalizado_Decimo_Idx",    itemGroupA.menuItemSlot10.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuFlutuanteTamanho_Idx",             itemGroupB.menuSize.getIdx());
        JsonValues.putInt(defaultAux,    "opMenuFlutuanteQtdeItens_Idx_R2",        itemGroupB.menuItemCount.getIdx());
        JsonValues.putInt(defaultAux,    "opMenuFlutuanteExitAuto_Idx",            itemGroupB.exitAuto.getIdx());
        JsonValues.putInt(defaultAux,    "opMenuItem_Flutuante_Primeiro_Inicial_Idx",        itemGroupB.menuItemSlot1.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Flutuante_Segundo_Mais_Idx",            itemGroupB.menuItemSlot2.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Flutuante_Terceiro_Mais_Idx",           itemGroupB.menuItemSlot3.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Flutuante_Quarto_Mais_Idx",             itemGroupB.menuItemSlot4.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Flutuante_Quinto_Mais_Idx",             itemGroupB.menuItemSlot5.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Flutuante_Oitavo_Mais_Segundo_Menos_Idx", itemGroupB.menuItemSlot6.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Flutuante_Setimo_Mais_Terceiro_Menos_Idx", itemGroupB.menuItemSlot7.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Flutuante_Sexto_Mais_Quarto_Menos_Idx", itemGroupB.menuItemSlot8.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Flutuante_Nono_Idx",        itemGroupB.menuItemSlot9.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Flutuante_Decimo_Idx",      itemGroupB.menuItemSlot10.getiFuncaoID());
        // the navigation menu is stored under different keys depending on the role
        if (RoleUtils.isCompetitorOrProducer())
        {
            // Must stay the same condition as in loadFromJson, or one role's navigation menu would
            // be saved where the other role reads it.
            JsonValues.putInt(defaultAux,    "opMenuNavegacaoTamanho_Idx_R2",             itemGroupC.menuSize.getIdx());
            JsonValues.putInt(defaultAux,    "opMenuNavegacaoQtdeItens_Idx",              itemGroupC.menuItemCount.getIdx());
            JsonValues.putInt(defaultAux,    "opMenuNavegacaoExitAuto_Idx",               itemGroupC.exitAuto.getIdx());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Primeiro_Inicial_Idx",        itemGroupC.menuItemSlot1.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Segundo_Mais_Idx",            itemGroupC.menuItemSlot2.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Terceiro_Mais_Idx",           itemGroupC.menuItemSlot3.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Quarto_Mais_Idx_R2",          itemGroupC.menuItemSlot4.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Quinto_Mais_Idx",             itemGroupC.menuItemSlot5.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Oitavo_Mais_Segundo_Menos_Idx", itemGroupC.menuItemSlot6.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Setimo_Mais_Terceiro_Menos_Idx", itemGroupC.menuItemSlot7.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Sexto_Mais_Quarto_Menos_Idx", itemGroupC.menuItemSlot8.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Nono_Idx",        itemGroupC.menuItemSlot9.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Decimo_Idx",      itemGroupC.menuItemSlot10.getiFuncaoID());
        }
        else
        {
            JsonValues.putInt(defaultAux,    "opMenuNavegacaoTamanho_idx_org_R1",         itemGroupC.menuSize.getIdx());
            JsonValues.putInt(defaultAux,    "opMenuNavegacaoQtdeItens_idx_org_R1",       itemGroupC.menuItemCount.getIdx());
            JsonValues.putInt(defaultAux,    "opMenuNavegacaoExitAuto_idx_org_R1",        itemGroupC.exitAuto.getIdx());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Primeiro_Inicial_idx_org_R1",        itemGroupC.menuItemSlot1.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Segundo_Mais_idx_org_R1",            itemGroupC.menuItemSlot2.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Terceiro_Mais_idx_org_R1",           itemGroupC.menuItemSlot3.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Quarto_Mais_idx_org_R1",             itemGroupC.menuItemSlot4.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Quinto_Mais_idx_org_R1",             itemGroupC.menuItemSlot5.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Oitavo_Mais_Segundo_Menos_idx_org_R1", itemGroupC.menuItemSlot6.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Setimo_Mais_Terceiro_Menos_idx_org_R1", itemGroupC.menuItemSlot7.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Sexto_Mais_Quarto_Menos_idx_org_R1", itemGroupC.menuItemSlot8.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Nono_idx_org_R1",        itemGroupC.menuItemSlot9.getiFuncaoID());
            JsonValues.putInt(defaultAux,    "opMenuItem_Navegacao_Decimo_idx_org_R1",      itemGroupC.menuItemSlot10.getiFuncaoID());
        }
        // The auxiliary menu uses one key set for all roles.
        JsonValues.putInt(defaultAux,    "opMenuAuxiliarTamanho_Idx_R2",           itemGroupD.menuSize.getIdx());
        JsonValues.putInt(defaultAux,    "opMenuAuxiliarQtdeItens_Idx",            itemGroupD.menuItemCount.getIdx());
        JsonValues.putInt(defaultAux,    "opMenuAuxiliarExitAuto_Idx",             itemGroupD.exitAuto.getIdx());
        JsonValues.putInt(defaultAux,    "opMenuItem_Auxiliar_Primeiro_Inicial_Idx",        itemGroupD.menuItemSlot1.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Auxiliar_Segundo_Mais_Idx",            itemGroupD.menuItemSlot2.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Auxiliar_Terceiro_Mais_Idx",           itemGroupD.menuItemSlot3.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Auxiliar_Quarto_Mais_Idx",             itemGroupD.menuItemSlot4.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Auxiliar_Quinto_Mais_Idx",             itemGroupD.menuItemSlot5.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Auxiliar_Oitavo_Mais_Segundo_Menos_Idx", itemGroupD.menuItemSlot6.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Auxiliar_Setimo_Mais_Terceiro_Menos_Idx", itemGroupD.menuItemSlot7.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Auxiliar_Sexto_Mais_Quarto_Menos_Idx", itemGroupD.menuItemSlot8.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Auxiliar_Nono_Idx",        itemGroupD.menuItemSlot9.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opMenuItem_Auxiliar_Decimo_Idx",      itemGroupD.menuItemSlot10.getiFuncaoID());
        JsonValues.putInt(defaultAux,    "opTipoConfirmarCorrecao_Idx",           confirmCorrecao.getIdx());
        JsonValues.putInt(defaultAux,    "opTipoConfirmarAfericao_Idx",           confirmCalibrationType.getIdx());
        JsonValues.putInt(defaultAux,    "iRBTransicaoAvisarVozMetrosAntes",      anchorOffset);
        JsonValues.putInt(defaultAux,    "iRefTransicaoDistMinimaParaProxRef",    soundParamFirst);
        JsonValues.putInt(defaultAux,    "iRefTransicaoTempoMaximoCent",          soundParamSecond);
        JsonValues.putInt(defaultAux,    "iRefTransicaoAfastamentoM",             soundParamThird);
        JsonValues.putInt(defaultAux,    "opComboRegrTipoBarra_Idx",              comboRegrTipoBarra.getIdx());
        JsonValues.putInt(defaultAux,    "opComboRegrTipoMarcacao_Idx",           comboRegrTipoMarcacao.getIdx());
        JsonValues.putInt(defaultAux,    "opComboRegrTipoCorBarra_Idx",           comboRegrTipoCorBarra.getIdx());
        JsonValues.putInt(defaultAux,    "iCorComboBarraCorFixa",                 comboBarColorFixed);
        JsonValues.putBoolean(defaultAux,"bPiscaMarcacaoFixa",                    marcacaoPiscanteOn);
        JsonValues.putInt(defaultAux,    "iCorMarcacaoPiscanteCorFixa",           corMarcacaoPiscanteFixa);
        JsonValues.putInt(defaultAux,    "opMarcacaoPiscanteOrigemCorFundo_Idx_R2", marcacaoPiscante.getIdx());
        JsonValues.putInt(defaultAux,    "opFaixaDistPiscarInicio_Idx",           faixaDistPiscarInicio.getIdx());
        // These actions are saved with getiTag and rebuilt in loadFromJson with fromTag.
        JsonValues.putInt(defaultAux,    "opClickRBFuncao_Idx_R2",                clickRBFuncao.getiTag());
        JsonValues.putInt(defaultAux,    "opClickBotaoMenuFuncao_Idx",            clickMenuButtonFunc.getiTag());
        JsonValues.putInt(defaultAux,    "opClickSimplesHodom_Idx",               botAuxPrimary.getiTag());
        JsonValues.putInt(defaultAux,    "opLongTNav_Idx_R3",                     botAuxSecondary.getiTag());
        JsonValues.putInt(defaultAux,    "opClickSimplesTNav_Idx_R2",             botAuxTertiary.getiTag());
        JsonValues.putBoolean(defaultAux,"bMostraBarraTNavGrafico",               extrasEnabled);
        // Saved by ordinal, matching BlueSoundMode.forOrdinal in loadFromJson.
        JsonValues.putInt(defaultAux,    "opFoneBlueAcao_Idx",                    dadosExtras.getOrdinal());
        JsonValues.putInt(defaultAux,    "opProgBarKmRegressivo_Idx",             progBarKm.getIdx());
        JsonValues.putInt(defaultAux,    "iCorProgBarKmRegressivo",               progressValue);
        JsonValues.putInt(defaultAux,    "iKmValueInicialProgBarKmRegressivo",    countdownValue);
        JsonValues.putString(defaultAux, "strBlue_A_DeviceAdress",                labelFirstTitle);
        JsonValues.putString(defaultAux, "strBlue_A_DeviceName",                  labelFirstText);
        JsonValues.putBoolean(defaultAux,"bBlue_A_On",                            labelFirstOn);
        JsonValues.putString(defaultAux, "strBlue_C_DeviceAdress",                labelThirdTitle);
        JsonValues.putString(defaultAux, "strBlue_C_DeviceName",                  labelThirdText);
        JsonValues.putBoolean(defaultAux,"bBlue_C_On",                            labelThirdOn);
        JsonValues.putString(defaultAux, "strBlue_I_DeviceAdress",                labelFourthTitle);
        JsonValues.putString(defaultAux, "strBlue_I_DeviceName",                  labelFourthText);
        JsonValues.putBoolean(defaultAux,"bBlue_I_On",                            labelFourthOn);
        JsonValues.putString(defaultAux, "strBlue_B_DeviceAdress",                labelSecondTitle);
        JsonValues.putString(defaultAux, "strBlue_B_DeviceName",                  labelSecondText);
        JsonValues.putBoolean(defaultAux,"bBlue_B_Box_On",                        labelSecondOn);
        // The start time is widened back to long for storage.
        JsonValues.putLong(defaultAux,   "lHoraLargadaCent",                      (long) kmMarkerIndex);
        JsonValues.putLong(defaultAux,   "lDeltaRelogioCent",                     elapsedMillis);
        JsonValues.putBoolean(defaultAux,"bDigitaLargadaCent",                    relogioOptionFirst);
        JsonValues.putBoolean(defaultAux,"bLogTNav_R2",                           relogioOptionSecond);
        JsonValues.putInt(defaultAux,    "opTelaOrientacao_Idx",                  telaOrientacao.getIdx());
        JsonValues.putInt(defaultAux,    "opSoftMenuPosicao_Idx",                 softMenuPosicao.getIdx());
        JsonValues.putInt(defaultAux,    "opTipoRefReceptiva_Idx_R2",             tipoRefReceptiva.getIdx());
        // Written, but loadFromJson fixes the layout instead of reading it.
        JsonValues.putInt(defaultAux,    "opLayoutEqtoNavegador_Idx",             layoutEqtoNavegador.getIdx());
        JsonValues.putInt(defaultAux,    "opTipoConfirmarCorrecao_Idx",           confirmCorrecao.getIdx());
        JsonValues.putInt(defaultAux,    "opTNavCorVariavel_Idx",                 corVariavel.getIdx());
        JsonValues.putInt(defaultAux,    "opCorFundoNavegador_Idx",               corFundoNavegador.getIdx());
        // This block is the only part whose failures are caught. A throw here stops the rest of
        // the block, and the keys already put stay in defaultAux. For example, if tipoBloqueioTela
        // is null, the keys from "opTipoProva_Idx" through "iBatNivelMinimo" are written, and
        // the keys from "opTipoBloqueioTela_Idx" through "iKmCancelAutoLap" are missing. The
        // method still returns normally. Moving a put into or out of this block changes which keys
        // can silently go missing.
        try
        {
            JsonValues.putInt(defaultAux,    "opTipoProva_Idx",                   tipoProva.getiTag());
            JsonValues.putInt(defaultAux,    "VozKmRegrTipo_Idx",                 vozKmRegrTipo.getIdx());
            JsonValues.putInt(defaultAux,    "VozKmRegrQuaisRefs_Idx",            vozKmRegrQuaisRefs.getIdx());
            JsonValues.putBoolean(defaultAux,"bFalarMetros",                      autoStart);
            JsonValues.putBoolean(defaultAux,"bTemAlarmeBateria",                 autoRecording);
            JsonValues.putInt(defaultAux,    "iBatNivelPercMedio",                incDecParamFirst);
            JsonValues.putInt(defaultAux,    "iBatNivelMinimo",               incDecParamSecond);
            JsonValues.putInt(defaultAux,    "opTipoBloqueioTela_Idx",            bloqueioTela.getIdx());
            JsonValues.putBoolean(defaultAux,"bTemSomBloqueioTelaAtivado",        corFundoNavegadorEnabled);
            JsonValues.putInt(defaultAux,    "opTipoAutoLapAutoCancel_Idx",       tipoAutoLapAutoCancel.getIdx());
            JsonValues.putInt(defaultAux,    "opPaintTipoCaneta_Idx",             paintPen.getIdx());
            JsonValues.putInt(defaultAux,    "opPaintCor_Idx",                    paintCor.getIdx());
            JsonValues.putInt(defaultAux,    "iCorMarcacaoCorFixa",               corMarcacaoCorFixa);
            JsonValues.putInt(defaultAux,    "opSomDestino_Idx_R2",               somDestino.getIdx());
            JsonValues.putInt(defaultAux,    "opWFinoPrecisao_Idx",               wFinoPrecisao.getIdx());
            JsonValues.putInt(defaultAux,    "iKmCancelAutoLap",                  kmCancelAutoLap);
        }
        catch (Exception e) { }  // failures here are ignored so the remaining settings are still written

        // From here on, failures are not caught: a null enum stops the method and no object is
        // returned.
        JsonValues.putInt(defaultAux,    "iTmrOutSegundosBloquear",               lockDelaySeconds);
        JsonValues.putInt(defaultAux,    "iTmrOutSegundosHideSetaMovel",          unlockHoldSeconds);
        JsonValues.putInt(defaultAux,    "opKmIdealFormat_Idx",                   kmFormat.getIdx());
        JsonValues.putInt(defaultAux,    "opKmVeiculoFormat_Idx",                 kmFormatSecond.getIdx());
        JsonValues.putInt(defaultAux,    "opKmRegressivoFormat_Idx",              constantsHolder.getIdx());
        JsonValues.putInt(defaultAux,    "opOpcoesTecladoLap_Idx",                dadosVeiculo.getIdx());
        JsonValues.putInt(defaultAux,    "opKmGPSFormat_Idx",                     kmFormatThird.getIdx());
        JsonValues.putInt(defaultAux,    "opTNavUnidade_Idx",                     tNavUnidade.getIdx());
        JsonValues.putInt(defaultAux,    "opPassoIncDecRelogio_Idx",              passoIncDecRelogio.getIdx());
        JsonValues.putBoolean(defaultAux,"bHoraOficialCapturaCentesimo",          dadosVeiculoOn);
        JsonValues.putInt(defaultAux,    "opTNavFormatacao_Idx",                  tNavFormatacao.getIdx());
        JsonValues.putInt(defaultAux,    "opTipoAlertaAdianAtras_Idx",            tipoAlertaAdianAtras.getIdx());
        JsonValues.putInt(defaultAux,    "iIniAdianDecimoCorTNav",                iniFileSecondary.iniAdiantado);
        JsonValues.putInt(defaultAux,    "iIniAtrasDecimoCorTNav",                iniFileSecondary.iniAtrasado);
        JsonValues.putInt(defaultAux,    "iIniAdianDecimoTNavBarra",              iniFileTertiary.iniAdiantado);
        JsonValues.putInt(defaultAux,    "iIniAtrasDecimoTNavBarra",              iniFileTertiary.iniAtrasado);
        JsonValues.putInt(defaultAux,    "iFimAdianDecimoTNavBarra",              iniFileTertiary.fimAdiantado);
        JsonValues.putInt(defaultAux,    "iFimAtrasDecimoTNavBarra",              iniFileTertiary.fimAtrasado);
        JsonValues.putInt(defaultAux,    "iToleranciaBarraDecimo",                adianAtrasParam);
        JsonValues.putInt(defaultAux,    "iIniAdianDecimo",                       iniFileMain.iniAdiantado);
        JsonValues.putInt(defaultAux,    "iIniAtrasDecimo",                       iniFileMain.iniAtrasado);
        JsonValues.putInt(defaultAux,    "iFimAdianDecimo",                       iniFileMain.fimAdiantado);
        JsonValues.putInt(defaultAux,    "iFimAtrasDecimo",                       iniFileMain.fimAtrasado);
        // Both fixed seconds formats are written under keys that loadFromJson does not read.
        JsonValues.putInt(defaultAux,    "opCronoFormat_Idx",                     formatoTempo.getIdx());
        JsonValues.putInt(defaultAux,    "opRelogioFormat_Idx",                   formatoTempoSecond.getIdx());
        JsonValues.putInt(defaultAux,    "opHoraIdealFormat_Idx",                 formatoTempoThird.getIdx());
        // Always the internal clock after a load unless setOrigemRelogio ran.
        JsonValues.putInt(defaultAux,    "opOrigemRelogio_Idx",                   origemRelogio.getIdx());
        JsonValues.putInt(defaultAux,    "opCfg_KernelEqto_Idx",                  kernelEqto.getiTag());
        JsonValues.putInt(defaultAux,    "opCfg_OrigemDados_Idx",                 dataOrigin.getiTag());
        // Current and previous odometer origins, saved as tags.
        JsonValues.putInt(defaultAux,    "opOrigemHodom_Idx",                     hodomOrigin.getiTag());
        JsonValues.putInt(defaultAux,    "opOrigemHodomAntesSimulador_Idx",       hodomOriginAlt.getiTag());
        JsonValues.putInt(defaultAux,    "opRegressivoLargada_Idx",               regressivoLargada.getIdx());
        JsonValues.putInt(defaultAux,    "opDigitarKmCasas_Idx",                  digitarKmCasas.getIdx());
        JsonValues.putInt(defaultAux,    "opBotoeiraIncDec_Idx",                  botoeiraIncDec.getIdx());
        JsonValues.putInt(defaultAux,    "opRegFimTrc_TipoAviso_Idx",             regFimTrcTipoAviso.getIdx());
        JsonValues.putInt(defaultAux,    "opRegFimTrc_Contagem_Idx",              fimTrcContagem.getIdx());
        JsonValues.putInt(defaultAux,    "opContaRegQualTrc_Idx",                 contaRegQualTrc.getIdx());
        JsonValues.putInt(defaultAux,    "opAvisoAntecipado_Idx",                 avisoAntecipado.getIdx());
        JsonValues.putInt(defaultAux,    "opAvisoCompactAntecipado_Idx",          avisoCompact.getIdx());
        JsonValues.putInt(defaultAux,    "opAvisoPMM_Idx",                        avisoPmm.getIdx());
        JsonValues.putInt(defaultAux,    "opAvisoCompactNoPMM_Idx",               avisoCompactSecond.getIdx());
        JsonValues.putInt(defaultAux,    "opSetaDeslizante_Idx",                  setaDeslizante.getIdx());
        JsonValues.putInt(defaultAux,    "opTipoAvisoKm_Idx",                     kmAlertType.getIdx());
        JsonValues.putInt(defaultAux,    "opPassoKm_Idx",                         kmStep.getIdx());
        // Written from the forced-false flag, so it is true only if setPiscarAtivo set it since
        // the last load.
        JsonValues.putBoolean(defaultAux,"bModoSimulador",                        comboBarColorFixedOn);
        JsonValues.putBoolean(defaultAux,"bTeclaAtalhoTrecho",                    displayOptionFourth);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgHodomNavegPiloto",           alertOptionNinth);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgDicaLargada",                alertOptionSecond);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgDicaLogTNavDisable",         alertOptionFirst);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgDicaDigitarHoraLargada",     alertOptionFourth);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgDicaDigitarHoraRelogio",     alertOptionThird);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgAcessarOutrasPastas",        alertOptionFifth);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgNavecaoDecimo",              alertOptionSixth);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgDesejaSimulacao",            alertOptionTenth);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgDicaFonteCorHodometro",      alertOptionEleventh);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgDicaApertaSeguraMenuClickLap", alertOptionFourteenth);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgAdaptadorBotoeira",          alertOptionSeventh);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgCincoMilUsersR2",            alertOptionEighth);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgNaoPrecisaTrcZero",          displayOptionSecond);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgDicaCadastroOrganizador",    displayOptionThird);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgArquivoConvertido",          autoStartEnabled);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgDicaCOnectarKit",            alertOptionFifteenth);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgDicaDroidPrecisaArquivo",    alertOptionSixteenth);
        JsonValues.putBoolean(defaultAux,"bSensorTresPontoHum",                   displayOptionFirst);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgLeArquivoTotTxt",            alertOptionTwelfth);
        JsonValues.putBoolean(defaultAux,"bMostrarMsgRGPS_Comp_Free",             alertOptionThirteenth);
        JsonValues.putDouble(defaultAux, "dAferCAL",                              escala);
        JsonValues.putDouble(defaultAux, "dAferCALGPS",                           scaleFactor);
        // Limits come from the held divisor object; the divisor and the active flag are saved but
        // never reloaded.
        JsonValues.putInt(defaultAux,    "iWSensorBlue",                          sensorDivisorConfig.getLimitA());
        JsonValues.putInt(defaultAux,    "iW_B_SensorBlue",                       sensorDivisorConfig.getLimitB());
        JsonValues.putInt(defaultAux,    "opSnsADivisor_Idx",                     sensorDivisorConfig.getDivisor().getIdx());
        JsonValues.putBoolean(defaultAux,"bSnsBAtivo",                            active);
        JsonValues.putDouble(defaultAux, "dVelAbaixoDeIndicaParouMetroSegundo",   primaryDistance);
        JsonValues.putInt(defaultAux,    "iGPSAfastamento",                       roadbookIndex);
        JsonValues.putDouble(defaultAux, "dVelAcimaDeIndicaAndouMetroSegundo",    secondaryDistance);
        JsonValues.putBoolean(defaultAux,"bGPSAlarmeFalha_Som",                   distanceEnabled);
        JsonValues.putBoolean(defaultAux,"bGPSAlarmeFalha_Verbose",               autoScroll);
        // Light readout colours, from fields whose names mention sizes and counts.
        JsonValues.putInt(defaultAux,    "iCorKmIdeal_CorClara",                  displayFontSecondSize);
        JsonValues.putInt(defaultAux,    "iCorKmVeiculo_CorClara",                columnCount);
        JsonValues.putInt(defaultAux,    "iCorKmGPS_CorClara",                    displayTextSize);
        JsonValues.putInt(defaultAux,    "iCorCrono_CorClara",                    offsetX);
        JsonValues.putInt(defaultAux,    "iCorRelogio_CorClara",                  layoutParamEighth);
        JsonValues.putInt(defaultAux,    "iCorVelInst_CorClara",                  sequence);
        JsonValues.putInt(defaultAux,    "iCorVelTrcAtual_CorClara",              layoutParamSixth);
        JsonValues.putInt(defaultAux,    "iCorVelTrcProx_CorClara",               layoutParamFourth);
        JsonValues.putInt(defaultAux,    "iCorKmIdeal_CorEscura",                 rowCount);
        JsonValues.putInt(defaultAux,    "iCorKmVeiculo_CorEscura",               textSize);
        JsonValues.putInt(defaultAux,    "iCorKmGPS_CorEscura",                   height);
        JsonValues.putInt(defaultAux,    "iCorCrono_CorEscura",                   offsetY);
        JsonValues.putInt(defaultAux,    "iCorRelogio_CorEscura",                 layoutParamNinth);
        JsonValues.putInt(defaultAux,    "iCorVelInst_CorEscuraR2",                 layoutParamFirst);
        JsonValues.putInt(defaultAux,    "iCorVelTrcAtual_CorEscuraR2",             layoutParamSeventh);
        JsonValues.putInt(defaultAux,    "iCorVelTrcProx_CorEscuraR2",              layoutParamFifth);
        JsonValues.putInt(defaultAux,    "iCorKmRegressivo_ProxRef_CorClara",     layoutParamSecond);
        JsonValues.putInt(defaultAux,    "iCorKmRegressivo_ProxRef_CorEscura",    layoutParamThird);
        // Throws if a font is null; getDisplayFont2 and getFonte fill nulls only for their own
        // fields when called.
        JsonValues.putInt(defaultAux,    "opFontKmIdeal_Idx",                     displayFontSecond.getIdx());
        JsonValues.putInt(defaultAux,    "opFontKmVeiculo_Idx",                   font.getIdx());
        JsonValues.putInt(defaultAux,    "opFontKmGPS_Idx",                       displayFont.getIdx());
        JsonValues.putInt(defaultAux,    "iCalMiliSegPorHora",                    timerParam);
        JsonValues.putLong(defaultAux,   "lMiliCalendarOffSetCalClock",           timestampMs);
        return  defaultAux;
    }
   
   public void setPrimaryDistance(double value) { this.primaryDistance = value; }
    public void setValue25(int value) { this.timerParam = value; }
    public void setBotAuxDoisToqueSeco(EnumBotAuxFuncao value) { this.botAuxDoisToqueSeco = value; }
    public void setMarkAutoDLFourth(EnumMarkAutoDL value) { this.markAutoDLFourth = value; }
    public void setHodomCaptErrorPrimary(EnumOrgFuncoesErroConfHodomCapt value) { this.errConfSecondFunction = value; }
    public void setMenuConfigPrimary(EnumOrgMenuConfiguravel value) { this.curecaClickFunction = value; }
    public void setStepPrimary(EnumOrgPassoTela value) { this.passoTelaThird = value; }
    public void setLabelFont(EnumFont value) { this.displayFont = value; }
    public void setKmFormatAlt(EnumKmFormat value) { this.kmFormatSecond = value; }
    public void setTextSet3Second(String value) { this.labelThirdText = value; }
    public void setOption42(boolean value) { this.fileOptionFirst = value; }


  public EnumSoftMenuPosicao getSoftMenuPosicao(){
    return softMenuPosicao;
  }

  public int getDisplayModeIndex(){
    return displayModeIndex;
  }
  public int getValue03(){
    return noticeCount;
  }
  public int getValue02(){
    return warningCount;
  }
  public int getCautionCount(){
    return cautionCount;
  }
  public EnumVozKmRegrTipo getVoiceKmRuleType(){
    return vozKmRegrTipo;
  }
   
   /**
    * Constant true; no field backs it.
    */
   public boolean isSupported(){ return true; }

   public boolean isAutoRecording(){ return autoRecording; }
   /**
    * Medium and minimum battery levels, the same fields as getBatteryMediumLevel and
    * getBatteryMinimumLevel.
    */
   public int getValue21(){ return incDecParamFirst; }
   public int getValue22(){ return incDecParamSecond; }
   /**
    * Reads autoStart, while isVoiceKm010Enabled reads autoRepeat. The two voice-km checks are backed
    * by different flags and can disagree.
    */
   public boolean isVoiceKmEnabled(){ return autoStart; }
   public EnumVozKmRegrQuaisRefs getVoiceKmRuleRefs(){ return vozKmRegrQuaisRefs; }
   public boolean isOption54(){ return displayOptionFirst; }
   public EnumCorMarcadaOnde getMarkedColorPlace(){ return corMarcadaOnde; }
   public EnumCorQuaisRefsCorMarcada getMarkedColorRefs(){ return corQuaisRefsCorMarcada; }
   public int getCorMarkDireita(){ return corMarkDireita; }
   public int getCorMarkEsquerda(){ return corMarkEsquerda; }
   public int getCorMarkPerigo(){ return corMarkPerigo; }
   public int getCorMarkAtencao(){ return corMarkAtencao; }
    public int getCorMarkEmFrente() { return corMarkEmFrente; }
    public int getCorMarkVozGravada() { return corMarkVozGravada; }
   public boolean isOption53(){ return alertOptionThird; }
   public boolean isOption55(){ return displayOptionSecond; }
   public String getConferenceText(){ return conferenceText; }
   public String getSurveyText(){ return surveyText; }
   /**
    * Returns the receptive slack from iFolgaObjReceptivoMetros.
    */
   public int getCurrentRefLine(){ return molduraParamSecond; }

   public int getHeight(){ return height; }

   public boolean isOption47(){
    return relogioOptionFirst;
   }
    
    public EnumSomDestino getSoundDestination(){
       return somDestino;
   }
    
   
    /**
     * Each returns the held MenuConfig itself, so changes to its slots are what toJsonObject
     * saves.
     */
    public MenuConfig getItemGroupA(){ return itemGroupA; }
    public MenuConfig getItemGroupB(){ return itemGroupB; }
    public MenuConfig getItemGroupC(){ return itemGroupC; }
    public MenuConfig getItemGroupD(){ return itemGroupD; }

    public EnumBotAuxFuncao getBotAuxKeyHold(){
        return botAuxKeyHold;
   }

    public EnumBotAuxFuncao getBotAuxDryTouch(){
        return botAuxDryTouch;
    }
    public EnumBotAuxFuncao getBotAuxDoisToqueSeco(){
        return botAuxDoisToqueSeco;
    }
    public EnumBotAuxFuncao getBotAuxDoisKeyHold(){
        return botAuxDoisKeyHold;
    }
    public EnumBotAuxFuncao getBotAuxFifth(){
        return botAuxFifth;
    }
    public EnumBotAuxFuncao getBotAuxSixth(){
        return botAuxSixth;
    }
    public EnumBotAuxFuncao getBotAuxSeventh(){
        return botAuxSeventh;
    }
    public EnumBotAuxFuncao getBotAuxEighth(){
        return botAuxEighth;
    }

    /**
     * Suggestion before calibration, iSugestaoMkmAntes.
     */
    public int getCalibrationStepA(){
        return calibrationStep;
    }
   public boolean hasCalibrationSteps(){
        // With both at their load default 0 this is false; a value of 5 in either makes it true.
        return calibrationStep != 0 || calibrationStepAlt != 0;
    }
    public int getCalibrationStepB(){
        return calibrationStepAlt;
    }
    public EnumTipoConfirmarAfericao getConfirmCalibrationType(){
        return confirmCalibrationType;
    }

    public EnumWFinoPrecisao getWFinePrecision(){
        return wFinoPrecisao;
    }
    public boolean isOption52(){ return alertOptionSecond; }
    public boolean isOption50(){ return extrasEnabled; }
    public int getValue17(){ return slotIndex; }
    public int getValue18(){ return soundParamFirst; }
    public int getValue16(){ return iconIndex; }

    public EnumTipoProtecaoZeramento getZeroProtectionType(){
        return protecaoZeramento;
    }

   /**
    * Fills a null ideal-km font with the LED seven-segment font and stores it, so a following
    * toJsonObject saves that font. getFonte uses a different fallback for its own field.
    */
   public EnumFont getDisplayFont2(){
    if (null == displayFontSecond){
     displayFontSecond = EnumFont.opFontLed7Seg;
    }
    return displayFontSecond;
   }

    public void setSecondaryDistance(double value) { this.secondaryDistance = value; }
    public void setValue26(int value) { this.sequence = value; }
    public void setBotAuxDoisKeyHold(EnumBotAuxFuncao value) { this.botAuxDoisKeyHold = value; }

    public void setMarkAutoDLThird(EnumMarkAutoDL value) { this.markAutoDLThird = value; }
    public void setHodomCaptErrorSecondary(EnumOrgFuncoesErroConfHodomCapt value) { this.errConfThirdFunction = value; }
    public void setMenuConfigSecondary(EnumOrgMenuConfiguravel value) { this.esqBaixoVelClickFunc = value; }
    public void setStepSecondary(EnumOrgPassoTela value) { this.passoTelaFourth = value; }
    public void setTextSet1First(String value) { this.labelFirstTitle = value; }
    public void setOption51(boolean value) { this.alertOptionFirst = value; }

   /**
    * isOption07 to isOption30 return screenOptionFirst to screenOptionTwentyFourth, the voice
    * flags described at the field declarations.
    */
   public boolean isOption07(){ return screenOptionFirst; }
   public boolean isOption08(){ return screenOptionSecond; }
   public boolean isOption09() { return screenOptionThird; }
   public boolean isOption10() { return screenOptionFourth; }
   public boolean isOption11() { return screenOptionFifth; }
   public boolean isOption12() { return screenOptionSixth; }
   public boolean isOption13() { return screenOptionSeventh; }
   public boolean isOption14() { return screenOptionEighth; }
   public boolean isOption15() { return screenOptionNinth; }
   public boolean isOption16() { return screenOptionTenth; }
   public boolean isOption17() { return screenOptionEleventh; }
   public boolean isOption18() { return screenOptionTwelfth; }
   public boolean isOption19() { return screenOptionThirteenth; }
   public boolean isOption20(){ return screenOptionFourteenth; }
   public boolean isOption21() { return screenOptionFifteenth; }
   public boolean isOption22() { return screenOptionSixteenth; }
   public boolean isOption23() { return screenOptionSeventeenth; }
   public boolean isOption24() { return screenOptionEighteenth; }
   public boolean isOption25() { return screenOptionNineteenth; }
   public boolean isOption26() { return screenOptionTwentieth; }
   public boolean isOption27(){ return screenOptionTwentyFirst; }
   public boolean isOption28() { return screenOptionTwentySecond; }
   public boolean isOption29() { return screenOptionTwentyThird; }
   public boolean isOption30() { return screenOptionTwentyFourth; }
   /**
    * Returns the forced-false bModoSimulador flag.
    */
   public boolean isOption31() { return comboBarColorFixedOn;}
    public boolean isOption32() { return marcacaoPiscanteOn; }

    public EnumCfg_KernelEqto getKernelEquipment(){
        return kernelEqto;
    }
    public EnumCfg_OrigemDados getDataOrigin(){
        return dataOrigin;
    }
    public EnumOrigemHodom getHodomOrigin(){
        return hodomOrigin;
    }

    // When the odometer source is the simulator, switch to the alternate origin and report it.
    public boolean isSimulatorHodom(){
        boolean ret = false;
        // Throws if hodomOrigin is null.
        if (getHodomOrigin().equals(EnumOrigemHodom.opHodom_FROM_SIMULADOR)){
            ret = true;
            // Swaps current and previous through setHodomOrigin. With origin SIMULADOR and alt GPS
            // the first call returns true and leaves origin GPS and alt SIMULADOR, so a second
            // call returns false.
            setOrigemHodom(hodomOriginAlt);
        }
        return ret;
    }

   public int getValue28(){ return molduraParamFirst; }

   public EnumMarkAutoDL getMarkAutoDLFourth(){ return markAutoDLFourth; }
   public EnumMarkAutoDL getMarkAutoDLThird() { return markAutoDLThird; }
   public int getCorMarkAutoTrechoAfer(){ return corMarkAutoTrechoAfer; }
   public int getCorMarkAutoRefAfer(){ return corMarkAutoRefAfer; }

   public int getValue30(){ return molduraParamThird; }
   public int getValue29(){ return molduraParamSecond; }

    public EnumKmFormatExtended getConstantsHolder() { return constantsHolder; }
    public boolean isVoiceKm010Enabled(){ return autoRepeat; }

    public boolean isShowHint() { return showHint; }
    public boolean isHighlightEnabled() { return highlightEnabled; }
    public boolean isTiltEnabled() { return tiltEnabled; }
    public boolean isFlashEnabled() { return flashEnabled; }
    public boolean isBannerOn() { return bannerOn; }
    public boolean isBlinkOn() { return blinkOn; }
    public boolean isLoopOn() { return loopOn; }
    public boolean isConfirmOn() { return confirmOn; }
    public boolean isSkipOn() { return skipOn; }
    public boolean isVoiceKm020Msg() { return voiceKm020Msg; }
    public boolean isVoiceKm030Msg() { return voiceKm030Msg; }
    public boolean isOption05() { return option05; }
    public boolean isOption06() { return option06; }

    public int getSequence() { return sequence; }
    public void setValue27(int value) { this.value27 = value; }
    public void setBotAuxFifth(EnumBotAuxFuncao value) { this.botAuxFifth = value; }
    public void setMenuConfigTertiary(EnumOrgMenuConfiguravel value) { this.menuConfigTertiary = value; }
    public void setStepTertiary(EnumOrgPassoTela value) { this.stepTertiary = value; }
    public void setTextSet1Second(String value) { this.labelFirstText = value; }
    public void setAutoScroll(boolean value) { this.autoScroll = value; }

    public int getCorAdiantadoDark() { return corAdiantadoDark; }
    public int getCorMarcacaoPiscanteFixa() { return corMarcacaoPiscanteFixa; }
    public EnumMarcacaoPiscanteOrigemCorFundo getMarcacaoPiscante() { return marcacaoPiscante; }
    public EnumClickRBFuncao getClickRBFuncao() { return clickRBFuncao; }
    public EnumFaixaDistPiscarInicio getFaixaDistPiscarInicio() { return faixaDistPiscarInicio; }
    public EnumComboRegrTipoBarra getComboRegrTipoBarra() { return comboRegrTipoBarra; }
    public EnumComboRegrTipoMarcacao getComboRegrTipoMarcacao() { return comboRegrTipoMarcacao; }
    public EnumComboRegrTipoCorBarra getComboRegrTipoCorBarra() { return comboRegrTipoCorBarra; }
    public int getComboBarColorFixed() { return comboBarColorFixed; }
    public boolean isOption04() { return option04; }
    public EnumBotAuxFuncao getBotAuxA() { return botAuxPrimary; }
    public EnumBotAuxFuncao getBotAuxB() { return botAuxSecondary; }
    public EnumBotAuxFuncao getBotAuxC() { return botAuxTertiary; }
    public EnumClickRBFuncao getClickMenuButtonFunc() { return clickMenuButtonFunc; }
    public EnumMarkToolsPosition getMarkToolsPosition() { return markToolsPosition; }
    public EnumMarkRBSize getMarkRbSize() { return markRbSize; }
    /**
     * Reflects only the last getModoTrabalhoCompatibilidade call or one of its aliases; call one
     * of those first.
     */
    public boolean isSimulatorActive() { return simulatorActive; }
    public int getValue06() { return estouAquiParamThird; }
    public boolean isOption02() { return option02; }
    public int getValue23() { return value23; }
    public int getValue24() { return value24; }
    public boolean isOption01() { return option01; }
    public EnumOrgMenuConfiguravel getMenuConfigBase() { return menuConfigBase; }
    public EnumOrgMenuConfiguravel getMenuConfig() { return menuConfig; }
    public EnumOrgMenuConfiguravel getCurecaClickFunction() { return curecaClickFunction; }
    public EnumOrgMenuConfiguravel getEsqBaixoVelClickFunc() { return esqBaixoVelClickFunc; }

    public boolean isOption33() { return option33; }
    public boolean isOption34() { return option34; }
    public boolean isOption35() { return option35; }
    public boolean isOption36() { return option36; }
    public boolean isOption37() { return option37; }
    public boolean isOption38() { return option38; }
    public boolean isOption39() { return option39; }
    public boolean isOption40() { return option40; }

    public boolean isOption58() { return option58; }
    public boolean isOption59() { return option59; }
    public boolean isOption56() { return option56; }
    public boolean isOption03() { return option03; }
    public boolean isOption57() { return option57; }
    public EnumTipoRefReceptiva getTipoRefReceptiva() { return tipoRefReceptiva; }
    public int getContadorDeUso() { return contadorDeUso; }

    // Maps kernel, data origin and odometer origin onto the compatible work mode; marks simulator use.
    public EnumModoTrabalhoCompatibilidade getModoTrabalhoCompatibilidade() {
        // Debug GPS is what comes back when no branch matches, including a Droid road book kernel
        // with another data origin, or an odometer origin outside the three tested.
        EnumModoTrabalhoCompatibilidade modoTrabalho = EnumModoTrabalhoCompatibilidade.opHodomDebugGPS;
        // Cleared first, so a non-simulator result never keeps the flag from an earlier call.
        simulatorActive = false;
        if (kernelEqto.equals(EnumCfg_KernelEqto.CTE_KERNEL_COMPARADA_NUMERO)) {
            modoTrabalho = EnumModoTrabalhoCompatibilidade.opComparadoAferivel;
        } else if (kernelEqto.equals(EnumCfg_KernelEqto.CTE_KERNEL_COMPARADA_ROADBOOK)) {
            modoTrabalho = EnumModoTrabalhoCompatibilidade.opHodomComparadoComRoadBookx;
        } else if (kernelEqto.equals(EnumCfg_KernelEqto.CTE_KERNEL_DROID_NUMERO)) {
            modoTrabalho = EnumModoTrabalhoCompatibilidade.opDroidPilotox;
        } else if (kernelEqto.equals(EnumCfg_KernelEqto.CTE_KERNEL_DROID_ROADBOOK)) {
            // Only these two data origins give a road book Droid mode.
            if (dataOrigin.equals(EnumCfg_OrigemDados.CTE_CFG_ORIGEM_DADOS_OUTRO_DROIDx)) {
                modoTrabalho = EnumModoTrabalhoCompatibilidade.opDroidPilotoRoadBook;
            } else if (dataOrigin.equals(EnumCfg_OrigemDados.CTE_CFG_ORIGEM_DADOS_COLOSSO_EVO)) {
                modoTrabalho = EnumModoTrabalhoCompatibilidade.opRoadBook_Com_ColossoEvo;
            }
        } else if (kernelEqto.equals(EnumCfg_KernelEqto.CTE_KERNEL_HODOM_DIGITAL)) {
            // For the digital odometer, GPS and sensor map to their modes, and the simulator
            // counts as the sensor mode with the flag set.
            if (hodomOrigin.equals(EnumOrigemHodom.opHodom_FROM_ANTENA_GPS)) {
                modoTrabalho = EnumModoTrabalhoCompatibilidade.opHodomDigitalGPS;
            } else if (hodomOrigin.equals(EnumOrigemHodom.opHodom_FROM_SENSOR_BLUE)) {
                modoTrabalho = EnumModoTrabalhoCompatibilidade.opHodomDigitalSensor;
            } else if (hodomOrigin.equals(EnumOrigemHodom.opHodom_FROM_SIMULADOR)) {
                modoTrabalho = EnumModoTrabalhoCompatibilidade.opHodomDigitalSensor;
                simulatorActive = true;
            }
        } else if (kernelEqto.equals(EnumCfg_KernelEqto.CTE_KERNEL_NAVEGADOR_NUMERO)) {
            // The numeric navigator follows the same pattern: the simulator reports the sensor
            // mode.
            if (hodomOrigin.equals(EnumOrigemHodom.opHodom_FROM_ANTENA_GPS)) {
                modoTrabalho = EnumModoTrabalhoCompatibilidade.opHodomNavegadorGps;
            } else if (hodomOrigin.equals(EnumOrigemHodom.opHodom_FROM_SENSOR_BLUE)) {
                modoTrabalho = EnumModoTrabalhoCompatibilidade.opHodomNavegadorSensorx;
            } else if (hodomOrigin.equals(EnumOrigemHodom.opHodom_FROM_SIMULADOR)) {
                modoTrabalho = EnumModoTrabalhoCompatibilidade.opHodomNavegadorSensorx;
                simulatorActive = true;
            }
        } else if (kernelEqto.equals(EnumCfg_KernelEqto.CTE_KERNEL_NAVEGADOR_ROADBOOK)) {
            // Here the simulator maps to the GPS road book mode instead of the sensor one.
            if (hodomOrigin.equals(EnumOrigemHodom.opHodom_FROM_ANTENA_GPS)) {
                modoTrabalho = EnumModoTrabalhoCompatibilidade.opHodomNavegadorGpsComRoadBook;
            } else if (hodomOrigin.equals(EnumOrigemHodom.opHodom_FROM_SENSOR_BLUE)) {
                modoTrabalho = EnumModoTrabalhoCompatibilidade.opHodomNavegadorSensorRoadBookx;
            } else if (hodomOrigin.equals(EnumOrigemHodom.opHodom_FROM_SIMULADOR)) {
                modoTrabalho = EnumModoTrabalhoCompatibilidade.opHodomNavegadorGpsComRoadBook;
                simulatorActive = true;
            }
        }
        return modoTrabalho;
    }

    public String getProvaText() {
        // Conference and survey events get their road book paths; any other event gets an empty
        // string.
        return EnumTipoProva.isbConferencia(tipoProva) ? conferenceText : EnumTipoProva.isbLevantamento(tipoProva) ? surveyText : "";
    }

	public EnumOrigemRelogio getOrigemRelogio() {
		return origemRelogio;
	}

	// Escolhe o valor do tema claro ou escuro conforme a cor de fundo do navegador
	public int getLarguraNavegador() {
		// A white background gives the light zero colour (default "#87CEFF"); black, the load
		// default, gives the dark one ("#0000CD"). It throws if the background is null.
		return ((getCorFundoNavegador().equals( EnumCorFundoNavegador.CTE_COR_FUNDO_NAVEG_BRANCO )) ) ? corZeradoLight : corZeradoDark;
	}

	public int getAlturaNavegador() {
		// The same choice for the late colours, iCorAtrasado light or dark.
		return ((getCorFundoNavegador().equals( EnumCorFundoNavegador.CTE_COR_FUNDO_NAVEG_BRANCO )) ) ? alturaBranco : alturaEscuro;
	}

	public int getMargemNavegador() {
		// The same choice for the ahead colours, iCorAdiantado light or dark.
		return ((getCorFundoNavegador().equals( EnumCorFundoNavegador.CTE_COR_FUNDO_NAVEG_BRANCO )) ) ? corAdiantadoLight : corAdiantadoDark;
	}

	/**
	 * Raw light and dark getters with no background test.
	 */
	public int getLarguraBranco() {
		return corZeradoLight;
	}

	public int getAlturaBranco() {
		return this.alturaBranco;
	}

	public int getMargemBranco() {
		return this.corAdiantadoLight;
	}

	public int getLarguraEscuro() {
		return this.corZeradoDark;
	}

	public int getAlturaEscuro() {
		return this.alturaEscuro;
	}

	public int getTelaValorSegundo() {
		return layoutParamFirst;
	}

	public void setTelaValorOitavo(int i) {
		this.layoutParamSeventh = i;
	}

	public void setMenuConfiguravelQuarto(EnumOrgMenuConfiguravel mc) {
		this.menuConfigFourth = mc;
	}

	public void setTextoPainelPrimeiro(String texto) {
		this.labelSecondTitle = texto;
	}

	public void setPainelOpcaoOitava(boolean flag) {
		this.distanceEnabled = flag;
	}

	/**
	 * Returns the bFalarMetros flag.
	 */
	public boolean isMarcacaoOpcaoPrimaria() {
		return autoStart;
	}

	/**
	 * Returns bVoz_Km_010_Dist.
	 */
	public boolean isMarcacaoOpcaoSecundaria() {
		return autoRepeat;
	}

	public int getCorMarcacaoCorFixa() {
		return corMarcacaoCorFixa;
	}

	/**
	 * Marking opacity mode, the same field as getOpacidadeMarca.
	 */
	public EnumModoMarcacaoOpacidade getModoOpacidade() {
		return modoMarcacaoOpacidade;
	}

	public int getValorMarcacao() {
		return this.markOpacityLevel;
	}

	public EnumOrgPmmMaisQualVel getMaisQualVel() {
		return this.pmmMaisQualVel;
	}

	public EnumOrgMenuConfiguravel getMenuConfiguravelTerceiro() {
		return menuConfigThird;
	}

	public EnumOrgMenuConfiguravel getMenuConfiguravelQuarto() {
		return menuConfigFourth;
	}

	public EnumCapturaMaozinhaClickOuLong getCapturaMaozinha() {
		return capturaMaozinha;
	}

	/**
	 * Reports whether the organizer screen sequence is on.
	 */
	public boolean isPassoFlag() {
		return autoOrganizerSequenceOn;
	}

	/**
	 * Steps one to five of the organizer screen sequence.
	 */
	public EnumOrgPassoTela getPassoTela() {
		return this.passoTela;
	}

	public EnumOrgPassoTela getPassoTela2() {
		return this.passoTelaSecond;
	}

	public EnumOrgPassoTela getPassoTela3() {
		return this.passoTelaThird;
	}

	public EnumOrgPassoTela getPassoTela4() {
		return this.passoTelaFourth;
	}

	public EnumOrgPassoTela getPassoTela5() {
		return this.passoTelaFifth;
	}

	/**
	 * Suggested previous average.
	 */
	public EnumOrgMediaAnteriorSugerida getMediaAnteriorSugerida() {
		return mediaAnteriorSugerida;
	}

	/**
	 * Returns the tulip long-press function, opFuncaoOrgTulipaLong_Idx.
	 */
	public EnumOrgMenuConfiguravel getMenuConfiguravelSegundo() {
		return menuConfig;
	}

	/**
	 * Returns the tulip click function, opFuncaoOrgTulipaClick_IdxR2.
	 */
	public EnumOrgMenuConfiguravel getMenuConfiguravelPrimeiro() {
		return menuConfigFirst;
	}

	public EnumOrgMenuConfiguravel getMenuConfiguravelQuinto() {
		return menuConfigFifth;
	}

	/**
	 * Initials grid column count, default 4.
	 */
	public int getPmmValorPrimeiro() {
		return molduraParamSeventh;
	}

	public int getPmmValorSegundo() {
		return this.molduraParamEighth;
	}

	/**
	 * The conference error click function.
	 */
	public EnumOrgFuncoesErroConfHodomCapt getErroConfFuncaoPrincipal() {
		return errConfMainFunction;
	}

	/**
	 * The conference error long-press function.
	 */
	public EnumOrgFuncoesErroConfHodomCapt getErrConfLongFunction() {
		return errConfLongFunction;
	}

	public EnumOrgFuncoesErroConfHodomCapt getErroConfFuncaoTerceira() {
		return errConfSecondFunction;
	}

	public EnumOrgFuncoesErroConfHodomCapt getErroConfFuncaoQuarta() {
		return errConfThirdFunction;
	}

	public boolean isPainelOpcaoSetima() {
		return relogioOptionFirst;
	}

	/**
	 * Reads the unsaved frameEnabled flag.
	 */
	public boolean isMolduraOpcaoPrimeira() {
		return frameEnabled;
	}

	public EnumPassoIncDecRelogio getPassoIncDecRelogio() {
		return passoIncDecRelogio;
	}

	public boolean isPainelOpcaoSexta() {
		return dadosVeiculoOn;
	}

	public boolean isPainelOpcaoQuarta() {
		return labelFourthOn;
	}

	public String getTextoPainelSegundo() {
		return labelFourthTitle;
	}

	public String getTextoPainelTerceiro() {
		return labelFourthText;
	}

	public int getTelaValorQuinto() {
		return layoutParamFourth;
	}

	public void setTelaIndice(int i) {
		this.timerParam = i;
	}

	public void setBotAuxFuncaoAlt(EnumBotAuxFuncao mb) {
		this.botAuxSeventh = mb;
	}

	public void setMenuConfiguravelSegundo(EnumOrgMenuConfiguravel mc) {
		this.menuConfig = mc;
	}

	public void setFontLabel(String label) {
		this.labelSecondText = label;
	}

	public void setAvisoOpcaoSegunda(boolean habilitado) {
		this.alertOptionSecond = habilitado;
	}

	public int getTelaValorSexto() {
		return layoutParamFifth;
	}

	public void setPainelIndicePrimeiro(int i) {
		this.kmMarkerIndex = i;
	}

	public void setBotAuxFuncaoTerceira(EnumBotAuxFuncao mb) {
		this.botAuxDoisToqueSeco = mb;
	}

	public void setMenuConfiguravelPrimeiro(EnumOrgMenuConfiguravel mc) {
		this.menuConfigFirst = mc;
	}

	// O texto vai para o campo do tipo de prova atual
	public void setTextoLevantamento(String textoLevantamento) {
		// Throws if tipoProva is null. A survey event writes the survey layout, a conference event
		// writes the conference layout, and any other event writes the navigator layout, so
		// getTextoAtivo returns what was set.
		if (this.tipoProva.equals( EnumTipoProva.CTE_PROVA_ORG_LEVANTAMENTO )) {
			this.textoLevantamento = textoLevantamento;
		} else {
			if (this.tipoProva.equals( EnumTipoProva.CTE_PROVA_ORG_CONFERENCIA )) {
				this.textoConferencia = textoLevantamento;
			} else {
				this.textoOutro = textoLevantamento;
			}
		}
	}

	public void setAvisoOpcaoPrimeira(boolean flag) {
		alertOptionFirst = flag;
	}

	public int getTelaValorSetimo() {
		return layoutParamSixth;
	}

	public void setPainelIndiceSegundo(int i) {
		this.roadbookIndex = i;
	}

	public void setBotAuxFuncaoQuarta(EnumBotAuxFuncao mb) {
		this.botAuxPrimary = mb;
	}

	public void setMenuConfiguravelQuinto(EnumOrgMenuConfiguravel mc) {
		this.menuConfigFifth = mc;
	}

	// Sem efeito quando a prova nao e de conferencia nem de levantamento
	public void setTextoAlternativo(String texto) {
		// Uses the EnumTipoProva predicates, like getProvaText, so a set followed by getProvaText
		// returns the same path.
		if (EnumTipoProva.isbConferencia( this.tipoProva )) {
			this.conferenceText = texto;
		} else if (EnumTipoProva.isbLevantamento( this.tipoProva )) {
			this.surveyText = texto;
		}
	}

	public void setPainelOpcaoTerceira(boolean flag) {
		labelThirdOn = flag;
	}

	public int getTelaValorOitavo() {
		return layoutParamSeventh;
	}

	public void setContadorSecundario(int contador) {
		this.sensorDivisorConfig.setLimitB( contador );
	}

	public void setBotAuxFuncaoQuinta(EnumBotAuxFuncao mb) {
		this.botAuxSecondary = mb;
	}

	public void setTextoPainelSegundo(String texto) {
		this.labelFourthTitle = texto;
	}

	public void setPainelOpcaoPrimeira(boolean flag) {
		labelFirstOn = flag;
	}

	/**
	 * Devolve a fonte atualmente em utilizacao
	 */
	public EnumFont getFonte() {
		// Fills a null vehicle-km font with the Android default font and stores it.
		if (font == null) {
			font = EnumFont.opFontPadraoAndroid;
		}
		return font;
	}

	public void setContadorPrimario(int contador) {
		// Writes limit A into the held divisor object.
		this.sensorDivisorConfig.setLimitA( contador );
	}

	public void setBotAuxFuncaoSexta(EnumBotAuxFuncao mb) {
		this.botAuxTertiary = mb;
	}

	public void setTextoPainelTerceiro(String texto) {
		this.labelFourthText = texto;
	}

	public void setPainelOpcaoSegunda(boolean flag) {
		labelSecondOn = flag;
	}

	public int getTelaIndice() {
		return timerParam;
	}

	public void setCorMarkRefCurtaBorda(int i) {
		this.corMarkRefCurtaBorda = i;
	}

	public void setExibicaoOpcaoSegunda(boolean flag) {
		fileOptionFirst = flag;
	}

	public long getTimestampMs() {
		return timestampMs;
	}

	public void setCorMarkRefCurtaFundo(int i) {
		this.corMarkRefCurtaFundo = i;
	}

	public void setAvisoOpcaoTerceira(boolean flag) {
		alertOptionThird = flag;
	}

	public void setCorMarkRefCurtaAuxiliar(int i) {
		this.corMarkPadrao = i;
	}

	public void setAvisoOpcaoQuarta(boolean flag) {
		alertOptionFourth = flag;
	}

	public boolean isAvisoOpcaoSetima() {
		return alertOptionSeventh;
	}

	// Escala quase nula e tratada como 1
	public double getEscala() {

		// Any value below 0.003, zero and negatives included, is replaced by 1 and stored. Both
		// 0.002 and -1 read back as 1.0, while 0.998 is kept.
		if (escala < 0.003) {
			escala = 1;
		}

		return escala;
	}

	public void setMolduraValorQuarto(int i) {
		this.molduraParamFourth = i;
	}

	public void setTelaOpcaoQuinta(boolean flag) {
		timerOptionFirst = flag;
	}

	public EnumTempoFormat getFormatoTempoPrimeiro() {
		// Seconds fallback only for null; after a load the field is always seconds anyway.
		return (formatoTempo == null) ? EnumTempoFormat.opSEGUNDO : this.formatoTempo;
	}

	public void setAvisoValor(int i) {
		this.adianAtrasParam = i;
	}

	public void setTelaOpcaoSexta(boolean flag) {
		timerOptionSecond = flag;
	}

	public EnumTempoFormat getFormatoTempoSegundo() {
		return (formatoTempoSecond == null) ? EnumTempoFormat.opSEGUNDO : this.formatoTempoSecond;
	}

	public void setPainelValorSegundo(int i) {
		this.vidroParamSecond = i;
	}

	public void setModoPublico(boolean public_mode_on_off) {
		// Writes the active flag, which switches the sensor getters from limit A to limit B.
		this.active = public_mode_on_off;
	}

	public EnumTempoFormat getFormatoTempoTerceiro() {
		// The ideal-time format with the same seconds fallback; getFormatoTempo and getTimeFormat
		// return it with no fallback.
		return (formatoTempoThird == null) ? EnumTempoFormat.opSEGUNDO : this.formatoTempoThird;
	}

	public void setPainelValorTerceiro(int i) {
		this.vidroParamThird = i;
	}

	public void setPainelOpcaoQuinta(boolean flag) {
		labelsVisible = flag;
	}

	public EnumRegressivoLargada getRegressivoLargada() {
		// Falls back to "no warning" only if null.
		return (regressivoLargada == null) ? EnumRegressivoLargada.opReglarg_NaoAvisa : this.regressivoLargada;
	}

	public void setPainelValorQuarto(int i) {
		this.vidroParamFourth = i;
	}

	public void setTelaOpcaoQuarta(boolean flag) {
		displayOptionFourth = flag;
	}

	public EnumRegFimTrcTipoAviso getRegFimTrcTipoAviso() {
		// Falls back to "no warning" only if null.
		return (regFimTrcTipoAviso == null) ? EnumRegFimTrcTipoAviso.opRegFimTrc_NaoAvisar : this.regFimTrcTipoAviso;
	}

	public void setPainelValorPrimeiro(int i) {
		this.vidroParamFirst = i;
	}

	public void setAvisoOpcaoQuinta(boolean flag) {
		alertOptionFifth = flag;
	}

	public EnumFimTrcContagem getFimTrcContagem() {
		// The null fallback counts 15, 10, 5 to 1, while the load default counts 5 to 1.
		return (fimTrcContagem == null) ? EnumFimTrcContagem.opFimTrcCont_15_10_5_4_3_2_1 : this.fimTrcContagem;
	}

	public void setAjustePonteiroPrimeiro(int i) {
		this.cautionCount = i;
	}

	public void setAvisoOpcaoSexta(boolean flag) {
		alertOptionSixth = flag;
	}

	public EnumAvisoAntecipado getAvisoAntecipado() {
		// The null fallback is "no warning", the same as the load default.
		return (avisoAntecipado == null) ? EnumAvisoAntecipado.Aviso_NaoAvisar : this.avisoAntecipado;
	}

	public void setAjustePonteiroSegundo(int i) {
		this.warningCount = i;
	}

	public void setAvisoOpcaoDecima(boolean flag) {
		alertOptionTenth = flag;
	}

	public EnumAvisoCompact getAvisoCompact() {
		// The null fallback is the short message, while the load default is the complete one;
		// getAvisoCompactAntecipado returns the raw field.
		return (avisoCompact == null) ? EnumAvisoCompact.opMsg_CURTA : this.avisoCompact;
	}

	public void setAjustePonteiroTerceiro(int i) {
		this.noticeCount = i;
	}

	public void setAvisoOpcaoNona(boolean flag) {
		alertOptionNinth = flag;
	}

	public EnumAvisoCompact getAvisoCompact2() {
		// Short message both as fallback and as load default; getAvisoCompactPmm returns the raw
		// field.
		return (avisoCompactSecond == null) ? EnumAvisoCompact.opMsg_CURTA : this.avisoCompactSecond;
	}

	public void setCorFundoRefPonteiro(int i) {
		this.corFundoRefPonteiro = i;
	}

	public void setAvisoOpcaoOitava(boolean flag) {
		alertOptionEighth = flag;
	}

	public EnumAvisoPMM getAvisoPmm() {
		// The null fallback is "no warning", while the load default is voice.
		return (avisoPmm == null) ? EnumAvisoPMM.Aviso_NaoAvisar : this.avisoPmm;
	}

	public void setPainelIndiceTerceiro(int i) {
		this.vidroParamFifth = i;
	}

	public void setAvisoOpcaoDecimaPrimeira(boolean flag) {
		alertOptionEleventh = flag;
	}

	public EnumPaintPen getPenPaint() {
		return this.paintPen;
	}

	public void setPainelIndiceQuarto(int i) {
		this.vidroParamSixth = i;
	}

	public void setExibicaoOpcaoPrimeira(boolean flag) {
		corFundoNavegadorEnabled = flag;
	}

	/**
	 * Set by AppConfig after each load: true only when no config file existed yet.
	 */
	private boolean firstInstall;

	/**
	 * Not loaded or saved here; the flag lives only as long as this instance.
	 */
	public void setFirstInstall(boolean firstInstall) {
		this.firstInstall = firstInstall;
	}

	public boolean isFirstInstall() {
		return firstInstall;
	}

	// What the current work mode has (road book, sensor, GPS, simulator...): the mode itself
	// answers, so all of these are the work mode under the names its callers use.
	public EnumModoTrabalhoCompatibilidade getWorkModeCompat() { return getModoTrabalhoCompatibilidade(); }
	/**
	 * Each alias recomputes the mode and resets simulatorActive, exactly like
	 * getModoTrabalhoCompatibilidade.
	 */
	public EnumModoTrabalhoCompatibilidade computeWorkMode() { return getModoTrabalhoCompatibilidade(); }
	public EnumModoTrabalhoCompatibilidade getKitConfig() { return getModoTrabalhoCompatibilidade(); }
	public EnumModoTrabalhoCompatibilidade getOptions() { return getModoTrabalhoCompatibilidade(); }
	public EnumModoTrabalhoCompatibilidade getSettings() { return getModoTrabalhoCompatibilidade(); }
	public EnumModoTrabalhoCompatibilidade getFeatures() { return getModoTrabalhoCompatibilidade(); }
	public EnumModoTrabalhoCompatibilidade getRoadbookSettings() { return getModoTrabalhoCompatibilidade(); }
	/**
	 * Raw ahead/late alert type, the same field as getTipoAlertaAdianAtras.
	 */
	public EnumTipoAlertaAdianAtras getAdvanceAlertType() { return tipoAlertaAdianAtras; }
	public void setAdvanceAlertType(EnumTipoAlertaAdianAtras value) { this.tipoAlertaAdianAtras = value; }
	public EnumAvisoCompact getAvisoCompactAntecipado() { return avisoCompact; }
	public void setAvisoCompactAntecipado(EnumAvisoCompact value) { this.avisoCompact = value; }
	public EnumAvisoCompact getAvisoCompactPmm() { return avisoCompactSecond; }
	public void setAvisoCompact2(EnumAvisoCompact value) { this.avisoCompactSecond = value; }
	public void setAvisoPmm(EnumAvisoPMM value) { this.avisoPmm = value; }
	/**
	 * Raw field, no fallback, unlike getFimTrcContagem.
	 */
	public EnumContaRegQualTrc getCountdownMode() { return contaRegQualTrc; }
	public void setCountdownMode(EnumContaRegQualTrc value) { this.contaRegQualTrc = value; }
	/**
	 * Battery alarm accessors over bTemAlarmeBateria, iBatNivelPercMedio and iBatNivelMinimo.
	 */
	public boolean isBatteryAlarmEnabled() { return autoRecording; }
	public void setBatteryAlarmEnabled(boolean value) { this.autoRecording = value; }
	public int getBatteryMediumLevel() { return incDecParamFirst; }
	public void setBatteryMediumLevel(int value) { this.incDecParamFirst = value; }
	public int getBatteryMinimumLevel() { return incDecParamSecond; }
	public void setBatteryMinimumLevel(int value) { this.incDecParamSecond = value; }
	/**
	 * Writes bFalarMetros.
	 */
	public void setVoiceKmEnabled(boolean value) { this.autoStart = value; }
	public void setVoiceKmRuleType(EnumVozKmRegrTipo value) { this.vozKmRegrTipo = value; }
	public void setVoiceKmRuleRefs(EnumVozKmRegrQuaisRefs value) { this.vozKmRegrQuaisRefs = value; }
	/**
	 * The per-distance accessors from here to 500 m map the Enabled, Afer and Marcacao names to
	 * the _Dist, _Afer and _Msg keys of each distance.
	 */
	public void setVoiceKm010Enabled(boolean value) { this.autoRepeat = value; }
	public boolean isVoiceKm010Afer() { return screenOptionFifth; }
	public void setVoiceKm010Afer(boolean value) { this.screenOptionFifth = value; }
	public boolean isVoiceKm010Marcacao() { return skipOn; }
	public void setVoiceKm010Marcacao(boolean value) { this.skipOn = value; }
	public boolean isVoiceKm020Enabled() { return showHint; }
	public void setVoiceKm020Enabled(boolean value) { this.showHint = value; }
	public boolean isVoiceKm020Afer() { return screenOptionSixth; }
	public void setVoiceKm020Afer(boolean value) { this.screenOptionSixth = value; }
	public boolean isVoiceKm020Marcacao() { return voiceKm020Msg; }
	public void setVoiceKm020Marcacao(boolean value) { this.voiceKm020Msg = value; }
	public boolean isVoiceKm030Enabled() { return highlightEnabled; }
	public void setVoiceKm030Enabled(boolean value) { this.highlightEnabled = value; }
	public boolean isVoiceKm030Afer() { return screenOptionSeventh; }
	public void setVoiceKm030Afer(boolean value) { this.screenOptionSeventh = value; }
	public boolean isVoiceKm030Marcacao() { return voiceKm030Msg; }
	public void setVoiceKm030Marcacao(boolean value) { this.voiceKm030Msg = value; }
	public boolean isVoiceKm050Enabled() { return tiltEnabled; }
	public void setVoiceKm050Enabled(boolean value) { this.tiltEnabled = value; }
	public boolean isVoiceKm050Afer() { return screenOptionEighth; }
	public void setVoiceKm050Afer(boolean value) { this.screenOptionEighth = value; }
	public boolean isVoiceKm050Marcacao() { return flashEnabled; }
	public void setVoiceKm050Marcacao(boolean value) { this.flashEnabled = value; }
	public boolean isVoiceKm100Enabled() { return bannerOn; }
	public void setVoiceKm100Enabled(boolean value) { this.bannerOn = value; }
	public boolean isVoiceKm100Afer() { return screenOptionNinth; }
	public void setVoiceKm100Afer(boolean value) { this.screenOptionNinth = value; }
	public boolean isVoiceKm100Marcacao() { return screenOptionFirst; }
	public void setVoiceKm100Marcacao(boolean value) { this.screenOptionFirst = value; }
	public boolean isVoiceKm200Enabled() { return blinkOn; }
	public void setVoiceKm200Enabled(boolean value) { this.blinkOn = value; }
	public boolean isVoiceKm200Afer() { return screenOptionTenth; }
	public void setVoiceKm200Afer(boolean value) { this.screenOptionTenth = value; }
	public boolean isVoiceKm200Marcacao() { return screenOptionSecond; }
	public void setVoiceKm200Marcacao(boolean value) { this.screenOptionSecond = value; }
	public boolean isVoiceKm300Enabled() { return loopOn; }
	public void setVoiceKm300Enabled(boolean value) { this.loopOn = value; }
	public boolean isVoiceKm300Afer() { return screenOptionEleventh; }
	public void setVoiceKm300Afer(boolean value) { this.screenOptionEleventh = value; }
	public boolean isVoiceKm300Marcacao() { return screenOptionThird; }
	public void setVoiceKm300Marcacao(boolean value) { this.screenOptionThird = value; }
	public boolean isVoiceKm500Enabled() { return confirmOn; }
	public void setVoiceKm500Enabled(boolean value) { this.confirmOn = value; }
	public boolean isVoiceKm500Afer() { return screenOptionTwelfth; }
	public void setVoiceKm500Afer(boolean value) { this.screenOptionTwelfth = value; }
	public boolean isVoiceKm500Marcacao() { return screenOptionFourth; }
	public void setVoiceKm500Marcacao(boolean value) { this.screenOptionFourth = value; }
	/**
	 * The voice-time accessors map Enabled to _Tempo, Afer to _Afer and Marcacao to _Msg. The 500
	 * entries use the 20seg keys, since no 500 time key is loaded.
	 */
	public boolean isVoiceTempo010Enabled() { return screenOptionThirteenth; }
	public void setVoiceTempo010Enabled(boolean value) { this.screenOptionThirteenth = value; }
	public boolean isVoiceTempo010Afer() { return auxOptionThird; }
	public void setVoiceTempo010Afer(boolean value) { this.auxOptionThird = value; }
	public boolean isVoiceTempo010Marcacao() { return screenOptionTwentyFirst; }
	public void setVoiceTempo010Marcacao(boolean value) { this.screenOptionTwentyFirst = value; }
	public boolean isVoiceTempo020Enabled() { return screenOptionFourteenth; }
	public void setVoiceTempo020Enabled(boolean value) { this.screenOptionFourteenth = value; }
	public boolean isVoiceTempo020Afer() { return auxOptionFourth; }
	public void setVoiceTempo020Afer(boolean value) { this.auxOptionFourth = value; }
	public boolean isVoiceTempo020Marcacao() { return screenOptionTwentySecond; }
	public void setVoiceTempo020Marcacao(boolean value) { this.screenOptionTwentySecond = value; }
	public boolean isVoiceTempo030Enabled() { return screenOptionFifteenth; }
	public void setVoiceTempo030Enabled(boolean value) { this.screenOptionFifteenth = value; }
	public boolean isVoiceTempo030Afer() { return auxOptionFifth; }
	public void setVoiceTempo030Afer(boolean value) { this.auxOptionFifth = value; }
	public boolean isVoiceTempo030Marcacao() { return screenOptionTwentyThird; }
	public void setVoiceTempo030Marcacao(boolean value) { this.screenOptionTwentyThird = value; }
	public boolean isVoiceTempo050Enabled() { return screenOptionSixteenth; }
	public void setVoiceTempo050Enabled(boolean value) { this.screenOptionSixteenth = value; }
	public boolean isVoiceTempo050Afer() { return auxOptionSixth; }
	public void setVoiceTempo050Afer(boolean value) { this.auxOptionSixth = value; }
	public boolean isVoiceTempo050Marcacao() { return screenOptionTwentyFourth; }
	public void setVoiceTempo050Marcacao(boolean value) { this.screenOptionTwentyFourth = value; }
	public boolean isVoiceTempo100Enabled() { return screenOptionSeventeenth; }
	public void setVoiceTempo100Enabled(boolean value) { this.screenOptionSeventeenth = value; }
	public boolean isVoiceTempo100Afer() { return auxOptionSeventh; }
	public void setVoiceTempo100Afer(boolean value) { this.auxOptionSeventh = value; }
	public boolean isVoiceTempo100Marcacao() { return screenOptionTwentyFifth; }
	public void setVoiceTempo100Marcacao(boolean value) { this.screenOptionTwentyFifth = value; }
	public boolean isVoiceTempo200Enabled() { return screenOptionEighteenth; }
	public void setVoiceTempo200Enabled(boolean value) { this.screenOptionEighteenth = value; }
	public boolean isVoiceTempo200Afer() { return auxOptionEighth; }
	public void setVoiceTempo200Afer(boolean value) { this.auxOptionEighth = value; }
	public boolean isVoiceTempo200Marcacao() { return screenOptionTwentySixth; }
	public void setVoiceTempo200Marcacao(boolean value) { this.screenOptionTwentySixth = value; }
	public boolean isVoiceTempo300Enabled() { return screenOptionNineteenth; }
	public void setVoiceTempo300Enabled(boolean value) { this.screenOptionNineteenth = value; }
	public boolean isVoiceTempo300Afer() { return auxOptionNinth; }
	public void setVoiceTempo300Afer(boolean value) { this.auxOptionNinth = value; }
	/**
	 * The 300 time message is saved as bVoz_Tempo_300_Msg in auxOptionFirst.
	 */
	public boolean isVoiceTempo300Marcacao() { return auxOptionFirst; }
	public void setVoiceTempo300Marcacao(boolean value) { this.auxOptionFirst = value; }
	/**
	 * The 500 accessors read the flags saved under bVoz_Tempo_20seg_Tempo, _Afer and _Msg.
	 */
	public boolean isVoiceTempo500Enabled() { return screenOptionTwentieth; }
	public void setVoiceTempo500Enabled(boolean value) { this.screenOptionTwentieth = value; }
	public boolean isVoiceTempo500Afer() { return auxOptionTenth; }
	public void setVoiceTempo500Afer(boolean value) { this.auxOptionTenth = value; }
	public boolean isVoiceTempo500Marcacao() { return auxOptionSecond; }
	public void setVoiceTempo500Marcacao(boolean value) { this.auxOptionSecond = value; }
    /**
     * Auto-lap cancel distance, iKmCancelAutoLap.
     */
    public int getAutoLapCancelDistance() { return kmCancelAutoLap; }
    public EnumMarcacaoPiscanteOrigemCorFundo getBlinkBackgroundOrigin() { return marcacaoPiscante; }
    public EnumFaixaDistPiscarInicio getBlinkDistStart() { return faixaDistPiscarInicio; }
    public EnumTipoBloqueioTela getBloqueioTela() { return bloqueioTela; }
    /**
     * Letter-named aliases of the button action fields.
     */
    public EnumBotAuxFuncao getBotAuxFuncaoE() { return botAuxPrimary; }
    public EnumBotAuxFuncao getBotAuxFuncaoF() { return botAuxSecondary; }
    public EnumBotAuxFuncao getBotAuxFuncaoG() { return botAuxTertiary; }
    public EnumBotAuxFuncao getBotAuxFuncaoK() { return botAuxKeyHold; }
    public EnumBotAuxFuncao getBotAuxFuncaoL() { return botAuxDryTouch; }
    public EnumBotAuxFuncao getBotAuxFuncaoM() { return botAuxDoisToqueSeco; }
    public EnumBotAuxFuncao getBotAuxFuncaoN() { return botAuxDoisKeyHold; }
    public EnumBotAuxFuncao getBotAuxFuncaoO() { return botAuxFifth; }
    public EnumBotAuxFuncao getBotAuxFuncaoP() { return botAuxSixth; }
    public EnumBotAuxFuncao getBotAuxFuncaoQ() { return botAuxSeventh; }
    public EnumBotAuxFuncao getBotAuxFuncaoR() { return botAuxEighth; }
    public EnumClickRBFuncao getClickRBFuncaoC() { return clickRBFuncao; }
    public EnumClickRBFuncao getClickRBFuncaoD() { return clickMenuButtonFunc; }
    /**
     * Clock drift, iCalMiliSegPorHora.
     */
    public int getClockCalibration() { return timerParam; }
    public EnumComboRegrTipoCorBarra getComboBarColorType() { return comboRegrTipoCorBarra; }
    public EnumComboRegrTipoBarra getComboBarType() { return comboRegrTipoBarra; }
    public EnumComboRegrTipoMarcacao getComboMarkType() { return comboRegrTipoMarcacao; }
    public int getCorAdiantadoEscura() { return corAdiantadoDark; }
    public int getCorBarraRegressiva() { return comboBarColorFixed; }
    /**
     * Light readout colours by key: Crono, Relogio, KmIdeal, KmGPS, KmRegressivo, KmVeiculo,
     * VelInst, VelTrcAtual and VelTrcProx.
     */
    public int getCorClaraCronometro() { return offsetX; }
    public int getCorClaraRelogio() { return layoutParamEighth; }
    public void setCorClaraRelogio(int value) { this.layoutParamEighth = value; }
    public int getCorClaraKmIdeal() { return displayFontSecondSize; }
    public int getCorClaraKmPrincipal() { return displayTextSize; }
    public int getCorClaraKmRegressivo() { return layoutParamSecond; }
    public int getCorClaraKmVeiculo() { return columnCount; }
    public int getCorClaraVelInst() { return sequence; }
    public int getCorClaraVelTrcAtual() { return layoutParamSixth; }
    public int getCorClaraVelTrcProx() { return layoutParamFourth; }
    /**
     * Dark readout colours for the same readouts.
     */
    public int getCorEscuraCronometro() { return offsetY; }
    public int getCorEscuraRelogio() { return layoutParamNinth; }
    public void setCorEscuraRelogio(int value) { this.layoutParamNinth = value; }
    public int getCorEscuraKmIdeal() { return rowCount; }
    public int getCorEscuraKmPrincipal() { return height; }
    public int getCorEscuraKmRegressivo() { return layoutParamThird; }
    public int getCorEscuraKmVeiculo() { return textSize; }
    public int getCorEscuraVelInst() { return layoutParamFirst; }
    public int getCorEscuraVelTrcAtual() { return layoutParamSeventh; }
    public int getCorEscuraVelTrcProx() { return layoutParamFifth; }
    public int getCorFundoPiscante() { return corMarcacaoPiscanteFixa; }
    public int getDistBarraRegressiva() { return countdownValue; }
    /**
     * The ideal-time format with no null fallback.
     */
    public EnumTempoFormat getFormatoTempo() { return formatoTempoThird; }
    /**
     * The same IniFileConfig objects as getIniFileTertiary and getIniFileSecondary.
     */
    public IniFileConfig getLimitesBarraTNav() { return iniFileTertiary; }
    public IniFileConfig getLimitesCorTNav() { return iniFileSecondary; }
    public int getLockDelaySeconds() { return lockDelaySeconds; }
    public EnumMarkRBSize getMarkRBSize() { return markRbSize; }
    public EnumTelaOrientacao getScreenOrientation() { return telaOrientacao; }
    public int getToleranciaBarraTNav() { return adianAtrasParam; }
    public EnumKmFormat getTotalKmFormat() { return kmFormatThird; }
    public EnumKmFormat getTripKmFormat() { return kmFormatSecond; }
    public int getUnlockHoldSeconds() { return unlockHoldSeconds; }
    /**
     * Readers of individual saved flags.
     */
    public boolean isAtalhoTrecho() { return displayOptionFourth; }
    public boolean isAutoMoveOnMark() { return markToolsEnabled; }
    public boolean isLegendaCampos() { return timerOptionFirst; }
    public boolean isLockSoundEnabled() { return corFundoNavegadorEnabled; }
    public boolean isAlarmLogEnabled() { return fileOptionSecond; }
    public boolean isMostraTituloMenus() { return timerOptionSecond; }
    public boolean isOfficialClockHundredths() { return dadosVeiculoOn; }
    public boolean isPaused() { return distanceEnabled; }
    public boolean isPiscaMarcacaoFixa() { return marcacaoPiscanteOn; }
    public boolean isAutoTestEnabled() { return fileOptionFirst; }
    public boolean isShowUpDownButton() { return markRbEnabled; }
    public boolean isStartTimeHundredths() { return relogioOptionFirst; }
    public boolean isTNavLogEnabled() { return relogioOptionSecond; }
    /**
     * Setters of the same flags.
     */
    public void setAlarmLogEnabled(boolean value) { this.fileOptionSecond = value; }
    public void setAtalhoTrecho(boolean value) { this.displayOptionFourth = value; }
    public void setAutoMoveOnMark(boolean value) { this.markToolsEnabled = value; }
    public void setAutoTestEnabled(boolean value) { this.fileOptionFirst = value; }
    public void setBotAuxE(EnumBotAuxFuncao value) { this.botAuxPrimary = value; }
    public void setBotAuxF(EnumBotAuxFuncao value) { this.botAuxSecondary = value; }
    public void setBotAuxFuncaoG(EnumBotAuxFuncao value) { this.botAuxTertiary = value; }
    public void setBotAuxFuncaoM(EnumBotAuxFuncao value) { this.botAuxDoisToqueSeco = value; }
    public void setBotAuxFuncaoN(EnumBotAuxFuncao value) { this.botAuxDoisKeyHold = value; }
    public void setBotAuxFuncaoO(EnumBotAuxFuncao value) { this.botAuxFifth = value; }
    public void setBotAuxL(EnumBotAuxFuncao value) { this.botAuxDryTouch = value; }
    public void setBotAuxP(EnumBotAuxFuncao value) { this.botAuxSixth = value; }
    public void setBotAuxR(EnumBotAuxFuncao value) { this.botAuxEighth = value; }
    public void setBrightness(int value) { this.kmCancelAutoLap = value; }
    public void setClickRbFuncao2(EnumClickRBFuncao value) { this.clickMenuButtonFunc = value; }
    public void setClockCalibration(int value) { this.timerParam = value; }
    public void setCorAdiantadoClara(int value) { this.corAdiantadoLight = value; }
    public void setCorAtrasadoClara(int value) { this.alturaBranco = value; }
    public void setCorAtrasadoEscura(int value) { this.alturaEscuro = value; }
    public void setCorBarraRegressiva(int value) { this.comboBarColorFixed = value; }
    public void setCorClaraKmRegressivo(int value) { this.layoutParamSecond = value; }
    public void setCorClaraVelTrcAtual(int value) { this.layoutParamSixth = value; }
    public void setCorClaraVelTrcProx(int value) { this.layoutParamFourth = value; }
    public void setCorEscuraKmRegressivo(int value) { this.layoutParamThird = value; }
    public void setCorEscuraVelInst(int value) { this.layoutParamFirst = value; }
    public void setCorEscuraVelTrcAtual(int value) { this.layoutParamSeventh = value; }
    public void setCorEscuraVelTrcProx(int value) { this.layoutParamFifth = value; }
    public void setCorFundoPiscante(int value) { this.corMarcacaoPiscanteFixa = value; }
    /**
     * The zero colours, one setter per theme.
     */
    public void setCorZeradoClara(int value) { this.corZeradoLight = value; }
    public void setCorZeradoEscura(int value) { this.corZeradoDark = value; }
    public void setFlagDX(boolean value) { this.distanceEnabled = value; }
    public void setFlagDY(boolean value) { this.autoScroll = value; }
    public void setFont2(EnumFont value) { this.font = value; }
    public void setIndex(int value) { this.corAdiantadoDark = value; }
    public void setKmFormat2(EnumKmFormat value) { this.kmFormatSecond = value; }
    public void setKmIdealDark(int value) { this.rowCount = value; }
    public void setLegendaCampos(boolean value) { this.timerOptionFirst = value; }
    public void setLockSoundEnabled(boolean value) { this.corFundoNavegadorEnabled = value; }
    public void setMarcacaoPiscanteCorFundo(EnumMarcacaoPiscanteOrigemCorFundo value) { this.marcacaoPiscante = value; }
    public void setMarkRbSize(EnumMarkRBSize value) { this.markRbSize = value; }
    public void setMostraTituloMenus(boolean value) { this.timerOptionSecond = value; }
    public void setOfficialClockHundredths(boolean value) { this.dadosVeiculoOn = value; }
    public void setPackConstHolder(EnumKmFormatExtended value) { this.constantsHolder = value; }
    public void setPiscaMarcacaoFixa(boolean value) { this.marcacaoPiscanteOn = value; }
    public void setPreviewIndex(int value) { this.calibrationStep = value; }
    public void setStartTimeHundredths(boolean value) { this.relogioOptionFirst = value; }
    public void setSelectionIndex(int value) { this.calibrationStepAlt = value; }
    public void setShowUpDownButton(boolean value) { this.markRbEnabled = value; }
    public void setTNavLogEnabled(boolean value) { this.relogioOptionSecond = value; }
    public void setToleranciaBarraTNav(int value) { this.adianAtrasParam = value; }
    public void setTotalKmFormat(EnumKmFormat value) { this.kmFormatThird = value; }
    public void setValorDU(int value) { this.roadbookIndex = value; }
    public void setValueDV(double value) { this.primaryDistance = value; }
    public void setValueDW(double value) { this.secondaryDistance = value; }
    public void setVolume(int value) { this.displayTextSize = value; }
    public void setWidthPx(int value) { this.displayFontSecondSize = value; }
	// Backing field of getAferSettings: no saved key or config row matches it.
	private int aferSettings;

	/**
	 * Organizer list flags and colours.
	 */
	public void setCapturaMaozinha(EnumCapturaMaozinhaClickOuLong value) { this.capturaMaozinha = value; }
	public boolean isBipeRefReceptiva() { return receptiveRefConfirm; }
	public void setBipeRefReceptiva(boolean value) { this.receptiveRefConfirm = value; }
	public boolean isMostrarErroCentimetro() { return molduraOptionFirst; }
	public void setMostrarErroCentimetro(boolean value) { this.molduraOptionFirst = value; }
	public boolean isMostraEditaId() { return moveConferenciaEnabled; }
	public void setMostraEditaId(boolean value) { this.moveConferenciaEnabled = value; }
	public boolean isMostraLatLon() { return molduraOptionFourth; }
	public void setMostraLatLon(boolean value) { this.molduraOptionFourth = value; }
	public boolean isMostraErrosConferencia() { return molduraOptionSecond; }
	public void setMostraErrosConferencia(boolean value) { this.molduraOptionSecond = value; }
	public void setMediaAnteriorSugerida(EnumOrgMediaAnteriorSugerida value) { this.mediaAnteriorSugerida = value; }
	public void setPmmMaisQualVel(EnumOrgPmmMaisQualVel value) { this.pmmMaisQualVel = value; }
	/**
	 * Tulip grid columns, default 5.
	 */
	public int getQtdeColunasTulipa() { return molduraParamEighth; }
	public void setQtdeColunasTulipa(int value) { this.molduraParamEighth = value; }
	public int getQtdeColunasSigla() { return molduraParamSeventh; }
	public void setQtdeColunasSigla(int value) { this.molduraParamSeventh = value; }
	public void setFolgaFaixa(int value) { this.molduraParamSecond = value; }
	public EnumOrgMenuConfiguravel getMenuConfigThird() { return menuConfigFirst; }
	public void setMenuConfiguravel(EnumOrgMenuConfiguravel value) { this.menuConfigFirst = value; }
	public EnumOrgMenuConfiguravel getMenuConfigFourth() { return menuConfig; }
	public EnumOrgMenuConfiguravel getMenuConfigPrimary() { return curecaClickFunction; }
	public EnumOrgMenuConfiguravel getMenuCurecaLong() { return menuConfigSecond; }
	public void setMenuCurecaLong(EnumOrgMenuConfiguravel value) { this.menuConfigSecond = value; }
	public EnumOrgMenuConfiguravel getMenuConfigSecondary() { return esqBaixoVelClickFunc; }
	public EnumOrgMenuConfiguravel getMenuConfiguravelAlt() { return menuConfigThird; }
	public void setMenuConfiguravelAlt(EnumOrgMenuConfiguravel value) { this.menuConfigThird = value; }
	public EnumOrgMenuConfiguravel getMenuConfigFifth() { return menuConfigFourth; }
	public void setMenuConfigFifth(EnumOrgMenuConfiguravel value) { this.menuConfigFourth = value; }
	public EnumOrgMenuConfiguravel getMenuObsLong() { return menuConfigFifth; }
	public void setMenuObsLong(EnumOrgMenuConfiguravel value) { this.menuConfigFifth = value; }
	/**
	 * The odometer-capture click and long-press functions.
	 */
	public EnumOrgFuncoesErroConfHodomCapt getHodomCaptErrorPrimary() { return errConfSecondFunction; }
	public EnumOrgFuncoesErroConfHodomCapt getHodomCaptErrorSecondary() { return errConfThirdFunction; }
	public EnumOrgFuncoesErroConfHodomCapt getFuncoesErroConfHodomCapt() { return errConfMainFunction; }
	public void setFuncoesErroConfHodomCapt(EnumOrgFuncoesErroConfHodomCapt value) { this.errConfMainFunction = value; }
	public EnumOrgFuncoesErroConfHodomCapt getErroConfHodomCapt() { return errConfLongFunction; }
	public EnumOrgMenuConfiguravel getMenuBotaoRef() { return menuConfigSixth; }
	public void setMenuBotaoRef(EnumOrgMenuConfiguravel value) { this.menuConfigSixth = value; }
	public void setPrimaryFlag(boolean value) { this.autoOrganizerSequenceOn = value; }
	public void setPassoTela2(EnumOrgPassoTela value) { this.passoTelaSecond = value; }
	public EnumOrgPassoTela getStepPrimary() { return passoTelaThird; }
	public EnumOrgPassoTela getStepSecondary() { return passoTelaFourth; }
	public EnumOrgPassoTela getPassoTelaOverride() { return passoTelaFifth; }
	public void setPassoTelaOverride(EnumOrgPassoTela value) { this.passoTelaFifth = value; }
	/**
	 * Receptive, checked, PMM and PC line colours.
	 */
	public int getCorLinhaReceptiva() { return molduraParamFourth; }
	public void setCorLinhaReceptiva(int value) { this.molduraParamFourth = value; }
	public int getCorLinhaConferida() { return molduraParamFifth; }
	public void setCorLinhaConferida(int value) { this.molduraParamFifth = value; }
	public int getCorPmm() { return molduraParamThird; }
	public void setCorPmm(int value) { this.molduraParamThird = value; }
	public int getCorPc() { return molduraParamSixth; }
	public void setCorPc(int value) { this.molduraParamSixth = value; }
	/**
	 * Road book background and reference colours.
	 */
	public int getCountDa() { return vidroParamFirst; }
	public void setValorDa(int value) { this.vidroParamFirst = value; }
	public int getCountDc() { return vidroParamThird; }
	public void setValorDc(int value) { this.vidroParamThird = value; }
	public int getCountDd() { return vidroParamFourth; }
	public void setValorDd(int value) { this.vidroParamFourth = value; }
	public int getCountDb() { return vidroParamSecond; }
	public void setValorDb(int value) { this.vidroParamSecond = value; }
	/**
	 * The D and N mark colours and styles.
	 */
	public int getValueCR() { return corMarkAutoDL; }
	public void setMarkAutoDl(EnumMarkAutoDL value) { this.markAutoDL = value; }
	public void setMarkerCount(int value) { this.corMarkAutoDL = value; }
	public int getValueCS() { return corMarkNeutro; }
	public void setStepSize(int value) { this.corMarkNeutro = value; }
	public int getSlotCT() { return corMarkAutoTrechoAfer; }
	public void setValueCT(int value) { this.corMarkAutoTrechoAfer = value; }
	public int getSlotCU() { return corMarkAutoRefAfer; }
	public void setValueCU(int value) { this.corMarkAutoRefAfer = value; }
	public int getSlotCG() { return corMarkDireita; }
	public void setCountCG(int value) { this.corMarkDireita = value; }
	public int getSlotCH() { return corMarkEsquerda; }
	public void setCountCH(int value) { this.corMarkEsquerda = value; }
	public int getSlotCK() { return corMarkEmFrente; }
	public void setCountCK(int value) { this.corMarkEmFrente = value; }
	public int getSlotCJ() { return corMarkAtencao; }
	public void setCountCJ(int value) { this.corMarkAtencao = value; }
	public int getSlotCI() { return corMarkPerigo; }
	public void setCountCI(int value) { this.corMarkPerigo = value; }
	public int getSlotCL() { return corMarkVozGravada; }
	public void setValueCL(int value) { this.corMarkVozGravada = value; }
	public int getCountCD() { return corMarkRefCurtaBorda; }
	public void setValorCD(int value) { this.corMarkRefCurtaBorda = value; }
	public int getCountCE() { return corMarkRefCurtaFundo; }
	public void setValorCE(int value) { this.corMarkRefCurtaFundo = value; }
	public int getCountCF() { return corMarkPadrao; }
	public void setValorCF(int value) { this.corMarkPadrao = value; }
	/**
	 * The group distance, default 22.
	 */
	public int getGroupDistance() { return groupDistance; }
	public int getValueDn() { return slotIndex; }
	/**
	 * Estou Aqui colours.
	 */
	public int getCountCt() { return estouAquiParamFirst; }
	public void setValorCt(int value) { this.estouAquiParamFirst = value; }
	public int getCountCv() { return estouAquiParamSecond; }
	public void setValorCv(int value) { this.estouAquiParamSecond = value; }
	public int getSlotCw2() { return estouAquiParamThird; }
	public void setCountCw(int value) { this.estouAquiParamThird = value; }
	/**
	 * Pointer border and reference background colours.
	 */
	public int getCountCz() { return pointerParam; }
	public void setValorCz(int value) { this.pointerParam = value; }
	public int getValueCA() { return corFundoRefPonteiro; }
	public void setValorCA(int value) { this.corFundoRefPonteiro = value; }
	public void setDivVidroRbNaveg(EnumDivVidroRBNaveg value) { this.divVidroRbNaveg = value; }
	/**
	 * Vertical and horizontal road book percentages.
	 */
	public int getValueDf() { return vidroParamFifth; }
	public void setValorDf(int value) { this.vidroParamFifth = value; }
	public int getValueDh() { return vidroParamSeventh; }
	public void setValorDh(int value) { this.vidroParamSeventh = value; }
	public int getValueDM() { return anchorIndex; }
	public void setValorDM(int value) { this.anchorIndex = value; }
	public int getValueDg() { return vidroParamSixth; }
	public void setValorDg(int value) { this.vidroParamSixth = value; }
	public int getValueDi() { return alertCount; }
	public void setValorDi(int value) { this.alertCount = value; }
	public int getValueDl() { return beepCount; }
	public void setValorDl(int value) { this.beepCount = value; }
	public int getValueDm() { return iconIndex; }
	public void setValorDm(int value) { this.iconIndex = value; }
	public int getValueDk() { return alertParam; }
	public void setValorDk(int value) { this.alertParam = value; }
	public int getProgressValue() { return progressValue; }
	/**
	 * Reference transition time, departure and minimum distance.
	 */
	public int getSlotCw() { return soundParamSecond; }
	public void setCountDs(int value) { this.soundParamSecond = value; }
	public int getIndexDt() { return soundParamThird; }
	public void setCountDt(int value) { this.soundParamThird = value; }
	public int getIndexDr() { return soundParamFirst; }
	public void setCountDr(int value) { this.soundParamFirst = value; }
	public int getValueDz() { return countdownValue; }
	public void setProgressValueKm(int value) { this.countdownValue = value; }
	public boolean isPilotAEnabled() { return labelFirstOn; }
	public void setPilotAEnabled(boolean value) { this.labelFirstOn = value; }
	public String getPilotADeviceName() { return labelFirstText; }
	public String getPilotADeviceAddress() { return labelFirstTitle; }
	public boolean isPilotBEnabled() { return labelThirdOn; }
	public void setPilotBEnabled(boolean value) { this.labelThirdOn = value; }
	public String getPilotBDeviceName() { return labelThirdText; }
	public String getPilotBDeviceAddress() { return labelThirdTitle; }
	public boolean isBlueBoxEnabled() { return labelSecondOn; }
	public void setBlueBoxEnabled(boolean value) { this.labelSecondOn = value; }
	public String getBlueBoxDeviceName() { return labelSecondText; }
	public String getBlueBoxDeviceAddress() { return labelSecondTitle; }
	public boolean isPrinterEnabled() { return labelFourthOn; }
	public void setPrinterEnabled(boolean value) { this.labelFourthOn = value; }
	public String getPrinterDeviceName() { return labelFourthText; }
	public String getPrinterDeviceAddress() { return labelFourthTitle; }
	public boolean isConectarSensorBlue() { return labelSecondOn; }
	public void setConectarSensorBlue(boolean value) { this.labelSecondOn = value; }
	/**
	 * Always limit A, whatever active says.
	 */
	public int getW() { return sensorDivisorConfig.getLimitA(); }
	/**
	 * Volume setters over the three iVolumePerc keys.
	 */
	public void setVoiceVolume(int value) { this.cautionCount = value; }
	public int getBeepVolume() { return warningCount; }
	public void setBeepVolume(int value) { this.warningCount = value; }
	public int getRecordedVoiceVolume() { return noticeCount; }
	public void setRecordedVoiceVolume(int value) { this.noticeCount = value; }
	/**
	 * Clock step and adjustment.
	 */
	public EnumPassoIncDecRelogio getPassoRelogio() { return passoIncDecRelogio; }
	public void setPassoRelogio(EnumPassoIncDecRelogio value) { this.passoIncDecRelogio = value; }
	/**
	 * The clock delta as a full long, without the narrowing of getElapsedMillis.
	 */
	public long getClockAdjust() { return elapsedMillis; }
	public void setClockAdjust(long value) { this.elapsedMillis = value; }
	public int getCalibrationFactor() { return timerParam; }
	public void setCalibrationFactor(int value) { this.timerParam = value; }
	public long getSyncTime() { return timestampMs; }
	public boolean isCentesimal() { return dadosVeiculoOn; }
	/**
	 * True only after setBoxType stored the HPC clock box, because tipoBox starts undefined.
	 */
	public boolean isBlueBoxPro() { return tipoBox == BoxType.CTE_TIPO_BOX_SENSOR_BLUE_HPC_CLOCK; }
	public EnumTempoFormat getTempoFormat() { return formatoTempoSecond; }
	public int getStartTime() { return kmMarkerIndex; }
	public EnumTempoFormat getTimeFormat() { return formatoTempoThird; }
	public int getGridColumnCount() { return molduraParamSeventh; }
	public SensorDivisorConfig getSensorOptions() { return sensorDivisorConfig; }
	public int getAferSettings() { return aferSettings; }
	/**
	 * Goes through setHodomOrigin, so the previous origin is updated too; setOrigemDados, below
	 * it, just stores its value.
	 */
	public void setOrigemHodom(EnumOrigemHodom value) { setHodomOrigin(value); }
	public void setOrigemDados(EnumCfg_OrigemDados value) { this.dataOrigin = value; }

	/** Read by CalibrationState.getConfigValue, which has no caller; no saved key matches. */
	private int segmentCount;


	/**
	 * Returns the raw field, without getFileName's extension filter or trim.
	 */
	public String getSupportedFileName() { return fileName; }
	public int getLapIndex() { return kmMarkerIndex; }
	public void setValueDT(long value) { this.elapsedMillis = value; }
	/**
	 * Returns escala without getEscala's near-zero replacement.
	 */
	public double getEscalaFe() { return escala; }
	public int getValorFi() { return timerParam; }
	public long getValorFj() { return timestampMs; }
	public SensorDivisorConfig getStateHolder() { return sensorDivisorConfig; }
	public boolean isFlagAi() { return receptiveRefEnabled; }


	/**
	 * Bluetooth slot A, B and C flags, addresses and names.
	 */
	public boolean isDA() { return labelFirstOn; }
	public String getDB() { return labelFirstTitle; }
	public String getDC() { return labelFirstText; }
	public boolean isDD() { return labelSecondOn; }
	public String getDE() { return labelSecondTitle; }
	public String getDF() { return labelSecondText; }
	public boolean isDG() { return labelThirdOn; }
	public String getDH() { return labelThirdTitle; }
	public String getDI() { return labelThirdText; }


	/**
	 * Tip flag accessors, by the keys listed at the field declarations.
	 */
	public boolean isShowTnavLogTip() { return alertOptionFirst; }
	public void setShowTnavLogTip(boolean value) { this.alertOptionFirst = value; }
	public boolean isEK() { return alertOptionSecond; }
	public void setShowManualStartTip(boolean value) { this.alertOptionSecond = value; }
	public boolean isEL() { return alertOptionThird; }
	public boolean isShowOfficialTimeTip() { return alertOptionThird; }
	public void setShowOfficialTimeTip(boolean value) { this.alertOptionThird = value; }
	public boolean isEM() { return alertOptionFourth; }
	public boolean isShowDigitStartTip() { return alertOptionFourth; }
	public void setShowDigitStartTip(boolean value) { this.alertOptionFourth = value; }
	public boolean isEN() { return alertOptionFifth; }
	public void setShowOtherFoldersTip(boolean value) { this.alertOptionFifth = value; }
	public boolean isEO() { return alertOptionSixth; }
	public boolean isEP() { return alertOptionSeventh; }
	public boolean isShowP2AdapterTip() { return alertOptionSeventh; }
	public void setOverlayEnabled(boolean value) { this.alertOptionSeventh = value; }
	public boolean isFlagEQ() { return alertOptionEighth; }
	public boolean isShowUsersMilestone() { return alertOptionEighth; }
	public boolean isFlagES() { return alertOptionTenth; }
	public boolean isET() { return alertOptionEleventh; }
	public boolean isEU() { return alertOptionTwelfth; }
	public boolean isEV() { return alertOptionThirteenth; }
	public boolean isEW() { return alertOptionFourteenth; }
	public boolean isEX() { return autoStartEnabled; }
	public boolean isFlagEY() { return alertOptionFifteenth; }
	public boolean isShowDroidPilotoTip() { return alertOptionFifteenth; }
	public void setMuteEnabled(boolean value) { this.alertOptionFifteenth = value; }
	public boolean isFlagEZ() { return alertOptionSixteenth; }
	public boolean isShowDroidPilotoFileTip() { return alertOptionSixteenth; }
	public void setNightMode(boolean value) { this.alertOptionSixteenth = value; }
	public boolean isFlagFa() { return displayOptionFirst; }
	public boolean isFlagFb() { return displayOptionSecond; }
	public boolean isShowTrechoDisparadoTip() { return displayOptionSecond; }
	public void setLoopEnabled(boolean value) { this.displayOptionSecond = value; }
	public boolean isFlagFc() { return displayOptionThird; }
	public boolean isShowOrganizerModeTip() { return displayOptionThird; }
	public void setShowOrganizerModeTip(boolean value) { this.displayOptionThird = value; }


	/**
	 * Raw escala, without the near-zero replacement of getEscala.
	 */
	public double getVehicleFactor() { return escala; }
	public void setVehicleFactor(double value) { this.escala = value; }
	public double getOdometerFactor() { return escala; }
	public double getGpsFactor() { return scaleFactor; }
	public void setGpsFactor(double value) { this.scaleFactor = value; }
	public double getAferGps() { return scaleFactor; }
	/**
	 * The two W limits by slot, independent of active.
	 */
	public int getSensorBlueAW() { return sensorDivisorConfig.getLimitA(); }
	public int getSensorBlueBW() { return sensorDivisorConfig.getLimitB(); }
	/** W of the Sensor Blue in use: B while active (bSnsBAtivo) is set, else A, as getCurrentCounter. */
	public int getAferSensorBlue() { return active ? sensorDivisorConfig.getLimitB() : sensorDivisorConfig.getLimitA(); }
	/** Same W in use as getAferSensorBlue. */
	public int getSensorBaseW() { return active ? sensorDivisorConfig.getLimitB() : sensorDivisorConfig.getLimitA(); }
	/**
	 * Current odometer source.
	 */
	public EnumOrigemHodom getHodometer() { return hodomOrigin; }


	/**
	 * Start time as an int.
	 */
	public int getReferenceTime() { return kmMarkerIndex; }
	public void setStartTime(int value) { this.kmMarkerIndex = value; }
	/** The caller adds this to an int time of day in hundredths, so it is narrowed like getElapsedMillis. */
	public int getTimeAdjust() { return (int) elapsedMillis; }
	/**
	 * Stores the full long; int readers narrow it.
	 */
	public void setClockOffset(long value) { this.elapsedMillis = value; }
	public long getReferenceMillis() { return timestampMs; }
	public int getDriftPerHour() { return timerParam; }


	public EnumTNavUnidade getTnavMode() { return tNavUnidade; }
	public EnumTNavFormatacao getTnavFormat() { return tNavFormatacao; }


	/**
	 * Reference transition expiry time, expiry distance and minimum.
	 */
	public int getReadingExpiryTime() { return soundParamSecond; }
	public int getReadingExpiryDistance() { return soundParamThird; }
	public int getReadingMinimum() { return soundParamFirst; }
	public int getSnapThreshold() { return soundParamFirst; }
	public int getSnapRange() { return soundParamThird; }
	/**
	 * Receptive reference type.
	 */
	public EnumTipoRefReceptiva getReceptiveMode() { return tipoRefReceptiva; }
	public int getConferenceTolerance() { return molduraParamSecond; }
	public boolean usesDecimalOdometer() { return molduraOptionFirst; }
	/** A speed test (Velocidade) has no TNav and counts km net of discounted segments. */
	public boolean isDiscountMode() { return tipoProva == EnumTipoProva.CTE_PROVA_VELO; }
	public int getSegmentCount() { return segmentCount; }


	/** Offset of every row in onde-estou / pointer mode: "Redução Ref Modo Estou Aqui". */
	public int getFontSizePercent() { return slotIndex; }
	/** "Redução Refs Futuras" of the orientation the road book split uses (vert or hor row). */
	public int getPercentLeft() { return divVidroRbNaveg.isbOrientacaoVertical() ? vidroParamSixth : alertParam; }
	/** "Redução Ref Passada" of the orientation the road book split uses (vert or hor row). */
	public int getPercentLeftPartSelect() { return divVidroRbNaveg.isbOrientacaoVertical() ? anchorIndex : iconIndex; }


	public EnumVozKmRegrTipo getVozKmRegrTipo() { return vozKmRegrTipo; }
	/**
	 * Meter announcements read the _Dist flags, in distance order.
	 */
	public boolean isMeterAnnounce010m() { return autoRepeat; }
	public boolean isMeterAnnounce020m() { return showHint; }
	public boolean isMeterAnnounce030m() { return highlightEnabled; }
	public boolean isMeterAnnounce050m() { return tiltEnabled; }
	public boolean isMeterAnnounce100m() { return bannerOn; }
	public boolean isMeterAnnounce200m() { return blinkOn; }
	public boolean isMeterAnnounce300m() { return loopOn; }
	public boolean isMeterAnnounce500m() { return confirmOn; }
	/**
	 * Meter warnings read the _Msg flags.
	 */
	public boolean isMeterWarn010m() { return skipOn; }
	public boolean isMeterWarn020m() { return voiceKm020Msg; }
	public boolean isMeterWarn030m() { return voiceKm030Msg; }
	public boolean isMeterWarn050m() { return flashEnabled; }
	public boolean isMeterWarn100m() { return screenOptionFirst; }
	public boolean isMeterWarn200m() { return screenOptionSecond; }
	public boolean isMeterWarn300m() { return screenOptionThird; }
	public boolean isMeterWarn500m() { return screenOptionFourth; }
	/**
	 * Meter sounds read the _Afer flags.
	 */
	public boolean isMeterSound010m() { return screenOptionFifth; }
	public boolean isMeterSound020m() { return screenOptionSixth; }
	public boolean isMeterSound030m() { return screenOptionSeventh; }
	public boolean isMeterSound050m() { return screenOptionEighth; }
	public boolean isMeterSound100m() { return screenOptionNinth; }
	public boolean isMeterSound200m() { return screenOptionTenth; }
	public boolean isMeterSound300m() { return screenOptionEleventh; }
	public boolean isMeterSound500m() { return screenOptionTwelfth; }
	/**
	 * Time announcements read the _Tempo flags; the 02s to 20s suffixes follow the order of the
	 * 010 to 20seg keys.
	 */
	public boolean isTimeAnnounce02s() { return screenOptionThirteenth; }
	public boolean isTimeAnnounce03s() { return screenOptionFourteenth; }
	public boolean isTimeAnnounce04s() { return screenOptionFifteenth; }
	public boolean isTimeAnnounce05s() { return screenOptionSixteenth; }
	public boolean isTimeAnnounce08s() { return screenOptionSeventeenth; }
	public boolean isTimeAnnounce10s() { return screenOptionEighteenth; }
	public boolean isTimeAnnounce15s() { return screenOptionNineteenth; }
	public boolean isTimeAnnounce20s() { return screenOptionTwentieth; }
	/**
	 * Time warnings read the voice-time _Msg flags, in the same order.
	 */
	public boolean isTimeWarn02s() { return screenOptionTwentyFirst; }
	public boolean isTimeWarn03s() { return screenOptionTwentySecond; }
	public boolean isTimeWarn04s() { return screenOptionTwentyThird; }
	public boolean isTimeWarn05s() { return screenOptionTwentyFourth; }
	public boolean isTimeWarn08s() { return screenOptionTwentyFifth; }
	public boolean isTimeWarn10s() { return screenOptionTwentySixth; }
	public boolean isTimeWarn15s() { return auxOptionFirst; }
	public boolean isTimeWarn20s() { return auxOptionSecond; }


	// Road book file (RoadBookLoader): the last opened file, key "ultimoArquivoAberto".
	// getRoadBookFile goes through getFileName, the existing getter of this field, whose
	// extension list (.pmm .sit .bin .tot .txt .nbp .vaz) is exactly what RoadBookLoader opens.
	public String getRoadBookFile() { return getFileName(); }
	/**
	 * Stores the name raw; getRoadBookFile filters it on read.
	 */
	public void setRoadBookFile(String value) { this.fileName = value; }
	public void clearRoadBookFile() { this.fileName = null; }

	// Auto marks on the roadbook list (ReferenciaAdapter): D = Deslocamento, N = Neutralizado,
	// F = Trecho Aferição, A = Referência AFER (RoadBookMarkingConfigPopup rows).
	public EnumMarkAutoDL getDayMark() { return markAutoDL; }
	/**
	 * Colours matching the D, N, F and A mark styles.
	 */
	public int getDayColor() { return corMarkAutoDL; }
	public EnumMarkAutoDL getNightMark() { return markAutoDLSecond; }
	public int getNightColor() { return corMarkNeutro; }
	public EnumMarkAutoDL getFinalMark() { return markAutoDLThird; }
	public int getFinalColor() { return corMarkAutoTrechoAfer; }
	public EnumMarkAutoDL getAutoDlMark() { return markAutoDLFourth; }
	public int getAutoDlTextColor() { return corMarkAutoRefAfer; }

	// Short-partial refs and groups (ReferenciaAdapter, RouteGrouper).
	public EnumMarkRefCurta getRefCurtaMark() { return markRefCurta; }
	/**
	 * Short-reference border and fill colours.
	 */
	public int getMarkBorderColor() { return corMarkRefCurtaBorda; }
	public int getMarkFillColor() { return corMarkRefCurtaFundo; }
	public int getMarkDetailColor() { return vidroParamFirst; }
	/**
	 * The short-reference km value, default 50.
	 */
	public int getGroupThreshold() { return corMarkPadrao; }
	public int getMarginDp() { return groupDistance; }

	// Ref colours by status and voice/freehand marking (ReferenciaAdapter, SoundHelper).
	public int getFuturaColor() { return vidroParamSecond; }
	/**
	 * Passed and current reference colours.
	 */
	public int getPassadaColor() { return vidroParamThird; }
	public int getVezColor() { return vidroParamFourth; }
	/**
	 * Marked-colour scope and placement.
	 */
	public EnumCorQuaisRefsCorMarcada getMarkedRefs() { return corQuaisRefsCorMarcada; }
	public EnumCorMarcadaOnde getMarcarOnde() { return corMarcadaOnde; }
	public EnumIconeVozDirecao getVoiceDirectionIcon() { return iconeVozDirecao; }
	public EnumModoMarcacaoOpacidade getOpacidadeMarca() { return modoMarcacaoOpacidade; }
	/**
	 * Direction colours, all white by default.
	 */
	public int getColorLeft() { return corMarkEsquerda; }
	public int getColorRight() { return corMarkDireita; }
	public int getColorAhead() { return corMarkEmFrente; }
	public int getColorAttention() { return corMarkAtencao; }
	public int getColorDanger() { return corMarkPerigo; }
	public int getColorRecorded() { return corMarkVozGravada; }
	/**
	 * Progress bar colour.
	 */
	public int getProgressFillColor() { return progressValue; }

	// Estou Aqui / pointer modes (ReferenciaAdapter; RoadBookConfigPopup rows Ct, Cv, Cw, Cz, CA).
	public EnumEstouAquiTipoVisual getRefConfig() { return estouAquiTipoVisual; }
	/**
	 * Estou Aqui colours, followed by the stored pointer visual and the pointer colours.
	 */
	public int getBorderColor() { return estouAquiParamFirst; }
	public int getRefCorOff() { return estouAquiParamSecond; }
	public int getRefCorOn() { return estouAquiParamThird; }
	public EnumPonteiroTipoVisual getPointerRefConfig() { return pointerVisualType; }
	public int getPointerColorOff() { return pointerParam; }
	public int getPointerColorOn() { return corFundoRefPonteiro; }

	// Organizer roadbook list (RoadBookRowAdapter, ErrorCollector).
	public boolean isShowReferenceId() { return moveConferenciaEnabled; }
	/**
	 * Organizer list flags.
	 */
	public boolean isShowPcCoordinates() { return molduraOptionFourth; }
	public boolean isClassicHodomFormat() { return molduraOptionFirst; }
	public boolean showRoadbookErrors() { return molduraOptionSecond; }
	/**
	 * Manual capture trigger.
	 */
	public EnumCapturaMaozinhaClickOuLong getCapturaManualConfig() { return capturaMaozinha; }
	/**
	 * Organizer line colours.
	 */
	public int getColorConfTrc() { return molduraParamThird; }
	public int getColorConfHodom() { return molduraParamFifth; }
	public int getColorHighlight() { return molduraParamFourth; }
	public int getColorRef() { return molduraParamSixth; }
	public int getColorMarked() { return molduraParamFirst; }

	// Main screen bar and flash colours (DisplayUpdater). In the "varies with TNAV" modes the
	// colour is the TNAV state colour (ahead/late/zero), which has a light and a dark variant;
	// the existing getters pick the variant by navigator background.
	public EnumMarcacaoPiscanteOrigemCorFundo getFlashBackgroundOrigin() { return marcacaoPiscante; }
	/**
	 * Flash and bar colours depend on the navigator background at the moment of the call.
	 */
	public int getFlashColorAhead() { return getMargemNavegador(); }
	public int getFlashColorLate() { return getAlturaNavegador(); }
	public int getFlashColorZero() { return getLarguraNavegador(); }
	public EnumComboRegrTipoCorBarra getBarColorType() { return comboRegrTipoCorBarra; }
	public int getBarColorAhead() { return getMargemNavegador(); }
	public int getBarColorLate() { return getAlturaNavegador(); }
	public int getBarColorZero() { return getLarguraNavegador(); }
	/**
	 * TNav variable-colour mode.
	 */
	public EnumTNavCorVariavel getVariableColorMode() { return corVariavel; }

	// Screen layout (LayoutBuilder).
	public EnumDivVidroRBNaveg getLayoutRoadBook() { return divVidroRbNaveg; }
	/**
	 * Navigator shares for vertical and horizontal layouts.
	 */
	public int getPercentNavegadorVertical() { return vidroParamFifth; }
	public int getPercentNavegadorHorizontal() { return alertCount; }
	public boolean isSideColumnVisible() { return extrasEnabled; }

	// Navigation (NavigationController, PaintToolbar).
	public EnumLinhaRefDaVez getRefLineSettings() { return linhaRefDaVez; }
	/**
	 * The voice mark line index, default 1.
	 */
	public int getVoiceMarkLineIndex() { return markOpacityLevel; }
	public EnumMarkRBSize getRbScaleSettings() { return markRbSize; }
	// Work-mode alias, like getModoTrabalho: the caller reads a mode property (isb...) as the
	// other work-mode aliases do.
	public EnumModoTrabalhoCompatibilidade getRbCommandSettings() { return getModoTrabalhoCompatibilidade(); }
	/**
	 * Paint pen and fixed marking colour.
	 */
	public EnumPaintPen getPaintPen() { return paintPen; }
	public int getPaintBackgroundColor() { return corMarcacaoCorFixa; }

	// Screen lock (LockScreenController).
	public EnumTipoBloqueioTela getScreenLockType() { return bloqueioTela; }
	/**
	 * Auto unlock seconds, default 6.
	 */
	public int getAutoUnlockSeconds() { return unlockHoldSeconds; }

	// Devices, protection, logs, alarms.
	public EnumOrigemHodom getOrigemHodom() { return hodomOrigin; }
	public EnumTipoProva getBluetoothConfig() { return tipoProva; }
	/**
	 * Forced false on load.
	 */
	public boolean isOrgDemoMode() { return comboBarColorFixedOn; }
	/**
	 * The simulator flag from the last work-mode computation.
	 */
	public boolean isGpsSuppressed() { return simulatorActive; }
	public boolean isNavLogEnabled() { return relogioOptionSecond; }
	public boolean isBatteryAlarmSoundOn() { return autoRecording; }
	// Restore snapshot setters (ConfigRestore pairs each with its getter)
	public void setLabel(String value) { this.fileName = value; }
	/**
	 * Restore setters for start time, calibration and clock drift.
	 */
	public void setValorDS(int value) { this.kmMarkerIndex = value; }
	public void setRatio(double value) { this.escala = value; }
	public void setCountFi(int value) { this.timerParam = value; }
	/** Copies the values, so the snapshot and the settings never share one divisor object. */
	public void setStateHolder(SensorDivisorConfig value) {
		// Throws if value is null. The held object is kept and only its limits and divisor change,
		// so references obtained earlier from getSensorDivisorConfig still match the settings.
		sensorDivisorConfig.setLimitA(value.getLimitA());
		sensorDivisorConfig.setLimitB(value.getLimitB());
		sensorDivisorConfig.setDivisor(value.getDivisor());
	}
	/**
	 * Restore setters for the first-pilot slot and the tip flags.
	 */
	public void setFlagAi(boolean value) { this.receptiveRefEnabled = value; }
	public void setFlagDA(boolean value) { this.labelFirstOn = value; }
	public void setTextDB(String value) { this.labelFirstTitle = value; }
	public void setLabelOverride(String value) { this.labelFirstText = value; }
	public void setFlagDD(boolean value) { this.labelSecondOn = value; }
	public void setTextoDE(String value) { this.labelSecondTitle = value; }
	public void setFlagDG(boolean value) { this.labelThirdOn = value; }
	public void setStringDH(String value) { this.labelThirdTitle = value; }
	public void setTextDI(String value) { this.labelThirdText = value; }
	public void setEnabledEK(boolean value) { this.alertOptionSecond = value; }
	public void setFlagEL(boolean value) { this.alertOptionThird = value; }
	public void setFlagEM(boolean value) { this.alertOptionFourth = value; }
	public void setFlagEN(boolean value) { this.alertOptionFifth = value; }
	public void setFlagEO(boolean value) { this.alertOptionSixth = value; }
	public void setEnabledEnS(boolean value) { this.alertOptionTenth = value; }
	public void setFlagET(boolean value) { this.alertOptionEleventh = value; }
	public void setFlagEU(boolean value) { this.alertOptionTwelfth = value; }
	public void setFlagEV(boolean value) { this.alertOptionThirteenth = value; }
	public void setFlagEW(boolean value) { this.alertOptionFourteenth = value; }
	public void setPassFlag(boolean value) { this.displayOptionFirst = value; }
	public void setFlagFc(boolean value) { this.displayOptionThird = value; }

	// Black box and tulip editor
	public EnumCfg_KernelEqto getDeviceProfile() { return kernelEqto; }
	/**
	 * Data origin.
	 */
	public EnumCfg_OrigemDados getOrigemDados() { return dataOrigin; }
	public EnumBotoeiraIncDec getIncDecMode() { return botoeiraIncDec; }
	public SensorDivisorConfig getSensorDivisors() { return sensorDivisorConfig; }
	/**
	 * The active flag that selects limit B.
	 */
	public boolean isSensorBActive() { return active; }
	public void setSensorBActive(boolean value) { this.active = value; }
	public void setDivisor(EnumSnsADivisor value) { sensorDivisorConfig.setDivisor(value); }
	/**
	 * Writes dAferCALGPS, the GPS calibration factor.
	 */
	public void setAfericao(double value) { this.scaleFactor = value; }
	public boolean isBlackBoxEnabled() { return labelSecondOn; }
	// GPS odometer thresholds (GpsService): no saved key, fixed values.
	public int getGpsMinDistance() { return 0; }
	public int getGpsMinAccuracy() { return 30; }
	public int getGpsMinInterval() { return 1000; }
	// Wi-Fi download server (WifiPopup): the address it starts with; the popup lets the user type another.
	private String wifiServerIp = "192.168.0.123";
	/**
	 * The server address kept in memory only; it is not loaded or saved.
	 */
	public String getWifiServerIp() { return wifiServerIp; }
	public void setWifiServerIp(String value) { this.wifiServerIp = value; }
	/**
	 * Tulip grid columns, default 5.
	 */
	public int getTulipaGridColumns() { return molduraParamEighth; }
}
