package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.StarBean;
import com.brivivio.starfont.provider.MyTables.FollowQuery;

import org.json.JSONObject;

/**
 * A 400 reply with errorSubCode 2 means the star is already followed, so it is treated as a
 * success; any other error is reported as a failure.
 */
public class FollowErrorListener implements Response.ErrorListener {
        private final StarBean bean;
        final StarManager manager;

        public FollowErrorListener(StarManager manager, StarBean bean) {
            this.manager = manager;
            this.bean = bean;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            try {
                // networkResponse is null for timeouts or lost connections; the caller is
                // then told the request failed.
                if (error.networkResponse == null) {
                    if (manager.mCallback != null)
                        manager.mCallback.callBack(manager.mActionType, false, bean, null);
                    return;
                }
                if (error.networkResponse.statusCode == 400) {
                    String s2 = new String(error.networkResponse.data, "utf-8");
                    JSONObject jsonObject = new JSONObject(s2);
                    int errorSubCode = jsonObject.getInt("errorSubCode");

                    if (errorSubCode == 2) {
                        // 이미 팔로우일경우 데이터 없을경우 저장
                        Cursor cursor = manager.getActivity().getContentResolver().query(FollowQuery.CONTENT_URI, null,
                                "facebookId = ? ", new String[]{bean.facebookId}, null);
                        // moveToFirst returns false on an empty cursor, so a row is inserted only
                        // when no row exists for this facebookId.
                        if (cursor != null && !cursor.moveToFirst()) {
                            ContentValues values = new ContentValues();
                            values.put("name", bean.name);
                            values.put("facebookId", bean.facebookId);
                            manager.getActivity().getContentResolver().insert(FollowQuery.CONTENT_URI, values);
                        }
                        if (cursor != null)
                            cursor.close();
                        manager.setStarTempFeed(bean, true);
                    }
                    // A 400 reply reports success only when the sub-code is 2. Other status
                    // codes, and a body without a sub-code, report a failure.
                    if (manager.mCallback != null)
                        manager.mCallback.callBack(manager.mActionType, errorSubCode == 2, bean, null);
                } else if (manager.mCallback != null) {
                    manager.mCallback.callBack(manager.mActionType, false, bean, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (manager.mCallback != null)
                    manager.mCallback.callBack(manager.mActionType, false, bean, null);
            }
        }
    }
