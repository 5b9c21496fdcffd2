/*
 * Exercises the settings screen's account flow against a local StubServer: Facebook login through
 * the confirm dialog, cancelling it, logging out, sending the push registration id to the server's
 * device endpoint, and logging in again after the token expires. Every test starts with no active
 * Facebook Session and a freshly set-up SettingActivity. The tests check server-side state through
 * their own HTTP calls, which send the stored access token as a bearer header. The login and
 * register helpers drive the UI or the push receiver and then block until MyInfo shows the result,
 * so later assertions read settled state.
 */
package com.brivivio.starfont.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brivivio.starfont.Looper;
import com.brivivio.starfont.R;
import com.brivivio.starfont.gcm.GCMBroadcastReceiver;
import com.brivivio.starfont.gcm.GCMIntentService;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.http.DeviceManager;
import com.brivivio.starfont.server.StubServer;
import com.brivivio.starfont.util.MyInfo;
import com.facebook.Session;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * MyInfo is always loaded through this application, so each load reads what the activity under
     * test saved.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private ActivityController<SettingActivity> controller;
    private SettingActivity activity;

    @Before
    public void setUp() throws Exception {
        // Clearing the static active Session means each test starts logged out of Facebook,
        // whatever an earlier test left behind.
        Session.setActiveSession(null);
        server = new StubServer();
        // Started before the activity is built, so the server is already listening when setup()
        // runs the activity's lifecycle.
        server.start();
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be clicked straight away.
        controller = Robolectric.buildActivity(SettingActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // The activity is torn down before the server stops.
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void loginRunsTheActionThatAskedForIt() throws Exception {
        login();
        assertEquals("local-access-token", MyInfo.load(app).facebook_Token);
        assertEquals("9000001", MyInfo.load(app).fbId);
        // The replayed click on the login row refreshed it: logged in, the row is gone and the button logs out.
        assertEquals(View.GONE, activity.findViewById(R.id.loginLayout).getVisibility());
        assertEquals(activity.getString(R.string.sign_out), ((TextView) activity.findViewById(R.id.tvLogin)).getText().toString());
        // A 200 from the settings endpoint shows that the server accepts the access token the app
        // saved at login.
        assertEquals(200, status("setting", MyInfo.load(app).access_token));
    }

    @Test
    public void cancelReportsLoginCancel() throws Exception {
        // A one-element array lets the lambda record the reported type, because a lambda can only
        // capture effectively final locals.
        final ApiActionType[] reported = new ApiActionType[1];
        activity.mLoginManager.mCallback = (type, ok, data, e) -> reported[0] = type;
        activity.findViewById(R.id.tvLogin).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        // Runs the posted work so the callback has fired before the assertion reads it.
        Looper.idle();
        assertEquals(ApiActionType.LOGIN_CANCLE, reported[0]);
        assertFalse(MyInfo.load(app).isLogin);
        assertEquals(null, Session.getActiveSession());
    }

    @Test
    public void logoutEndsTheServerLoginAndRestarts() throws Exception {
        login();
        // The token is kept before logging out so that, afterwards, the test can show the server
        // now refuses it.
        String token = MyInfo.load(app).access_token;
        activity.findViewById(R.id.tvLogin).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogOk).performClick();
        // Logout ends by restarting the app, so waiting for the activity to finish means the whole
        // logout sequence has run.
        Looper.until(() -> activity.isFinishing());
        assertFalse(MyInfo.load(app).isLogin);
        assertTrue(Session.getActiveSession().isClosed());
        // A 401 for the old token shows that logout also ended the login on the server, not only
        // in local state.
        assertEquals(401, status("setting", token));
        assertRestarted();
    }

    @Test
    public void theRegistrationIdReachesTheServerAtLogin() throws Exception {
        register("APA91-first");
        login();
        // Polls the device endpoint until the stored registration id shows up in its body.
        Looper.until(() -> body("device", MyInfo.load(app).access_token).contains("APA91-first"));
    }

    @Test
    public void aChangedIdIsSentAgain() throws Exception {
        register("APA91-first");
        login();
        Looper.until(() -> body("device", MyInfo.load(app).access_token).contains("APA91-first"));
        register("APA91-second");
        // checkDevice is called directly to send the changed id, instead of logging in again.
        new DeviceManager(activity).checkDevice();
        Looper.until(() -> body("device", MyInfo.load(app).access_token).contains("APA91-second"));
    }

    @Test
    public void anExpiredLoginLogsInAgainAndRestarts() throws Exception {
        // The token is issued with a lifetime of 1, so after the 1100 ms sleep it has expired
        // before checkDevice uses it.
        server.tokenLifetime = 1;
        login();
        String expired = MyInfo.load(app).access_token;
        Thread.sleep(1100);
        // The long lifetime is restored first, so the token issued by the automatic re-login is
        // still valid for the status check below.
        server.tokenLifetime = 1209599;
        new DeviceManager(activity).checkDevice();
        Looper.until(() -> activity.isFinishing());
        assertNotEquals(expired, MyInfo.load(app).access_token);
        assertEquals(200, status("setting", MyInfo.load(app).access_token));
        assertTrue(Session.getActiveSession().isClosed());
        assertRestarted();
    }

    private void login() throws Exception {
        activity.findViewById(R.id.tvLogin).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Waits for both the saved login and the hidden login row, because the row can still be
        // showing after MyInfo has been saved.
        Looper.until(() -> MyInfo.load(app).isLogin && activity.findViewById(R.id.loginLayout).getVisibility() == View.GONE);
    }

    /** The push host's answer to the app's registration, delivered as Android would. */
    private void register(String id) throws Exception {
        // Clearing the list first means getNextStartedService returns the service started by this
        // broadcast, not one left from activity setup.
        shadowOf(app).clearStartedServices();
        new GCMBroadcastReceiver().onReceive(app, new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", id));
        // Robolectric records started services but does not run them, so the service is built from
        // the captured intent and given one start command with flags 0 and start id 1.
        Robolectric.buildService(GCMIntentService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // Returns only once the id has been saved as MyInfo's identifier, so the next login can
        // send it.
        Looper.until(() -> id.equals(MyInfo.load(app).identifier));
    }

    private void assertRestarted() {
        // Takes the next queued activity start, which is removed from the queue as it is read.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), restart.getComponent().getClassName());
        // CLEAR_TASK must be set, so the restart drops the old back stack instead of stacking
        // IntroActivity on top of settings.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    private HttpURLConnection get(String path, String token) throws Exception {
        // No slash is added between baseUrl() and the API path, so baseUrl() must end with one.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "api/v1/" + path).openConnection();
        c.setRequestProperty("Authorization", "bearer " + token);
        return c;
    }

    private int status(String path, String token) throws Exception {
        // getResponseCode returns 4xx codes without throwing, so this is how a refused token is
        // checked.
        return get(path, token).getResponseCode();
    }

    private String body(String path, String token) throws Exception {
        // getInputStream throws on an error status, so body only works with a token the server
        // accepts.
        InputStream in = get(path, token).getInputStream();
        // The "\A" delimiter makes the whole stream a single token, and an empty body gives ""
        // instead of failing on next().
        try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }
}
