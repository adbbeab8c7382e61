/*
 * Starts MainActivity with no saved settings and pads the road book to at least three segments. It
 * checks that a horizontal drag on the locked list switches the controller from NAVEGACAO to
 * REF_ONDE_ESTOU and shows txtSair. It also checks that moveRef(true, ...) steps the pointer
 * forward but stops at the last segment, and that the back-button gesture returns to NAVEGACAO and
 * hides txtSair.
 */
package br.com.talverel.ax.navigation;

import static org.junit.Assert.assertEquals;

import java.io.File;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.n.GestureType;
import br.com.talverel.ax.OperationMode;
import br.com.talverel.roadbook.RoadSegment;
import br.com.talverel.roadbook.RoadbookApi;
import br.com.talverel.storage.FileUtils;
import br.com.talverel.storage.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class NavigationControllerTest {

    @Test
    public void pointerMovesWithinTheRoadBookAndBackEndsTheMode() {
        FileUtils.deleteRecursively(new File(StoragePaths.totemDir)); // a first install: the navigator's settings
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Empty segments are added until there are three, so moveRef has references to step
        // through.
        while (RoadbookApi.getSegmentCount() < 3)
            RoadbookApi.getSegments().add(new RoadSegment());
        NavigationController nav = activity.nav;
        assertEquals(OperationMode.NAVEGACAO, nav.getState());

        // a swipe on the road-book list starts "where am I"
        long t = SystemClock.uptimeMillis();
        // The pointer goes down at (100,100) and moves 100 px right with no vertical change, both
        // at time t, which the list takes as a swipe.
        activity.screen.listLocked.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        activity.screen.listLocked.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 200, 100, 0));
        assertEquals(OperationMode.REF_ONDE_ESTOU, nav.getState());
        assertEquals(View.VISIBLE, activity.screen.txtSair.getVisibility());
        int start = nav.getPointerIndex();
        nav.moveRef(true, "test");
        assertEquals(start + 1, nav.getPointerIndex());
        // the last reference is the limit
        for (int i = 0; i < 5; i++)
            nav.moveRef(true, "test");
        // Six forward steps from any start within three segments would pass the end, so the
        // pointer must have stopped at count - 1.
        assertEquals(RoadbookApi.getSegmentCount() - 1, nav.getPointerIndex());

        nav.onGesture(GestureType.CLIQUE_BOTAO_VOLTAR);
        assertEquals(OperationMode.NAVEGACAO, nav.getState());
        assertEquals(View.GONE, activity.screen.txtSair.getVisibility());
    }
}
