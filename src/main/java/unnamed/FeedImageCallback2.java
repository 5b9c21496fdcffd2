/*
 * Handler for a Facebook image lookup made for one page of ImagesPagerAdapter. It copies the first
 * returned image's source and size into the page's bean, loads that image into the page's
 * ImageView and saves the bean through DBManager. A failed lookup leaves everything unchanged.
 */
package unnamed;

import android.widget.ImageView;

import com.brivivio.starfont.adapter.ImagesPagerAdapter;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.http.BaseManager.ManagerCallBack;
import com.brivivio.starfont.model.ImageBean;
import com.brivivio.starfont.model.StoryImageBean;
import com.brivivio.starfont.provider.DBManager;

/**
 * Fills in an image's source and size once Facebook returns them, shows it and stores it.
 */
public class FeedImageCallback2 implements ManagerCallBack {
    final ImagesPagerAdapter adapter;
    private final ImageBean bean;
    /**
     * The page's view is held strongly until the answer arrives, even if the page is destroyed in
     * the meantime.
     */
    private final ImageView imageView;

    public FeedImageCallback2(ImagesPagerAdapter adapter, ImageBean bean, ImageView imageView) {
        this.adapter = adapter;
        this.bean = bean;
        this.imageView = imageView;
    }

    @Override
    public void callBack(ApiActionType type, boolean isSuccess, Object result, Exception exception) {
        if (isSuccess) {
            // Only the first image is used; an empty list throws here.
            ImageBean image = ((StoryImageBean) result).images.get(0);
            // The bean is updated in place, so the adapter's own data already carries the new
            // source when the database write runs.
            bean.source = image.source;
            bean.height = image.height;
            bean.width = image.width;
            // The URL shown is the same source value just stored on the bean.
            ImagesPagerAdapter.getAdapterImageLoader(adapter).DisplayImage(image.source, imageView);
            DBManager.updatePictures(ImagesPagerAdapter.getAdapterContext(adapter).getContentResolver(), bean);
        }
    }
}
