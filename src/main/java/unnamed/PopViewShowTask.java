/*
 * Runnable that shows the manager's f_2 pop view by taking its popFrame out of rootLayout, making
 * it visible, adding it back and animating it in. Type 11 runs a 300 ms fade with a
 * PopShowEndListener. Every other type runs a 1000 ms slide from an edge chosen by position, with
 * fill-after and a PopShowAnimationListener.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;

import com.rentanix.adlib.AdlibManager;
import com.rentanix.adlib.AdlibPopView;

public final class PopViewShowTask implements Runnable {
   final AdlibPopView.AndroidBridge bridge;
   public PopViewShowTask(AdlibPopView.AndroidBridge bridge) {
      this.bridge = bridge;
   }
   @Override public final void run() {
      AdlibManager manager=AdlibPopView.AndroidBridge.getPopView(bridge).manager;
      // Nothing is shown when the manager has no f_2.
      if(manager.f_2!=null){
         Animation animation=null;
         // mode 11 fades the pop view in, the other modes slide it in from the edge given by its position
         if(manager.f_2.getAnimationType()==11){
            animation = new AlphaAnimation(0,1);
            animation.setDuration(300);
            AnimationListener animationListener = new PopShowEndListener(manager.f_2);
            
            animation.setAnimationListener(animationListener);
            
            // Removing and re-adding the frame makes it the last child of rootLayout, so it draws
            // above the other children.
            manager.f_2.rootLayout.removeView(manager.f_2.popFrame);
            manager.f_2.popFrame.setVisibility(View.VISIBLE);
            manager.f_2.rootLayout.addView(manager.f_2.popFrame);
            manager.f_2.popFrame.startAnimation(animation);
         }else {
            int mode=manager.f_2.getAnimationType();
            // Offsets are fractions of the parent's size: position 1 starts one parent height
            // above (fromY -1) and slides down into place.
            if(manager.f_2.position==1){
               animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT , 0.0f,
                     TranslateAnimation.RELATIVE_TO_PARENT , 0.0f , TranslateAnimation.RELATIVE_TO_PARENT , -1.0f ,
                     TranslateAnimation.RELATIVE_TO_PARENT , 0.0f) ;    
            }else if(manager.f_2.position==4){
               // Position 4 starts one parent width to the left (fromX -1) and slides right.
               animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT , -1.0f,
                     TranslateAnimation.RELATIVE_TO_PARENT , 0.0f , TranslateAnimation.RELATIVE_TO_PARENT , 0.0f ,
                     TranslateAnimation.RELATIVE_TO_PARENT , 0.0f) ;
            }else if(manager.f_2.position==3){
               // Position 3 starts one parent width to the right (fromX 1) and slides left.
               animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT , 1.0f,
                     TranslateAnimation.RELATIVE_TO_PARENT , 0.0f , TranslateAnimation.RELATIVE_TO_PARENT , 0.0f ,
                     TranslateAnimation.RELATIVE_TO_PARENT , 0.0f) ;
            }else{
               // Any other position, such as 2 or 0, starts one parent height below (fromY 1) and
               // slides up.
               animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT , 0.0f,
                     TranslateAnimation.RELATIVE_TO_PARENT , 0.0f , TranslateAnimation.RELATIVE_TO_PARENT , 1.0f ,
                     TranslateAnimation.RELATIVE_TO_PARENT , 0.0f) ;
            }
            animation.setDuration(1000) ;
            // Fill-after keeps the frame at the slide's end point, its own laid-out place, once
            // the animation finishes.
            animation.setFillAfter(true);
            AnimationListener animationListener = new PopShowAnimationListener(manager.f_2);
            
            animation.setAnimationListener(animationListener);
            
            // Same re-add order as the fade branch, so the frame is on top before the slide
            // starts.
            manager.f_2.rootLayout.removeView(manager.f_2.popFrame);
            manager.f_2.popFrame.setVisibility(View.VISIBLE);
            manager.f_2.rootLayout.addView(manager.f_2.popFrame);
    
            manager.f_2.popFrame.startAnimation(animation);
         }
      }
   }
}
