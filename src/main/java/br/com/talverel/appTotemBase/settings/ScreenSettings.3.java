package br.com.talverel.appTotemBase.settings;

import br.com.talverel.appTotemBase.config.MenuConfig;
import br.com.talverel.appTotemBase.odometer.SensorDivisorConfig;
import br.com.talverel.device2.BoxType;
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
import br.com.talverel.cteIniFile.EnumOrgPmmMaisQualVel;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.cteIniFile.EnumOrigemRelogio;
import br.com.talverel.cteIniFile.EnumPaintCor;
import br.com.talverel.cteIniFile.EnumPaintPen;
import br.com.talverel.cteIniFile.EnumPassoIncDecRelogio;
import br.com.talverel.cteIniFile.EnumPonteiroTipoVisual;
import br.com.talverel.cteIniFile.EnumProgBarKmRegressivo;
import br.com.talverel.cteIniFile.EnumRegFimTrcTipoAviso;
import br.com.talverel.cteIniFile.EnumRegressivoLargada;
import br.com.talverel.cteIniFile.EnumSentidoSeletorRef;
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
import br.com.talverel.cteIniFile.EnumTipoBloqueioTela;
import br.com.talverel.cteIniFile.EnumTipoConfirmarAfericao;
import br.com.talverel.cteIniFile.EnumTipoConfirmarCorrecao;
import br.com.talverel.cteIniFile.EnumTipoProva;
import br.com.talverel.cteIniFile.EnumTipoRefReceptiva;
import br.com.talverel.cteIniFile.EnumVozKmRegrQuaisRefs;
import br.com.talverel.cteIniFile.EnumVozKmRegrTipo;
import br.com.talverel.cteIniFile.EnumWFinoPrecisao;
import br.com.talverel.cteIniFile.IniFile;
import br.com.talverel.libfonts.EnumFont;
import br.com.talverel.packConst.EnumKmFormat;
import br.com.talverel.packConst.EnumKmFormatExtended;
import br.com.talverel.sound.BlueSoundMode;
import br.com.talverel.storage.StoragePaths;

/**
 * Plain holder of screen and behaviour settings. Setters store the value as given, with no null
 * check, range check or clamping. Fields with no initializer stay null, 0 or false until their
 * setter runs.
 */
public class ScreenSettings {

    /**
     * Built once, when the class is initialized, by joining StoragePaths.configScreenDir and the
     * file name with "/". If configScreenDir changes later, this constant keeps the old directory.
     */
    public static final String ORG_LEVANTAMENTO_LAYOUT_PATH = StoragePaths.configScreenDir + "/Tela_ORG_Exemplo_Levantamento.lyt";

    private EnumOrgMenuConfiguravel orgMenuConfiguravel;
    private EnumOrgMediaAnteriorSugerida orgMediaAnteriorSugerida;
    private EnumCapturaMaozinhaClickOuLong capturaMaozinhaClickOuLong;
    private boolean orgPassoTelaHabilitado;
    private EnumOrgPassoTela orgPassoTela;
    private int markToolsDeslocamento;
    private EnumClickRBFuncao clickRBFuncao;
    private EnumClickRBFuncao clickRBFuncaoLongo;
    private EnumBotAuxFuncao botAuxClickFuncao;
    private EnumBotAuxFuncao botAuxLongClickFuncao;
    private EnumBotAuxFuncao botAuxDuploClickFuncao;
    private EnumTipoConfirmarCorrecao tipoConfirmarCorrecao;
    private EnumTipoConfirmarAfericao tipoConfirmarAfericao;
    private int afericaoTolerancia;
    private int correcaoTolerancia;
    private EnumVozKmRegrTipo vozKmRegrTipo;
    private EnumVozKmRegrQuaisRefs vozKmRegrQuaisRefs;
    private boolean vozAvisarRef;
    private boolean vozAvisarKm;
    private boolean vozAvisarTempo;
    private boolean vozAvisarVelocidade;
    private boolean vozAvisarTrecho;
    private boolean vozAvisarFimTrecho;
    private boolean vozAvisarLargada;
    private boolean vozAvisarAdiantado;
    private boolean vozAvisarAtrasado;
    private boolean vozAvisarPmm;
    private EnumMarkToolsPosition markToolsPosition;
    private EnumMarkRBSize markRBSize;
    private boolean markToolsVisivel;
    private boolean markRBVisivel;
    private EnumModoMarcacaoOpacidade modoMarcacaoOpacidade;
    private int marcacaoOpacidade;
    private boolean refReceptivaExibir;
    private boolean refReceptivaSom;
    private boolean refReceptivaVibrar;
    private EnumTipoRefReceptiva tipoRefReceptiva;
    private EnumTelaOrientacao telaOrientacao;
    private EnumSoftMenuPosicao softMenuPosicao;
    private EnumWFinoPrecisao wFinoPrecisao;
    private int piscarIntervalo;
    private boolean piscarAtivo;
    private int piscarRepeticoes;
    private EnumMarcacaoPiscanteOrigemCorFundo marcacaoPiscanteOrigemCorFundo;
    private EnumFaixaDistPiscarInicio faixaDistPiscarInicio;
    private boolean botAuxVisivel;
    private boolean botAuxConfirmar;
    private boolean botAuxSom;
    private boolean botAuxVibrar;
    private boolean botAuxRepetir;
    private boolean botAuxBloqueado;
    private EnumBotAuxFuncao botAuxFuncao;
    private EnumSomDestino somDestino;
    private EnumTipoProva tipoProva;
    private EnumTipoAutoLapAutoCancel tipoAutoLapAutoCancel;
    private EnumPaintPen paintPen;
    private EnumPaintCor paintCor;
    private int paintAlpha;
    private EnumTNavCorVariavel tNavCorVariavel;
    private EnumMarkRefCurta markRefCurta;
    private int corMarkRefCurta;
    private int corMarkFundo;
    private int corMarkBorda;
    private EnumCorQuaisRefsCorMarcada corQuaisRefsCorMarcada;
    private EnumCorMarcadaOnde corMarcadaOnde;
    private EnumMarkAutoDL markAutoDL;
    private EnumLinhaRefDaVez linhaRefDaVez;
    private EnumTipoBloqueioTela tipoBloqueioTela;
    private EnumCorFundoNavegador corFundoNavegador;
    private String nomeLayout;
    private EnumExitAutoEstouAqui exitAutoEstouAqui;
    private EnumEstouAquiLongOuClick estouAquiLongOuClick;
    private int estouAquiTempoLong;
    private EnumEstouAquiTipoVisual estouAquiTipoVisual;
    private int estouAquiTamanho;
    private int estouAquiTimeout;
    private EnumSentidoSeletorRef sentidoSeletorRef;
    private boolean relogioExibir;
    private boolean relogioExibirSegundos;
    private boolean relogioAjusteManual;
    private EnumPassoIncDecRelogio passoIncDecRelogio;
    private boolean relogioSincronizar;
    private EnumKmFormat kmFormat;
    private int divVidroPosicao;
    private int divVidroMargemTopo;
    private int divVidroMargemBase;
    private int divVidroEspessura;
    private EnumDivVidroRBNaveg divVidroRBNaveg;
    private EnumIconeVozDirecao iconeVozDirecao;
    private EnumSomPulaRef somPulaRef;
    private boolean progBarExibir;
    private BlueSoundMode blueSoundMode;
    private EnumProgBarKmRegressivo progBarKmRegressivo;
    private EnumFimTrcContagem fimTrcContagem;
    private EnumContaRegQualTrc contaRegQualTrc;
    private EnumAvisoAntecipado avisoAntecipado;
    private EnumAvisoCompact avisoCompact;
    private EnumAvisoPMM avisoPMM;
    private boolean fimTrcAvisoSom;
    private boolean fimTrcAvisoVibrar;
    private boolean alertaAdianAtrasAtivo;
    private boolean alertaAdianAtrasSom;
    private boolean alertaAdianAtrasVibrar;
    private EnumTempoFormat tempoFormat;
    private EnumKmFormatExtended kmFormatExtended;
    private EnumCfg_KernelEqto kernelEqto;
    private EnumCfg_OrigemDados dataOrigin;
    private EnumOrigemHodom hodomOrigin;
    /**
     * Holds whatever hodomOrigin was just before the latest setHodomOrigin call. After the first
     * call it is null, because hodomOrigin starts with no value.
     */
    private EnumOrigemHodom hodomOriginAnterior;
    private EnumOrigemRelogio origemRelogio;
    private EnumDigitarKmCasas digitarKmCasas;
    private EnumBotoeiraIncDec botoeiraIncDec;
    private EnumTNavUnidade tNavUnidade;
    private EnumTNavFormatacao tNavFormatacao;
    private EnumTipoAlertaAdianAtras tipoAlertaAdianAtras;
    private int regressivoLargadaSegundos;
    private EnumRegressivoLargada regressivoLargada;
    private EnumRegFimTrcTipoAviso regFimTrcTipoAviso;
    private boolean fonteNegrito;
    private boolean fonteSombra;
    private int fonteTamanho;
    private int fonteTamanhoMinimo;
    /**
     * setDisplayFont writes this field.
     */
    private EnumFont displayFont2;
    EnumComboRegrTipoBarra comboRegrTipoBarra;
    EnumComboRegrTipoMarcacao comboRegrTipoMarcacao;
    EnumComboRegrTipoCorBarra comboRegrTipoCorBarra;
    private boolean comboRegrExibir;
    private int comboRegrAltura;
    private boolean comboRegrPiscar;
    private boolean comboRegrSom;
    private boolean comboRegrTexto;
    private int comboRegrLargura;
    private int comboRegrMargem;
    private EnumOrgPmmMaisQualVel orgPmmMaisQualVel;
    private EnumOrgFuncoesErroConfHodomCapt orgFuncoesErroConfHodomCapt;
    /**
     * Both menu configs exist from construction, so callers can use them without a null check.
     */
    private MenuConfig menuConfigPrincipal = new MenuConfig();
    private MenuConfig menuConfigSecundario = new MenuConfig();
    /**
     * Until setBoxType is called, the box type is the undefined constant rather than null.
     */
    private BoxType boxType = BoxType.CTE_TIPO_BOX_INDEFINIDO;
    /**
     * Starts non-null so setSnsADivisor can be called before any setSensorDivisorConfig.
     */
    private SensorDivisorConfig sensorDivisorConfig = new SensorDivisorConfig();

    /**
     * Replaces the whole divisor object. A divisor set earlier through setSnsADivisor stays with
     * the old object, so call this first and setSnsADivisor after. Passing null makes later
     * setSnsADivisor calls throw NullPointerException.
     */
    public void setSensorDivisorConfig(SensorDivisorConfig sensorDivisorConfig) {
        this.sensorDivisorConfig = sensorDivisorConfig;
    }

    public void setAvisoAntecipado(EnumAvisoAntecipado avisoAntecipado) {
        this.avisoAntecipado = avisoAntecipado;
    }

    public void setAvisoCompact(EnumAvisoCompact avisoCompact) {
        this.avisoCompact = avisoCompact;
    }

    public void setAvisoPMM(EnumAvisoPMM avisoPMM) {
        this.avisoPMM = avisoPMM;
    }

    public void setBotAuxFuncao(EnumBotAuxFuncao botAuxFuncao) {
        this.botAuxFuncao = botAuxFuncao;
    }

    public void setBotoeiraIncDec(EnumBotoeiraIncDec botoeiraIncDec) {
        this.botoeiraIncDec = botoeiraIncDec;
    }

    public void setCapturaMaozinhaClickOuLong(EnumCapturaMaozinhaClickOuLong captura) {
        capturaMaozinhaClickOuLong = captura;
    }

    public void setKernelEqto(EnumCfg_KernelEqto kernelEqto) {
        this.kernelEqto = kernelEqto;
    }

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

    public void setDivVidroRBNaveg(EnumDivVidroRBNaveg divVidroRBNaveg) {
        this.divVidroRBNaveg = divVidroRBNaveg;
    }

    public void setEstouAquiLongOuClick(EnumEstouAquiLongOuClick estouAquiLongOuClick) {
        this.estouAquiLongOuClick = estouAquiLongOuClick;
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

    public void setMarcacaoPiscanteOrigemCorFundo(EnumMarcacaoPiscanteOrigemCorFundo marcacaoPiscanteOrigemCorFundo) {
        this.marcacaoPiscanteOrigemCorFundo = marcacaoPiscanteOrigemCorFundo;
    }

    public void setMarkAutoDL(EnumMarkAutoDL markAutoDL) {
        this.markAutoDL = markAutoDL;
    }

    public void setMarkRBSize(EnumMarkRBSize markRBSize) {
        this.markRBSize = markRBSize;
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

    public void setOrgFuncoesErroConfHodomCapt(EnumOrgFuncoesErroConfHodomCapt orgFuncoesErroConfHodomCapt) {
        this.orgFuncoesErroConfHodomCapt = orgFuncoesErroConfHodomCapt;
    }

    public void setOrgMediaAnteriorSugerida(EnumOrgMediaAnteriorSugerida sugerida) {
        orgMediaAnteriorSugerida = sugerida;
    }

    public void setOrgMenuConfiguravel(EnumOrgMenuConfiguravel configuravel) {
        orgMenuConfiguravel = configuravel;
    }

    public void setOrgPassoTela(EnumOrgPassoTela tela) {
        orgPassoTela = tela;
    }

    public void setOrgPmmMaisQualVel(EnumOrgPmmMaisQualVel orgPmmMaisQualVel) {
        this.orgPmmMaisQualVel = orgPmmMaisQualVel;
    }

    // Keeps the previous origin before replacing it
    public void setHodomOrigin(EnumOrigemHodom hodomOrigin) {
        // This read must come before the assignment below; swapping the two lines would make the
        // previous origin equal the new one. Setting the same origin twice in a row also leaves
        // both fields equal.
        hodomOriginAnterior = this.hodomOrigin;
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

    public void setProgBarKmRegressivo(EnumProgBarKmRegressivo progBarKmRegressivo) {
        this.progBarKmRegressivo = progBarKmRegressivo;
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
     * Writes into the current sensorDivisorConfig object, not into a field of this class. Anyone
     * holding that object sees the change.
     */
    public void setSnsADivisor(EnumSnsADivisor divisor) {
        sensorDivisorConfig.setSnsADivisor(divisor);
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

    public void setTNavCorVariavel(EnumTNavCorVariavel tNavCorVariavel) {
        this.tNavCorVariavel = tNavCorVariavel;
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

    public void setTempoFormat(EnumTempoFormat tempoFormat) {
        this.tempoFormat = tempoFormat;
    }

    public void setTipoAlertaAdianAtras(EnumTipoAlertaAdianAtras tipoAlertaAdianAtras) {
        this.tipoAlertaAdianAtras = tipoAlertaAdianAtras;
    }

    public void setTipoAutoLapAutoCancel(EnumTipoAutoLapAutoCancel tipoAutoLapAutoCancel) {
        this.tipoAutoLapAutoCancel = tipoAutoLapAutoCancel;
    }

    public void setTipoBloqueioTela(EnumTipoBloqueioTela tipoBloqueioTela) {
        this.tipoBloqueioTela = tipoBloqueioTela;
    }

    public void setTipoConfirmarAfericao(EnumTipoConfirmarAfericao tipoConfirmarAfericao) {
        this.tipoConfirmarAfericao = tipoConfirmarAfericao;
    }

    public void setTipoConfirmarCorrecao(EnumTipoConfirmarCorrecao tipoConfirmarCorrecao) {
        this.tipoConfirmarCorrecao = tipoConfirmarCorrecao;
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

    /**
     * The value is stored in displayFont2.
     */
    public void setDisplayFont(EnumFont font) {
        this.displayFont2 = font;
    }

    public void setKmFormat(EnumKmFormat kmFormat) {
        this.kmFormat = kmFormat;
    }

    public void setKmFormatExtended(EnumKmFormatExtended kmFormatExtended) {
        this.kmFormatExtended = kmFormatExtended;
    }

    public void setBoxType(BoxType boxType) {
        this.boxType = boxType;
    }

    public void setBlueSoundMode(BlueSoundMode blueSoundMode) {
        this.blueSoundMode = blueSoundMode;
    }

    public void setNomeLayout(String nomeLayout) {
        this.nomeLayout = nomeLayout;
    }

    public void setAlertaAdianAtrasAtivo(boolean alertaAdianAtrasAtivo) {
        this.alertaAdianAtrasAtivo = alertaAdianAtrasAtivo;
    }

    /**
     * True only when both the hodometer origin and the clock origin are the blue sensor; a match
     * on just one returns false. The clock origin is checked only when the hodometer origin
     * matches. equals is called on the getter results, so a null from either getter throws
     * NullPointerException.
     */
    public boolean isBlueSensorOrigin() {
        return getHodomOrigin().equals(EnumOrigemHodom.opHodom_FROM_SENSOR_BLUE)
                && getOrigemRelogio().equals(EnumOrigemRelogio.CTE_CLK_ORIGEM_SENSOR_BLUE_HPCx);
    }

    /**
     * Returns the live instance held here, not a copy, so changes made by the caller apply to
     * these settings.
     */
    public SensorDivisorConfig getSensorDivisorConfig() {
        return sensorDivisorConfig;
    }

    public void setMarkToolsDeslocamento(int deslocamento) {
        markToolsDeslocamento = deslocamento;
    }

    public void setBotAuxVisivel(boolean botAuxVisivel) {
        this.botAuxVisivel = botAuxVisivel;
    }

    public void setPiscarRepeticoes(int piscarRepeticoes) {
        this.piscarRepeticoes = piscarRepeticoes;
    }

    public void setBotAuxConfirmar(boolean botAuxConfirmar) {
        this.botAuxConfirmar = botAuxConfirmar;
    }

    public boolean isRelogioExibirSegundos() {
        return relogioExibirSegundos;
    }

    public void setPiscarIntervalo(int piscarIntervalo) {
        this.piscarIntervalo = piscarIntervalo;
    }

    public void setBotAuxSom(boolean botAuxSom) {
        this.botAuxSom = botAuxSom;
    }

    public boolean isFonteSombra() {
        return fonteSombra;
    }

    public void setEstouAquiTimeout(int estouAquiTimeout) {
        this.estouAquiTimeout = estouAquiTimeout;
    }

    public void setBotAuxVibrar(boolean botAuxVibrar) {
        this.botAuxVibrar = botAuxVibrar;
    }

    public boolean isProgBarExibir() {
        return progBarExibir;
    }

    public void setFonteTamanho(int fonteTamanho) {
        this.fonteTamanho = fonteTamanho;
    }

    public void setBotAuxRepetir(boolean botAuxRepetir) {
        this.botAuxRepetir = botAuxRepetir;
    }

    public boolean isFimTrcAvisoSom() {
        return fimTrcAvisoSom;
    }

    public EnumMarkRefCurta getMarkRefCurta() {
        return markRefCurta;
    }

    public void setFonteTamanhoMinimo(int fonteTamanhoMinimo) {
        this.fonteTamanhoMinimo = fonteTamanhoMinimo;
    }

    public void setBotAuxBloqueado(boolean botAuxBloqueado) {
        this.botAuxBloqueado = botAuxBloqueado;
    }

    public int getCorMarkRefCurta() {
        return corMarkRefCurta;
    }

    public void setComboRegrLargura(int comboRegrLargura) {
        this.comboRegrLargura = comboRegrLargura;
    }

    public void setComboRegrTexto(boolean comboRegrTexto) {
        this.comboRegrTexto = comboRegrTexto;
    }

    public int getCorMarkFundo() {
        return corMarkFundo;
    }

    public void setComboRegrMargem(int comboRegrMargem) {
        this.comboRegrMargem = comboRegrMargem;
    }

    public void setComboRegrSom(boolean comboRegrSom) {
        this.comboRegrSom = comboRegrSom;
    }

    public int getCorMarkBorda() {
        return corMarkBorda;
    }

    /**
     * Stored as given; no alpha range is enforced here.
     */
    public void setPaintAlpha(int paintAlpha) {
        this.paintAlpha = paintAlpha;
    }

    public void setFonteNegrito(boolean fonteNegrito) {
        this.fonteNegrito = fonteNegrito;
    }

    public int getDivVidroMargemTopo() {
        return divVidroMargemTopo;
    }

    /**
     * Stored as given; no opacity range is enforced here.
     */
    public void setMarcacaoOpacidade(int marcacaoOpacidade) {
        this.marcacaoOpacidade = marcacaoOpacidade;
    }

    public void setRefReceptivaVibrar(boolean refReceptivaVibrar) {
        this.refReceptivaVibrar = refReceptivaVibrar;
    }

    public int getDivVidroMargemBase() {
        return divVidroMargemBase;
    }

    public void setComboRegrPiscar(boolean comboRegrPiscar) {
        this.comboRegrPiscar = comboRegrPiscar;
    }

    public int getDivVidroEspessura() {
        return divVidroEspessura;
    }

    public void setPiscarAtivo(boolean piscarAtivo) {
        this.piscarAtivo = piscarAtivo;
    }

    public int getComboRegrAltura() {
        return comboRegrAltura;
    }

    public void setRefReceptivaSom(boolean refReceptivaSom) {
        this.refReceptivaSom = refReceptivaSom;
    }

    public EnumTNavUnidade getTNavUnidade() {
        return tNavUnidade;
    }

    public void setRefReceptivaExibir(boolean refReceptivaExibir) {
        this.refReceptivaExibir = refReceptivaExibir;
    }

    public void setOrgPassoTelaHabilitado(boolean habilitado) {
        orgPassoTelaHabilitado = habilitado;
    }

    public boolean isFimTrcAvisoVibrar() {
        return fimTrcAvisoVibrar;
    }

    public void setRelogioSincronizar(boolean relogioSincronizar) {
        this.relogioSincronizar = relogioSincronizar;
    }

    public boolean isAlertaAdianAtrasVibrar() {
        return alertaAdianAtrasVibrar;
    }

    public void setComboRegrExibir(boolean comboRegrExibir) {
        this.comboRegrExibir = comboRegrExibir;
    }

    public boolean isAlertaAdianAtrasSom() {
        return alertaAdianAtrasSom;
    }

    public int getRegressivoLargadaSegundos() {
        return regressivoLargadaSegundos;
    }

    public void setRelogioAjusteManual(boolean relogioAjusteManual) {
        this.relogioAjusteManual = relogioAjusteManual;
    }

    public int getDivVidroPosicao() {
        return divVidroPosicao;
    }

    public void setRelogioExibir(boolean relogioExibir) {
        this.relogioExibir = relogioExibir;
    }

    public EnumLinhaRefDaVez getLinhaRefDaVez() {
        return linhaRefDaVez;
    }

    public void setMarkToolsVisivel(boolean markToolsVisivel) {
        this.markToolsVisivel = markToolsVisivel;
    }

    public EnumEstouAquiLongOuClick getEstouAquiLongOuClick() {
        return estouAquiLongOuClick;
    }

    public void setMarkRBVisivel(boolean markRBVisivel) {
        this.markRBVisivel = markRBVisivel;
    }

    public int getEstouAquiTempoLong() {
        return estouAquiTempoLong;
    }

    // Always the same visual, whatever was configured
    public EnumEstouAquiTipoVisual getEstouAquiTipoVisual() {
        return EnumEstouAquiTipoVisual.CTE_ESTOU_AQUI_VISUAL_FUNDO_INTEIRO_MAIS_BOTAO_ESTOU_AQUI;
    }

    public int getEstouAquiTamanho() {
        return estouAquiTamanho;
    }

    /**
     * No field backs this getter; it returns the same constant on every call.
     */
    public EnumPonteiroTipoVisual getPonteiroTipoVisual() {
        return EnumPonteiroTipoVisual.CTE_ESTOU_AQUI_VISUAL_FUNDO_INTEIRO_MAIS_BOTAO_ESTOU_AQUI;
    }

    public int getSlotMarcacao() {
        return slotMarcacao;
    }

    public IniFile getIniFileTertiary() {
        return iniFileTertiary;
    }

    public void setRefIndiceInicial(int refIndiceInicial) {
        this.refIndiceInicial = refIndiceInicial;
    }

    public void setMenuExibirHodometro(boolean menuExibirHodometro) {
        this.menuExibirHodometro = menuExibirHodometro;
    }

    public IniFile getIniFileSecondary() {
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
}
