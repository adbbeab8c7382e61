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

/**
 * Mutable holder for screen, alert, sound, menu and layout settings. Fields without an initializer
 * start at Java defaults: null for enums, strings and objects, 0 for numbers and false for flags.
 * Setters store whatever they receive without range or null checks, so readers must expect null
 * and out-of-range values unless a getter supplies a default.
 */
public class ScreenSettings {
	/**
	 * This is the only enum field given a starting value. Code that reads tipoBox before it is
	 * assigned sees CTE_TIPO_BOX_INDEFINIDO rather than null.
	 */
	private BoxType tipoBox = BoxType.CTE_TIPO_BOX_INDEFINIDO;

	/**
	 * These paths are computed once, when the class is initialized, from the directory value
	 * StoragePaths provides at that moment. They do not follow any later change to it.
	 */
	public static final String ORG_LEVANTAMENTO_LAYOUT_PATH  = StoragePaths.configScreenDir + "/Tela_ORG_Exemplo_Levantamento.lyt" ;
	public static final String ORG_CONFERENCIA_LAYOUT_PATH   = StoragePaths.configScreenDir + "/Tela_ORG_Exemplo_Conferencia.lyt" ;
	public static final String MOTO_NAVEGADOR_LAYOUT_PATH    = StoragePaths.configScreenDir + "/Tela_Ex_Moto_Simples_Com_Regressivo.lyt" ;
	public static final String safetyModeLayoutPath = StoragePaths.configScreenDir + "/Tela_Ex_Modo_Seguranca.lyt" ;

	/**
	 * Roadbook samples are built from the editable roadbook directory, not the screen directory.
	 * The two files differ in suffix and extension, .rbl and .rbc.
	 */
	public static final String RB_LEVANTAMENTO_PATH    = StoragePaths.roadBookEditableDir + "/RoadBook_Amostra_LevantamentoR1.rbl";
	public static final String RB_CONFERENCIA_PATH      = StoragePaths.roadBookEditableDir + "/RoadBook_Amostra_ConferenciaR1.rbc";

	private EnumOrgFuncoesErroConfHodomCapt errConfLongFunction  ;

	private EnumOrgFuncoesErroConfHodomCapt errConfSecondFunction   ;
	private EnumOrgFuncoesErroConfHodomCapt errConfThirdFunction   ;

	private EnumOrgMenuConfiguravel         menuConfigFirst   ;
	private EnumOrgMenuConfiguravel         menuConfig        ;
	private EnumOrgMenuConfiguravel         curecaClickFunction   ;
	private EnumOrgMenuConfiguravel         menuConfigSecond   ;
	private EnumOrgMenuConfiguravel         esqBaixoVelClickFunc ;
	private EnumOrgMenuConfiguravel         menuConfigThird   ;
	private EnumOrgMenuConfiguravel         menuConfigFourth   ;
	private EnumOrgMenuConfiguravel         menuConfigFifth   ;
	private EnumOrgMenuConfiguravel         menuConfigSixth   ;

	private EnumOrgMediaAnteriorSugerida    mediaAnteriorSugerida   ;

	private EnumCapturaMaozinhaClickOuLong  capturaMaozinha   ;

	private boolean autoOrganizerSequenceOn        ;

	private EnumOrgPassoTela passoTela    ;
	private EnumOrgPassoTela passoTelaSecond   ;
	private EnumOrgPassoTela passoTelaThird   ;
	private EnumOrgPassoTela passoTelaFourth   ;
	private EnumOrgPassoTela passoTelaFifth   ;

	private int       corZeradoLight ;
	private int       alturaBranco   ;
	private int       corAdiantadoLight;
	private int       corZeradoDark  ;
	private int       alturaEscuro   ;
	private int       corAdiantadoDark  ;

	private EnumClickRBFuncao clickRBFuncao   ;
	private EnumClickRBFuncao clickMenuButtonFunc ;

	private EnumBotAuxFuncao botAuxPrimary   ;
	private EnumBotAuxFuncao botAuxSecondary   ;
	private EnumBotAuxFuncao botAuxTertiary   ;

	private EnumTipoConfirmarCorrecao   confirmCorrecao ;

	private EnumTipoConfirmarAfericao   confirmCalibrationType  ;
	private int calibrationStep ;
	private int calibrationStepAlt;

	private EnumVozKmRegrTipo vozKmRegrTipo            ;

	private EnumVozKmRegrQuaisRefs vozKmRegrQuaisRefs  ;

	private boolean   autoStart   ;
	private boolean   autoRepeat  ;
	private boolean   showHint;
	private boolean   highlightEnabled ;
	private boolean   tiltEnabled  ;

	private boolean   bannerOn ;
	private boolean   blinkOn ;
	private boolean   loopOn ;
	private boolean   confirmOn ;
	private boolean   skipOn ;

	private boolean   voiceKm020Msg  ;
	private boolean   voiceKm030Msg  ;

	private boolean   flashEnabled  ;

	private EnumMarkToolsPosition markToolsPosition ;
	private EnumMarkRBSize        markRbSize        ;

	private boolean markToolsEnabled;
	private boolean markRbEnabled;
	private EnumModoMarcacaoOpacidade modoMarcacaoOpacidade ;
	private int    markOpacityLevel;
	private boolean moveConferenciaEnabled;
	private EnumTipoMoveConferencia moveConferenceType;
	private boolean receptiveRefEnabled;
	private boolean receptiveRefConfirm;
	private EnumTipoRefReceptiva tipoRefReceptiva;
	private int     contadorDeUso ;

	private EnumTelaOrientacao telaOrientacao    ;
	private EnumSoftMenuPosicao      softMenuPosicao  ;
	private EnumWFinoPrecisao        wFinoPrecisao    ;
	private EnumTipoProtecaoZeramento protecaoZeramento ;

	private int displayModeIndex;

	private EnumLayoutTela layoutEqtoNavegador;

	private boolean comboBarColorFixedOn;
	private int     comboBarColorFixed   ;

	private boolean marcacaoPiscanteOn;

	private int     corMarcacaoPiscanteFixa ;
	private EnumMarcacaoPiscanteOrigemCorFundo marcacaoPiscante;
	private EnumFaixaDistPiscarInicio faixaDistPiscarInicio;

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

	private EnumBotAuxFuncao botAuxKeyHold;
	private EnumBotAuxFuncao botAuxDryTouch;
	private EnumBotAuxFuncao botAuxDoisToqueSeco;
	private EnumBotAuxFuncao botAuxDoisKeyHold;
	private EnumBotAuxFuncao botAuxFifth  ;
	private EnumBotAuxFuncao botAuxSixth  ;
	private EnumBotAuxFuncao botAuxSeventh  ;
	private EnumBotAuxFuncao botAuxEighth  ;

	private EnumSomDestino somDestino;

	private EnumTipoProva            tipoProva;
	private EnumTipoAutoLapAutoCancel tipoAutoLapAutoCancel;
	private int kmCancelAutoLap;

	private EnumPaintPen paintPen;
	private EnumPaintCor paintCor;
	private int     corMarcacaoCorFixa ;

	private int      cursorIndex;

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
	private boolean screenOptionThirteenth;
	private boolean screenOptionFourteenth;
	private boolean screenOptionFifteenth;
	private boolean screenOptionSixteenth;
	private boolean screenOptionSeventeenth;
	private boolean screenOptionEighteenth;
	private boolean screenOptionNineteenth;
	private boolean screenOptionTwentieth;
	private boolean screenOptionTwentyFirst;
	private boolean screenOptionTwentySecond;
	private boolean screenOptionTwentyThird;
	private boolean screenOptionTwentyFourth;
	private boolean screenOptionTwentyFifth;
	private boolean screenOptionTwentySixth;
	private int     corFundoRefPonteiro;

	private EnumTNavCorVariavel corVariavel;
	private EnumMarkRefCurta    markRefCurta   ;

	private int corMarkRefCurtaBorda;
	private int corMarkRefCurtaFundo;

	private int     corMarkPadrao;
	private int     corMarkDireita             ;
	private int     corMarkEsquerda            ;
	private int     corMarkPerigo              ;
	private int     corMarkAtencao             ;
	private int     corMarkEmFrente            ;
	private int     corMarkVozGravada          ;

	private EnumCorQuaisRefsCorMarcada corQuaisRefsCorMarcada ;
	private EnumCorMarcadaOnde         corMarcadaOnde         ;

	private EnumMarkAutoDL markAutoDL      ;
	private EnumMarkAutoDL markAutoDLSecond   ;
	private EnumMarkAutoDL markAutoDLThird ;
	private int     corMarkAutoDL          ;

	private int     corMarkNeutro          ;
	private int     corMarkAutoTrechoAfer  ;
	private int     corMarkAutoRefAfer     ;
	private EnumMarkAutoDL markAutoDLFourth;

	private int currentPage;
	private int corDetetorRefs;
	private int cfgDetetorRefsMetros;
	private EnumLinhaRefDaVez linhaRefDaVez ;
	private EnumTipoBloqueioTela bloqueioTela ;
	private int pendingCount;
	private int lapCounter;

	private boolean corFundoNavegadorEnabled;
	private EnumCorFundoNavegador corFundoNavegador ;
	private boolean fileOptionFirst;
	private boolean fileOptionSecond;
	private boolean fileOptionThird;

	private String fileName;

	private String textoLevantamento;
	private String textoConferencia;
	private String textoOutro;
	private String conferenceText;
	private String surveyText;

	private int cautionCount;
	private int warningCount;
	private int noticeCount;

	private EnumExitAutoEstouAqui exitAutoEstouAqui;
	private EnumEstouAquiLongOuClick estouAquiLongOrClick ;

	private int     estouAquiParamFirst;
	private EnumEstouAquiTipoVisual  estouAquiTipoVisual ;
	private int     estouAquiParamSecond;
	private int     estouAquiParamThird;

	private EnumSentidoSeletorRef  sentidoSeletorRef;
	private EnumPonteiroTipoVisual pointerVisualType;

	private int pointerParam;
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
	private boolean labelsVisible;
	private KeyLayout dadosVeiculo;
	private boolean dadosVeiculoOn;
	private EnumPassoIncDecRelogio passoIncDecRelogio ;
	private boolean relogioOptionFirst;
	private boolean relogioOptionSecond;
	private int      kmMarkerIndex;
	/**
	 * Held as a long but exposed as an int by getElapsedMillis, which wraps values above
	 * Integer.MAX_VALUE.
	 */
	private long     elapsedMillis;
	private int     roadbookIndex;

	private double     primaryDistance;
	private double     secondaryDistance;
	private boolean distanceEnabled;
	private boolean autoScroll;

	private EnumKmFormat kmFormat;

	private int vidroParamFirst;
	private int vidroParamSecond;
	private int vidroParamThird;
	private int vidroParamFourth;
	private EnumDivVidroRBNaveg divVidroRbNaveg;

	private int     vidroParamFifth;
	private int     vidroParamSixth;
	private int     vidroParamSeventh;

	private int anchorIndex;
	private int     alertCount;
	private int     alertParam;
	private int     beepCount;
	private int     iconIndex;
	private int     slotIndex;
	private EnumIconeVozDirecao  iconeVozDirecao ;
	private EnumAlertaDirecaoVoz alertaDirecaoVoz;
	private EnumSomPulaRef somPulaRef;

	private int     soundParamFirst;
	private int     soundParamSecond;
	private int     soundParamThird;
	private int     anchorOffset;
	private boolean extrasEnabled;

	private BlueSoundMode dadosExtras;

	private EnumProgBarKmRegressivo progBarKm;
	private int     progressValue;
	private int     countdownValue;

	private EnumFimTrcContagem      fimTrcContagem;
	private EnumContaRegQualTrc     contaRegQualTrc;
	private EnumAvisoAntecipado     avisoAntecipado;
	private EnumAvisoCompact        avisoCompact;
	private EnumAvisoPMM            avisoPmm;
	private EnumAvisoCompact        avisoCompactSecond;
	private EnumSetaDeslizante      setaDeslizante	;
	private EnumTipoAvisoKm kmAlertType;
	private EnumPassoKm     kmStep;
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
	private boolean alertOptionEleventh;
	private boolean alertOptionTwelfth;
	private boolean alertOptionThirteenth;
	private boolean alertOptionFourteenth;
	private boolean autoStartEnabled;
	private boolean alertOptionFifteenth;
	private boolean alertOptionSixteenth;
	private EnumKmFormat kmFormatSecond;
	private EnumKmFormat kmFormatThird;

	private EnumTempoFormat formatoTempo;
	private EnumTempoFormat formatoTempoSecond;
	private EnumTempoFormat formatoTempoThird;

	private EnumKmFormatExtended constantsHolder;

	private EnumCfg_KernelEqto kernelEqto;

	private EnumCfg_OrigemDados dataOrigin;

	private EnumOrigemHodom hodomOrigin;
	private EnumOrigemHodom hodomOriginAlt  ;

	private EnumOrigemRelogio origemRelogio;

	private boolean autoRecording;
	private int incDecParamFirst;
	private int incDecParamSecond;
	private EnumDigitarKmCasas digitarKmCasas ;
	private EnumBotoeiraIncDec botoeiraIncDec  ;

	private EnumTNavUnidade    tNavUnidade;
	private EnumTNavFormatacao tNavFormatacao;

	private EnumBarraGraficaTNav barraGraficaTNav;
	private EnumTipoAlertaAdianAtras tipoAlertaAdianAtras;
	private int    adianAtrasParam;

	private EnumRegressivoLargada regressivoLargada;
	private EnumRegFimTrcTipoAviso regFimTrcTipoAviso;

	private int rowCount;
	private EnumFont font;
	private int columnCount;
	private int textSize;
	private EnumFont displayFont;
	private int displayTextSize;
	private int height;
	private boolean displayOptionFirst;
	private boolean displayOptionSecond;

	private boolean displayOptionThird;
	private boolean displayOptionFourth;
	/**
	 * escala and scaleFactor are two distinct fields. setEscala writes the first and
	 * getScaleFactor reads the second.
	 */
	private double escala;
	private double scaleFactor;
	private int timerParam;
	private long timestampMs;
	private boolean timerOptionFirst;

	private boolean timerOptionSecond;

	private int sequence;
	private int layoutParamFirst;
	private int layoutParamSecond;
	private int layoutParamThird;
	private int layoutParamFourth;
	private int layoutParamFifth;
	private int layoutParamSixth;
	private int layoutParamSeventh;
	private int offsetX;
	private int offsetY;
	private int layoutParamEighth;
	private int layoutParamNinth;
	private EnumFont displayFontSecond;
	private int displayFontSecondSize;


	/**
	 * Created with each instance, so every ScreenSettings starts with its own divisor
	 * configuration rather than null.
	 */
	private SensorDivisorConfig sensorDivisorConfig = new SensorDivisorConfig();

	/**
	 * These fields have no access modifier. Code in the same package can read and assign them
	 * directly, without going through an accessor.
	 */
	EnumComboRegrTipoBarra comboRegrTipoBarra;
	EnumComboRegrTipoMarcacao comboRegrTipoMarcacao;
	EnumComboRegrTipoCorBarra comboRegrTipoCorBarra;

	/**
	 * Each instance gets four separate MenuConfig objects at construction. No group is shared with
	 * another instance or with another group.
	 */
	private MenuConfig firstMenuGroup = new MenuConfig();
	private MenuConfig secondMenuGroup = new MenuConfig();
	private MenuConfig thirdMenuGroup = new MenuConfig();
	private MenuConfig fourthMenuGroup = new MenuConfig();
	/**
	 * Public and assigned directly by callers, so no accessor can check or react to changes.
	 */
	public  boolean active;
	private boolean frameEnabled ;


	private EnumMolduraEspessura molduraEspessura    ;
	private int    molduraParamFirst             ;
	private int     molduraParamSecond           ;
	private int     molduraParamThird               ;


	private int     molduraParamFourth        ;
	private int     molduraParamFifth        ;
	private int     molduraParamSixth        ;
	private boolean molduraOptionFirst         ;
	private boolean molduraOptionSecond         ;
	private boolean molduraOptionThird         ;
	private boolean molduraOptionFourth         ;
	private int     molduraParamSeventh         ;
	private int     molduraParamEighth         ;


	/**
	 * Three independent IniFileConfig objects are created per instance. getIniFileMain hands out
	 * the first of them.
	 */
	private IniFileConfig       iniFileMain = new IniFileConfig();
	private IniFileConfig       iniFileSecond = new IniFileConfig();
	private IniFileConfig       iniFileThird = new IniFileConfig();

	private EnumOrgPmmMaisQualVel pmmMaisQualVel;

	private EnumOrgFuncoesErroConfHodomCapt errConfMainFunction;


	/**
	 * Returns the field as stored, null included. Unlike getKmStep and getKmAlertType, there is no
	 * fallback value.
	 */
	public EnumPaintCor getPaintCor() {
		return paintCor;
	}

	public void setVidroParamSeventh(int vidroParamSeventh) {
		this.vidroParamSeventh = vidroParamSeventh;
	}

	/**
	 * This flag is separate from autoStart. Setting one leaves the other unchanged.
	 */
	public void setAutoStartEnabled(boolean autoStartEnabled) {
		this.autoStartEnabled = autoStartEnabled;
	}

	/**
	 * Narrows the stored long to int, so large values wrap. 2,147,483,647 ms (about 24.8 days) is
	 * the last value that comes back intact, and 2,147,483,648 comes back as -2,147,483,648.
	 */
	public int getElapsedMillis() {
		return (int) elapsedMillis;
	}

	public void setAlertCount(int alertCount) {
		this.alertCount = alertCount;
	}

	public void setAlertOptionSeventh(boolean alertOptionSeventh) {
		this.alertOptionSeventh = alertOptionSeventh;
	}

	public int getKmMarkerIndex() {
		return kmMarkerIndex;
	}

	public void setAlertParam(int alertParam) {
		this.alertParam = alertParam;
	}

	public void setRelogioOptionFirst(boolean relogioOptionFirst) {
		this.relogioOptionFirst = relogioOptionFirst;
	}

	/**
	 * A null field reads as TipoAvisoKm_NaoAvisar. The field itself stays null, so this default is
	 * applied on every read and never stored.
	 */
	public EnumTipoAvisoKm getKmAlertType() {
		return kmAlertType == null ? EnumTipoAvisoKm.TipoAvisoKm_NaoAvisar : kmAlertType;
	}

	public void setBeepCount(int beepCount) {
		this.beepCount = beepCount;
	}

	public void setAlertOptionFifteenth(boolean alertOptionFifteenth) {
		this.alertOptionFifteenth = alertOptionFifteenth;
	}

	/**
	 * A null field reads as PassoKm_100m. As with getKmAlertType, the default applies on read only
	 * and the field keeps its null.
	 */
	public EnumPassoKm getKmStep() {
		return kmStep == null ? EnumPassoKm.PassoKm_100m : kmStep;
	}

	public void setProgressValue(int progressValue) {
		this.progressValue = progressValue;
	}

	public void setAlertOptionEighth(boolean alertOptionEighth) {
		this.alertOptionEighth = alertOptionEighth;
	}

	public EnumContaRegQualTrc getContaRegQualTrc() {
		return contaRegQualTrc;
	}

	public void setCountdownValue(int countdownValue) {
		this.countdownValue = countdownValue;
	}

	public void setAutoRecording(boolean autoRecording) {
		this.autoRecording = autoRecording;
	}

	public EnumTelaOrientacao getTelaOrientacao() {
		return telaOrientacao;
	}

	public void setLapCounter(int lapCounter) {
		this.lapCounter = lapCounter;
	}

	public void setAutoStart(boolean autoStart) {
		this.autoStart = autoStart;
	}

	/**
	 * Alias that returns exactly what getModoTrabalhoCompatibilidade returns, so code using either
	 * name sees the same mode.
	 */
	public EnumModoTrabalhoCompatibilidade getModoTrabalho() {
		return getModoTrabalhoCompatibilidade();
	}

	public void setPendingCount(int pendingCount) {
		this.pendingCount = pendingCount;
	}

	public void setDisplayOptionFirst(boolean displayOptionFirst) {
		this.displayOptionFirst = displayOptionFirst;
	}

	public void setCorMarkAutoDL(int corMarkAutoDL) {
		this.corMarkAutoDL = corMarkAutoDL;
	}

	public void setAlertOptionSixteenth(boolean alertOptionSixteenth) {
		this.alertOptionSixteenth = alertOptionSixteenth;
	}

	public boolean isFileOptionSecond() {
		return fileOptionSecond;
	}

	/**
	 * Any int is accepted, including negative page numbers. Consumers must bound it themselves.
	 */
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public void setDisplayOptionSecond(boolean displayOptionSecond) {
		this.displayOptionSecond = displayOptionSecond;
	}

	public boolean isFileOptionFirst() {
		return fileOptionFirst;
	}

	// Descarta o nome do arquivo se ele não tiver uma das extensões de dados conhecidas
	public String getFileName() {
		// The extensions are uppercased and compared against the uppercased name, so "ROTA.Pmm"
		// and "rota.PMM" both match ".PMM".
		String s = ".pmm".toUpperCase();
		String s1 = ".sit".toUpperCase();
		String s2 = ".bin".toUpperCase();
		String s3 = ".tot".toUpperCase();
		String s4 = ".txt".toUpperCase();
		String s5 = ".nbp".toUpperCase();
		String s6 = ".vaz".toUpperCase();
		// A null name skips every check and is returned as null.
		if (fileName != null) {
			// This getter writes back. The trimmed name replaces the stored one, so " rota.tot "
			// is stored as "rota.tot" after the first read.
			fileName = fileName.trim();
			// The uppercased copy is used only for matching. The stored name keeps its original
			// case.
			String s7 = fileName.toUpperCase();
			// indexOf finds an extension anywhere in the name, not only at the end, so
			// "trip.txt.old" and "data.binary" are both kept. A result of -1 means not found, and
			// the name is dropped only when all seven checks miss.
			if (s7.indexOf(s) <= -1 && s7.indexOf(s1) <= -1 && s7.indexOf(s2) <= -1 && s7.indexOf(s3) <= -1
					&& s7.indexOf(s4) <= -1 && s7.indexOf(s5) <= -1 && s7.indexOf(s6) <= -1) {
				// Clearing the field lasts. Every later call returns null until a new name is set,
				// even if no caller used the first result.
				fileName = null;
			}
		}
		// Returns the trimmed name, or null when it was null or carried none of the seven
		// extensions.
		return fileName;
	}

	public void setCorMarkNeutro(int corMarkNeutro) {
		this.corMarkNeutro = corMarkNeutro;
	}

	public void setAutoRepeat(boolean autoRepeat) {
		this.autoRepeat = autoRepeat;
	}

	/**
	 * Sets the name to null directly, bypassing the extension check that getFileName applies.
	 */
	public void clearFileName() {
		fileName = null;
	}

	public void setOffsetX(int offsetX) {
		this.offsetX = offsetX;
	}

	public void setShowHint(boolean showHint) {
		this.showHint = showHint;
	}

	public void setOffsetY(int offsetY) {
		this.offsetY = offsetY;
	}

	public void setHighlightEnabled(boolean highlightEnabled) {
		this.highlightEnabled = highlightEnabled;
	}

	/**
	 * True when any of the three counters is above zero. Negative counts are treated like zero:
	 * warning 0, caution -1 and notice 0 give false.
	 */
	public boolean hasWarnings() {
		return warningCount > 0 || cautionCount > 0 || noticeCount > 0;
	}

	/**
	 * Returns null until a format has been set. The three km format getters apply no default.
	 */
	public EnumKmFormat getKmFormat() {
		return kmFormat;
	}

	public void setDisplayFontSecondSize(int displayFontSecondSize) {
		this.displayFontSecondSize = displayFontSecondSize;
	}

	public void setTiltEnabled(boolean tiltEnabled) {
		this.tiltEnabled = tiltEnabled;
	}

	public EnumKmFormat getKmFormatSecond() {
		return kmFormatSecond;
	}

	public void setAnchorIndex(int anchorIndex) {
		this.anchorIndex = anchorIndex;
	}

	public void setFlashEnabled(boolean flashEnabled) {
		this.flashEnabled = flashEnabled;
	}

	public EnumKmFormat getKmFormatThird() {
		return kmFormatThird;
	}

	public void setSlotIndex(int slotIndex) {
		this.slotIndex = slotIndex;
	}

	public void setBannerOn(boolean bannerOn) {
		this.bannerOn = bannerOn;
	}

	public EnumFont getDisplayFont() {
		return displayFont;
	}

	public void setIconIndex(int iconIndex) {
		this.iconIndex = iconIndex;
	}

	public void setBlinkOn(boolean blinkOn) {
		this.blinkOn = blinkOn;
	}

	/**
	 * Stored as given. Zero and negative row counts are not rejected here.
	 */
	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}

	public void setLoopOn(boolean loopOn) {
		this.loopOn = loopOn;
	}

	public boolean isAlertOptionNinth() {
		return alertOptionNinth;
	}

	public double getScaleFactor() {
		return scaleFactor;
	}

	/**
	 * Stored as given, like setRowCount. No lower or upper bound is enforced.
	 */
	public void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
	}

	public void setConfirmOn(boolean confirmOn) {
		this.confirmOn = confirmOn;
	}

	public int getRoadbookIndex() {
		return roadbookIndex;
	}

	public void setCursorIndex(int cursorIndex) {
		this.cursorIndex = cursorIndex;
	}

	public void setSkipOn(boolean skipOn) {
		this.skipOn = skipOn;
	}

	public double getPrimaryDistance() {
		return primaryDistance;
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	public void setVoiceKm020Msg(boolean voiceKm020Msg) {
		this.voiceKm020Msg = voiceKm020Msg;
	}

	/**
	 * Stored as given. A zero or negative value is not rejected here.
	 */
	public void setKmCancelAutoLap(int kmCancelAutoLap) {
		this.kmCancelAutoLap = kmCancelAutoLap;
	}

	public void setVoiceKm030Msg(boolean voiceKm030Msg) {
		this.voiceKm030Msg = voiceKm030Msg;
	}

	public boolean isAutoScroll() {
		return autoScroll;
	}

	public void setDisplayTextSize(int displayTextSize) {
		this.displayTextSize = displayTextSize;
	}

	public void setScreenOptionFirst(boolean screenOptionFirst) {
		this.screenOptionFirst = screenOptionFirst;
	}

	public boolean isDistanceEnabled() {
		return distanceEnabled;
	}

	public double getSecondaryDistance() {
		return secondaryDistance;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setScreenOptionSecond(boolean screenOptionSecond) {
		this.screenOptionSecond = screenOptionSecond;
	}

	public EnumTipoAlertaAdianAtras getTipoAlertaAdianAtras() {
		return tipoAlertaAdianAtras;
	}

	public void setCalibrationStep(int calibrationStep) {
		this.calibrationStep = calibrationStep;
	}

	public void setScreenOptionThird(boolean screenOptionThird) {
		this.screenOptionThird = screenOptionThird;
	}

	/**
	 * Returns the held IniFileConfig instance itself, so changes made through the result change
	 * this settings object.
	 */
	public IniFileConfig getIniFileMain() {
		return iniFileMain;
	}

	public void setCalibrationStepAlt(int calibrationStepAlt) {
		this.calibrationStepAlt = calibrationStepAlt;
	}

	public void setScreenOptionFourth(boolean screenOptionFourth) {
		this.screenOptionFourth = screenOptionFourth;
	}

	/**
	 * Writes escala only. getScaleFactor reads the separate scaleFactor field, so this call does
	 * not change what that getter returns.
	 */
	public void setEscala(double escala) {
		this.escala = escala;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public void setTimestampMs(long timestampMs) {
		this.timestampMs = timestampMs;
	}
}
