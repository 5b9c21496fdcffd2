/*
 * Exercises font sync, font use on a star's page and the in-app purchase flow, with a StubServer
 * started for each test and the owned-product marks and Facebook session reset afterwards. sync
 * runs IntroActivity until the font and star tables are filled, and starPage opens a star's page
 * from that star's table row. buyFromTheBanner chains the two, follows the page's font banner into
 * PurchaseActivity, and confirms the login dialog until a purchase payload is saved. Tests then
 * pass a hand-built purchase result to onActivityResult and check the content provider, toasts,
 * the fragment's Typeface and the files in the app's files directory.
 */
package com.brivivio.starfont.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.util.IabHelper;
import com.brivivio.starfont.Looper;
import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.IntroActivity;
import com.brivivio.starfont.activity.PurchaseActivity;
import com.brivivio.starfont.activity.StarStoryActivity;
import com.brivivio.starfont.fragment.StarStoryFragment2;
import com.brivivio.starfont.http.FontManager;
import com.brivivio.starfont.model.FontBean;
import com.brivivio.starfont.model.PurchaseFontBean;
import com.brivivio.starfont.provider.DBManager;
import com.brivivio.starfont.server.StubServer;
import com.facebook.Session;
import com.welmerix.sdk.utils.CgUtility;

/** Font sync, use and purchase against the servers' replacement and the unpaid billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FontTest {
    private StubServer server;
    private Application app;
    private ContentResolver resolver;
    /**
     * Set by buyFromTheBanner, so a test can inspect the star page's typeface after the purchase
     * completes.
     */
    private StarStoryFragment2 fragment;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        server.start();
        app = RuntimeEnvironment.getApplication();
        resolver = app.getContentResolver();
    }

    @After
    public void tearDown() {
        // Owned marks and the active session both outlive a single test, so both are reset here.
        IabHelper.clearOwnedForTest();
        Session.setActiveSession(null);
        server.stop();
    }

    @Test
    public void syncFillsTheFontTableAndRestoresOwnedFonts() throws Exception {
        // Marked owned before sync, so the restore step finds the purchase and stores it with the
        // payload "restored".
        IabHelper.markOwnedForTest("font_star_2", "restored");
        sync();
        List<FontBean> fonts = DBManager.getFonts(resolver);
        // Three fonts are expected, in table order: index 0 is font_star_1 for star 1001001, and
        // index 2 is the default font, whose linkUrl is a bare file name and whose is_default is
        // 1.
        assertEquals(3, fonts.size());
        assertEquals("font_star_1", fonts.get(0).googleStoreId);
        assertEquals("1001001", fonts.get(0).star.facebookId);
        assertEquals("NanumGothic.ttf", fonts.get(2).linkUrl);
        assertEquals(1, fonts.get(2).is_default);
        // Only the restored product is stored, and it carries its payload and its star 1001002;
        // starPage("1001002") depends on that link.
        List<PurchaseFontBean> bought = DBManager.getPurchaseFonts(resolver);
        assertEquals(1, bought.size());
        assertEquals("font_star_2", bought.get(0).productId);
        assertEquals("restored", bought.get(0).developerPayload);
        assertEquals("1001002", bought.get(0).star.facebookId);
    }

    @Test
    public void aBoughtFontSwitchedOffLeavesTheStarPageOnTheDefaultFontFromTheAssets() throws Exception {
        IabHelper.markOwnedForTest("font_star_2", "restored");
        sync();
        // Switches the owned font off under its product id, the same key the switch in
        // SettingActivity writes.
        CgUtility.putPrefBooleanValue(app, "font_star_2", false);
        StarStoryActivity page = starPage("1001002");
        Typeface typeface = StarStoryFragment2.typefaceOf((StarStoryFragment2) StarStoryActivity.getFragment2(page));
        assertNotNull(typeface);
        // The test checks identity, not equality: the page's Typeface must be the very instance
        // FontManager returns for the default file name.
        assertSame(FontManager.getFont(app, "NanumGothic.ttf"), typeface);
        // No jun.ttf in the files directory shows that the switched-off font was never downloaded.
        assertFalse(new File(app.getFilesDir(), "jun.ttf").exists());
        // The star's font is owned even though it is switched off, so the purchase banner stays
        // hidden.
        assertEquals(View.GONE, page.findViewById(R.id.fontBanner).getVisibility());
    }

    @Test
    public void aRestoredFontIsDownloadedAndDecodedForTheStarPage() throws Exception {
        IabHelper.markOwnedForTest("font_star_2", "restored");
        sync();
        StarStoryActivity page = starPage("1001002");
        Typeface typeface = StarStoryFragment2.typefaceOf((StarStoryFragment2) StarStoryActivity.getFragment2(page));
        assertNotNull(typeface);
        // A different instance from the default font shows that the page uses the downloaded font.
        assertNotSame(FontManager.getFont(app, "NanumGothic.ttf"), typeface);
        assertDecoded("jun.ttf");
    }

    @Test
    public void aBuyIsRefusedByTheUnpaidStore() throws Exception {
        PurchaseActivity purchase = buyFromTheBanner();
        // getPurchaseFonts returns null rather than an empty list when no purchase is stored.
        assertNull(DBManager.getPurchaseFonts(resolver));
        assertFalse(purchase.isFinishing());
    }

    @Test
    public void aFontBoughtAtTheStoreIsStoredAndTheStarPageLoadsIt() throws Exception {
        PurchaseActivity purchase = buyFromTheBanner();
        // The payload that buyFromTheBanner waited for is the one the app compares against;
        // reusing it makes the result match the request.
        String payload = CgUtility.getPrefStringValue(app, "payload");
        IabHelper.markOwnedForTest("font_star_1", payload);
        purchase.onActivityResult(2581, Activity.RESULT_OK, result("font_star_1", payload));
        // Lets the store write, the toast and the font download finish before the assertions run.
        Looper.idle();
        assertEquals("font_star_1", DBManager.getPurchaseFonts(resolver).get(0).productId);
        assertEquals(app.getString(R.string.successfully_purchased), ShadowToast.getTextOfLatestToast());
        assertTrue(purchase.isFinishing());
        assertNotNull(StarStoryFragment2.typefaceOf(fragment));
        // The purchased star's font ends up as hana.ttf in the files directory.
        assertDecoded("hana.ttf");

        // A second purchase screen built from the same intent sees the stored purchase and answers
        // a buy with a toast instead of a new purchase.
        PurchaseActivity again = Robolectric.buildActivity(PurchaseActivity.class, purchase.getIntent()).setup().get();
        again.findViewById(R.id.buy).performClick();
        assertEquals(app.getString(R.string.you_have_already_bought), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPurchaseWithAnotherPayloadIsTakenForAHack() throws Exception {
        PurchaseActivity purchase = buyFromTheBanner();
        IabHelper.markOwnedForTest("font_star_1", "forged");
        // The returned payload differs from the one saved when the buy started. The app shows the
        // hack toast, stores nothing and keeps the screen open.
        purchase.onActivityResult(2581, Activity.RESULT_OK, result("font_star_1", "forged"));
        assertEquals(app.getString(R.string.may_have_been_hacked), ShadowToast.getTextOfLatestToast());
        assertNull(DBManager.getPurchaseFonts(resolver));
        assertFalse(purchase.isFinishing());
    }

    /** Syncs, opens star 1's page, follows its banner to the purchase screen and buys, logging in on the way. */
    private PurchaseActivity buyFromTheBanner() throws Exception {
        sync();
        StarStoryActivity page = starPage("1001001");
        fragment = (StarStoryFragment2) StarStoryActivity.getFragment2(page);
        page.findViewById(R.id.fontBanner).performClick();
        Intent buy = shadowOf(app).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), buy.getComponent().getClassName());
        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class, buy).setup().get();
        Looper.idle();
        // The price shown on the purchase screen is read from nameTextView.
        assertEquals("$0.99", ((TextView) purchase.findViewById(R.id.nameTextView)).getText().toString());
        purchase.findViewById(R.id.buy).performClick();
        // Confirms the login dialog that the buy opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // The saved payload stays empty until the purchase request begins, so a non-empty value
        // marks the point where a result can be delivered.
        Looper.until(() -> !CgUtility.getPrefStringValue(app, "payload").isEmpty());
        return purchase;
    }

    private void sync() throws Exception {
        // The IntroActivity controller is not kept; only its side effects on the tables are
        // needed.
        Robolectric.buildActivity(IntroActivity.class).setup();
        // getFonts and getStars return null while their tables are empty, so non-null for both
        // means the sync wrote them.
        Looper.until(() -> DBManager.getFonts(resolver) != null && DBManager.getStars(resolver) != null);
        // Drains work still queued after both tables appear, before a test reads them.
        Looper.idle();
    }

    private StarStoryActivity starPage(String facebookId) {
        // The star's row from the table is handed over in the "welmerix" extra, the same key the
        // star list uses.
        StarStoryActivity page = Robolectric.buildActivity(StarStoryActivity.class,
                new Intent().putExtra("welmerix", DBManager.getStarById(resolver, facebookId))).setup().get();
        Looper.idle();
        return page;
    }

    /** The encrypted download is kept; its decrypted copy, read into the Typeface, is gone. */
    private void assertDecoded(String name) {
        // Requiring a length above zero rules out an empty file.
        assertTrue(new File(app.getFilesDir(), name).length() > 0);
        assertFalse(new File(app.getFilesDir(), "_d" + name).exists());
    }

    private Intent result(String productId, String payload) throws Exception {
        // Only productId and developerPayload change between tests; the other fields are fixed
        // values so the record parses.
        JSONObject data = new JSONObject().put("orderId", "order.1").put("packageName", app.getPackageName())
                .put("productId", productId).put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                .put("developerPayload", payload).put("purchaseToken", "token.1");
        return new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", data.toString());
    }
}
