/*
 * Drives the app's dialog helpers on a live main activity and checks what each one hands back:
 * message text, the long-press close callback, toast text, the state of the don't-show-again box,
 * typed input and the popup that closes itself. Each dialog is fetched as the latest one
 * Robolectric recorded, so each lookup comes right after the call that opened it. The heard list
 * collects callback words in order, and JUnit builds a new test object for each test, so the list
 * starts empty every time.
 */
package br.com.talverel.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import br.com.talverel.activityTelas.MainActivity;

/** Messages, tips, input, toasts and the timed popup, as the app's screens open them. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private MainActivity activity;
    /**
     * Callback words in arrival order, so one equality check covers both which callbacks ran and
     * in what order.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void start() {
        // The activity must be set up first, since the static helpers that take no activity still
        // show their dialog or toast on the main screen.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void messagesFromAnywhereShowOnTheMainScreen() {
        Dialogs.showStaticMessage("Arquivo salvo");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Arquivo salvo", ((TextView) dialog.findViewById(R.id.dlgfndcor_mText_Aviso)).getText().toString());

        // a long press on the text closes it like OK and runs the callback
        Dialogs.showRedMessage(activity, "Falha", () -> heard.add("ok"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dlgfndcor_mText_Aviso).performLongClick();
        // A single entry shows the callback ran exactly once for one long press.
        assertEquals(List.of("ok"), heard);

        // Toasts are not dialogs; the text comes from Robolectric's record of the latest toast.
        Dialogs.showStaticToast("Gravado");
        assertEquals("Gravado", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tipReportsTheDontShowAgainBox() {
        NaoMostrarListener listener = new NaoMostrarListener() {
            @Override public void onPositive(boolean checked) { heard.add("ok " + checked); }
            @Override public void onNegative(boolean checked) { heard.add("cancel " + checked); }
        };
        // The first tip has a title, a 4x4 image, 40 and a colour, and its box is ticked before
        // OK, so the listener receives true.
        Dialogs.showNoShowAgainDialog(activity, "Dica", "Texto", "Ok", "Cancelar", false,
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), 40, Color.YELLOW, listener);
        Dialog tip = ShadowDialog.getLatestDialog();
        ((CheckBox) tip.findViewById(R.id.dlgnsomst_chkNaoMostrar)).setChecked(true);
        tip.findViewById(R.id.dlgnsomst_btnOk).performClick();

        // The second tip passes an empty title, no image and 0, and is cancelled with the box left
        // unticked, which gives false.
        Dialogs.showNoShowAgainDialog(activity, "", "Texto", "Ok", "Cancelar", false, null, 0, Color.YELLOW, listener);
        ShadowDialog.getLatestDialog().findViewById(R.id.dlgnsomst_btnCancel).performClick();

        assertEquals(List.of("ok true", "cancel false"), heard);
    }

    @Test
    public void inputDialogHandsBackTheTypedText() {
        Dialogs.showInputWithText(activity, "Nome", "Ref", new EntradaListener() {
            @Override public void onInput(String text) { heard.add(text); }
            @Override public void onCancel() { heard.add("cancel"); }
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.editTextDialogUserInput);
        // The field starts filled with the second text passed, "Ref".
        assertEquals("Ref", input.getText().toString());
        input.setText("Ref 12");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The listener is only reached once the main looper is idled, so the check must come after
        // this step.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("Ref 12"), heard);
    }

    @Test
    public void timedPopupClosesItself() throws InterruptedException {
        Dialogs.showPopup(activity, "GPS OK", new Rect(0, 0, 300, 60), 200, true,
                Color.BLUE, Color.BLACK, null, Color.WHITE, 24, 60, () -> heard.add("closed"));
        // Waits up to 100 rounds of 20 ms, about 2 s of real time, idling the main looper each
        // round so the popup's delayed close can run; the loop stops as soon as the close callback
        // has spoken.
        for (int i = 0; i < 100 && heard.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("closed"), heard);
    }
}
