/*
 * Handler for a Facebook image lookup made while a FeedStoryAdapter row is bound. It copies the
 * first returned image's source and size into the row's bean, loads that image into the row's
 * single image view and saves the bean through DBManager. A failed lookup does nothing.
 */
package unnamed;

import com.brivivio.starfont.adapter.FeedStoryAdapter;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.http.BaseManager.ManagerCallBack;
import com.brivivio.starfont.model.ImageBean;
import com.brivivio.starfont.model.StoryImageBean;
import com.brivivio.starfont.provider.DBManager;

/**
 * Fills in an image's source and size once Facebook returns them, shows it and stores it.
 */
public class FeedImageCallback implements ManagerCallBack {
    final FeedStoryAdapter adapter;
    private final ImageBean bean;
    private final FeedStoryViewHolder holder;

    public FeedImageCallback(FeedStoryAdapter adapter, ImageBean bean, FeedStoryViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void callBack(ApiActionType type, boolean isSuccess, Object result, Exception exception) {
        // On failure the bean keeps its old source and size, and the view is left unchanged.
        if (isSuccess) {
            // Only the first image is used; an empty list throws here.
            ImageBean image = ((StoryImageBean) result).images.get(0);
            // The bean is changed in place, so anything else holding the same bean sees the new
            // values before the database write.
            bean.source = image.source;
            bean.height = image.height;
            bean.width = image.width;
            // The URL loaded here is the same source value just copied onto the bean.
            FeedStoryAdapter.getImageLoader2(adapter).DisplayImage(image.source, holder.singleImageView);
            DBManager.updatePictures(FeedStoryAdapter.getAdapterContext(adapter).getContentResolver(), bean);
        }
    }
}
