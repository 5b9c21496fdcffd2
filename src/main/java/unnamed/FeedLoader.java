/*
 * Builds one page of at most 20 feed items for the stories fragment from local content-provider
 * tables. It reads the followed facebookIds, queries the temporary feed table for those ids newest
 * first, and resolves each feedId from the cached feed table or, on a miss, from a blocking Graph
 * API request whose FeedRequestCallback caches the item and adds it to the same result. View
 * changes are posted through the fragment's handler as ShowLoadingRunnable, ShowListRunnable or
 * ShowEmptyRunnable. The returned paging.next holds the oldest createdTime on the page, the value
 * to pass back as createdBefore for the next page.
 */
package unnamed;

import android.database.Cursor;
import android.os.Bundle;

import com.welmerix.sdk.utils.CgLog;
import com.welmerix.sdk.utils.CgUtility;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;
import com.brivivio.starfont.fragment.StorysFragment;
import com.brivivio.starfont.http.FbRequest;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;
import com.brivivio.starfont.model.OnlyFacebookFeeds;
import com.brivivio.starfont.provider.MyTables;
import com.brivivio.starfont.util.MyInfo;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class FeedLoader implements Callable<OnlyFacebookFeeds> {
    final StorysFragment fragment;
    /**
     * Null asks for the newest page; otherwise only rows with createdTime strictly below this
     * value match. It is appended to the selection without quotes, so it is meant to be a number
     * such as a previous paging.next.
     */
    private final String createdBefore;

    public FeedLoader(StorysFragment fragment, String createdBefore) {
        this.fragment = fragment;
        this.createdBefore = createdBefore;
    }

    @Override
    public OnlyFacebookFeeds call() {
        OnlyFacebookFeeds result = null;
        // Posted rather than run here, so the progress bar changes on the handler's thread.
        StorysFragment.getHandler(fragment).post(new ShowLoadingRunnable(this));

        // Replaced by null when nothing is followed; its data list stays null if the temporary
        // feed query returns no cursor.
        result = new OnlyFacebookFeeds();
        Cursor mCursors = fragment.getContext().getContentResolver().query(MyTables.FollowQuery.CONTENT_URI, null, null, null, null);
        try {
            if (mCursors != null && mCursors.moveToFirst()) {
                StorysFragment.getHandler(fragment).post(new ShowListRunnable(this));

                // Sized from the row count so each id fills one slot; the array then doubles as
                // the selection arguments.
                String[] values = new String[mCursors.getCount()];
                int i = 0;
                do {
                    values[i] = mCursors.getString(mCursors.getColumnIndex("facebookId"));
                    i++;
                } while (mCursors.moveToNext());
                // One placeholder per id, joined by "or" and matched to values by position; for
                // two ids the text is "(facebookId = ?  or facebookId = ?  )".
                StringBuilder stringBuilder = new StringBuilder("(");
                for (int j = 1; j <= values.length; j++) {
                    stringBuilder.append("facebookId = ? ").append(j != values.length ? " or " : " ");
                }
                stringBuilder.append(")");

                // Added after the closing parenthesis so the time filter applies to every id, not
                // only the last.
                if (createdBefore != null) {
                    stringBuilder.append(" AND createdTime < " + createdBefore);
                }

                Cursor cursor = fragment.getContext().getContentResolver().query(MyTables.TempFeedQuery.CONTENT_URI,
                        null, stringBuilder.toString(), values, "createdTime DESC LIMIT 20");
                if (cursor != null) {
                    result.data = new ArrayList<>();

                    // Rows are sorted descending, so the last row is the oldest; with times 1500,
                    // 1400, 1300 paging.next becomes "1300".
                    if (cursor.moveToLast()) { //날짜가 가장 작은 데이터
                        int created = cursor.getInt(cursor.getColumnIndex("createdTime"));
                        result.paging.next = String.valueOf(created);
                    }

                    // Each temporary row only supplies a feedId; the full item comes from the
                    // cached feed table.
                    if (cursor.moveToFirst()) {
                        do {
                            String feedId = cursor.getString(cursor.getColumnIndex("feedId"));
                            Cursor sCursor = fragment.getContext().getContentResolver().query(MyTables.FeedQuery.CONTENT_URI, null, "feedId = ? ", new String[]{feedId}, null);

                            // Cache hit: the bean is built straight from the cached row.
                            if (sCursor != null && sCursor.moveToFirst()) {
                                OnlyFacebookFeedBean bean = new OnlyFacebookFeedBean(sCursor);
                                CgLog.e(getClass(), "FEED_FIELDS 1 : " + bean.toString());
                                result.data.add(bean);
                            } else {
                                // Cache miss: the post's fields are requested with the stored
                                // token, and the callback adds the parsed bean to result.
                                Bundle params = new Bundle();
                                params.putString("access_token", MyInfo.load(fragment.getContext()).facebook_Token);
                                String fields = "id,from,story,object_id,created_time,picture,link,type,message,name,caption,description,comments.limit(1).summary(true),likes.limit(1).summary(true)";
                                params.putString("fields", fields);
                                FbRequest request = new FbRequest(Session.getActiveSession(), feedId, params, HttpMethod.GET, new FeedRequestCallback(this, result));
                                // With no network the request is skipped and that item is simply
                                // missing from this page.
                                if(CgUtility.checkNetworkStatus(fragment.getContext())) {
                                    Request.executeBatchAndWait(request);
                                }
                            }
                            // Runs for hits and misses alike, so every per-item cursor is closed
                            // before the next row.
                            if (sCursor != null) {
                                sCursor.close();
                            }
                        } while (cursor.moveToNext());
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else { //팔로잉한 스타가 없다면.

                // No followed ids: the empty view is shown and null is returned instead of an
                // empty page.
                StorysFragment.getHandler(fragment).post(new ShowEmptyRunnable(this));
                result = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mCursors != null) {
                mCursors.close();
            }
        }

        return result;
    }


}
