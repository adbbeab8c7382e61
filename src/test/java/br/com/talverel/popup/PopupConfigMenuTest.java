/*
 * Opens the configuration menu through its menu function on a live main activity, clicks its rows
 * and pages by their visible text, and checks the settings they write. row finds a text view
 * depth-first and climbs to the nearest ancestor with a click listener, so a label inside a cell
 * clicks the whole cell; find returns the first match in child order. Pages, pickers and dialogs
 * open as new windows, so each one is fetched as the latest Robolectric recorded, right after the
 * click that opened it. Closing the menu saves the settings, which the first test proves by
 * loading them back.
 */
package br.com.talverel.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.popup.FunctionId;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.appTotemBase.settings.ScreenSettings;
import br.com.talverel.cteIniFile.EnumCfg_KernelEqto;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.storage.FileUtils;
import br.com.talverel.storage.StoragePaths;
import br.com.talverel.widgets.ClickOrigin;

/** The configuration menu as its menu function opens it, its rows and pages writing the settings. */
@RunWith(RobolectricTestRunner.class)
public class PopupConfigMenuTest {

    private MainActivity activity;

    @Before
    public void start() {
        // Removing the app folder before each activity start leaves no saved settings or example
        // files from an earlier test.
        FileUtils.deleteRecursively(new File(StoragePaths.totemDir));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static ScreenSettings config() {
        // Fetched anew at each call, so checks made after loadConfig read whatever it now returns.
        return AppConfig.getCurrentConfig();
    }

    private PopupWindow latestPopup() {
        // The popup shown most recently; it is only the wanted one right after the click that
        // opened it.
        return shadowOf(activity.getApplication()).getLatestPopupWindow();
    }

    /** The row (a cell's clickable layout) whose text is the given one. */
    private static View row(View view, String text) {
        View found = find(view, text);
        // Fails with the searched text as its message when no view shows that text.
        assertNotNull(text, found);
        // Climbs parents until one has a click listener; a clickable text view is returned as it
        // is.
        while (!found.hasOnClickListeners())
            found = (View) found.getParent();
        return found;
    }

    private static View find(View view, String text) {
        // Depth-first search by exact text; returns null when nothing in the tree matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    @Test
    public void rowsAndPagesWriteTheSettingsAndClosingSavesThem() {
        activity.runFunction(FunctionId.CTE_FUNCAO_ID_CONFIGURACAO_NEW, ClickOrigin.CTE_ORIGEM_CLICK_NONE);
        View menu = latestPopup().getContentView();
        assertTrue(activity.configMenu.isPopupShowing());
        // Kept so that it can be checked later that choosing the digital odometer hides this page.
        View roadBookPage = row(menu, "ROAD BOOK - GERAL");
        assertEquals(View.VISIBLE, roadBookPage.getVisibility());

        // equipment: a digital odometer has no road book, so its road book pages leave the menu
        row(menu, "Tipo de equipamento").performClick();
        // Item 0 of the equipment list is the digital odometer.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(EnumCfg_KernelEqto.CTE_KERNEL_HODOM_DIGITAL, config().getKernelEquipment());
        // The view fetched earlier turns GONE once the digital odometer is chosen.
        assertEquals(View.GONE, roadBookPage.getVisibility());

        // a page opened from the menu: the battery alarm switch
        boolean alarm = config().isBatteryAlarmEnabled();
        row(menu, "ALERTA SONORO E VOZ").performClick();
        PopupWindow page = latestPopup();
        View alarmCell = find(page.getContentView(), "Alarme sonoro e visual");
        // Climbs to the enclosing CheckBoxCell, whose checkbox toggles the setting.
        while (!(alarmCell instanceof CheckBoxCell))
            alarmCell = (View) alarmCell.getParent();
        ((CheckBox) alarmCell.findViewById(R.id.idCfg_Check_CheckBox)).performClick();
        assertEquals(!alarm, config().isBatteryAlarmEnabled());

        // tapping the title closes the page, then the menu, which saves
        row(page.getContentView(), "ALERTA SONORO").performClick();
        // The page is closed first so the menu is the front window again; closing the menu writes
        // the settings, and loadConfig under "test" reads them back.
        row(menu, "Configuração").performClick();
        assertFalse(activity.configMenu.isPopupShowing());
        AppConfig.loadConfig(activity, "test");
        assertEquals(EnumCfg_KernelEqto.CTE_KERNEL_HODOM_DIGITAL, config().getKernelEquipment());
        assertEquals(!alarm, config().isBatteryAlarmEnabled());
    }

    /** The clock's own colours, apart from the stopwatch's. */
    @Test
    public void clockColourRowsWriteTheClockColours() {
        // The stopwatch colours are kept to show that the clock rows leave them alone.
        int stopwatchLight = config().getCorClaraCronometro(), stopwatchDark = config().getCorEscuraCronometro();
        activity.runFunction(FunctionId.CTE_FUNCAO_ID_CONFIGURACAO_NEW, ClickOrigin.CTE_ORIGEM_CLICK_NONE);
        row(latestPopup().getContentView(), "TELA, COR E FORMATO").performClick();
        View page = latestPopup().getContentView();
        for (String clock : new String[] {"Relogio (claro)", "Relogio (escuro)"}) {
            row(page, clock).performClick();
            // Idling lets the colour dialog open before it is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().findViewById(0x7f0d006a).performClick(); // dialog_cor_mixed_btn_L1C2
        }
        // the first row's second colour of each palette
        assertEquals(activity.getColor(R.color.vermelho_dialog_1), config().getCorClaraRelogio());
        assertEquals(activity.getColor(R.color.cinza_escuro), config().getCorEscuraRelogio());
        assertEquals(stopwatchLight, config().getCorClaraCronometro());
        assertEquals(stopwatchDark, config().getCorEscuraCronometro());
    }

    @Test
    public void exampleConfigIsSavedAndImportedBack() {
        boolean alarm = config().isBatteryAlarmEnabled();
        activity.runFunction(FunctionId.CTE_FUNCAO_ID_CONFIGURACAO_NEW, ClickOrigin.CTE_ORIGEM_CLICK_NONE);
        row(latestPopup().getContentView(), "CENARIO / CONFIG EXEMPLO").performClick();
        // Saving asks for a name in an input dialog; "Rally" becomes Rally.ini in the example
        // folder.
        row(latestPopup().getContentView(), "Salvar Configura\u00e7\u00e3o Atual").performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.editTextDialogUserInput)).setText("Rally");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the name also closes the menu.
        assertFalse(activity.configMenu.isPopupShowing());
        assertTrue(new File(StoragePaths.cfgExampleDir + "/Rally.ini").exists());

        // The alarm is flipped in memory after saving, so the import must bring back the saved
        // value.
        config().setBatteryAlarmEnabled(!alarm);
        activity.runFunction(FunctionId.CTE_FUNCAO_ID_CONFIGURACAO_NEW, ClickOrigin.CTE_ORIGEM_CLICK_NONE);
        row(latestPopup().getContentView(), "CENARIO / CONFIG EXEMPLO").performClick();
        row(latestPopup().getContentView(), "Importar Configura\u00e7\u00e3o").performClick();
        // the file picker lists "/", "../" and then the example file
        ListView files = latestPopup().getContentView().findViewById(R.id.fd_list_View);
        // Position 2 is the example file, after the root and parent entries.
        files.performItemClick(new View(activity), 2, 2);
        // The import has to be confirmed in a dialog, and the main looper idled, before the
        // settings change.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(alarm, config().isBatteryAlarmEnabled());
    }
}
