/*
 * Handles an API response for a story's images: on success it turns a FeedImages or AttachmentBean
 * result into ImageBean entries appended to the held StoryImageBean, stores the list in the
 * database when it is non-empty, and asks the activity to refresh its view. Failed calls do
 * nothing.
 */
package unnamed;

import com.welmerix.sdk.utils.CgLog;
import com.brivivio.starfont.activity.StoryMultiImageActivity;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.http.BaseManager.ManagerCallBack;
import com.brivivio.starfont.model.AttachmentBean;
import com.brivivio.starfont.model.AttachmentBean.Media;
import com.brivivio.starfont.model.FeedImages;
import com.brivivio.starfont.model.ImageBean;
import com.brivivio.starfont.model.StoryImageBean;
import com.brivivio.starfont.provider.DBManager;

public class StoryImagesCallback implements
		ManagerCallBack {
	final StoryMultiImageActivity activity;
	private final StoryImageBean imageBean;

	public StoryImagesCallback(StoryMultiImageActivity activity,
			StoryImageBean imageBean) {
		this.activity = activity;
		this.imageBean = imageBean;
	}
	
	@Override
	public void callBack(ApiActionType action, boolean success, Object data, Exception exception) {
		if (success) {
			if (data instanceof FeedImages) {
				FeedImages images = (FeedImages) data;
				// Each feed image needs at least one entry in its images list; only the first
				// supplies source, width and height.
				for(FeedImages.FeedImageBean bean : images.data) {
					ImageBean fBean = new ImageBean();
					fBean.source = bean.images.get(0).source;
					fBean.width = bean.images.get(0).width;
					fBean.height = bean.images.get(0).height;
					fBean.object_id = bean.object_id;
					fBean.pid = bean.pid;
					fBean.page_story_id = bean.page_story_id;
					imageBean.images.add(fBean);
				}
			} else if (data instanceof AttachmentBean) {
				AttachmentBean images = (AttachmentBean) data;
				// Only the first attachment record is read; each media item gives an object ID and
				// pid, and all take the current feed's ID as page_story_id, with no source or size
				// set.
				for(Media bean : images.data.get(0).attachment.media) {
					ImageBean fBean = new ImageBean();
					fBean.object_id = bean.photo.fbid;
					fBean.pid = bean.photo.pid;
					fBean.page_story_id = StoryMultiImageActivity.getFeed(activity).id;
					CgLog.e(getClass(), "FeedImages");
					imageBean.images.add(fBean);
				}
			}
			// The list is appended to, so it may already hold earlier items; the whole list is
			// written whenever it is non-empty.
			if (imageBean.images.size() > 0) {
				DBManager.putPictures(activity.getContentResolver(), imageBean.images);
			}
			
			// The view update runs on every success, even when no images were added.
			StoryMultiImageActivity.updateViewOf(activity, imageBean);
		}
		
	}

	
}
