/*
 * Parses a Graph API feeds response for one star into OnlyFacebookFeeds and stores its posts as
 * temporary feeds under the star's Facebook id. It then reports the star to the manager's callback
 * as a success. A null response, or any exception while parsing or storing, reports a failure with
 * no data.
 */
package unnamed;

import android.content.ContentResolver;

import com.facebook.Request;
import com.facebook.Response;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.OnlyFacebookFeeds;
import com.brivivio.starfont.model.StarBean;
import com.brivivio.starfont.provider.DBManager;
import com.brivivio.starfont.util.MyGson;

public class StarFeedsCallback implements Request.Callback {
        private final StarBean bean;
        final StarManager manager;

        public StarFeedsCallback(StarManager manager, StarBean bean) {
            this.manager = manager;
            this.bean = bean;
        }

        @Override
        public void onCompleted(Response response) {
            try {
                if (response != null) {
                    // A missing graph object or inner JSON object throws inside the try and
                    // reaches the catch as a failure.
                    final OnlyFacebookFeeds feeds = MyGson.getInstance().fromJson(response.getGraphObject().getInnerJSONObject().toString(),
                            OnlyFacebookFeeds.class);
                    // DB에 저장
                    final ContentResolver resolver = manager.getActivity().getContentResolver();
                    // Storing happens before the success callback, so the receiver can already
                    // read the new feeds from the database.
                    DBManager.putTempFeeds(resolver, feeds.data, bean.facebookId);

                    if (manager.mCallback != null)
                        manager.mCallback.callBack(manager.mActionType, true, bean, null);
                } else {
                    if (manager.mCallback != null)
                        manager.mCallback.callBack(manager.mActionType, false, null, null);
                }
            } catch (Exception e) {
                if (manager.mCallback != null)
                    manager.mCallback.callBack(manager.mActionType, false, null, null);
            }
        }
    }
