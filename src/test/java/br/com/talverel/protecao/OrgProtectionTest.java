package br.com.talverel.protecao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.n.MenuId;
import br.com.talverel.appTotemBase.popup.FunctionId;
import br.com.talverel.roadbook.RoadbookApi;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.storage.FileUtils;
import br.com.talverel.storage.StoragePaths;
import br.com.talverel.widgets.ClickOrigin;

/** The organizer licence: with no token, the organizer functions are refused, with the reason and the token entry. */
@RunWith(RobolectricTestRunner.class)
public class OrgProtectionTest {

    @Test
    public void organizerFunctionsWithoutTokenAreRefused() {
        FileUtils.deleteRecursively(new File(StoragePaths.totemDir)); // default settings: GPS odometer, survey
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // button 7 of the organizer's navigation menu: the organizer menu
        activity.screen.imgSoftMenu.performClick();
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sub_btn_Image_G).performClick();
        assertFalse(activity.menu.isShowing() && activity.menu.getMenuCode() == MenuId.CTE_MENU_ID_ORGANIZADOR.getId());
        // why, then the token entry
        ShadowDialog.getLatestDialog().findViewById(R.id.dlgfndcor_btnOk).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        activity.runFunction(FunctionId.CTE_FUNCAO_ID_ORG_CRIA_REF, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO);
        assertEquals(0, RoadbookApi.getSegmentCount());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
