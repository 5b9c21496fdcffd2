/*
 * On a successful follow reply, records the star's name and Facebook id in the follow table and
 * marks the star's temporary feed through the star manager. It then reports the star to the
 * manager's callback as a success.
 */
package unnamed;

import android.content.ContentValues;

import com.android.volley.Response;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.StarBean;
import com.brivivio.starfont.provider.MyTables.FollowQuery;

public class FollowSuccessListener implements Response.Listener<Object> {
        private final StarBean bean;
        final StarManager manager;

        public FollowSuccessListener(StarManager manager, StarBean bean) {
            this.manager = manager;
            this.bean = bean;
        }

        @Override
        public void onResponse(Object response) {
            // MySQLite에 추가
            ContentValues values = new ContentValues();
            values.put("name", bean.name);
            values.put("facebookId", bean.facebookId);
            // The row is written before the callback runs, so a receiver that queries the follow
            // table already finds the star.
            manager.getActivity().getContentResolver().insert(FollowQuery.CONTENT_URI, values);
            manager.setStarTempFeed(bean, true);

            if (manager.mCallback != null)
                manager.mCallback.callBack(manager.mActionType, true, bean, null);
        }
    }
