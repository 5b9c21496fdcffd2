/*
 * Handles the dialog activity's actions on the handler's looper, keyed by msg.what: 10 calls the
 * activity's a(), 20 opens a URL with a plain VIEW intent, 30 opens it in the in-app browser
 * activity, 40 picks a browsable app for it, and 50 starts the video player. Cases 20, 30 and 40
 * set the activity's l flag to true only when startActivity returns without throwing. The whole
 * switch is wrapped in a try, so any failure, such as a wrong object type in msg.obj, is dropped.
 * Unknown what values do nothing.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.AdlibDialogActivity;
import com.rentanix.adlib.AdlibVideoPlayer;
import com.rentanix.adlib.AdlibWebBrowserActivity;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class DialogActionHandler extends Handler {
    final AdlibDialogActivity activity;

    public DialogActionHandler(AdlibDialogActivity activity) {
        super();
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        try{
        switch (msg.what) {
            case 10:
                this.activity.a();
                break;
            case 20:{
                String browserUrl = (String)msg.obj;
                // Uri.parse accepts any string, so a bad URL shows up only as a failed
                // startActivity, which leaves l unchanged.
                Intent redirect = new Intent("android.intent.action.VIEW", Uri.parse(browserUrl));

                try {
                    this.activity.startActivity(redirect);
                    this.activity.l = true;
                } catch (Exception ex) {
                };
                break;}
            case 30: {
                String url = (String)msg.obj;
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putInt("type", 1);
                Intent i2 = new Intent(this.activity, AdlibWebBrowserActivity.class);
                i2.putExtras(bundle);

                try {
                    this.activity.startActivity(i2);
                    this.activity.l = true;
                } catch (Exception ex) {
                }
                break;}
            case 40: {
                String url = (String)msg.obj;
                Intent intent = null;
                Intent redirect = new Intent();
                redirect.setAction("android.intent.action.VIEW");
                redirect.addCategory("android.intent.category.BROWSABLE");
                redirect.setData(Uri.parse(url));
                // The query finds every activity that can handle a browsable VIEW of this URL. The
                // loop then takes the first suitable package and builds its launch intent with the
                // same action, category and data.
                List appList = this.activity.getPackageManager().queryIntentActivities(redirect, 0);
                if(appList.size() > 0) {
                    Iterator appiter = appList.iterator();

                    while(appiter.hasNext()) {
                        ResolveInfo _package = (ResolveInfo)appiter.next();

                        try {
                            String package1 = _package.activityInfo.applicationInfo.packageName;
                            // indexOf of 0 or less passes, so a name without "miniapp", or one
                            // starting with it, is accepted. Only a match after the first
                            // character skips the package.
                            if(package1.indexOf("miniapp") <= 0) {
                                // getLaunchIntentForPackage returns null for a package with no
                                // launch entry. The resulting exception is caught, intent becomes
                                // null and the loop stops, so the fallback intent below is used.
                                intent = this.activity.getPackageManager().getLaunchIntentForPackage(package1);
                                intent.setAction("android.intent.action.VIEW");
                                intent.addCategory("android.intent.category.BROWSABLE");
                                intent.setData(Uri.parse(url));
                                break;
                            }
                        } catch (Exception ex) {
                            intent = null;
                            break;
                        }
                    }
                }

                // The fallback rebuilds the generic browsable VIEW intent used for the query,
                // leaving the choice of app to the system.
                if(intent == null) {
                    redirect = new Intent();
                    redirect.setAction("android.intent.action.VIEW");
                    redirect.addCategory("android.intent.category.BROWSABLE");
                    redirect.setData(Uri.parse(url));
                } else {
                    redirect = intent;
                }

                try {
                    this.activity.startActivity(redirect);
                    this.activity.l = true;
                } catch (Exception ex) {
                }
                break;}
            case 50: {
                JSONObject json = (JSONObject)msg.obj;
                // Both url and return must be present, because getString throws on a missing key
                // and that skips the player start. Unlike the other launch cases, this one does
                // not set l.
                try {
                    String url = json.getString("url");
                    String returnUrl = json.getString("return");
                    Bundle bundle = new Bundle();
                    bundle.putString("URL", url);
                    if(returnUrl != null){
                        bundle.putString("RETURN", returnUrl);
                    }
                    else{
                        bundle.putString("RETURN", "");
                    }
                    Intent intent = new Intent(this.activity, AdlibVideoPlayer.class);
                    intent.putExtras(bundle);
                    this.activity.startActivity(intent);
                }
                catch(ActivityNotFoundException ane) {
                }
                catch(Exception ex) {
                }
            }
        }
        }catch (Exception ex){

        }
    }
}
