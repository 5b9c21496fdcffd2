/*
 * Opens the URL from message 30 outside the app. It asks the package manager which activities can
 * view the URL as a browsable link and picks the first one whose package name does not contain
 * "miniapp" after its first character. It then launches that app's launch intent, retargeted to
 * the URL. If no such app is found or its launch intent can't be built, a plain browsable
 * ACTION_VIEW intent is sent and the system chooses the handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.AdlibRewardLink;

import java.util.Iterator;
import java.util.List;

public final class ExternalUrlHandler extends Handler {
   final AdlibRewardLink rewardLink;
   private final Context context;

   public ExternalUrlHandler(AdlibRewardLink rewardLink, Context context) {
      super();
      this.rewardLink = rewardLink;
      this.context = context;
   }

   @Override
   public void handleMessage(Message msg) {
      try {
         switch(msg.what) {
         case 30:
            String targetUrl = (String)msg.obj;
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setData(Uri.parse(targetUrl));
            PackageManager pm = this.context.getPackageManager();
            List resolveInfo = pm.queryIntentActivities(intent, 0);
            Intent launchIntent = null;
            if(resolveInfo.size() > 0) {
               Iterator ite = resolveInfo.iterator();

               while(ite.hasNext()) {
                  try {
                     ResolveInfo info = (ResolveInfo)ite.next();
                     String component = info.activityInfo.applicationInfo.packageName;
                     // indexOf > 0 skips only names containing "miniapp" past position 0:
                     // "com.x.miniapp" is skipped, but a name starting with "miniapp" is not.
                     if(component.indexOf("miniapp") > 0) {
                        continue;
                     }

                     // A package with no launch intent gives null, so setAction throws, the catch
                     // clears launchIntent and the loop stops; the fallback intent below is then
                     // used instead of trying the next match.
                     launchIntent = pm.getLaunchIntentForPackage(component);
                     launchIntent.setAction("android.intent.action.VIEW");
                     launchIntent.addCategory("android.intent.category.BROWSABLE");
                     launchIntent.setData(Uri.parse(targetUrl));
                     break;
                  } catch (Exception e) {
                     launchIntent = null;
                     break;
                  }
               }
            }
            if(launchIntent == null) {
               intent = new Intent();
               intent.setAction("android.intent.action.VIEW");
               intent.addCategory("android.intent.category.BROWSABLE");
               intent.setData(Uri.parse(targetUrl));
            } else {
               intent = launchIntent;
            }

            try {
               // When no activity can handle the intent, startActivity throws and the URL is
               // quietly not opened.
               this.context.startActivity(intent);
            } catch (Exception e) {
               ;
            }
         }
      } catch (Exception e) {
         ;
      }

   }
}
