/*
 * Robolectric tests that drive the app from its intro screen through the Stars list and a star's
 * page, with a StubServer started before each test and stopped after it. startMain, openStar and
 * back keep the list and page ActivityControllers in fields, so a test can move from the list to a
 * page and back; openStar starts the app only the first time. Assertions read three sources: the
 * views, the content provider tables through count, and the server's own follow list through
 * direct HTTP GETs that carry the logged-in user's bearer token. Waits go through Looper.until
 * with a condition, not fixed asserts after a call.
 */
package com.brivivio.starfont.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.facebook.Session;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivio.starfont.Looper;
import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.IntroActivity;
import com.brivivio.starfont.activity.MainActivity;
import com.brivivio.starfont.activity.StarStoryActivity;
import com.brivivio.starfont.app.MyApp;
import com.brivivio.starfont.dialog.DefaultDialog;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;
import com.brivivio.starfont.model.StarBean;
import com.brivivio.starfont.provider.DBManager;
import com.brivivio.starfont.provider.MyTables;
import com.brivivio.starfont.server.StubServer;
import com.brivivio.starfont.util.MyInfo;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StarsTest {
    /**
     * A new server is made for each test; failedPageLoadOffersRetryWhichLoadsItAgain stops and
     * restarts it partway through.
     */
    private StubServer server;
    /**
     * Null until startMain runs; openStar uses this to decide whether the app still has to be
     * started.
     */
    private ActivityController<MainActivity> mainScreen;
    /**
     * Holds the controller of the page that openStar opened most recently; back destroys it.
     */
    private ActivityController<StarStoryActivity> pageScreen;

    @Before
    public void setUp() throws Exception {
        // A session left open by an earlier test would log the start in.
        Session.setActiveSession(null);
        server = new StubServer();
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listShowsTheStarsWithCoversInShuffleOrderAndATapOpensTheStar() throws Exception {
        MainActivity main = startMain();
        final ListView list = (ListView) main.findViewById(R.id.listview);
        // Waits for three rows and also for the stars to be readable through DBManager, not only
        // for the adapter to fill.
        Looper.until(() -> list.getAdapter().getCount() == 3 && DBManager.getStars(main.getContentResolver()) != null);
        // Row i must hold the star whose id is order[i], so the list follows MyApp's shuffle array
        // and not the server's order.
        int[] order = MyApp.getStarListShuffle();
        for (int i = 0; i < 3; i++) {
            assertEquals(order[i], ((StarBean) list.getItemAtPosition(i)).id);
        }
        final ImageView cover = (ImageView) list.getChildAt(0).findViewById(R.id.star_cover);
        // A cover that has loaded is shown as a TransitionDrawable; layer 1 is the bitmap it fades
        // to, and that bitmap's height is what gets checked.
        Looper.until(() -> cover.getDrawable() instanceof TransitionDrawable);
        assertEquals(266, ((BitmapDrawable) ((TransitionDrawable) cover.getDrawable()).getDrawable(1)).getBitmap().getHeight());

        // A tap on row 1 must start StarStoryActivity with that row's StarBean in the "welmerix"
        // extra.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StarStoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order[1], ((StarBean) next.getSerializableExtra("welmerix")).id);
    }

    @Test
    public void loggedOutPageShowsTheServersPostsAndLoadsTheNextPageAtTheEnd() throws Exception {
        StarStoryActivity page = openStar(1);
        ListView list = (ListView) page.findViewById(R.id.listView);
        // A logged-out page first shows 10 posts; posts leaves out the list's header views.
        Looper.until(() -> posts(list) == 10);
        assertTrue(((TextView) list.findViewById(R.id.name)).getText().toString().contains("Hana Seo"));
        // The list's tag holds the URL of the next page: the api feed path with page 1. After the
        // last page loads it is null.
        assertEquals(server.baseUrl() + "api/v1/fb/1001001/feed/1", list.getTag());
        scrollToEnd(page, list);
        Looper.until(() -> posts(list) == 13);
        assertNull(list.getTag());
        // All 13 posts are also stored under the star's Facebook id.
        Looper.until(() -> DBManager.getStorysById(page.getContentResolver(), "1001001").data.size() == 13);
    }

    @Test
    public void loggedInPageShowsTheGraphProfileAndPostsWithTheirImagesAndPages() throws Exception {
        StarStoryActivity first = openStar(2);
        ListView firstList = (ListView) first.findViewById(R.id.listView);
        Looper.until(() -> posts(firstList) == 10);
        // Logs in from another star's page and goes back, so that star 1's page opens already
        // logged in.
        logIn(first, firstList.findViewById(R.id.shareButton2));
        back();

        StarStoryActivity page = openStar(1);
        ListView list = (ListView) page.findViewById(R.id.listView);
        Looper.until(() -> posts(list) == 10 && list.getTag() != null);
        // Logged in, the next-page URL uses the graph posts path and not the api feed path.
        assertTrue(String.valueOf(list.getTag()).startsWith(server.baseUrl() + "graph/1001001/posts?"));
        assertTrue(((TextView) list.findViewById(R.id.stars)).getText().toString().contains("15,230"));
        // Post 1001001_102 has three pictures; they must reach the picture table and also the
        // bean's images list.
        Looper.until(() -> count(page, MyTables.PictureQuery.CONTENT_URI, "feedId = ?", "1001001_102") == 3);
        assertEquals(3, ((OnlyFacebookFeedBean) list.getItemAtPosition(2)).images.size());
        scrollToEnd(page, list);
        Looper.until(() -> posts(list) == 13);
        assertNull(list.getTag());
    }

    @Test
    public void pageToggleFollowsAndUnfollowsWithServerAndTableAgreeing() throws Exception {
        StarStoryActivity page = openStar(1);
        ListView list = (ListView) page.findViewById(R.id.listView);
        Looper.until(() -> posts(list) == 10);
        logIn(page, list.findViewById(R.id.shareButton2));
        View toggle = list.findViewById(R.id.followButton);

        toggle.performClick();
        // A follow is done when the server lists it, the toggle is enabled again and the star's
        // posts are in the temp feed table.
        Looper.until(() -> follows(page).size() == 1 && toggle.isEnabled()
                && count(page, MyTables.TempFeedQuery.CONTENT_URI, "facebookId = ?", "1001001") > 0);
        assertTrue(count(page, MyTables.FollowQuery.CONTENT_URI, "facebookId = ?", "1001001") > 0);
        // The number of "follow-event" broadcasts so far; later steps check how much it has grown.
        long events = followEvents();
        assertTrue(events > 0);

        // A follow the server already has (400, errorSubCode 2) counts as done: the row comes back.
        page.getContentResolver().delete(MyTables.FollowQuery.CONTENT_URI, null, null);
        new StarManager(page).hasFollowStar((StarBean) page.getIntent().getSerializableExtra("welmerix"));
        // The repeated follow must add two more broadcasts; with the unfollow below the total
        // becomes events + 3.
        Looper.until(() -> followEvents() == events + 2);
        assertTrue(count(page, MyTables.FollowQuery.CONTENT_URI, "facebookId = ?", "1001001") > 0);

        toggle.performClick();
        // The unfollow is done when the follow row is gone and the toggle is enabled again.
        Looper.until(() -> count(page, MyTables.FollowQuery.CONTENT_URI, "facebookId = ?", "1001001") == 0 && toggle.isEnabled());
        assertEquals(0, follows(page).size());
        assertEquals(events + 3, followEvents());
    }

    @Test
    public void pageToggleWorksAgainAfterAnOfflineTapAndUnfollowsAStarTheTableHolds() throws Exception {
        StarStoryActivity page = openStar(1);
        ListView list = (ListView) page.findViewById(R.id.listView);
        Looper.until(() -> posts(list) == 10);
        logIn(page, list.findViewById(R.id.shareButton2));
        View toggle = list.findViewById(R.id.followButton);
        ConnectivityManager cm = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so that the network can be brought back after the offline tap.
        NetworkInfo online = cm.getActiveNetworkInfo();
        goOffline();
        toggle.performClick();
        // A tap while offline must leave the toggle enabled, so it can be used again.
        assertTrue(toggle.isEnabled());
        shadowOf(cm).setActiveNetworkInfo(online);

        // Followed on the server and in the table, but the page doesn't know: the tap syncs, finds the row and stays usable.
        new StarManager(page).hasFollowStar((StarBean) page.getIntent().getSerializableExtra("welmerix"));
        Looper.until(() -> count(page, MyTables.FollowQuery.CONTENT_URI, "facebookId = ?", "1001001") > 0);
        page.getContentResolver().delete(MyTables.FollowQuery.CONTENT_URI, null, null);
        toggle.performClick();
        // The row deleted just above must come back, and the toggle must be enabled again.
        Looper.until(() -> toggle.isEnabled() && count(page, MyTables.FollowQuery.CONTENT_URI, "facebookId = ?", "1001001") > 0);
        // This tap unfollows: the server's follow list ends empty.
        toggle.performClick();
        Looper.until(() -> follows(page).size() == 0 && toggle.isEnabled());
    }

    @Test
    public void aFollowOrUnfollowOfAStarTheServerNoLongerHasIsReportedAsAFailure() throws Exception {
        StarStoryActivity page = openStar(1);
        ListView list = (ListView) page.findViewById(R.id.listView);
        Looper.until(() -> posts(list) == 10);
        logIn(page, list.findViewById(R.id.shareButton2));
        StarBean removed = (StarBean) page.getIntent().getSerializableExtra("welmerix");
        // The server does not know star 99. Both calls below must end with the error_network_msg_2
        // toast.
        removed.id = 99;
        String failed = page.getString(R.string.error_network_msg_2);

        new StarManager(page).hasUnFollowStar(removed);
        Looper.until(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // Clears the first toast, so the second wait cannot pass on it.
        ShadowToast.reset();
        new StarManager(page).hasFollowStar(removed);
        Looper.until(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // Neither failed call may leave a follow on the server.
        assertEquals(0, follows(page).size());
    }

    @Test
    public void pageToggleLoggedOutLogsInAndThenFollows() throws Exception {
        StarStoryActivity page = openStar(2);
        ListView list = (ListView) page.findViewById(R.id.listView);
        Looper.until(() -> posts(list) == 10);
        View toggle = list.findViewById(R.id.followButton);
        // A logged-out tap on the toggle opens the login dialog. After the login the follow goes
        // through with no second tap.
        logIn(page, toggle);
        Looper.until(() -> follows(page).size() == 1 && toggle.isEnabled());
        // The server's single follow is star 2, the page that was opened.
        assertEquals("2", follows(page).get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void listFollowButtonLogsInThenFollowsTheStarOfItsRow() throws Exception {
        MainActivity main = startMain();
        final ListView list = (ListView) main.findViewById(R.id.listview);
        Looper.until(() -> list.getAdapter().getCount() == 3);
        StarBean star = (StarBean) list.getItemAtPosition(0);
        View button = list.getChildAt(0).findViewById(R.id.star_favorites_button);
        // The same login path as on a page: the row's button asks for a login, then follows its
        // own star.
        logIn(main, button);
        Looper.until(() -> follows(main).size() == 1);
        assertEquals(String.valueOf(star.id), follows(main).get(0).getAsJsonObject().get("id").getAsString());

        // Already followed: a second tap only syncs the follow table and adds no follow.
        button.performClick();
        Looper.until(() -> count(main, MyTables.FollowQuery.CONTENT_URI, "facebookId = ?", star.facebookId) == 1);
        assertEquals(1, follows(main).size());
    }

    @Test
    public void failedPageLoadOffersRetryWhichLoadsItAgain() throws Exception {
        StarStoryActivity page = openStar(3);
        ListView list = (ListView) page.findViewById(R.id.listView);
        Looper.until(() -> posts(list) == 10);
        // With the server down, loading the next page fails and the app shows a DefaultDialog. The
        // server comes back before the dialog's confirm button asks for the page again.
        server.stop();
        scrollToEnd(page, list);
        Looper.until(() -> ShadowDialog.getLatestDialog() instanceof DefaultDialog);
        server.start();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Looper.until(() -> posts(list) == 13);
    }

    @Test
    public void offlinePageIsBuiltFromTheStoredProfileAndPosts() throws Exception {
        StarStoryActivity page = openStar(2);
        ListView list = (ListView) page.findViewById(R.id.listView);
        // Waits until the posts of 1001002 are also stored, since the offline page is built only
        // from the tables.
        Looper.until(() -> posts(list) == 10 && DBManager.getStorysById(page.getContentResolver(), "1001002").data != null);
        back();
        goOffline();
        StarStoryActivity offline = openStar(2);
        ListView offlineList = (ListView) offline.findViewById(R.id.listView);
        Looper.until(() -> posts(offlineList) == 10);
        // The profile figures and name come from the stored profile, because the network is off.
        assertTrue(((TextView) offlineList.findViewById(R.id.stars)).getText().toString().contains("8,712"));
        assertEquals("Jun Park", ((TextView) offlineList.findViewById(R.id.nameText)).getText().toString());
    }

    private static int posts(ListView list) {
        // Header views are not posts: a page with a profile header and 10 posts counts 10. Before
        // the adapter is set this returns 0.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    private static void scrollToEnd(StarStoryActivity page, ListView list) throws Exception {
        // Moves to the last row. The fragment's scroll listener is then called by hand with
        // SCROLL_STATE_IDLE, the same call the list makes when a scroll comes to rest, so the next
        // page loads.
        list.setSelection(list.getCount() - 1);
        Looper.until(() -> list.getLastVisiblePosition() == list.getCount() - 1);
        ((AbsListView.OnScrollListener) StarStoryActivity.getFragment2(page)).onScrollStateChanged(list,
                AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** Taps a view that needs a login, and confirms the app's login dialog. */
    private void logIn(Context page, View view) throws Exception {
        // The first click opens the login dialog, and its confirm button starts the login.
        view.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Waits until the stored user info reads as logged in. Later steps need its access_token.
        Looper.until(() -> MyInfo.load(page).isLogin);
        // The login's device check then queues a GET /follows; later taps' requests come after it.
        Looper.until(() -> get(page, "device").isJsonObject());
    }

    private static int count(Context context, android.net.Uri uri, String where, String arg) {
        // The query has exactly one selection argument. The cursor is closed in finally, even when
        // getCount throws.
        Cursor c = context.getContentResolver().query(uri, null, where, new String[] {arg}, null);
        try {
            return c.getCount();
        } finally {
            c.close();
        }
    }

    /** The server's follows of the logged-in user, as GET /follows answers them. */
    private JsonArray follows(Context context) throws Exception {
        return get(context, "follows").getAsJsonArray();
    }

    private JsonElement get(Context context, String path) throws Exception {
        // Asks the server directly under api/v1. The bearer token from MyInfo makes the answer
        // belong to the logged-in user.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "api/v1/" + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + MyInfo.load(context).access_token);
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, "UTF-8"));
        }
    }

    private static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the app reads as offline. The "toggle works again after an
        // offline tap" test brings it back with the NetworkInfo it saved.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private static long followEvents() {
        // Counts every "follow-event" broadcast since the test began. The list only grows, so
        // tests compare differences.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "follow-event".equals(i.getAction())).count();
    }

    /** Opens the page of the star with this id from the Stars tab, as a tap on its row does. */
    private StarStoryActivity openStar(int id) throws Exception {
        // The first call starts the app; later calls reuse the main screen that back restarted.
        final ListView list = (ListView) (mainScreen == null ? startMain() : mainScreen.get()).findViewById(R.id.listview);
        Looper.until(() -> list.getAdapter().getCount() == 3);
        // Clears older started intents, so the intent read below is the one from this row tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        for (int i = 0; i < 3; i++) {
            if (((StarBean) list.getItemAtPosition(i)).id == id) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        // Pauses and stops the list, as a page opened on top of it would.
        mainScreen.pause().stop();
        // Builds the page from the intent the row tap started, so the page gets the same
        // "welmerix" extra.
        pageScreen = Robolectric.buildActivity(StarStoryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        return pageScreen.setup().visible().get();
    }

    /** Back from the star page to the Stars tab. */
    private void back() {
        pageScreen.pause().stop().destroy();
        // Restarts and resumes the list that openStar stopped.
        mainScreen.restart().resume();
    }

    /** The app's start: IntroActivity reads /info, then starts MainActivity and finishes. */
    private MainActivity startMain() throws Exception {
        ActivityController<IntroActivity> intro = Robolectric.buildActivity(IntroActivity.class).setup();
        // A one-slot array, because the lambda below cannot assign to a local variable.
        final Intent[] next = new Intent[1];
        Looper.until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // IntroActivity has started MainActivity; it is torn down before MainActivity is built.
        intro.pause().stop().destroy();
        mainScreen = Robolectric.buildActivity(MainActivity.class, next[0]).setup().visible();
        return mainScreen.get();
    }
}
