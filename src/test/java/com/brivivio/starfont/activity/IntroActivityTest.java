/*
 * Checks what IntroActivity does at launch against StubServer: it stores the server's stars,
 * starts the push registration service, records tracking, and then opens either AdActivity or
 * MainActivity. Several tests change the server's androidMinVersion to steer the version check. A
 * higher minor part forces a market update, a higher last part offers an optional one, and an
 * older minimum saves the info and fetches the fonts. The helpers next and dialog wait for an
 * asynchronous start or dialog before returning it, and stars and count read the app's content
 * provider directly.
 */
package com.brivivio.starfont.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.google.analytics.tracking.android.EasyTracker;
import com.brivivio.starfont.Looper;
import com.brivivio.starfont.R;
import com.brivivio.starfont.dialog.UpdateDialog;
import com.brivivio.starfont.dialog.UpdateNoticeDialog;
import com.brivivio.starfont.model.InfoBean;
import com.brivivio.starfont.provider.MyTables;
import com.brivivio.starfont.server.StubServer;
import com.brivivio.starfont.util.MyInfo;
import com.welmerix.sdk.utils.CgUtility;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {
    /**
     * JUnit creates a new test instance for each test method, so every test gets a fresh stub and
     * server info changes never carry over.
     */
    private final StubServer server = new StubServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        // Clears the recorded tracker events so the assertions only see this test's launch.
        EasyTracker.clearForTest();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void launchStoresTheServersStarsAndOpensMain() throws Exception {
        // The flag is set to true before launch so the later false shows that launch cleared it.
        CgUtility.putPrefBooleanValue(app, "feeds_refresh", true);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();

        assertEquals(MainActivity.class.getName(), next(intro).getComponent().getClassName());
        assertTrue(intro.isFinishing());
        // The stars are stored asynchronously, so the intro having already started MainActivity
        // does not mean they are written yet.
        Looper.until(() -> stars().size() == 3);
        assertEquals(Arrays.asList("Hana Seo", "Jun Park", "Mira Kim"), stars());
        assertFalse(CgUtility.getPrefBooleanValue(app, "feeds_refresh"));
        assertNotNull(intro.mIInAppService);
        List<String> services = new ArrayList<String>();
        // Collects the action of every started service, since the registration service may not be
        // the first one started.
        for (Intent service : shadowOf(app).getAllStartedServices()) {
            services.add(service.getAction());
        }
        assertTrue(services.contains("com.google.android.c2dm.intent.REGISTER"));
        assertTrue(EasyTracker.getActivityEventsForTest().contains("start:" + IntroActivity.class.getName()));
    }

    @Test
    public void withAndroidAdsTheAdScreenComesFirstThenMain() throws Exception {
        // Adds the flag to the info the server returns, before the intro requests it.
        server.info().addProperty("androidAdEnabled", true);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Intent toAd = next(intro);
        assertEquals(AdActivity.class.getName(), toAd.getComponent().getClassName());

        // AdActivity is built from the intent the intro sent, so it runs with the same extras.
        AdActivity ad = Robolectric.buildActivity(AdActivity.class, toAd).setup().get();
        assertEquals(MainActivity.class.getName(), next(ad).getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void backOnTheIntroCancelsThePendingStart() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Waits until the server info has been saved, so the start is pending when back is
        // pressed.
        Looper.until(() -> MyInfo.load(app).infoBean != null);
        intro.onBackPressed();
        // Moves the main looper 1000 ms ahead so any delayed start would have run; no started
        // activity then shows that back cancelled it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(shadowOf(intro).peekNextStartedActivity());
    }

    @Test
    public void aHigherMinorVersionForcesTheUpdateToTheMarket() throws Exception {
        server.setAndroidMinVersion("1.1.0");
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Dialog dialog = dialog(UpdateDialog.class);
        // Only the update button is offered here, and clicking it opens the market.
        dialog.findViewById(R.id.tv_update).performClick();

        Intent market = next(intro);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.brivivio.starfont"), market.getData());
        assertTrue(intro.isFinishing());
        // A forced update leaves infoBean unset, so the server info is never saved in this case.
        assertNull(MyInfo.load(app).infoBean);
    }

    @Test
    public void aHigherLastPartOffersTheUpdateAndLaterGoesOn() throws Exception {
        server.setAndroidMinVersion("1.0.1");
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Choosing cancel on the optional notice goes on to MainActivity and saves the new
        // minimum.
        dialog(UpdateNoticeDialog.class).findViewById(R.id.tv_cancel).performClick();

        assertEquals(MainActivity.class.getName(), next(intro).getComponent().getClassName());
        assertEquals("1.0.1", MyInfo.load(app).infoBean.androidMinVersion);
    }

    @Test
    public void theOptionalUpdatesButtonOpensTheMarket() throws Exception {
        server.setAndroidMinVersion("1.0.9");
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        dialog(UpdateNoticeDialog.class).findViewById(R.id.btn_confirm).performClick();

        assertEquals(Uri.parse("market://details?id=com.brivivio.starfont"), next(intro).getData());
        // Taking the optional update also leaves the info unsaved.
        assertNull(MyInfo.load(app).infoBean);
    }

    @Test
    public void anOlderMinimumSavesTheInfoAndFetchesTheFonts() throws Exception {
        server.setAndroidMinVersion("0.9.5");
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();

        assertEquals(MainActivity.class.getName(), next(intro).getComponent().getClassName());
        InfoBean info = MyInfo.load(app).infoBean;
        assertEquals("0.9.5", info.androidMinVersion);
        assertEquals(server.baseUrl() + "storage/", info.storageUrl);
        // Waits for the font row to be inserted, because the fonts are fetched after MainActivity
        // has already been started.
        Looper.until(() -> count(MyTables.FontQuery.CONTENT_URI, "googleStoreId = 'font_star_2'") == 1);
        // With an older minimum no update dialog is shown at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static Intent next(Activity activity) throws Exception {
        Looper.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the queue, so each call to next returns
        // the following start.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Dialog dialog(Class<? extends Dialog> type) throws Exception {
        // isInstance is false for null, so this waits until a dialog exists and the latest one is
        // of the requested type.
        Looper.until(() -> type.isInstance(ShadowDialog.getLatestDialog()));
        return ShadowDialog.getLatestDialog();
    }

    private List<String> stars() {
        List<String> names = new ArrayList<String>();
        // Only the name column is read, sorted by starId, so the expected list is in id order
        // rather than name order.
        Cursor c = app.getContentResolver().query(MyTables.StarQuery.CONTENT_URI, new String[] {"name"}, null, null, "starId");
        while (c.moveToNext()) {
            names.add(c.getString(0));
        }
        c.close();
        return names;
    }

    private int count(Uri uri, String selection) {
        // A null projection and the raw selection string count the matching rows without reading
        // any columns.
        Cursor c = app.getContentResolver().query(uri, null, selection, null, null);
        int n = c.getCount();
        c.close();
        return n;
    }
}
