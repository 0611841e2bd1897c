/*
 * Exercises the test-pages screen that is reached from the person tab of the main screen, under
 * Robolectric and signed in against the local test server. setUp walks there through the real UI:
 * it opens MainActivity, switches tabs, clicks the text entry, then builds TextCarryActivity from
 * the intent that click started. One test checks the entry list, then the RecyclerViewActivity
 * demo that its first entry opens, with that demo's scroll limits. The other checks that the
 * floating-window entry starts FloatingService, which adds one view, does not add another on a
 * repeat start, and removes its view and its pending tick on destroy.
 */
package com.pridevex.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.pridevex.owner.activity.MainActivity;
import com.pridevex.owner.fragment.FaceMineFragment2;
import com.pridevex.owner.support.AppTest;
import com.pridevex.owner.support.ServerRule;
import com.pridevex.owner.text.CustomLayoutManager;
import com.pridevex.owner.text.FloatingService;
import com.pridevex.owner.text.RecyclerViewActivity;
import com.pridevex.owner.text.TextCarryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class TestPagesTest extends AppTest {
    private TextCarryActivity page;

    @Before
    public void setUp() throws Exception {
        // The token has to be stored before MainActivity is built, so the screen's first requests
        // go out as owner01.
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomBarGroup.check(R.id.tab_person);
        FaceMineFragment2 mine = (FaceMineFragment2) main.currentFragment;
        // The fragment builds its view after the tab switch; waitFor idles the main looper until
        // rootView is set, so the click below lands on a live view.
        ServerRule.waitFor(() -> mine.rootView != null);
        mine.mTvText.performClick();
        // Robolectric records started activities but does not launch them, so the intent is fished
        // out with started and the activity is built by hand.
        page = Robolectric.buildActivity(TextCarryActivity.class, ServerRule.started(main, TextCarryActivity.class)).setup().get();
    }

    private View entry(int position) {
        // item lays the list out in a 1000 by 4000 box first; a position outside what fits there
        // gives null.
        return ServerRule.item(page.mRecyclerView, position);
    }

    @Test
    public void theTestPageListsItsEntriesAndOpensTheLayoutManagerDemo() {
        assertEquals(15, page.adapter.getItemCount());
        assertEquals("自定义lMger", entry(0).getTag());
        entry(0).performClick();
        RecyclerViewActivity demo = Robolectric.buildActivity(RecyclerViewActivity.class,
                ServerRule.started(page, RecyclerViewActivity.class)).setup().get();
        CustomLayoutManager manager = (CustomLayoutManager) demo.mRecyclerView.getLayoutManager();
        assertEquals(8, demo.adapter.getItemCount());
        // Idling runs the pending layout pass, so the scroll below starts from offset 0 at the top
        // edge, where scrolling up by 50 consumes nothing.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, manager.scrollVerticallyBy(-50, null, null));
        // After a far scroll down and a data refresh, the test expects all 8 rows laid out and the
        // offset back to 0.
        demo.mRecyclerView.scrollBy(0, 10000);
        demo.adapter.notifyDataSetChanged();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(8, demo.mRecyclerView.getChildCount());
        assertEquals(0, manager.scrollOffset);
    }

    @Test
    public void theFloatingWindowEntryStartsTheServiceWhichAddsItsView() {
        entry(2).performClick();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FloatingService.class.getName(), start.getComponent().getClassName());
        // Overlay permission must be granted before create, or the service has no right to add its
        // window.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        ServiceController<FloatingService> service = Robolectric.buildService(FloatingService.class, start).create().startCommand(0, 1);
        assertNotNull(service.get().floatView);
        assertEquals("悬浮窗", service.get().textView.getText().toString());
        // The shadow window manager records every added view, so its count before and after each
        // step shows what the service added or removed.
        org.robolectric.shadows.ShadowWindowManagerImpl windows = org.robolectric.shadow.api.Shadow.extract(service.get().windowManager);
        int shown = windows.getViews().size();
        // A second start command must reuse the existing float view rather than add one more.
        service.startCommand(0, 2);
        assertEquals(shown, windows.getViews().size());
        service.destroy();
        assertEquals(shown - 1, windows.getViews().size());
        // Destroy must also take tickRunnable off the handler, or it would keep firing on a dead
        // service.
        assertTrue(!service.get().handler.hasCallbacks(service.get().tickRunnable));
    }
}
