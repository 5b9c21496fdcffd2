/*
 * On click, records an analytics event named after the post's sender, then opens the feed item's
 * link with an ACTION_VIEW intent started from the adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import com.brivivio.starfont.adapter.FeedStoryAdapter;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;
import com.brivivio.starfont.util.GoogleAnalyticsEvent;

public class FeedLinkClickListener implements
		OnClickListener {
	final FeedStoryAdapter adapter;
	private final OnlyFacebookFeedBean bean;

	public FeedLinkClickListener(FeedStoryAdapter adapter,
			OnlyFacebookFeedBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}
	

	@Override
	public void onClick(View v) {
		// The event is logged before the intent, so it is recorded even if starting the activity
		// throws.
		GoogleAnalyticsEvent.FeedLink(adapter.getContext(), bean.from.name);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.link));
		adapter.getContext().startActivity(intent);
	}
	
}
