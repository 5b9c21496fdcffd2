/*
 * Handles the Graph API reply for one feed item that FeedLoader did not find in its cache. It
 * parses the JSON into a bean, replaces the cached feed row with that id, and appends the bean to
 * the page FeedLoader is building.
 */
package unnamed;

import com.welmerix.sdk.utils.CgLog;
import com.facebook.Request;
import com.facebook.Response;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;
import com.brivivio.starfont.model.OnlyFacebookFeeds;
import com.brivivio.starfont.provider.MyTables;
import com.brivivio.starfont.util.MyGson;

class FeedRequestCallback implements Request.Callback {
    final FeedLoader loader;
    private final OnlyFacebookFeeds feeds;

    FeedRequestCallback(FeedLoader loader, OnlyFacebookFeeds feeds) {
        this.loader = loader;
        this.feeds = feeds;
    }

    @Override
    public void onCompleted(Response response) {
        if (response != null) {
            try {
                OnlyFacebookFeedBean bean = MyGson.getInstance().fromJson(response.getGraphObject().getInnerJSONObject().toString(), OnlyFacebookFeedBean.class);
                CgLog.e(getClass(), "FEED_FIELDS 2 : " + bean.toString());
                // Delete before insert keeps a single cached row per feedId instead of adding a
                // duplicate.
                loader.fragment.getContext().getContentResolver().delete(MyTables.FeedQuery.CONTENT_URI, "feedId = ? ", new String[]{bean.id});
                loader.fragment.getContext().getContentResolver().insert(MyTables.FeedQuery.CONTENT_URI, bean.getContentValues());
                feeds.data.add(bean);
            } catch (Exception e) { }
        }
    }
}
