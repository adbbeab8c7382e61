/*
 * Shows tips and notices to the user and writes the answer into the shared configuration held by
 * AppConfig. Most methods first read a show flag from AppConfig.getCurrentConfig(), so
 * AppConfig.loadConfig must already have run, because that field stays null until then. Each
 * no-show-again dialog gets a NaoMostrarListener, and most of those handlers set a configuration
 * flag to false and call AppConfig.saveConfig when the boolean they receive is true.
 * showNewVersionNews and showRoadBookDemo use plain message and OK/Cancel dialogs instead, and
 * showOtherFoldersTip and showRoadBookDemo pass the outcome back to a caller's listener.
 */
package br.com.talverel.appTotemBase.tips;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.dialog.Callback;
import br.com.talverel.dialog.DialogListener;
import br.com.talverel.dialog.Dialogs;
import br.com.talverel.dialog.NaoMostrarListener;
import br.com.talverel.roadbookmaker.R;

/** Diálogos de dicas e avisos exibidos ao usuário */
public class TipDialogs {
    /**
     * Opens only while isShowTnavLogTip() is true. Once either button reports true and the flag is
     * saved as false, later calls return without showing anything.
     */
    public static void showTnavLogTip(Context telaBase) {
        // getCurrentConfig() is read here and again inside each handler. If AppConfig.loadConfig
        // reloads the configuration between show and click, the handler writes to the new
        // ScreenSettings object.
        if ( AppConfig.getCurrentConfig().isShowTnavLogTip()) {
            // After the title and text come the labels Ok and an empty second label, a true flag,
            // an image slot left null with height 0, a resource colour and the listener. The other
            // no-show-again tips use this same argument order.
            Dialogs.showNoShowAgainDialog(telaBase, "Log de TNav",
                    "O App pode gravar o valor do TNav à cada segundo em um arquivo. Chamamos este arquivo de Log de TNav.\n" +
                            "O Log de TNav é interessante para competidores que gostam de fazer uma análise pós-prova.\n" +
                            "Estes arquivos são bastante grandes e ocupam bastante espaço. À partir desta versão o Log de TNav está desabilitado.\n" +
                            "Para habilitá-lo entre em [ Configurações | Uso Avançado ]",
                    "Ok", "", true, null, 0,
                    telaBase.getResources().getColor(R.color.laranja_medio),
                    new NaoMostrarListener() {
                        // The positive and negative handlers repeat the same step, so the choice
                        // is kept whichever button closes the dialog. With false, the
                        // configuration is left untouched and the tip appears again on the next
                        // call.
                        @Override
                        public void onPositive(boolean mostrarAgora) {
                            if (mostrarAgora) {
                                AppConfig.getCurrentConfig().setShowTnavLogTip(false);
                                // Saving right away keeps the cleared flag across restarts;
                                // without it, only the in-memory ScreenSettings would change until
                                // some other save ran.
                                AppConfig.saveConfig("setbMostrarMsgDicaLogTNavDisable");
                            }
                        }

                        // Mirrors the positive handler, so dismissing with the second button
                        // records a true answer the same way.
                        @Override
                        public void onNegative(boolean naoMostrarMais) {
                            if ( naoMostrarMais ) {
                                AppConfig.getCurrentConfig().setShowTnavLogTip(false);// Parar mostrar o Dialogo
                                AppConfig.saveConfig("setbMostrarMsgDicaLogTNavDisable"); // Grava arq
                            }
                        }
                    });
        }
    }

    /**
     * Compares version numbers strictly: famRallyRVCurr 105 against famRallyRV 104 shows a dialog
     * titled "Novidades na versão 105", while 104 against 104 shows nothing.
     */
    public static void  showNewVersionNews(Context telaBase, int famRallyRVCurr, int famRallyRV, String msgAtualizacao) {
        if ( famRallyRVCurr>famRallyRV ) {
            int corDeFundo        = telaBase.getResources().getColor(R.color.laranja_claro);
            // Nothing here stores famRallyRVCurr, and the callback passed to the dialog does
            // nothing when the message closes.
            Dialogs.showMessage(telaBase,  "Novidades na versão "+ famRallyRVCurr, msgAtualizacao, corDeFundo,
                    new Callback() {
                        @Override
                        public void onCallback() {
                        }
                    }
            );
        }
    }

    /**
     * Unlike most tips, this one adds a picture, decoded from resources each time the flag lets
     * the dialog open.
     */
    public static void showUsersMilestone(Context telaBase, DisplayMetrics metrics) {
        if (AppConfig.getCurrentConfig().isShowUsersMilestone()) {
            Bitmap imagemDivulgacao = BitmapFactory.decodeResource(telaBase.getResources(), R.drawable.img_divulga_10000);
            // The picture height is a quarter of the shorter screen side, so it fits in both
            // orientations: a 1080 by 2340 screen gives 0.25 × 1080 = 270 pixels, truncated to
            // int.
            int altDownload = (int)(0.25f * Math.min(metrics.heightPixels, metrics.widthPixels ));
            int corMsg =  telaBase.getResources().getColor(R.color.azul_claro);
            Dialogs.showNoShowAgainDialog(telaBase,
                    "Somos mais de 10000 usuários!",
                    "Agradecemos seu interesse no app Vetor Nav.\nSe possível deixe seu comentário no Google Play sobre sua experiência com o app.",
                    "Ok", "", true, imagemDivulgacao, altDownload, corMsg,
                    new NaoMostrarListener() {
                        @Override
                        public void onPositive(boolean mostrarAgora) {
                            if (mostrarAgora) {
                                AppConfig.getCurrentConfig().setShowDistance(false);// Parar mostrar o Dialogo
                                // saveConfig reports a failed write through its own red notice and
                                // returns false. That result is ignored here, so the in-memory
                                // change stays even if writing fails.
                                AppConfig.saveConfig("Mensagem popup"); // Grava arq
                            }
                        }

                        @Override
                        public void onNegative(boolean naoMostrarMais) {
                            if ( naoMostrarMais ) {
                                AppConfig.getCurrentConfig().setShowDistance(false);// Parar mostrar o Dialogo
                                AppConfig.saveConfig("Mensagem popup"); // Grava arq
                            }
                        }
                    });
        }
    }

    /**
     * Has no flag check of its own, so whether to show it is the caller's decision. It uses the
     * same quarter-of-the-shorter-side image height as showUsersMilestone.
     */
    public static void showOtherFoldersTip(Context telaBase, DisplayMetrics metrics,NaoMostrarListener callback) {
        // The picture is decoded before the dialog opens on every call, since there is no flag
        // check to skip it.
        Bitmap plotImg = BitmapFactory.decodeResource(telaBase.getResources(), R.drawable.img_msg_navtotem_acessar_outras_pastas);

        int altDownload = (int)(0.25f * Math.min(metrics.heightPixels, metrics.widthPixels ));
        int corMsg =  telaBase.getResources().getColor(R.color.laranja_medio);
        Dialogs.showNoShowAgainDialog(telaBase, "Acessar outras pastas", "Se arquivo foi recebido por transferência Bluetooth ou " +
                        "baixado da internet, pode ter sido salvo na pasta [ Bluetooth ] ou [ Download] do Android.",
                "Ok", "", true, plotImg, altDownload, corMsg,
                new NaoMostrarListener() {
                    @Override
                    public void onPositive(boolean mostrarAgora) {
                        if (mostrarAgora) {
                            AppConfig.getCurrentConfig().setShowOtherFoldersTip(false);// Parar mostrar o Dialogo
                            AppConfig.saveConfig("Mensagem popup"); // Grava arq
                        }
                        // Forwarded after the save, so the caller's listener runs with the updated
                        // configuration; it is called whatever the boolean is.
                        callback.onPositive(mostrarAgora);
                    }

                    @Override
                    public void onNegative(boolean naoMostrarMais) {
                        // The negative button saves the choice but never calls the caller's
                        // listener, so callback hears only about Ok.
                        if ( naoMostrarMais ) {
                            AppConfig.getCurrentConfig().setShowOtherFoldersTip(false);// Parar mostrar o Dialogo
                            AppConfig.saveConfig("Mensagem popup"); // Grava arq
                        }
                    }
                });
    }

    /**
     * Only the first button runs callback, and nothing is changed or saved here, so the setting
     * changes listed in the text depend entirely on what callback does.
     */
    public static void showRoadBookDemo(Context contexto, Callback callback) {
        Dialogs.showOkCancelDialog(contexto, "Road Book Demo",
                "O sistema vai alterar algumas configurações para demonstrar o Road Book Digital.\n" +
                        ":: Hora de largada será alterada.\n" +
                        ":: Layout mudado para Simples.\n" +
                        ":: Modo Simulador Ligado.\n"+
                        ":: Abre arquivo de amostra.\n\n" +
                        "Preparado para a revolução?", "Ok,Demo", "Cancelar",0xFFFFFF00, new DialogListener() {

                    @Override
                    public void onPositive() {
                        callback.onCallback();
                    }

                    @Override
                    public void onNegative() {
                        //Não faz nada
                    }
                });
    }

    /**
     * Follows the same check, show and save-on-true flow as showTnavLogTip. The flag read is
     * isShowTrechoDisparadoTip, and the value written goes through setLoopEnabled.
     */
    public static void showTrechoDisparadoTip(Context mainContext) {
        if ( AppConfig.getCurrentConfig().isShowTrechoDisparadoTip()) {
            Dialogs.showNoShowAgainDialog(mainContext, "Aferição com trecho disparado",
                    "A partir desta versão você pode aferir com o trecho disparado, mesmo que haja algum zeramento durante o trajeto.\n" +
                            "Não é mais necessário disparar o Trecho ZERO (SNAV).",
                    "Ok", "", true, null, 0,
                    mainContext.getResources().getColor(R.color.laranja_medio),
                    new NaoMostrarListener() {
                        @Override
                        public void onPositive(boolean mostrarAgora) {
                            if (mostrarAgora) {
                                AppConfig.getCurrentConfig().setLoopEnabled(false);
                                AppConfig.saveConfig("Mensagem popup");
                            }
                        }

                        @Override
                        public void onNegative(boolean naoMostrarMais) {
                            if ( naoMostrarMais ) {
                                AppConfig.getCurrentConfig().setLoopEnabled(false);// Falso -> Parar mostrar o Dialogo
                                AppConfig.saveConfig("Mensagem popup"); // Grava arq
                            }
                        }
                    });
        }
    }

    /**
     * Pictured tip gated on isShowP2AdapterTip; both handlers write through setOverlayEnabled and
     * save when their boolean is true.
     */
    public static void showP2AdapterTip(Context contexto, DisplayMetrics metrics) {
        if ( AppConfig.getCurrentConfig().isShowP2AdapterTip()) {
            Bitmap plotImg = BitmapFactory.decodeResource(contexto.getResources(), R.drawable.img_msg_botoeira_adaptador);

            // min(height, width) keeps the rule independent of orientation: portrait 720 by 1280
            // and landscape 1280 by 720 both give 0.25 × 720 = 180 pixels.
            int altDownload = (int)(0.25f * Math.min(metrics.heightPixels, metrics.widthPixels));
            Dialogs.showNoShowAgainDialog(contexto,
                    "Adaptador P2 para Botoeira",
                    "Com as botoeiras VETOR você opera o App com muito mais precisão e conforto, já que faz correções de hodômetro sem colocar a mão no vidro.",
                    "Ok", "", true, plotImg,altDownload,
                    contexto.getResources().getColor(R.color.laranja_claro),
                    new NaoMostrarListener() {
                        @Override
                        public void onPositive(boolean mostrarAgora) {
                            if (mostrarAgora) {
                                AppConfig.getCurrentConfig().setOverlayEnabled(false);
                                AppConfig.saveConfig("Mensagem popup");
                            }
                        }

                        @Override
                        public void onNegative(boolean naoMostrarMais) {
                            if ( naoMostrarMais ) {
                                AppConfig.getCurrentConfig().setOverlayEnabled(false);// Falso -> Parar mostrar o Dialogo
                                AppConfig.saveConfig("Mensagem popup"); // Grava arq
                            }
                        }
                    });
        }
    }

    /**
     * Text-only tip gated on isShowDroidPilotoFileTip; a true answer from either button writes
     * through setNightMode and saves.
     */
    public static void showDroidPilotoFileTip(Context telaprincipal) {
        if ( AppConfig.getCurrentConfig().isShowDroidPilotoFileTip()) {
            Dialogs.showNoShowAgainDialog(telaprincipal, "Arquivo no Droid Piloto",
                    "Na versão 102 ou superior é necessário abrir o arquivo da prova, mesmo que você esteja usando somente números.\n" +
                            "Então o arquivo no Navegador e o no Droid Piloto devem ser da mesma prova.",
                    "Ok", "", true, null, 0,
                    telaprincipal.getResources().getColor(R.color.laranja_medio),
                    new NaoMostrarListener() {
                        @Override
                        public void onPositive(boolean mostrarAgora) {
                            if (mostrarAgora) {
                                AppConfig.getCurrentConfig().setNightMode(false);
                                AppConfig.saveConfig("Mensagem popup");
                            }
                        }

                        @Override
                        public void onNegative(boolean naoMostrarMais) {
                            if ( naoMostrarMais ) {
                                AppConfig.getCurrentConfig().setNightMode(false);// Falso -> Parar mostrar o Dialogo
                                AppConfig.saveConfig("Mensagem popup"); // Grava arq
                            }
                        }
                    });
        }
    }

    /**
     * Text-only tip gated on isShowOrganizerModeTip; a true answer from either button turns that
     * same flag off, so the tip is not shown again.
     */
    public static void showOrganizerModeTip(Context telaprincipal) {
        if ( AppConfig.getCurrentConfig().isShowOrganizerModeTip()) {
            Dialogs.showNoShowAgainDialog(telaprincipal, "Uso modo Organizador",
                    "Para usar o sistema no modo [ ORGANIZADOR ] é necessário cadastrar seu Sensor Blue.\n" +
                            "Favor entrar em contato pelo email vendas@vetor.example .\n" +
                            "Sugerimos ainda que você faça uma simulação de uso antes de usar o sistema em um trabalho real.",
                    "Ok", "", true, null, 0,
                    telaprincipal.getResources().getColor(R.color.laranja_medio),
                    new NaoMostrarListener() {
                        @Override
                        public void onPositive(boolean mostrarAgora) {
                            if (mostrarAgora) {
                                AppConfig.getCurrentConfig().setShowOrganizerModeTip(false);
                                AppConfig.saveConfig("Mensagem popup");
                            }
                        }

                        @Override
                        public void onNegative(boolean naoMostrarMais) {
                            if ( naoMostrarMais ) {
                                AppConfig.getCurrentConfig().setShowOrganizerModeTip(false);// Falso -> Parar mostrar o Dialogo
                                AppConfig.saveConfig("Mensagem popup"); // Grava arq
                            }
                        }
                    });
        }
    }

    /**
     * Text-only tip gated on isShowDroidPilotoTip; a true answer from either button writes through
     * setMuteEnabled and saves.
     */
    public static void showDroidPilotoTip(Context telaprincipal) {
        if ( AppConfig.getCurrentConfig().isShowDroidPilotoTip()) {
            Dialogs.showNoShowAgainDialog(telaprincipal, "Dica Droid Piloto",
                    "Para receber os dados do Android principal:\n\n" +
                            "  :: Parear os dois Androids (config do Android)\n" +
                            "  :: Na configuração do eqto Principal (navegador) indicar este na opção [Envia Dados para Droid Piloto].",
                    "Ok", "", true, null, 0,
                    telaprincipal.getResources().getColor(R.color.laranja_medio),
                    new NaoMostrarListener() {
                        @Override
                        public void onPositive(boolean mostrarAgora) {
                            if (mostrarAgora) {
                                AppConfig.getCurrentConfig().setMuteEnabled(false);
                                AppConfig.saveConfig("Mensagem popup");
                            }
                        }

                        @Override
                        public void onNegative(boolean naoMostrarMais) {
                            if ( naoMostrarMais ) {
                                AppConfig.getCurrentConfig().setMuteEnabled(false);// Falso -> Parar mostrar o Dialogo
                                AppConfig.saveConfig("Mensagem popup"); // Grava arq
                            }
                        }
                    });
        }
    }

    /**
     * Shows on every call with no flag check. The listener still writes
     * setShowManualStartTip(false) and saves, so whether the tip stays hidden afterwards depends
     * on a caller reading that flag.
     */
    public static void showManualStartTip(Context telaprincipal) {
        Dialogs.showNoShowAgainDialog(telaprincipal, "Dica Largada Manual",
                "Não recomendamos Largada Manual pois você precisa clicar EXATAMENTE na hora de largada e há grande risco de erro!!! \n\n" +
                        "Indicamos Largada Automática!",
                "Ok", "", true, null, 0,
                telaprincipal.getResources().getColor(R.color.laranja_medio),

                new NaoMostrarListener() {
                    @Override
                    public void onPositive(boolean mostrarAgora) {
                        if (mostrarAgora) {
                            AppConfig.getCurrentConfig().setShowManualStartTip(false);// Parar mostrar o Dialogo
                            AppConfig.saveConfig("Mensagem popup"); // Grava arq
                        }
                    }

                    @Override
                    public void onNegative(boolean naoMostrarMais) {
                        if ( naoMostrarMais ) {
                            AppConfig.getCurrentConfig().setShowManualStartTip(false);// Parar mostrar o Dialogo
                            AppConfig.saveConfig("Mensagem popup"); // Grava arq
                        }
                    }
                });
    }

    /**
     * Gated on isShowOfficialTimeTip; a true answer from either button turns that flag off and
     * saves, so the tip keeps showing until the user asks otherwise.
     */
    public static void showOfficialTimeTip(Context telaprincipal) {
        if (AppConfig.getCurrentConfig().isShowOfficialTimeTip()) {
            Dialogs.showNoShowAgainDialog(telaprincipal, "Dica Hora Oficial",
                    "Click em [ Confirma ] para sincronizar o relógio\n" +
                            "\n" +
                            "Dica: click em cima do número para digitá-lo.",
                    "Ok", "", true, null, 0,
                    telaprincipal.getResources().getColor(R.color.laranja_medio),
                    new NaoMostrarListener() {
                        @Override
                        public void onPositive(boolean mostrarAgora) {
                            if (mostrarAgora) {
                                AppConfig.getCurrentConfig().setShowOfficialTimeTip(false);// Parar mostrar o Dialogo
                                AppConfig.saveConfig("Mensagem popup"); // Grava arq
                            }
                        }

                        @Override
                        public void onNegative(boolean naoMostrarMais) {
                            if ( naoMostrarMais ) {
                                AppConfig.getCurrentConfig().setShowOfficialTimeTip(false);// Parar mostrar o Dialogo
                                AppConfig.saveConfig("Mensagem popup"); // Grava arq
                            }
                        }
                    });
        }
    }

    /**
     * Gated on isShowDigitStartTip, but only the positive button can turn it off.
     */
    public static void showDigitStartTip(Context telaprincipal) {
        if ( AppConfig.getCurrentConfig().isShowDigitStartTip()) {
            Dialogs.showNoShowAgainDialog(telaprincipal, "Dica Digitar Largada",
                    "Dica: click em cima do número para digitá-lo.",
                    "Ok", "", true, null, 0,
                    telaprincipal.getResources().getColor(R.color.laranja_medio),
                    new NaoMostrarListener() {
                        @Override
                        public void onPositive(boolean mostrarAgora) {
                            if (mostrarAgora) {
                                // The only place in this method that turns the flag off and saves.
                                AppConfig.getCurrentConfig().setShowDigitStartTip(false);// Parar mostrar o Dialogo
                                AppConfig.saveConfig("Mensagem popup"); // Grava arq
                            }
                        }

                        // Does nothing even when naoMostrarMais is true, so closing with this
                        // button leaves the tip enabled.
                        @Override
                        public void onNegative(boolean naoMostrarMais) {
                        }
                    });
        }
    }

}
