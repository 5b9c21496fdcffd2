/*
 * Runs on the Looper of the thread that created it and dispatches on message.what. Code 10 closes
 * the activity through finishDelayed. Codes 20, 30 and 40 take a String URL as obj and open it
 * with a VIEW intent, in AdlibWebBrowserActivity, or in a matching app. Code 50 starts
 * AdlibVideoPlayer from a JSONObject obj. Codes 20, 30 and 40 finish the activity only after the
 * launch succeeds, while code 50 leaves it open under the player. Unknown codes are ignored, and
 * any exception, including an obj of the wrong type, ends up in the outer catch.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.AdlibInterstitialActivity;
import com.rentanix.adlib.AdlibVideoPlayer;
import com.rentanix.adlib.AdlibWebBrowserActivity;

import java.util.List;

import org.json.JSONObject;

public final class InterstitialMessageHandler extends Handler {
    final AdlibInterstitialActivity activity;

    public InterstitialMessageHandler(AdlibInterstitialActivity adlibInterstitialActivity) {
        this.activity = adlibInterstitialActivity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        Intent launchIntentForPackage;
        try {
            switch (message.what) {
                case 10:
                    this.activity.finishDelayed();
                    return;
                case 20:
                    String url = (String) message.obj;
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    try {
                        this.activity.startActivity(intent);
                        // finish runs only after startActivity returns, so a failed launch leaves
                        // the interstitial showing.
                        this.activity.finish();
                        return;
                    } catch (Exception e) {
                        return;
                    }
                case 30:
                    String browserUrl = (String) message.obj;
                    Bundle bundle = new Bundle();
                    bundle.putString("url", browserUrl);
                    bundle.putInt("type", 1);
                    Intent browserIntent = new Intent(this.activity, AdlibWebBrowserActivity.class);
                    browserIntent.putExtras(bundle);
                    try {
                        this.activity.startActivity(browserIntent);
                        this.activity.finish();
                        return;
                    } catch (Exception e) {
                        return;
                    }
                case 40:
                    String appUrl = (String) message.obj;
                    Intent viewIntent = new Intent();
                    viewIntent.setAction("android.intent.action.VIEW");
                    viewIntent.addCategory("android.intent.category.BROWSABLE");
                    viewIntent.setData(Uri.parse(appUrl));
                    // Lists the activities that can handle the URL as a browsable VIEW link; flag
                    // 0 adds no extra filtering.
                    List<ResolveInfo> resolveInfos = this.activity.getPackageManager().queryIntentActivities(viewIntent, 0);
                    launchIntentForPackage = null;
                    // Launch the first matching app whose package name has no "miniapp" past its start
                    if (resolveInfos.size() > 0) {
                        for (ResolveInfo resolveInfo : resolveInfos) {
                            try {
                                String packageName = resolveInfo.activityInfo.applicationInfo.packageName;
                                // For example, indexOf gives -1 for a name without the word and 0
                                // for a name that starts with it, and both are accepted. A name
                                // like a.miniapp gives 2 and is skipped.
                                if (packageName.indexOf("miniapp") <= 0) {
                                    launchIntentForPackage = this.activity.getPackageManager().getLaunchIntentForPackage(packageName);
                                    launchIntentForPackage.setAction("android.intent.action.VIEW");
                                    launchIntentForPackage.addCategory("android.intent.category.BROWSABLE");
                                    launchIntentForPackage.setData(Uri.parse(appUrl));
                                    break;
                                }
                            } catch (Exception e) {
                                // This runs when getLaunchIntentForPackage returned null, so
                                // setAction threw, or when the package lookup failed. The search
                                // then stops and the generic intent below is used.
                                launchIntentForPackage = null;
                                break;
                            }
                        }
                    }
                    // Fallback for an empty list, no accepted package, or a failed lookup: the
                    // system resolves the browsable VIEW intent itself.
                    if (launchIntentForPackage == null) {
                        launchIntentForPackage = new Intent();
                        launchIntentForPackage.setAction("android.intent.action.VIEW");
                        launchIntentForPackage.addCategory("android.intent.category.BROWSABLE");
                        launchIntentForPackage.setData(Uri.parse(appUrl));
                    }
                    try {
                        this.activity.startActivity(launchIntentForPackage);
                        this.activity.finish();
                        return;
                    } catch (Exception e) {
                        return;
                    }
                case 50:
                    // getString throws if either key is missing, and the outer catch swallows
                    // that, so no player starts.
                    String videoUrl = ((JSONObject) message.obj).getString("url");
                    String returnValue = ((JSONObject) message.obj).getString("return");
                    Bundle videoBundle = new Bundle();
                    videoBundle.putString("URL", videoUrl);
                    if (returnValue == null) {
                        videoBundle.putString("RETURN", "");
                    } else {
                        videoBundle.putString("RETURN", returnValue);
                    }
                    try {
                        // Only ActivityNotFoundException is caught here; other exceptions reach
                        // the outer catch, and both end silently.
                        Intent videoIntent = new Intent(this.activity, AdlibVideoPlayer.class);
                        videoIntent.putExtras(videoBundle);
                        this.activity.startActivity(videoIntent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        return;
                    }
                default:
                    return;
            }
        } catch (Exception e) {
        }
    }
}
