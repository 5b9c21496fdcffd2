/*
 * Shows a FAQ list loaded from a JSON file whose language depends on the device: Korean when the
 * device language is ko, English otherwise. The file is first requested from the CDN URL through
 * EtcManager, and its reply arrives in onManagerCallBack. A success fills the adapter, while the
 * first failure retries once from the storage URL with the same file name. Analytics start and
 * stop follow onStart and onStop when they are enabled in Config.
 */
package com.brivivio.starfont.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.welmerix.sdk.utils.CgToaster;
import com.welmerix.sdk.utils.CgUtility;
import com.facebook.Session;
import com.facebook.SessionState;
import com.google.analytics.tracking.android.EasyTracker;
import com.brivivio.starfont.R;
import com.brivivio.starfont.adapter.FaqAdapter;
import com.brivivio.starfont.app.Config;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.http.EtcManager;
import com.brivivio.starfont.ui.CellHeader;
import com.brivivio.starfont.ui.CellHeader.ViewStyles;
import com.brivivio.starfont.util.MyInfo;

import java.util.List;
import java.util.Locale;

import unnamed.FaqHeaderListener;

/**
 * FAQ 액티비티
 */
public class FaqActivity extends BaseActivity{

	private CellHeader headerView;
	
	private ProgressBar progressBar;
	
	private ListView listView;
	
	// manager, adapter
	private EtcManager etcManager;
	private FaqAdapter faqAdapter;
	/**
	 * Set on the first failure so the storage URL is tried at most once; any failure after that
	 * does nothing.
	 */
	private boolean fallbackRequested;
		
	@Override
	protected void defaultSetup() {
		super.defaultSetup();
		
		this.etcManager = new EtcManager(this);
	}

	@Override
	protected void onCreateOnbase(Bundle savedInstanceState) {
		super.onCreateOnbase(savedInstanceState);
		
		setContentView(R.layout.activity_faq);
		
		this.headerView = (CellHeader)this.findViewById(R.id.activity_faq_header);
		this.headerView.setHeaderText(R.string.sidemenu_info2);
		this.headerView.setHeaderStyle(ViewStyles.ECT);
		this.headerView.setOnHeaderListener(new FaqHeaderListener(this));
		
		this.progressBar = (ProgressBar)findViewById(R.id.activity_default_progress_bar);
		
		this.listView = (ListView)this.findViewById(R.id.activity_default_list_view);
		
		// adapter
		this.faqAdapter = new FaqAdapter(this.getContext(), R.layout.listitem_faq);
		this.listView.setAdapter(this.faqAdapter);
		
		// api request
		this.getFAQ();
		
	}
	
	private void getFAQ() {
		if(progressBar != null){
			progressBar.setVisibility(View.VISIBLE);
		}

		// For example, a device language of fr gives cdnUrl followed by en-us/faq.json.
		String url = MyInfo.load(this.getContext()).infoBean.cdnUrl + "ko-kr/faq.json";
		if(!Locale.getDefault().getLanguage().equals("ko")){
			url = MyInfo.load(this.getContext()).infoBean.cdnUrl + "en-us/faq.json";
		}
		
		
		// When offline, only a toast is shown and no request is made.
		if(CgUtility.checkNetworkStatus(this.getContext())){
			this.etcManager.getFAQ(url);						
		}else{
			CgToaster.show(this.getContext(),this.getString(R.string.toast_39));
		}
		
	}
	
	// Google analytics [start]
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
	// Google analytics [end]
	
	
	private void showFaqList(Object data) {
		
		if(progressBar != null){
			progressBar.setVisibility(View.GONE);
		}
		
		// data is used as the parsed list from EtcManager and replaces all adapter items.
		List parsedDatas = (List) data;
		
		this.faqAdapter.setListItems(parsedDatas);
		this.faqAdapter.notifyDataSetChanged();
		
	}
	
	// onClick Listener;
	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onSessionStateChange(Session session, SessionState state,
			Exception exception) {

	}
	
	@Override
	protected void onManagerCallBack(ApiActionType action, boolean isSuccess, Object data,Exception err) {
		if(isSuccess){
			showFaqList(data);
		}else{
			// On failure, retry once with the same language file from the storage URL.
			if(!fallbackRequested){
				String fallbackUrl = MyInfo.load(this.getContext()).infoBean.storageUrl + "ko-kr/faq.json";
				if(!Locale.getDefault().getLanguage().equals("ko")){
					fallbackUrl = MyInfo.load(this.getContext()).infoBean.storageUrl + "en-us/faq.json";
				}
				
				// The flag is set before the retry is sent, so a failed retry cannot start another
				// one.
				fallbackRequested = true;
				this.etcManager.getFAQ(fallbackUrl);
			}
		}
	}
}
