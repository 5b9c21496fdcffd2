/*
 * Builds an animated reward icon from a server config and frame files cached on disk. Message 10
 * carries JSON whose on, param and icon keys are read, and unless on is "Y" and icon is present
 * the callback gets -1. The icon value names a directory under the config base path plus "icon/";
 * its files are sorted by name and become frames of an endlessly looping AnimationDrawable, with
 * an "ok" file giving the size. The finished view goes to the callback as message 1, and param is
 * stored in the link's b map under the icon key.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.AdlibConfig;
import com.rentanix.adlib.AdlibRewardIconView;
import com.rentanix.adlib.AdlibRewardLink;

import java.io.File;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class IconLoadHandler extends Handler {
   final AdlibRewardLink rewardLink;

   private final Handler callbackHandler;
   private final Context context;
   private final String iconKey;

   public IconLoadHandler(AdlibRewardLink rewardLink, Handler callbackHandler, Context context, String iconKey) {
      super();
      this.rewardLink = rewardLink;
      this.callbackHandler = callbackHandler;
      this.context = context;
      this.iconKey = iconKey;
   }

   @Override
   public void handleMessage(Message msg) {
      switch(msg.what) {
      case 10:
         JSONObject jObj = (JSONObject) msg.obj;
         String on = "N";
         String param = "";
         String url = null;

         // Each key is read on its own, so a missing one keeps its default: on "N", param empty,
         // icon null.
         try {
            on = jObj.getString("on");
         } catch (JSONException e) {
            ;
         }

         try {
            param = jObj.getString("param");
         } catch (JSONException e) {
            ;
         }

         try {
            url = jObj.getString("icon");
         } catch (JSONException e) {
            ;
         }

         if(!on.equals("Y")) {
            this.callbackHandler.sendEmptyMessage(-1);
            return;
         }

         if(url == null) {
            this.callbackHandler.sendEmptyMessage(-1);
            return;
         }

         // This size is used when no "ok" file sets one.
         int width = 50;
         int height = 50;
         AnimationDrawable aniDrawable = new AnimationDrawable();

         try {

            AdlibConfig.getInstance();
            String filepath = String.valueOf(AdlibConfig.b(this.context));

            String basePath = filepath + "icon/";
            filepath = basePath + url + "/";

            File iconDir = new File(filepath);
            String baseCanonical = new File(basePath).getCanonicalPath() + File.separator;
            // Rejects an icon value that resolves outside the icon base, such as one containing
            // "../", and the thrown exception becomes failure -1. The trailing separator stops a
            // sibling such as .../iconx from matching the .../icon/ prefix.
            if(!(iconDir.getCanonicalPath() + File.separator).startsWith(baseCanonical)) {
               throw new Exception();
            }
            // A missing directory gives a null list, and the resulting exception also ends in -1;
            // an empty directory skips the loop and yields an icon with no frames.
            if(iconDir.listFiles().length > 0) {
               File[] fileList = iconDir.listFiles();
               Arrays.sort(fileList, new FileNameComparator(this.rewardLink));
               int fileCount = fileList.length;

               for(int i = 0; i < fileCount; ++i) {
                  File f = fileList[i];
                  String fullPath = String.valueOf(filepath);
                  fullPath = fullPath + f.getName();
                  if(f.getName().equals("ok")) {
                     // the "ok" file holds the icon size as "width,height"
                     String fString = AdlibRewardLink.b(fullPath);
                     String[] whs = fString.split(",");
                     // With "ok" holding "48,60" the icon is 48 by 60, and a value without a comma
                     // throws and fails the load.
                     width = Integer.parseInt(whs[0]);
                     height = Integer.parseInt(whs[1]);
                  } else {
                     // frame files are named "<name>_<delay>"
                     int delay = 100;
                     String[] fns = f.getName().split("_");

                     try {
                        // "star_200" gives a 200 ms frame; "star" has no second part, so the
                        // default of 100 stays; "a_1_200" takes 1.
                        delay = Integer.parseInt(fns[1]);
                     } catch (Exception e) {
                        ;
                     }

                     try {
                        Drawable frame = Drawable.createFromPath(fullPath);
                        aniDrawable.addFrame(frame, delay);
                     } catch (OutOfMemoryError e) {
                        // Running out of memory on a frame is turned into an ordinary failure, so
                        // the callback still gets -1.
                        throw new Exception();
                     }
                  }
               }

               aniDrawable.setOneShot(false);
            }

            AdlibRewardIconView ir = new AdlibRewardIconView(this.context, this.iconKey, aniDrawable, AdlibRewardLink.b(this.context, width), AdlibRewardLink.b(this.context, height));
            // param is recorded only after the view is built, so a failed load stores nothing.
            this.rewardLink.b.put(this.iconKey, param);
            Message _msg = Message.obtain(this.callbackHandler, 1, ir);
            this.callbackHandler.sendMessage(_msg);
         } catch (Exception e) {
            this.callbackHandler.sendEmptyMessage(-1);
            return;
         }
      }

   }

}
