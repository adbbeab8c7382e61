/*
 * Checks that ticking the checkbox in the tip dialog and pressing OK turns the tip setting off in
 * storage, so the reloaded setting stays off and a second call opens no new dialog.
 */
package br.com.talverel.appTotemBase.tips;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.storage.FileUtils;
import br.com.talverel.storage.StoragePaths;

/** A tip shows while its flag is on; "don't show again" turns the flag off for good. */
@RunWith(RobolectricTestRunner.class)
public class TipDialogsTest {

    @Test
    public void dontShowAgainClearsTheTipFlagAndSavesIt() {
        // Deleting the settings folder makes the activity start from defaults, where the tip flag
        // is on whatever earlier tests saved.
        FileUtils.deleteRecursively(new File(StoragePaths.totemDir));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppConfig.getCurrentConfig().isShowTnavLogTip());

        TipDialogs.showTnavLogTip(activity);
        Dialog tip = ShadowDialog.getLatestDialog();
        ((CheckBox) tip.findViewById(R.id.dlgnsomst_chkNaoMostrar)).setChecked(true);
        tip.findViewById(R.id.dlgnsomst_btnOk).performClick();

        // Reloading from storage shows the choice was written out, not only changed in memory.
        AppConfig.loadConfig(activity, "test");
        assertFalse(AppConfig.getCurrentConfig().isShowTnavLogTip());
        TipDialogs.showTnavLogTip(activity);
        // The latest dialog is still the first one, so the second call showed nothing.
        assertSame(tip, ShadowDialog.getLatestDialog());
    }
}
