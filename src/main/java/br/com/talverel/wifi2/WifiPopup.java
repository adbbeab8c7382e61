/*
 * A full-screen popup that gets the device onto a matching WiFi network, fetches a JSON file menu
 * from a server IP, lists the files with an extension filter and downloads one file at a time with
 * a progress bar. Connecting runs through a chain of checks: WiFi on, connected, right SSID. Each
 * check can stop the chain with a dialog whose button picks it up again. Listener callbacks reach
 * the UI through numbered messages to messageHandler and through posts to uiHandler. Static flags
 * guard against overlapping menu fetches and downloads and remember a pending retry for resume();
 * closing the popup hands off to cleanupWifi.
 */
package br.com.talverel.wifi2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import br.com.talverel.roadbookmaker.R;
import br.com.talverel.appTotemBase.popup.MenuOption;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.dialog.Callback;
import br.com.talverel.dialog.DialogListener;
import br.com.talverel.dialog.Dialogs;
import br.com.talverel.device.DeviceInfo;
import br.com.talverel.sound.SoundController;
import br.com.talverel.sound.SoundCue;
import br.com.talverel.storage.FileUtils;
import br.com.talverel.storage.StoragePaths;
import br.com.talverel.util.StringUtils;
import br.com.talverel.wifi.WifiUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WifiPopup
{
    private final Context context;

    // ===================== Estado =====================
    private Handler uiHandler = new Handler();

    /**
     * Set by startLoad. Until then a failed or corrupt menu fetch shows no error dialog.
     */
    private boolean menuRequested = false;

    /**
     * allItems holds the parsed menu in JSON order, so an item's index equals its position here;
     * visibleItems is the filtered subset. The adapter keeps this same visibleItems object, so it
     * is only cleared and refilled, never reassigned.
     */
    private ArrayList<FileItem> allItems    = new ArrayList<>();
    private ArrayList<FileItem> visibleItems = new ArrayList<>();

    /**
     * Static, so it is shared by all instances. It is true from the start of a download until
     * message 2 or the catch in downloadItem clears it, and downloadItem ignores calls while it is
     * set.
     */
    private static boolean   downloading     = false;
    /**
     * Network id read by updateHeader; -1 means none, and removeNetwork then does nothing.
     */
    private static int       networkId       = -1;

    /**
     * loadingMenu blocks a second menu fetch while one is pending. menuLoaded records a successful
     * parse. pendingRefresh is set when WiFi was off or not connected, so that resume() reruns the
     * connection chain once.
     */
    private static boolean   loadingMenu     = false;
    private static boolean   menuLoaded      = false;
    private static boolean   pendingRefresh  = false;

    /**
     * Replaced by updateHeader with the current SSID; cleanupWifi shows it when it forgets the
     * network.
     */
    private static String  ssid             = "x-x";
    public static int timeoutMs          = 5000;
    private static LinearLayout editLayout;
    private static ViewCallbacks viewCallbacks = null;

    private int colorError;
    private int colorOk;
    private String ipAddress;
    private EditText ipInput;
    private TextView titleText;
    private TextView  networkText;
    private View      manualLine;
    private TextView  manualText;
    public String     serverIp;

    // RadioButtons
    private RadioButton rbSpreadsheet;
    private RadioButton rbNavTotem;
    private RadioButton rbAll;

    /**
     * Picks which extensions applyFilter keeps. show and the refresh button set it to all.
     */
    private FilterOption filter;

    // Lista
    private ListView listView = null;
    private FileListAdapter adapter;

    /**
     * Each showProgressDialog replaces it, and LOOP_DOWNLOAD updates go to whichever dialog is
     * current.
     */
    ProgressDialog progressDialog;

    /**
     * Temporary file name reported when a download thread starts; only logged here.
     */
    private String   strNomeTemp      ;

    // Bitmaps
    private Bitmap bitmapNavTotem;
    private Bitmap bitmapRoadbook;
    private Bitmap bitmapApk;
    private Bitmap bitmapPdf;
    private Bitmap bitmapAudio;
    private Bitmap bitmapOthers;
    private Bitmap bitmapOk;
    private Bitmap bitmapRunning;
    private Bitmap bitmapFailed;

    // ===================== Construtor =====================
    public WifiPopup(Context c) {
        this.context = c;
    }

    /**
     * Queues a message for messageHandler, whose switch on what picks the UI action; arg travels
     * as arg1.
     */
    private void sendMessage(int what, int arg) {
        messageHandler.obtainMessage(what, arg, -1).sendToTarget();
    }


    /**
     * index addresses allItems, not the filtered list. The new state shows on screen through a
     * queued applyFilter, which rebuilds visibleItems and refreshes the list.
     */
    private void updateItemState(int index, DownloadState state) {
        if (context != null) {
            allItems.get(index).setState(state);
            requestApplyFilter();
        }
    }

    private void sendMessage(int what, Object obj) {
        messageHandler.obtainMessage(what, obj).sendToTarget();
    }

    private void playSound(SoundCue cue) {
        SoundController.play("", cue);
    }

    // ===================== Conexão / carregamento =====================
    private void connectAndLoad(boolean retryOnFail,String ip) {
        // Clearing both lists first leaves the list empty while the checks run. Each ensure step
        // returns false when it had to show a dialog, which stops this chain. If retryOnFail is
        // set, the dialog's callback then carries on from the next step. For example, WiFi off
        // leads to switching it on, and closing that message goes on to the connected check.
        allItems.clear();
        visibleItems.clear();
        refreshList();

        if (ensureWifiOn(retryOnFail, ip))
            if (ensureWifiConnected(retryOnFail, ip))
                if (ensureCorrectNetwork(retryOnFail, ip))
                    startLoad(ip);
    }

    /**
     * Runs the full chain with retries, reading the stored ipAddress; resume() uses it for a
     * pending refresh.
     */
    private synchronized void  retryConnect(String ip) {
        connectAndLoad(true, ipAddress);
    }

    /**
     * Returns whether WiFi was already on. If it was off, WiFi is switched on and a message shown.
     * The chain continues from the connected check only after the user closes that message, and
     * pendingRefresh lets resume() retry as well.
     */
    private boolean ensureWifiOn(boolean retryOnFail, String ip) {
        boolean result = WifiUtil.isWifiEnabled();
        if (context != null && !result) {
            WifiUtil.enableWifi();
            pendingRefresh = true;
            Dialogs.showGrayMessage(context, "WiFi estava desligado e foi ligado!", new Callback() {
                @Override
                public void onCallback() {
                    if (retryOnFail)
                        if (ensureWifiConnected(retryOnFail, ip))
                            if (ensureCorrectNetwork(retryOnFail, ip))
                                startLoad(ip);
                }
            });
        }
        return result;
    }

    /**
     * Marks the menu as requested so that fetch failures are reported, refreshes the title and
     * SSID, shows the instructions, then starts the menu fetch from ip.
     */
    private void startLoad(String ip) {
        menuRequested = true;
        updateHeader();
        requestShowManual();
        connectToServer(ip);
    }

    /**
     * Returns whether WiFi is connected. If not, the user may open the WiFi selector through the
     * host callback. Choosing to continue goes on to the network check when retryOnFail is set.
     */
    private boolean ensureWifiConnected(boolean retryOnFail, String ip) {
        boolean result = WifiUtil.isWifiConnected();
        if (context != null && !result) {
            pendingRefresh = true;
            Dialogs.showOkCancelDialog(context, "", "Rede WiFi não está conectada.\n\nDeseja abrir o [Seletor de Redes WiFi]?", "Sim (Selecionar WiFi)", "Não, continuar", context.getResources().getColor(R.color.amarelo_1), new DialogListener() {
                @Override
                public void onPositive() {
                    openWifiSettings();
                }

                @Override
                public void onNegative() {
                    if (retryOnFail)
                        if (ensureCorrectNetwork(retryOnFail, ip))
                            startLoad(ip);
                }
            });
        }
        return result;
    }

    // ===================== Helpers de UI =====================
    private void updateHeader() {
        // SSID and network id are read here so that cleanupWifi later knows which network to
        // forget; an empty SSID hides the network label.
        if (context != null) {
            String title = "WiFi Totem v" + DeviceInfo.getVersionCode(context) + " (" + ipAddress + ")";
            titleText.setText(title);

            ssid = WifiUtil.getSsid();
            networkId = WifiUtil.getNetworkId2();

            if (TextUtils.isEmpty(ssid))
                networkText.setVisibility(View.GONE);
            else {
                networkText.setText(ssid);
                networkText.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showProgressMessage(String msg) {
        sendMessage(1, msg);
    }

    /**
     * Same pattern as the other checks, but continuing goes straight to startLoad, so a wrong SSID
     * does not block a fetch from the typed IP. Unlike the other checks it does not set
     * pendingRefresh.
     */
    private boolean ensureCorrectNetwork(boolean retryOnFail, String ip) {
        boolean result = isConnectedToTotem();
        if (context != null && !result) {
            String msg = "Conectado à rede [ " + WifiUtil.getSsid() + " ]\nEsta não é a rede correta.\nDeseja abrir o [ Seletor de Redes WiFi ]?";
            Dialogs.showOkCancelDialog(context, "", msg, "Sim (Selecionar WiFi)", "Não, continuar", context.getResources().getColor(R.color.amarelo_1), new DialogListener() {
                @Override
                public void onPositive() {
                    openWifiSettings();
                }

                @Override
                public void onNegative() {
                    if (retryOnFail)
                        WifiPopup.this.startLoad(ip);
                }
            });
        }
        return result;
    }

    /**
     * Horizontal bar from 0 to 100, matching the percent strings sent by LOOP_DOWNLOAD. It cannot
     * be cancelled by the user, so only message 2 closes it.
     */
    private void showProgressDialog(String msg) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(msg);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgress(0);
        progressDialog.setMax(100);
        progressDialog.show();
    }

    /**
     * True when the SSID contains toteM in any letter case. An empty SSID, a null context or any
     * exception counts as not connected.
     */
    private boolean isConnectedToTotem() {
        try {
            if (context != null) {
                String ss = WifiUtil.getSsid();
                return (!TextUtils.isEmpty(ss)) && (StringUtils.indexOfIgnoreCase(ss, "toteM") != -1);
            }
        } catch (Exception ex) {
        }
        return false;
    }

    private void removeNetwork(){
        if(networkId != -1){
            WifiUtil.getWifiManager().removeNetwork(networkId);
        }
    }

    private void setTempName(String strNome) {
        strNomeTemp = strNome;
        Log.i("MD5", "strNomeTemp = " + strNomeTemp);
    }

    private void cleanupWifi() {
        // Runs when the popup is dismissed. The host's onError comes first, and WiFi is handled
        // only if it is on. Whether to forget the network is decided before the dialog appears.
        // Removing it, a 300 ms pause and then disabling WiFi all wait until the user closes the
        // message.
        viewCallbacks.onError();

        if (WifiUtil.isWifiEnabled()) {
            boolean aux = isConnectedToTotem();
            String msg = "WiFi desligado!" + (aux ? "\nRede " + ssid + " esquecida." : "");
            Dialogs.showGrayMessage(context, msg, new Callback() {
                @Override public void onCallback() {
                    if (aux)
                        removeNetwork();
                    SystemClock.sleep(300);
                    WifiUtil.disableWifi();
                }
            });
        }
    }

    private void fetchMenuFile(String url){
        // Static guard: a call while a fetch is pending does nothing. Every status except
        // START_THREAD releases it through resetFetching, so the guard stays set until the
        // listener reports something other than START_THREAD.
        if (!loadingMenu) {
            loadingMenu = true;
            allItems.clear();
            visibleItems.clear();
            FetchListener listener = new FetchListener() {
                @Override
                public void onResult(SyncListener status, Object body) {
                    switch (status) {
                        case START_THREAD:
                            break;
                        case OK:
                            // On a good parse the instructions and IP field are hidden and the
                            // list is refilled. A parse failure is reported only if the menu was
                            // requested.
                            if (parseMenuJson(body.toString())) {
                                requestHideManual();
                                requestHideIpEdit();
                                onMenuParsed();
                            }
                            else if (menuRequested)
                                showMessage("[ Menu de Arquivos ] do Servidor está corrompido!!", colorError);

                            resetFetching();
                            break;
                        case NOK:
                            if (menuRequested) {
                                String er = "";
                                try {
                                    // body is expected to be an error String. If it is empty, null
                                    // or not a String, the message goes out without detail,
                                    // because the failed cast is caught.
                                    if (!TextUtils.isEmpty((String) body))
                                        er = "\n" + (String) body;
                                } catch (Exception ex) {
                                }
                                showMessage("Falha download do Menu" + er, colorError);
                            }
                            resetFetching();
                            break;
                        default:
                            resetFetching();
                            break;
                    }
                }
            };
            new TextFetchThread(listener, url).start();
        }
    }

    private void refreshList(){
        // Redraws the list and scrolls to the top after its contents change. Exceptions are
        // swallowed, including those raised when show has not yet set adapter or listView.
        try {
            adapter.notifyDataSetChanged();
            adapter.notifyDataSetInvalidated();
            listView.invalidate();
            listView.invalidateViews();
            listView.requestLayout();
            listView.smoothScrollToPosition(0);
        } catch (Exception ex) {
        }
    }

    /**
     * Passes the text to the host's onMessage; message 8 uses it to hand over the APK path.
     */
    private void notifyMessage(String message){
        viewCallbacks.onMessage(message);
    }

    private void showOptionsMenu() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Menu WiFI");
        builder.setNegativeButton("Cancelar", null);

        List<CharSequence> optionsListShow = new ArrayList<>();
        final List<MenuOption> optionsListData = new ArrayList<>();
        // Labels and options are added in the same order, so the tapped position arg1 indexes
        // straight into optionsListData.
        for (MenuOption opcao : MenuOption.values()) {
            optionsListShow.add(opcao.getLabel());
            optionsListData.add(opcao);
        }
        CharSequence items[] = optionsListShow.toArray(new CharSequence[optionsListShow.size()]);

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                try {
                    MenuOption opcao = optionsListData.get(arg1);
                    arg0.dismiss();
                    // Only the IP entry and WiFi selection options act; any other choice just
                    // closes the dialog.
                    switch (opcao) {
                        case CTE_MENU_DIGITAR_IP:
                            requestShowIpEdit();
                            break;
                        case CTE_MENU_SELECIONAR_WIFI:
                            openWifiSettings();
                            break;
                    }
                } catch (Exception ex) {
                }
            }
        });
        builder.show();
    }

    /**
     * Expects a JSON array of objects with alias, url and size, plus md5 when present. Parsing
     * happens on the calling thread, while the swap into allItems is posted to uiHandler so the
     * adapter's data changes on that looper.
     */
    private boolean parseMenuJson(String json) {
        boolean result;
        final ArrayList<FileItem> parsed = new ArrayList<>();
        try {
            JSONArray ax = new JSONArray(json);
            for (int i = 0; i < ax.length(); i++) {
                // Index i is stored in the item so that a row from the filtered list maps back to
                // allItems.
                JSONObject objFile = (JSONObject) ax.get(i);
                String alias = objFile.getString("alias");
                String url = objFile.getString("url");
                long   size  = objFile.getLong("size");

                String md5="";
                try{
                    // A missing md5 leaves the empty string, since the catch accepts any
                    // exception.
                    md5   = objFile.getString("md5");
                } catch (Exception ex) {
                    // md5 opcional
                    Log.e("JSON","Não tem md5 no JSON");
                }

                Log.i("JSON", alias +" "+size+" "+url +"  "+md5);
                parsed.add(new FileItem(alias, url, size,  md5, DownloadState.DOWN_INDEFINIDO, i));
            }
            result = true;
        } catch (JSONException e) {
            e.printStackTrace();
            result = false;
        }
        // Posted on both outcomes. If the third of three entries has no url, the JSONException
        // leaves two items in parsed and result false, and those two still replace the list.
        uiHandler.post(() -> {
            allItems.clear();
            allItems.addAll(parsed);
            applyFilter();
        });
        if (result)
            menuLoaded = true;
        return result;
    }

    private void openWifiSettings() {
        // Only forwards to the host's onPause callback.
        if (context != null)
            viewCallbacks.onPause();
    }

    private void applyFilter() {
        if (context != null) {
            // Rebuilds visibleItems from allItems in order. The spreadsheet filter keeps .bin, the
            // nav filter keeps .pmm and any other filter keeps everything; letter case is ignored.
            visibleItems.clear();
            if (allItems != null && !allItems.isEmpty())
                for (int i = 0; i < allItems.size(); i++) {
                    FileItem it = allItems.get(i);
                    String e = FileUtils.extensionOf(it.getUrl());
                    if (filter == FilterOption.opFiltro_Planilha) {
                        if (e.equalsIgnoreCase(".bin"))
                            visibleItems.add(it);
                    }
                    else if (filter == FilterOption.opFiltro_NavTotem) {
                        if (e.equalsIgnoreCase(".pmm"))
                            visibleItems.add(it);
                    }
                    else
                        visibleItems.add(it);
                }
            refreshList();
        }
    }

    private void postDismissProgress(){
        // Message 2 clears the downloading flag as well as closing the dialog, so a terminal
        // download event has to reach it before another download can start.
        sendMessage(2, Integer.valueOf(-1));
    }

    private void dismissProgress(){
        try {
            downloading = false;
            if (progressDialog!=null)
                progressDialog.cancel();
        }
        catch (Exception ex){
        }
    }

private String getBaseUrl(){
    // Base for the menu and for every download, built from serverIp as last set by
    // connectToServer, on port 8080.
    return "http://"+serverIp+":8080/DivulgacaoWiFi/";
}

// ---- helpers de UI ----

// Chame estes a partir de threads (handlers)
    private void requestHideManual() {
        // Only queues message 7, and hideManual runs when messageHandler takes it. The request and
        // show/hide pairs below split the work the same way.
        sendMessage(7, -1);
    }
    private void hideManual() {
        if (context != null) {
            manualText.setVisibility(View.GONE);
            manualLine.setVisibility(View.GONE);
        }
    }
    private void requestShowIpEdit() {
        sendMessage(6, -1);
    }
    private void showIpEdit() {
        if (context != null)
            editLayout.setVisibility(View.VISIBLE);
    }
    private void requestHideIpEdit() {
        sendMessage(5, -1);
    }
    private void hideIpEdit() {
        if (context != null)
            editLayout.setVisibility(View.GONE);
    }
    private void requestShowManual() {
        sendMessage(4, -1);
    }
    private void showManual() {
        if (context != null) {
            manualText.setVisibility(View.VISIBLE);
            manualLine.setVisibility(View.VISIBLE);
        }
    }

    private void resetFetching() {
        // Releases the static guard taken in fetchMenuFile.
        loadingMenu = false;
    }

    private void requestApplyFilter() {
        sendMessage(3, Integer.valueOf(-1));
    }

    // Chame após o parse do menu
    private void onMenuParsed() {
        requestApplyFilter();
    }

    // ============ User Interface =============

    public  void refresh() {
        // Reconnects without retry: dialogs still appear, but choosing to continue does not resume
        // the chain.
        connectAndLoad(false, ipAddress);
    }

    public synchronized void downloadItem(final int index) {
        // index addresses allItems. The static downloading flag allows one download at a time: a
        // call during a running download does nothing. Only message 2 or the catch below clears
        // the flag.
        final FileItem item = allItems.get(index);
        if (!downloading) {
            downloading = true;
            try {
                DownloadListener listener = new DownloadListener() {
                    @Override
                    public void onEvent(DownloadEvent event, Object payload) {
                        switch (event) {
                            case MD5_OK:
                            case START_DOWNLOAD:
                                break;
                            case DOWNLOAD_TEMP_OK:
                                break;
                            case START_THREAD:
                                // payload esperado: temp filename
                                setTempName((String) payload);
                                showProgressMessage(item.getUrl());
                                updateItemState(index, DownloadState.DOWN_EM_EXECUCAO);
                                break;

                            case LOOP_DOWNLOAD:
                                // payload esperado: String com o percentual
                                final int percent = Integer.parseInt((String) payload);
                                uiHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.setProgress(percent);
                                    }
                                });
                                break;

                            case RENAME_ERROR:
                                // Each failure event beeps, closes the dialog and frees the
                                // download slot, marks the item failed and shows a red message.
                                playSound(SoundCue.BEEP_MEME);
                                postDismissProgress();
                                updateItemState(index, DownloadState.DOWN_FALHA);
                                showMessage("Falha ao renomear arquivo: \n" + item.getUrl(), colorError);
                                break;

                            case MD5_ERROR:
                                // UI -> feedback
                                playSound(SoundCue.BEEP_MEME);
                                postDismissProgress();
                                updateItemState(index, DownloadState.DOWN_FALHA);
                                showMessage("Falha no MD5: \n" + item.getUrl(), colorError);
                                break;

                            case OK:
                                // On success an .apk goes to message 8, which asks whether to
                                // install it; any other file gets a green confirmation.
                                updateItemState(index, DownloadState.DOWN_OK);
                                playSound(SoundCue.ALARMEPIUPIU);
                                postDismissProgress();
                                if (FileUtils.extensionOf(item.getUrl()).equalsIgnoreCase(".apk"))
                                    sendMessage(8, item);
                                else
                                    showMessage("Arquivo salvo com Sucesso: \n\n" + item.getUrl(), colorOk);
                                break;

                            case NOK:
                                // UI -> erro de download
                                // payload esperado: String erro
                                playSound(SoundCue.BEEP_MEME);
                                postDismissProgress();
                                updateItemState(index, DownloadState.DOWN_FALHA);
                                showMessage("Problemas ao baixar o Arquivo: \n" + item.getUrl() + "\n\nErro=" + (String) payload, colorError);
                                break;
                            default:
                                // UI -> erro genérico
                                playSound(SoundCue.BEEP_MEME);
                                postDismissProgress();
                                updateItemState(index, DownloadState.DOWN_FALHA);
                                showMessage("Erro Indefinido!!\n\n" + item.getUrl(), colorError);
                                break;
                        }
                    }
                };
                new FileDownloadThread(item, getBaseUrl(), listener).start();
            } catch (Exception ex) {
                // If building or starting the thread throws, the download slot is freed here
                // directly.
                postDismissProgress();
                downloading = false;
            }
        }
    }

    // ===================== Popup =====================
    public void show(DisplayMetrics metrics, ViewCallbacks cb)
    {
        // Stored statically. Every host callback in this class goes through it, so methods that
        // call back need show to have run first.
        viewCallbacks = cb;
        try
        {

            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View myView = inflater.inflate(R.layout.popup_wifi, (ViewGroup) ((Activity)context).findViewById(R.id.mainWiFi_popup_root));

            Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
            // Sized to the whole display and focusable. Dismissing it, from the exit button or
            // otherwise, runs cleanupWifi and then the host's onStart.
            final PopupWindow popup = new PopupWindow(myView, (int) (display.getWidth()  * 1.0f), (int) (display.getHeight()  * 1.0f), true);
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                   @Override
                   public void onDismiss() {
                       cleanupWifi();
                       viewCallbacks.onStart();
                   }
            });

            // The starting server IP comes from the app config and also fills the IP field.
            ipAddress = AppConfig.getCurrentConfig().getWifiServerIp();

            // -------- Inicializações ------------
            WifiUtil.init(context);

            colorError = context.getResources().getColor(R.color.vermelho_claro);
            colorOk  = context.getResources().getColor(R.color.verde_claro);

            filter  = FilterOption.opFiltro_Todos;

            // Icons and state images are decoded once here and handed to the adapter.
            bitmapNavTotem = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_navtotem);
            bitmapRoadbook = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_roadbooktotem);
            bitmapApk      = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_apk);
            bitmapPdf      = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_pdf);
            bitmapAudio    = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_audio);
            bitmapOthers   = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_outros);
            bitmapOk       = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_down_ok);
            bitmapRunning  = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_down_execucao);
            bitmapFailed   = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_down_falha);

            // -------- Header ------------
            editLayout /* do header*/ = (LinearLayout) myView.findViewById(R.id.mainWiFi_LinearLayoutEdicao);
            ipInput = (EditText) myView.findViewById(R.id.mainWiFi_editIPNumber);
            ipInput.setText(ipAddress);

            titleText = (TextView) myView.findViewById(R.id.mainWiFi_textLegendaTituloVersao);
            networkText = (TextView) myView.findViewById(R.id.mainWiFi_textRedeWiFi);
            manualText = (TextView) myView.findViewById(R.id.mainWiFi_TextViewManual);
            manualLine = (View) myView.findViewById(R.id.mainWiFi_ViewManualLinhaAbaixo);

            ((ImageView) myView.findViewById(R.id.mainWiFi_btnImageMenu)).setOnClickListener(new View.OnClickListener() { public void onClick(View view) { showOptionsMenu(); } });

            ((Button)myView.findViewById(R.id.mainWiFi_btnRefreshArquivos)).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Resets the filter to all, takes the typed IP and reruns the chain with
                    // retries. setChecked on rbAll also fires its listener if it was not already
                    // checked, which beeps and queues a filter.
                    filter = FilterOption.opFiltro_Todos;
                    rbAll.setChecked(true);
                    ipAddress  = ipInput.getText().toString();
                    connectAndLoad(true, ipAddress);
                }
            });

                 ((Button)myView.findViewById(R.id.mainWiFi_btnSair)).setOnClickListener(new View.OnClickListener()
                 {
                       @Override public void onClick(View view) { popup.dismiss(); }
                 });

                   ((Button)myView.findViewById(R.id.mainWiFi_btnDiagnostico)).setOnClickListener(new View.OnClickListener() {
                     @Override public void onClick(View view) { openWifiSettings(); }
                   });

            ((Button)myView.findViewById(R.id.mainWiFi_btnFiltraNavTotem)).setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                 filter = FilterOption.opFiltro_NavTotem;
                 requestApplyFilter();
               }
            });

           ((Button)myView.findViewById(R.id.mainWiFi_btnFiltraPlanilha)).setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                 filter = FilterOption.opFiltro_Planilha;
                 requestApplyFilter();
               }
           });

           ((Button)myView.findViewById(R.id.mainWiFi_btnFiltraTodos)).setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                 filter = FilterOption.opFiltro_Todos;
                 requestApplyFilter();
               }
           });

           listView = (ListView) myView.findViewById(R.id.mainWiFi_listViewKmLog);
           listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              @Override
              public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The row comes from the filtered list, so the item's stored index, not position,
                // selects it in allItems.
                FileItem item = (FileItem) listView.getItemAtPosition(position);
                Log.i("URL", "clicou. Vai ver=" + item.getName());
                playSound(SoundCue.ALARME_D_2G);
                downloadItem(item.getIndex());
              }
           });

           adapter = new FileListAdapter(context, visibleItems, metrics, bitmapNavTotem, bitmapRoadbook, bitmapApk, bitmapPdf, bitmapAudio, bitmapOthers, bitmapOk, bitmapRunning, bitmapFailed);

            listView.setAdapter(adapter);

            // Esconde os filtros
            LinearLayout lino = (LinearLayout)myView.findViewById(R.id.mainWiFi_LinearFiltro);
            lino.setVisibility(View.GONE);

            rbSpreadsheet = (RadioButton) myView.findViewById(R.id.mainWiFi_rb_Planilha);
            rbNavTotem   = (RadioButton) myView.findViewById(R.id.mainWiFi_rb_NavTotem);
            rbAll        = (RadioButton) myView.findViewById(R.id.mainWiFi_rb_Todos);

            rbAll.setChecked(true);

          rbSpreadsheet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            SoundController.play(SoundCue.BEEP);
            if (isChecked) {
              filter = FilterOption.opFiltro_Planilha;
              requestApplyFilter();
            }
            }
          });
          rbNavTotem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
              SoundController.play(SoundCue.BEEP);
            if (isChecked) {
              filter = FilterOption.opFiltro_NavTotem;
              requestApplyFilter();
            }
            }
          });
          rbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
              SoundController.play(SoundCue.BEEP);
            if (isChecked) {
              filter = FilterOption.opFiltro_Todos;
              requestApplyFilter();
            }
            }
          });

         manualText.setText("1.Conecte-se à rede WiFi de nome [ TOTEM ] \n2.Clique em [ Mostrar Arquivos Totem ]\n3.Clique no arquivo de sua categoria\n4.Os arquivos são gravados na pasta Totem do SDCard\n5.Se falhar digite IP do servidor (use menu)\nIP informado na secretaria de prova\n\nBOA PROVA !!");

            // Startup order: header, host onStop, drop any pending retry, start the connection
            // chain, then show the popup and call host onResume. menuLoaded is reset last.
            updateHeader();
            viewCallbacks.onStop();
            pendingRefresh = false;
            connectAndLoad(true,ipAddress);
            popup.showAtLocation(myView, Gravity.CENTER, 0, 0);

            viewCallbacks.onResume();

            menuLoaded = false;
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any exception while building the popup ends in a red notice instead of propagating.
            Dialogs.showStaticRedNotice("Falha criação popup=" + ex.getMessage());
        }
    }

     public void connectToServer(String ip){
         this.serverIp  = ip;
         String urlJson = getBaseUrl() + "TotemMenuWiFi.txt";
         Log.i("URL", urlJson);
         fetchMenuFile(urlJson);
     }

     /** Posted to the UI thread: the download and menu threads call this. */
     public void showMessage(final String message, final int color) {
         // The dialog has no callback; nothing is shown when context is null.
         if (context != null)
            uiHandler.post(() -> Dialogs.showColoredMessage(context, message, color, null));
     }

    // ===================== Handler =====================
    private final Handler messageHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            try
            {
                // Codes: 1 opens the progress dialog with the text in obj, 2 closes it, 3 applies
                // the filter, 4 and 7 show and hide the instructions, 6 and 5 show and hide the IP
                // field, 8 asks about installing the FileItem in obj. Unknown codes are ignored,
                // and any Throwable is swallowed so that one bad message does not escape.
                switch (msg.what) {
                    case 1:
                        showProgressDialog((String) msg.obj);
                        break;
                    case 2:
                        dismissProgress();
                        break;
                    case 3:
                      applyFilter();
                      break;
                    case 4:
                        showManual();
                        break;
                    case 5:
                      hideIpEdit();
                      break;
                    case 6:
                      showIpEdit();
                      break;
                    case 7:
                      hideManual();
                      break;
                    case 8:
                        final FileItem item = (FileItem)msg.obj;
                        String question = "Instalador " + item.getUrl() + " recebido Ok.\n\nDeseja executar a instalação do aplicativo?\n\n" +
                                ":: em alguns casos é necessário desinstalar a versão antiga.\n" +
                                ":: se o Android solicitar confirmação, selecione a opção [Fontes Desconhecidas]";
                        Dialogs.showOkCancelDialog(context, "", question, "Sim (Instalar)", "Não", context.getResources().getColor(R.color.amarelo_1), new DialogListener() {
                            @Override
                            public void onPositive() {
                                // Yes hands the host the local path: the storage folder followed
                                // by the item URL.
                                notifyMessage(StoragePaths.totemDirSlash + item.getUrl());
                            }

                            @Override
                            public void onNegative() {
                            }
                        });
                      break;
                }
            }
            catch (Throwable ex) {
            }
        }
    };

    public void resume() {
        // Reruns the chain once after WiFi was found off or disconnected. The flag is cleared
        // first, so one resume gives only one retry.
        if (pendingRefresh) {
            pendingRefresh = false;
            retryConnect(ipAddress);
        }
    }
}
