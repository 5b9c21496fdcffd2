/*
 * Drives the settings, FAQ and terms screens under Robolectric against a StubServer that is
 * started fresh for every test. setUp points the saved user info at the server's cdn/ and storage/
 * paths, so every page or file the screens fetch comes from that server. Activities are launched
 * through start, which records their controllers so tearDown can end them before it clears the
 * owned-product marks and stops the server. Assertions read the app's shared preferences and also
 * the server's own state over HTTP, and Looper.until waits for background work to settle before
 * anything is checked.
 */
package com.brivivio.starfont.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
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

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.vending.billing.util.IabHelper;
import com.brivivio.starfont.Looper;
import com.brivivio.starfont.R;
import com.brivivio.starfont.model.MyBean;
import com.brivivio.starfont.model.InfoBean;
import com.brivivio.starfont.server.StubServer;
import com.brivivio.starfont.util.MyInfo;
import com.welmerix.sdk.utils.CgConstants;
import com.welmerix.sdk.utils.CgUtility;
import com.facebook.Session;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * The one application context the tests use; preferences the activities write here are the
     * same ones the assertions read back.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every activity launched through start, kept so tearDown can take each one through pause,
     * stop and destroy.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<ActivityController<?>>();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Every test starts with no active Facebook session, so clicking tvLogin shows the
        // confirmation dialog that the tests then click through.
        Session.setActiveSession(null);
        server = new StubServer();
        server.start();
        // A load, change and save of the stored user info: only infoBean is replaced, and every
        // other field keeps the value it was loaded with.
        MyBean me = MyInfo.load(app);
        me.infoBean = new InfoBean();
        // startedPage depends on this exact prefix: it strips baseUrl plus "cdn/" from the loaded
        // URL, so a result such as "en-us/v1/terms.html" shows that the page came from here.
        me.infoBean.cdnUrl = server.baseUrl() + "cdn/";
        me.infoBean.storageUrl = server.baseUrl() + "storage/";
        MyInfo.save(app, me);
    }

    @After
    public void tearDown() {
        // Controllers are ended in the order start added them.
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
        // Products marked owned with markOwnedForTest would otherwise remain for later tests, for
        // example font_star_2 from eachPurchasedFontHasItsSwitch.
        IabHelper.clearOwnedForTest();
        server.stop();
    }

    @Test
    public void theChangedPushSettingIsStoredOnTheServer() throws Exception {
        final SettingActivity activity = start(SettingActivity.class, null);
        activity.findViewById(R.id.tvLogin).performClick();
        // Confirms the login dialog. Login finishes in the background, so the test waits on the
        // preference instead of checking straight away.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // The server's setting has come back once applySetting stored it.
        Looper.until(() -> app.getSharedPreferences(CgConstants.PREF_PREFERENCE, 0).contains("push_popup"));
        // The click writes push_popup as false to preferences immediately, so the next assertion
        // needs no wait.
        activity.findViewById(R.id.cbPush).performClick();
        assertFalse(CgUtility.getPrefBooleanValueByTrue(app, "push_popup"));
        activity.onBackPressed();
        // The access token saved by the login authorises the GET that reads back the setting
        // stored on the server; the test polls until pushEnabled reads false.
        String token = MyInfo.load(app).access_token;
        Looper.until(() -> body("api/v1/setting", token).contains("\"pushEnabled\":false"));
    }

    @Test
    public void eachPurchasedFontHasItsSwitch() throws Exception {
        // Marked owned before the activity starts, so the screen has exactly one purchased font to
        // build a row for.
        IabHelper.markOwnedForTest("font_star_2", "payload");
        SettingActivity activity = start(SettingActivity.class, null);
        final ViewGroup fonts = (ViewGroup) activity.findViewById(R.id.purchaseContainer);
        // Rows are added after background work, so the wait comes before any lookup inside the
        // container.
        Looper.until(() -> fonts.getChildCount() == 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.purchaseHeaderLayout).getVisibility());
        // Unchecking the row's switch stores false under the product id itself, which is the same
        // key FontTest writes to switch this font off.
        fonts.getChildAt(0).findViewById(R.id.cbFontActive).performClick();
        assertFalse(CgUtility.getPrefBooleanValueByTrue(app, "font_star_2"));
    }

    @Test
    public void faqShowsItsItemsAndExpandsThem() throws Exception {
        FaqActivity activity = start(FaqActivity.class, null);
        final ListView list = (ListView) activity.findViewById(R.id.activity_default_list_view);
        // The FAQ list is filled from a download; a count of 3 means the server's FAQ was fetched
        // and parsed.
        Looper.until(() -> list.getAdapter().getCount() == 3);
        // Builds row 1 straight from the adapter, so the checks do not depend on the ListView
        // having laid that row out.
        View item = list.getAdapter().getView(1, null, list);
        assertEquals("How do I use a star font?", ((TextView) item.findViewById(R.id.faq_content)).getText().toString());
        // The answer stays hidden until its question text is clicked.
        assertEquals(View.GONE, item.findViewById(R.id.faq_content_view).getVisibility());
        item.findViewById(R.id.faq_content).performClick();
        assertEquals(View.VISIBLE, item.findViewById(R.id.faq_content_view).getVisibility());
        // The expected answer contains a newline, so the test also checks that the answer keeps
        // its line break.
        assertEquals("Buy the font on the star's page.\nThen turn it on in Settings.",
                ((TextView) item.findViewById(R.id.faq_content_view_text)).getText().toString());
    }

    @Test
    public void faqRetriesOnceFromStorage() throws Exception {
        MyBean me = MyInfo.load(app);
        // With cdnUrl pointing at a path the server does not have, the first FAQ fetch fails;
        // reaching 3 items then shows that the list came from the storage/ URL set in setUp.
        me.infoBean.cdnUrl = server.baseUrl() + "missing/";
        MyInfo.save(app, me);
        FaqActivity activity = start(FaqActivity.class, null);
        final ListView list = (ListView) activity.findViewById(R.id.activity_default_list_view);
        Looper.until(() -> list.getAdapter().getCount() == 3);
    }

    @Test
    public void eachTermsLinkLoadsItsPage() throws Exception {
        SettingActivity settings = start(SettingActivity.class, null);
        settings.findViewById(R.id.viewTerms).performClick();
        // Each startedPage call takes the next started intent from the queue, so the clicks and
        // the calls must alternate in the same order.
        assertEquals("en-us/v1/terms.html", startedPage());
        settings.findViewById(R.id.viewPrivacy).performClick();
        assertEquals("en-us/v1/privacy.html", startedPage());
        settings.findViewById(R.id.tvLogin).performClick();
        TextView terms = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.login_terms);
        // The login dialog's terms text must hold exactly two clickable spans: the first has to
        // open the terms page and the second the privacy page.
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(terms);
        assertEquals("en-us/v1/terms.html", startedPage());
        links[1].onClick(terms);
        assertEquals("en-us/v1/privacy.html", startedPage());
    }

    /** Starts the TermWebActivity the last click asked for and gives its page below the CDN. */
    private String startedPage() {
        // getNextStartedActivity removes the intent it returns from Robolectric's queue, so each
        // call sees only the launch caused by the latest click.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TermWebActivity.class.getName(), next.getComponent().getClassName());
        // The intent is actually launched, so that the URL its WebView loaded can be read back
        // from the shadow.
        TermWebActivity page = start(TermWebActivity.class, next);
        String url = shadowOf(TermWebActivity.getWebView(page)).getLastLoadedUrl();
        // The URL is passed as the assertion message, so a failure shows the address that was
        // loaded.
        assertTrue(url, url.startsWith(server.baseUrl() + "cdn/"));
        return url.substring((server.baseUrl() + "cdn/").length());
    }

    /**
     * Builds the activity with the given intent and runs setup, which creates, starts and resumes
     * it. The controller is recorded for tearDown before the activity is returned.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /**
     * Performs a GET on a server path with the bearer token and returns the whole body. The \A
     * delimiter makes Scanner treat the entire stream as one token, and an empty body gives ""
     * instead of an exception.
     */
    private String body(String path, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestProperty("Authorization", "bearer " + token);
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }
}
