package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rentanix.adlib.AdlibConfig;
import com.rentanix.adlib.AdlibRewardIcon;
import com.rentanix.adlib.AdlibRewardLink;
import com.rentanix.adlib.AdlibViewGroup;

import java.io.File;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler that turns a what 10 message carrying a JSONObject into an animated icon for iconName.
 * It first records the icon's id and show flag in link.a and its param in link.b. If the icon
 * should show and the config check a accepts its id, it removes any earlier view for that name,
 * builds the icon's AnimationDrawable once from the frame files in its folder, and adds a placed,
 * clickable ImageView over the activity's content. link.c and the icon's iconFrame track the shown
 * view so that a later message can remove it.
 */
public final class RewardIconHandler extends Handler {
   final AdlibRewardLink link;
   private final Context context;
   private final String iconName;
   /**
    * Placement copied onto the icon each time it is displayed, replacing what an earlier message
    * set.
    */
   private final int iconX;
   private final int iconY;
   private final int iconAlign;
   public RewardIconHandler(AdlibRewardLink link, String iconName, Context context, int iconX, int iconY, int iconAlign) {
      super();
      this.link = link;
      this.iconName = iconName;
      this.context = context;
      this.iconX = iconX;
      this.iconY = iconY;
      this.iconAlign = iconAlign;
   }
   @Override
   public final void handleMessage(Message msg) {
      switch(msg.what){
         // Only what 10 is handled; obj must be a JSONObject, or the cast throws.
         case 10: 
            JSONObject jObj = (JSONObject)msg.obj;
            // Missing keys keep these defaults: on "N" hides the icon, param stays "" and iconId
            // stays null.
            String on = "N";
            try{
               on = jObj.getString("on");
            } catch(JSONException ex) {
               ;
            }
            String param = "";
            try{
               param = jObj.getString("param");
            } catch(JSONException ex) {
               ;
            }
            String iconId = null;
            try{
               iconId = jObj.getString("icon");
            } catch(JSONException ex) {
               ;
            }
            // Only the exact string "Y" turns the icon on; "y" or "yes" leave it off.
            boolean bShowIcon = on.equals("Y") ? true : false;
            // Without an icon key nothing is recorded, but a name stored by an earlier message can
            // still be displayed below.
            if(iconId != null) {
               // The first message for a name fixes its icon id and show flag; later messages keep
               // the stored icon and only replace the param.
               if(!link.a.containsKey(iconName)) {
                  AdlibRewardIcon icon = new AdlibRewardIcon();
                  icon.iconId = iconId;
                  icon.bShowIcon = bShowIcon;
                              link.a.put(iconName, icon);
               }
               link.b.put(iconName, param);
            }
            // A null context records the data without displaying anything; a non-null one must be
            // an Activity for the addContentView step below.
            if(context != null && link.a.containsKey(iconName)) {
               AdlibRewardIcon icon = link.a.get(iconName);
               if(icon.bShowIcon) {
                  AdlibConfig.getInstance();
                  if(AdlibConfig.a(context, icon.iconId)) {
                     // Drops the link.c entry whose b equals iconName and detaches the icon's
                     // frame from its parent.
                     if(link.c.size() > 0) {
                        for(int i = 0; i < link.c.size(); i++) {
                           if(iconName.equals(link.c.get(i).b)) {
                              if(icon.iconFrame != null) {
                                 try{
                                    ((ViewGroup)icon.iconFrame.getParent()).removeView(icon.iconFrame);
                                 } catch(Exception ex) {
                                    ;
                                 }
                                 icon.iconFrame = null;
                              }
                              link.c.remove(i);
                           }
                        }
                     }
                     // The placement held by this handler replaces the one stored on the icon
                     // before the frame is rebuilt.
                     icon.iconX = iconX;
                     icon.iconY = iconY;
                     icon.iconAlign = iconAlign;
                     // Detaches a frame still on screen when no matching link.c entry did it; a
                     // frame with no parent makes the remove throw, and that exception is ignored.
                     if(icon.iconFrame != null) {
                        try{
                           ((ViewGroup)icon.iconFrame.getParent()).removeView(icon.iconFrame);
                        } catch(Exception ex) {
                           ;
                        }
                        icon.iconFrame = null;
                     }
                     // Frames are decoded only once per icon; later displays reuse the cached
                     // AnimationDrawable.
                     if(icon.animation == null) {
                        icon.animation = new AnimationDrawable();
                        AdlibConfig.getInstance();
                        String basePath = AdlibConfig.b(context);
                        // With iconId 42 the folder is the config base path followed by icon/42/.
                        String iconPath = basePath + "icon/" + icon.iconId + "/";
                        // frames are files named "<name>_<duration>", the "ok" file holds "width,height"
                        try{
                           File dir = new File(iconPath);
                           // A missing folder makes listFiles return null, and the resulting
                           // exception reaches the catch below, so no icon is shown.
                           if(dir.listFiles().length > 0) {
                              File[] files = dir.listFiles();
                              // Files are put in IconFileComparator's order, which is the order
                              // the frames play in.
                              Arrays.sort(files, new IconFileComparator(link));
                              for(int i = 0; i < files.length; i++) {
                                 File file = files[i];
                                 String filePath = iconPath + file.getName();
                                 if(!file.getName().equals("ok")) {
                                    String[] parts = file.getName().split("_");
                                    // A name like frame_250 gives a 250 ms frame; with nothing
                                    // after an underscore, or a non-number there, 100 ms is used.
                                    int duration = 100;
                                    try{
                                       duration = Integer.parseInt(parts[1]);
                                    } catch(Exception ex) {
                                       ;
                                    }
                                    try{
                                       Drawable drawable = Drawable.createFromPath(filePath);
                                       icon.animation.addFrame(drawable, duration);
                                    } catch(OutOfMemoryError err) {
                                       // OutOfMemoryError is an Error, not an Exception, so it is
                                       // rethrown as one to reach the catch that abandons the
                                       // icon.
                                       throw new Exception();
                                    }
                                 } else {
                                    // The ok file's text, read by the static a of the reward link
                                    // class, is split on a comma, so "48,48" sets a 48 by 48 size.
                                    String[] size = AdlibRewardLink.a(filePath).split(",");
                                    icon.setIconSize(Integer.parseInt(size[0]), Integer.parseInt(size[1]));
                                 }
                              }
                              // Loops the frames repeatedly instead of stopping on the last one.
                              icon.animation.setOneShot(false);
                           }
                        } catch(Exception ex) {
                           // Clearing the half-built animation lets the next message retry, and
                           // break leaves the switch, so no view is added this time.
                           icon.animation = null;
                           break;
                        }
                     }
                     // Each display builds a new group that places the icon by align, x and y.
                     AdlibViewGroup group = new AdlibViewGroup(context);
                     group.setPosition(icon.iconAlign, icon.iconX, icon.iconY);
                     ImageView view = new ImageView(context);
                     // The icon's width and height each pass through the static a with the context
                     // before becoming layout params.
                     view.setLayoutParams(new ViewGroup.LayoutParams(AdlibRewardLink.a(context, icon.getWidth()),
                           AdlibRewardLink.a(context, icon.getHeight())));
                     view.setBackgroundDrawable(icon.animation);
                     view.setScaleType(ImageView.ScaleType.MATRIX);
                     view.setOnClickListener(new RewardLinkClickListener(link, context, iconName));
                     // view.post queues the runnable on the UI thread, so it runs after this
                     // method has added the view.
                     view.post(new AdlibRewardLink.c(link, icon.animation));
                     group.addView(view);
                     ((Activity)context).getWindow().addContentView(group, new ViewGroup.LayoutParams(-1, -1));
                     AdlibRewardLink.b entry = new AdlibRewardLink.b(link, view, iconName);
                     // An entry equal to one already in link.c is not added a second time.
                     if(!link.c.contains(entry)) {
                        link.c.add(entry);
                     }
                     // Keeping the group on the icon lets the next message for this name remove
                     // it.
                     icon.iconFrame = group;
                  }
               }
            }
            break;
      }
   }
}
