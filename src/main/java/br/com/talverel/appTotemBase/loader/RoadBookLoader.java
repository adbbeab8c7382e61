/*
 * Loads a road book or a segment file into the RoadbookApi in-memory model, choosing the loader
 * from the configured file's extension. openGroup is the entry point: it dispatches to the NBP,
 * BIN, PMM/SIT, TOT/TXT or dummy loader and records the outcome in the loaded flag. Each loader
 * has the same shape: it re-initialises RoadbookApi, parses the file, then rebuilds the route
 * indexes, sound index and bitmap cache in a fixed order. Success is reported through
 * LoadListener.onLoadSuccess. Failures show a yellow dialog whose dismissal calls
 * LoadListener.onCancel.
 */
package br.com.talverel.appTotemBase.loader;

import android.content.Context;

import br.com.talverel.dialog.Callback;
import br.com.talverel.dialog.Dialogs;
import br.com.talverel.roadbook.AppMode;
import br.com.talverel.roadbook.FileGroup;
import br.com.talverel.roadbook.TotemError;
import br.com.talverel.roadbook.RoadbookApi;
import br.com.talverel.timer.ReloadTimer;
import br.com.talverel.timer.TimerListener;
import br.com.talverel.device.DeviceInfo;
import br.com.talverel.storage.FileUtils;
import br.com.talverel.storage.StoragePaths;
import br.com.talverel.timeformat.FormatOptions;
import br.com.talverel.timeformat.KmFormatter;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.appTotemBase.tools.FileNames;
import br.com.talverel.util.StringUtils;
import br.com.talverel.ax.SettingsLoader;
import br.com.talverel.ax.cache.BitmapCache;
import br.com.talverel.engine.route.RouteGrouper;
import br.com.talverel.engine.route.RouteIndexer;
import br.com.talverel.ax.roadbook.RoadBookUtils;
import br.com.talverel.ax.sound.SoundIndex;
import br.com.talverel.archive.NbpExtractor;
import br.com.talverel.parse.ParseResult;

import java.io.File;
import java.util.Calendar;

/**
 * Carregador de Road Book (.nbp, .bin) e de arquivos de trechos.
 * O chamador fornece um LoadListener para callbacks de UI.
 */
public class RoadBookLoader {

    /**
     * Android context used for the dialogs and to read the app version code passed to
     * RoadbookApi.init.
     */
    private Context context;
    /**
     * Settings loader that receives the derived FileNames.udgFile after a BIN load and later
     * answers the access check for password-protected files.
     */
    private SettingsLoader sink;
    private LoadListener listener;
    /**
     * Background timer started by loadBinFile; it is stopped and nulled both before a new one is
     * created and when it finishes, so at most one is referenced at a time.
     */
    private ReloadTimer worker;
    /**
     * Result of the last openGroup call. It is read through isLoaded.
     */
    private boolean loaded;

    public RoadBookLoader(Context context, SettingsLoader sink, LoadListener listener) {
        this.listener = listener;
        this.context = context;
        this.sink = sink;
        this.loaded = false;

        // The RoadbookApi is initialised in CTE_NAVTOTEM mode here. Each file loader calls init
        // again, and loadBinFile switches it to CTE_ROADBOOK mode.
        int versaoApp = DeviceInfo.getVersionCode(context);
        RoadbookApi.init(versaoApp, AppMode.CTE_NAVTOTEM);
    }


    // -- formatLastDate -------------------------------------------------------

    /**
     * Formata o valor do ultimo trecho.
     * Retorna "x-x" em caso de excecao.
     */
    public static String formatLastDate() {
        // This is the fallback text, returned when anything below throws.
        String data = "x-x";
        try {
            // Reads the delay of the last point (index count - 1) and formats it with the opHMSC
            // option. If there are no points the index is -1, and any exception raised by the
            // lookup or the formatting leaves "x-x".
            data = KmFormatter.format(
                    RoadbookApi.getPoint(
                            RoadbookApi.getPointCount() - 1).getDelay(), FormatOptions.opHMSC);
        } catch (Exception excp) {
            // retorna valor default
        }
        return data;
    }


    /**
     * Carrega um Road Book NBP do arquivo para a RAM.
     * Extrai, abre TPL, carrega sons/cache, reconstroi indices e chama listener.onLoadSuccess().
     */
    private boolean loadNbp() {

        // Starts true and is cleared only in the failure branch, so the return value mirrors
        // ret.isOk().
        boolean ok = true;
        ParseResult ret = new ParseResult();
        // ParseResult starts as not-ok. If no road book file is configured, none of the branches
        // below run, and the method falls into the error dialog with an empty error message.
        ret.setOk(false);

        try {
            // apontar para o Road Book Topo (arquivo compactado *.nbp ou nao!!!)
            if (AppConfig.getCurrentConfig().getRoadBookFile() != null) {
                String nbpFile = AppConfig.getCurrentConfig().getRoadBookFile();

                // descompactar dados do arquivo compactado
                boolean descompactar = extractNbp(nbpFile);

                // File names are derived only after a successful extraction, because the extracted
                // folder must exist before the TPL file can be looked up in it.
                if (descompactar) {
                    // gerar todos os nomes de arquivos
                    // ao descompactar um nova pasta foi criada
                    FileNames.buildFileNames(nbpFile, ".nbp", false);

                    // identificar arquivo TPL
                    File tplFile = findTplFile(nbpFile);

                    // A null here covers several cases: the book directory is missing, it holds
                    // zero or several .tpl files, or the lookup threw.
                    if (tplFile == null) {
                        ret.setOk(false);
                        ret.setErrorMessage("Falha na identifica"+'\u00E7'+'\u00E3'+"o do nome do arquivo TPL\nCopie o arquivo"+
                                "NBP para a pasta TOTEM");

                    } else {
                        if (!tplFile.exists()) {
                            ret.setOk(false);
                            ret.setErrorMessage("N"+'\u00E3'+"o encontrou arquivo (deveria estar dentro do NBP) *.tpl\n" +
                                    tplFile.getPath());

                        } else {
                            // Only this call can make ret ok. Every other branch sets an error
                            // message for the dialog below.
                            ret = RoadbookApi.loadNbpFile(tplFile);
                        }
                    }

                } else {
                    ret.setOk(false);
                    ret.setErrorMessage("Falha na descompacta"+'\u00E7'+'\u00E3'+"o do arquivo");
                }
            }

        } catch (Exception e) {
            ret.setOk(false);
            // The empty-string prefix keeps a null exception message from turning into a null
            // concatenation argument.
            ret.setErrorMessage("" + e.getMessage());
        }

        if (ret.isOk()) {
            // The sound index and bitmap cache are both sized by the segment count, so they must
            // be opened after the file is parsed. The offset, group, count and priority steps then
            // run in the same order as in loadBinFile.
            SoundIndex.openDefault(RoadbookApi.getSegmentCount());
            BitmapCache.openCache(RoadbookApi.getSegmentCount());
            RouteIndexer.accumulateOffsets();
            RouteGrouper.markGroups();
            RouteGrouper.scanCount();
            SoundIndex.setPath("ANTES COPIA NBP");
            RouteGrouper.applyPriority();
            SoundIndex.setPath("DEPOIS COPIA NBP");

            // The string arguments to scanSegments and scanPoints are labels passed through to
            // RoadbookApi and have no effect on the control flow here.
            RoadbookApi.scanSegments("NO MAIN LerArquivo_RoadBookTopoParaRAM");
            RoadbookApi.scanPoints("NO MAIN");

            // ok, Road Book carregado
            listener.onLoadSuccess();

        } else {
            // se detectou algum defeito
            String msg = "Falha grave na abertura do arquivo (nbp)!\n" + FileNames.fileName + "\nErro="
                    + ret.getErrorMessage();

            // The dialog is non-blocking. onCancel runs when the user dismisses it, while this
            // method has already returned false.
            Dialogs.showYellowMessage(context, msg, new Callback() {
                @Override
                public void onCallback() {
                    listener.onCancel();
                }
            });

            ok = false;
        }

        return ok;
    }


    /**
     * Extrai o arquivo NBP para a pasta TOTEM, removendo a pasta anterior se existir.
     * Retorna false se a pasta anterior nao puder ser removida ou se a extracao falhar.
     */
    private boolean extractNbp(String nbpPath) {

        // Returns true unless deleting the old folder fails or the extractor throws. Throwable is
        // caught, so errors are reported as false too, not only exceptions.
        boolean ok = true;
        File nbpFile = new File(nbpPath);

        // nova pasta na pasta principal do App
        String folderCompleto = resolveExtractDir(nbpPath);

        File f = new File(folderCompleto);
        boolean excluiu = false;

        // Any earlier extraction of the same book is wiped first, so files from an older package
        // do not mix with the new one.
        if (f.exists()) {
            // apagar a pasta toda e recriar
            excluiu = FileUtils.deleteRecursively(f);

        } else {
            excluiu = true;
        }

        if (excluiu) {
            // -- descompactar arquivo NBP --------------------------------
            NbpExtractor unZip = new NbpExtractor();
            File folderUnzip = new File(folderCompleto);

            // criar pasta
            if (!folderUnzip.exists()) {
                folderUnzip.mkdir();
            }

            // descompactar Road Book compactado
            try {
                unZip.extract(nbpFile, folderUnzip);

            } catch (Throwable e) {
                ok = false;
            }

        } else {
            // Reached only when deletion failed, so this always sets ok to false.
            ok = excluiu;
        }

        return ok;
    }


    /**
     * Carrega um Road Book BIN do arquivo para a RAM.
     * Chama listener.onLoadSuccess() em caso de sucesso.
     */
    private boolean loadBin() {

        // Stays at the undefined error when no road book file is configured. That makes the dialog
        // branch below run.
        TotemError iRC = TotemError.CTE_ERROR_INDEFINIDO;

        try {

            if (AppConfig.getCurrentConfig().getRoadBookFile() != null) {
                // apontar para o Road Book (arquivo compactado *.bin ou nao!!!)
                String binFile = AppConfig.getCurrentConfig().getRoadBookFile();
                // loadBinFile catches its own exceptions and returns an error code. The catch
                // below covers failures in reading the config.
                iRC = loadBinFile(binFile);
            }

        } catch (Exception excp) {
            iRC = TotemError.CTE_ERROR_INDEFINIDO;
        }

        boolean ok = false;
        // Only CTE_ERROR_NONE_OK counts as success. Any other code, including the high-level
        // exception code from loadBinFile, produces the error dialog carrying that code's message.
        if (iRC.equals(TotemError.CTE_ERROR_NONE_OK)) {
            RoadbookApi.scanSegments("NO MAIN LerArquivoBin_Aditivos_LogConf_ROAD_BOOK_TOTEM");
            RoadbookApi.scanPoints("NO MAIN LerArquivoBin_Aditivos_LogConf_ROAD_BOOK_TOTEM");

            // ok, Road Book carregado
            listener.onLoadSuccess();
            ok = true;

        } else {
            // se detectou algum defeito
            String msg = "Falha grave na abertura do arquivo (bin)!\n" + FileNames.fileName + "\nErro="
                    + iRC.getMessage();

            Dialogs.showYellowMessage(context, msg, new Callback() {
                @Override
                public void onCallback() {
                    listener.onCancel();
                }
            });

            ok = false;
        }

        return ok;
    }


    /**
     * Cria uma lista RAM com um unico trecho dummy.
     * Chama listener.onLoadSuccess() ao iniciar.
     */
    private boolean loadDummyTrecho(String vazFileName) {

        // onLoadSuccess is signalled before the dummy data exists. The method always returns true,
        // and openGroup ignores that result and leaves loaded false for this case.
        listener.showLoading();

        listener.onLoadSuccess();

        RoadbookApi.loadDummy(vazFileName);

        // In this path points are scanned before the chain and offsets are rebuilt. Segments are
        // scanned last.
        RoadbookApi.scanPoints("UM TRECHO");
        RouteIndexer.rebuildChain();
        RouteIndexer.accumulateOffsets();

        RoadbookApi.scanSegments("NO MAIN CriaListaComUmTrecho_DUMMY");
        return true;
    }


    /**
     * Carrega arquivos PMM ou SIT (sem marcacoes).
     */
    private boolean loadPmmOrSit() {
        boolean sucesso = false;
        // Marks that loadTotFile already showed its own dialog. The generic "file not found" alert
        // then appears only when no file was configured or an exception escaped before the load
        // result was assigned.
        boolean alertou = false;

        listener.showLoading();

        try {
            if (AppConfig.getCurrentConfig().getRoadBookFile() != null) {
                String trechopmm = AppConfig.getCurrentConfig().getRoadBookFile();
                // A false result here means loadTotFile has already shown a dialog, either from
                // its catch block or for an error code.
                sucesso = loadTotFile(trechopmm);
                // A failed load has shown its own alert already.
                alertou = !sucesso;
            }

        } catch (Exception excp) {
            sucesso = false;
        }

        if (!sucesso && !alertou) {
            Dialogs.showYellowMessage(
                    context,
                    "Aplicativo n" +

                            '\u00E3' + "o encontrou arquivo de trechos (*.pmm) ou (*.sit).\n"
                            + "Indique a pasta onde est" + '\u00E1'
                            + " o arquivo e selecione-o.\nNo site www.rallynav.example existem arquivos de amostra.",
                    new Callback() {
                        @Override
                        public void onCallback() {
                            listener.onCancel();
                        }
                    });

        } else if (sucesso) {
            // ok, prosseguir!!!
            RouteIndexer.rebuildChain();
            RouteIndexer.accumulateOffsets();

            RoadbookApi.scanSegments("NO MAIN LerArquivoBin_Aditivos_LogConf_SohTrechos_PMM_SIT");
            RoadbookApi.scanPoints("SOH TRECHOS");
        }

        return sucesso;
    }


    /**
     * Carrega arquivos TOT ou TXT.
     */
    private boolean loadTotOrTxt() {
        boolean sucesso = false;
        // Has the same role as in loadPmmOrSit: it suppresses a second alert after
        // loadMarcacoesFile has already shown one.
        boolean alertou = false;

        listener.showLoading();

        try {
            if (AppConfig.getCurrentConfig().getRoadBookFile() != null) {
                String trechopmm = AppConfig.getCurrentConfig().getRoadBookFile();
                sucesso = loadMarcacoesFile(trechopmm);
                // A failed load has shown its own alert already.
                alertou = !sucesso;
            }

        } catch (Exception excp) {
            sucesso = false;
        }

        if (!sucesso && !alertou) {
            Dialogs.showYellowMessage(
                    context,
                    "Aplicativo n" +
                            '\u00E3' + "o encontrou arquivo de trechos (*.tot) ou (*.txt).\n"
                            + "Indique a pasta onde est" + '\u00E1'
                            + " o arquivo e selecione-o.\nNo site www.rallynav.example existem arquivos de amostra.",
                    new Callback() {
                        @Override
                        public void onCallback() {
                            listener.onCancel();
                        }
                    });

        } else if (sucesso) {
            // Unlike the PMM/SIT path, points are scanned here before the chain and offsets are
            // rebuilt.
            RoadbookApi.scanPoints("SOH TRECHO");
            RouteIndexer.rebuildChain();
            RouteIndexer.accumulateOffsets();
            RoadbookApi.scanSegments("NO MAIN LerArquivoTotTxt_SohTrechos");
        }

        return sucesso;
    }


    /**
     * Carrega arquivo TOT ou TXT.
     * Chama listener.onLoadSuccess() em caso de sucesso.
     */
    private boolean loadMarcacoesFile(String path) {

        boolean ok = false;

        // Re-initialises the API in CTE_NAVTOTEM mode before parsing the text file.
        int versaoApp = DeviceInfo.getVersionCode(context);
        RoadbookApi.init(versaoApp, AppMode.CTE_NAVTOTEM);

        ParseResult ret = new ParseResult();
        boolean carregou;

        try {
            // These showStatus calls report progress before and after parsing. The false argument
            // is passed through as lightEscuro.
            listener.showStatus("Antes loadRandomAccessFile", false);
            FileNames.buildFileNames(path, "", false);
            ret = RoadbookApi.loadTxtFile(new File(path));
            carregou = ret.isOk();
            listener.showStatus("Dep_ois loadRandomAccessFile / Antes Marcacoes", false);

        } catch (Exception excp) {
            // On an exception the configured road book path is cleared and the config is saved. An
            // alert is then shown and false is returned, without calling onLoadSuccess.
            excp.printStackTrace();
            AppConfig.getCurrentConfig().clearRoadBookFile();
            AppConfig.saveConfig("exce"+'\u00E7'+'\u00E3'+"o, salvo nome arq null");

            String msg = "Falha na abertura do arquivo!\nErro=" + excp.getMessage();

            Dialogs.showYellowMessage(context, msg, new Callback() {
                @Override
                public void onCallback() {
                    listener.onCancel();
                }
            });

            return ok;
        }

        // carregou is assigned on every path that reaches here, because the catch block returns.
        if (carregou) {
            listener.onLoadSuccess();
            ok = true;

        } else {
            // se detectou algum defeito
            String msg = "Aten" + '\u00E7' + '\u00E3' + "o\n" + ret.getDescription();

            Dialogs.showYellowMessage(context, msg, new Callback() {
                @Override
                public void onCallback() {
                    listener.onCancel();
                }
            });
        }

        return ok;
    }


    /**
     * Carrega arquivo PMM ou SIT.
     * Chama listener.onLoadSuccess() em caso de sucesso.
     */
    private boolean loadTotFile(String path) {

        boolean ok = false;
        TotemError errCod = TotemError.CTE_ERROR_INDEFINIDO;

        // Follows the same pattern as loadMarcacoesFile, but parses through loadPmmFile, which
        // returns a TotemError code and not a ParseResult.
        int versaoApp = DeviceInfo.getVersionCode(context);
        RoadbookApi.init(versaoApp, AppMode.CTE_NAVTOTEM);

        try {
            FileNames.buildFileNames(path, "", false);
            errCod = RoadbookApi.loadPmmFile(path);

        } catch (Exception

                excp) {
            excp.printStackTrace();
            AppConfig.getCurrentConfig().clearRoadBookFile();
            AppConfig.saveConfig("exce"+'\u00E7'+'\u00E3'+"o, salvo nome arq null");

            String msg = "Falha na abertura do arquivo!\nErro=" + excp.getMessage();

            Dialogs.showYellowMessage(context, msg, new Callback() {
                @Override
                public void onCallback() {
                    listener.onCancel();
                }
            });

            return ok;
        }

        // Any code other than CTE_ERROR_NONE_OK is shown to the user with its own message, and
        // false is returned.
        if (errCod.equals(TotemError.CTE_ERROR_NONE_OK)) {
            ok = true;

            // ok, arquivo carregado
            listener.onLoadSuccess();

        } else {
            // se detectou algum defeito
            String msg = "Aten" + '\u00E7' + '\u00E3' + "o\n" + errCod.getMessage();

            Dialogs.showYellowMessage(context, msg, new Callback() {
                @Override
                public void onCallback() {
                    listener.onCancel();
                }
            });
        }

        return ok;
    }


    /**
     * Carrega arquivo BIN do Road Book.
     */
    private TotemError loadBinFile(String binFile) {
        // Progress is reset before a new BIN load begins.
        listener.resetProgress();

        TotemError errCod = TotemError.CTE_ERROR_INDEFINIDO;

        int versaoApp = DeviceInfo.getVersionCode(context);
        // BIN files are loaded in CTE_ROADBOOK mode. Every other loader uses CTE_NAVTOTEM.
        RoadbookApi.init(versaoApp, AppMode.CTE_ROADBOOK);

        try {
            // With true as the third argument, buildFileNames derives the companion names,
            // including FileNames.udgFile, which the sink reads two lines below.
            FileNames.buildFileNames(binFile, ".bin", true);

            errCod = RoadbookApi.loadRoadBook(binFile);
            // The post-processing below runs whatever code loadRoadBook returned. Only an
            // exception skips it, and the code itself is judged later by loadBin.
            sink.loadFile(FileNames.udgFile);

            // Files whose format version is below 5 still load. The user only gets an
            // informational gray dialog with no callback.
            if (RoadbookApi.getVersion() < 5) {
                String msgViejo = "O programa TotemPlanilha que gerou o arquivo digital deve ser atualizado !!\n"
                        + "Favor avisar o organizador!!\nRoad Book funciona normalmente, sem problemas, mas\n"
                        + "" + '\u00E9' + " interessante que o organizador atualize seu programa!!";

                Dialogs.showGrayMessage(context, msgViejo, null);
            }

            // The sound index and bitmap cache are sized by the parsed segment count, as in
            // loadNbp.
            SoundIndex.openDefault(RoadbookApi.getSegmentCount());
            SoundIndex.setPath("MARC BIN");
            BitmapCache.openCache(RoadbookApi.getSegmentCount());

            // Stops any timer left over from an earlier BIN load, so two timers never both hold a
            // reference in this field.
            if (worker != null) {
                worker.stop();
                worker = null;
            }

            // After the timer fires, it checks whether the file header requires a password and the
            // sink has not granted access. In that case it sends the stored message to
            // listener.showError, then stops and clears itself.
            worker = new ReloadTimer(false, "tst", 500, 2000, false,
                    new TimerListener() {
                        @Override
                        public void onFinish() {
                            if (RoadbookApi.getFileHeader().isPasswordRequired()) {

                                if (!sink.isAccessGranted()) {
                                    // The message is kept as a hex string and converted to text by
                                    // StringUtils.fromHex at the moment it is shown.
                                    String msg = StringUtils.fromHex("45737465206172717569766F2074656D207265666572656E636961732070726F7465676964617320706F722053454E48412E0A0A496E666F726D652D736520636F6D206F206F7267616E697A61646F72207175616E646F20612073656E6861207365726120646976756C6761646121");
                                    listener.showError(msg);
                                }
                            }

                            if (worker != null) {
                                worker.stop();
                                worker = null;
                            }
                        }

                        @Override
                        public void onMessage(String msg) {
                        }
                    });
            // The timer runs on its own thread. rearm is called right after the thread starts.
            new Thread(worker).start();
            worker.rearm();

            // deslocamento em dias a partir de 01/06/2014
            int data = RoadbookApi.getFileHeader().getDateTime() ^ 0x5957;

            // The header value, after the XOR, is treated as a day offset. Calendar months are
            // zero-based, so 5 in set() below is the sixth month. Adding an offset of 10 moves the
            // base date forward by ten days.
            int ano = 2014;

            Calendar dataClc = Calendar.getInstance();
            dataClc.set(ano, 5, 1, 0, 0, 0);
            dataClc.add(Calendar.DATE, data);

            // Route offsets and groups are rebuilt in the same sequence as in loadNbp.
            RouteIndexer.accumulateOffsets();
            RouteGrouper.markGroups();
            RouteGrouper.scanCount();
            SoundIndex.setPath("ANTES COPIA BIN");
            RouteGrouper.applyPriority();
            SoundIndex.setPath("DEPOIS COPIA BIN");

        } catch (Exception excp) {
            excp.printStackTrace();
            // An exception clears and saves the configured file name, then returns
            // CTE_ERROR_EXCECAO_ALTO_NIVEL. loadBin turns that code into the failure dialog.
            AppConfig.getCurrentConfig().clearRoadBookFile();
            AppConfig.saveConfig("exce"+'\u00E7'+'\u00E3'+"o, salvo nome arq null");

            return TotemError.CTE_ERROR_EXCECAO_ALTO_NIVEL;

        }

        if (errCod.equals(TotemError.CTE_ERROR_NONE_OK)) {
            errCod = TotemError.CTE_ERROR_NONE_OK;
        }

        return errCod;
    }


    /**
     * Resolve o diretorio de extração do NBP.
     */
    public String resolveExtractDir(String nbpFileName) {
        // The extraction folder is a subfolder of StoragePaths.totemDir, named after
        // FileUtils.baseName of the package path. Re-extracting the same package therefore reuses,
        // and first deletes, the same folder.
        String base = FileUtils.baseName(nbpFileName);
        return StoragePaths.totemDir + "/" + base;
    }


    // -- openGroup -------------------------------------------------------------

    /**
     * Dispara o carregamento conforme o tipo de arquivo solicitado.
     * Define flag loaded e atualiza a navegacao.
     */
    public void openGroup(FileGroup tipoRequerido, boolean isForward) {

        // Becomes 1 for both file groups even when their load fails, so navigation follows
        // isForward in those cases. It stays 0 for the dummy and none groups.
        int iAtiveNavigation = 0;

        switch (tipoRequerido) {

            case CTE_GRUPO_ARQ_ROADBOOK: {

                String cfgFile_ROADBOOK = AppConfig.getCurrentConfig().getRoadBookFile();

                if (cfgFile_ROADBOOK != null) {

                    final String ext = FileUtils.extensionOf(

                            AppConfig.getCurrentConfig().getRoadBookFile());

                    // Extensions are compared case-insensitively, so ".NBP" also matches. An
                    // extension other than .nbp or .bin runs no loader and leaves loaded at its
                    // previous value.
                    if (StringUtils.equalsIgnoreCase(ext, ".nbp")) {

                        loaded = loadNbp();

                    } else if (StringUtils.equalsIgnoreCase(ext, ".bin")) {

                        loaded = loadBin();
                    }

                } else {
                    loaded = false;

                    Dialogs.showYellowMessage(context, "Falha no nome do arquivo de Road Book!",
                            new Callback() {
                                @Override
                                public void onCallback() { listener.onCancel(); }
                            });
                }

                // This is set regardless of the branch taken above, including the missing-file
                // dialog.
                iAtiveNavigation = 1;
                break;
            }

            case CTE_GRUPO_ARQ_TRECHOSx: {

                if (AppConfig.getCurrentConfig().getRoadBookFile() != null) {

                    final String ext = FileUtils.extensionOf(
                            AppConfig.getCurrentConfig().getRoadBookFile());

                    // .sit and .pmm share one loader, and .txt and .tot share another. Any other
                    // extension leaves loaded unchanged.
                    if (StringUtils.equalsIgnoreCase(ext, ".sit")

                            || StringUtils.equalsIgnoreCase(ext, ".pmm")) {
                        loaded = loadPmmOrSit();

                    } else if (StringUtils.equalsIgnoreCase(ext, ".txt")

                            || StringUtils.equalsIgnoreCase(ext, ".tot")) {
                        loaded = loadTotOrTxt();
                    }

                } else {
                    loaded = false;
                    Dialogs.showYellowMessage(

                            context, "Falha no nome do arquivo de trecho !",
                            new Callback() {

                                @Override
                                public void onCallback() {
                                    listener.onCancel();
                                }

                            });
                }

                iAtiveNavigation = 1;
                break;
            }

            case CTE_GRUPO_ARQ_DUMMY_UM_TRC: {

                // loaded is set to false and is never updated from loadDummyTrecho's return value.
                loaded = false;
                String cfgRoadBook =
                        StoragePaths.totemDir
                                + "/" + "TrechosPmmVazio" + ".vaz";

                // The dummy path is built under totemDir and stored as the current road book file
                // before the dummy list is created.
                FileNames.buildFileNames(cfgRoadBook, ".vaz", false);

                AppConfig.getCurrentConfig().setRoadBookFile(cfgRoadBook);
                loadDummyTrecho(cfgRoadBook);

                iAtiveNavigation = 0;
                break;
            }

            case CTE_GRUPO_ARQ_NONE: {

                // No loader runs for this group, and navigation is disabled no matter what
                // isForward is.
                loaded = false;
                iAtiveNavigation = 0;
                break;
            }
        }

        // ativa navegacao
        listener.setNavigationEnabled(

                isForward && iAtiveNavigation != 0);
    }


    /**
     * Localiza o arquivo TPL dentro do diretorio do Road Book,
     * se houver exatamente um. Retorna null caso contrario.
     */
    public File findTplFile(String nbpFile) {
        // The book directory comes from RoadBookUtils.buildBookDirectory, not from
        // resolveExtractDir.
        File tplFile = null;
        // ao descompactar um nova pasta foi criada
        String diretorio = RoadBookUtils.buildBookDirectory(nbpFile);

        try {
            if (new File(diretorio).exists()) {
                File[] arrayTpl = FileUtils.listFilesWithExtension(diretorio, ".tpl");

                // Exactly one .tpl file must exist. With none or with several, the result is null,
                // which loadNbp reports as a failure to identify the TPL name.
                if (arrayTpl.length == 1) {
                    tplFile = arrayTpl[0];
                }

            } else {
                tplFile = null;
            }

        } catch (Exception exce) {
            // Any exception from the listing, including a null array reaching the length check, is
            // turned into a null result.
            tplFile = null;
        }

        return tplFile;
    }


    /**
     * Returns the outcome recorded by the last openGroup call. It is false before any call and
     * after the dummy or none groups.
     */
    public boolean isLoaded() {

        return loaded;
    }

}
