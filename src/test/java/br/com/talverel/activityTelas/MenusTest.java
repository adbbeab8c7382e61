/*
 * Drives MainActivity through Robolectric the way a user would. Each test builds a resumed
 * activity, then acts through runFunction with a function id and a glass-click origin, or by
 * clicking buttons and list rows. It asserts on the activity's menu, popup and dialog fields, on
 * the shared AppConfig current settings and on files under StoragePaths. Popups and dialogs are
 * found as the latest one shown, so each lookup must directly follow the action that opened it.
 * Files written under the Totem folder outlive a test, which is why the layout-editor test wipes
 * that folder on both ends.
 */
package br.com.talverel.activityTelas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import br.com.talverel.appTotemBase.n.MenuId;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.appTotemBase.tools.FileNames;
import br.com.talverel.cteIniFile.EnumMenuOutrasFuncoes;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.cteIniFile.EnumTipoProva;
import br.com.talverel.dashboard.DashboardField;
import br.com.talverel.roadbook.RoadbookApi;
import br.com.talverel.storage.FileUtils;
import br.com.talverel.storage.StoragePaths;
import br.com.talverel.appTotemBase.popup.FunctionId;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.widgets.ClickOrigin;

/** The function menus as the main screen opens them: soft-menu button, a chosen function, back. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    /**
     * Returns the content of the most recently shown PopupWindow in the whole application, so it
     * only reaches the popup opened by the action just before it; an older popup still on screen
     * is not returned.
     */
    private View latestPopup(MainActivity activity) {
        return shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void softMenuButtonOpensTheNavigationMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The soft-menu click reuses the activity's single menu popup, and its menu code tells
        // which menu that popup currently shows.
        activity.screen.imgSoftMenu.performClick();
        assertTrue(activity.menu.isShowing());
        assertEquals(MenuId.CTE_MENU_ID_NAVEGACAO.getId(), activity.menu.getMenuCode());
    }

    @Test
    public void chosenEntryRunsItsFunction() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.screen.imgSoftMenu.performClick();
        // button 8 of the default navigation menu: the configuration menu
        latestPopup(activity).findViewById(R.id.sub_btn_Image_H).performClick();
        // One click must both close the navigation menu and open the configuration popup, so both
        // states are checked right after it.
        assertFalse(activity.menu.isShowing());
        assertTrue(activity.configMenu.isPopupShowing());

        // a menu entry that opens another menu
        activity.runFunction(FunctionId.CTE_FUNCAO_ID_MENU_AUXILIAR, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO);
        // No new menu object appears: the same menu field now reports the auxiliary menu's code.
        assertEquals(MenuId.CTE_MENU_ID_AUXILIAR.getId(), activity.menu.getMenuCode());
    }

    @Test
    public void backClosesTheOpenPopup() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.runFunction(FunctionId.CTE_FUNCAO_ID_IR_PARA_REF, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO);
        assertTrue(activity.keypad.isShowing());
        activity.onBackPressed();
        // The main looper is idled so any dismissal queued by onBackPressed has run before the
        // keypad is checked; the soft menu below is checked with no idle, so its dismissal must
        // happen inside onBackPressed itself.
        ShadowLooper.idleMainLooper();
        assertFalse(activity.keypad.isShowing());

        activity.screen.imgSoftMenu.performClick();
        activity.onBackPressed();
        assertFalse(activity.menu.isShowing());
    }

    /**
     * Builds a single-pointer event whose down time and event time are the same instant, with meta
     * state 0; since it goes straight to dispatchTouchEvent, its coordinates are read in that
     * view's own space.
     */
    private static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
    }

    /** 407 lists the other functions; "Criar/Alterar Layout Tela" places a field, a drag moves it, back saves the .lyt the next start shows. */
    @Test
    public void otherFunctionsListStartsTheLayoutEditor() {
        FileUtils.deleteRecursively(new File(StoragePaths.totemDir)); // a first install: the example layout
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list dialog must hold exactly one row per EnumMenuOutrasFuncoes constant, and rows
        // are clicked by ordinal, so the list order is tied to the enum's declaration order.
        activity.runFunction(FunctionId.CTE_FUNCAO_ID_OUTRAS_FUNCOES, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO);
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(EnumMenuOutrasFuncoes.values().length, list.getListView().getCount());
        shadowOf(list).clickOnItem(EnumMenuOutrasFuncoes.CTE_MENU_CRIAR_ALTERAR_LYOUT.ordinal());
        assertEquals(View.VISIBLE, activity.screen.panelRoadbook.getVisibility());
        // Idling runs any work queued by opening the editor before the field-chooser dialog is
        // fetched as the latest AlertDialog.
        ShadowLooper.idleMainLooper();

        int odometer = DashboardField.CTE_CAMPO_CRONOMETRO.getIndex(); // a field the example layout leaves out
        // The chooser's rows follow DashboardField indexes, and getFields() is read with the same
        // index, so one number both picks and finds the field.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(odometer);
        // The bounds are copied so that later changes to the field's own rectangle cannot alter
        // this snapshot and make placed equal moved.
        Rect placed = new Rect(activity.fieldEditor.getFields().get(odometer).getBounds());
        assertFalse(placed.isEmpty());
        activity.screen.roadbookView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, placed.centerX(), placed.centerY()));
        // Down at the field's centre, then a move 60 px up and left with no ACTION_UP: from a
        // centre of (cx, cy) to (cx - 60, cy - 60), so both top and left must already have
        // decreased during the move.
        activity.screen.roadbookView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, placed.centerX() - 60, placed.centerY() - 60));
        Rect moved = new Rect(activity.fieldEditor.getFields().get(odometer).getBounds());
        assertTrue(moved.top < placed.top && moved.left < placed.left);

        // Back leaves the editor and saves the layout; the second activity built below reads it
        // back, so the saved bounds must equal moved exactly and the field must be visible.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.screen.panelRoadbook.getVisibility());
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(moved, next.fieldEditor.getFields().get(odometer).getBounds());
        assertEquals(View.VISIBLE, next.fieldEditor.getFields().get(odometer).getView().getVisibility());
        // storage outlives the test: the next tests start from a first install, with the example layout
        FileUtils.deleteRecursively(new File(StoragePaths.totemDir));
    }

    /** "Abrir Arquivo": the road book picked in the Totem folder opens and becomes the settings' road book. */
    @Test
    public void openFileLoadsTheChosenRoadBook() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppConfig.getCurrentConfig().setTipoProva(EnumTipoProva.CTE_PROVA_REGULARIDADEx);
        File txt = new File(StoragePaths.totemDir, "rally.txt");
        // Two text rows are written, so two road book points and two locked-list rows are expected
        // once the file opens.
        Files.write(txt.toPath(), ("1 V 0,000 1,500 60,0 08:00:00,00\n"
                + "2 V 1,500 3,000 60,0 08:01:30,00\n").getBytes());
        activity.runFunction(FunctionId.CTE_FUNCAO_ID_ABRIR_ARQUIVO, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO);
        ListView files = latestPopup(activity).findViewById(R.id.fd_list_View);
        // Each item of the file list is a map; the row whose "key" entry is the file name is
        // clicked with its adapter view, which fires the list's item-click listener.
        for (int i = 0; i < files.getCount(); i++)
            if ("rally.txt".equals(((Map<?, ?>) files.getItemAtPosition(i)).get("key")))
                files.performItemClick(files.getAdapter().getView(i, null, files), i, i);
        // Picking a file asks for confirmation; the positive button loads it, and the idle lets
        // queued loading work finish before the three views of the result are checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(txt.getPath(), AppConfig.getCurrentConfig().getRoadBookFile());
        assertEquals(2, RoadbookApi.getPointCount());
        assertEquals(2, activity.screen.listLocked.getAdapter().getCount());
    }

    /** Wi-Fi, the Blue Box self test (back closes it) and the trechos list open from their functions. */
    @Test
    public void otherFunctionsOpenTheirPopups() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A loopback address is set first, so anything the Wi-Fi popup opens stays on the test
        // machine.
        AppConfig.getCurrentConfig().setWifiServerIp("127.0.0.1");
        activity.runFunction(FunctionId.CTE_FUNCAO_ID_WIFITOTEM, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO);
        // Each popup is recognised by a view id from its own layout, and each check directly
        // follows its own runFunction because only the latest popup is returned.
        assertTrue(latestPopup(activity).findViewById(R.id.mainWiFi_btnSair) != null);
        activity.runFunction(FunctionId.CTE_FUNCAO_ID_LISTA_TRCS_CONFERENCIA, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO);
        assertTrue(latestPopup(activity).findViewById(R.id.idListaTrc_ListView) != null);
        activity.runFunction(FunctionId.CTE_FUNCAO_ID_AUTO_TESTE, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO);
        // The self test is asked through its own estaExibindo rather than a popup lookup, and back
        // must close it with no looper idle.
        assertTrue(activity.autoTest.estaExibindo());
        activity.onBackPressed();
        assertFalse(activity.autoTest.estaExibindo());
    }

    /** "Exportar Logs Txt" writes the open road book's km log as CSV files in LogsHistoricos. */
    @Test
    public void exportLogWritesTheCsvFiles() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        File txt = new File(StoragePaths.totemDir, "rally.txt");
        Files.write(txt.toPath(), "1 V 0,000 1,500 60,0 08:00:00,00\n".getBytes());
        AppConfig.getCurrentConfig().setRoadBookFile(txt.getPath());
        // The road book file is set in the config and its trechos group opened through the static
        // M before exporting, so the export has a loaded road book to read.
        MainActivity.M.openGroup(br.com.talverel.roadbook.FileGroup.CTE_GRUPO_ARQ_TRECHOSx, true);
        activity.runFunction(FunctionId.CTE_FUNCAO_ID_EXPORTAR_LOG, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO);
        File csv = new File(StoragePaths.historyLogsDir, FileNames.tnavSheetLog);
        // The export may finish after runFunction returns, so this waits up to 200 × 10 ms, about
        // two seconds, for the first CSV; the second file is checked only after that wait.
        for (int i = 0; i < 200 && !csv.exists(); i++)
            Thread.sleep(10);
        assertTrue(csv.exists());
        assertTrue(new File(StoragePaths.historyLogsDir, FileNames.kmExcelLog).exists());
    }

    /** "Afere Hodômetro (digita)": the factor typed for the GPS odometer is stored; "Config. de Fábrica" asks, then resets. */
    @Test
    public void typedOdometerFactorAndFactoryReset() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The GPS antenna is chosen as odometer source first, so the typed value is expected in
        // the GPS factor.
        AppConfig.getCurrentConfig().setOrigemHodom(EnumOrigemHodom.opHodom_FROM_ANTENA_GPS);
        activity.runFunction(FunctionId.CTE_FUNCAO_ID_AFERE, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO);
        View keys = latestPopup(activity);
        // Keys 1, point, 2, 5 then Enter type 1.25, and the idle lets the accepted value reach the
        // config.
        for (int key : new int[] { R.id.idEditorNum_btn_Hum, R.id.idEditorNum_btn_Ponto, R.id.idEditorNum_btn_Dois, R.id.idEditorNum_btn_Cinco,
                R.id.idEditorNum_btn_Enter_Ok })
            keys.findViewById(key).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1.25, AppConfig.getCurrentConfig().getGpsFactor(), 1e-6);

        // The voice flag is turned off first so the reset is visible: after OK in the confirmation
        // dialog, the factory default must turn it back on.
        AppConfig.getCurrentConfig().setVoiceKm010Enabled(false);
        activity.runFunction(FunctionId.CTE_FUNCAO_ID_RESTAURAR_CONFIG_FABRICA, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO);
        ShadowDialog.getLatestDialog().findViewById(R.id.dlgfndcor_btnOk).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AppConfig.getCurrentConfig().isVoiceKm010Enabled());
    }
}
