/*
 * Collects star-related calls of two kinds. App-server requests go on the Volley queue: star
 * detail and list, follow and unfollow, followed stars, profile, and feed pages. Facebook Graph
 * and FQL requests run as FbRequest with the active session and the Facebook token saved in
 * MyInfo. Results come back only through the listener and callback objects, each built with this
 * manager. Most methods do nothing when offline; getStars, hasFollowStar and setStarTempFeed
 * report failure to mCallback, and the two follow methods show a toast.
 */
package com.brivivio.starfont.http;

import android.os.Bundle;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;
import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.BaseActivity;
import com.brivivio.starfont.model.StarBean;
import com.brivivio.starfont.util.MyInfo;

import unnamed.AlbumLookupCallback;
import unnamed.AttachmentLookupCallback;
import unnamed.AttachmentResultCallback;
import unnamed.FacebookFeedsToken;
import unnamed.FacebookFeedsTypeToken;
import unnamed.FeedImagesCallback;
import unnamed.FeedServerRequest;
import unnamed.FeedsRequestCallback;
import unnamed.FollowErrorListener;
import unnamed.FollowSuccessListener;
import unnamed.GraphStoryImageCallback;
import unnamed.LikeBeanListToken;
import unnamed.LikeBeanListTypeToken;
import unnamed.LikeListErrorListener;
import unnamed.LikeListListener;
import unnamed.LikesPostsListener;
import unnamed.ManagerCallbackListener;
import unnamed.ObjectResponseListener;
import unnamed.StarBeanErrorListener;
import unnamed.StarBeanListTypeToken;
import unnamed.StarBeanListener;
import unnamed.StarBeanSuccessListener;
import unnamed.StarBeanToken;
import unnamed.StarDetailRequest;
import unnamed.StarFeedsCallback;
import unnamed.StarListRequestWithHeaders;
import unnamed.StarListResponseListener;
import unnamed.StarProfileCallback;
import unnamed.StarProfileListener;
import unnamed.StarProfileRequest;
import unnamed.StarProfileToken;
import unnamed.StringErrorListener;
import unnamed.StringToken;
import unnamed.StringTypeToken;

public class StarManager extends BaseManager {
    /**
     * Post limit for getStarFeedToFacebook; setStarTempFeed uses 12 instead.
     */
    private final int pageSize = 10;

    public StarManager(BaseActivity activity) {
        super(activity);
    }

    public void getStar(StarBean starBean) {
        mActionType = ApiActionType.STAR;
        // The star id is inserted as a string into the detail URL format.
        StarDetailRequest request = new StarDetailRequest(this, getActivity(), com.android.volley.Request.Method.GET,
                String.format(HttpManager.HTTP_REQUEST_GET_STARS_ID_URL, String.valueOf(starBean.id)),
                new StarBeanToken(this), new StarBeanListener(this), DefaultErrorListener);


        // Offline calls are dropped without any callback.
        if (checkNetworkStatus())
            getRequestQueue().add(request);

    }

    public void getStars() {
        mActionType = ApiActionType.STAR;

        StarListRequestWithHeaders request = new StarListRequestWithHeaders(this,
                getActivity(), com.android.volley.Request.Method.GET, HttpManager.HTTP_REQUEST_GET_STARS_URL,
                new StarBeanListTypeToken(this), new StarListResponseListener(this), DefaultErrorListener);

        // Unlike getStar, an offline call reports STAR with false to mCallback.
        if (checkNetworkStatus())
            getRequestQueue().add(request);
        else {
            if (null != mCallback) {
                mCallback.callBack(mActionType, false, null, null);
            }
        }
    }

    public void hasUnFollowStar(StarBean starBean) {
        mActionType = ApiActionType.STAR_UNFOLLOW;
        // Both listeners receive the starBean; when offline only a toast is shown and mCallback is
        // not called.
        GsonRequest request = new GsonRequest(getActivity(), com.android.volley.Request.Method.POST,
                String.format(HttpManager.HTTP_REQUEST_POST_UNFOLLOW_URL, starBean.id), new StringTypeToken(this),
                new StarBeanSuccessListener(this, starBean), new StarBeanErrorListener(this, starBean));

        if (checkNetworkStatus())
            getRequestQueue().add(request);
        else {
            showToast(R.string.toast_network_unavailable);
        }
    }

    public void hasFollowStar(StarBean starBean) {
        mActionType = ApiActionType.STAR_FOLLOW;
        GsonRequest request = new GsonRequest(getActivity(), com.android.volley.Request.Method.POST,
                String.format(HttpManager.HTTP_REQUEST_POST_FOLLOW_URL, starBean.id), new StringToken(this),
                new FollowSuccessListener(this, starBean), new FollowErrorListener(this, starBean));

        // An offline follow shows a toast and also reports STAR_FOLLOW as failed.
        if (checkNetworkStatus())
            getRequestQueue().add(request);
        else {
            showToast(R.string.toast_network_unavailable);
            if (null != mCallback) {
                mCallback.callBack(mActionType, false, null, null);
            }
        }
    }

    /**
     * Fetches up to 12 recent posts of the star's Facebook object with a small field set. isAsync
     * chooses between executeBatchAsync and executeBatchAndWait, and the latter blocks the calling
     * thread until the batch completes.
     */
    public void setStarTempFeed(StarBean starBean, boolean isAsync) {
        Bundle params = new Bundle();
        params.putString("access_token", MyInfo.load(getActivity()).facebook_Token);
        params.putString("fields", "id,from,message,description,caption,picture");
        params.putString("limit", String.valueOf(12));

        FbRequest temp = new FbRequest(Session.getActiveSession(), starBean.facebookId + "/posts",
                params, HttpMethod.GET, new StarFeedsCallback(this, starBean));

        // The first else pairs with isAsync and the braced block with the network check; offline
        // reports false under whatever mActionType was last set, since this method sets none.
        if (checkNetworkStatus())
            if (isAsync)
                Request.executeBatchAsync(temp);
            else
                Request.executeBatchAndWait(temp);

        else {
            if (null != mCallback) {
                mCallback.callBack(mActionType, false, null, null);
            }
        }
    }

    /**
     * Results reach the caller's callback through the listeners; this method neither sets
     * mActionType nor calls mCallback, and nothing happens offline.
     */
    public void getFollowingsStars(ManagerCallBack callback) {
        GsonRequest request = new GsonRequest(getActivity(), com.android.volley.Request.Method.GET,
                HttpManager.HTTP_REQUEST_GET_FOLLOWS_URL, new LikeBeanListToken(this),
                new LikeListListener(this, callback), new LikeListErrorListener(this, callback));

        if (checkNetworkStatus())
            getRequestQueue().add(request);
    }

    public void refreshFollowingsStars(boolean isAsync) {
        mActionType = ApiActionType.TEMP_FEEDS;

        // Same follows URL as getFollowingsStars but with a different type token and a listener
        // that receives isAsync.
        GsonRequest request = new GsonRequest(getActivity(), com.android.volley.Request.Method.GET,
                HttpManager.HTTP_REQUEST_GET_FOLLOWS_URL, new LikeBeanListTypeToken(this),
                new LikesPostsListener(this, isAsync), DefaultErrorListener);

        if (checkNetworkStatus())
            getRequestQueue().add(request);
    }

    public void getStarEtcProfileToFacebook(StarBean stars) {
        mActionType = ApiActionType.STAR_PROFILE;
        Bundle params = new Bundle();
        params.putString("access_token", MyInfo.load(getActivity()).facebook_Token);
        // Graph fields id, name, likes and cover of the star's Facebook object.
        params.putString("fields", "id,name,likes,cover");

        FbRequest fbRequest = new FbRequest(Session.getActiveSession(),
                stars.facebookId, params, HttpMethod.GET, new StarProfileCallback(this));

        if (checkNetworkStatus())
            Request.executeBatchAsync(fbRequest);
    }

    public void getStarEtcProfileToServer(StarBean starBean) {
        mActionType = ApiActionType.STAR_PROFILE;

        // Server-side counterpart that formats the star's facebookId into the profile URL.
        StarProfileRequest request = new StarProfileRequest(this, getActivity(), com.android.volley.Request.Method.GET,
                String.format(HttpManager.HTTP_REQUEST_GET_FB_URL, String.valueOf(starBean.facebookId)),
                new StarProfileToken(this), new StarProfileListener(this), DefaultErrorListener);

        if (checkNetworkStatus())
            getRequestQueue().add(request);
    }

    //region feed
    public void getStarFeedToFacebook(String facebookId) {
        mActionType = ApiActionType.FEEDS;

        Bundle params = new Bundle();
        params.putString("access_token", MyInfo.load(getActivity()).facebook_Token);
        // Comments and likes are limited to one item each with summary(true), so totals come back
        // without whole lists.
        params.putString("fields",
                "id,from,story,object_id,created_time,picture,link,type,message,name,caption,description,comments.limit(1).summary(true),likes.limit(1).summary(true)");
        params.putString("limit", String.valueOf(pageSize));
        FbRequest fbRequest = new FbRequest(Session.getActiveSession(),
                facebookId + "/posts",
                params, HttpMethod.GET, new FeedsRequestCallback(this, facebookId));

        if (checkNetworkStatus())
            Request.executeBatchAsync(fbRequest);
    }

    public void getStarFeedToServer(String facebookId) {
        mActionType = ApiActionType.FEEDS;

        // Both the success and error listeners receive facebookId.
        FeedServerRequest request = new FeedServerRequest(this, getActivity(), com.android.volley.Request.Method.GET,
                String.format(HttpManager.HTTP_REQUEST_GET_FB_FEED_URL, facebookId, 0),
                new FacebookFeedsToken(this), new ObjectResponseListener(this, facebookId),
                new StringErrorListener(this, facebookId));

        if (checkNetworkStatus())
            getRequestQueue().add(request);

    }

    public void isMoreFeeds(String nextPageUrl) {
        mActionType = ApiActionType.FEEDS;

        // nextPageUrl is used verbatim as the request URL.
        GsonRequest request = new GsonRequest(getActivity(), com.android.volley.Request.Method.GET,
                nextPageUrl, new FacebookFeedsTypeToken(this),
                new ManagerCallbackListener(this), DefaultErrorListener);

        if (checkNetworkStatus())
            getRequestQueue().add(request);
    }

    /**
     * 특정 post의 이미지 Url을 구한다.
     *
     * @param postId
     */
    public void getFeedImage(String postId, ManagerCallBack callback) {
        mActionType = ApiActionType.FEED_IMAGE;

        // Asks the Graph API for the images field of the given object id and passes the caller's
        // callback on.
        Bundle params = new Bundle();
        params.putString("access_token", MyInfo.load(getActivity()).facebook_Token);
        params.putString("fields", "images");

        FbRequest oi = new FbRequest(Session.getActiveSession(), postId,
                params, HttpMethod.GET, new GraphStoryImageCallback(this, callback));

        if (checkNetworkStatus())
            Request.executeBatchAsync(oi);
    }

    //endregion

    //region attachment  feed
    public void getFeedImagesByAttachment(String postId, ManagerCallBack callback) {
        // FQL query for the post's attachment, with postId placed inside single quotes.
        String qStr = " SELECT attachment FROM stream WHERE post_id = '" +
                postId + "'";

        Bundle params = new Bundle();
        params.putString("access_token", MyInfo.load(getActivity()).facebook_Token);
        params.putString("q", qStr);

        FbRequest request = new FbRequest(Session.getActiveSession(), "/fql", params,
                HttpMethod.GET, new AttachmentLookupCallback(this, callback));

        if (checkNetworkStatus())
            Request.executeBatchAsync(request);

    }

    /**
     * Builds the same FQL request with a different callback and returns it unsent, so the caller
     * decides how to run it; no network check or mActionType is applied.
     */
    public Request getFeedImagesRequestByAttachment(String postId, ManagerCallBack callback) {
        String qStr = " SELECT attachment FROM stream WHERE post_id = '" +
                postId + "'";

        Bundle params = new Bundle();
        params.putString("access_token", MyInfo.load(getActivity()).facebook_Token);
        params.putString("q", qStr);

        FbRequest request = new FbRequest(Session.getActiveSession(), "/fql", params,
                HttpMethod.GET, new AttachmentResultCallback(this, callback));

        return request;
    }

    public void getAlbumPhotos(String attachmentObjectId, String attachmentPageStoryId,
                               ManagerCallBack callback) {
        mActionType = ApiActionType.FEED_IMAGES;

        Bundle params = new Bundle();
        params.putString("access_token", MyInfo.load(getActivity()).facebook_Token);
        // Requests the object's id and album; AlbumLookupCallback also gets the page story id and
        // the caller's callback.
        params.putString("fields", "id,album");

        FbRequest request = new FbRequest(Session.getActiveSession(), attachmentObjectId, params,
                HttpMethod.GET, new AlbumLookupCallback(this, attachmentPageStoryId, callback));

        if (checkNetworkStatus())
            Request.executeBatchAsync(request);
    }

    /**
     * Static bridge that passes aoi and apsi to requestAlbumPhotosFql as the album object id and
     * page story id.
     */
    public static void loadAlbumPhotos(StarManager manager, String aoi, String apsi,
                                       ManagerCallBack callback) {
        manager.requestAlbumPhotosFql(aoi, apsi, callback);
    }

    private void requestAlbumPhotosFql(String attachmentObId, String attachmentPageId, ManagerCallBack callback) {
        // The album id goes in unquoted and the page story id in quotes, capped at 200 rows: 123
        // and p1 give album_object_id = 123 AND page_story_id = 'p1' limit 200.
        String qStr = "SELECT images, pid, page_story_id, object_id FROM photo WHERE album_object_id = " + attachmentObId
                + " AND page_story_id = '" + attachmentPageId + "' limit 200";

        Bundle params = new Bundle();
        params.putString("access_token", MyInfo.load(getActivity()).facebook_Token);
        params.putString("q", qStr);

        // FeedImagesCallback also receives the page story id.
        FbRequest request = new FbRequest(Session.getActiveSession(), "/fql",
                params, HttpMethod.GET, new FeedImagesCallback(this, callback, attachmentPageId));

        if (checkNetworkStatus())
            Request.executeBatchAsync(request);
    }
    //endregion
}
