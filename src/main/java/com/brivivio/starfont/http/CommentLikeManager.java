/*
 * Loads comments and likes for a feed post and deletes comments through two paths. Graph API calls
 * go through FbRequest, using the active session and the stored access token. Follow-up page URLs
 * are fetched as GsonRequests on the Volley queue. Results reach the listener and callback classes
 * built with this manager rather than being returned. Every method sends only when the network is
 * up; otherwise it does nothing, with no toast and no callback.
 */
package com.brivivio.starfont.http;

import android.os.Bundle;

import com.android.volley.Request.Method;
import com.welmerix.sdk.utils.CgLog;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;
import com.brivivio.starfont.activity.BaseActivity;
import com.brivivio.starfont.model.CommentBean;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;
import com.brivivio.starfont.util.MyInfo;

import unnamed.CommentBeanCallback;
import unnamed.CommentLikeFallbackListener;
import unnamed.CommentLikeSuccessListener;
import unnamed.CommentsCallback;
import unnamed.CommentsResponseCallback;
import unnamed.CommentsTypeToken;
import unnamed.LikesCallback;
import unnamed.LikesTypeToken;

public class CommentLikeManager extends BaseManager{

	public CommentLikeManager(BaseActivity activity) {
		super(activity);
	}
	
	public void getComments(OnlyFacebookFeedBean feed) {
		CgLog.e(getClass(), "mFeedBean : " + feed.toString());
		
		// The action type is set before sending so the callback can tell comment results from like
		// results; deleteComment and the paging methods leave the previous value in place.
		mActionType = ApiActionType.COMMENTS;
		
		Bundle params = new Bundle();
		params.putString("access_token", MyInfo.load(getActivity()).facebook_Token);
		// summary asks for a total count and filter=toplevel leaves out replies.
		params.putBoolean("summary", true);
		params.putString("filter", "toplevel");
		
		// The Graph path is the feed id with "/comments" appended, for example id "1_2" gives
		// "1_2/comments".
		FbRequest request = new FbRequest(Session.getActiveSession(), feed.id + "/comments", params, HttpMethod.GET,
				new CommentsCallback(this));
		
		if(checkNetworkStatus())Request.executeBatchAsync(request);
	}
	
	public void deleteComment(CommentBean comment) {
		Bundle params = new Bundle();
		params.putString("access_token", MyInfo.load(getActivity()).facebook_Token);
		
		// The comment is also handed to the callback, so it knows which comment the delete was
		// for.
		FbRequest request = new FbRequest(Session.getActiveSession(), comment.id, params, HttpMethod.DELETE,
				new CommentBeanCallback(this, comment));
		if(checkNetworkStatus())Request.executeBatchAsync(request);
	}
	
	public void getCommentsByFQL(OnlyFacebookFeedBean feed) {
		mActionType = ApiActionType.COMMENTS;
		
		// Selects only top-level comments (parent_id '0'), newest first, with the feed id placed
		// straight into the query text.
		String q = "SELECT id, text, time, fromid FROM comment WHERE post_id='" + feed.id + "' AND parent_id='0' " +
				" ORDER BY time desc";
		
		Bundle params = new Bundle();
		params.putString("access_token", MyInfo.load(getActivity()).facebook_Token);
		params.putString("q", q);

		
		// The query goes to the "/fql" path in the "q" parameter, and its result goes to a
		// separate response callback.
		FbRequest request = new FbRequest(Session.getActiveSession(), "/fql", params, HttpMethod.GET,
				new CommentsResponseCallback(this));
		
		if(checkNetworkStatus())Request.executeBatchAsync(request);
	}
	
	public void getLikes(OnlyFacebookFeedBean feed) {
		mActionType = ApiActionType.LIKES;
		

		Bundle params = new Bundle();
		params.putString("access_token", MyInfo.load(getActivity()).facebook_Token);
		
		Request request = new FbRequest(Session.getActiveSession(), feed.id + "/likes", params, HttpMethod.GET,
				new LikesCallback(this));
		// Unlike the other Graph calls here, this one runs as a single request with executeAsync
		// rather than through executeBatchAsync.
		if(checkNetworkStatus())request.executeAsync();
	}
	
	public void commentsIsMore(String commentsPaging) {
		// The paging string is used as the whole request URL, with GsonRequest adding its usual
		// authorization header.
		final GsonRequest<?> jsonRequest 
			= new GsonRequest<>
		(getActivity(), Method.GET, commentsPaging, new CommentsTypeToken(this), 
				new CommentLikeSuccessListener(this), DefaultErrorListener);

		if(checkNetworkStatus())getRequestQueue().add(jsonRequest);

	}

	public void likesIsMore(String likesPaging) {
		final GsonRequest<?> jsonRequest 
			= new GsonRequest<>
		(getActivity(), Method.GET, likesPaging, new LikesTypeToken(this), 
				new CommentLikeFallbackListener(this), DefaultErrorListener);

		if(checkNetworkStatus()) getRequestQueue().add(jsonRequest);
	}
	
}
