/*
 * Robolectric tests of the Stories tab timeline and the post image viewers, with a StubServer
 * started before each test. setUp runs the app start from IntroActivity to MainActivity. Tests
 * then build their state in order: login, then follow, then timeline, which opens the tab and
 * waits for its list. Assertions check the adapter's beans, the provider's tables and the intents
 * the taps start.
 */
package com.brivivio.starfont.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.facebook.Session;
import com.brivivio.starfont.Looper;
import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.CommentsActivity;
import com.brivivio.starfont.activity.IntroActivity;
import com.brivivio.starfont.activity.MainActivity;
import com.brivivio.starfont.activity.ShareActivity;
import com.brivivio.starfont.activity.StarStoryActivity;
import com.brivivio.starfont.activity.StoryImageActivity;
import com.brivivio.starfont.activity.StoryMultiImageActivity;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;
import com.brivivio.starfont.model.StarBean;
import com.brivivio.starfont.provider.DBManager;
import com.brivivio.starfont.provider.MyTables;
import com.brivivio.starfont.server.StubServer;
import com.brivivio.starfont.util.MyInfo;
import com.welmerix.sdk.utils.CgUtility;

/**
 * The Stories tab (StorysFragment2) against the servers' replacement, and a post's images (StoryMultiImageActivity,
 * StoryImageActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class StoriesTest {
    private StubServer server;
    /**
     * The MainActivity that setUp built from the intent IntroActivity started. Every helper works
     * through it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        server.start();
        // Clears any Facebook session left from an earlier test, so each test starts logged out.
        Session.setActiveSession(null);
        Robolectric.buildActivity(IntroActivity.class).setup();
        // A one-slot array, because the lambda cannot assign to a local variable.
        Intent[] next = new Intent[1];
        Looper.until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().visible().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signedOutTheEmptyViewsButtonLogsInAndWithNoFollowsOpensTheStarsTab() throws Exception {
        StorysFragment2 f = stories();
        // Signed out, the empty view is shown and the refreshable list is hidden.
        assertEquals(View.VISIBLE, StorysFragment2.getEmptyView(f).getVisibility());
        assertEquals(View.GONE, StorysFragment2.getSwipeRefreshLayout(f).getVisibility());
        login();
        assertTrue(MyInfo.load(main).isLogin);
    }

    @Test
    public void theTimelineShowsTheFollowedStarsPostsNewestFirstTwentyAtATime() throws Exception {
        login();
        follow(2);
        // Two followed stars have 12 posts each, 24 in all. The first page shows 20 of them.
        StorysFragment2 f = timeline(20);
        List<String> expected = new ArrayList<String>();
        // Newest first means the two stars alternate for each post number, 1001001 first:
        // 1001001_101, 1001002_101, 1001001_102 and so on, 24 ids.
        for (int k = 101; k <= 112; k++) {
            expected.add("1001001_" + k);
            expected.add("1001002_" + k);
        }
        assertEquals(expected.subList(0, 20), ids(f));
        for (String id : expected.subList(0, 20)) {
            assertNotNull(DBManager.getStoryById(main.getContentResolver(), id));
        }
        // Post 1001001_102's three images reach its bean, and the picture table must hold 24 rows.
        Looper.until(() -> images(f, "1001001_102") == 3 && count(MyTables.PictureQuery.CONTENT_URI) == 24);

        ListView list = (ListView) main.findViewById(R.id.list_view);
        // Puts row 19, the last of the first page, in view. Settling first lets the list lay out
        // before the idle call.
        list.setSelection(19);
        Looper.settle(200);
        // What the list tells its scroll listener when a scroll comes to rest on the last row.
        f.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The second page adds the last 4 posts, so the full list matches all 24 expected ids.
        Looper.until(() -> f.mAdapter.getCount() == 24);
        assertEquals(expected, ids(f));
    }

    @Test
    public void aPullDownTheListBringsANewPost() throws Exception {
        login();
        follow(1);
        StorysFragment2 f = timeline(12);
        // This preference is true once the timeline has loaded.
        assertTrue(CgUtility.getPrefBooleanValue(main, "feeds_refresh"));
        // Adds a post without photos and returns its id. After the refresh it must be first,
        // making 13 rows.
        String id = server.addPost("1001001", "Fresh from the studio", 0);
        // What the list's SwipeRefreshLayout calls once a pull down has been let go.
        f.onRefresh();
        Looper.until(() -> f.mAdapter.getCount() == 13);
        assertEquals(id, ids(f).get(0));
        assertEquals("Fresh from the studio", ((OnlyFacebookFeedBean) f.mAdapter.getItem(0)).message);
    }

    @Test
    public void aPostsImagesOpenFromItsRowFromTheAlbumWhenItHasMoreThanARowShows() throws Exception {
        // Added before login, so the new post is already in the first timeline load.
        String id = server.addPost("1001001", "Ten photos", 10);
        login();
        follow(1);
        StorysFragment2 f = timeline(12);
        ListView list = (ListView) main.findViewById(R.id.list_view);
        // The row holds all the attachment's photos, or at most 9 when a second load takes them from the table.
        Looper.until(() -> images(f, id) >= 9 && pageOf(list.getChildAt(0)) != null);
        // A tap on the first page of the row's pager opens the multi-image viewer at position 0
        // with the post.
        pageOf(list.getChildAt(0)).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(StoryMultiImageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, ((OnlyFacebookFeedBean) intent.getSerializableExtra("welmerix")).id);
        assertEquals(0, intent.getIntExtra("position", -1));
        // Before the viewer opens, fewer than all ten photos have a stored source.
        assertTrue(pictures(id, true) < 10);

        StoryMultiImageActivity viewer = Robolectric.buildActivity(StoryMultiImageActivity.class, intent).setup().visible().get();
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.viewpager);
        // The viewer shows all ten pages and fills in the sources that are still missing.
        Looper.until(() -> pager.getAdapter().getCount() == 10 && pictures(id, true) == 10);
    }

    @Test
    public void aViewerPageWithoutASourceAsksForThePhotosImages() throws Exception {
        String id = server.addPost("1001001", "Five photos", 5);
        login();
        follow(1);
        StorysFragment2 f = timeline(12);
        ListView list = (ListView) main.findViewById(R.id.list_view);
        Looper.until(() -> images(f, id) == 5 && pageOf(list.getChildAt(0)) != null);
        Looper.settle(500);
        // The row's pager has fetched the sources of the pages it made, not of all five.
        assertTrue(pictures(id, true) < 4);
        pageOf(list.getChildAt(0)).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();

        StoryMultiImageActivity viewer = Robolectric.buildActivity(StoryMultiImageActivity.class, intent).setup().visible().get();
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.viewpager);
        // With the viewer open, four of the five photos have a source.
        Looper.until(() -> pager.getAdapter().getCount() == 5 && pictures(id, true) == 4);
        for (int i = 0; i < 4; i++) {
            // Four taps on next move from page 0 to page 4, the last one. Looper.idle lets each
            // move run.
            viewer.findViewById(R.id.nextButton).performClick();
            Looper.idle();
        }
        assertEquals(4, pager.getCurrentItem());
        // Reaching the fifth page fetches its source, and the post keeps exactly five picture
        // rows.
        Looper.until(() -> pictures(id, true) == 5);
        assertEquals(5, pictures(id, false));

        // A tap on a shown photo hides the viewer's controls.
        ImageView photo = (ImageView) pager.getChildAt(0).findViewById(R.id.photo_view);
        Looper.until(() -> photo.getDrawable() != null);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.closeButton).getVisibility());
        // A down and an up at the same point 50 ms apart make a single tap. The 600 ms settle lets
        // the controls hide.
        long t = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Looper.settle(600);
        assertEquals(View.GONE, viewer.findViewById(R.id.closeButton).getVisibility());
    }

    @Test
    public void aRowsTapsReachTheirHandlers() throws Exception {
        login();
        follow(1);
        timeline(12);
        ListView list = (ListView) main.findViewById(R.id.list_view);
        View row = list.getChildAt(0);
        // The comments, likes and share areas each start their activity with the top post in the
        // "welmerix" extra.
        assertStarts(row, R.id.comments_container, CommentsActivity.class, "1001001_101");
        assertStarts(row, R.id.story_summary_likes_container, CommentsActivity.class, "1001001_101");
        assertStarts(row, R.id.share_story_button, ShareActivity.class, "1001001_101");
        row.findViewById(R.id.profile_pic).performClick();
        Intent star = shadowOf(main).getNextStartedActivity();
        assertEquals(StarStoryActivity.class.getName(), star.getComponent().getClassName());
        assertEquals("1001001", ((StarBean) star.getSerializableExtra("welmerix")).facebookId);

        list.setSelection(4);
        // After selecting row 4, the top row must show its link area before it is tapped.
        Looper.until(() -> list.getChildAt(0).findViewById(R.id.story_link_container).getVisibility() == View.VISIBLE);
        list.getChildAt(0).findViewById(R.id.story_link_container_layout).performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The link opens through ACTION_VIEW with the post's link URL on the server.
        assertEquals(server.baseUrl() + "cdn/news.html?star=1&post=4", link.getDataString());

        // The star's page hands a post's image to the viewer in the same extra.
        StarStoryActivity page = Robolectric.buildActivity(StarStoryActivity.class, star).setup().visible().get();
        ListView posts = (ListView) page.findViewById(R.id.listView);
        // Row 1 is the first post below the page's header. The wait holds until its image view has
        // a tag.
        Looper.until(() -> posts.getChildCount() > 1 && posts.getChildAt(1).findViewById(R.id.imageView).getTag() != null);
        posts.getChildAt(1).findViewById(R.id.imageView).performClick();
        Intent images = shadowOf(page).getNextStartedActivity();
        assertEquals(StoryMultiImageActivity.class.getName(), images.getComponent().getClassName());
        assertEquals("1001001_101", ((OnlyFacebookFeedBean) images.getSerializableExtra("welmerix")).id);
    }

    @Test
    public void aRowsFirstLikeAsksForThePublishPermissionThenLikes() throws Exception {
        login();
        follow(1);
        StorysFragment2 f = timeline(12);
        OnlyFacebookFeedBean post = (OnlyFacebookFeedBean) f.mAdapter.getItem(0);
        // isLiked must move from 1 to 2. The session lacks publish_actions at first, so the tap
        // must ask for it before the like.
        Looper.until(() -> post.isLiked == 1);
        assertFalse(Session.getActiveSession().getPermissions().contains("publish_actions"));
        ((ListView) main.findViewById(R.id.list_view)).getChildAt(0).findViewById(R.id.like_story_button).performClick();
        Looper.until(() -> post.isLiked == 2);
        assertEquals("Liked.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imageLookupsThatGraphRefusesReportAFailureSoTheViewerShowsThePostsPicture() throws Exception {
        login();
        OnlyFacebookFeedBean post = new OnlyFacebookFeedBean();
        post.id = "1001001_101";
        // This object id is one the server does not know. The viewer still has one page, and
        // getAlbumPhotos must report success false.
        post.object_id = "removed";
        post.picture = server.baseUrl() + "cdn/img/photo1.jpg";
        Intent intent = new Intent(main, StoryImageActivity.class).putExtra("welmerix", post);
        StoryImageActivity viewer = Robolectric.buildActivity(StoryImageActivity.class, intent).setup().visible().get();
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.viewpager);
        Looper.until(() -> pager.getAdapter().getCount() == 1);

        // Null until the callback runs; the wait below holds until then.
        Boolean[] album = new Boolean[1];
        new StarManager(main).getAlbumPhotos("removed", post.id, (action, success, data, error) -> album[0] = success);
        Looper.until(() -> album[0] != null);
        assertFalse(album[0]);
    }

    private void assertStarts(View row, int id, Class<?> activity, String post) {
        row.findViewById(id).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        assertEquals(post, ((OnlyFacebookFeedBean) intent.getSerializableExtra("welmerix")).id);
    }

    /** Opens the Stories tab and waits until both its first load and its first refresh have shown the list. */
    private StorysFragment2 timeline(int posts) throws Exception {
        StorysFragment2 f = stories();
        // Waits both for the expected number of posts and for the refresh spinner to stop. The 500
        // ms settle lets the late refresh land.
        Looper.until(() -> f.mAdapter.getCount() == posts && !StorysFragment2.getSwipeRefreshLayout(f).isRefreshing());
        Looper.settle(500);
        return f;
    }

    private StorysFragment2 stories() throws Exception {
        // The bookmark button switches to the Stories tab. The wait holds until that fragment is
        // current and its view exists.
        main.findViewById(R.id.btnMenuBookmark).performClick();
        Looper.until(() -> MainActivity.getCurrentFragment(main) instanceof StorysFragment2
                && MainActivity.getCurrentFragment(main).getView() != null);
        return (StorysFragment2) MainActivity.getCurrentFragment(main);
    }

    /** Logs in as the signed-out Stories tab offers it; with no follows the app then shows the Stars tab. */
    private void login() throws Exception {
        stories();
        // The empty view's button opens the login dialog. After the login, with no follows, the
        // app shows the Stars tab.
        main.findViewById(R.id.button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Looper.until(() -> MainActivity.getCurrentFragment(main) instanceof StarsFragment);
        // The login's device check also reloads the follows from the server; let it land before following.
        Looper.settle(2500);
    }

    private void follow(int stars) throws Exception {
        for (int i = 0; i < stars; i++) {
            // Follows the first stars in their stored order. The wait needs 12 temp feed rows per
            // followed star.
            new StarManager(main).hasFollowStar(DBManager.getStars(main.getContentResolver()).get(i));
        }
        Looper.until(() -> count(MyTables.TempFeedQuery.CONTENT_URI) == 12 * stars);
    }

    private static View pageOf(View row) {
        // Null when the list has not laid out a row yet, so the caller's wait keeps going.
        if (row == null) {
            return null;
        }
        ViewPager pager = (ViewPager) row.findViewById(R.id.story_images_pager);
        // Null until the row's pager has made a page; otherwise the image view of the first page.
        return pager.getChildCount() == 0 ? null : pager.getChildAt(0).findViewById(R.id.imageView1);
    }

    private static List<String> ids(StorysFragment2 f) {
        List<String> ids = new ArrayList<String>();
        for (int i = 0; i < f.mAdapter.getCount(); i++) {
            ids.add(((OnlyFacebookFeedBean) f.mAdapter.getItem(i)).id);
        }
        return ids;
    }

    private static int images(StorysFragment2 f, String id) {
        for (int i = 0; i < f.mAdapter.getCount(); i++) {
            OnlyFacebookFeedBean b = (OnlyFacebookFeedBean) f.mAdapter.getItem(i);
            if (b.id.equals(id)) {
                return b.images.size();
            }
        }
        // -1 when the post is not in the adapter, so waits such as images(f, id) == 5 keep going.
        return -1;
    }

    /** The post's rows in the picture table, or only those that carry an image source. */
    private static int pictures(String feedId, boolean withSource) {
        // With withSource set, counts only rows whose picture column is not null.
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(MyTables.PictureQuery.CONTENT_URI,
                null, "feedId = ?" + (withSource ? " AND picture IS NOT NULL" : ""), new String[] {feedId}, null);
        try {
            return c.getCount();
        } finally {
            c.close();
        }
    }

    private static int count(Uri uri) {
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null);
        try {
            return c.getCount();
        } finally {
            c.close();
        }
    }
}
