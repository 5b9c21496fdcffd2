/*
 * Shows a web-page ad inside a framed pop-up laid over the host activity, sized to fit the screen
 * and anchored to the top, left, right or bottom edge. The constructor measures the usable area,
 * fits the requested size into it, builds rootLayout → popFrame → backgroundLayout → WebView, and
 * starts loading the page. The page's script calls back through AndroidBridge, which posts each
 * call as a task to the thread that built the view. hideWithAnimation dismisses the pop-up and
 * tells the shared AdlibManager. release, reached from there or on detach, tears down the WebView
 * and the close-button bitmap.
 */
package com.rentanix.adlib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.BridgeLinkDispatchTask;
import unnamed.BridgeOpenLinkTask;
import unnamed.BridgeOpenUrlTask;
import unnamed.BridgeViewUrlTask;
import unnamed.PopCloseClickListener;
import unnamed.PopDismissAnimationListener;
import unnamed.PopDismissEndListener;
import unnamed.PopViewCallTask;
import unnamed.PopViewChromeClient;
import unnamed.PopViewShowTask;
import unnamed.PopViewWebClient;
import unnamed.SetSizeScriptRunnable;

/**
 * Holds the on-screen size in dp (width, height) and the fitting limits (maxWidth, maxHeight), and
 * flags whether script link calls are honoured (isActive).
 */
public class AdlibPopView extends RelativeLayout {
    LinearLayout closeButtonLayout = null;
    public FrameLayout popFrame;
    LinearLayout backgroundLayout;
    ImageView closeButton = null;

    /**
     * Held weakly so that, once the constructor returns, only the view tree keeps the WebView
     * alive; it is null after release and is checked before each use.
     */
    private WeakReference<NonLeakingWebView> webView = null;

    /**
     * Stored as given and not read in this class.
     */
    public int mode;
    public int position;
    int animationType; // 11 : fade in/out
    /**
     * Largest content size in dp that fits the screen after margins; fitToBounds scales requested
     * sizes down to it.
     */
    int maxWidth;
    int maxHeight;
    int borderSize;

    /**
     * Content size in dp actually used for the WebView; frame and background sizes add fixed
     * margins to it.
     */
    public int width;
    public int height;

    public RelativeLayout rootLayout;
    /**
     * Set false on construction and on hide; go3 and goVideo return at once while it is false.
     */
    public boolean isActive;

    public AdlibManager manager;

    /**
     * Builds an empty view with no pop-up content; every other field keeps its default.
     */
    public AdlibPopView(Context context) {
        super(context);
    }

    /**
     * Constructor
     *
     * @param context
     * @param width
     * @param height
     * @param position
     *            : 1 => Top, 3 => Right, 4 => Left, otherwise Bottom
     * @param borderSize
     * @param borderColor
     * @param mode
     * @param animationType
     *            : 11 => Fade Out, otherwise slide
     */
    public AdlibPopView(Context context, int width, int height, String url,
            int position, int borderSize, int borderColor, int skinMode, int _mode,
            int _animationType, String adType, AdlibManager mgr) {
        // The context must be an Activity because its window manager and content view are read;
        // adType "N" gives a thin square border and no close button, while any other value gives a
        // rounded border with a close button and wider margins.
        super(context, null);
        manager = mgr;

        this.position = position;
        this.borderSize = borderSize;
        this.mode = _mode;
        this.animationType = _animationType;

        isActive = false;
        // Both branches share one structure and differ only in margins, shapes and the close
        // button.
        if (adType.equals("N")) {
            WindowManager wm = ((Activity)context).getWindowManager();
            Display d = wm.getDefaultDisplay();

            int displayWidth = d.getWidth();
            int displayHeight = d.getHeight();
            // Top of the content view in px, so displayHeight minus it is the height left below
            // the status and title bars.
            int decoHeight = ((Activity) context).getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
            int statusBarHeight = displayHeight - decoHeight;
            // Side positions get a fixed 15 dp margin plus the border. Example: 1080 px width at
            // density 3 is 360 dp; with borderSize 2, maxWidth is 360 - 17 = 343.
            if (position == 4 || position == 3) {
                maxWidth = pxToDp(displayWidth) - (borderSize + 15); // border와 shadow의 크기를 감안해야 함.
                maxHeight = pxToDp(statusBarHeight) - 15;
            } else {
                int padding; // dp
                int gap = borderSize + 15;
                // The px width picks a dp padding; portrait means width at most the usable height.
                // Example: 1080 px in portrait is between 700 and 1200, so padding 50 and maxWidth
                // is 360 - 50 = 310 dp at density 3.
                if (displayWidth <= statusBarHeight) { // portrait
                    if (displayWidth < 1200) {
                        padding = displayWidth >= 700 ? 50 : 25;
                    } else {
                        padding = 90;
                    }
                } else if (displayWidth >= 1200) {
                    padding = 200;
                } else if (displayWidth >= 700) {
                    padding = 140;
                } else {
                    padding = 90;
                }
                maxWidth = pxToDp(displayWidth) - padding; // border와 shadow의 크기를 감안해야 함
                maxHeight = pxToDp(statusBarHeight) - gap;
            }

            // A size that already fits is kept exactly; otherwise fitToBounds shrinks it while
            // keeping the aspect ratio.
            if (width <= maxWidth && height <= maxHeight) {
                this.width = width;
                this.height = height;

            } else {
                fitToBounds(width, height);
            }

            // Padding on the anchored edge only, equal to the border in dp, keeps the frame off
            // that screen edge.
            if (position == 1) {
                this.setPadding(0, dpToPx(borderSize), 0, 0); // Top
            } else if (position == 4) {
                this.setPadding(dpToPx(borderSize), 0, 0, 0); // Left
            } else if (position == 3) {
                this.setPadding(0, 0, dpToPx(borderSize), 0); // Right
            } else {
                this.setPadding(0, 0, 0, dpToPx(borderSize)); // Bottom
            }

            // 루트레이아웃
            rootLayout = new RelativeLayout(context);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            addView(rootLayout);

            popFrame = new FrameLayout(context);
            // 4 dp larger than the WebView, so the 2 dp coloured background shows around each side
            // as the border.
            RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(
                    dpToPx(this.width + 4),
                    dpToPx(this.height + 4));
            if (position == 1) {
                rllp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            } else if (position == 4) {
                rllp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            } else if (position == 3) {
                rllp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                rllp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
            if (position == 4 || position == 3) {
                rllp.addRule(RelativeLayout.CENTER_VERTICAL);
            } else {
                rllp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            }

            popFrame.setLayoutParams(rllp);
            // Starts invisible so the frame keeps its layout space without drawing until shown.
            popFrame.setVisibility(View.INVISIBLE);

            //배경레이아웃
            backgroundLayout = new LinearLayout(context);
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                    dpToPx(this.width + 4),
                    dpToPx(this.height + 4));
            flp.gravity = Gravity.CENTER_HORIZONTAL
                    | Gravity.BOTTOM;
            backgroundLayout.setLayoutParams(flp);
            backgroundLayout.setGravity(Gravity.CENTER);

            // A plain rectangle in borderColor; the WebView sits centred on it, and the uncovered
            // margin reads as the border.
            ShapeDrawable sd1 = new ShapeDrawable(new RectShape());
            sd1.getPaint().setColor(borderColor);
            backgroundLayout.setBackgroundDrawable(sd1);


            // 웹뷰
            NonLeakingWebView popWebView = new NonLeakingWebView(context);
            // The local popWebView keeps a strong reference while the constructor uses
            // webView.get(); after backgroundLayout.addView, the view tree owns it.
            webView = new WeakReference(popWebView);


            // Software layers exist from API 11; rendering this WebView in software affects how it
            // draws inside the animated frame.
            if (Build.VERSION.SDK_INT >= 11)
                webView.get().setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            webView.get().setLayoutParams(new RelativeLayout.LayoutParams(
                    dpToPx(this.width), dpToPx(this.height)));
            webView.get().setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.get().getSettings().setJavaScriptEnabled(true);
            webView.get().setWebViewClient(new PopViewWebClient(this, (byte) 0));
            webView.get().setWebChromeClient(new PopViewChromeClient(this, (byte) 0));
            // Below API 17 the page's script reaches every public method of the bridge, getClass()
            // too, so the bridge is added from 17 on only; below that the pop view stays hidden.
            if (Build.VERSION.SDK_INT >= 17)
                webView.get().addJavascriptInterface(new AndroidBridge(this), "gotoAds");
            // Loading starts before the views are attached; the clients and the bridge are set
            // first so no early callback is missed.
            webView.get().loadUrl(url);

            // Nesting order is rootLayout → popFrame → backgroundLayout → WebView, which release
            // later undoes.
            popFrame.addView(backgroundLayout);
            backgroundLayout.addView(popWebView);
            rootLayout.addView(popFrame);

        } else {

            WindowManager wm = ((Activity)context).getWindowManager();
            Display d = wm.getDefaultDisplay();

            int displayWidth = d.getWidth();
            int displayHeight = d.getHeight();
            int decoHeight = ((Activity) context).getWindow()
                    .findViewById(Window.ID_ANDROID_CONTENT).getTop();
            int statusBarHeight = displayHeight - decoHeight;

            // Same limits as the "N" branch but with a 40 dp margin and larger padding, which
            // leaves room for the close button and shadow.
            if (position == 4 || position == 3) {
                maxWidth = pxToDp(displayWidth) - (borderSize + 40); // border와 shadow의 크기를 감안해야 함.
                maxHeight = pxToDp(statusBarHeight) - 40;
            } else {
                int padding; // dp
                int gap = borderSize + 40;
                if (displayWidth <= statusBarHeight) { // portrait
                    if (displayWidth < 1200) {
                        padding = displayWidth >= 700 ? 60 : 45;
                    } else {
                        padding = 100;
                    }
                } else if (displayWidth >= 1200) {
                    padding = 200;
                } else if (displayWidth >= 700) {
                    padding = 150;
                } else {
                    padding = 100;
                }

                maxWidth = pxToDp(displayWidth) - padding; // border와 shadow의 크기를 감안해야 함
                maxHeight = pxToDp(statusBarHeight) - gap;
            }


            if (width <= maxWidth && height <= maxHeight) {
                this.width = width;
                this.height = height;

            } else {
                fitToBounds(width, height);
            }

            if (position == 1) {
                this.setPadding(0, dpToPx(borderSize), 0, 0); // Top
            } else if (position == 4) {
                this.setPadding(dpToPx(borderSize), 0, 0, 0); // Left
            } else if (position == 3) {
                this.setPadding(0, 0, dpToPx(borderSize), 0); // Right
            } else {
                this.setPadding(0, 0, 0, dpToPx(borderSize)); // Bottom
            }

            //루트레이아웃
            rootLayout = new RelativeLayout(context);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            addView(rootLayout);

            // 팝뷰의 전체를 감싸는 프레임레이아웃
            popFrame = new FrameLayout(context);
            // 37 dp wider and 21 dp taller than the content, leaving room at the top and sides for
            // the close button beside the 10 dp larger background.
            RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(
                    dpToPx(this.width + 37),
                    dpToPx(this.height + 21));
            if (position == 1) {
                rllp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            } else if (position == 4) {
                rllp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            } else if (position == 3) {
                rllp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                rllp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
            if (position == 4 || position == 3) {
                rllp.addRule(RelativeLayout.CENTER_VERTICAL);
            } else {
                rllp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            }
            popFrame.setLayoutParams(rllp);
            popFrame.setVisibility(View.INVISIBLE);

            //배경레이아웃
            backgroundLayout = new LinearLayout(context);
            // 5 dp of rounded background shows on each side of the WebView; bottom gravity leaves
            // the frame's extra top space for the close button.
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                    dpToPx(this.width + 10),
                    dpToPx(this.height + 10));
            flp.gravity = Gravity.CENTER_HORIZONTAL
                    | Gravity.BOTTOM;
            backgroundLayout.setLayoutParams(flp);
            backgroundLayout.setGravity(Gravity.CENTER);

            // Eight values give every corner a 10 px radius on both axes for RoundRectShape.
            float[] shadowRadii = new float[]{10, 10, 10, 10, 10, 10, 10, 10};

            ShapeDrawable sd1 = new ShapeDrawable(new RoundRectShape(shadowRadii, null,
                    null));
            sd1.getPaint().setColor(borderColor);
            backgroundLayout.setBackgroundDrawable(sd1);


            // 닫기버튼레이아웃
            LinearLayout closeRapper = new LinearLayout(context);
            // A 41 dp square at the frame's top-right corner; its 5 dp top and right padding leave
            // a 31 dp circular button.
            FrameLayout.LayoutParams rllpw = new FrameLayout.LayoutParams(
                    dpToPx(41), dpToPx(41));
            rllpw.gravity = Gravity.RIGHT;
            closeRapper.setPadding(0, dpToPx(5), dpToPx(5), 0);
            closeRapper.setLayoutParams(rllpw);
            closeRapper.setGravity(Gravity.RIGHT);

            // 닫기버튼레이아웃
            closeButtonLayout = new LinearLayout(context);
            LinearLayout.LayoutParams rllps = new LinearLayout.LayoutParams(
                    dpToPx(31), dpToPx(31));
            closeButtonLayout.setLayoutParams(rllps);
            closeButtonLayout.setGravity(Gravity.CENTER);

            ShapeDrawable sd = new ShapeDrawable(new OvalShape());
            sd.getPaint().setColor(borderColor);
            closeButtonLayout.setBackgroundDrawable(sd);
            // 닫기버튼 바인딩
            closeButton = new ImageView(context);
            closeButton.setLayoutParams(new FrameLayout.LayoutParams(
                    dpToPx(31), dpToPx(31)));
            // Skin mode 22 picks the dark close image, any other value picks the light one; both
            // are read from the config's resource path, and a failed decode leaves the button
            // without an image.
            if (skinMode == 22) {
                Bitmap backImage1 = BitmapFactory.decodeFile(AdlibConfig.getInstance()
                        .getResourcePath(context) + "pop_button/close_bk.png");
                closeButton.setImageBitmap(backImage1);
            } else {
                Bitmap backImage2 = BitmapFactory.decodeFile(AdlibConfig.getInstance()
                        .getResourcePath(context) + "pop_button/close_wh.png");
                closeButton.setImageBitmap(backImage2);
            }
            // The click target is the whole 41 dp wrapper, not only the 31 dp button, which gives
            // a larger touch area.
            closeRapper.setOnClickListener(new PopCloseClickListener(this));

            // 웹뷰
            NonLeakingWebView popWebView = new NonLeakingWebView(context);
            // Same weak-reference ownership as the "N" branch.
            webView =  new WeakReference (popWebView);

            if (Build.VERSION.SDK_INT >= 11)
            webView.get().setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            webView.get().setLayoutParams(new RelativeLayout.LayoutParams(
                    dpToPx(this.width),
                    dpToPx(this.height)));
            webView.get().setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.get().getSettings().setJavaScriptEnabled(true);
            webView.get().setWebViewClient(new PopViewWebClient(this, (byte) 0));
            webView.get().setWebChromeClient(new PopViewChromeClient(this, (byte) 0));
            // The bridge from API 17 on only, as above.
            if (Build.VERSION.SDK_INT >= 17)
                webView.get().addJavascriptInterface(new AndroidBridge(this), "gotoAds");
            webView.get().loadUrl(url);

            // The close wrapper is added after the background, so it draws on top of the WebView.
            popFrame.addView(backgroundLayout);
            popFrame.addView(closeRapper);
            closeRapper.addView(closeButtonLayout);
            closeButtonLayout.addView(closeButton);
            backgroundLayout.addView(popWebView);
            rootLayout.addView(popFrame);
        }

    }

    public final int getAnimationType() { return animationType; }

    /**
     * Returns the weak reference itself, which is null after release; callers must check both it
     * and its referent.
     */
    public static WeakReference getWebView(AdlibPopView view) {
        return view.webView;
    }

    /**
     * Tears the pop-up down and can be called more than once: later calls find webView and
     * closeButton already null and skip those steps.
     */
    public final void release() {
    	
        // Detaches the whole tree first, so nothing is drawn while the WebView is destroyed.
        this.removeAllViews();
        
        // The WebView is destroyed before the reference is cleared so the native side is freed
        // even though other code may still hold the reference.
        if(webView != null && webView.get() != null) {
        	backgroundLayout.removeView(webView.get());
        	webView.get().destroy();
        	    
        	webView.clear();
        	webView = null;
        }
        
        // The close image was decoded from a file and is owned only by this view, so its bitmap is
        // recycled here.
        if(closeButtonLayout != null) {
        	closeButtonLayout.removeAllViews();
        	
        	if(closeButton != null) {
	        	Drawable draw = closeButton.getDrawable();
	        	if (draw != null && draw instanceof BitmapDrawable) {
	        		((BitmapDrawable)draw).getBitmap().recycle();
	        	}
	        	draw.setCallback(null);

	        	closeButton = null;
        	}
        }
        
        // Drops the root layout; any later use of rootLayout must check for null.
        rootLayout = null;
    }

    /**
     * Scales the requested size down to maxWidth and maxHeight, keeping the ratio and truncating
     * to whole dp; each step fixes one axis and the next may shrink it further.
     */
    private void fitToBounds(int width, int height) {
        this.width = width;
        this.height = height;
        // The wider limit is checked last. Example: limits 500 x 300 and request 400 x 600 become
        // 200 x 300 after the height step, which already fits the width. With limits 300 x 500, a
        // request of 600 x 400 becomes 300 x 200.
        if (maxWidth > maxHeight) {

            if (this.height > maxHeight) {
                double ratio = (double) maxHeight / (double) this.height;
                this.height = maxHeight;
                this.width = (int) (this.width * ratio);
            }

            if (this.width > maxWidth) {
                double ratio = (double) maxWidth / (double) this.width;
                this.width = maxWidth;
                this.height = (int) (this.height * ratio);
            }

        } else {

            if (this.width > maxWidth) {
                double ratio = (double) maxWidth / (double) this.width;
                this.width = maxWidth;
                this.height = (int) (this.height * ratio);
            }

            if (this.height > maxHeight) {
                double ratio = (double) maxHeight / (double) this.height;
                this.height = maxHeight;
                this.width = (int) (this.width * ratio);
            }
        }

    }

    /**
     * Dismisses the pop-up at most once: after release the WebView reference is gone and the early
     * return stops repeat calls.
     */
    public final void hideWithAnimation() {

    	if(webView ==null || webView.get() ==null) return;

        // Tells the manager the pop-up is going away and stops its timer before any animation
        // runs, so the timer cannot fire during the exit.
        manager.popHidden = true;

    	if(manager.popTimer != null) {
    		manager.popTimer.cancel();
    		manager.popTimer = null;
    	}
    	
    	if(closeButton != null)
    		closeButton.setOnClickListener(null);

        // Type 11 fades; every other type slides out toward the edge it is anchored to.
        if (animationType == 11) {
            this.isActive = false;
            // The test is true for API 14 and above: there the view is released and the manager
            // notified at once, with no fade.
            if (Build.VERSION.SDK_INT == 14 || Build.VERSION.SDK_INT >= 15) {

                if (webView !=null) {
                    this.release();
                }
                manager.onPopClosed();

            } else {
                // Below API 14, a 200 ms fade that stays transparent at the end; the listener
                // finishes the dismissal when it ends.
                AlphaAnimation ANI_DISAPPEAR = new AlphaAnimation(1.0f, 0.0f);
                ANI_DISAPPEAR.setDuration(200);
                ANI_DISAPPEAR.setFillAfter(true);
                ANI_DISAPPEAR.setAnimationListener(new PopDismissEndListener(this));
                popFrame.startAnimation(ANI_DISAPPEAR);
            }
        } else {

            int ani_type = this.animationType;

            this.isActive = false;

            // Offsets are fractions of the parent's size, so 1.0 moves the frame one full parent
            // width or height off screen.
            TranslateAnimation ani;
            if (position == 1) {
                // Top slides up by -1.0 on Y; left slides to -1.0 on X, right to +1.0 on X, and
                // bottom down by +1.0 on Y.
                ani = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, -1.0f);
            } else if (position == 4) {
                ani = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, -1.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
            } else if (position == 3) {
                ani = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 1.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
            } else {
                ani = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 1.0f);
            }

            // A 700 ms slide that stays at its end position, so the frame does not jump back
            // before the listener ends the dismissal.
            ani.setDuration(700);
            ani.setFillAfter(true);
            ani.setAnimationListener(new PopDismissAnimationListener(this));
            popFrame.startAnimation(ani);
        }

    }

    /**
     * Rounds to the nearest pixel. Example: 41 dp at density 0.75 is 30.75 + 0.5, which truncates
     * to 31 px.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp*density + 0.5f);
    }

    /**
     * Truncates instead of rounding. Example: 1080 px at density 2.625 is 411.43, giving 411 dp.
     */
    private int pxToDp(int px) {
        return (int) (px/Float.valueOf(getResources().getDisplayMetrics().density));
    }

    /**
     * Frees the WebView whenever the view leaves the window, even without hideWithAnimation;
     * release tolerates a second call.
     */
    @Override
    protected void onDetachedFromWindow() {
        this.release();
        super.onDetachedFromWindow();
    }

    /**
     * Exposed to page script as "gotoAds". WebView calls these methods on its own background
     * thread, so each one posts its work to the handler instead of touching views directly.
     */
    public static class AndroidBridge {
        final AdlibPopView popView;
        private final Handler handler;

        public AndroidBridge(AdlibPopView popview) {
        	popView = popview;
            // The Handler binds to the looper of the constructing thread, which is the thread that
            // built the pop view, so posted tasks run there.
            this.handler = new Handler();
        }

        public static AdlibPopView getPopView(AndroidBridge bridge) {
            return bridge.popView;
        }

        /**
         * Every method posts a task object built with this bridge and any string arguments; the
         * task decides what the call does.
         */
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

    	/**
    	 * The task receives store before extra, which is the reverse of the parameter order here.
    	 */
    	@JavascriptInterface
        public void go2(final String urls, final String extra, final String store) {
            handler.post(new BridgeLinkDispatchTask(this, urls, store, extra));
        }

        /**
         * Opens url in another app: it prefers a launch intent for the first package that handles
         * the link and otherwise falls back to a plain browsable VIEW intent. Unlike the methods
         * above, it runs directly on the bridge's calling thread.
         */
        @JavascriptInterface
        public void go3(final String url) {
        	// Link calls are ignored once the pop-up is inactive, for example after
        	// hideWithAnimation has started.
        	if(!popView.isActive)
        		return;

        	Intent intent = null;

        	Intent it = new Intent();
            it.setAction(Intent.ACTION_VIEW);
            it.addCategory(Intent.CATEGORY_BROWSABLE);
            it.setData(Uri.parse(url));

            // Lists every activity that can view the URL as a browsable link; an empty list goes
            // straight to the fallback intent.
            List<ResolveInfo> ris = popView.getContext().getPackageManager().queryIntentActivities( it, 0 );

            if(ris.size() > 0 ){
            	for(ResolveInfo ri : ris){
            		try {
            			String _pkgName = ri.activityInfo.applicationInfo.packageName;
            			// Skips a package whose name contains "miniapp" after its first character;
            			// a name starting with "miniapp" gives index 0 and is not skipped.
            			if(_pkgName.indexOf("miniapp") > 0){
            				// skip packages containing "miniapp"
            			} else {
            				// 현재 등록되어 있는 패키지 명으로 Launch Intent 생성
            				intent = popView.getContext().getPackageManager().getLaunchIntentForPackage(_pkgName);
            	            // A package with no launch activity makes getLaunchIntentForPackage
            	            // return null, and this call then throws; the catch below turns that
            	            // into the fallback.
            	            intent.setAction(Intent.ACTION_VIEW);
            	            intent.addCategory(Intent.CATEGORY_BROWSABLE);

            	            intent.setData(Uri.parse(url));
                			break;
            			}
            		} catch (Exception e) {
            			// Any failure stops the search rather than trying the next package.
            			intent = null;
            			break;
            		}
            	}
            }

            // Fallback when no package was chosen or the search failed: the system resolves the
            // link itself.
            if(intent == null) {
            	intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
            }

           	// A failure to start the activity is swallowed, so the page gets no signal that
           	// nothing opened.
           	try {
           		popView.getContext().startActivity(intent);
            } catch(Exception e) {

            }
        }

        /**
         * Starts the video player activity with the URL and a return value in the extras; like
         * go3, it runs directly on the calling thread and does nothing while inactive.
         */
        @JavascriptInterface
        public void goVideo(String url, String Return) {
        	if(!popView.isActive)
        		return;

    		Bundle extras = new Bundle();
    		extras.putString("URL", url);
    		// A null return value is stored as an empty string, so the player always finds a
    		// RETURN extra.
    		if(Return == null) {
    			extras.putString("RETURN", "");
    		}else {
    			extras.putString("RETURN", Return);
    		}

    		Intent intent = null;
    		try {
    			// Only ActivityNotFoundException is caught; any other exception from starting the
    			// player propagates to the caller.
    			intent = new Intent(popView.getContext(), AdlibVideoPlayer.class);
    			intent.putExtras(extras);
    			popView.getContext().startActivity(intent);
    		} catch(ActivityNotFoundException e) { }
        }
    }
}
