/*
 * Tests the actions on a post: like and unlike from a star's page and from the comments header,
 * posting, deleting and paging comments, paging likers, sharing and following a link, all in
 * Robolectric against a local StubServer. setUp signs in through SettingActivity's login manager
 * and waits until MyInfo records the login, so every test runs signed in. Tests act through the
 * app's screens and then check the server's side directly with http() and graph(), which send
 * plain HttpURLConnection requests to the stub. The activities that open() builds are kept and
 * paused in tearDown before the server stops and the session is cleared.
 */
package com.brivivio.starfont.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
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
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivio.starfont.Looper;
import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.CommentsActivity;
import com.brivivio.starfont.activity.LikesActivity;
import com.brivivio.starfont.activity.SettingActivity;
import com.brivivio.starfont.activity.ShareActivity;
import com.brivivio.starfont.activity.StarStoryActivity;
import com.brivivio.starfont.dialog.DefaultDialog;
import com.brivivio.starfont.fragment.StarStoryFragment2;
import com.brivivio.starfont.model.CommentBean;
import com.brivivio.starfont.model.LikeBean;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;
import com.brivivio.starfont.model.StarBean;
import com.brivivio.starfont.model.StarProfile;
import com.brivivio.starfont.server.StubServer;
import com.brivivio.starfont.util.MyGson;
import com.brivivio.starfont.util.MyInfo;
import com.facebook.Session;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Like/unlike a post, its comments, its likers, share and its link, against the Graph replacement. */
@RunWith(RobolectricTestRunner.class)
public class PostActionsTest {
    /**
     * The Facebook id the login signs in as; likers() must list it after a like and drop it after
     * an unlike.
     */
    private static final String ME = "9000001";
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every controller built by open(), so tearDown can pause each one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        server.start();
        SettingActivity host = open(SettingActivity.class, new Intent(app, SettingActivity.class));
        // The login runs against the stub server; the wait holds until the saved MyInfo says
        // logged in.
        host.mLoginManager.facebookLogin(null);
        Looper.until(() -> MyInfo.load(app).isLogin);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            controller.pause();
        }
        server.stop();
        Session.setActiveSession(null);
    }

    @Test
    public void likeThenUnlikeFromStarPage() throws Exception {
        StarStoryFragment2 page = starPage();
        // The adapter's own bean, so polling its fields sees the updates the page makes.
        final OnlyFacebookFeedBean row = (OnlyFacebookFeedBean) page.mAdapter.getListItems().get(0);
        // isLiked stays 0 until the like state is known; 1 means not liked.
        Looper.until(() -> row.isLiked != 0);
        assertEquals(1, row.isLiked);

        // The row view is built straight from the adapter with no recycled view, so the list need
        // not be laid out before the click.
        View like = page.mAdapter.getView(0, null, StarStoryFragment2.listViewOf(page)).findViewById(R.id.like_layout);
        like.performClick();
        Looper.until(() -> row.isLiked == 2);
        assertEquals("Liked.", ShadowToast.getTextOfLatestToast());
        // The first like has obtained publish_actions for the session.
        assertTrue(Session.getActiveSession().getPermissions().contains("publish_actions"));
        // EasyTracker records each event, and the action of the latest one must name the like.
        assertEquals("FeedLike", lastEventAction());
        assertTrue(likers(row.id).contains(ME));
        // After each change, the bean's total count must match the server's liker list.
        assertEquals(likers(row.id).size(), row.likes.summary.total_count);

        // A second click on the same view toggles the like back off.
        like.performClick();
        Looper.until(() -> row.isLiked == 1);
        assertEquals("Like removed.", ShadowToast.getTextOfLatestToast());
        assertEquals("FeedUnLike", lastEventAction());
        assertFalse(likers(row.id).contains(ME));
        assertEquals(likers(row.id).size(), row.likes.summary.total_count);
    }

    @Test
    public void headerLikeOfCommentsFollowsOnStarPage() throws Exception {
        StarStoryFragment2 page = starPage();
        final OnlyFacebookFeedBean row = (OnlyFacebookFeedBean) page.mAdapter.getListItems().get(0);
        Looper.until(() -> row.isLiked != 0);
        CommentsActivity comments = comments(row);
        // Kept so its text can be checked once the like has gone through.
        TextView count = CommentsActivity.getLikeCountView(comments);

        CommentsActivity.getLikeImageView(comments).performClick();
        Looper.until(() -> row.isLiked == 2);
        assertTrue(likers(row.id).contains(ME));
        assertEquals(likers(row.id).size(), row.likes.summary.total_count);
        // The header's count text must include the new total.
        assertTrue(count.getText().toString().contains(String.valueOf(row.likes.summary.total_count)));

        CommentsActivity.getLikeImageView(comments).performClick();
        Looper.until(() -> row.isLiked == 1);
        assertFalse(likers(row.id).contains(ME));
        assertEquals(likers(row.id).size(), row.likes.summary.total_count);
        // The like image is enabled again once the unlike has finished, so a further tap is
        // possible.
        assertTrue(CommentsActivity.getLikeImageView(comments).isEnabled());
    }

    @Test
    public void postThenDeleteComment() throws Exception {
        final String id = "1001001_101";
        final CommentsActivity activity = comments(post(id));
        final ListView list = CommentsActivity.getListView(activity);
        // 1 + 2: the list holds one row more than the post's two stored comments.
        Looper.until(() -> list.getAdapter().getCount() == 1 + 2);

        EditText input = CommentsActivity.getCommentEditText(activity);
        input.setText("Lovely picture");
        CommentsActivity.getSendTextView(activity).performClick();
        Looper.until(() -> list.getAdapter().getCount() == 1 + 3);
        assertEquals("Your comment was posted.", ShadowToast.getTextOfLatestToast());
        // A successful post clears the input.
        assertEquals("", input.getText().toString());
        CommentBean mine = (CommentBean) list.getAdapter().getItem(3);
        assertEquals("Lovely picture", mine.message);
        // The server marks the signed-in user's own comment as removable.
        assertTrue(mine.can_remove);
        assertEquals(3, comments(id).size());

        // Position 3 is the new comment; clicking it opens the delete dialog.
        list.performItemClick(null, 3, 0);
        DefaultDialog dialog = (DefaultDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete this comment?", dialog.getTitle().getText().toString());
        // The left button confirms; the list drops back to 1 + 2 rows and the server holds 2
        // comments.
        dialog.getLeft().performClick();
        Looper.until(() -> list.getAdapter().getCount() == 1 + 2);
        assertEquals(2, comments(id).size());
    }

    @Test
    public void blankCommentIsNotPosted() throws Exception {
        final CommentsActivity activity = comments(post("1001001_101"));
        final TextView send = CommentsActivity.getSendTextView(activity);
        EditText input = CommentsActivity.getCommentEditText(activity);
        // Typing then clearing the text leaves send disabled, so an empty field cannot be sent.
        input.setText("x");
        input.setText("");
        assertFalse(send.isEnabled());

        // Whitespace only keeps send enabled; the click fails with a toast, and send becoming
        // enabled again marks the end of that attempt.
        input.setText("   ");
        send.performClick();
        Looper.until(() -> send.isEnabled());
        assertEquals("The comment could not be posted.", ShadowToast.getTextOfLatestToast());
        // The server still holds just the post's 2 comments.
        assertEquals(2, comments("1001001_101").size());
    }

    @Test
    public void commentsRetryAfterFailureAndPageOnScroll() throws Exception {
        final String id = "1001002_101";
        OnlyFacebookFeedBean post = post(id);
        // Stopped before the activity opens, so the first comments load fails and raises the retry
        // dialog.
        server.stop();
        final CommentsActivity activity = comments(post);
        Looper.until(() -> ShadowDialog.getLatestDialog() != null);
        DefaultDialog dialog = (DefaultDialog) ShadowDialog.getLatestDialog();
        assertEquals("The comments could not be loaded. Try again?", dialog.getTitle().getText().toString());

        server.start();
        // 26 comments added straight to the server; with the post's 2 existing ones that makes 28:
        // the first page shows 25 and the scroll brings the last 3.
        for (int i = 0; i < 26; i++) {
            graph("POST", id + "/comments", "access_token=sora-token&message=c" + i);
        }
        // The left button retries the load now that the server is back.
        dialog.getLeft().performClick();
        final ListView list = CommentsActivity.getListView(activity);
        Looper.until(() -> list.getAdapter().getCount() == 1 + 25);
        // Scrolling to the end asks for the next page: 1 + 25 becomes 1 + 28.
        scrollToEnd(list, activity);
        Looper.until(() -> list.getAdapter().getCount() == 1 + 28);
    }

    @Test
    public void likersListPagesOnScroll() throws Exception {
        String id = "1001001_101";
        // 26 new likers plus the one already there make 27: a first page of 25 and a second of 2.
        for (int i = 0; i < 26; i++) {
            graph("POST", id + "/likes", "access_token=liker-" + i);
        }
        CommentsActivity.getLikeCountView(comments(post(id))).performClick();
        Intent likes = shadowOf(app).getNextStartedActivity();
        assertEquals(LikesActivity.class.getName(), likes.getComponent().getClassName());
        final LikesActivity activity = open(LikesActivity.class, likes);
        final ListView list = LikesActivity.getListView(activity);
        Looper.until(() -> list.getAdapter().getCount() == 25);
        scrollToEnd(list, activity);
        // Away from the last row and back again before that page has come: it is asked for once.
        restAt(list, activity, 0);
        restAt(list, activity, 24);
        // 25 + 2 = 27, so the second page was added once and not twice.
        Looper.until(() -> list.getAdapter().getCount() == 27);
        // A further scroll at the end asks for nothing more, so after settling the count stays at
        // 27.
        scrollToEnd(list, activity);
        Looper.settle(500);
        assertEquals(27, list.getAdapter().getCount());
        assertEquals("Sora Choi", ((LikeBean) list.getAdapter().getItem(0)).name);
    }

    @Test
    public void starShareFromHeaderWithoutFacebookApp() throws Exception {
        StarStoryActivity activity = starActivity();
        activity.findViewById(R.id.header_share_button).performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The header share passes the star's StarProfile rather than a post.
        assertTrue(share.getSerializableExtra("welmerix") instanceof StarProfile);

        ShareActivity shareActivity = open(ShareActivity.class, share);
        // With no Facebook app installed, ShareActivity shows a dialog whose left button opens the
        // store page for that app and finishes the activity.
        DefaultDialog dialog = (DefaultDialog) ShadowDialog.getLatestDialog();
        dialog.getLeft().performClick();
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.facebook.katana"), market.getData());
        assertTrue(shareActivity.isFinishing());
    }

    @Test
    public void postShareWithFacebookApp() throws Exception {
        // Installs the Facebook app's package and makes its platform activity resolvable, so
        // ShareActivity takes the app path instead of the store dialog.
        PackageInfo katana = new PackageInfo();
        katana.packageName = "com.facebook.katana";
        shadowOf(app.getPackageManager()).installPackage(katana);
        Intent platform = new Intent("com.facebook.platform.PLATFORM_ACTIVITY").setPackage("com.facebook.katana");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(platform, new ResolveInfo());

        OnlyFacebookFeedBean post = post("1001001_105");
        ShareActivity activity = open(ShareActivity.class, new Intent(app, ShareActivity.class).putExtra("welmerix", post));
        // Waits until the share dialog has been started for a result, carrying the post's link.
        Looper.until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent dialog = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(post.link, dialog.getStringExtra("link"));
        // Answers as a completed share with a post id; the activity then shows the toast and
        // finishes.
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra("com.facebook.platform.extra.DID_COMPLETE", true)
                .putExtra("com.facebook.platform.extra.POST_ID", "9000001_1"));
        assertEquals("Shared.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linkRowOpensTheBrowser() throws Exception {
        StarStoryFragment2 page = starPage();
        ListView list = StarStoryFragment2.listViewOf(page);
        int position = 0;
        // Walks the adapter to the first row of type link; the star's page must hold a link post
        // for the loop to stop.
        while (!"link".equals(((OnlyFacebookFeedBean) page.mAdapter.getItem(position)).type)) {
            position++;
        }
        OnlyFacebookFeedBean post = (OnlyFacebookFeedBean) page.mAdapter.getItem(position);
        // On a link row the comments area opens the browser on the post's link.
        page.mAdapter.getView(position, null, list).findViewById(R.id.commentsLayout).performClick();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse(post.link), browser.getData());
    }

    private StarStoryActivity starActivity() throws Exception {
        // Fetches the star list from the stub's API and opens the first star's page with it in the
        // welmerix extra.
        StarBean[] stars = MyGson.getInstance().fromJson(http("GET", "api/v1/stars", null), StarBean[].class);
        Intent intent = new Intent(app, StarStoryActivity.class).putExtra("welmerix", stars[0]);
        StarStoryActivity activity = open(StarStoryActivity.class, intent);
        final StarStoryFragment2 page = (StarStoryFragment2) StarStoryActivity.getFragment2(activity);
        // mAdapter may still be null right after setup, so it is checked before getCount.
        Looper.until(() -> page.mAdapter != null && page.mAdapter.getCount() > 0);
        return activity;
    }

    private StarStoryFragment2 starPage() throws Exception {
        return (StarStoryFragment2) StarStoryActivity.getFragment2(starActivity());
    }

    private CommentsActivity comments(OnlyFacebookFeedBean post) {
        Intent intent = new Intent(app, CommentsActivity.class).putExtra("welmerix", post);
        return open(CommentsActivity.class, intent);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup().visible();
        opened.add(controller);
        return controller.get();
    }

    private static void scrollToEnd(ListView list, AbsListView.OnScrollListener listener) {
        // Selects the last row and runs pending work, then measures and lays the list out at 480
        // by 800 so its visible rows match the selection before the idle state reaches the
        // listener.
        list.setSelection(list.getAdapter().getCount() - 1);
        Looper.idle();
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** A scroll coming to rest with the given row shown, the main thread not yet taking any answer. */
    private static void restAt(ListView list, AbsListView.OnScrollListener listener, int position) {
        // Unlike scrollToEnd it skips Looper.idle, so a page already asked for is still pending
        // when the listener is told.
        list.setSelection(position);
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    private static String lastEventAction() {
        List<Map<String, String>> hits = EasyTracker.getHitsForTest();
        // &ea is the event action of the latest recorded hit; an empty hit list makes get throw.
        return hits.get(hits.size() - 1).get("&ea");
    }

    private OnlyFacebookFeedBean post(String id) throws Exception {
        // The same fields the feed beans are parsed from, with one-item comment and like
        // summaries, so the bean carries the totals the tests compare.
        String fields = "id,from,story,object_id,created_time,picture,link,type,message,name,caption,description,"
                + "comments.limit(1).summary(true),likes.limit(1).summary(true)";
        return MyGson.getInstance().fromJson(http("GET", "graph/" + id + "?fields=" + fields, null), OnlyFacebookFeedBean.class);
    }

    private List<String> likers(String id) throws Exception {
        List<String> ids = new ArrayList<String>();
        // limit=100 fetches every liker in one page, well above the 27 these tests create.
        for (JsonElement e : graph("GET", id + "/likes?limit=100", null).getAsJsonArray("data")) {
            ids.add(e.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }

    private JsonArray comments(String id) throws Exception {
        return graph("GET", id + "/comments?limit=100", null).getAsJsonArray("data");
    }

    private JsonObject graph(String method, String path, String form) throws Exception {
        return JsonParser.parseString(http(method, "graph/" + path, form)).getAsJsonObject();
    }

    private String http(String method, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (form != null) {
            c.setDoOutput(true);
            OutputStream out = c.getOutputStream();
            out.write(form.getBytes("UTF-8"));
            out.close();
        }
        // For a status of 400 or more the body comes from the error stream, since getInputStream
        // would throw there.
        InputStream in = c.getResponseCode() >= 400 ? c.getErrorStream() : c.getInputStream();
        // The \A delimiter makes Scanner return the whole body as one token; an empty body makes
        // next throw.
        return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    }
}
