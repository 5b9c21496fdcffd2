/*
 * Checks how a push message becomes a notification plus a badge broadcast and, once tapped, the
 * Stories tab, in Robolectric against a local StubServer. deliver() plays the system's part: it
 * hands the RECEIVE intent to GCMBroadcastReceiver, takes the service intent the receiver started,
 * and runs GCMIntentService with it. Each test starts with no Facebook session, and the activities
 * built through start() are kept so tearDown can pause, stop and destroy them before it stops the
 * server.
 */
package com.brivivio.starfont.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.brivivio.starfont.Looper;
import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.IntroActivity;
import com.brivivio.starfont.activity.MainActivity;
import com.brivivio.starfont.fragment.StorysFragment2;
import com.brivivio.starfont.model.MyBean;
import com.brivivio.starfont.model.PushBean;
import com.brivivio.starfont.server.StubServer;
import com.brivivio.starfont.util.MyInfo;
import com.facebook.Session;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Push payload: the tests expect name as the notification title, message as its text and badge
     * as the count in the badge broadcast.
     */
    private static final String DATA = "{\"facebookId\":\"9000002\",\"name\":\"Star One\",\"message\":\"liked your story\",\"badge\":3}";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every activity a test opens, so tearDown can take each one through pause, stop and destroy.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<ActivityController<?>>();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        Session.setActiveSession(null);
        server = new StubServer();
        server.start();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void aMessageGivesTheNotificationThatOpensTheStoriesTab() throws Exception {
        // The login flag is saved before delivery because the logged-out test shows the same
        // message posts nothing without it.
        MyBean me = MyInfo.load(app);
        me.isLogin = true;
        MyInfo.save(app, me);
        final ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE));
        deliver(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("data", DATA));
        // Waits for the first broadcast, after which the notification is expected to be posted as
        // well.
        Looper.until(() -> !shadowOf(app).getBroadcastIntents().isEmpty());
        // The notification is looked up under the id R.id.mq_gcm_service_id.
        Notification n = notifications.getNotification(R.id.mq_gcm_service_id);
        assertEquals("Star One", shadowOf(n).getContentTitle().toString());
        assertEquals("liked your story", shadowOf(n).getContentText().toString());
        Intent badge = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("android.intent.action.BADGE_COUNT_UPDATE", badge.getAction());
        assertEquals(3, badge.getIntExtra("badge_count", -1));
        assertEquals(IntroActivity.class.getName(), badge.getStringExtra("badge_count_class_name"));

        // The intent saved in the notification's PendingIntent opens IntroActivity, which then
        // forwards to MainActivity with the push bean in its welmerix extra.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(IntroActivity.class.getName(), tap.getComponent().getClassName());
        final IntroActivity intro = start(IntroActivity.class, tap);
        // One-slot array so the polling lambda can hand back the intent it consumed.
        final Intent[] started = new Intent[1];
        Looper.until(() -> (started[0] = shadowOf(intro).getNextStartedActivity()) != null);
        Intent main = started[0];
        assertEquals("Star One", ((PushBean) main.getSerializableExtra("welmerix")).name);
        MainActivity activity = start(MainActivity.class, main);
        // Runs pending main-thread work so the base panel holds its fragment before the check.
        Looper.idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.base_panel) instanceof StorysFragment2);
    }

    @Test
    public void noNotificationWhenLoggedOut() throws Exception {
        // No login flag is saved here, so the same message must post no notification and send no
        // broadcast.
        deliver(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("data", DATA));
        Looper.settle(500);
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).size());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }

    /** The host's part: the push intent reaches the receiver, which starts the service. */
    private void deliver(Intent intent) {
        // Clears earlier started services so getNextStartedService returns the one this receive
        // starts.
        shadowOf(app).clearStartedServices();
        new GCMBroadcastReceiver().onReceive(app, intent);
        Intent service = shadowOf(app).getNextStartedService();
        // Runs the service's command on that intent with flags 0 and start id 1.
        Robolectric.buildService(GCMIntentService.class, service).create().startCommand(0, 1);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }
}
