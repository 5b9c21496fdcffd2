/*
 * Stores a received list of liked pages through DBManager, then reports success to the callback
 * passed in at construction. A null list stores nothing and reports a failure.
 */
package unnamed;

import android.content.ContentResolver;

import com.android.volley.Response;
import com.brivivio.starfont.http.BaseManager;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.LikeBean;
import com.brivivio.starfont.provider.DBManager;

import java.util.List;

public class LikeListListener implements Response.Listener<List<LikeBean>> {

        private final BaseManager.ManagerCallBack callback;
        final StarManager manager;

        public LikeListListener(StarManager manager, BaseManager.ManagerCallBack callback) {
            this.manager = manager;
            this.callback = callback;
        }

        @Override
        public void onResponse(List<LikeBean> response) {
            // 성공
            if (response != null) {
                final ContentResolver resolver = manager.getActivity().getContentResolver();
                // The likes are written before the success call, so the receiver runs after the
                // database holds them. The callback is called without a null check and must be
                // set.
                DBManager.putLikes(resolver, response);
                callback.callBack(manager.mActionType, true, null, null);
            } else {
                // 실패
                callback.callBack(manager.mActionType, false, null, null);
            }
        }
    }
