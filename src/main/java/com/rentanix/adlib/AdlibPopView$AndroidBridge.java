package com.rentanix.adlib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import java.util.List;

import unnamed.PopViewShowTask;
import unnamed.SetSizeScriptRunnable;
import unnamed.PopViewCallTask;
import unnamed.BridgeOpenUrlTask;
import unnamed.BridgeOpenLinkTask;
import unnamed.BridgeViewUrlTask;
import unnamed.BridgeLinkDispatchTask;

public class AdlibPopView$AndroidBridge {
    final AdlibPopView popView;
    private final Handler handler;
    
    public AdlibPopView$AndroidBridge(AdlibPopView popview) {
    	popView = popview;
        this.handler = new Handler();
    }

    public static AdlibPopView getPopView(AdlibPopView$AndroidBridge bridge) {
        return bridge.popView;
    }

    @JavascriptInterface
    public void onReady() {
    	handler.post(new PopViewShowTask(this));
    }

    @JavascriptInterface
    public void loadingEnd() {
    	handler.post(new SetSizeScriptRunnable(this));
    }

    @JavascriptInterface
    public void close() {
    	handler.post(new PopViewCallTask(this));

    }

    @JavascriptInterface
    public void www(final String url) {
    	handler.post(new BridgeOpenUrlTask(this, url));
    }

    @JavascriptInterface
    public void banner(final String url) {
    	handler.post(new BridgeOpenLinkTask(this, url));
    }

    @JavascriptInterface
    public void go(final String url) {
        handler.post(new BridgeViewUrlTask(this, url));
    }

	@JavascriptInterface
    public void go2(final String urls, final String extra, final String store) {
        handler.post(new BridgeLinkDispatchTask(this, urls, store, extra));
    }
    
    @JavascriptInterface
    public void go3(final String url) {
    	if(!popView.isActive)
    		return;

    	Intent intent = null;

    	Intent it = new Intent();
        it.setAction(Intent.ACTION_VIEW);
        it.addCategory(Intent.CATEGORY_BROWSABLE);
        it.setData(Uri.parse(url));

        List<ResolveInfo> ris = popView.getContext().getPackageManager().queryIntentActivities( it, 0 );
                         
        if(ris.size() > 0 ){
        	for(ResolveInfo ri : ris){
        		try {
        			String _pkgName = ri.activityInfo.applicationInfo.packageName;
        			if(_pkgName.indexOf("miniapp") > 0){
        				// skip packages containing "miniapp"
        			} else {
        				// 현재 등록되어 있는 패키지 명으로 Launch Intent 생성
        				intent = popView.getContext().getPackageManager().getLaunchIntentForPackage(_pkgName);
        	            intent.setAction(Intent.ACTION_VIEW);
        	            intent.addCategory(Intent.CATEGORY_BROWSABLE);
        	            
        	            intent.setData(Uri.parse(url));
            			break;
        			}
        		} catch (Exception e) {
        			intent = null;
        			break;
        		}
        	}
        }

        if(intent == null) {
        	intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
        }

       	try {
       		popView.getContext().startActivity(intent);
        } catch(Exception e) {
        	
        }
    }
    
    @JavascriptInterface
    public void goVideo(String url, String Return) {
    	if(!popView.isActive)
    		return;
    	
		Bundle extras = new Bundle();
		extras.putString("URL", url);
		if(Return == null) {
			extras.putString("RETURN", "");
		}else {
			extras.putString("RETURN", Return);
		}

		Intent intent = null;
		try {
			intent = new Intent(popView.getContext(), AdlibVideoPlayer.class);
			intent.putExtras(extras);
			popView.getContext().startActivity(intent);
		} catch(ActivityNotFoundException e) { }
    }
}
