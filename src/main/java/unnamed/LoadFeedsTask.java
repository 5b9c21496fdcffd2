/*
 * Assembles, off the main thread, one page of feed stories for StorysFragment2. It reads the
 * followed stars' Facebook ids, then queries the temporary feed table newest first, with one bound
 * placeholder per id. Each row's feedId is resolved through addStory, from the feed cache or from
 * the Graph API. Visibility changes go through post to the fragment's handler, and the page's
 * paging.next lets the caller ask for older stories.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import com.welmerix.sdk.utils.CgUtility;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;
import com.brivivio.starfont.fragment.StorysFragment2;
import com.brivivio.starfont.http.FbRequest;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;
import com.brivivio.starfont.model.OnlyFacebookFeeds;
import com.brivivio.starfont.provider.MyTables;
import com.brivivio.starfont.util.MyGson;
import com.brivivio.starfont.util.MyInfo;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Builds one page of up to 20 stories of the followed stars, older than createdBefore (the
 * previous page's paging.next) when that is set. Returns null when no star is followed.
 */
public class LoadFeedsTask implements Callable<OnlyFacebookFeeds> {
    final StorysFragment2 fragment;
    /**
     * Null for the first page, otherwise a paging.next value. It goes into the SQL text unquoted,
     * so it must be a plain number.
     */
    private final String createdBefore;

    public LoadFeedsTask(StorysFragment2 fragment, String createdBefore) {
        this.fragment = fragment;
        this.createdBefore = createdBefore;
    }

    @Override
    public OnlyFacebookFeeds call() {
        // UI changes are posted to the fragment's handler, since this runs off the main thread.
        post(View.VISIBLE, -1, -1);
        ContentResolver resolver = fragment.getContext().getContentResolver();
        Cursor follows = resolver.query(MyTables.FollowQuery.CONTENT_URI, null, null, null, null);
        // Made before the try, so a failure inside still returns this object instead of throwing.
        OnlyFacebookFeeds result = new OnlyFacebookFeeds();
        try {
            // With no follow rows, the progress bar and the list are hidden, the empty view is
            // shown, and the method returns null instead of a page.
            if (follows == null || !follows.moveToFirst()) {
                post(View.GONE, View.GONE, View.VISIBLE);
                return null;
            }
            post(-1, View.VISIBLE, View.GONE);
            // One "facebookId = ?" per followed star, joined with "or".
            String[] ids = new String[follows.getCount()];
            StringBuilder selection = new StringBuilder("(");
            // Index and cursor step together, so ids[i] binds the i-th placeholder. With two stars
            // the text is "(facebookId = ? or facebookId = ? )".
            for (int i = 0; i < ids.length; i++, follows.moveToNext()) {
                ids[i] = follows.getString(follows.getColumnIndex("facebookId"));
                selection.append(i > 0 ? " or " : "").append("facebookId = ? ");
            }
            selection.append(")");
            if (createdBefore != null) {
                selection.append(" AND createdTime < ").append(createdBefore);
            }
            Cursor cursor = resolver.query(MyTables.TempFeedQuery.CONTENT_URI, null, selection.toString(), ids,
                    "createdTime DESC LIMIT 20");
            if (cursor != null) {
                result.data = new ArrayList<OnlyFacebookFeedBean>();
                // Rows are newest first, so the last row's time is where the next page starts.
                if (cursor.moveToLast()) {
                    // The time is read as an int and turned back into text. If the twentieth row
                    // has time 5000, next is "5000" and the following page asks for createdTime <
                    // 5000.
                    result.paging.next = String.valueOf(cursor.getInt(cursor.getColumnIndex("createdTime")));
                }
                // Stories are added newest first. A story that is neither cached nor fetched is
                // left out, so a page can hold fewer than twenty.
                if (cursor.moveToFirst()) {
                    do {
                        addStory(resolver, cursor.getString(cursor.getColumnIndex("feedId")), result);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (follows != null) {
                follows.close();
            }
        }
        return result;
    }

    /**
     * Adds the cached story, or fetches it from Facebook (blocking) and caches it; with no network
     * an uncached story is skipped.
     */
    private void addStory(ContentResolver resolver, String feedId, final OnlyFacebookFeeds result) {
        Cursor story = resolver.query(MyTables.FeedQuery.CONTENT_URI, null, "feedId = ? ", new String[] {feedId}, null);
        if (story != null && story.moveToFirst()) {
            result.data.add(new OnlyFacebookFeedBean(story));
        } else if (CgUtility.checkNetworkStatus(fragment.getContext())) {
            Bundle params = new Bundle();
            params.putString("access_token", MyInfo.load(fragment.getContext()).facebook_Token);
            params.putString("fields", "id,from,story,object_id,created_time,picture,link,type,message,name,caption,"
                    + "description,comments.limit(1).summary(true),likes.limit(1).summary(true)");
            // Blocks this background thread until the request finishes. summary(true) on comments
            // and likes asks for their totals while fetching only one of each.
            Request.executeBatchAndWait(new FbRequest(Session.getActiveSession(), feedId, params, HttpMethod.GET,
                    response -> {
                        try {
                            OnlyFacebookFeedBean bean = MyGson.getInstance().fromJson(
                                    response.getGraphObject().getInnerJSONObject().toString(), OnlyFacebookFeedBean.class);
                            // Deleting before inserting keeps one cached row per feedId.
                            resolver.delete(MyTables.FeedQuery.CONTENT_URI, "feedId = ? ", new String[] {bean.id});
                            resolver.insert(MyTables.FeedQuery.CONTENT_URI, bean.getContentValues());
                            result.data.add(bean);
                        } catch (Exception e) {
                        }
                    }));
        }
        // Closed on every path, whether the story came from the cache, from the network or from
        // nowhere.
        if (story != null) {
            story.close();
        }
    }

    /**
     * Sets the visibility of the progress bar, the list and the empty view on the main thread; -1
     * leaves a view as it is.
     */
    private void post(final int progress, final int list, final int empty) {
        // One posted task sets all three, so they reach the screen together and after anything
        // posted earlier.
        StorysFragment2.getHandler(fragment).post(() -> {
            if (progress >= 0) {
                StorysFragment2.getProgressBar(fragment).setVisibility(progress);
            }
            if (list >= 0) {
                StorysFragment2.getSwipeRefreshLayout(fragment).setVisibility(list);
            }
            if (empty >= 0) {
                StorysFragment2.getEmptyView(fragment).setVisibility(empty);
            }
        });
    }
}
