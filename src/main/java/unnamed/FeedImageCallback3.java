/*
 * Handler for a Facebook image lookup made while a StoryAdapter2 row is bound. It copies the first
 * returned image's source and size into the row's bean, loads that image into the holder's
 * imageView and saves the bean through DBManager. A failed lookup does nothing.
 */
package unnamed;

import com.brivivio.starfont.adapter.StoryAdapter2;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.http.BaseManager.ManagerCallBack;
import com.brivivio.starfont.model.ImageBean;
import com.brivivio.starfont.model.StoryImageBean;
import com.brivivio.starfont.provider.DBManager;

/**
 * Fills in an image's source and size once Facebook returns them, shows it and stores it.
 */
public class FeedImageCallback3 implements ManagerCallBack {
    final StoryAdapter2 adapter;
    private final ImageBean bean;
    private final StoryViewHolder2 holder;

    public FeedImageCallback3(StoryAdapter2 adapter, ImageBean bean, StoryViewHolder2 holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void callBack(ApiActionType type, boolean isSuccess, Object result, Exception exception) {
        if (isSuccess) {
            // Only the first image is used; an empty list throws here.
            ImageBean image = ((StoryImageBean) result).images.get(0);
            // The bean is changed in place, so the adapter sees the new values at once, before the
            // database update.
            bean.source = image.source;
            bean.height = image.height;
            bean.width = image.width;
            // The row's view is reached through the holder passed in when the request started.
            StoryAdapter2.accessImageLoader(adapter).DisplayImage(image.source, holder.imageView);
            DBManager.updatePictures(StoryAdapter2.accessContext(adapter).getContentResolver(), bean);
        }
    }
}
