/*
 * Shows one font's details from the intent and sells it through Google Play in-app billing. Setup
 * clears the stored payload, then onCreateOnbase binds the billing service, starts an IabHelper
 * and fills the header, images and texts from the FontBean and the cached MyBean. A buy tap starts
 * a purchase when the user is logged in, or opens the login dialog and sets mIsLoginState so
 * session changes and other activity results are routed to the base class. A purchase stores a
 * random payload, and onActivityResult accepts the returned order only when product id and payload
 * both match, then saves it and broadcasts "purchase-event".
 */
package com.brivivio.starfont.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabHelper.OnConsumeFinishedListener;
import com.android.vending.billing.util.IabHelper.OnIabPurchaseFinishedListener;
import com.android.vending.billing.util.IabHelper.QueryInventoryFinishedListener;
import com.welmerix.sdk.utils.CgLog;
import com.welmerix.sdk.utils.CgToaster;
import com.welmerix.sdk.utils.CgUtility;
import com.facebook.Session;
import com.facebook.SessionState;
import com.google.analytics.tracking.android.EasyTracker;
import com.brivivio.starfont.R;
import com.brivivio.starfont.app.Config;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.image.CgImageLoader;
import com.brivivio.starfont.model.FontBean;
import com.brivivio.starfont.model.MyBean;
import com.brivivio.starfont.model.PurchaseFontBean;
import com.brivivio.starfont.provider.DBManager;
import com.brivivio.starfont.ui.CellHeader;
import com.brivivio.starfont.ui.CellHeader.ViewStyles;
import com.brivivio.starfont.util.GoogleAnalyticsEvent;
import com.brivivio.starfont.util.MyInfo;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PurchaseConsumeListener;
import unnamed.PurchaseFinishedListener;
import unnamed.PurchaseHeaderListener;
import unnamed.PurchaseInventoryListener;
import unnamed.SetupListener;

public class PurchaseActivity extends BaseActivity {
	
	private static final String TAG2 = PurchaseActivity.class.getSimpleName();
	/**
	 * Font on sale, read from the "welmerix" extra and used for the header, texts, image URLs and
	 * purchase checks.
	 */
	private FontBean fontBean;
	private CgImageLoader imageLoader;

	private ProgressBar progressBar;
	private ImageView coverView;
	private TextView nameText;
	private TextView descriptionText;
	private TextView titleText;
	private ViewGroup buyButton;

	private ImageView previewView;
	private TextView infoText;
	private MyBean myBean;
	private CellHeader header;
	
	public QueryInventoryFinishedListener queryInventoryListener = new PurchaseInventoryListener(this);
	OnConsumeFinishedListener consumeFinishedListener = new PurchaseConsumeListener(this);
	OnIabPurchaseFinishedListener purchaseFinishedListener = new PurchaseFinishedListener(this);
	
	/**
	 * Set true by a buy tap made while logged out and false by one made while logged in; it gates
	 * both onSessionStateChange and forwarding results to super.
	 */
	private boolean mIsLoginState = false;
	
    @Override
	protected void defaultSetup() {
		super.defaultSetup();
		myBean = MyInfo.load(getContext());
		imageLoader = new CgImageLoader(getContext());
		fontBean = (FontBean) getIntent().getSerializableExtra("welmerix");
		// Clears any payload kept from an earlier launch, so onActivityResult does not compare
		// against it.
		CgUtility.putPrefStringValue(getContext(), "payload", "");
	}
	
    /**
     * Static accessors hand private fields to code outside the class that holds an activity
     * reference.
     */
    public static FontBean getFontBean(PurchaseActivity att) {
    	return att.fontBean;
    }

    public static ProgressBar getProgressBar(PurchaseActivity att) {
    	return att.progressBar;
    }
	
    public static TextView getNameText(PurchaseActivity att) {
    	return att.nameText;
    }

	@Override
	protected void onCreateOnbase(Bundle savedInstanceState) {
		super.onCreateOnbase(savedInstanceState);
		setContentView(R.layout.purchase_activity);
		
		if(fontBean == null) {
			CgToaster.show(getContext(), R.string.error_loading_data);
			finish();
		} else {
			CgLog.e(getClass(), "mFontBean : " + fontBean.toString());
		}

		// Binds the Play Store billing service with an explicit package, since bindService needs
		// an explicit intent on newer Android versions.
		bindService(new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), mServiceConn, Context.BIND_AUTO_CREATE);
        
		String pub = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
        
		mHelper = new IabHelper(getContext(), pub);
		mHelper.enableDebugLogging(true);
        // Setup finishes asynchronously and reports to SetupListener.
        mHelper.startSetup(new SetupListener(this));
        
        header = (CellHeader) findViewById(R.id.header);
		header.setHeaderStyle(ViewStyles.ECT);
		// The header names the star when it has a name, otherwise the font's own name.
		if(fontBean.star.name != null) {
			header.setHeaderText(getString(R.string.purchase_starfont_to, fontBean.star.name));
		} else {
			header.setHeaderText(getString(R.string.purchase_starfont_to, fontBean.name));
		}
		header.setOnHeaderListener(new PurchaseHeaderListener(this));
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        coverView = (ImageView) findViewById(R.id.cover);
        previewView = (ImageView) findViewById(R.id.preview);
         
        nameText = (TextView) findViewById(R.id.nameTextView);
        titleText = (TextView) findViewById(R.id.titleTextView);
        infoText = (TextView) findViewById(R.id.infoTextView);
		descriptionText = (TextView) findViewById(R.id.descriptionTextView);
		buyButton = (ViewGroup) findViewById(R.id.buy);
		buyButton.setOnClickListener(this);
         
		// CDN base from the cached MyBean plus the font's sample path form a prefix, and the cover
		// and preview file names are appended to it.
		String url = myBean.infoBean.cdnUrl + fontBean.samplePath;
		CgLog.e(getClass(), "url : " + url);
        imageLoader.DisplayImage(url + fontBean.cover, coverView);
        imageLoader.DisplayImage(url + fontBean.preview, previewView);
         
        CgLog.e(getClass(), "mFontBean : " + fontBean.toString() + " / " + fontBean.star.facebookId);
         
        // A starId above 0 selects the star-based texts; zero or below falls back to the font name
        // and a contact-us line.
        if(fontBean.starId > 0) {
        	titleText.setText(String.format(getString(R.string.purchase_title_format), fontBean.star.name));
        	infoText.setText(getString(R.string.new_type_of_font_is_created_on, fontBean.star.name));
        	descriptionText.setText(String.format(getString(R.string.purchase_info_format), fontBean.star.name));
        } else {
        	titleText.setText(String.format(getString(R.string.purchase_title_format), fontBean.name));
        	infoText.setText(R.string.contact_us);
        	descriptionText.setText(String.format(getString(R.string.purchase_info_format), fontBean.name));
        }
		
	}
	
	private void startPurchase() {

		try {
			// An earlier purchase is looked up by the star's facebookId; only when none exists
			// does a new purchase start, otherwise a toast says it is already bought.
			PurchaseFontBean bean = DBManager.getPurchaseFontById(getContentResolver(), fontBean.star.facebookId);

			if(bean == null) {
				// A 32-character random payload is saved before requesting the buy intent, so
				// onActivityResult can compare it with the developerPayload Google Play returns.
				String payload = CgUtility.random(32);
				CgUtility.putPrefStringValue(getContext(), "payload", payload);
				// Billing API version 3, product type "inapp", with the font's googleStoreId as
				// the SKU.
				Bundle buyIntentBundle = getIInAppBillingService().getBuyIntent(3, getPackageName(), fontBean.googleStoreId, "inapp", payload);
				PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
				// Tagged with requestCode 2581 so onActivityResult can tell this result from login
				// results.
				startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
			} else {
				CgToaster.show(getContext(), R.string.you_have_already_bought);
			}
				
		} catch (Exception e) {
			// Any exception from the lookup, the billing call or launching the sender is only
			// printed, and the screen shows no message.
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker.getInstance(this).activityStart(this);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker.getInstance(this).activityStop(this);
		}
	}
	
    /**
     * The onActivityResult parameter of the same name shadows this field, hence this.requestCode
     * there.
     */
    private final int requestCode = 2581;
    
	@Override
	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
		CgLog.e(getClass(), "onActivityResult " + requestCode + " / " + responseCode);
		if (requestCode == this.requestCode) {

			String purchaseData = intent.getStringExtra("INAPP_PURCHASE_DATA");
			
			 // Results other than RESULT_OK, such as a cancel, end here with no message.
			 if (responseCode == RESULT_OK) {
				 
				 try {
					 // A key missing from the purchase JSON throws JSONException, which is only
					 // logged, so nothing is saved.
					 JSONObject jo = new JSONObject(purchaseData);

					 PurchaseFontBean item = new PurchaseFontBean(fontBean);

					 item.orderId = jo.getString("orderId");
					 item.packageName = jo.getString("packageName");
					 item.productId = jo.getString("productId");
					 item.purchaseTime = jo.getLong("purchaseTime");
					 item.purchaseState = jo.getInt("purchaseState");
					 item.developerPayload = jo.getString("developerPayload");
					 item.purchaseToken = jo.getString("purchaseToken");						
					 
					 
					 String payload = CgUtility.getPrefStringValue(getContext(), "payload");

					 // Both must match: productId against the font's googleStoreId and
					 // developerPayload against the stored payload; e.g. a result for another SKU
					 // shows the warning toast and saves nothing.
					 if(fontBean.googleStoreId.equals(item.productId) && payload.equals(item.developerPayload)) {
						 
						 // The row is written before the broadcast, so a receiver reading the
						 // store on "purchase-event" sees the new purchase.
						 DBManager.putPurchaseFont(getContentResolver(), item);
						 sendBroadcast(new Intent("purchase-event"));
						 
						 finish();
						 // The toast still shows after finish, since finish only schedules the
						 // close.
						 CgToaster.show(getContext(), R.string.successfully_purchased);
						
					} else {
						CgToaster.show(getContext(), R.string.may_have_been_hacked);
					}
					 
				} catch (JSONException e) {
					CgLog.e(getClass(), "Failed to parse purchase data.");
					e.printStackTrace();
				}

			}
			
			
		} else if(mIsLoginState) {
			// Results other than the purchase reach BaseActivity only while a login started from
			// the buy button is pending.
			super.onActivityResult(requestCode, responseCode, intent);
		}
	}

	@Override
	public void onClick(View v) {
		
		switch(v.getId()) {
		case R.id.buy:
			
			// Reloads MyBean on each tap rather than using the field, so a login finished after
			// onCreate is seen.
			MyBean myBean = MyInfo.load(getContext());
			
			if(myBean.isLogin) {
				
				mIsLoginState = false;
				
				GoogleAnalyticsEvent.StarFontBuy(getContext(), fontBean.star.name);
				startPurchase();
				
			} else {
				// Marks the login as started from buy before the login dialog is shown.
				mIsLoginState = true;
				((BaseActivity)getContext()).showDialog(BaseActivity.DialogType.LOGIN, v);
			}
			
			break;
			
		}
		
	}

	@Override
	protected void onSessionStateChange(Session session, SessionState state, Exception exception) {

		// User info is fetched only when session and state both report open and the login came
		// from the buy button.
		if (session.isOpened() && state.isOpened() && mIsLoginState) {
			mLoginManager.fetchUserInfo();
		}
		
	}

	@Override
	protected void onManagerCallBack(ApiActionType actionType, boolean isSuccess, Object testObj, Exception e) {
		
		CgLog.e(getClass(), "onManagerCallBack : " + actionType);
		
		// Every action type falls to the empty default, so manager callbacks are only logged.
		switch(actionType) {
		default:
			break;
		}
	}
	
}
