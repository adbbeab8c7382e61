package br.com.talverel.ax.paint;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.n.GestureType;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.cteIniFile.EnumPaintCor;
import br.com.talverel.cteIniFile.EnumPaintPen;
import br.com.talverel.roadbookmaker.R;

@RunWith(RobolectricTestRunner.class)
public class PaintToolbarTest {

    @Test
    public void penAndColourButtonsActOnlyDuringVoiceMarking() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.nav.startVoiceMark();
        PaintToolbar.showPaintBar();
        assertEquals(View.VISIBLE, activity.screen.panelReference.getVisibility());
        activity.findViewById(R.id.idNav_btn_paint_cor_vermelha).performClick();
        activity.findViewById(R.id.idNav_btn_paint_caneta_fina).performClick();
        assertEquals(EnumPaintCor.PAINT_COR_VERMELHO, AppConfig.getCurrentConfig().getPaintCor());
        assertEquals(EnumPaintPen.PAINT_PEN_CANETA_FINAx, AppConfig.getCurrentConfig().getPaintPen());

        activity.nav.onGesture(GestureType.CLIQUE_BOTAO_VOLTAR);
        activity.findViewById(R.id.idNav_btn_paint_cor_verde).performClick();
        assertEquals(EnumPaintCor.PAINT_COR_VERMELHO, AppConfig.getCurrentConfig().getPaintCor());
    }
}
