/*
 * Checks MainActivity's bottom menu, which swaps fragments in base_panel, along with the header
 * buttons, a push opened through IntroActivity, the pictures delete toggle, the selected tab
 * surviving recreation, and double back to exit. Before each test, setUp saves MyInfo with an
 * empty InfoBean, so every activity starts with a non-null infoBean without running the intro's
 * server fetch. Tracker hits are cleared, so hasEvent only finds events from the current test.
 */
package com.brivivio.starfont.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.brivivio.starfont.Looper;
import com.brivivio.starfont.R;
import com.brivivio.starfont.fragment.PicturesFragment;
import com.brivivio.starfont.fragment.StarsFragment;
import com.brivivio.starfont.fragment.StorysFragment2;
import com.brivivio.starfont.gcm.GCMIntentService;
import com.brivivio.starfont.model.InfoBean;
import com.brivivio.starfont.model.MyBean;
import com.brivivio.starfont.model.PushBean;
import com.brivivio.starfont.server.StubServer;
import com.brivivio.starfont.util.MyInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A new test instance is created for each test, so every test gets its own stub server.
     */
    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Loaded, changed and saved back, so only infoBean changes and the other stored fields
        // stay as they were.
        MyBean me = MyInfo.load(RuntimeEnvironment.getApplication());
        me.infoBean = new InfoBean();
        MyInfo.save(RuntimeEnvironment.getApplication(), me);
        EasyTracker.clearForTest();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theMenuSwitchesFromStarsToStories() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(main) instanceof StarsFragment);

        main.findViewById(R.id.btnMenuBookmark).performClick();
        // Runs the pending fragment transaction before the visible fragment is checked.
        Looper.idle();
        assertTrue(shown(main) instanceof StorysFragment2);
        assertEquals("Stories", ((TextView) main.findViewById(R.id.header_title)).getText().toString());
        assertTrue(main.findViewById(R.id.btnMenuBookmark).isSelected());
        // Switching tabs is also tracked as an event with action MainMenu and label "feed click".
        assertTrue(hasEvent("MainMenu", "feed click"));
    }

    @Test
    public void aPushOpensTheStoriesThroughTheIntro() throws Exception {
        // Set to a nonzero count so the 0 below shows that opening the push reset it.
        GCMIntentService.numMessages = 3;
        Intent push = new Intent(RuntimeEnvironment.getApplication(), IntroActivity.class).putExtra("welmerix", new PushBean());
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, push).setup().get();
        Looper.until(() -> shadowOf(intro).peekNextStartedActivity() != null);
        // MainActivity is built from the intent the intro started, so it receives the push extra
        // through the intro.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(intro).getNextStartedActivity()).setup().get();
        assertTrue(shown(main) instanceof StorysFragment2);
        assertEquals(0, GCMIntentService.numMessages);
    }

    @Test
    public void theHeaderOpensSettingsAndItsLeftButtonFinishes() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The right header button opens settings.
        main.findViewById(R.id.header_right_button).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The left header button finishes MainActivity.
        main.findViewById(R.id.header_left_button).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theEctCheckTogglesThePicturesDeleteMode() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnMenuWrite).performClick();
        Looper.idle();
        assertTrue(shown(main) instanceof PicturesFragment);

        // The first click records the deleting event; the second click, below, records the deleted
        // event, so the control toggles.
        main.findViewById(R.id.header_ect_check).performClick();
        assertTrue(hasEvent("painttingDeleting", "deleting click"));
        main.findViewById(R.id.header_ect_check).performClick();
        assertTrue(hasEvent("painttingDeleted", "deleted click"));
    }

    @Test
    public void aRecreatedMainKeepsThePicturesTab() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.btnMenuWrite).performClick();
        Looper.idle();
        // What a rotation does to the activity.
        MainActivity main = controller.recreate().get();
        // Lets the recreated activity finish restoring its fragments before the tab is checked.
        Looper.idle();
        assertTrue(shown(main) instanceof PicturesFragment);
        assertTrue(main.findViewById(R.id.btnMenuWrite).isSelected());
        // The delete toggle is shown together with the pictures tab, and recreation brings both
        // back.
        assertEquals(View.VISIBLE, main.findViewById(R.id.header_ect_check).getVisibility());
    }

    @Test
    public void backExitsOnlyWhenPressedTwiceWithinTheInterval() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        // A single back press only shows the double-tap toast.
        assertEquals(main.getString(R.string.msg_double_tap), ShadowToast.getTextOfLatestToast());
        // 1600 ms passes, so the next press counts as a first press again and does not finish.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        main.onBackPressed();
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // This press comes straight after the previous one, within the interval, so it exits.
        assertTrue(main.isFinishing());
    }

    private static Fragment shown(MainActivity main) {
        // The visible tab is whatever fragment currently sits in base_panel.
        return main.getSupportFragmentManager().findFragmentById(R.id.base_panel);
    }

    private static boolean hasEvent(String action, String label) {
        for (Map<String, String> hit : EasyTracker.getHitsForTest()) {
            // "&ea" and "&el" are Google Analytics keys for an event's action and label.
            if (action.equals(hit.get("&ea")) && label.equals(hit.get("&el"))) {
                return true;
            }
        }
        return false;
    }
}
