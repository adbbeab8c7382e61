/*
 * Runs a full-screen auto-test panel for a Blue Box unit, inside a focusable PopupWindow built
 * from the popup_auto_teste layout. The constructor inflates the views and wires their listeners,
 * and mostrar() lays every view out from computed Rects, shows the popup and schedules a
 * configuration check. Outside code then feeds live data through the public methods: voltage
 * samples, pulse counts, button presses, sensor readings and the serial number read from the
 * device. A test is a step machine: iniciarTeste picks a starting PassoStep, and avancarPasso
 * moves from step to step, driven by these inputs or by delayed timeout messages on the shared
 * handler. All steps write to estadoTeste and dadosTeste, append lines to a text log, and end in
 * finalizarTeste, which shows the result and prints a report when every check passed.
 */
package br.com.talverel.appTotemBase.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import br.com.talverel.VwTotLib.DrawableStyles;
import br.com.talverel.VwTotLib.PaintStyle;
import br.com.talverel.VwTotLib.SegmentedBarView;
import br.com.talverel.VwTotLib.FitTextView;
import br.com.talverel.appTotemBase.layout.LayoutViews;
import br.com.talverel.appTotemBase.layout.MainScreenLayout;
import br.com.talverel.appTotemBase.powermonitor.ChargeSample;
import br.com.talverel.appTotemBase.printer.EscPosCommands;
import br.com.talverel.appTotemBase.printer.PrinterSequences;
import br.com.talverel.appTotemBase.tools.RoleUtils;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.blackbox.BlackBoxController;
import br.com.talverel.roadbook.model.BotType;
import br.com.talverel.bluetooth2.BlueCommands;
import br.com.talverel.bluetooth2.BlueController;
import br.com.talverel.bluetooth2.BlueDevice;
import br.com.talverel.bluetooth2.CallbackBridge;
import br.com.talverel.bluetooth2.StatusCallback;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.device2.LabelPair;
import br.com.talverel.dialog.Callback;
import br.com.talverel.dialog.DialogListener;
import br.com.talverel.dialog.Dialogs;
import br.com.talverel.dialog.EntradaListener;
import br.com.talverel.display.CloseAction;
import br.com.talverel.display.EdicaoListener;
import br.com.talverel.display.EditMode;
import br.com.talverel.display.EditorState;
import br.com.talverel.display.FunctionType;
import br.com.talverel.display.KeyAction;
import br.com.talverel.display.NumericEditor;
import br.com.talverel.aw.LayoutRectConverter;
import br.com.talverel.aw.RectUtils;
import br.com.talverel.layout.ScreenLayouts;
import br.com.talverel.popup.PopupCommand;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;
import br.com.talverel.sound.SoundCue;
import br.com.talverel.sound.SoundEffect;
import br.com.talverel.timeformat.KmFormatter;
import br.com.talverel.ui2.LayoutUtils;
import br.com.talverel.util.DisplayUtils;
import br.com.talverel.util.StringUtils;
import br.com.talverel.widgets.ClickOrigin;

import java.util.ArrayList;

/**
 * One instance owns one popup; build it once, then call mostrar() before any input method, because
 * mostrar() is where callback is set and where most of the views get their size and style.
 */
public class BlueBoxAutoTestePopup
{
	/**
	 * Listener supplied by mostrar(); it stays null until then. Only the dismiss listener checks
	 * it for null, while the step machine and the click handlers call it directly.
	 */
	private MenuListener callback;

	// constantes
	private static final int CTE_WHAT_TIMEOUT_BOTAO		= 1;
	/**
	 * Codes for handler messages. cancelarMensagens removes codes 1 to 5. The configuration check
	 * is posted with the literal code 6, has no constant, and is never cancelled.
	 */
	private static final int CTE_WHAT_ATUALIZAR_TEXTOS	= 2;
	private static final int CTE_WHAT_PROXIMO_PASSO		= 3;
	private static final int CTE_WHAT_TESTE_VOTAGEM		= 4;
	private static final int CTE_WHAT_TESTE_SENSOR		= 5;

	/**
	 * The current step of the test; every timeout and input handler compares against it before
	 * acting.
	 */
	private StepState estadoTeste		= new StepState();
	/**
	 * Per-test results and counters: sampleA to sampleD count presses, testA to testG hold pass or
	 * fail per check, and currentIndex holds the serial number under test.
	 */
	private TestResults	dadosTeste		= new TestResults();
	// outros dados...
	private Context contexto;
	private Drawable background;
	private DisplayMetrics metricasTela;

	private PopupWindow popup;
	private View popupView;
	private View viewFundo;

	/**
	 * Decoded once in the constructor and swapped into imgSom by atualizarImagemSom.
	 */
	private final Bitmap bitmapSomOn;
	private final Bitmap bitmapSomOff;
	/**
	 * Whether pulse changes beep; set true on every mostrar() and flipped by tapping imgSom.
	 */
	private boolean somLigado;

	// contadores de pulsos
	private int contadorPulsos		= 0;
	/**
	 * Last count that beeped, so atualizarPulsos plays one sound per change of count rather than
	 * one per sample.
	 */
	private int ultimoContadorPulsos= 0;
	/**
	 * Last raw position computed by atualizarPulsos; resetarContadorPulsos copies it into
	 * valorReferencia to zero the displayed count.
	 */
	private int valorBruto			= 0;

	// valor bruto de referencia para a contagem de pulsos (-1 = ainda nao definido)
	private int valorReferencia		= -1;

	// energia (voltagem)
	private FrameLayout frameEnergia;
	private FitTextView textVoltsTitulo;
	private FitTextView textVoltsStatus;
	private FitTextView textVoltsMedia;
	private FitTextView textVoltsPico;
	private ImageView imgVoltsStatus;

	// mostra a qtde de toques dos botoes
	private FrameLayout frameBotoes;
	private ImageView imgBotaoMais, imgBotaoMenos, imgBotaoAux, imgBotaoAux2;
	private FitTextView textCountMais, textCountMenos, textCountAux, textCountAux2;

	// sensores
	private FrameLayout frameSensores;
	private View viewFundoSensorA;
	private FitTextView textInfoSensorA;
	private FitTextView textCountSensorA;

	// painel para dados do BlueTooth e imagem da lista de devices...
	private FrameLayout frameBluetooth;
	private FitTextView textBluetoothStatus;
	private ImageView imgListaDevice;

	private FrameLayout frameBateriaContainer;
	private FitTextView textBateriaStatus;
	private final BlackBoxController estadoSistema;
	private final BlueController impressora;
	private FrameLayout frameAutoTesteFip;

	private FitTextView textNsEmTeste;
	private FitTextView textFipContador;
	private TextView textAutoTestePassos;

	private FitTextView btnBuscaBlueNs;
	private FitTextView btnTesteSimples, btnTecladoTotem;
	private ImageView imgSom;
	private FitTextView btnBarras, btnA, btnB;
	private FitTextView textTitle;
	/**
	 * Numeric editor passed in by the constructor and used only by the keypad entry of the serial
	 * number.
	 */
	private NumericEditor editorLauncher	= null;
	/**
	 * Decides the voltage step from a reading. It does nothing unless RoleUtils.isProducer() is
	 * true and the step is CTE_PASSO_VOTAGEM, so the readings atualizarEnergia passes in on every
	 * sample are ignored at other times.
	 */
	private void tratarVoltagem(int volts)
	{
		if( RoleUtils.isProducer() && estadoTeste.state.equals(PassoStep.CTE_PASSO_VOTAGEM) )
		{
			// -1 is what the handler passes when the 5 s voltage timeout fires: the check is
			// marked as failed and the test moves on.
			if( volts == -1 )
			{
				dadosTeste.testE = TestResult.CTE_TST_PANE_GERAL;
				registrarErro("Timeout voltagem");
				avancarPasso();
			}
			// faixa aceita para a voltagem lida
			else if( volts>=84 && volts<=156 )
			{
				// Reached for 84 to 156 inclusive. For example, 120 passes and advances, while 160
				// or 80 matches neither branch, so the step stays open until the timeout posts -1.
				dadosTeste.testE = TestResult.CTE_TST_OK;
				dadosTeste.voltagem = volts;
				registrarLog("OK:: Tensão (volts)");
				avancarPasso();
			}
		}
	}
	/**
	 * Created with the no-argument constructor, so it binds to the Looper of the thread that
	 * builds the popup; every delayed timeout and step runs there, one at a time.
	 */
	private final Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// Any Throwable from a case is caught and dropped, so a failing step ends only that
			// message and handleMessage returns normally.
			try
			{
			switch (msg.what)
			{
				case CTE_WHAT_TIMEOUT_BOTAO:
				{
					BotType botao = (BotType) msg.obj;
					tratarTimeoutBotao(botao);

				}break;

				case CTE_WHAT_ATUALIZAR_TEXTOS:
				{
					// The pulse reference is reset before the refresh, so each scheduled refresh
					// also zeroes the displayed pulse count.
					resetarContadorPulsos();
					atualizarTextos();
				}break;
				case CTE_WHAT_PROXIMO_PASSO:
				{
					avancarPasso();
				}break;
				case CTE_WHAT_TESTE_VOTAGEM:
				{
					tratarVoltagem(-1);
				}break;
				case CTE_WHAT_TESTE_SENSOR:
				{
					verificarSensores(-1, -1);
				}break;
				// Posted 500 ms after mostrar() shows the popup.
				case 6:
				{
					verificarConfiguracao();
				}break;
				default:
				{
					// não faz nada...
				}
			} } catch (Throwable e) {}
		}
		};

	/**
	 * Handles a button timeout posted by enviarEventoBotao. A button fails only if the test is
	 * still on that button's step, so a timeout that fires after the step has moved on changes
	 * nothing.
	 */
	private void tratarTimeoutBotao(BotType botao)
		{
			boolean erroBotao = false;

			if( RoleUtils.isProducer() )
			{
				switch (botao)
				{
				case CTE_BOT_AUX:
					{
						if( estadoTeste.state.equals(PassoStep.CTE_PASSO_TESTA_BOT_AUX) )
						{
							dadosTeste.testB = TestResult.CTE_TST_PANE_GERAL;
							erroBotao = true;
						}
					} break;
				case CTE_BOT_INC:
					{
						if( estadoTeste.state.equals(PassoStep.CTE_PASSO_TESTA_BOT_INC) )
						{
							dadosTeste.testC = TestResult.CTE_TST_PANE_GERAL;
							erroBotao = true;
						}
					} break;

				case CTE_BOT_DEC:
					{
						if( estadoTeste.state.equals(PassoStep.CTE_PASSO_TESTA_BOT_DEC) )
						{
							dadosTeste.testD = TestResult.CTE_TST_PANE_GERAL;
							erroBotao = true;
						}
					} break;
					default:
					{
					}
				}
				// One failure path for all three buttons: log the button label and move to the
				// next step, so the test continues after a missed press.
				if( erroBotao )
				{
					registrarErro("Timeout Botão " + botao.getLabel());
					avancarPasso();
				}
			}
		}

	/**
	 * Called after each press with the step that press belongs to; the step ends when
	 * verificarPassoConcluido finds all three counts at their expected totals. The advance itself
	 * follows whatever step is current, because avancarPasso reads estadoTeste.state.
	 */
	private void verificarPassoBotao( int valor, PassoStep proximoPasso )
		{
			if( RoleUtils.isProducer() )
			{
			switch(proximoPasso)
			{
			case CTE_PASSO_TESTA_BOT_AUX:
				{
					if( verificarPassoConcluido(proximoPasso) )
					{
						registrarLog("OK:: Botão AUX");
						dadosTeste.testB =TestResult.CTE_TST_OK;
						avancarPasso();
					}
				}break;
			case CTE_PASSO_TESTA_BOT_INC:
				{
					if( verificarPassoConcluido(proximoPasso) )
					{
						registrarLog("OK:: Botão MAIS");
						dadosTeste.testC = TestResult.CTE_TST_OK;
						avancarPasso();
					}

				}break;
			case CTE_PASSO_TESTA_BOT_DEC:
				{
					if( verificarPassoConcluido(proximoPasso) )
					{
						registrarLog("OK:: Botão MENOS");
						dadosTeste.testD = TestResult.CTE_TST_OK;
						avancarPasso();
					}
				}break;

			default:

				// nao faz nada...
			}
			}
		}

	// titulo
	private Rect rectTitulo;

	// bateria
	private Rect rectBateria, rectBateriaIcone, rectBateriaTexto;

	// campo NS Blue + comandos + passos
	private Rect rectBotoesArea, rectNsBox, rectPasso, rectBotoesPasso;
	// botoes da area de auto teste
	private Rect rectBtnCopia, rectBtnSimples, rectBtnTec, rectBtnBarras, rectBtnImp, rectBtnSns;

	// Energia voltagem
	private Rect rectEnergia, rectEnergiaIcone, rectStatusVolt;
	private Rect rectTituloVolt, rectMedia, rectPico;

	private Rect rectBotoes;
	private Rect rectBtnMais, rectBtnMenos;
	private Rect rectBtnAux, rectBtnAux2;
	private Rect rectCountMais, rectCountMenos, rectCountAux, rectCountAux2;

	// sensores
	private Rect rectSensores;
	private Rect rectSensorFundo;
	private Rect rectSensorInfo;
	private Rect rectSensorCount;

	// Bluetooth
	private Rect rectBlueStatus;
	private Rect rectBlueText;
	private Rect rectListaDevice;
	private Rect rectCamera;	// usado como "botao som"

	/**
	 * Computes every Rect used by mostrar() from the full screen area. It stacks the title, the
	 * status bar when RoleUtils.isProducer() is true, and a main pane. For that role a 40% column
	 * holds the test controls, and a 10-row stack holds the Bluetooth, button, sensor, battery and
	 * energy panels. Rects of child views are split from copies passed through
	 * RectUtils.moveToOrigin, while the frame that holds them gets the unmoved rect.
	 */
	private void calcularLayout(Rect area)
	{
		// Base unit of 10 mm in pixels; if 10 mm maps to 100 px, the title is 70 px tall and the
		// status bar 100 px.
		int s1 = DisplayUtils.millimetresToPixels(10.0f, contexto).x;

		Rect rectAreaBlue		= new Rect();
		Rect rectAreaBotoes		= new Rect();
		Rect rectAreaSensores	= new Rect();
		Rect rectAreaBateria	= new Rect();
		Rect rectAreaEnergia	= new Rect();

		// TITULO
		rectTitulo			= new Rect(0, 0, 0, 0);

		// botoes
		rectBotoes			= new Rect(0, 0, 0, 0);
		rectBtnMais			= new Rect(0, 0, 0, 0);
		rectBtnMenos		= new Rect(0, 0, 0, 0);
		rectBtnAux			= new Rect(0, 0, 0, 0);
		rectBtnAux2			= new Rect(0, 0, 0, 0);
		rectCountMais		= new Rect(0, 0, 0, 0);
		rectCountMenos		= new Rect(0, 0, 0, 0);
		rectCountAux		= new Rect(0, 0, 0, 0);
		rectCountAux2		= new Rect(0, 0, 0, 0);

		// sensores
		rectSensores		= new Rect(0, 0, 0, 0);
		rectSensorFundo		= new Rect(0, 0, 0, 0);
		rectSensorInfo		= new Rect(0, 0, 0, 0);
		rectSensorCount		= new Rect(0, 0, 0, 0);
		rectCamera			= new Rect(0, 0, 0, 0);

		// status BlueTooth
		rectBlueStatus		= new Rect(0, 0, 0, 0);
		rectBlueText		= new Rect(0, 0, 0, 0);
		rectListaDevice		= new Rect(0, 0, 0, 0);

		// area bateria
		rectBateria			= new Rect(0, 0, 0, 0);
		rectBateriaTexto	= new Rect(0, 0, 0, 0);
		rectBateriaIcone	= new Rect(0, 0, 0, 0);

		// ---- area de auto teste -----------
		rectBotoesArea		= new Rect(0, 0, 0, 0);
		rectNsBox			= new Rect(0, 0, 0, 0);
		rectBotoesPasso		= new Rect(0, 0, 0, 0);
		rectPasso			= new Rect(0, 0, 0, 0);
		rectBtnCopia		= new Rect(0, 0, 0, 0);
		rectBtnSimples		= new Rect(0, 0, 0, 0);
		rectBtnTec			= new Rect(0, 0, 0, 0);
		rectBtnBarras		= new Rect(0, 0, 0, 0);
		rectBtnImp			= new Rect(0, 0, 0, 0);
		rectBtnSns			= new Rect(0, 0, 0, 0);

		// ----- energia -------
		rectEnergia			= new Rect(0, 0, 0, 0);
		rectEnergiaIcone	= new Rect(0, 0, 0, 0);
		rectTituloVolt		= new Rect(0, 0, 0, 0);
		rectStatusVolt		= new Rect(0, 0, 0, 0);
		rectMedia			= new Rect(0, 0, 0, 0);
		rectPico			= new Rect(0, 0, 0, 0);

		// Spacing unit of 0.8 mm; panels use one or two of these as gaps, about 8 or 16 px when 10
		// mm maps to 100 px.
		int baixo = DisplayUtils.millimetresToPixels(0.8f, contexto).x;

		// TITULO
		rectTitulo.set( area ); rectTitulo.bottom = (rectTitulo.top + (int) (0.70 * s1) );

		Rect rectTextPrincipal	= new Rect();

		// barra de status Blue Box
		Rect rectTstStatus	= new Rect(0, 0, 0, 0);

		// Only when RoleUtils.isProducer() is true does the status bar exist; otherwise
		// rectTstStatus stays zero-size and the main pane starts right under the title.
		if( RoleUtils.isProducer() )
		{
			rectTstStatus.set( area ); rectTstStatus.top = (rectTitulo.bottom); rectTstStatus.bottom = (rectTstStatus.top + (int) (1.0f * s1));
		}

		//---------------------------------------------------------------
		// pane principal...			MAIN
		//---------------------------------------------------------------
		Rect rectMain = new Rect( area );
		if( RoleUtils.isProducer() )
		{
			rectMain.top = (rectTstStatus.bottom);
		}
		else
		{
			rectMain.top = (rectTitulo.bottom);
		}

		// Two spacing units of margin on every side of the main pane.
		RectUtils.shrinkAll(rectMain, baixo * 2 );	// margem em volta do pane principal
		//---------------------------------------------------------------

		Rect rectAreaRest	= new Rect( rectMain );
		// Receives the 40% column for the test controls; it stays empty unless
		// RoleUtils.isProducer() is true, and that skips the whole block below.
		Rect rectuto		= new Rect( 0, 0, 0, 0 );

		if( RoleUtils.isProducer() )
		{
			// rectMain receives the other 60%, but the panel rows below are split from
			// rectAreaRest, the copy of the main pane made before this split.
			RectUtils.splitHorizontalPair(rectAreaRest, 0.40f, rectuto, rectMain, 0.0f, true);
		}

		// area de auto teste ( NS + passo + log + comandos )
		if(! RectUtils.isEmpty( rectuto ) )
			{
			RectUtils.shrinkLeft(rectuto, baixo * 2);
			rectBotoesArea.set( rectuto );

			Rect rectBotoesArea00	= new Rect( rectBotoesArea );
				RectUtils.moveToOrigin(rectBotoesArea00);
			ArrayList<Rect> colunas = new ArrayList<>();
			int totalRow = 10;
			// Ten rows of the test column: row 0 holds the serial number, row 1 the step, rows 2
			// to 7 the log, and rows 8 and 9 hold three buttons each.
			RectUtils.splitIntoRows(colunas, totalRow, rectBotoesArea00, false);
						rectNsBox.set(		colunas.get( 0 ) );
						rectPasso.set(		colunas.get( 1 ) );
				rectBotoesPasso.set( RectUtils.unionRect(	colunas.get( 2 ), colunas.get( 7 ) ) );

			RectUtils.splitThreeColumns(rectBtnCopia, rectBtnSimples, rectBtnImp, colunas.get( 8 ), 0.0f, true);
			RectUtils.splitThreeColumns(rectBtnTec,	  rectBtnBarras, rectBtnSns, colunas.get( 9 ), 0.0f, true);
			}


		ArrayList<Rect> pilha	= new ArrayList<>();
		int totalRow = 10;
		// o restante da area vai ser dividido aqui ...
		RectUtils.splitIntoRows(pilha, totalRow, rectAreaRest, false);

		// When RoleUtils.isProducer() is true the Bluetooth panel takes the status bar and the
		// buttons take rows 0 to 4; otherwise Bluetooth takes row 0 and the buttons take rows 1 to
		// 4.
		if( RoleUtils.isProducer() )
		{
			rectAreaBlue.set(  rectTstStatus );
			rectAreaBotoes.set( RectUtils.unionRect(	pilha.get( 0 ), pilha.get( 4 ) ) );
		}
		else
		{
			rectAreaBlue.set(  pilha.get( 0 ) );
			rectAreaBotoes.set( RectUtils.unionRect(	pilha.get( 1 ), pilha.get( 4 ) ) );
		}

		// Row 5 holds the sensors, rows 6 and 7 the battery, and rows 8 and 9 the energy readout.
		rectAreaSensores.set( 	pilha.get( 5 ) );
		rectAreaBateria.set( 	RectUtils.unionRect(	pilha.get( 6 ), pilha.get( 7 ) ) );
		rectAreaEnergia.set( 	RectUtils.unionRect(	pilha.get( 8 ), pilha.get( 9 ) ) );

		// separa mais um pouco
		RectUtils.shrinkBottom(rectAreaBlue, 		baixo * 2 );
		RectUtils.shrinkBottom(rectAreaBotoes, 		baixo * 2 );
		RectUtils.shrinkBottom(rectAreaSensores,	baixo * 2 );
		RectUtils.shrinkBottom(rectAreaBateria,		baixo * 2 );

		//-------------------------------------------------------------------------------
		// BLUE TOOTH - texto de status e imagem da lista de devices
		//-------------------------------------------------------------------------------
		rectBlueStatus.set(  rectAreaBlue );
		Rect rectBlueStatus00 = new Rect(  rectBlueStatus );

		RectUtils.moveToOrigin(rectBlueStatus00);

		Rect rectTudoBlue = new Rect(rectBlueStatus00 ); RectUtils.shrinkAll(rectTudoBlue, baixo);
		// 83% of the width holds the status text; the rest is squared for the paired-device icon.
		RectUtils.splitHorizontalPair(rectBlueText, 0.83f, rectListaDevice, rectTudoBlue, 0.0F, true);
		RectUtils.makeSquare(rectListaDevice);

		//-------------------------------------------------------------------------------
		// BOTOES ( + / - e Aux )
		//-------------------------------------------------------------------------------
		rectBotoes.set( rectAreaBotoes );

		Rect rectBotoes00 = new Rect(  rectBotoes );
		RectUtils.moveToOrigin(rectBotoes00);

		Rect rectMais = new Rect(0, 0, 0, 0); Rect rectMenos = new Rect(0, 0, 0, 0);
		Rect rectAux = new Rect(0, 0, 0, 0); Rect rectAux2 = new Rect(0, 0, 0, 0);
		// One quadrant for each of the four button icon and counter pairs.
		RectUtils.splitQuadrants(rectMais, rectAux, rectMenos, rectAux2,  rectBotoes00);

		RectUtils.shrinkAll(rectMais, baixo ); RectUtils.shrinkAll(rectMenos, baixo ); RectUtils.shrinkAll(rectAux, baixo ); RectUtils.shrinkAll(rectAux2, baixo );

		// Each quadrant gives 40% of its width to the icon, which is then squared, and 60% to its
		// touch counter.
		RectUtils.splitHorizontalPair(rectBtnMais, 0.4f, rectCountMais, rectMais, 0.0F, true);
		RectUtils.splitHorizontalPair(rectBtnMenos, 0.4f, rectCountMenos, rectMenos, 0.0F, true);
		RectUtils.splitHorizontalPair(rectBtnAux, 0.4f, rectCountAux, rectAux, 0.0F, true);
		RectUtils.splitHorizontalPair(rectBtnAux2, 0.4f, rectCountAux2, rectAux2, 0.0F, true);
		RectUtils.makeSquare( rectBtnMais ); RectUtils.makeSquare( rectBtnMenos );
		RectUtils.makeSquare( rectBtnAux ); RectUtils.makeSquare( rectBtnAux2 );

		//-------------------------------------------------------------------------------
		// sensores
		//-------------------------------------------------------------------------------
		rectSensores.set( 	rectAreaSensores );
		Rect rectSensores00 = new Rect(  rectSensores );
		RectUtils.moveToOrigin(rectSensores00);
		RectUtils.shrinkAll(rectSensores00, baixo);

		rectSensorFundo.set(rectSensores00);

		// Without the RoleUtils.isProducer() role the row has three columns: the sound toggle in
		// rectCamera, info at 45%, and the count. With that role it is a 60/40 pair, and
		// rectCamera keeps its zero-size initial value.
		if( ! RoleUtils.isProducer() )
		{
			RectUtils.splitThreeColumns(	rectCamera,	rectSensorInfo, 0.45f, rectSensorCount, rectSensorFundo, 0.0f, true);
		}
		else
		{
			RectUtils.splitHorizontalPair(rectSensorInfo, 0.6f, rectSensorCount, rectSensorFundo, 0.0F, true);
		}

		RectUtils.shrinkAll(rectSensorInfo, baixo);
		RectUtils.shrinkAll(rectSensorCount, baixo);
		RectUtils.shrinkAll(rectCamera, baixo);

		//-------------------------------------------------------------------------------
		// BATERIA
		//-------------------------------------------------------------------------------
		rectBateria.set( 	rectAreaBateria );
		Rect rectBateria00 = new Rect(  rectBateria );
		RectUtils.moveToOrigin(rectBateria00);

		Rect rectTopoTudoBateria		= new Rect();
		Rect rectBaseTudoBateria		= new Rect();

		// 60% on top for the battery icon panel and 40% below for the text.
		RectUtils.splitVerticalPair(rectTopoTudoBateria, 0.60f, rectBaseTudoBateria, rectBateria00, true);
		rectBateriaIcone.set(	rectTopoTudoBateria );
		RectUtils.shrinkHorizontal(rectBateriaIcone, baixo * 2);
		RectUtils.shrinkTop(rectBateriaIcone, baixo * 2);

		rectBateriaTexto.set( rectBaseTudoBateria );
		RectUtils.shrinkAll(rectBateriaTexto, baixo );

		//-------------------------------------------------------------------------------
		// ENERGIA
		//-------------------------------------------------------------------------------
		rectEnergia.set( 	rectAreaEnergia );
		Rect rectEnergia00 = new Rect(  rectEnergia );
		RectUtils.moveToOrigin(rectEnergia00);

		Rect rectMeio = new Rect();
		// Title row, a middle row at 50% split evenly into average and peak, and a status row.
		RectUtils.splitThreeRows(rectTituloVolt, rectMeio, 0.5f, rectStatusVolt, rectEnergia00, true);

		RectUtils.shrinkAll(rectTituloVolt, baixo);
		RectUtils.shrinkAll(rectStatusVolt, baixo);

		RectUtils.shrinkHorizontal(rectMeio, baixo );
		Rect rectUuuto = new Rect(); rectUuuto.set(rectMeio);

		RectUtils.splitHorizontalPair(rectMedia, 0.5f, rectPico, rectUuuto, 0.0F, true);
		RectUtils.shrinkRight(rectMedia, baixo);
		RectUtils.shrinkRight(rectPico, baixo);

		// rectEnergiaIcone is only ever the zero rect made square; its view, imgVoltsStatus, is
		// set GONE in mostrar().
		RectUtils.makeSquare(rectEnergiaIcone);
	}

	/**
	 * Keeps the state and the big step display in sync; finalizarTeste later replaces that text
	 * with the result.
	 */
	private void definirPasso( PassoStep passo )
		{
			estadoTeste.state = passo;
			textFipContador.setText("" + passo.getLabel() );
		}
	/**
	 * Tells the listener which button to test, then arms a 5 s timeout that carries the BotType in
	 * the message object, as the handler's case 1 expects.
	 */
	private void enviarEventoBotao(BotType botao)
		{
		callback.onClick(botao);
		enviarObjetoAtraso(CTE_WHAT_TIMEOUT_BOTAO, botao, 5000);	// timeout error...
		}

	/**
	 * Starts a test of the given type for the typed serial number. Pending timeouts from an
	 * earlier run are removed first so they cannot fail the new one. The state is reset, the press
	 * counters are preset, a starting step is chosen and the serial number is parsed; only a valid
	 * number triggers the first avancarPasso.
	 */
	private void iniciarTeste(String ns_blue, TipoTeste tipoTeste )
		{
			// cancela todas possiveis chamadas de timeout
			cancelarMensagens();

			estadoTeste.reset();
			dadosTeste.reset();

			// The counters start at each step's delay value because verificarPassoConcluido
			// expects totals of delay plus sequence; atualizarTextos colours counters green once
			// they leave these values.
			dadosTeste.sampleA = PassoStep.CTE_PASSO_TESTA_BOT_INC.getDelay();
			dadosTeste.sampleB = PassoStep.CTE_PASSO_TESTA_BOT_DEC.getDelay();
			dadosTeste.sampleC = PassoStep.CTE_PASSO_TESTA_BOT_AUX.getDelay();

			atualizarTextos();
			textFipContador.setTextColor(contexto.getResources().getColor(R.color.branco_gelo));

			switch( tipoTeste )
			{
			// Full test: the next advance goes from CTE_PASSO_INICIO to recording the antenna.
			case CTE_TST_COMPLETO:
				{
					textAutoTestePassos.setText(">> Completo + Antena");
					definirPasso( PassoStep.CTE_PASSO_INICIO );
				} break;

			// The first advance goes from CTE_PASSO_GRAVA_ANTENA straight to the AUX button test,
			// so antenna recording is skipped and marked OK.
			case CTE_TST_SIMPELS:
				{
					textAutoTestePassos.setText(">> Tst Simples");
					definirPasso( PassoStep.CTE_PASSO_GRAVA_ANTENA );
					// não teve de gravar antena...
					dadosTeste.testA = TestResult.CTE_TST_OK;
				} break;
			// The first advance goes from CTE_PASSO_VOTAGEM to CTE_PASSO_SENSOR, so both the
			// buttons and the voltage check are skipped and marked OK in advance.
			case CTE_TST_SO_SNS:
				{
					textAutoTestePassos.setText(">> Tst Soh Sensor");
					definirPasso( PassoStep.CTE_PASSO_VOTAGEM );
					// não teve de gravar antena
					dadosTeste.testA = TestResult.CTE_TST_OK;
					dadosTeste.testB = TestResult.CTE_TST_OK;		// e não teve de testar botoes
					dadosTeste.testD = TestResult.CTE_TST_OK;
					dadosTeste.testC = TestResult.CTE_TST_OK;
					dadosTeste.testE = TestResult.CTE_TST_OK;
				} break;
			}

			// The field shows the converted value; "3600123" displays as 123, and text that fails
			// to parse shows -1 and aborts with the step set but never advanced.
			int nsBlue = converterNumeroSerie(ns_blue);
			textNsEmTeste.setText("" + nsBlue );

			if( nsBlue == -1 )
			{
				registrarLog("Número errado. Abortado!!");
			}
			else
			{
				// inicia teste...
				dadosTeste.currentIndex	= nsBlue;
				avancarPasso();
			}
		}

	/**
	 * true opens the numeric keypad editor, false the free text input dialog; both start a full
	 * test on confirm.
	 */
	private void solicitarNumero(boolean keypadOnly)
		{
			if( keypadOnly )
				abrirEditorNumeroSerie();
			else
				pedirNumeroSerie();
		}

	private void iniciarTesteCompleto(String nsBlue)
		{
		iniciarTeste( nsBlue, TipoTeste.CTE_TST_COMPLETO);
		}
	/**
	 * Returns true when all three press counters equal the totals expected once the given button
	 * step is done. The tested button must have been pressed its sequence count on top of its
	 * delay, earlier buttons must keep their completed totals, and later ones their plain delay.
	 * For example, if AUX had delay 2 and sequence 3, its step completes when sampleC is 5 while
	 * sampleA and sampleB still equal their delays. Any other step expects 0 for all three.
	 */
	private boolean verificarPassoConcluido(PassoStep passoBotao)
		{
			boolean passoConcluido = false;

			// qtde esperada de toques de cada botao ate o passo informado
			int qtdeDec;
			int qtdeInc;
			int qtdeAux;

			switch(passoBotao)
			{
			case CTE_PASSO_TESTA_BOT_AUX:
				{
					qtdeAux = PassoStep.CTE_PASSO_TESTA_BOT_AUX.getDelay() + PassoStep.CTE_PASSO_TESTA_BOT_AUX.getSequence();
					qtdeInc = PassoStep.CTE_PASSO_TESTA_BOT_INC.getDelay();
					qtdeDec = PassoStep.CTE_PASSO_TESTA_BOT_DEC.getDelay();
				}break;
			case CTE_PASSO_TESTA_BOT_INC:
				{
					qtdeAux = PassoStep.CTE_PASSO_TESTA_BOT_AUX.getDelay() + PassoStep.CTE_PASSO_TESTA_BOT_AUX.getSequence();
					int delayInc = PassoStep.CTE_PASSO_TESTA_BOT_INC.getDelay();
					qtdeInc = PassoStep.CTE_PASSO_TESTA_BOT_INC.getSequence() + delayInc;
					qtdeDec = PassoStep.CTE_PASSO_TESTA_BOT_DEC.getDelay();
				}break;
			case CTE_PASSO_TESTA_BOT_DEC:
				{
					qtdeAux = PassoStep.CTE_PASSO_TESTA_BOT_AUX.getDelay() + PassoStep.CTE_PASSO_TESTA_BOT_AUX.getSequence();
					int delayInc = PassoStep.CTE_PASSO_TESTA_BOT_INC.getDelay();
					qtdeInc = PassoStep.CTE_PASSO_TESTA_BOT_INC.getSequence() + delayInc;
					qtdeDec = PassoStep.CTE_PASSO_TESTA_BOT_DEC.getDelay() + PassoStep.CTE_PASSO_TESTA_BOT_DEC.getSequence();
				}break;
				default:
					{
					qtdeDec = 0;
					qtdeInc = 0;
					qtdeAux = 0;
					}
			}

			// sampleC counts AUX, sampleA counts INC (plus) and sampleB counts DEC (minus); an
			// extra press overshoots the total and the match is never reached.
			if(		dadosTeste.sampleC == qtdeAux
					&& 	dadosTeste.sampleA == qtdeInc
					&& 	dadosTeste.sampleB == qtdeDec )
				passoConcluido = true;

			return passoConcluido;
		}

	// já está dentro do handler...
	private void verificarSensores(int pulsoA, int pulsoB)
		{
			// Runs only when RoleUtils.isProducer() is true and the step is CTE_PASSO_SENSOR, so a
			// sensor timeout that fires after the test has ended does nothing.
			if( RoleUtils.isProducer() && estadoTeste.state.equals(PassoStep.CTE_PASSO_SENSOR) )
				{
					// Both values at -1 is how the 5 s sensor timeout arrives through the handler;
					// both sensors are failed.
					if( pulsoA == -1 && pulsoB == -1 )
					{
					dadosTeste.testF = TestResult.CTE_TST_PANE_GERAL;
					dadosTeste.testG = TestResult.CTE_TST_PANE_GERAL;

					registrarErro("Timeout SENSORES");
					}
				else
					{
					// The raw pulse counts are kept in these fields so that imprimirRelatorio can
					// print them next to each result.
					dadosTeste.retryCount	= pulsoA;
					dadosTeste.errorCount	= pulsoB;

					// Sensor A passes when strictly within 20 of 300, that is 281 to 319; 290
					// passes, while 320 gives a difference of 20 and fails.
					if( Math.abs( pulsoA - 300) < 20 )
						{
							registrarLog("OK:: Sensor A (" +pulsoA+ " p)");
							dadosTeste.testF = TestResult.CTE_TST_OK;
						}
						else
						{
						registrarErro("Qtde Sensor A (" + pulsoA + " p)");

						dadosTeste.testF = TestResult.CTE_TST_PANE_GERAL;
						}
					//
					if( Math.abs( pulsoB - 604) < 20 )
						{
							// Sensor B passes within 20 of 604, that is 585 to 623.
							registrarLog("OK:: Sensor B (" +pulsoB+ " p)");
							dadosTeste.testG = TestResult.CTE_TST_OK;
						}
						else
						{
						registrarErro("Qtde Sensor B (" + pulsoB + " p)");
						dadosTeste.testG = TestResult.CTE_TST_PANE_GERAL;
						}
					}

					// Called once whichever branch ran; from CTE_PASSO_SENSOR this ends the test
					// through finalizarTeste.
					avancarPasso();
				}
		}

	/**
	 * Appends a line to the visible log, which grows until a long press replaces it with
	 * "**limpo**".
	 */
	private void registrarLog(String s)
		{
			String message = textAutoTestePassos.getText().toString() + "\n" + s;

			textAutoTestePassos.setText( message );
		}

	private void registrarErro(String s)
		{
			registrarLog("ERRO:" + s);
		}

	/**
	 * Parses the typed serial number and returns -1 on failure, logging the exception text. For
	 * example "3600123" has 7 characters and starts with "36", so it yields 3600123 - 3600000 =
	 * 123, while "123" is returned as is. s must not be null, because its length is read first.
	 */
	private int converterNumeroSerie( String s )
		{
			// numeros de 7 digitos iniciados com "36" perdem o prefixo 3600000
			int nsBlueBox00 = s.length()==7 && StringUtils.equalsIgnoreCase(s.substring(0, 2), "36") ? 3600000: 0;

			// "$" marks failure until parseInt succeeds and clears it, so any exception leaves the
			// message non-empty.
			int nsBlue			= -1;
			String message		= "$";
			try
			{
				nsBlue	= Integer.parseInt( s );
				message	= "";
			}
			catch( Exception e )
			{
				message = "*** Exceção Falha=" + e.getMessage();
			}

			// The subtraction also runs after a failed parse, but the -1 assignment below replaces
			// the result.
			nsBlue -= nsBlueBox00;
			if( ! message.equals("") )
			{
				registrarLog(message);
				nsBlue = -1;
			}
			return nsBlue;
		}

	/**
	 * Tapping any of the four counters clears the samples through resetSamples and redraws them.
	 */
	private void onToqueContador( )
		{
			dadosTeste.resetSamples();

			SoundController.playFeedback(FeedbackEvent.opTeclaComum);
			atualizarTextos();
		}
	/**
	 * The editor is opened with 0 and "99999"; a confirmed value is turned back into text and goes
	 * through converterNumeroSerie like typed input.
	 */
	private void abrirEditorNumeroSerie()
	{
		EditorState editorState = ScreenLayouts.buildNumberEditor( contexto, metricasTela, "Numero Serie");
        		editorState.setEditMode( EditMode.CTE_EDIT_SIMPLES_COM_INCDEC );
        		editorState.setFuncMode(FunctionType.CTE_FUNC_NONE);
        		editorState.setEditFlags( 0 );
        		editorLauncher.open(0, "99999", editorState, br.com.talverel.appTotemBase.n.EditorState.CTE_EDITOR_IR_REF.getId(), new EdicaoListener()
									{
										@Override
										public void onCancel()
										{

										}

										@Override
										public void onValue(int value, ClickOrigin entrySource, Object extra)
											{
											// ok apertou...
											iniciarTesteCompleto(""+value);
											}

										@Override
										public void onClose(CloseAction actionClose)
											{
											}

										@Override
										public void onKey(KeyAction keyAction, ClickOrigin entrySource)
											{
											}
									} );
	}
	/**
	 * Empty input only shows a warning; any Throwable thrown while starting the test is dropped so
	 * the dialog callback returns normally.
	 */
	private void pedirNumeroSerie()
		{
			EntradaListener listener = new EntradaListener()
				{
					@Override
					public void onCancel()
					{
						// nao faz nada apertou cancelar...
					}

					@Override
					public void onInput(String nsBlueBox)
					{
						if( StringUtils.isNullOrEmpty(nsBlueBox) )
						{
							Dialogs.showYellowMessage( contexto, "Número Vazio", null );
						}
						else
						{
							try
							{
								iniciarTesteCompleto( nsBlueBox );
							}
							catch( Throwable t)
							{
							}
						}
					}
				};

			Dialogs.showInput( contexto, "NS à Testar", listener );

		}
	/**
	 * The step machine: each case leaves the current step, enters the next one and arms whatever
	 * that step waits for. It is reached from iniciarTeste, from success checks, from timeouts and
	 * from the delayed CTE_WHAT_PROXIMO_PASSO message.
	 */
	private void avancarPasso()
		{
		switch( estadoTeste.state )
		{
			case CTE_PASSO_INDEFINIDO:
				{
				registrarErro( "PASSO NAO EXISTE " + estadoTeste.state);
				}break;
			// Asks the listener to record the antenna with the serial number; onNsRecebido then
			// checks the number read back.
			case CTE_PASSO_INICIO:
				{
				definirPasso(PassoStep.CTE_PASSO_GRAVA_ANTENA );
				registrarLog("*** Grava Ant NS=" + dadosTeste.currentIndex );
				callback.onStep( dadosTeste.currentIndex	);
				}break;

			// Starts the AUX button test, arms its 5 s timeout and plays a voice cue; INC and DEC
			// below follow the same pattern.
			case CTE_PASSO_GRAVA_ANTENA:
				{
				definirPasso(PassoStep.CTE_PASSO_TESTA_BOT_AUX);
				enviarEventoBotao( BotType.CTE_BOT_AUX);

				// sons...
				SoundController.play(SoundCue.VOZ_1);

				}break;

			case CTE_PASSO_TESTA_BOT_AUX:
				{
				definirPasso(PassoStep.CTE_PASSO_TESTA_BOT_INC );
				enviarEventoBotao( BotType.CTE_BOT_INC);

				// sons...
				SoundController.play(SoundCue.VOZ_2);
				}break;

			case CTE_PASSO_TESTA_BOT_INC:
				{
				definirPasso(PassoStep.CTE_PASSO_TESTA_BOT_DEC );
				enviarEventoBotao( BotType.CTE_BOT_DEC);

				// sons...
				SoundController.play(SoundCue.VOZ_3);
				}break;

			// Entering the voltage step calls callback.onOpen() and arms a 5 s timeout that
			// tratarVoltagem turns into a failure.
			case CTE_PASSO_TESTA_BOT_DEC:
				{
				definirPasso(PassoStep.CTE_PASSO_VOTAGEM);

				callback.onOpen();
				// timeout da leitura de voltagem...
				enviarMensagemAtraso( CTE_WHAT_TESTE_VOTAGEM, -1, 5000 );
				}break;

			// Entering the sensor step arms the 5 s sensor timeout, calls callback.onDestroy(),
			// and schedules a refresh in 2 s that also zeroes the pulse count.
			case CTE_PASSO_VOTAGEM:
				{
				definirPasso(PassoStep.CTE_PASSO_SENSOR);

				// timeout da leitura dos sensores...
				enviarMensagemAtraso( CTE_WHAT_TESTE_SENSOR, -1, 5000 );

				callback.onDestroy();

				// atualiza contadores ...
				enviarMensagemAtraso( CTE_WHAT_ATUALIZAR_TEXTOS, -1, 2000 );
				}break;

			// Leaving the sensor step finishes the test.
			case CTE_PASSO_SENSOR:
				{
				finalizarTeste();
				}break;

			default:
				registrarErro( "PASSO NAO EXISTE " + estadoTeste.state );
		}
	}

	/**
	 * status goes into arg1 and arg2 is -1; none of the handler cases reads either argument.
	 */
	private void enviarMensagemAtraso(int what, int status, int tempoEspera)
		{
		Message msg = handler.obtainMessage(what, status, -1);
		handler.sendMessageDelayed(msg, tempoEspera);
		}
	/**
	 * Used only for the button timeout, whose handler casts obj to BotType.
	 */
	private void enviarObjetoAtraso(int what, Object obj, int tempoEspera)
		{
		Message msg = handler.obtainMessage(what, obj);
		handler.sendMessageDelayed(msg, tempoEspera);
		}

	/**
	 * Removes pending messages of codes 1 to 5 so that stale timeouts and refreshes do not act on
	 * a new or finished test.
	 */
	private void cancelarMensagens()
		{
		handler.removeMessages( CTE_WHAT_TIMEOUT_BOTAO );
		handler.removeMessages( CTE_WHAT_ATUALIZAR_TEXTOS );
		handler.removeMessages( CTE_WHAT_TESTE_SENSOR );
		handler.removeMessages( CTE_WHAT_PROXIMO_PASSO );
		handler.removeMessages( CTE_WHAT_TESTE_VOTAGEM );
		}

	/**
	 * All timeouts are cancelled first, then the test is marked finished and judged with
	 * allPassed(). A pass shows green text, beeps and prints; a failure shows red text and sounds
	 * an alarm, and nothing is printed.
	 */
	private void finalizarTeste()
		{
			cancelarMensagens();
			definirPasso(PassoStep.CTE_PASSO_FINALIZADO);
			if( dadosTeste.allPassed() )
			{
				textFipContador.setText("TUDO OK");
				textFipContador.setTextColor(contexto.getResources().getColor(R.color.verde_claro));

				SoundController.play(SoundCue.BEEP_PIRI);
				imprimirRelatorio();
			}
			else
			{
				textFipContador.setText("ALGUMA FALHA");
				textFipContador.setTextColor(contexto.getResources().getColor(R.color.vermelho_claro));

				SoundController.play(SoundCue.ALARME_POLICIA);
			}
		}

	/**
	 * Sends the report as ESC/POS text through the Bluetooth printer: a header with the serial
	 * number at spacing 20, the six results at spacing 50, and a pass or fail banner back at
	 * spacing 20. The Imp button also calls it directly, so it prints whatever dadosTeste holds at
	 * that moment.
	 */
	private void imprimirRelatorio()
	{
		BlueCommands.sendBytes(impressora, EscPosCommands.setLineSpacing( 20 ));
		PrinterSequences.printStandard(impressora, "============================\n");

		PrinterSequences.printEmphasis(impressora, "Blue Box " + dadosTeste.currentIndex + "\n");
		PrinterSequences.printStandard(impressora, "============================\n");
		//
		BlueCommands.sendBytes(impressora, EscPosCommands.setLineSpacing( 50 ));

		String res;
		res = "Botao Aux =" + dadosTeste.testB.getLabel() + "\n";
		PrinterSequences.printStandard(impressora, res);

		res = "Botao Inc =" + dadosTeste.testC.getLabel() + "\n";
		PrinterSequences.printStandard(impressora, res);

		res = "Botao Dec =" + dadosTeste.testD.getLabel() + "\n";
		PrinterSequences.printStandard(impressora, res);

		res = "Voltagem (" + KmFormatter.oneDecimal(dadosTeste.voltagem) + " V)=" + dadosTeste.testE.getLabel() + "\n";
		PrinterSequences.printStandard(impressora, res);

		res = "Sensor A(" + dadosTeste.retryCount + ")=" + dadosTeste.testF.getLabel() + "\n";
		PrinterSequences.printStandard(impressora, res);

		res = "Sensor B(" + dadosTeste.errorCount + ")=" + dadosTeste.testG.getLabel() + "\n";
		PrinterSequences.printStandard(impressora, res);

		BlueCommands.sendBytes(impressora, EscPosCommands.setLineSpacing( 20 ));

		// The banner uses the same allPassed() check as finalizarTeste.
		if( dadosTeste.allPassed() )
		{
		PrinterSequences.printStandard(impressora, "@@@@@@@@@@@@@@@@@@@@@@@@@@@@\n");
		PrinterSequences.printEmphasis(impressora, "@@@ OK @@@\n");
		PrinterSequences.printStandard(impressora, "@@@@@@@@@@@@@@@@@@@@@@@@@@@@\n");
		}
		else
		{
		PrinterSequences.printStandard(impressora, "============================\n");
		PrinterSequences.printEmphasis(impressora, "=== PANE\n");
		PrinterSequences.printStandard(impressora, "============================\n");
		}

		// Three empty lines at the end feed the paper past the last result.
		PrinterSequences.printEmphasis(impressora, "\n");
		PrinterSequences.printEmphasis(impressora, "\n");
		PrinterSequences.printEmphasis(impressora, "\n");
		}

	/**
	 * Runs 500 ms after the popup shows. If the odometer origin is not the blue sensor, blue
	 * sensor connection is off, or the controller has no device address, it offers to correct the
	 * settings.
	 */
	private void verificarConfiguracao()
	{
		if( ! estadoSistema.isBlueSensorOrigin() ||
				! AppConfig.getCurrentConfig().isConectarSensorBlue() || ! estadoSistema.getController().hasAddress() )
		{
			// informa e oferece corrigir a configuracao...
			String show = "\nO [Sensor Blue] ou [Blue Box] não está selecionado na configuração.\n"
					+ "Escolher [ Origem do Hodômetro = Sensor Blue / Blue Box ] e \n"
					+ "[ Bluetooth | Conectar com Sensor Blue / Blue Box = Sim ]\n"
					+ "Podemos corrigir aqui automaticamente.\nDeseja corrigir a configuração ?";

			Dialogs.showOkCancelDialog(	contexto,
					"Configuração",
					show,
					"SIM (recomendado)",
					"Não",
					contexto.getResources().getColor(R.color.amarelo_1),
					new DialogListener()
					{
							// Forces both settings, saves them, hides through the listener and
							// then walks the user to device pairing.
							@Override
							public void onPositive()
							{
								// força a origem do hodometro para o sensor blue
								AppConfig.getCurrentConfig().setOrigemHodom(EnumOrigemHodom.opHodom_FROM_SENSOR_BLUE);
								// força a configuracao a conectar com sensor Blue
								AppConfig.getCurrentConfig().setConectarSensorBlue(true);
								AppConfig.saveConfig("corrige cfg sns blue");

								callback.hide();
								mostrarInstrucoesPareamento();
							}

							@Override
							public void onNegative()
							{
							// botão Não ...
								Dialogs.showStaticMessage("Correção cancelada");
							}
					}
					);
		}
	}

	/**
	 * When the message closes, the paired-device list opens through iniciarConexao.
	 */
	private void mostrarInstrucoesPareamento()
	{
			String show = "Na tela seguinte selecione seu Sensor Blue / Blue Box.\n";
			show += "Se o eqto não aparecer na lista, será necessário fazer o pareamento.\n";
			show += "Para parear:\n";
			show += " :: Feche o App\n";
			show += ":: Entre na Configuração do Android | Conexões | Bluetooth e click em Procurar.\n";
			show += ":: O eqto deve aparecer na lista [ Dispositivos Disponíveis ].\n";
			show += ":: Click no equipamento e digite o PIN ( impresso na etiqueta do eqto ).";

			Dialogs.showGrayMessage(contexto, show, new Callback(){ @Override public void onCallback(){ iniciarConexao(PopupCommand.CTE_CMD_ESCOLHEU_BLUE_B_SENSOR_BLUE);}} );
	}

	private void atualizarImagemSom()
		{
			if( somLigado )
				imgSom.setImageBitmap( bitmapSomOn );
			else
				imgSom.setImageBitmap( bitmapSomOff );
		}

	/**
	 * Zeroes the displayed pulse count by making the last raw value the new reference.
	 */
	private void resetarContadorPulsos()
	{
		valorReferencia	= valorBruto;
		contadorPulsos	= 0;
	}

	/**
	 * Called when the device list closes. The warning shows only when the settings already point
	 * to the blue sensor and still no device address exists, meaning nothing was chosen; accepting
	 * dismisses the popup and calls callback.onClose().
	 */
	private void avisoFecharApp()
	{
		if( estadoSistema.isBlueSensorOrigin() &&
				AppConfig.getCurrentConfig().isConectarSensorBlue() && ! estadoSistema.getController().hasAddress() )
		{
			// informa e oferece fechar o App...
			String show = "\nVocê fechou a lista de equipamento pareados pois provavelmente não encontrou seu totem na lista.\n"
					+ "Para parear será necessário fechar o App e ir nas configurações do Bluetooth do Android.\n"
					+ "Podemos fechar o App agora para você.\nDeseja FECHAR o App ?";

			Dialogs.showOkCancelDialog(	contexto,
					"Configuração",
					show,
					"SIM, Fechar",
					"Não",
					contexto.getResources().getColor(R.color.amarelo_1),
					new DialogListener()
					{
							@Override
							public void onPositive()
							{
								popup.dismiss();
								callback.onClose();
							}

							@Override
							public void onNegative()
							{
							// botão Não ...
								Dialogs.showStaticMessage("cancelado");
							}
					}
					);
		}
	}

	/**
	 * context must be an Activity, since it is cast to one to find the inflation root. The
	 * constructor only inflates the views, creates the popup and attaches listeners; sizes and
	 * styles are applied later by mostrar().
	 */
	public BlueBoxAutoTestePopup(Context context,
			DisplayMetrics metrics,
			BlackBoxController estadoSistema,
			NumericEditor editorLauncher,
			BlueController impressora,
			PaintStyle estiloTitulos
			)
		{
			this.contexto = context;
			this.metricasTela = metrics;
			this.impressora = impressora;
			this.estadoSistema = estadoSistema;
			this.editorLauncher = editorLauncher;

			// The view is inflated with the activity view R.id.idPopAutoTeste_popup_root as
			// parent.
			this.popupView = ((LayoutInflater) contexto.getSystemService("layout_inflater"))
				.inflate( R.layout.popup_auto_teste,
								(ViewGroup)((Activity)contexto).findViewById( R.id.idPopAutoTeste_popup_root ) );

		// Covers the whole screen, using the metrics given at construction, and is created
		// focusable.
		popup = new PopupWindow( popupView,
								metricasTela.widthPixels,
								metricasTela.heightPixels,
								true );

		// Every dismissal, from fecharPopup or from the close warning, notifies the listener
		// through begin() once one has been set.
		popup.setOnDismissListener(new PopupWindow.OnDismissListener()
		{
			@Override
			public void onDismiss()
				{
					if( callback != null )
					callback.begin();
				}
			});

		// imagens...
		bitmapSomOn		= BitmapFactory.decodeResource(contexto.getResources(), R.drawable.img_som_on);
		bitmapSomOff	= BitmapFactory.decodeResource(contexto.getResources(), R.drawable.img_som_off);

		// guarda fundo e refs
		viewFundo		= popupView.findViewById( R.id.idPopAutoTeste_viewFundo );

		// VOLTAGEM...
		frameEnergia				= (FrameLayout)			popupView.findViewById( R.id.idPopAutoTeste_frame_Energia_Blue_Box );
		textVoltsTitulo				= (FitTextView) popupView.findViewById( R.id.idPopAutoTeste_text_blue_volts_titulo );
		textVoltsStatus				= (FitTextView) popupView.findViewById( R.id.idPopAutoTeste_text_blue_volts_rodape_status );
		textVoltsMedia				= (FitTextView) popupView.findViewById( R.id.idPopAutoTeste_text_blue_volts_media );
		textVoltsPico				= (FitTextView) popupView.findViewById( R.id.idPopAutoTeste_text_blue_volts_pico );
		imgVoltsStatus				= (ImageView)				popupView.findViewById( R.id.idPopAutoTeste_img_blue_volts_status );

		// The peak and average readouts also work as buttons that call callback.show() and
		// callback.onOpen().
		textVoltsPico.setOnClickListener(new View.OnClickListener()
			{
			@Override
			public void onClick(View v)
			{
				callback.show();
				SoundController.playEffect(SoundEffect.BEEP_AGUDO_FAST);
			} } );

		textVoltsMedia.setOnClickListener(new View.OnClickListener()
			{
			@Override
			public void onClick(View v)
			{
				callback.onOpen();
				SoundController.playEffect(SoundEffect.BEEP_AGUDO_FAST);
			} } );

		// BOTOES ...
		frameBotoes		= (FrameLayout)				popupView.findViewById( R.id.idPopAutoTeste_frame_Botoes );
		imgBotaoMais	= (ImageView)				popupView.findViewById( R.id.idPopAutoTeste_img_botao_mais );
		imgBotaoMenos	= (ImageView)				popupView.findViewById( R.id.idPopAutoTeste_img_botao_menos );
		imgBotaoAux		= (ImageView)				popupView.findViewById( R.id.idPopAutoTeste_img_botao_aux );
		imgBotaoAux2	= (ImageView)				popupView.findViewById( R.id.idPopAutoTeste_img_botao_aux_2 );

		textCountMais	= (FitTextView)	popupView.findViewById( R.id.idPopAutoTeste_text_count_mais );
		textCountMenos	= (FitTextView)	popupView.findViewById( R.id.idPopAutoTeste_text_count_menos );
		textCountAux	= (FitTextView)	popupView.findViewById( R.id.idPopAutoTeste_text_count_aux );
		textCountAux2	= (FitTextView)	popupView.findViewById( R.id.idPopAutoTeste_text_count_aux_2 );

		// All four counters share one handler that clears the press samples.
		textCountMais.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onToqueContador();
			}
		});

		textCountMenos.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onToqueContador();
			}
		});

		textCountAux.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onToqueContador();
			}
		});

		textCountAux2.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onToqueContador();
			}
		});

		// SENSORES
		frameSensores			= (FrameLayout)				popupView.findViewById( R.id.idPopAutoTeste_frame_Sensores );
		viewFundoSensorA		= 							popupView.findViewById( R.id.idPopAutoTeste_viewFundo_sensor_a );
		textInfoSensorA			= (FitTextView)	popupView.findViewById( R.id.idPopAutoTeste_text_info_sensor_A );
		textCountSensorA		= (FitTextView)	popupView.findViewById( R.id.idPopAutoTeste_text_count_sensor_a );

		// Tapping the pulse count zeroes it from the current raw position.
		textCountSensorA.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
				{
					SoundController.playFeedback(FeedbackEvent.opTeclaComum);
					// zera contador e atualiza
					resetarContadorPulsos();
					atualizarTextos();
				}

		});

		// FRAME BLUE TOOTH
		frameBluetooth			= (FrameLayout)				popupView.findViewById( R.id.idPopAutoTeste_frame_bluetooth );
		textBluetoothStatus	= (FitTextView)	popupView.findViewById( R.id.idPopAutoTeste_text_bluetooth_status );
		imgListaDevice			= (ImageView)				popupView.findViewById( R.id.idPopAutoTeste_img_blue_lista_device );

		// The Bluetooth panel and its device icon both open the paired-device list.
		frameBluetooth.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
				{
					SoundController.playFeedback(FeedbackEvent.opTeclaComum);
					Dialogs.showStaticMessage("Lista Devices Pareados (user)");
					iniciarConexao(PopupCommand.CTE_CMD_ESCOLHEU_BLUE_B_SENSOR_BLUE);
				}
		});

		imgListaDevice.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
				{
					SoundController.playFeedback(FeedbackEvent.opTeclaComum);

					Dialogs.showStaticMessage("Lista Devices Pareados (user)");
					iniciarConexao(PopupCommand.CTE_CMD_ESCOLHEU_BLUE_B_SENSOR_BLUE);
				}
		});

		// FRAME BATERIA...
		frameBateriaContainer	= (FrameLayout)				popupView.findViewById( R.id.idPopAutoTeste_frame_Bateria_Todos_Container );
		textBateriaStatus		= (FitTextView)	popupView.findViewById( R.id.idPopAutoTeste_text_bateria_status );

		// layoutViews is already non-null here, because Java runs field initializers before the
		// constructor body whatever their place in the class.
		layoutViews.frameRoot	= (FrameLayout)popupView.findViewById( R.id.idPopAutoTeste_frame_Bateria_Icone_Container );
		layoutViews.imageLeft	= (ImageView)popupView.findViewById( R.id.idPopAutoTeste_img_EnergiaExterna_Raio );
		layoutViews.imageMid	= (ImageView)popupView.findViewById( R.id.idPopAutoTeste_img_EnergiaExterna_Fonte_Parede );
		layoutViews.imageRight	= (ImageView)popupView.findViewById( R.id.idPopAutoTeste_img_ProgressBateria );
		layoutViews.progressView= (SegmentedBarView)popupView.findViewById(R.id.idPopAutoTeste_Bat_ProgressBar);

		// FIP && BUTTONS...
		frameAutoTesteFip		= (FrameLayout)				popupView.findViewById( R.id.idPopAutoTeste_frame_auto_teste_fip );
		textNsEmTeste			= (FitTextView)	popupView.findViewById( R.id.idPopAutoTeste_text_ns_blue_em_teste );

		textFipContador			= (FitTextView)	popupView.findViewById( R.id.idPopAutoTeste_text_fip_contador );
		textAutoTestePassos		= (TextView)				popupView.findViewById( R.id.idPopAutoTeste_text_auto_teste_passos );

		// botões
		btnBuscaBlueNs			= (FitTextView)	popupView.findViewById( R.id.idPopAutoTeste_btn_busca_blue_ns );
		btnTesteSimples			= (FitTextView)	popupView.findViewById( R.id.idPopAutoTeste_btn_Teste_Simples );
		btnTecladoTotem			= (FitTextView)	popupView.findViewById( R.id.idPopAutoTeste_btn_teclado_totem );
		imgSom					= (ImageView)	popupView.findViewById( R.id.idPopAutoTeste_ImgSom );

		btnBarras				= (FitTextView)	popupView.findViewById( R.id.idPopAutoTeste_btn_barras );
		btnA					= (FitTextView)	popupView.findViewById( R.id.idPopAutoTeste_btn_a );
		btnB					= (FitTextView)	popupView.findViewById( R.id.idPopAutoTeste_btn_b );

		// A short tap only explains that a long press clears the log; the long press replaces the
		// log text.
		textAutoTestePassos.setOnClickListener(new View.OnClickListener()
		{@Override public void onClick(View v)
			{
				SoundController.playFeedback(FeedbackEvent.opTecCancelar);
				Dialogs.showStaticMessage("Para LIMPAR a tela, aperte e segure");
			}});

		textAutoTestePassos.setOnLongClickListener(new View.OnLongClickListener()
		{@Override public boolean onLongClick(View v)
			{
				SoundController.playFeedback(FeedbackEvent.opTecMenu);
				textAutoTestePassos.setText("**limpo**");

				return true;
			}});

		btnBuscaBlueNs.setOnLongClickListener(new View.OnLongClickListener()
		{@Override public boolean onLongClick(View v)
			{
				SoundController.playFeedback(FeedbackEvent.opTecMenu);
				Dialogs.showStaticMessage( "Copia NS do blue conectado" );

				return true;
			}});

		// Copies the serial number of the connected device into the NS field, which later starts
		// the tests; without a connection it only warns.
		btnBuscaBlueNs.setOnClickListener(new View.OnClickListener()
		{@Override public void onClick(View v)
			{
				// busca ns do blue
				if( BlueBoxAutoTestePopup.this.estadoSistema.getController().isConnectedOk() )
					{
					int nsBlue = BlueBoxAutoTestePopup.this.estadoSistema.getController().getController().getNsNumber();
					textNsEmTeste.setText( "" + nsBlue );
					Dialogs.showStaticMessage("copia blue NS " + nsBlue );
					SoundController.playFeedback(FeedbackEvent.opTeclaComum);
					}
					else
					{
					Dialogs.showStaticMessage("não conectado");
					SoundController.playFeedback(FeedbackEvent.opFalhaGraveSistema);
					}
			}});

		btnTesteSimples.setOnLongClickListener(new View.OnLongClickListener()
		{@Override public boolean onLongClick(View v)
			{
				SoundController.playFeedback(FeedbackEvent.opTecMenu);
				Dialogs.showStaticMessage( "Inicia teste SIMPLES ( sem gravação de antena )" );
				return true;
			}});

		// Starts a simple test with whatever the NS field shows, including the placeholder "xx",
		// which fails to parse and aborts.
		btnTesteSimples.setOnClickListener(new View.OnClickListener()
		{@Override public void onClick(View v)
			{
				SoundController.playFeedback(FeedbackEvent.opTeclaComum);
				iniciarTeste( textNsEmTeste.getText().toString() , TipoTeste.CTE_TST_SIMPELS );
			}});

		btnTecladoTotem.setOnLongClickListener(new View.OnLongClickListener()
		{@Override public boolean onLongClick(View v)
		{
			SoundController.playFeedback(FeedbackEvent.opTecMenu);
			Dialogs.showStaticMessage( "btn_Teclado long" );

			return true;
		}});

		imgSom.setOnClickListener(new View.OnClickListener()
		{@Override public void onClick(View v)
			{
				somLigado = ! somLigado;
				atualizarImagemSom();
			}});

		// The TEC button opens the keypad editor and BARRAS the text dialog; both end in a full
		// test.
		btnTecladoTotem.setOnClickListener(new View.OnClickListener()
		{@Override public void onClick(View v)
			{
			SoundController.playFeedback(FeedbackEvent.opTeclaComum);
			Dialogs.showStaticMessage( "btn_Teclado simples" );

			solicitarNumero( true );
			}});

		btnBarras.setOnLongClickListener(new View.OnLongClickListener()
		{@Override public boolean onLongClick(View v)
			{
			SoundController.playFeedback(FeedbackEvent.opTecMenu);
			Dialogs.showStaticMessage( "btn_Barras long" );

			return true;
			}});

		btnBarras.setOnClickListener(new View.OnClickListener()
		{@Override public void onClick(View v)
			{
			SoundController.playFeedback(FeedbackEvent.opTeclaComum);
			Dialogs.showStaticMessage( "btn_Barras simples" );

			solicitarNumero( false );
			}});

		btnA.setOnLongClickListener(new View.OnLongClickListener()
		{@Override public boolean onLongClick(View v)
			{
			SoundController.playFeedback(FeedbackEvent.opTecMenu);
			Dialogs.showStaticMessage(  "Imprime Teste" );

			return true;
			}});

		// Prints the current results without running a test.
		btnA.setOnClickListener(new View.OnClickListener()
		{@Override public void onClick(View v)
			{
			SoundController.playFeedback(FeedbackEvent.opTeclaComum);
			Dialogs.showStaticMessage( "imprime" );

			imprimirRelatorio();
			}});

		btnB.setOnLongClickListener(new View.OnLongClickListener()
		{@Override public boolean onLongClick(View v)
			{
			SoundController.playFeedback(FeedbackEvent.opTecMenu);
			Dialogs.showStaticMessage( "btn_B long" );

			return true;
			}});

		// SNS starts the sensor-only test on the NS field value.
		btnB.setOnClickListener(new View.OnClickListener()
		{@Override public void onClick(View v)
			{
			SoundController.playFeedback(FeedbackEvent.opTeclaComum);
			iniciarTeste( textNsEmTeste.getText().toString() , TipoTeste.CTE_TST_SO_SNS );
			}});

		// Tapping the NS field asks for a number, and a long press starts a full test with the
		// number it already shows.
		textNsEmTeste.setOnClickListener(new View.OnClickListener()
		{@Override public void onClick(View v)
			{
			SoundController.playFeedback(FeedbackEvent.opTeclaComum);

			solicitarNumero( false );
			}});

		textNsEmTeste.setOnLongClickListener(new View.OnLongClickListener()
		{@Override public boolean onLongClick(View v)
			{
			SoundController.playFeedback(FeedbackEvent.opTecMenu);

			iniciarTeste( textNsEmTeste.getText().toString() , TipoTeste.CTE_TST_COMPLETO );

			return true;
			}});

		// TITULO
		textTitle				= (FitTextView)	popupView.findViewById( R.id.idPopAutoTeste_title );
	}

	/**
	 * Applies a legend, colours, layout params and a fitted font size to one FitTextView, and
	 * returns the size. An empty rect returns 0 and leaves the view untouched, so zero-size panels
	 * such as the status bar without the RoleUtils.isProducer() role keep their XML state.
	 */
	public float configurarTexto(
			FitTextView txView,
			Rect rect,
			String legendText,
			String textPadrao,
			int textColor,
			PaintStyle backgroundStyle )
		{
		float tamanhoFonte;

		if( RectUtils.isEmpty( rect ) )
		{
			tamanhoFonte = 0.0f;
		}
		else
		{
		txView.setbTemLegenda(! StringUtils.isNullOrEmpty( legendText ));
		txView.setLegendaColor( Color.WHITE );
		txView.setLegendaText(legendText);
		// 8 px between legend and text and 30 px at the bottom, in raw pixels, not scaled by
		// density.
		int pixEspaco	= 8;
		int rodape		= 30;
		txView.setLegendSpacing( pixEspaco, rodape );

		txView.setTextColor( textColor );
		txView.setTextScaleX( 1.2f );
		txView.setLayoutParams(LayoutRectConverter.toLayoutParams(rect));

		String textoGrande = "";

		// imediatamente antes do textsize
		tamanhoFonte	= txView.computeFitSize("", textPadrao, rect.width(), rect.height(), 0.4f, 0.2f, 1000 );

		// The size is fitted to textPadrao inside the rect and is applied before the text is
		// cleared.
		txView.setTextSize( TypedValue.COMPLEX_UNIT_PX, tamanhoFonte );
		// Views with no sample text are left to auto-size instead.
		txView.setAutoSize(StringUtils.isNullOrEmpty(textPadrao));
		//

		txView.setText( textoGrande );

		// With a style the background is a gradient built from it; without one it is plain black.
		if( backgroundStyle != null )
			{
			Drawable backgroundDr = DrawableStyles.createGradientFromStyle(backgroundStyle);

			txView.setBackgroundDrawable(backgroundDr);
			}
		else
		{
			txView.setBackgroundColor( Color.BLACK );
		}

		}

		return tamanhoFonte;
		}

	/**
	 * Redraws the four press counters and the pulse counter. A counter is yellow while it equals
	 * its starting value and green once it differs; with RoleUtils.isProducer() the start values
	 * are the step delays preset by iniciarTeste, and otherwise 0.
	 */
	public void atualizarTextos()
		{
			String texto;
			texto = "" + dadosTeste.sampleA;
			textCountMais.setText(texto);
			texto = "" + dadosTeste.sampleB;
			textCountMenos.setText(texto);
			texto = "" + dadosTeste.sampleC;
			textCountAux.setText(texto);
			texto = "" + dadosTeste.sampleD;
			textCountAux2.setText(texto);

			textCountMais.setTextColor(Color.YELLOW);
			textCountMenos.setTextColor(Color.YELLOW);
			textCountAux.setTextColor(Color.YELLOW);
			textCountAux2.setTextColor(Color.YELLOW);

			// contadores diferentes do valor inicial ficam verdes
			int qtdeA = 0;
			int qtdeB = 0;
			int qtdeC = 0;

			// qtdeC holds the INC delay and is compared with sampleA, keeping the same pairing as
			// iniciarTeste.
			if( RoleUtils.isProducer() )
			{
				qtdeC = PassoStep.CTE_PASSO_TESTA_BOT_INC.getDelay();
				qtdeB = PassoStep.CTE_PASSO_TESTA_BOT_DEC.getDelay();
				qtdeA = PassoStep.CTE_PASSO_TESTA_BOT_AUX.getDelay();
			}

			if( dadosTeste.sampleA != qtdeC )
				textCountMais.setTextColor(contexto.getResources().getColor(R.color.verde_claro));

			if( dadosTeste.sampleB != qtdeB  )
				textCountMenos.setTextColor(contexto.getResources().getColor(R.color.verde_claro));

			if( dadosTeste.sampleC != qtdeA  )
				textCountAux.setTextColor(contexto.getResources().getColor(R.color.verde_claro));

			// The fourth counter starts at 0 in every mode, so any count above 0 turns it green.
			if( dadosTeste.sampleD > 0 )
				textCountAux2.setTextColor(contexto.getResources().getColor(R.color.verde_claro));

		// Sensor -------------------------------
		texto = "W " + AppConfig.getCurrentConfig().getW();
		textInfoSensorA.setLegendaText( texto );

			textInfoSensorA.setText( "BlueBox Sensor" );
			textCountSensorA.setText( "" + contadorPulsos );

				// The pulse count turns green as soon as the wheel has moved at least one unit
				// from the reference.
				if ( contadorPulsos > 0 )
				{
					textCountSensorA.setTextColor( contexto.getResources().getColor(R.color.verde_claro));
				}
				else
				{
					textCountSensorA.setTextColor( Color.YELLOW );
				}
		}

	/**
	 * Sensor readings are used only during the sensor step; verificarSensores checks the step
	 * again and also the role.
	 */
	public void onLeituraSensores(int pulsoA, int pulsoB)
	{
			if( estadoTeste.state.equals(PassoStep.CTE_PASSO_SENSOR) )
				verificarSensores( pulsoA, pulsoB );
	}
	/**
	 * Sets the Bluetooth status line; callers choose both colour and text.
	 */
	public void definirStatusBluetooth(int corTexto, final String statusUsando)
		{
		textBluetoothStatus.setTextColor(corTexto);
		textBluetoothStatus.setText(statusUsando);
		}
	// calcula o layout conforme o display e mostra o popup
	public void mostrar( DisplayMetrics metrics,
			PaintStyle paintStyle,
			MainScreenLayout screenController,
			MenuListener listener	)
		{
			// Stores the metrics and the listener first, since the layout and every later callback
			// use them.
			this.metricasTela = metrics;
			this.callback = listener;

			Drawable backPopUp = contexto.getResources().getDrawable(R.drawable.btn_slice_base_100_branco);

			Rect rectPopUp = new Rect(0, 0, this.metricasTela.widthPixels, this.metricasTela.heightPixels );
			Rect rectFundoTake = new Rect( rectPopUp );

			// All Rects are recomputed on every call, so a new screen size or role is picked up
			// when the popup is shown again.
			calcularLayout( rectPopUp );

			// view fundo
			FrameLayout.LayoutParams paramsFundo = LayoutRectConverter.toLayoutParams(rectFundoTake);
			viewFundo.setLayoutParams( paramsFundo );
			viewFundo.setBackgroundColor( contexto.getResources().getColor( R.color.laranja_escuro ) );
			//

			// TITULO ...
			configurarTexto(	textTitle,
						rectTitulo,
						"", "",
						Color.BLACK,
						null );
			textTitle.setBackgroundColor( contexto.getResources().getColor( R.color.laranja_medio ) );

			textTitle.setText("AUTO TESTE (BlueBox)");

		// area de auto teste
		frameAutoTesteFip.setLayoutParams(LayoutRectConverter.toLayoutParams( rectBotoesArea ));

		textNsEmTeste.setLayoutParams(LayoutRectConverter.toLayoutParams( rectNsBox ));
		textFipContador.setLayoutParams(LayoutRectConverter.toLayoutParams( rectPasso ));

		PaintStyle estiloDisplay = new PaintStyle(paintStyle);
			estiloDisplay.setFillColor(Color.BLACK);

		// Each styled view gets its own copy of paintStyle with a black fill, so the caller's
		// style is not changed.
		configurarTexto(	textFipContador,
						rectPasso,
						"PASSO", "",
						Color.WHITE,
						estiloDisplay
					);
		//
						textFipContador.setLegendaColor(Color.WHITE);
		//

			estiloDisplay = new PaintStyle(paintStyle);
			estiloDisplay.setFillColor(Color.BLACK);

			configurarTexto(	textNsEmTeste,
						rectNsBox,
						"NS em Teste", "",
						Color.WHITE,
						estiloDisplay
					);

			textNsEmTeste.setLegendaColor(Color.WHITE);

		textAutoTestePassos.setLayoutParams(LayoutRectConverter.toLayoutParams( rectBotoesPasso ));
		textAutoTestePassos.setBackgroundColor(Color.YELLOW);
		textAutoTestePassos.setTextColor(Color.BLACK);

		// Placeholders until real data arrives; "xx" in the NS field makes a test fail to parse
		// until a number is entered or copied.
		textNsEmTeste.setText("xx");
		textAutoTestePassos.setText("linha 1\n** linha 2\n***linha 3\n");

		textFipContador.setText("zzz");

		btnBuscaBlueNs.setLayoutParams(LayoutRectConverter.toLayoutParams( rectBtnCopia ));
		LayoutUtils.fitLapButton( btnBuscaBlueNs, "Copia", rectBtnCopia, Color.BLACK);

		btnTesteSimples.setLayoutParams(LayoutRectConverter.toLayoutParams( rectBtnSimples ));
		LayoutUtils.fitLapButton( btnTesteSimples, "SIMPLES", rectBtnSimples, Color.YELLOW);

		btnTecladoTotem.setLayoutParams(LayoutRectConverter.toLayoutParams( rectBtnTec ));
		LayoutUtils.fitLapButton( btnTecladoTotem, "TEC", rectBtnTec, Color.BLACK);

		btnBarras.setLayoutParams(LayoutRectConverter.toLayoutParams( rectBtnBarras ));
		LayoutUtils.fitLapButton( btnBarras, "BARRAS", rectBtnBarras, Color.BLACK);

		btnA.setLayoutParams(LayoutRectConverter.toLayoutParams( rectBtnImp ));
		LayoutUtils.fitLapButton( btnA, "Imp", rectBtnImp, Color.BLACK);

		btnB.setLayoutParams(LayoutRectConverter.toLayoutParams( rectBtnSns ));
		LayoutUtils.fitLapButton( btnB, "SNS", rectBtnSns, Color.BLACK);

		// area de auto teste so aparece para o produtor
		if( RoleUtils.isProducer() )
			frameAutoTesteFip.setVisibility( View.VISIBLE );
		else
			frameAutoTesteFip.setVisibility( View.GONE );

		// BLUETOOTH
		frameBluetooth.setLayoutParams(LayoutRectConverter.toLayoutParams( rectBlueStatus ));
		textBluetoothStatus.setLayoutParams(LayoutRectConverter.toLayoutParams(rectBlueText));

		estiloDisplay = new PaintStyle(paintStyle);
		estiloDisplay.setFillColor(Color.BLACK);
		configurarTexto(	textBluetoothStatus,
							rectBlueText,
							"", "",
							Color.WHITE, estiloDisplay
						);

		textBluetoothStatus.setLegendaColor(Color.WHITE);
		textBluetoothStatus.setText( "x-x-x" );

		imgListaDevice.setLayoutParams(LayoutRectConverter.toLayoutParams( rectListaDevice ));
		LayoutUtils.applyPadding(contexto, imgListaDevice, rectListaDevice, true);

		// BATERIA
		frameBateriaContainer.setLayoutParams(LayoutRectConverter.toLayoutParams(rectBateria));
		textBateriaStatus.setLayoutParams(LayoutRectConverter.toLayoutParams(rectBateriaTexto));

		estiloDisplay = new PaintStyle(paintStyle);
		estiloDisplay.setFillColor(Color.BLACK);

		configurarTexto(	textBateriaStatus,
							rectBateriaTexto,
							"", "",
							Color.WHITE, estiloDisplay
						);

		textBateriaStatus.setLegendaColor(Color.WHITE);

		// The battery icon panel is laid out by the screen controller inside rectBateiaIcone
		// through the shared layoutViews.
		screenController.layoutBatteryPanel( rectBateriaIcone, layoutViews );

		// SENSOR
		frameSensores.setLayoutParams(LayoutRectConverter.toLayoutParams(rectSensores));
		viewFundoSensorA.setLayoutParams(LayoutRectConverter.toLayoutParams(rectSensorFundo));
		textInfoSensorA.setLayoutParams(LayoutRectConverter.toLayoutParams(rectSensorInfo));
		textCountSensorA.setLayoutParams(LayoutRectConverter.toLayoutParams(rectSensorCount));

		// The sound toggle takes rectCamera, which is zero-size when RoleUtils.isProducer() is
		// true.
		imgSom.setLayoutParams(LayoutRectConverter.toLayoutParams(rectCamera));
		LayoutUtils.applyPadding(contexto, imgSom, rectCamera, false);
		imgSom.setVisibility( View.VISIBLE );

		// ENERGIA
		frameEnergia.setLayoutParams(	LayoutRectConverter.toLayoutParams(rectEnergia) );
		imgVoltsStatus.setLayoutParams(	LayoutRectConverter.toLayoutParams(rectEnergiaIcone) );
		imgVoltsStatus.setVisibility( View.GONE );

		textVoltsTitulo.setLayoutParams(LayoutRectConverter.toLayoutParams(rectTituloVolt));
		textVoltsStatus.setLayoutParams(LayoutRectConverter.toLayoutParams(rectStatusVolt));
		textVoltsMedia.setLayoutParams(LayoutRectConverter.toLayoutParams(rectMedia));
		textVoltsPico.setLayoutParams(LayoutRectConverter.toLayoutParams(rectPico));

		estiloDisplay = new PaintStyle(paintStyle);
		estiloDisplay.setFillColor(Color.BLACK);
		configurarTexto(textVoltsMedia,
						rectMedia,
						"VOLTAGEM (Err 25%)",
						"19.9 V",	// texto padrao
						Color.WHITE,
						estiloDisplay );
		textVoltsMedia.setLegendaColor(Color.WHITE);

		estiloDisplay = new PaintStyle(paintStyle);
		estiloDisplay.setFillColor(Color.BLACK);
		configurarTexto(textVoltsPico,
			rectPico,
			"PICO (Err 25%)",
			"19.9 V",	// texto padrao
			Color.WHITE,
			estiloDisplay);
		textVoltsPico.setLegendaColor(Color.WHITE);

		estiloDisplay = new PaintStyle(paintStyle);
		estiloDisplay.setFillColor(Color.BLACK);


		configurarTexto(textVoltsTitulo,
			rectTituloVolt,
			"",
			"",
			Color.WHITE,
			estiloDisplay
			);

		estiloDisplay = new PaintStyle(paintStyle);
		estiloDisplay.setFillColor(Color.BLACK);
		configurarTexto(textVoltsStatus,
			rectStatusVolt,
			"", "",
			Color.WHITE,
			estiloDisplay);

		//	FRAME BOTOES
		frameBotoes.setLayoutParams(LayoutRectConverter.toLayoutParams(rectBotoes));
		imgBotaoMais.setLayoutParams(LayoutRectConverter.toLayoutParams(rectBtnMais));
		imgBotaoMenos.setLayoutParams(LayoutRectConverter.toLayoutParams(rectBtnMenos));
		imgBotaoAux.setLayoutParams(LayoutRectConverter.toLayoutParams(rectBtnAux));
		imgBotaoAux2.setLayoutParams(LayoutRectConverter.toLayoutParams(rectBtnAux2));

		// Padding is a share of the icon height; for a 100 px icon the plus and minus icons get 18
		// px on each side and the two aux icons 20 px.
		int padding = (int)(0.18f * (float)(rectBtnMais.height()));
		imgBotaoMais.setPadding(padding, padding, padding, padding);
		imgBotaoMenos.setPadding(padding, padding, padding, padding);
		padding = (int)(0.20f * (float)(rectBtnMais.height()));
		imgBotaoAux.setPadding(padding, padding, padding, padding);
		imgBotaoAux2.setPadding(padding, padding, padding, padding);

		estiloDisplay = new PaintStyle(paintStyle);
		estiloDisplay.setFillColor(Color.BLACK);
		configurarTexto(textCountMais,
						rectCountMais,
						"QTDE TOQUE",
						"",
						Color.YELLOW,
						estiloDisplay
					);

		textCountMais.setLegendaColor(Color.WHITE);

		estiloDisplay = new PaintStyle(paintStyle);
		estiloDisplay.setFillColor(Color.BLACK);
		configurarTexto(textCountMenos,
						rectCountMenos,
						"QTDE TOQUE",
						"",
						Color.YELLOW,
						estiloDisplay
					);

		textCountMenos.setLegendaColor(Color.WHITE);

		estiloDisplay = new PaintStyle(paintStyle);
		estiloDisplay.setFillColor(Color.BLACK);
		configurarTexto(textCountAux,
						rectCountAux,
						"QTDE TOQUE",
						"",
						Color.YELLOW,
						estiloDisplay
				);

		textCountAux.setLegendaColor(Color.WHITE);

		estiloDisplay = new PaintStyle(paintStyle);
		estiloDisplay.setFillColor(Color.BLACK);
		configurarTexto(textCountAux2,
						rectCountAux2,
						"QTDE TOQUE",
						"",
						Color.YELLOW,
						estiloDisplay
				);

		textCountAux2.setLegendaColor(Color.WHITE);

		//---------- sensores...
		estiloDisplay = new PaintStyle(paintStyle);
		estiloDisplay.setFillColor(Color.BLACK);

		configurarTexto(textInfoSensorA,
			rectSensorInfo,
			"xxx",
			"",
			Color.WHITE,
			estiloDisplay
				);

		textInfoSensorA.setLegendaColor(Color.WHITE);

		estiloDisplay = new PaintStyle(paintStyle);
		estiloDisplay.setFillColor(Color.BLACK);
		configurarTexto(textCountSensorA,
			rectSensorCount,
			"QTDE PULSO",
			"",
			Color.YELLOW,
			estiloDisplay
			);
		textCountSensorA.setLegendaColor(Color.WHITE);
		//

		//---------- final sensores

		somLigado = true;
		// Sound starts on every time the popup is shown.
		atualizarImagemSom();

		this.background		= backPopUp;

		// Both calls have empty bodies.
		prepararLayout();
		limparRecursos();

		atualizarTextos();

		// An empty BitmapDrawable background is set on the popup, and focus is turned off before
		// it is shown.
		popup.setBackgroundDrawable( new BitmapDrawable() );
		popup.setFocusable( false );

		popup.showAtLocation( popupView, Gravity.CENTER, 0, 0);
		// dispara verificacao de configuracao...
		enviarMensagemAtraso( 6, -1, 500 );
		}

	/**
	 * Shows the average and last voltage from a sample and passes the average to the voltage step.
	 * The status line is green "energia OK" only when the sample is both stable and valid. Stable
	 * but not valid marks the peak red, and not stable marks the average red, whatever valid says.
	 */
	public void atualizarEnergia(ChargeSample chargeSample)
	{
	textVoltsTitulo.setText("Energia Blue Box");

	textVoltsMedia.setText( KmFormatter.oneDecimal( chargeSample.lowThreshold ) + " V" );
	textVoltsPico.setText(	KmFormatter.oneDecimal( chargeSample.lastValue  ) + " V" );

	textVoltsMedia.setTextColor( Color.WHITE);
	textVoltsPico.setTextColor( Color.WHITE);

	// usa a voltagem lida no passo de teste de voltagem
	tratarVoltagem( chargeSample.lowThreshold );

	textVoltsStatus.setTextColor(contexto.getResources().getColor(R.color.verde_claro));

	if( ! chargeSample.stable || ! chargeSample.valid )
	{
		if( chargeSample.stable && ! chargeSample.valid )
		{
			textVoltsStatus.setText( "PICO MUITO ALTO !!" );
			textVoltsStatus.setTextColor(contexto.getResources().getColor(R.color.vermelho_claro));
			textVoltsPico.setTextColor(contexto.getResources().getColor(R.color.vermelho_claro));
		}
		else if( ! chargeSample.stable  )
		{
			textVoltsStatus.setText("VOLTAGEM BAIXA !");
			textVoltsStatus.setTextColor(contexto.getResources().getColor(R.color.vermelho_claro));
			textVoltsMedia.setTextColor(contexto.getResources().getColor(R.color.vermelho_claro));
		}
	}
	else
	{
		textVoltsStatus.setText("Blue Box energia OK");
	}
	}

	/**
	 * Refreshes the counters after 100 ms, which also zeroes the pulse count, then opens the
	 * device chooser. Closing the chooser leads to avisoFecharApp, and a choice forwards both
	 * strings to the listener under the given command.
	 */
	public void iniciarConexao(PopupCommand callBackMsg)
		{
			enviarMensagemAtraso(CTE_WHAT_ATUALIZAR_TEXTOS, -1, 100);

			final CallbackBridge callBack = new CallbackBridge();
			callBack.start(contexto, new StatusCallback()
			{
				@Override
				public void onDone()
				{
				avisoFecharApp();
				}

				@Override
				public void onResult(String msg17Bytes, String msg12Bytes)
				{
				// The 12-byte string goes into first and the 17-byte string into second of the
				// pair.
				LabelPair parBlue = new LabelPair();
				parBlue.setSecond( msg17Bytes );
				parBlue.setFirst( msg12Bytes );

				callback.onEvent( callBackMsg, parBlue );
				}
			});
		}

	/**
	 * Handles the serial number read back from the device. The pulse count is zeroed on every
	 * call. During antenna recording the number must equal the one typed: a match passes and moves
	 * on after 2 s, while a mismatch is logged and the step stays open, with no timeout armed for
	 * it.
	 */
	public void onNsRecebido(BlueDevice dadosBlue)
		{
			int nsBlue = dadosBlue.getNsNumber();

			resetarContadorPulsos();

			// so aceita o NS recebido no passo de gravar antena
			if( estadoTeste.state.equals(PassoStep.CTE_PASSO_GRAVA_ANTENA) )
			{
				if( dadosTeste.currentIndex == nsBlue )
				{
					registrarLog( "OK:: Antena Gravada (Rx=" + nsBlue + ")" );
					dadosTeste.testA = TestResult.CTE_TST_OK;

					enviarMensagemAtraso( CTE_WHAT_PROXIMO_PASSO, -1, 2000 );
				}
				else
				{
					registrarErro( "NSs Diferentes (Dig=" + dadosTeste.currentIndex + ")(Rx=" + nsBlue + ")" );
				}
			}
			else
			{
				// Outside that step the received number is logged and copied into the NS field,
				// ready for the next test start.
				registrarErro( "PASSO ERRADO NS=" + dadosBlue.nsTag() );
				textNsEmTeste.setText("" + dadosBlue.getNsNumber());
				Dialogs.showStaticMessage("setou Blue NS");
			}
		}

	/**
	 * Sets the text of the battery panel.
	 */
	public void definirTextoBateria(String texto)
		{
		textBateriaStatus.setText(texto);
		}

	public void prepararLayout()
		{
		// chamado no final do mostrar...
		}

	/**
	 * Turns the device position, W times inteiros plus balancin, into a pulse count from a
	 * reference. For example, with a reference of 10000 and a raw value of 17000 the difference of
	 * 7000 is divided as integers by 2500, giving 2 before Math.round.
	 */
	public void atualizarPulsos(int inteiros, int balancin)
		{
		valorBruto = AppConfig.getCurrentConfig().getW() * inteiros + balancin;

		// The first value after construction becomes the reference, so counting starts at 0.
		if( valorReferencia == -1 )
			valorReferencia = valorBruto;

			contadorPulsos	= Math.round((valorBruto - valorReferencia) / 2500);

		// Only a changed count beeps, and only without the RoleUtils.isProducer() role and with
		// sound on.
		if( contadorPulsos != ultimoContadorPulsos )
		{
			if( ! RoleUtils.isProducer() )
			{
				if( somLigado )
					SoundController.playFeedback(FeedbackEvent.opTeclaComum);
			}

			ultimoContadorPulsos = contadorPulsos;
		}
		atualizarTextos();
		}

	public void limparRecursos()
		{
		}

	/**
	 * Each physical press increments its counter, checks it against its button step, and redraws;
	 * MENOS and AUX below follow the same pattern.
	 */
	public void onBotaoMais()
		{
			dadosTeste.sampleA++;
			verificarPassoBotao(dadosTeste.sampleA, PassoStep.CTE_PASSO_TESTA_BOT_INC );
			atualizarTextos();
		}

	public void onBotaoMenos()
		{
			dadosTeste.sampleB++;
			verificarPassoBotao(dadosTeste.sampleB, PassoStep.CTE_PASSO_TESTA_BOT_DEC );
			atualizarTextos();
		}

	public void onBotaoAux()
		{
			dadosTeste.sampleC++;
			verificarPassoBotao(dadosTeste.sampleC, PassoStep.CTE_PASSO_TESTA_BOT_AUX );
			atualizarTextos();
		}
	/**
	 * Increments the fourth counter, which no test step checks.
	 */
	public void incrementarPulsoSensor()
		{
		dadosTeste.sampleD++;
		atualizarTextos();
		}

	public void fecharPopup()
		{
		popup.dismiss();
		}
	/**
	 * Returns false when the popup is null or isShowing throws.
	 */
	public boolean estaExibindo()
	{
		boolean abrado = false;
		try
		{
			if( popup != null )
				abrado = popup.isShowing();
		}
		catch( Exception e )
		{

		}
		return abrado;
	}

	/**
	 * Holds the battery views that the constructor fills and screenController lays out; getBateria
	 * returns the same instance to outside code.
	 */
	private LayoutViews layoutViews = new LayoutViews();
	public LayoutViews getBateria()
	{
		return layoutViews;
	}

	/**
	 * Test kinds chosen by the start buttons; each sets the step at which iniciarTeste starts the
	 * machine.
	 */
	private enum TipoTeste
	{
	CTE_TST_COMPLETO,
	CTE_TST_SIMPELS,
	CTE_TST_SO_SNS
	}

}
