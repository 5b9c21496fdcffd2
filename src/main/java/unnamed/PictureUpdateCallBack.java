/*
 * On a successful reply, copies the first image's source, height and width into the feed bean,
 * writes the same three columns to the cached feed row with that bean's id, and redraws the list.
 * A failed reply changes nothing.
 */
package unnamed;

import android.content.ContentValues;

import com.brivivio.starfont.fragment.StorysFragment;
import com.brivivio.starfont.http.BaseManager;
import com.brivivio.starfont.model.ImageBean;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;
import com.brivivio.starfont.model.StoryImageBean;
import com.brivivio.starfont.provider.MyTables;

public class PictureUpdateCallBack implements BaseManager.ManagerCallBack {
    final StorysFragment fragment;
    private final OnlyFacebookFeedBean bean;

    public PictureUpdateCallBack(StorysFragment fragment, OnlyFacebookFeedBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void callBack(BaseManager.ApiActionType type, boolean isSuccess, Object item, Exception e) {
        if(isSuccess) {
            StoryImageBean imageBean = (StoryImageBean)item;
            // Only the first image is used, so the list must hold at least one entry.
            ImageBean ibean = imageBean.images.get(0);
            bean.picture = ibean.source;
            bean.pHeight = ibean.height;
            bean.pWidth = ibean.width;

            ContentValues values = new ContentValues();
            values.put("picture", bean.picture);
            values.put("pictureHeight", bean.pHeight);
            values.put("pictureWidth", bean.pWidth);
            // An update, not an insert: if no cached row has this feedId nothing is written, but
            // the in-memory bean still carries the new values.
            fragment.getContext().getContentResolver().update(MyTables.FeedQuery.CONTENT_URI, values, "feedId = ? ", new String[]{bean.id});
            fragment.mAdapter.notifyDataSetChanged();
        }
    }
}
