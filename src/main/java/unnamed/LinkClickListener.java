/*
 * Click handler for the link of a StoryAdapter post. It reports the poster's name to analytics,
 * then starts a VIEW intent on the link through the adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brivivio.starfont.adapter.StoryAdapter;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;
import com.brivivio.starfont.util.GoogleAnalyticsEvent;

/**
 * Logs the click with the poster's name, then opens the post's link in whatever app handles it.
 */
public class LinkClickListener implements View.OnClickListener {
    final StoryAdapter adapter;
    private final OnlyFacebookFeedBean bean;

    public LinkClickListener(StoryAdapter adapter, OnlyFacebookFeedBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The event is logged before the intent starts, so it is recorded even if no app can open
        // the link.
        GoogleAnalyticsEvent.FeedLink(adapter.getContext(), bean.from.name);
        adapter.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.link)));
    }
}
