/*
 * Shows the list of stars and lets the user open a star's story or follow a star. When the view is
 * created it draws any stars already stored in the database, asks StarManager for fresh ones, and
 * registers a receiver for "follow-event" broadcasts. renderStars is the single drawing path: it
 * takes the list from a manager callback, or from the database when given null, and reorders it
 * using the array kept in MyApp. Following needs a login, so a logged-out tap sets mFBActionType
 * to LOGIN, and the Facebook session callback later fetches the user info.
 */
package com.brivivio.starfont.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.welmerix.sdk.utils.CgLog;
import com.welmerix.sdk.utils.CgToaster;
import com.welmerix.sdk.utils.CgUtility;
import com.facebook.Session;
import com.facebook.SessionState;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.BaseActivity;
import com.brivivio.starfont.activity.BaseActivity.DialogType;
import com.brivivio.starfont.activity.CommentsActivity.FBActionType;
import com.brivivio.starfont.activity.StarStoryActivity;
import com.brivivio.starfont.adapter.StarsAdapter;
import com.brivivio.starfont.app.MyApp;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.StarBean;
import com.brivivio.starfont.provider.DBManager;
import com.brivivio.starfont.util.GoogleAnalyticsEvent;
import com.brivivio.starfont.util.MyInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.StarsFollowCallBack;
import unnamed.StarsReloadReceiver;

public class StarsFragment extends BaseFragment implements OnItemClickListener{

	/**
	 * Declared as a plain View and null-checked before each use, because renderStars and the
	 * callbacks can run when the layout has not been inflated.
	 */
	private View progressBar;

	/* Star */
	private StarsAdapter adapter;
	private ListView listView;
	/**
	 * Remembers which Facebook action started the current login, so onSessionStateChange only
	 * fetches user info for a login begun from the follow button.
	 */
	private FBActionType mFBActionType = FBActionType.NONE;
	private StarManager starManager;

	/**
	 * Built with this fragment. It is registered in onCreateView and unregistered in
	 * onDestroyView, so each view has exactly one registration.
	 */
	private BroadcastReceiver followReceiver = new StarsReloadReceiver(this);
	
	/**
	 * Gives code outside this class, which only holds a fragment reference, access to the private
	 * manager.
	 */
	public static StarManager getStarManager(StarsFragment starsFragment){
		return starsFragment.starManager;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		CgLog.e(getClass(), "onCreateView");
		View view = inflater.inflate(R.layout.fragment_stars, container, false);

		adapter = new StarsAdapter(getContext(), R.layout.list_item_star);
		adapter.setOnClickListener(this);

		progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
		listView = (ListView) view.findViewById(R.id.listview);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		
		// This must be paired with the unregister in onDestroyView. Android throws
		// IllegalArgumentException when it is asked to unregister a receiver that is not
		// registered.
		getContext().registerReceiver(followReceiver, new IntentFilter("follow-event"));
		
		starManager = new StarManager((BaseActivity)getActivity());
		starManager.getStars();
		
		// Draws the cached database rows straight away, while the getStars request above is still
		// pending. The STAR callback redraws the list when fresh data arrives.
		renderStars(null);

		return view;
	}

	@Override
	public void onResume() {
		renderStars(null);
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this.getContext()).send(MapBuilder.createAppView().build());
	}

	@Override
	public void onDestroyView() {
		getContext().unregisterReceiver(followReceiver);
		super.onDestroyView();
	}

	/**
	 * Static bridge so that outside code holding a fragment can reach the private renderStars.
	 */
	public static void renderStars(StarsFragment starsFragment, Object data){
		starsFragment.renderStars(data);
	}

	private void renderStars(Object data) {
		if(progressBar != null) progressBar.setVisibility(View.GONE);

		List<StarBean> beans;
		if(data != null) beans = (List<StarBean>) data;
		else beans = DBManager.getStars(getContext().getContentResolver());
		if(beans != null){
			// The shuffle array holds star ids. It is rebuilt from beans on every render, and the
			// loop below reads it to fix the display order.
			MyApp.setStarListShuffle(beans);
			if(MyApp.getStarListShuffle() != null && MyApp.getStarListShuffle().length > 0){
				// Walks the id array in order and adds every bean with a matching id. For example,
				// an array {3, 1} over beans with ids 1, 2, 3 gives the list [3, 1]: bean 2 is
				// left out, and two beans sharing an id would both be added.
				List<StarBean> listShuffle = new ArrayList<StarBean>();
				for (int i = 0; i < MyApp.getStarListShuffle().length; i++) {
					for (StarBean star : beans) {
						if(star.id == MyApp.getStarListShuffle()[i]) listShuffle.add(star);
					}
				}
				adapter.setListItems(listShuffle);
			} else {
				adapter.setListItems(beans);
			}
			adapter.notifyDataSetChanged();
		}

	}
	
	/*
	 * View Click
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// Star
		case R.id.star_favorites_button:
			// The adapter stores each row's StarBean as the button's tag.
			StarBean bean = (StarBean) v.getTag();
			if(MyInfo.load(getContext()).isLogin){
				mFBActionType = FBActionType.NONE;
				if(progressBar != null) progressBar.setVisibility(View.VISIBLE);
				// The callback carries both the fragment and the tapped bean, so the follow step
				// knows which star to act on once the followings list returns.
				starManager.getFollowingsStars(new StarsFollowCallBack(this, bean));
			} else {
				GoogleAnalyticsEvent.StarListFollow(getContext(), bean.name);
				if(CgUtility.checkNetworkStatus(getActivity())){
					if(progressBar != null) progressBar.setVisibility(View.VISIBLE);
					// Set before the login dialog opens, so the session callback can tell that
					// this login came from here.
					mFBActionType = FBActionType.LOGIN;
					((BaseActivity) getContext()).showDialog(DialogType.LOGIN, v);
				} else CgToaster.show(getContext(), R.string.network_connect_error);
			}
			break;
		}
	}

	@Override
	protected void onSessionStateChange(Session session, SessionState state, Exception exception) {
		// User info is fetched only when both the session and the reported state are open and the
		// pending action is LOGIN.
		if(session.isOpened()){
			if(state.isOpened()){

				switch (mFBActionType){
				case LOGIN: 
					// fetch the facebook user info
					((BaseActivity) getContext()).mLoginManager.fetchUserInfo();
					break;
				case NONE:
				default:
					break;
				}

			}
		} 
	}
	
	@Override
	protected void onManagerCallBack(ApiActionType type, boolean success, Object data, Exception exception) {
		switch(type){
			/*
			 * Login Cancel Event
			 */
			case LOGIN_CANCLE: if(progressBar != null) progressBar.setVisibility(View.GONE); break;
			/*
			 * Star Information Api Event
			 */
			case STAR: renderStars(data); break;
			/*
			 * Star Follow Api Event
			 */
			case STAR_FOLLOW: 
				if(progressBar != null) progressBar.setVisibility(View.GONE);
				// On success the list is redrawn from the database rather than from data. On
				// failure only the spinner is hidden.
				if(success) renderStars(DBManager.getStars(getContext().getContentResolver())); 
				break;
			default: break;
		}
	}

	/*
	 * List Item Click
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The selected bean goes to the story screen under the "welmerix" extra.
		StarBean star = (StarBean) parent.getItemAtPosition(position);
		Intent intent = new Intent(getContext(), StarStoryActivity.class);
		intent.putExtra("welmerix", star);
		getContext().startActivity(intent);
		
		GoogleAnalyticsEvent.StarList(getContext(), star.name);
	}
}
