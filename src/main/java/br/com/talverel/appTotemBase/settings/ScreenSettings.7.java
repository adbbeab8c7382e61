package br.com.talverel.appTotemBase.settings;

import br.com.talverel.appTotemBase.odometer.SensorDivisorConfig;
import br.com.talverel.device2.BoxType;
import br.com.talverel.cteIniFile.EnumAvisoAntecipado;
import br.com.talverel.cteIniFile.EnumAvisoCompact;
import br.com.talverel.cteIniFile.EnumAvisoPMM;
import br.com.talverel.cteIniFile.EnumBarraGraficaTNav;
import br.com.talverel.cteIniFile.EnumBotAuxFuncao;
import br.com.talverel.cteIniFile.EnumCapturaMaozinhaClickOuLong;
import br.com.talverel.cteIniFile.EnumComboRegrTipoBarra;
import br.com.talverel.cteIniFile.EnumComboRegrTipoCorBarra;
import br.com.talverel.cteIniFile.EnumComboRegrTipoMarcacao;
import br.com.talverel.cteIniFile.EnumCorFundoNavegador;
import br.com.talverel.cteIniFile.EnumFimTrcContagem;
import br.com.talverel.cteIniFile.EnumModoMarcacaoOpacidade;
import br.com.talverel.cteIniFile.EnumMolduraEspessura;
import br.com.talverel.cteIniFile.EnumOrgFuncoesErroConfHodomCapt;
import br.com.talverel.cteIniFile.EnumOrgMediaAnteriorSugerida;
import br.com.talverel.cteIniFile.EnumOrgMenuConfiguravel;
import br.com.talverel.cteIniFile.EnumOrgPassoTela;
import br.com.talverel.cteIniFile.EnumOrgPmmMaisQualVel;
import br.com.talverel.cteIniFile.EnumOrigemRelogio;
import br.com.talverel.cteIniFile.EnumPaintPen;
import br.com.talverel.cteIniFile.EnumPassoIncDecRelogio;
import br.com.talverel.cteIniFile.EnumRegFimTrcTipoAviso;
import br.com.talverel.cteIniFile.EnumRegressivoLargada;
import br.com.talverel.cteIniFile.EnumTNavFormatacao;
import br.com.talverel.cteIniFile.EnumTempoFormat;
import br.com.talverel.cteIniFile.EnumTipoAlertaAdianAtras;
import br.com.talverel.cteIniFile.EnumTipoProva;
import br.com.talverel.cteIniFile.PackConstHolder;
import br.com.talverel.libfonts.EnumFont;

/**
 * Holds the screen, panel, warning and font options as plain fields. Most enum getters return a
 * fixed default when their field is null, so a new instance can be read before anything is set.
 * getFonte and getEscala also write their fallback back into the field.
 */
public class ScreenSettings {
	private EnumOrgFuncoesErroConfHodomCapt errConfLongFunction;
	private EnumOrgFuncoesErroConfHodomCapt erroConfFuncaoTerceira;
	private EnumOrgFuncoesErroConfHodomCapt erroConfFuncaoQuarta;
	private EnumOrgMenuConfiguravel menuConfiguravelPrimeiro;
	private EnumOrgMenuConfiguravel menuConfiguravelSegundo;
	private EnumOrgMenuConfiguravel menuConfiguravelTerceiro;
	private EnumOrgMenuConfiguravel menuConfiguravelQuarto;
	private EnumOrgMenuConfiguravel menuConfiguravelQuinto;
	private EnumOrgMediaAnteriorSugerida mediaAnteriorSugerida;
	private EnumCapturaMaozinhaClickOuLong capturaMaozinha;
	private boolean autoOrganizerSequenceOn;
	private EnumOrgPassoTela passoTela;
	private EnumOrgPassoTela passoTela2;
	private EnumOrgPassoTela passoTela3;
	private EnumOrgPassoTela passoTela4;
	private EnumOrgPassoTela passoTela5;
	private int corZeradoLight;
	private int alturaBranco;
	private int corAdiantadoLight;
	private int corZeradoDark;
	private int alturaEscuro;
	private int corAdiantadoDark;
	private EnumBotAuxFuncao botAuxFuncaoQuarta;
	private EnumBotAuxFuncao botAuxFuncaoQuinta;
	private EnumBotAuxFuncao botAuxFuncaoSexta;
	private boolean marcacaoOpcaoPrimaria;
	private boolean marcacaoOpcaoSecundaria;
	private EnumModoMarcacaoOpacidade modoMarcacaoOpacidade;
	private int valorMarcacao;
	private boolean navegadorOpcao;
	private EnumBotAuxFuncao botAuxFuncao;
	private EnumBotAuxFuncao botAuxFuncaoAlt;
	private EnumBotAuxFuncao botAuxFuncaoTerceira;
	private EnumTipoProva tipoProva;
	private EnumPaintPen paintPen;
	private int corMarcacaoCorFixa;
	private int corFundoRefPonteiro;
	private int corMarkRefCurtaBorda;
	private int corMarkRefCurtaFundo;
	private int corMarkRefCurtaAuxiliar;
	private boolean exibicaoOpcaoPrimeira;
	private boolean exibicaoOpcaoSegunda;
	private String textoLevantamento;
	private String textoConferencia;
	private String textoOutro;
	private String conferenceText;
	private String surveyText;
	private int ajustePonteiroPrimeiro;
	private int ajustePonteiroSegundo;
	private int ajustePonteiroTerceiro;
	private boolean painelOpcaoPrimeira;
	private boolean painelOpcaoSegunda;
	private String textoPainelPrimeiro;
	private String fontLabel;
	private boolean painelOpcaoTerceira;
	private boolean painelOpcaoQuarta;
	private String textoPainelSegundo;
	private String textoPainelTerceiro;
	private boolean painelOpcaoQuinta;
	private boolean painelOpcaoSexta;
	private EnumPassoIncDecRelogio passoIncDecRelogio;
	private boolean painelOpcaoSetima;
	private int painelIndicePrimeiro;
	private int painelIndiceSegundo;
	private boolean painelOpcaoOitava;
	private int painelValorPrimeiro;
	private int painelValorSegundo;
	private int painelValorTerceiro;
	private int painelValorQuarto;
	private int painelIndiceTerceiro;
	private int painelIndiceQuarto;
	private EnumFimTrcContagem fimTrcContagem;
	private EnumAvisoAntecipado avisoAntecipado;
	private EnumAvisoCompact avisoCompact;
	private EnumAvisoPMM avisoPmm;
	private EnumAvisoCompact avisoCompact2;
	private boolean avisoOpcaoPrimeira;
	private boolean avisoOpcaoSegunda;
	private boolean avisoOpcaoTerceira;
	private boolean avisoOpcaoQuarta;
	private boolean avisoOpcaoQuinta;
	private boolean avisoOpcaoSexta;
	private boolean avisoOpcaoSetima;
	private boolean avisoOpcaoOitava;
	private boolean avisoOpcaoNona;
	private boolean avisoOpcaoDecima;
	private boolean avisoOpcaoDecimaPrimeira;
	private EnumTempoFormat formatoTempoPrimeiro;
	private EnumTempoFormat formatoTempoSegundo;
	private EnumTempoFormat formatoTempoTerceiro;
	private EnumOrigemRelogio origemRelogio;
	private EnumTNavFormatacao tNavFormatacao;
	private EnumBarraGraficaTNav barraGraficaTNav;
	private EnumTipoAlertaAdianAtras tipoAlertaAdianAtras;
	private int avisoValor;
	private EnumRegressivoLargada regressivoLargada;
	private EnumRegFimTrcTipoAviso regFimTrcTipoAviso;
	private int fonteSecundariaAjusteExtra;
	private EnumFont fonte;
	private int fonteAjuste;
	private int fonteAjusteExtra;
	private EnumFont fonteTerciaria;
	private int fonteTerciariaAjuste;
	private boolean telaOpcaoPrimeira;
	private boolean telaOpcaoSegunda;
	private boolean telaOpcaoTerceira;
	private boolean telaOpcaoQuarta;
	private double escala;
	/**
	 * Only escala gets the near-zero fallback in getEscala; this field has no such guard here.
	 */
	private double scaleFactor;
	private int telaIndice;
	private long timestampMs;
	private boolean telaOpcaoQuinta;
	private boolean telaOpcaoSexta;
	private int telaValorPrimeiro;
	private int telaValorSegundo;
	private int telaValorTerceiro;
	private int telaValorQuarto;
	private int telaValorQuinto;
	private int telaValorSexto;
	private int telaValorSetimo;
	private int telaValorOitavo;
	private int telaValorNono;
	private int telaValorDecimo;
	private int telaValorDecimoPrimeiro;
	private int telaValorDecimoSegundo;
	private EnumFont fonteSecundaria;
	private int fonteSecundariaAjuste;
	/**
	 * These three fields are package-private, so classes in this package can read and write them
	 * without getters.
	 */
	EnumComboRegrTipoBarra comboRegrTipoBarra;
	EnumComboRegrTipoMarcacao comboRegrTipoMarcacao;
	EnumComboRegrTipoCorBarra comboRegrTipoCorBarra;
	/**
	 * This field is public and is also written through setModoPublico; both paths change the same
	 * value.
	 */
	public boolean modoPublico;
	private boolean molduraOpcaoPrimeira;
	private EnumMolduraEspessura molduraEspessura;
	private int molduraValorPrimeiro;
	private int molduraValorSegundo;
	private int molduraValorTerceiro;
	private int molduraValorQuarto;
	private int molduraValorQuinto;
	private int molduraValorSexto;
	private boolean molduraOpcaoSegunda;
	private boolean molduraOpcaoTerceira;
	private boolean molduraOpcaoQuarta;
	private boolean molduraOpcaoQuinta;
	private int pmmValorPrimeiro;
	private int pmmValorSegundo;
	private EnumOrgPmmMaisQualVel pmmMaisQualVel;
	private EnumOrgFuncoesErroConfHodomCapt erroConfFuncaoPrincipal;
	/**
	 * The three holders are created eagerly so that callers get an empty holder instead of null.
	 */
	private PackConstHolder packConstPrimeiro = new PackConstHolder();
	private PackConstHolder packConstSegundo = new PackConstHolder();
	private PackConstHolder packConstTerceiro = new PackConstHolder();
	private BoxType boxType = BoxType.CTE_TIPO_BOX_INDEFINIDO; // ... Valores ENUMERADOS para o TIPO DE BOX.
	/**
	 * Created eagerly so that setContadorPrimario and setContadorSecundario can write into it from
	 * the start.
	 */
	private SensorDivisorConfig sensorDivisorConfig = new SensorDivisorConfig();

	public EnumOrigemRelogio getOrigemRelogio() {
		return origemRelogio;
	}

	// Escolhe o valor do tema claro ou escuro conforme a cor de fundo do navegador
	public int getLarguraNavegador() {
		// getCorFundoNavegador() must return non-null because equals is called on its result. Only
		// the white background selects the Light field; every other background selects the Dark
		// one.
		return ((getCorFundoNavegador().equals( EnumCorFundoNavegador.CTE_COR_FUNDO_NAVEG_BRANCO )) ) ? corZeradoLight : corZeradoDark;
	}

	public int getAlturaNavegador() {
		// Same rule as the width: white selects alturaBranco, and any other background selects
		// alturaEscuro.
		return ((getCorFundoNavegador().equals( EnumCorFundoNavegador.CTE_COR_FUNDO_NAVEG_BRANCO )) ) ? alturaBranco : alturaEscuro;
	}

	public int getMargemNavegador() {
		// White selects corAdiantadoLight, and any other background selects corAdiantadoDark.
		return ((getCorFundoNavegador().equals( EnumCorFundoNavegador.CTE_COR_FUNDO_NAVEG_BRANCO )) ) ? corAdiantadoLight : corAdiantadoDark;
	}

	public int getLarguraBranco() {
		// Returns the white-theme value whatever the current background is. getLarguraNavegador is
		// the one that follows the theme.
		return corZeradoLight;
	}

	public int getAlturaBranco() {
		return this.alturaBranco;
	}

	public int getMargemBranco() {
		return this.corAdiantadoLight;
	}

	public int getLarguraEscuro() {
		// Returns the dark-theme value whatever the current background is.
		return this.corZeradoDark;
	}

	public int getAlturaEscuro() {
		return this.alturaEscuro;
	}

	public int getTelaValorSegundo() {
		return telaValorSegundo;
	}

	public void setTelaValorOitavo(int i) {
		this.telaValorOitavo = i;
	}

	public void setBotAuxFuncao(EnumBotAuxFuncao mb) {
		this.botAuxFuncao = mb;
	}

	public void setMenuConfiguravelQuarto(EnumOrgMenuConfiguravel mc) {
		this.menuConfiguravelQuarto = mc;
	}

	public void setTextoPainelPrimeiro(String texto) {
		this.textoPainelPrimeiro = texto;
	}

	public void setPainelOpcaoOitava(boolean flag) {
		this.painelOpcaoOitava = flag;
	}

	public boolean isMarcacaoOpcaoPrimaria() {
		return marcacaoOpcaoPrimaria;
	}

	public boolean isMarcacaoOpcaoSecundaria() {
		return marcacaoOpcaoSecundaria;
	}

	public int getCorMarcacaoCorFixa() {
		return corMarcacaoCorFixa;
	}

	public EnumModoMarcacaoOpacidade getModoOpacidade() {
		// No fallback, so this returns null until modoMarcacaoOpacidade has been assigned.
		return modoMarcacaoOpacidade;
	}

	public int getValorMarcacao() {
		return this.valorMarcacao;
	}

	public EnumOrgPmmMaisQualVel getMaisQualVel() {
		// No fallback, so this returns null until pmmMaisQualVel has been assigned.
		return this.pmmMaisQualVel;
	}

	public EnumOrgMenuConfiguravel getMenuConfiguravelTerceiro() {
		return menuConfiguravelTerceiro;
	}

	public EnumOrgMenuConfiguravel getMenuConfiguravelQuarto() {
		return menuConfiguravelQuarto;
	}

	public EnumCapturaMaozinhaClickOuLong getCapturaMaozinha() {
		return capturaMaozinha;
	}

	public boolean isPassoFlag() {
		// Reports autoOrganizerSequenceOn; there is no separate field behind the getter name.
		return autoOrganizerSequenceOn;
	}

	public EnumOrgPassoTela getPassoTela() {
		return this.passoTela;
	}

	public EnumOrgPassoTela getPassoTela2() {
		return this.passoTela2;
	}

	public EnumOrgPassoTela getPassoTela3() {
		return this.passoTela3;
	}

	public EnumOrgPassoTela getPassoTela4() {
		return this.passoTela4;
	}

	public EnumOrgPassoTela getPassoTela5() {
		return this.passoTela5;
	}

	public EnumOrgMediaAnteriorSugerida getMediaAnteriorSugerida() {
		return mediaAnteriorSugerida;
	}

	public EnumOrgMenuConfiguravel getMenuConfiguravelSegundo() {
		return menuConfiguravelSegundo;
	}

	public EnumOrgMenuConfiguravel getMenuConfiguravelPrimeiro() {
		return menuConfiguravelPrimeiro;
	}

	public EnumOrgMenuConfiguravel getMenuConfiguravelQuinto() {
		return menuConfiguravelQuinto;
	}

	public int getPmmValorPrimeiro() {
		return pmmValorPrimeiro;
	}

	public int getPmmValorSegundo() {
		return this.pmmValorSegundo;
	}

	public EnumOrgFuncoesErroConfHodomCapt getErroConfFuncaoPrincipal() {
		return erroConfFuncaoPrincipal;
	}

	public EnumOrgFuncoesErroConfHodomCapt getErrConfLongFunction() {
		return errConfLongFunction;
	}

	public EnumOrgFuncoesErroConfHodomCapt getErroConfFuncaoTerceira() {
		return erroConfFuncaoTerceira;
	}

	public EnumOrgFuncoesErroConfHodomCapt getErroConfFuncaoQuarta() {
		return erroConfFuncaoQuarta;
	}

	public boolean isPainelOpcaoSetima() {
		return painelOpcaoSetima;
	}

	public boolean isMolduraOpcaoPrimeira() {
		return molduraOpcaoPrimeira;
	}

	public EnumPassoIncDecRelogio getPassoIncDecRelogio() {
		return passoIncDecRelogio;
	}

	public boolean isPainelOpcaoSexta() {
		return painelOpcaoSexta;
	}

	public boolean isPainelOpcaoQuarta() {
		return painelOpcaoQuarta;
	}

	public String getTextoPainelSegundo() {
		return textoPainelSegundo;
	}

	public String getTextoPainelTerceiro() {
		return textoPainelTerceiro;
	}

	public int getTelaValorQuinto() {
		return telaValorQuinto;
	}

	public void setTelaIndice(int i) {
		this.telaIndice = i;
	}

	public void setBotAuxFuncaoAlt(EnumBotAuxFuncao mb) {
		this.botAuxFuncaoAlt = mb;
	}

	public void setMenuConfiguravelSegundo(EnumOrgMenuConfiguravel mc) {
		this.menuConfiguravelSegundo = mc;
	}

	public void setFontLabel(String label) {
		this.fontLabel = label;
	}

	public void setAvisoOpcaoSegunda(boolean habilitado) {
		this.avisoOpcaoSegunda = habilitado;
	}

	public int getTelaValorSexto() {
		return telaValorSexto;
	}

	public void setPainelIndicePrimeiro(int i) {
		this.painelIndicePrimeiro = i;
	}

	public void setBotAuxFuncaoTerceira(EnumBotAuxFuncao mb) {
		this.botAuxFuncaoTerceira = mb;
	}

	public void setMenuConfiguravelPrimeiro(EnumOrgMenuConfiguravel mc) {
		this.menuConfiguravelPrimeiro = mc;
	}

	// O texto vai para o campo do tipo de prova atual
	public void setTextoLevantamento(String textoLevantamento) {
		// tipoProva must be set before this call because equals is invoked on it, and a null type
		// throws NullPointerException. Any type other than levantamento or conferencia stores the
		// text in textoOutro.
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
		avisoOpcaoPrimeira = flag;
	}

	public int getTelaValorSetimo() {
		return telaValorSetimo;
	}

	public void setPainelIndiceSegundo(int i) {
		this.painelIndiceSegundo = i;
	}

	public void setBotAuxFuncaoQuarta(EnumBotAuxFuncao mb) {
		this.botAuxFuncaoQuarta = mb;
	}

	public void setMenuConfiguravelQuinto(EnumOrgMenuConfiguravel mc) {
		this.menuConfiguravelQuinto = mc;
	}

	// Sem efeito quando a prova nao e de conferencia nem de levantamento
	public void setTextoAlternativo(String texto) {
		// The text goes to conferenceText and surveyText, which are separate from the
		// textoConferencia and textoLevantamento fields written by setTextoLevantamento.
		// Conferencia is checked first, so it wins if both predicates accept the same type.
		if (EnumTipoProva.isbConferencia( this.tipoProva )) {
			this.conferenceText = texto;
		} else if (EnumTipoProva.isbLevantamento( this.tipoProva )) {
			this.surveyText = texto;
		}
	}

	public void setPainelOpcaoTerceira(boolean flag) {
		painelOpcaoTerceira = flag;
	}

	public int getTelaValorOitavo() {
		return telaValorOitavo;
	}

	public void setContadorSecundario(int contador) {
		// Delegates to sensorDivisorConfig, which is created when this object is built, so it is
		// available from construction on.
		this.sensorDivisorConfig.setSecondaryValue( contador );
	}

	public void setBotAuxFuncaoQuinta(EnumBotAuxFuncao mb) {
		this.botAuxFuncaoQuinta = mb;
	}

	public void setTextoPainelSegundo(String texto) {
		this.textoPainelSegundo = texto;
	}

	public void setPainelOpcaoPrimeira(boolean flag) {
		painelOpcaoPrimeira = flag;
	}

	/**
	 * Devolve a fonte atualmente em utilizacao
	 */
	public EnumFont getFonte() {
		// The default is stored, not just returned, so later reads of the field see
		// opFontPadraoAndroid.
		if (fonte == null) {
			fonte = EnumFont.opFontPadraoAndroid;
		}
		return fonte;
	}

	public void setContadorPrimario(int contador) {
		// Writes into the shared sensorDivisorConfig instance rather than into a field of this
		// class.
		this.sensorDivisorConfig.setPrimaryValue( contador );
	}

	public void setBotAuxFuncaoSexta(EnumBotAuxFuncao mb) {
		this.botAuxFuncaoSexta = mb;
	}

	public void setTextoPainelTerceiro(String texto) {
		this.textoPainelTerceiro = texto;
	}

	public void setPainelOpcaoSegunda(boolean flag) {
		painelOpcaoSegunda = flag;
	}

	public int getTelaIndice() {
		return telaIndice;
	}

	public void setCorMarkRefCurtaBorda(int i) {
		this.corMarkRefCurtaBorda = i;
	}

	public void setExibicaoOpcaoSegunda(boolean flag) {
		exibicaoOpcaoSegunda = flag;
	}

	public long getTimestampMs() {
		return timestampMs;
	}

	public void setCorMarkRefCurtaFundo(int i) {
		this.corMarkRefCurtaFundo = i;
	}

	public void setAvisoOpcaoTerceira(boolean flag) {
		avisoOpcaoTerceira = flag;
	}

	public void setCorMarkRefCurtaAuxiliar(int i) {
		this.corMarkRefCurtaAuxiliar = i;
	}

	public void setAvisoOpcaoQuarta(boolean flag) {
		avisoOpcaoQuarta = flag;
	}

	public boolean isAvisoOpcaoSetima() {
		return avisoOpcaoSetima;
	}

	// Escala quase nula e tratada como 1
	public double getEscala() {

		// Zero, negative and tiny values such as 0.002 all become 1, while 0.003 and above are
		// kept. The field itself is overwritten, so after the first read the stored value may
		// differ from what was set.
		if (escala < 0.003) {
			escala = 1;
		}

		return escala;
	}

	public void setMolduraValorQuarto(int i) {
		this.molduraValorQuarto = i;
	}

	public void setTelaOpcaoQuinta(boolean flag) {
		telaOpcaoQuinta = flag;
	}

	public EnumTempoFormat getFormatoTempoPrimeiro() {
		// A null format reads as opSEGUNDO without being stored, so the field stays null until it
		// is assigned. The two getters below behave the same way.
		return (formatoTempoPrimeiro == null) ? EnumTempoFormat.opSEGUNDO : this.formatoTempoPrimeiro;
	}

	public void setAvisoValor(int i) {
		this.avisoValor = i;
	}

	public void setTelaOpcaoSexta(boolean flag) {
		telaOpcaoSexta = flag;
	}

	public EnumTempoFormat getFormatoTempoSegundo() {
		return (formatoTempoSegundo == null) ? EnumTempoFormat.opSEGUNDO : this.formatoTempoSegundo;
	}

	public void setPainelValorSegundo(int i) {
		this.painelValorSegundo = i;
	}

	/**
	 * Plain assignment with no side effects; reading modoPublico directly gives the same value.
	 */
	public void setModoPublico(boolean public_mode_on_off) {
		this.modoPublico = public_mode_on_off;
	}

	public EnumTempoFormat getFormatoTempoTerceiro() {
		return (formatoTempoTerceiro == null) ? EnumTempoFormat.opSEGUNDO : this.formatoTempoTerceiro;
	}

	public void setPainelValorTerceiro(int i) {
		this.painelValorTerceiro = i;
	}

	public void setPainelOpcaoQuinta(boolean flag) {
		painelOpcaoQuinta = flag;
	}

	public EnumRegressivoLargada getRegressivoLargada() {
		// Fallback is computed on each read and never stored, as in the other enum getters of this
		// group.
		return (regressivoLargada == null) ? EnumRegressivoLargada.opReglarg_NaoAvisa : this.regressivoLargada;
	}

	public void setPainelValorQuarto(int i) {
		this.painelValorQuarto = i;
	}

	public void setTelaOpcaoQuarta(boolean flag) {
		telaOpcaoQuarta = flag;
	}

	public EnumRegFimTrcTipoAviso getRegFimTrcTipoAviso() {
		return (regFimTrcTipoAviso == null) ? EnumRegFimTrcTipoAviso.opRegFimTrc_NaoAvisar : this.regFimTrcTipoAviso;
	}

	public void setPainelValorPrimeiro(int i) {
		this.painelValorPrimeiro = i;
	}

	public void setAvisoOpcaoQuinta(boolean flag) {
		avisoOpcaoQuinta = flag;
	}

	public EnumFimTrcContagem getFimTrcContagem() {
		return (fimTrcContagem == null) ? EnumFimTrcContagem.opFimTrcCont_15_10_5_4_3_2_1 : this.fimTrcContagem;
	}

	public void setAjustePonteiroPrimeiro(int i) {
		this.ajustePonteiroPrimeiro = i;
	}

	public void setAvisoOpcaoSexta(boolean flag) {
		avisoOpcaoSexta = flag;
	}

	public EnumAvisoAntecipado getAvisoAntecipado() {
		return (avisoAntecipado == null) ? EnumAvisoAntecipado.Aviso_NaoAvisar : this.avisoAntecipado;
	}

	public void setAjustePonteiroSegundo(int i) {
		this.ajustePonteiroSegundo = i;
	}

	public void setAvisoOpcaoDecima(boolean flag) {
		avisoOpcaoDecima = flag;
	}

	public EnumAvisoCompact getAvisoCompact() {
		// avisoCompact and avisoCompact2 each fall back to opMsg_CURTA on their own, so setting
		// one leaves the other at its default.
		return (avisoCompact == null) ? EnumAvisoCompact.opMsg_CURTA : this.avisoCompact;
	}

	public void setAjustePonteiroTerceiro(int i) {
		this.ajustePonteiroTerceiro = i;
	}

	public void setAvisoOpcaoNona(boolean flag) {
		avisoOpcaoNona = flag;
	}

	public EnumAvisoCompact getAvisoCompact2() {
		return (avisoCompact2 == null) ? EnumAvisoCompact.opMsg_CURTA : this.avisoCompact2;
	}

	public void setCorFundoRefPonteiro(int i) {
		this.corFundoRefPonteiro = i;
	}

	public void setAvisoOpcaoOitava(boolean flag) {
		avisoOpcaoOitava = flag;
	}

	public EnumAvisoPMM getAvisoPmm() {
		return (avisoPmm == null) ? EnumAvisoPMM.Aviso_NaoAvisar : this.avisoPmm;
	}

	public void setPainelIndiceTerceiro(int i) {
		this.painelIndiceTerceiro = i;
	}

	public void setAvisoOpcaoDecimaPrimeira(boolean flag) {
		avisoOpcaoDecimaPrimeira = flag;
	}

	public EnumPaintPen getPenPaint() {
		// No fallback here, unlike the warning getters: this returns null until the field has been
		// assigned.
		return this.paintPen;
	}

	public void setPainelIndiceQuarto(int i) {
		this.painelIndiceQuarto = i;
	}

	public void setExibicaoOpcaoPrimeira(boolean flag) {
		exibicaoOpcaoPrimeira = flag;
	}
}
