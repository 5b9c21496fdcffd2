/*
 * Page-change listener for a StoryAdapter2 row's image pager. Only page selection is acted on; the
 * scroll callbacks are left empty.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.brivivio.starfont.adapter.StoryAdapter2;

/**
 * Remembers the page shown in a row's image pager, so the row shows it again when rebound.
 */
public class ImagePagerPageListener implements ViewPager.OnPageChangeListener {
    final StoryAdapter2 adapter;
    /**
     * The row's position in the adapter, used as the key in the shared page map.
     */
    private final int position;

    public ImagePagerPageListener(StoryAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onPageScrolled(int page, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int page) {
        // Example: swiping row 3 to page 2 stores 3 → 2 and replaces any page recorded earlier for
        // that row.
        StoryAdapter2.accessPagePositions(adapter).put(position, page);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
