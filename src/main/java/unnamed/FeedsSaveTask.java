/*
 * Writes a list of feeds to the content provider through DBManager, using the fragment's activity
 * for the ContentResolver.
 */
package unnamed;

import com.brivivio.starfont.fragment.StarStoryFragment2;
import com.brivivio.starfont.provider.DBManager;

import java.util.List;

public class FeedsSaveTask implements Runnable {
    final StarStoryFragment2 fragment;
    private final List feeds;

    public FeedsSaveTask(StarStoryFragment2 fragment, List feeds) {
        this.fragment = fragment;
        this.feeds = feeds;
    }

    public void run() {
        // Skipped when the fragment is detached, because getActivity() is then null and there is
        // no resolver to write with.
        if (fragment.getActivity() != null) {
            DBManager.putFeeds(fragment.getActivity().getContentResolver(), feeds);
        }
    }
}
