package br.com.talverel.appTotemBase.settings;

import br.com.talverel.appTotemBase.config.MenuConfig;
import br.com.talverel.appTotemBase.odometer.SensorDivisorConfig;
import br.com.talverel.device2.BoxType;
import br.com.talverel.cteIniFile.EnumAvisoCompact;
import br.com.talverel.cteIniFile.EnumBarraGraficaTNav;
import br.com.talverel.cteIniFile.EnumBotAuxFuncao;
import br.com.talverel.cteIniFile.EnumBotoeiraIncDec;
import br.com.talverel.cteIniFile.EnumCfg_KernelEqto;
import br.com.talverel.cteIniFile.EnumCfg_OrigemDados;
import br.com.talverel.cteIniFile.EnumClickRBFuncao;
import br.com.talverel.cteIniFile.EnumCorFundoNavegador;
import br.com.talverel.cteIniFile.EnumDigitarKmCasas;
import br.com.talverel.cteIniFile.EnumDivVidroRBNaveg;
import br.com.talverel.cteIniFile.EnumExitAutoEstouAqui;
import br.com.talverel.cteIniFile.EnumFaixaDistPiscarInicio;
import br.com.talverel.cteIniFile.EnumIconeVozDirecao;
import br.com.talverel.cteIniFile.EnumLayoutTela;
import br.com.talverel.cteIniFile.EnumMarcacaoPiscanteOrigemCorFundo;
import br.com.talverel.cteIniFile.EnumMarkAutoDL;
import br.com.talverel.cteIniFile.EnumOrgFuncoesErroConfHodomCapt;
import br.com.talverel.cteIniFile.EnumOrgMenuConfiguravel;
import br.com.talverel.cteIniFile.EnumOrgPassoTela;
import br.com.talverel.cteIniFile.EnumPaintCor;
import br.com.talverel.cteIniFile.EnumPaintPen;
import br.com.talverel.cteIniFile.EnumProgBarKmRegressivo;
import br.com.talverel.cteIniFile.EnumSentidoSeletorRef;
import br.com.talverel.cteIniFile.EnumSoftMenuPosicao;
import br.com.talverel.cteIniFile.EnumSomDestino;
import br.com.talverel.cteIniFile.EnumSomPulaRef;
import br.com.talverel.cteIniFile.EnumTNavCorVariavel;
import br.com.talverel.cteIniFile.EnumTNavFormatacao;
import br.com.talverel.cteIniFile.EnumTelaOrientacao;
import br.com.talverel.cteIniFile.EnumTipoAutoLapAutoCancel;
import br.com.talverel.cteIniFile.EnumTipoBloqueioTela;
import br.com.talverel.cteIniFile.EnumTipoConfirmarCorrecao;
import br.com.talverel.cteIniFile.EnumTipoProtecaoZeramento;
import br.com.talverel.cteIniFile.EnumTipoProva;
import br.com.talverel.cteIniFile.EnumWFinoPrecisao;
import br.com.talverel.display.KeyLayout;
import br.com.talverel.libfonts.EnumFont;
import br.com.talverel.packConst.EnumKmFormat;
import br.com.talverel.sound.BlueSoundMode;

/**
 * Holds screen and behaviour settings as plain fields. Setters store the value exactly as given,
 * with no range or null checks. Enum, String and KeyLayout fields stay null until something
 * assigns them.
 */
public class ScreenSettings {

	private EnumOrgFuncoesErroConfHodomCapt erroConfHodomCapt;
	private EnumOrgMenuConfiguravel orgMenuConfiguravel;
	private EnumOrgPassoTela orgPassoTela;
	private int normalColor;
	private int alertColor;
	private int warningColor;
	private int successColor;
	private int highlightColor;
	private EnumClickRBFuncao clickRbFuncao;
	private EnumTipoConfirmarCorrecao confirmarCorrecao;
	private int selectedIndex;
	private EnumTelaOrientacao telaOrientacao;
	private EnumSoftMenuPosicao softMenuPosicao;
	private EnumWFinoPrecisao wFinoPrecisao;
	private EnumTipoProtecaoZeramento tipoProtecaoZeramento;
	private int screenTimeout;
	private EnumLayoutTela layoutTela;
	private boolean autoStart;
	private int autoStartDelay;
	private boolean keepScreenOn;
	private int brightnessLevel;
	private EnumMarcacaoPiscanteOrigemCorFundo marcacaoPiscanteOrigemCorFundo;
	private EnumFaixaDistPiscarInicio faixaDistPiscarInicio;
	private boolean showBattery;
	private boolean showGps;
	private boolean showSignal;
	private boolean showTemperature;
	private boolean vibrateOnKey;
	private boolean beepOnKey;
	private boolean confirmExit;
	private boolean lockOrientation;
	private boolean fullScreen;
	private boolean showStatusBar;
	private EnumBotAuxFuncao botAuxFuncao1;
	private EnumBotAuxFuncao botAuxFuncao2;
	private EnumBotAuxFuncao botAuxFuncao3;
	private EnumBotAuxFuncao botAuxFuncao4;
	private EnumBotAuxFuncao botAuxFuncao5;
	private EnumBotAuxFuncao botAuxFuncao6;
	private EnumBotAuxFuncao botAuxFuncao7;
	private EnumBotAuxFuncao botAuxFuncao8;
	private EnumSomDestino somDestino;
	/**
	 * Null until assigned. getTextoAtivo calls equals on it, so it must be set before that method
	 * is used.
	 */
	private EnumTipoProva tipoProva;
	private EnumTipoAutoLapAutoCancel tipoAutoLap;
	private int autoLapValue;
	private EnumPaintPen paintPen;
	private EnumPaintCor paintCor;
	private int paintWidth;
	private int keyRepeatDelay;
	private boolean nightMode;
	private boolean autoBrightness;
	private boolean showGrid;
	private boolean showScale;
	private boolean invertColors;
	private boolean largeFont;
	private boolean showHints;
	private boolean showLog;
	private boolean saveLog;
	private boolean autoSave;
	private boolean autoBackup;
	private boolean soundEnabled;
	private boolean voiceEnabled;
	private boolean gpsEnabled;
	private boolean bluetoothEnabled;
	private boolean debugMode;
	/**
	 * This flag is separate from the corVariavel field at the next declaration; writing one never
	 * changes the other.
	 */
	private boolean corVariavelFlag;
	private boolean showDistance;
	private boolean showTime;
	private boolean showSpeed;
	private boolean showPartial;
	private boolean showTotal;
	private boolean showAverage;
	private boolean showHeading;
	private boolean showAltitude;
	private boolean showClock;
	private int voiceVolume;
	private EnumTNavCorVariavel corVariavel;
	private int refreshInterval;
	private EnumMarkAutoDL markAutoDlPrimary;
	private EnumMarkAutoDL markAutoDlSecondary;
	private int alertDistance;
	private int alertTime;
	private int alertRepeat;
	private int alertDuration;
	private int alertVolume;
	private EnumTipoBloqueioTela tipoBloqueioTela;
	private int lockTimeout;
	private int lockDelay;
	private boolean lockOnStart;
	private EnumCorFundoNavegador corFundoNavegador;
	private boolean showSeconds;
	private boolean showDecimals;
	private String textoLevantamento;
	private String textoConferencia;
	private String textoPadrao;
	private EnumExitAutoEstouAqui exitAutoEstouAqui;
	private EnumSentidoSeletorRef sentidoSeletorRef;
	private String footerText;
	private KeyLayout dadosVeiculo;
	private long lastUpdateTime;
	private int roadbookColumns;
	private int roadbookRows;
	private EnumDivVidroRBNaveg divVidroRbNaveg;
	private int roadbookMarginLeft;
	private int roadbookMarginTop;
	private int roadbookMarginRight;
	private int roadbookMarginBottom;
	private int roadbookCellWidth;
	private int roadbookCellHeight;
	private int roadbookSpacing;
	private int roadbookZoom;
	private int roadbookScroll;
	private EnumIconeVozDirecao iconeVozDirecao;
	private EnumSomPulaRef somPulaRef;
	private BlueSoundMode blueSoundMode;
	private EnumProgBarKmRegressivo progBarKm;
	private int progBarStart;
	private int progBarEnd;
	private EnumAvisoCompact avisoCompact;
	private boolean autoZero;
	private boolean autoCorrection;
	private boolean confirmRef;
	private boolean showRefNumber;
	private boolean showRefDistance;
	private boolean beepOnRef;
	private EnumKmFormat kmFormat;
	private EnumDigitarKmCasas digitarKmCasas;
	private EnumBotoeiraIncDec botoeiraIncDec;
	private EnumTNavFormatacao tNavFormatacao;
	private EnumBarraGraficaTNav barraGraficaTNav;
	private int fontSizeMenu;
	private EnumFont font;
	private int lineWidth;
	private int iconSize;
	private int zoomLevel;
	private double scaleFactor;
	private boolean invertDirection;
	private boolean fastMode;
	private int decimalPlaces;
	private int fontSizeTitle;
	private int fontSizeValue;
	private int fontSizeLabel;
	private int fontSizeInfo;
	private int fontSizeStatus;
	/**
	 * Public, so code outside this class can flip it without a setter. getCurrentCounter reads it
	 * on every call, so a change takes effect on the next read.
	 */
	public boolean active;
	private int minSpeed;
	private int maxSpeed;
	private int minDistance;
	private int maxDistance;
	/**
	 * Both menu configs are created here, so they are non-null from construction. setMenuConfig
	 * does not touch them.
	 */
	private MenuConfig primaryMenuConfig = new MenuConfig();
	private MenuConfig secondaryMenuConfig = new MenuConfig();
	/**
	 * Starts as the undefined box type rather than null, so getTipoBox has a value to return
	 * before any real box type is assigned.
	 */
	private BoxType tipoBox = BoxType.CTE_TIPO_BOX_INDEFINIDO;
	/**
	 * Created eagerly because the counter getters call into it without a null check.
	 */
	private SensorDivisorConfig sensorDivisorConfig = new SensorDivisorConfig();

	public void setCorVariavelFlag(final boolean value) {
		this.corVariavelFlag = value;
	}

	public void setRefreshInterval(final int value) {
		this.refreshInterval = value;
	}

	public void setShowDistance(final boolean value) {
		this.showDistance = value;
	}

	public boolean isShowDecimals() {
		return this.showDecimals;
	}

	public EnumDigitarKmCasas getDigitarKmCasas() {
		return this.digitarKmCasas;
	}

	public void setMinSpeed(final int value) {
		this.minSpeed = value;
	}

	public void setShowTime(final boolean value) {
		this.showTime = value;
	}

	public EnumBotoeiraIncDec getBotoeiraIncDec() {
		return this.botoeiraIncDec;
	}

	public void setMaxSpeed(final int value) {
		this.maxSpeed = value;
	}

	public void setShowSpeed(final boolean value) {
		this.showSpeed = value;
	}

	public void setAlertRepeat(final int value) {
		this.alertRepeat = value;
	}

	public void setShowPartial(final boolean value) {
		this.showPartial = value;
	}

	public boolean isAutoZero() {
		return this.autoZero;
	}

	public void setAlertDuration(final int value) {
		this.alertDuration = value;
	}

	public void setShowTotal(final boolean value) {
		this.showTotal = value;
	}

	public boolean isAutoCorrection() {
		return autoCorrection;
	}

	public void setMinDistance(int value) {
		this.minDistance = value;
	}

	public void setShowAverage(final boolean value) {
		this.showAverage = value;
	}

	public boolean isInvertDirection() {
		return this.invertDirection;
	}

	public void setMaxDistance(final int value) {
		this.maxDistance = value;
	}

	public void setShowHeading(final boolean value) {
		this.showHeading = value;
	}

	public boolean isFastMode() {
		return fastMode;
	}

	// The active flag selects which of the two sensor limits is in use.
	public int getCurrentCounter() {
		// With active true this gives the same value as getCounterA(), and with active false the
		// same as getCounterB(). Keep the three getters in step if the mapping changes.
		return this.active ? this.sensorDivisorConfig.getLimitB() : this.sensorDivisorConfig.getLimitA();
	}

	public void setSelectedIndex(final int value) {
		this.selectedIndex = value;
	}

	public void setShowAltitude(final boolean value) {
		this.showAltitude = value;
	}

	public BoxType getTipoBox() {
		return this.tipoBox;
	}

	public void setNormalColor(final int value) {
		normalColor = value;
	}

	public void setShowClock(final boolean value) {
		this.showClock = value;
	}

	public void setAlertColor(final int value) {
		alertColor = value;
	}

	public void setShowBattery(final boolean value) {
		this.showBattery = value;
	}

	public boolean isActive() {
		return this.active;
	}

	/**
	 * Reads limit B of the sensor divisor config, not limit A. This is the value getCurrentCounter
	 * returns while active is true.
	 */
	public int getCounterA() {
		return this.sensorDivisorConfig.getLimitB();
	}

	public void setWarningColor(final int value) {
		warningColor = value;
	}

	public void setShowGps(final boolean value) {
		this.showGps = value;
	}

	/**
	 * Reads limit A of the sensor divisor config. This is the value getCurrentCounter returns
	 * while active is false.
	 */
	public int getCounterB() {
		return this.sensorDivisorConfig.getLimitA();
	}

	public void setSuccessColor(final int value) {
		successColor = value;
	}

	public void setShowSignal(final boolean value) {
		this.showSignal = value;
	}

	public KeyLayout getDadosVeiculo() {
		return dadosVeiculo;
	}

	public void setHighlightColor(final int value) {
		highlightColor = value;
	}

	public void setShowTemperature(final boolean value) {
		this.showTemperature = value;
	}

	public void setScaleFactor(final double value) {
		this.scaleFactor = value;
	}

	public void setDecimalPlaces(final int value) {
		decimalPlaces = value;
	}

	public void setLastUpdateTime(final long value) {
		this.lastUpdateTime = value;
	}

	public void setAvisoCompact(final EnumAvisoCompact value) {
		this.avisoCompact = value;
	}

	public void setBotAuxFuncao2(final EnumBotAuxFuncao value) {
		this.botAuxFuncao2 = value;
	}

	public void setClickRbFuncao(final EnumClickRBFuncao value) {
		this.clickRbFuncao = value;
	}

	public void setMarkAutoDlSecondary(final EnumMarkAutoDL value) {
		this.markAutoDlSecondary = value;
	}

	public void setErroConfHodomCapt(final EnumOrgFuncoesErroConfHodomCapt value) {
		this.erroConfHodomCapt = value;
	}

	/**
	 * Stores only the menu organisation enum. primaryMenuConfig and secondaryMenuConfig keep their
	 * current contents.
	 */
	public void setMenuConfig(final EnumOrgMenuConfiguravel value) {
		this.orgMenuConfiguravel = value;
	}

	/**
	 * Writes the orgPassoTela field; the setter name drops the "Org" prefix.
	 */
	public void setPassoTela(final EnumOrgPassoTela value) {
		this.orgPassoTela = value;
	}

	public void setFont(final EnumFont value) {
		this.font = value;
	}

	public void setKmFormat(final EnumKmFormat value) {
		this.kmFormat = value;
	}

	public void setFooterText(final String value) {
		this.footerText = value;
	}

	public void setShowSeconds(final boolean value) {
		this.showSeconds = value;
	}

	public boolean isOutroDroid() {
		// True only when two things hold: the kernel is one of the two DROID kinds and the data
		// origin is the other-device source. Because || and && short-circuit, getDataOrigin() is
		// called only if one of the kernel tests matched. getKernelEquipment() may be called twice
		// when the first comparison fails.
		return (getKernelEquipment().equals(EnumCfg_KernelEqto.CTE_KERNEL_DROID_NUMERO)
				|| getKernelEquipment().equals(EnumCfg_KernelEqto.CTE_KERNEL_DROID_ROADBOOK))
				&& getDataOrigin().equals(EnumCfg_OrigemDados.CTE_CFG_ORIGEM_DADOS_OUTRO_DROIDx);
	}

	public EnumMarkAutoDL getMarkAutoDlPrimary() {
		return markAutoDlPrimary;
	}

	public EnumMarkAutoDL getMarkAutoDlSecondary() {
		return markAutoDlSecondary;
	}

	public int getAlertDistance() {
		return alertDistance;
	}

	public int getAlertVolume() {
		return alertVolume;
	}

	public int getAlertTime() {
		return alertTime;
	}

	public EnumCorFundoNavegador getCorFundoNavegador() {
		return corFundoNavegador;
	}

	public int getFontSizeTitle() {
		return fontSizeTitle;
	}

	public int getFontSizeValue() {
		return fontSizeValue;
	}

	public int getFontSizeLabel() {
		return fontSizeLabel;
	}

	public int getFontSizeInfo() {
		return fontSizeInfo;
	}

	public int getFontSizeStatus() {
		return fontSizeStatus;
	}

	public int getFontSizeMenu() {
		return fontSizeMenu;
	}

	public int getRoadbookMarginBottom() {
		return roadbookMarginBottom;
	}

	public int getRoadbookScroll() {
		return roadbookScroll;
	}

	public int getRoadbookZoom() {
		return roadbookZoom;
	}

	public boolean isBeepOnRef() {
		return this.beepOnRef;
	}

	public int getLineWidth() {
		return lineWidth;
	}

	// Picks the text that belongs to the current kind of event.
	public String getTextoAtivo() {
		// Any tipoProva other than the two ORG values falls through to textoPadrao. The chosen
		// text is returned as stored, so a text that was never set comes back as null. tipoProva
		// itself must be non-null or this throws NullPointerException.
		return tipoProva.equals(EnumTipoProva.CTE_PROVA_ORG_LEVANTAMENTO) ? textoLevantamento
				: tipoProva.equals(EnumTipoProva.CTE_PROVA_ORG_CONFERENCIA) ? textoConferencia : textoPadrao;
	}

	// Always the user's custom layout, whatever is stored.
	public EnumLayoutTela getLayoutTela() {
		// The layoutTela field is never read here, so storing a different layout has no effect
		// through this getter.
		return EnumLayoutTela.CTE_LYT_TELA_CUSTOM_USER;
	}

	public int getKeyRepeatDelay() {
		return keyRepeatDelay;
	}

	public int getIconSize() {
		return iconSize;
	}

	public int getZoomLevel() {
		return zoomLevel;
	}

	public EnumTipoAutoLapAutoCancel getTipoAutoLap() {
		return tipoAutoLap;
	}

	public int getAutoLapValue() {
		return this.autoLapValue;
	}

	public boolean isConfirmRef() {
		return confirmRef;
	}

	public EnumTipoConfirmarCorrecao getConfirmarCorrecao() {
		return confirmarCorrecao;
	}

	public int getVoiceVolume() {
		return voiceVolume;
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
		return roadbookMarginLeft;
	}

	public int getRoadbookMarginTop() {
		return roadbookMarginTop;
	}

	public int getRoadbookMarginRight() {
		return roadbookMarginRight;
	}

	public int getRoadbookCellWidth() {
		return roadbookCellWidth;
	}

	public int getRoadbookCellHeight() {
		return roadbookCellHeight;
	}

	public int getRoadbookSpacing() {
		return roadbookSpacing;
	}

	public EnumSentidoSeletorRef getSentidoSeletorRef() {
		return this.sentidoSeletorRef;
	}

	public EnumTNavFormatacao getTNavFormatacao() {
		return this.tNavFormatacao;
	}

	public boolean isShowRefNumber() {
		return this.showRefNumber;
	}

	public boolean isShowRefDistance() {
		return showRefDistance;
	}

	public EnumTNavCorVariavel getCorVariavel() {
		return this.corVariavel;
	}

	/**
	 * Backed by the blueSoundMode field; there is no separate field under this getter's name.
	 */
	public BlueSoundMode getDadosExtras() {
		return this.blueSoundMode;
	}

	public EnumProgBarKmRegressivo getProgBarKm() {
		return progBarKm;
	}

	public int getProgBarStart() {
		return progBarStart;
	}

	public EnumTipoProva getTipoProva() {
		return this.tipoProva;
	}

	public int getProgBarEnd() {
		return progBarEnd;
	}

	public EnumSomPulaRef getSomPulaRef() {
		return this.somPulaRef;
	}

	public int getLockDelay() {
		return lockDelay;
	}

	public int getLockTimeout() {
		return lockTimeout;
	}

	public boolean isLockOnStart() {
		return this.lockOnStart;
	}

	public EnumTipoBloqueioTela getTipoBloqueioTela() {
		return tipoBloqueioTela;
	}

}
