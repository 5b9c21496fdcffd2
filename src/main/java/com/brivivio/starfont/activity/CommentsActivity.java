/*
 * Shows the comments on one Facebook feed item and lets the user like or unlike it, post a comment
 * and delete removable comments. Comment pages are loaded through CommentLikeManager, come back in
 * onManagerCallBack and are drawn by showComments, which keeps the next-page URL in the list
 * view's tag for the scroll listener. Like, post and delete are Graph requests built here and
 * answered by separate callback classes, which reach this activity's private state through the
 * static accessors. When the session lacks publish permission, the action is stored in
 * pendingAction, permission is requested, and onSessionStateChange replays the action once the
 * token is updated.
 */
package com.brivivio.starfont.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welmerix.sdk.utils.CgLog;
import com.welmerix.sdk.utils.CgUtility;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;
import com.google.analytics.tracking.android.EasyTracker;
import com.brivivio.starfont.R;
import com.brivivio.starfont.adapter.CommentsAdapter;
import com.brivivio.starfont.app.Config;
import com.brivivio.starfont.dialog.DefaultDialog;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.http.CommentLikeManager;
import com.brivivio.starfont.http.FbRequest;
import com.brivivio.starfont.model.CommentBean;
import com.brivivio.starfont.model.Comments;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;
import com.brivivio.starfont.util.FacebookAuth;
import com.brivivio.starfont.util.GoogleAnalyticsEvent;
import com.brivivio.starfont.util.MyConstants;
import com.brivivio.starfont.util.MyInfo;

import java.util.Arrays;
import java.util.List;

import unnamed.CommentPostCallback;
import unnamed.CommentsClickListener;
import unnamed.DeleteCallback;
import unnamed.ItemDialogListener;
import unnamed.LikeCallback;

/**
 * 댓글 액티비티
 */
public class CommentsActivity extends BaseActivity implements TextWatcher, AbsListView.OnScrollListener, AdapterView.OnItemClickListener{
	
	private static final String LOG_TAG = CommentsActivity.class.getSimpleName();

	/**
	 * Only LIKE, COMMENT and COMMENT_DELETE are replayed by onSessionStateChange; NONE and LOGIN
	 * fall through its switch and do nothing.
	 */
	public enum FBActionType {NONE,LOGIN,LIKE,COMMENT,COMMENT_DELETE}

	private ListView listView;
	private View progressBar;
	private EditText commentEditText;
	private TextView sendTextView;
	private ImageView likeImageView;
	
	private TextView likeCountView;
	private CommentsAdapter commentsAdapter;
	
	private OnlyFacebookFeedBean feedBean;

	private InputMethodManager inputMethodManager;

	/**
	 * True while a next-page request is in flight; it stops the scroll listener from sending a
	 * second one and makes showComments append rows instead of replacing them.
	 */
	private boolean loadingMore;

	
	private FBActionType pendingAction = FBActionType.NONE;
	private CommentLikeManager likeManager;
	
	/**
	 * Last visible position seen at the previous idle state, so the bottom check fires once per
	 * arrival at the end rather than every time the list settles there.
	 */
	private int lastVisibleItem = -1;
	
	private final List<String> requiredPermissions = Arrays.asList(FacebookAuth.PERMISSION_COMMENT);
	/**
	 * Set whenever publish permission is requested and cleared only when the session reports
	 * OPENED_TOKEN_UPDATED; it is saved under pendingPublishReauthorization in
	 * onSaveInstanceState.
	 */
	private boolean reauthPending = false;	
	
	private CommentBean selectedComment;				// comment to delete
		
	// Accessors for the callback and listener classes.
	public static EditText getCommentEditText(CommentsActivity a) { return a.commentEditText; }
	public static TextView getSendTextView(CommentsActivity a) { return a.sendTextView; }
	public static ListView getListView(CommentsActivity a) { return a.listView; }
	public static InputMethodManager getInputMethodManager(CommentsActivity a) { return a.inputMethodManager; }
	public static CommentLikeManager getLikeManager(CommentsActivity a) { return a.likeManager; }
	public static boolean isLoadingMore(CommentsActivity a) { return a.loadingMore; }
	public static FBActionType getPendingAction(CommentsActivity a) { return a.pendingAction; }
	public static void setPendingAction(CommentsActivity a, FBActionType action) { a.pendingAction = action; }
	/**
	 * These forwarders let the callback and listener classes trigger private actions, e.g. a retry
	 * from the error dialog or a delete from the item dialog.
	 */
	public static void getComments2(CommentsActivity a) { a.getComments(); }
	public static void toggleLike(CommentsActivity a) { a.toggleLike(); }
	public static void postComment(CommentsActivity a) { a.postComment(); }
	public static void deleteComment(CommentsActivity a) { a.deleteComment(); }
	public static void showErrorDialog(CommentsActivity a) { a.showErrorDialog(); }
	public static OnlyFacebookFeedBean getFeedBean(CommentsActivity a) { return a.feedBean; }
	public static ImageView getLikeImageView(CommentsActivity a) { return a.likeImageView; }
	public static TextView getLikeCountView(CommentsActivity a) { return a.likeCountView; }
	public static void setSelectedComment(CommentsActivity a, CommentBean bean) { a.selectedComment = bean; }
	
	// ------------------------
	
	@Override
	protected void defaultSetup() {
		super.defaultSetup();
		
		// manager
		this.likeManager = new CommentLikeManager(this);
		
		this.inputMethodManager = (InputMethodManager)this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// The feed arrives under the "welmerix" extra, the same key openLikes uses when it passes
		// the feed on to LikesActivity.
		this.feedBean = (OnlyFacebookFeedBean) getIntent().getSerializableExtra("welmerix");
	}
	

	@Override
	protected void onCreateOnbase(Bundle savedInstanceState) {
		super.onCreateOnbase(savedInstanceState);
			
		setContentView(R.layout.activity_comments);
		
		//header
		ImageButton backButton = (ImageButton) findViewById(R.id.activity_header_back5);
		backButton.setOnClickListener(this);
		
		//list view
		listView = (ListView) findViewById(R.id.activity_default_list_view);
		listView.setSelector(R.drawable.a_transparency);
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);
		
		//progress Bar
		progressBar = (ProgressBar) findViewById(R.id.activity_default_progress_bar);
		
		//input
		commentEditText = (EditText) findViewById(R.id.activity_comments_input_view);
		commentEditText.addTextChangedListener(this);

		sendTextView = (TextView) findViewById(R.id.activity_comments_send_view);
		sendTextView.setOnClickListener(this);
		
		// adapter
		this.commentsAdapter = new CommentsAdapter(this.getContext(), R.layout.listitem_comment);
		
		// header view 
		View headerView = View.inflate(this.getContext(), R.layout.header_comments, null);
		this.likeImageView = (ImageView)headerView.findViewById(R.id.header_comments_like_image_view);
		this.likeCountView = (TextView)headerView.findViewById(R.id.header_comments_like_count_view);
		likeImageView.setOnClickListener(this);		
		
		// 이미 좋아요 했다면 이미지를 변경
		if(this.feedBean.isLiked > 1){
			// An isLiked value above 1 counts as already liked; the same test picks the like-count
			// string below and DELETE versus POST in toggleLike.
			likeImageView.setImageResource(R.drawable.ico_feed_action1_hover);				
		}else{
			likeImageView.setImageResource(R.drawable.ico_feed_action1);		
		}		
		
		likeCountView.setOnClickListener(this);
						
		// The header takes list position 0, which onItemClick treats as the like header rather
		// than a comment, so adapter rows start at position 1.
		listView.addHeaderView(headerView);		
		
		// adapter 연결
		listView.setAdapter(this.commentsAdapter);
		listView.setOnItemClickListener(this);
		
		if(this.feedBean != null){
			getComments();
			
			// like count
			if(this.feedBean.isLiked > 1){
				// The count is turned into a String and then a Double only so D_Format can format
				// it; the string resource differs by whether the user has already liked the item.
				likeCountView.setText(this.getContext().getString(R.string.activity_likes_total_count1,MyConstants.D_Format.format(Double.parseDouble(String.valueOf(this.feedBean.likes.summary.total_count)))));
			}else{
				likeCountView.setText(this.getContext().getString(R.string.activity_likes_total_count2,MyConstants.D_Format.format(Double.parseDouble(String.valueOf(this.feedBean.likes.summary.total_count)))));
			}
		}else{
			if(this.feedBean.isLiked > 1){
				likeCountView.setText(this.getContext().getString(R.string.activity_likes_total_count1,MyConstants.D_Format.format(Double.parseDouble(String.valueOf(0)))));
			}else{
				likeCountView.setText(this.getContext().getString(R.string.activity_likes_total_count2,MyConstants.D_Format.format(Double.parseDouble(String.valueOf(0)))));
			}
		}
	}
	
	/**
	 * A null data leaves the list and loadingMore as they are, but the progress bar is still
	 * hidden.
	 */
	private void showComments(Object data){
		if(data != null){
			Comments comments = (Comments) data;
						
			// A valid next URL is stored as the list tag; a null tag tells onScrollStateChanged
			// there are no further pages to load.
			if(comments.paging.next !=  null && CgUtility.isValidHTTP(comments.paging.next)){
				listView.setTag(comments.paging.next);					
			}else{
				listView.setTag(null);
			}
			
			// A next-page result is appended below the current rows, while a first load replaces
			// the whole list.
			if(this.loadingMore){
				this.commentsAdapter.addListToBottom(comments.data);						
			}else{
				this.commentsAdapter.setListItems(comments.data);
			}
			
			this.commentsAdapter.notifyDataSetChanged();
			
			if(this.loadingMore){
				// After appending, the list scrolls 300 px over 2000 ms so the new rows come into
				// view.
				listView.smoothScrollBy(300, 2000);
			}
			
			this.loadingMore = false;
		}
		
		if(progressBar != null){
			progressBar.setVisibility(View.GONE);					
		}
			
	}
	
	/**
	 * The result is not returned here; it arrives later through onManagerCallBack.
	 */
	private void getComments(){
		likeManager.getComments(feedBean);		
	}
	
	// Google analytics	
	@Override
	public void onStart() {
	   super.onStart();
	   if(Config.GOOGLE_ANALITYCS){EasyTracker.getInstance(this).activityStart(this);}
	}	
	@Override
	public void onStop() {
	   super.onStop();
	   if(Config.GOOGLE_ANALITYCS){EasyTracker.getInstance(this).activityStop(this);}
	}
	
	// facebook  >> 페북 콜백 처리 위한 부분
	@Override
	public void onSaveInstanceState(Bundle outState) 
	{
	    super.onSaveInstanceState(outState);
	    
	    // Stores the reauthorization flag with the instance state.
	    outState.putBoolean("pendingPublishReauthorization", reauthPending);
	}
	
	// OnClickListener
	@Override
	public void onClick(View view) {
		switch(view.getId()){
			case R.id.activity_header_back5:
				finish();
				break;
				
			case R.id.activity_comments_send_view:
				// Disabled so one tap sends one request; onTextChanged enables it again on the
				// next edit.
				this.sendTextView.setEnabled(false);
				GoogleAnalyticsEvent.CommentPublish(this.getContext());
				postComment();
				break;
				
			case R.id.header_comments_like_image_view:	//like
				// Re-enabled by LikeCallback or the next session state change.
				this.likeImageView.setEnabled(false);
				toggleLike();
				break;
				
			case R.id.header_comments_like_count_view:	//like count
				openLikes();
				break;
				
		}
	}
	
	/**
	 * 선택된 댓글 삭제
	 */
	private void deleteComment(){
		// selectedComment must be set through setSelectedComment before this runs, since its id
		// forms the request path.
		if(progressBar != null){
			progressBar.setVisibility(View.VISIBLE);
		}
		
		// FACEBOOK
		Session session = Session.getActiveSession();
		
		if(session != null){
			// Without publish permission, this requests it and records COMMENT_DELETE, so
			// onSessionStateChange calls this method again once the token is updated.
			if (!session.getPermissions().containsAll(requiredPermissions)) {
				this.reauthPending = true;
				
				// 쓰기 권한 요청
		        session.requestNewPublishPermissions(new Session.NewPermissionsRequest(this, requiredPermissions));
		        
		        this.pendingAction = FBActionType.COMMENT_DELETE;
		        return;
			}
			
			Bundle postParams = new Bundle();
			postParams.putString("access_token", MyInfo.load(getContext()).facebook_Token);

			// 페이스북 댓글 삭제 요청
			Request request = new FbRequest(session, selectedComment.id, postParams, HttpMethod.DELETE, new DeleteCallback(this));
			
			// When checkNetworkStatus fails, no request is sent.
			if(checkNetworkStatus()){
				// 서버로 요청 시작
				Request.executeBatchAsync(request);
			}
		}
	}
	
	
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    	
    	// Only the idle state is acted on, so a next page is requested after the list settles, not
    	// in the middle of a touch scroll or fling.
    	if(scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_FLING){
    		return;
    	}    	    
	    
        // With 20 comments plus the header, getCount is 21, so the check passes when position 20
        // is the last one visible and differs from the previous idle reading; settling on position
        // 20 again does nothing.
        if(view.getLastVisiblePosition() == view.getCount() - 1 && view.getLastVisiblePosition() != lastVisibleItem){
        	if(view.getTag() != null && !this.loadingMore){
            	this.loadingMore = true;
            	
        		if(progressBar != null){
        			progressBar.setVisibility(View.VISIBLE);
        		}
											
        		// The tag holds the next-page URL from showComments; the reply reaches
        		// onManagerCallBack while loadingMore is still true, so the rows are appended.
        		likeManager.commentsIsMore(String.valueOf(view.getTag()));
        	}
        }
        
        lastVisibleItem = view.getLastVisiblePosition();
        
    }
    

	@Override
    public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
    }
	
	// ---------------
	// click event
	// ---------------
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// Position 0 is the like header added in onCreateOnbase.
		if(position == 0){
			//like count

			// 좋아요가 있을 때에만 이벤트 발생
			if(this.feedBean.likes.summary.total_count > 0){
				openLikes();
			}
			
		}else{
		
			//전송된 댓글에 대해서 선택된 경우
			CommentBean bean = (CommentBean) parent.getItemAtPosition(position);
	
			// Only comments the server marks as removable open the delete dialog, and
			// ItemDialogListener receives that bean.
			if(bean.can_remove) {
				DefaultDialog itemDialog = new DefaultDialog(getContext(),R.style.DefaultDialog);
				
				itemDialog.setCancelable(true);
				itemDialog.setOnClickListener(new ItemDialogListener(this, itemDialog, bean));
				itemDialog.show();
				itemDialog.getTitle().setText(R.string.dialog_uninstall_font2);
			}
	
		}
	}
	
	// 이 인텐트를 다른 곳에서 사용할려면 해당 intent extra key 값을 기록해야 해. 
	private void openLikes() {
		Intent intent = new Intent(getContext(),LikesActivity.class);

		intent.putExtra("welmerix", this.feedBean);

		getContext().startActivity(intent);
	}
	
	
	
	// edittext watch : for input button enable
	@Override
	public void beforeTextChanged(CharSequence s, int start, int before,int count) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Any non-empty text, spaces included, enables send; an empty field disables it.
		if(s.toString().length() > 0){
			this.sendTextView.setEnabled(true);
		}else{
			this.sendTextView.setEnabled(false);
		}
	}
	@Override
	public void afterTextChanged(Editable s) {
	}
	
	
	
	// like toggle 
	private void toggleLike(){
		Session session = Session.getActiveSession();
		
		if(session != null && feedBean != null){
			// Missing permission defers the like: LIKE is recorded and onSessionStateChange calls
			// toggleLike again after the token update.
			if (!session.getPermissions().containsAll(requiredPermissions)) {
				this.reauthPending = true;
				
				// 쓰기 권한 요청
		        session.requestNewPublishPermissions(new Session.NewPermissionsRequest(this, requiredPermissions));
		        
		        this.pendingAction = FBActionType.LIKE;
		        return;
			}
			
			
			// The same likes endpoint is used both ways: POST adds a like and DELETE removes it
			// when isLiked is above 1.
			HttpMethod method = HttpMethod.POST;
			
			if(this.feedBean.isLiked > 1){
				method = HttpMethod.DELETE;
				
				GoogleAnalyticsEvent.CommentUnLike(this.getContext());
			}else{
				GoogleAnalyticsEvent.CommentLike(this.getContext());
			}
			
			
			Bundle postParams = new Bundle();
			postParams.putString("access_token", MyInfo.load(getContext()).facebook_Token);
			
			// 페이스북 좋아요 요청
			Request request = new FbRequest(session, feedBean.id+"/likes", postParams, method, new LikeCallback(this));
			
			if(checkNetworkStatus()){
				// 서버로 요청 시작
				Request.executeBatchAsync(request);
			}
			
			
			
		}
	}
	
	private void postComment(){
		
		Session session = Session.getActiveSession();
		
		if(session != null){
			if (!session.getPermissions().containsAll(requiredPermissions)) {
				this.reauthPending = true;
				
				// 쓰기 권한 요청
		        session.requestNewPublishPermissions(new Session.NewPermissionsRequest(this, requiredPermissions));
		        
		        this.pendingAction = FBActionType.COMMENT;
		        return;
			}
			
			
			Bundle postParams = new Bundle();
			postParams.putString("access_token", MyInfo.load(getContext()).facebook_Token);
			// The message is trimmed of leading and trailing whitespace before it is sent.
			postParams.putString("message",this.commentEditText.getText().toString().trim());

			// 페이스북 댓글 등록 요청
			Request request = new FbRequest(session, feedBean.id+"/comments", postParams, HttpMethod.POST, new CommentPostCallback(this));
			
			
			if(checkNetworkStatus()){
				// 서버로 요청 시작
				Request.executeBatchAsync(request);
			}
			
		}
	}
	
	@Override
	protected void onSessionStateChange(Session session, SessionState state,Exception exception) {
		
		// Every session state change re-enables the like icon that onClick disabled.
		this.likeImageView.setEnabled(true);
		
		// 인증에 성공했을 경우
        if ( state.isOpened()) 
        {
        	CgLog.e(getClass(), "state.isOpened() : " + state.isOpened() + " / " + state.toString() + " / " + state);
        	
        	// The replay runs only for OPENED_TOKEN_UPDATED after a permission request, and
        	// reauthPending is cleared first so the replayed call can request permission again if
        	// it is still missing.
        	if(this.reauthPending && state.equals(SessionState.OPENED_TOKEN_UPDATED)){
        		this.reauthPending = false;
        		
        		//쓰기 권한에 대한 처리
        		switch(this.pendingAction){
        			case LIKE:
                		toggleLike();
        				break;
        				
        			case COMMENT:
        				postComment();
        				break;
        				
        			case COMMENT_DELETE:
        				deleteComment();
        				break;		
        		}
        		
        	}
        	
        	
        	
        } 
        
        // 인증이 취소되었을 경우
        else if ( state.isClosed() ) 
        {
        	// do noting
        } 
	}
	
	// ---------------
	
	@Override
	protected void onManagerCallBack(ApiActionType action, boolean isSuccess,Object data, Exception err) {
		
		// Every manager result hides the progress bar, whether the load succeeded or failed.
		if(progressBar != null){
			progressBar.setVisibility(View.GONE);
		}
		
		if(isSuccess){
			showComments(data);
		}else{
			// A failed comment load shows a dialog whose buttons are handled by
			// CommentsClickListener.
			showErrorDialog();
		}
	}
	
	/**
	 * The left button reads OK and the right reads Cancel; CommentsClickListener decides what each
	 * one does.
	 */
	private void showErrorDialog(){
		DefaultDialog errorDlg = new DefaultDialog(getContext(),R.style.DefaultDialog);
		errorDlg.setOnClickListener(new CommentsClickListener(this));
		errorDlg.show();
		errorDlg.getTitle().setText(R.string.dialog_warning_comments);
		errorDlg.getLeft().setText(R.string.dialog_btn_ok);
		errorDlg.getRight().setText(R.string.dialog_btn_cancel);
	}
}
