/*
 * Stores a received likes list, then builds one Graph API batch that asks for the latest 12 posts
 * of every liked page. Each post response goes to a LikePostsCallback, which parses and stores it
 * on its own thread through FeedsParseTask. The manager's callback is told of success after the
 * batch is started or finished, and a null list shows a server-error toast instead.
 */
package unnamed;

import android.content.ContentResolver;
import android.os.Bundle;

import com.android.volley.Response;
import com.facebook.HttpMethod;
import com.facebook.RequestBatch;
import com.facebook.Session;
import com.brivivio.starfont.R;
import com.brivivio.starfont.http.FbRequest;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.LikeBean;
import com.brivivio.starfont.provider.DBManager;
import com.brivivio.starfont.util.MyInfo;

import java.util.List;

public class LikesPostsListener implements Response.Listener<List<LikeBean>> {
        /**
         * True runs the batch with executeAsync and returns at once; false uses executeAndWait,
         * which blocks until every request in it completes.
         */
        private final boolean async;
        final StarManager manager;

        public LikesPostsListener(StarManager manager, boolean async) {
            this.manager = manager;
            this.async = async;
        }

        @Override
        public void onResponse(List<LikeBean> response) {
            if (response != null) {
                // 라이크 엎데이트
                final ContentResolver resolver = manager.getActivity().getContentResolver();
                DBManager.putLikes(resolver, response);

                // likes리스트에 대한 포스터 받아오기
                int listSize = response.size();
                final RequestBatch batch = new RequestBatch();
                for (int i = 0; i < listSize; i++) {
                    final String facebookId = response.get(i).facebookId;
                    Bundle params = new Bundle();
                    // Each request carries the token saved in MyInfo, not the session's own token,
                    // and asks for six fields with a limit of 12 posts.
                    params.putString("access_token", MyInfo.load(manager.getActivity()).facebook_Token);
                    params.putString("fields", "id,from,message,description,caption,picture");
                    params.putString("limit", String.valueOf(12));
                    FbRequest request = new FbRequest(Session.getActiveSession(), facebookId + "/posts", params, HttpMethod.GET, new LikePostsCallback(this, facebookId));
                    batch.add(request);
                }

                // With no network connection the batch is never sent, yet the success callback
                // below still runs, and only the likes written above are updated.
                final boolean isCon = manager.checkNetworkStatus();
                if (isCon) {
                    // 인터넷예외처리
                    if (async) {
                        // An empty likes list gives an empty batch, which is not executed.
                        if (batch.size() > 0)
                            batch.executeAsync();
                    } else {
                        if (batch.size() > 0)
                            batch.executeAndWait();
                    }
                }

                if (manager.mCallback != null)
                    manager.mCallback.callBack(manager.mActionType, true, null, null);
            } else {
                manager.showToast(R.string.toast_server_error);
            }
        }
    }
