package br.com.talverel.appTotemBase.settings;

import br.com.talverel.appTotemBase.config.MenuConfig;
import br.com.talverel.cteIniFile.EnumBotAuxFuncao;
import br.com.talverel.cteIniFile.EnumCfg_KernelEqto;
import br.com.talverel.cteIniFile.EnumCfg_OrigemDados;
import br.com.talverel.cteIniFile.EnumClickRBFuncao;
import br.com.talverel.cteIniFile.EnumComboRegrTipoBarra;
import br.com.talverel.cteIniFile.EnumComboRegrTipoCorBarra;
import br.com.talverel.cteIniFile.EnumComboRegrTipoMarcacao;
import br.com.talverel.cteIniFile.EnumCorFundoNavegador;
import br.com.talverel.cteIniFile.EnumCorMarcadaOnde;
import br.com.talverel.cteIniFile.EnumCorQuaisRefsCorMarcada;
import br.com.talverel.cteIniFile.EnumDivVidroRBNaveg;
import br.com.talverel.cteIniFile.EnumEstouAquiLongOuClick;
import br.com.talverel.cteIniFile.EnumEstouAquiTipoVisual;
import br.com.talverel.cteIniFile.EnumExitAutoEstouAqui;
import br.com.talverel.cteIniFile.EnumFaixaDistPiscarInicio;
import br.com.talverel.cteIniFile.EnumLinhaRefDaVez;
import br.com.talverel.cteIniFile.EnumMarcacaoPiscanteOrigemCorFundo;
import br.com.talverel.cteIniFile.EnumMarkAutoDL;
import br.com.talverel.cteIniFile.EnumMarkRBSize;
import br.com.talverel.cteIniFile.EnumMarkRefCurta;
import br.com.talverel.cteIniFile.EnumMarkToolsPosition;
import br.com.talverel.cteIniFile.EnumModoTrabalhoCompatibilidade;
import br.com.talverel.cteIniFile.EnumOrgFuncoesErroConfHodomCapt;
import br.com.talverel.cteIniFile.EnumOrgMenuConfiguravel;
import br.com.talverel.cteIniFile.EnumOrgPassoTela;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.cteIniFile.EnumPassoIncDecRelogio;
import br.com.talverel.cteIniFile.EnumPonteiroTipoVisual;
import br.com.talverel.cteIniFile.EnumSentidoSeletorRef;
import br.com.talverel.cteIniFile.EnumSoftMenuPosicao;
import br.com.talverel.cteIniFile.EnumSomDestino;
import br.com.talverel.cteIniFile.EnumTNavCorVariavel;
import br.com.talverel.cteIniFile.EnumTipoBloqueioTela;
import br.com.talverel.cteIniFile.EnumTipoConfirmarAfericao;
import br.com.talverel.cteIniFile.EnumTipoProtecaoZeramento;
import br.com.talverel.cteIniFile.EnumTipoProva;
import br.com.talverel.cteIniFile.EnumTipoRefReceptiva;
import br.com.talverel.cteIniFile.EnumVozKmRegrQuaisRefs;
import br.com.talverel.cteIniFile.EnumVozKmRegrTipo;
import br.com.talverel.cteIniFile.EnumWFinoPrecisao;
import br.com.talverel.libfonts.EnumFont;
import br.com.talverel.packConst.EnumKmFormat;
import br.com.talverel.packConst.EnumKmFormatExtended;
import br.com.talverel.display.KeyLayout;
import br.com.talverel.storage.StoragePaths;

/**
 * Holds the screen and behaviour options as plain fields. Enum and String fields stay null and
 * numeric fields stay 0 until a setter assigns them. Most getters hand back that raw value with no
 * defaulting; getDisplayFont2 is the only one that supplies a fallback.
 */
public class ScreenSettings {
   /**
    * Both sample layout paths are joined to StoragePaths.LAYOUT_DIR once, when the class is
    * initialised, so later changes to that directory value do not reach them.
    */
   public static final String SAMPLE_SURVEY_LAYOUT = StoragePaths.LAYOUT_DIR + "/Tela_ORG_Exemplo_Levantamento.lyt";
   public static final String SAMPLE_MOTO_REGRESSIVE_LAYOUT = StoragePaths.LAYOUT_DIR + "/Tela_Ex_Moto_Simples_Com_Regressivo.lyt";

   private EnumOrgFuncoesErroConfHodomCapt hodomCaptErrorPrimary;
   private EnumOrgFuncoesErroConfHodomCapt hodomCaptErrorSecondary;
   private EnumOrgMenuConfiguravel curecaClickFunction;
   private EnumOrgMenuConfiguravel esqBaixoVelClickFunc;
   private EnumOrgPassoTela stepPrimary;
   private EnumOrgPassoTela stepSecondary;

   private EnumTipoConfirmarAfericao confirmCalibrationType;
   private int calibrationStepA;
   private int calibrationStepB;
   private EnumVozKmRegrTipo vozKmRegrTipo;
   private EnumVozKmRegrQuaisRefs vozKmRegrQuaisRefs;
   private boolean autoStart;
   private boolean autoRepeat;

    private EnumSoftMenuPosicao softMenuPosicao;
    private EnumWFinoPrecisao wFinoPrecisao;
    private EnumTipoProtecaoZeramento protecaoZeramento;


    private int displayModeIndex;

   private boolean option31;
   private boolean option32;

   private EnumBotAuxFuncao botAuxKeyHold;
   private EnumBotAuxFuncao botAuxDryTouch;
   private EnumBotAuxFuncao botAuxDoisToqueSeco;
   private EnumBotAuxFuncao botAuxDoisKeyHold;
   private EnumBotAuxFuncao botAuxFifth;
   private EnumBotAuxFuncao botAuxSixth;
   private EnumBotAuxFuncao botAuxSeventh;
   private EnumBotAuxFuncao botAuxEighth;
   
    private EnumSomDestino somDestino;
   private boolean option07;
   private boolean option08;
    private boolean option09;
    private boolean option10;
    private boolean option11;
    private boolean option12;
    private boolean option13;
   private boolean option14;
    private boolean option15;
    private boolean option16;
    private boolean option17;
    private boolean option18;
    private boolean option19;
   private boolean option20;
    private boolean option21;
    private boolean option22;
    private boolean option23;
    private boolean option24;
    private boolean option25;
    private boolean option26;
   private boolean option27;
    private boolean option28;
    private boolean option29;
    private boolean option30;

    private int corFundoRefPonteiro;
    private EnumTNavCorVariavel corVariavel;

   private EnumMarkRefCurta markRefCurta;
   private int corMarkRefCurtaBorda;
   private int corMarkRefCurtaFundo;

    private int value01;
    private int corMarkDireita;
    private int corMarkEsquerda;
    private int corMarkPerigo;
    private int corMarkAtencao;
    private int corMarkEmFrente;
    private int corMarkVozGravada;

    private EnumCorQuaisRefsCorMarcada corQuaisRefsCorMarcada;
    private EnumCorMarcadaOnde corMarcadaOnde;


   private EnumMarkAutoDL markAutoDL;
   private EnumMarkAutoDL markAutoDLSecond;
   private EnumMarkAutoDL markAutoDLThird;
   
   private int corMarkAutoDL;
   private int corMarkNeutro;
   private int corMarkAutoTrechoAfer;
   private int corMarkAutoRefAfer;

    private EnumMarkAutoDL markAutoDLFourth;

   private int currentPage;


   private int corDetetorRefs;
   private int cfgDetetorRefsMetros;

   private EnumLinhaRefDaVez linhaRefDaVez;

   private EnumTipoBloqueioTela bloqueioTela;

   private int pendingCount;
   private int lapCounter;


   private boolean option41;


    private EnumCorFundoNavegador corFundoNavegador;

   private boolean option42;
   private boolean option43;
   
   private boolean option44;


   private String fileName;

   private String textoLevantamento;
   private String textoConferencia;
   private String textoOutro;

   private String conferenceText;
   private String surveyText;

   private int cautionCount;
   private int value02;
   private int value03;


   private EnumExitAutoEstouAqui exitAutoEstouAqui;



    private EnumEstouAquiLongOuClick estouAquiLongOrClick;


    private int value04;

    private EnumEstouAquiTipoVisual estouAquiTipoVisual;

    private int value05;
    private int value06;
    private EnumSentidoSeletorRef sentidoSeletorRef;
    private EnumPonteiroTipoVisual pointerVisualType;
    private int value07;

   private boolean textSet1Enabled;
    private String textSet1First;
    private String textSet1Second;
   private boolean textSet2Enabled;
    private String textSet2First;
    private String textSet2Second;
   private boolean textSet3Enabled;
    private String textSet3First;
    private String textSet3Second;
   private boolean textSet4Enabled;
    private String textSet4First;
    private String textSet4Second;
   
   private boolean option45;
   private KeyLayout dadosVeiculo;
   private boolean option46;
    private EnumPassoIncDecRelogio passoIncDecRelogio;
   private boolean option47;
   private boolean option48;
    private int value19;
    private long elapsedMillis;
    private int value20;
    private double primaryDistance;
    private double secondaryDistance;
   private boolean option49;
    private boolean autoScroll;

    private EnumKmFormat kmFormat;

    private int value08;
    private int value09;
    private int value10;
    private int value11;

    private EnumDivVidroRBNaveg divVidroRbNaveg;
    private int value12;
    private int value13;
    private int value14;
    private int anchorIndex;

    private int alertCount;
    private int value15;
    private int beepCount;

    private int value16;
    private int value17;
    private int value18;

   private boolean option50;
   private boolean option51;

   private boolean option52;
   private boolean option53;

    private EnumKmFormat kmFormatAlt;
    private EnumKmFormatExtended constantsHolder;
    private EnumCfg_KernelEqto kernelEqto;
    private EnumCfg_OrigemDados dataOrigin;
    private EnumOrigemHodom hodomOrigin;
   private EnumOrigemHodom hodomOriginAlt;

   private boolean autoRecording;

    private int value21;
    private int value22;

    private EnumFont displayFont;

    private int height;

    private boolean option54;
   private boolean option55;

   private int value25;
   private int value26;


   private EnumFont displayFont2;

   private int currentRefLine;
   private int value28;
   private int value29;
   private int value30;

    /**
     * Each group is created with its instance and is never reassigned in this class. The getters
     * return this same object, so a caller that edits a returned MenuConfig changes the stored
     * settings directly.
     */
    private MenuConfig itemGroupA = new MenuConfig();
    private MenuConfig itemGroupB = new MenuConfig();
    private MenuConfig itemGroupC = new MenuConfig();
    private MenuConfig itemGroupD = new MenuConfig();
   
   public void setPrimaryDistance(double value) { this.primaryDistance = value; }
    public void setValue25(int value) { this.value25 = value; }
    public void setBotAuxDoisToqueSeco(EnumBotAuxFuncao value) { this.botAuxDoisToqueSeco = value; }
    public void setMarkAutoDLFourth(EnumMarkAutoDL value) { this.markAutoDLFourth = value; }
    public void setHodomCaptErrorPrimary(EnumOrgFuncoesErroConfHodomCapt value) { this.hodomCaptErrorPrimary = value; }
    /**
     * Despite the generic name, this setter writes curecaClickFunction, which
     * getCurecaClickFunction reads back.
     */
    public void setMenuConfigPrimary(EnumOrgMenuConfiguravel value) { this.curecaClickFunction = value; }
    public void setStepPrimary(EnumOrgPassoTela value) { this.stepPrimary = value; }
    /**
     * This setter writes displayFont, not displayFont2, so it has no effect on what
     * getDisplayFont2 returns.
     */
    public void setLabelFont(EnumFont value) { this.displayFont = value; }
    public void setKmFormatAlt(EnumKmFormat value) { this.kmFormatAlt = value; }
    public void setTextSet3Second(String value) { this.textSet3Second = value; }
    public void setOption42(boolean value) { this.option42 = value; }


  public EnumSoftMenuPosicao getSoftMenuPosicao(){
    return softMenuPosicao;
  }

  public int getDisplayModeIndex(){
    return displayModeIndex;
  }
  public int getValue03(){
    return value03;
  }
  public int getValue02(){
    return value02;
  }
  public int getCautionCount(){
    return cautionCount;
  }
  public EnumVozKmRegrTipo getVoiceKmRuleType(){
    return vozKmRegrTipo;
  }
   
   /**
    * The result is constant; no field of this class affects it.
    */
   public boolean isSupported(){ return true; }

   public boolean isAutoRecording(){ return autoRecording; }
   public int getValue21(){ return value21; }
   public int getValue22(){ return value22; }
   /**
    * Reads autoStart, while isVoiceKmActive reads autoRepeat. The two voice-km checks are backed
    * by different flags and can disagree.
    */
   public boolean isVoiceKmEnabled(){ return autoStart; }
   public EnumVozKmRegrQuaisRefs getVoiceKmRuleRefs(){ return vozKmRegrQuaisRefs; }
   public boolean isOption54(){ return option54; }
   public EnumCorMarcadaOnde getMarkedColorPlace(){ return corMarcadaOnde; }
   public EnumCorQuaisRefsCorMarcada getMarkedColorRefs(){ return corQuaisRefsCorMarcada; }
   public int getCorMarkDireita(){ return corMarkDireita; }
   public int getCorMarkEsquerda(){ return corMarkEsquerda; }
   public int getCorMarkPerigo(){ return corMarkPerigo; }
   public int getCorMarkAtencao(){ return corMarkAtencao; }
    public int getCorMarkEmFrente() { return corMarkEmFrente; }
    public int getCorMarkVozGravada() { return corMarkVozGravada; }
   public boolean isOption53(){ return option53; }
   public boolean isOption55(){ return option55; }
   public String getConferenceText(){ return conferenceText; }
   public String getSurveyText(){ return surveyText; }
   public int getCurrentRefLine(){ return currentRefLine; }

   public int getHeight(){ return height; }

   public boolean isOption47(){
    return option47;
   }
    
    public EnumSomDestino getSoundDestination(){
       return somDestino;
   }
    
   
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

    public int getCalibrationStepA(){
        return calibrationStepA;
    }
   /**
    * True when either step is non-zero, negative values included. For example, steps (0, -5) count
    * as present, and only (0, 0) counts as absent.
    */
   public boolean hasCalibrationSteps(){
        return calibrationStepA != 0 || calibrationStepB != 0;
    }
    public int getCalibrationStepB(){
        return calibrationStepB;
    }
    public EnumTipoConfirmarAfericao getConfirmCalibrationType(){
        return confirmCalibrationType;
    }

    public EnumWFinoPrecisao getWFinePrecision(){
        return wFinoPrecisao;
    }
    public boolean isOption52(){ return option52; }
    public boolean isOption50(){ return option50; }
    public int getValue17(){ return value17; }
    public int getValue18(){ return value18; }
    public int getValue16(){ return value16; }

    public EnumTipoProtecaoZeramento getZeroProtectionType(){
        return protecaoZeramento;
    }

   /**
    * Lazy default: the first call on a null field stores opFontLed7Seg. After that the field is
    * never null again, and a later set cannot bring the null back through this getter.
    */
   public EnumFont getDisplayFont2(){
    if (null == displayFont2){
     displayFont2 = EnumFont.opFontLed7Seg;
    }
    return displayFont2;
   }

    public void setSecondaryDistance(double value) { this.secondaryDistance = value; }
    public void setValue26(int value) { this.value26 = value; }
    public void setBotAuxDoisKeyHold(EnumBotAuxFuncao value) { this.botAuxDoisKeyHold = value; }

    public void setMarkAutoDLThird(EnumMarkAutoDL value) { this.markAutoDLThird = value; }
    public void setHodomCaptErrorSecondary(EnumOrgFuncoesErroConfHodomCapt value) { this.hodomCaptErrorSecondary = value; }
    /**
     * Writes esqBaixoVelClickFunc, which getEsqBaixoVelClickFunc reads back.
     */
    public void setMenuConfigSecondary(EnumOrgMenuConfiguravel value) { this.esqBaixoVelClickFunc = value; }
    public void setStepSecondary(EnumOrgPassoTela value) { this.stepSecondary = value; }
    public void setTextSet1First(String value) { this.textSet1First = value; }
    public void setOption51(boolean value) { this.option51 = value; }

   public boolean isOption07(){ return option07; }
   public boolean isOption08(){ return option08; }
   public boolean isOption09() { return option09; }
   public boolean isOption10() { return option10; }
   public boolean isOption11() { return option11; }
   public boolean isOption12() { return option12; }
   public boolean isOption13() { return option13; }
   public boolean isOption14() { return option14; }
   public boolean isOption15() { return option15; }
   public boolean isOption16() { return option16; }
   public boolean isOption17() { return option17; }
   public boolean isOption18() { return option18; }
   public boolean isOption19() { return option19; }
   public boolean isOption20(){ return option20; }
   public boolean isOption21() { return option21; }
   public boolean isOption22() { return option22; }
   public boolean isOption23() { return option23; }
   public boolean isOption24() { return option24; }
   public boolean isOption25() { return option25; }
   public boolean isOption26() { return option26; }
   public boolean isOption27(){ return option27; }
   public boolean isOption28() { return option28; }
   public boolean isOption29() { return option29; }
   public boolean isOption30() { return option30; }
   public boolean isOption31() { return option31;}
    public boolean isOption32() { return option32; }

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
        // This is not a pure query. When it returns true it also calls setOrigemHodom with
        // hodomOriginAlt, so calling it has a side effect on the settings.
        boolean ret = false;
        // The equals call is made on the stored origin, so a null hodomOrigin throws
        // NullPointerException here rather than returning false.
        if (getHodomOrigin().equals(EnumOrigemHodom.opHodom_FROM_SIMULADOR)){
            ret = true;
            // If hodomOriginAlt is null, that null is passed straight on to setOrigemHodom;
            // nothing here checks it.
            setOrigemHodom(hodomOriginAlt);
        }
        return ret;
    }

   public int getValue28(){ return value28; }

   public EnumMarkAutoDL getMarkAutoDLFourth(){ return markAutoDLFourth; }
   public EnumMarkAutoDL getMarkAutoDLThird() { return markAutoDLThird; }
   public int getCorMarkAutoTrechoAfer(){ return corMarkAutoTrechoAfer; }
   public int getCorMarkAutoRefAfer(){ return corMarkAutoRefAfer; }

   public int getValue30(){ return value30; }
   public int getValue29(){ return value29; }

    public EnumKmFormatExtended getConstantsHolder() { return constantsHolder; }
    /**
     * Backed by autoRepeat, not by autoStart, which isVoiceKmEnabled uses.
     */
    public boolean isVoiceKmActive(){ return autoRepeat; }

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
    public void setTextSet1Second(String value) { this.textSet1Second = value; }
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
    public EnumBotAuxFuncao getBotAuxA() { return botAuxA; }
    public EnumBotAuxFuncao getBotAuxB() { return botAuxB; }
    public EnumBotAuxFuncao getBotAuxC() { return botAuxC; }
    public EnumClickRBFuncao getClickMenuButtonFunc() { return clickMenuButtonFunc; }
    public EnumMarkToolsPosition getMarkToolsPosition() { return markToolsPosition; }
    public EnumMarkRBSize getMarkRbSize() { return markRbSize; }
    public boolean isSimulatorActive() { return simulatorActive; }
    public int getValue06() { return value06; }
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
        // This default is returned whenever no branch below matches. That covers an unlisted
        // kernel, KERNEL_DROID_ROADBOOK with any other data origin, and the digital or navigator
        // kernels with any other odometer origin.
        EnumModoTrabalhoCompatibilidade modoTrabalho = EnumModoTrabalhoCompatibilidade.opHodomDebugGPS;
        // The flag is cleared on every call, so isSimulatorActive reflects only the most recent
        // mapping. Until this method runs, that getter returns the field's initial false.
        simulatorActive = false;
        // Every comparison calls equals on the field, so a null kernelEqto throws
        // NullPointerException. dataOrigin is read only in the DROID_ROADBOOK branch, and
        // hodomOrigin only in the three odometer-based branches, so a null in either of those
        // fields throws only when its branch is reached.
        if (kernelEqto.equals(EnumCfg_KernelEqto.CTE_KERNEL_COMPARADA_NUMERO)) {
            modoTrabalho = EnumModoTrabalhoCompatibilidade.opComparadoAferivel;
        } else if (kernelEqto.equals(EnumCfg_KernelEqto.CTE_KERNEL_COMPARADA_ROADBOOK)) {
            modoTrabalho = EnumModoTrabalhoCompatibilidade.opHodomComparadoComRoadBookx;
        } else if (kernelEqto.equals(EnumCfg_KernelEqto.CTE_KERNEL_DROID_NUMERO)) {
            modoTrabalho = EnumModoTrabalhoCompatibilidade.opDroidPilotox;
        } else if (kernelEqto.equals(EnumCfg_KernelEqto.CTE_KERNEL_DROID_ROADBOOK)) {
            if (dataOrigin.equals(EnumCfg_OrigemDados.CTE_CFG_ORIGEM_DADOS_OUTRO_DROIDx)) {
                modoTrabalho = EnumModoTrabalhoCompatibilidade.opDroidPilotoRoadBook;
            } else if (dataOrigin.equals(EnumCfg_OrigemDados.CTE_CFG_ORIGEM_DADOS_COLOSSO_EVO)) {
                modoTrabalho = EnumModoTrabalhoCompatibilidade.opRoadBook_Com_ColossoEvo;
            }
        } else if (kernelEqto.equals(EnumCfg_KernelEqto.CTE_KERNEL_HODOM_DIGITAL)) {
            if (hodomOrigin.equals(EnumOrigemHodom.opHodom_FROM_ANTENA_GPS)) {
                modoTrabalho = EnumModoTrabalhoCompatibilidade.opHodomDigitalGPS;
            } else if (hodomOrigin.equals(EnumOrigemHodom.opHodom_FROM_SENSOR_BLUE)) {
                modoTrabalho = EnumModoTrabalhoCompatibilidade.opHodomDigitalSensor;
            } else if (hodomOrigin.equals(EnumOrigemHodom.opHodom_FROM_SIMULADOR)) {
                // The simulator reuses the sensor mode for the digital kernel. The only difference
                // from a real sensor is the simulatorActive flag.
                modoTrabalho = EnumModoTrabalhoCompatibilidade.opHodomDigitalSensor;
                simulatorActive = true;
            }
        } else if (kernelEqto.equals(EnumCfg_KernelEqto.CTE_KERNEL_NAVEGADOR_NUMERO)) {
            if (hodomOrigin.equals(EnumOrigemHodom.opHodom_FROM_ANTENA_GPS)) {
                modoTrabalho = EnumModoTrabalhoCompatibilidade.opHodomNavegadorGps;
            } else if (hodomOrigin.equals(EnumOrigemHodom.opHodom_FROM_SENSOR_BLUE)) {
                modoTrabalho = EnumModoTrabalhoCompatibilidade.opHodomNavegadorSensorx;
            } else if (hodomOrigin.equals(EnumOrigemHodom.opHodom_FROM_SIMULADOR)) {
                // For the navigator-number kernel, the simulator also maps onto the sensor mode
                // and raises the flag.
                modoTrabalho = EnumModoTrabalhoCompatibilidade.opHodomNavegadorSensorx;
                simulatorActive = true;
            }
        } else if (kernelEqto.equals(EnumCfg_KernelEqto.CTE_KERNEL_NAVEGADOR_ROADBOOK)) {
            if (hodomOrigin.equals(EnumOrigemHodom.opHodom_FROM_ANTENA_GPS)) {
                modoTrabalho = EnumModoTrabalhoCompatibilidade.opHodomNavegadorGpsComRoadBook;
            } else if (hodomOrigin.equals(EnumOrigemHodom.opHodom_FROM_SENSOR_BLUE)) {
                modoTrabalho = EnumModoTrabalhoCompatibilidade.opHodomNavegadorSensorRoadBookx;
            } else if (hodomOrigin.equals(EnumOrigemHodom.opHodom_FROM_SIMULADOR)) {
                // For the navigator-roadbook kernel, the simulator maps onto the GPS-with-roadbook
                // mode, not the sensor-roadbook mode. This differs from the two branches above.
                modoTrabalho = EnumModoTrabalhoCompatibilidade.opHodomNavegadorGpsComRoadBook;
                simulatorActive = true;
            }
        }
        // For example, kernel NAVEGADOR_NUMERO with origin opHodom_FROM_SIMULADOR returns
        // opHodomNavegadorSensorx with simulatorActive set to true. The same kernel with origin
        // opHodom_FROM_ANTENA_GPS returns opHodomNavegadorGps with the flag false.
        return modoTrabalho;
    }

    public String getProvaText() {
        // The conference test runs first, so if tipoProva satisfied both tests the conference text
        // would win. When neither test matches, the result is an empty string, never null. A
        // matching branch still returns null if its text was never assigned.
        return EnumTipoProva.isbConferencia(tipoProva) ? conferenceText : EnumTipoProva.isbLevantamento(tipoProva) ? surveyText : "";
    }

}
