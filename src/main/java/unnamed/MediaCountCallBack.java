/*
 * Reacts to an attachment reply for one feed bean: when the first data entry lists more than one
 * media item, the bean is flagged isMore and the list is redrawn.
 */
package unnamed;

import com.brivivio.starfont.fragment.StorysFragment;
import com.brivivio.starfont.http.BaseManager;
import com.brivivio.starfont.model.AttachmentBean;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;

import java.util.List;

public class MediaCountCallBack implements BaseManager.ManagerCallBack {
    final StorysFragment fragment;
    private final OnlyFacebookFeedBean bean;

    public MediaCountCallBack(StorysFragment fragment, OnlyFacebookFeedBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void callBack(BaseManager.ApiActionType type, boolean isSuccess, Object item, Exception e) {
        if(isSuccess) {
            AttachmentBean aBean = (AttachmentBean) item;
            // Only the first data entry is inspected.
            List<AttachmentBean.Media> mList = aBean.data.get(0).attachment.media;
            // Three media items set isMore; a null list or one item leaves it as it was, never
            // reset to false.
            if(mList != null && mList.size() > 1) {
                bean.isMore = true;
                fragment.mAdapter.notifyDataSetChanged();
            }
        }
    }
}
