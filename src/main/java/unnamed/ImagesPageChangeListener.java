/*
 * Page-change listener for a FeedStoryAdapter row's image pager. Only page selection is acted on;
 * the scroll callbacks are left empty.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.brivivio.starfont.adapter.FeedStoryAdapter;

/**
 * Remembers the page shown in a row's image pager, so the row shows it again when rebound.
 */
public class ImagesPageChangeListener implements ViewPager.OnPageChangeListener {
    final FeedStoryAdapter adapter;
    /**
     * The row's position in the adapter, used as the key in the shared pager map.
     */
    private final int position;

    public ImagesPageChangeListener(FeedStoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onPageScrolled(int page, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int page) {
        // Example: selecting page 1 on row 5 stores 5 → 1 and overwrites any earlier entry for
        // that row.
        FeedStoryAdapter.getPagerPositions(adapter).put(position, page);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
