/*
 * Abstract LinearLayout base for the app's panels: it shows and hides itself with optional in and
 * out animations and is the click listener that subclasses attach to their child buttons. show()
 * and hide() act only when visibility actually changes and then always animate, while
 * show(boolean) and hide(boolean) always set visibility. The animation fields start null and are
 * filled only through their setters, so they must be set before any animated call.
 */
package com.brivivio.starfont.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

public abstract class BaseLayout extends LinearLayout implements View.OnClickListener{

	private Animation inAnimation;
	private Animation outAnimation;
	/**
	 * Created with no arguments, so it is bound to the looper of the thread that builds the view;
	 * subclasses can swap it through setmHandler.
	 */
	private Handler handler = new Handler();;
	
	public BaseLayout(Context context){
		this(context, null);
	}
	public BaseLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initialize();
	}
	private void initialize(){
	}
	public void show(){
		if(!isVisible()){
			show(true);
		}
	}
	public void show(boolean anim){
		if(anim){
			this.startAnimation(inAnimation);
		}
		this.setVisibility(VISIBLE);
	}	
	public void hide(){
		if(isVisible()){
			hide(true);
		}
	}
	public void hide(boolean anim){
		if(anim){
			this.startAnimation(outAnimation);
		}
		this.setVisibility(GONE);
	}


	/**
	 * Only VISIBLE counts; both INVISIBLE and GONE report false, so show() on an INVISIBLE panel
	 * still animates it in.
	 */
	public boolean isVisible() {
		return this.getVisibility() == View.VISIBLE;
	}
	public Animation getInAnimation() {
		return inAnimation;
	}
	public void setInAnimation(Animation inAnimation) {
		this.inAnimation = inAnimation;
	}
	public Animation getOutAnimation() {
		return outAnimation;
	}
	public void setOutAnimation(Animation outAnimation) {
		this.outAnimation = outAnimation;
	}
	public Handler getmHandler() {
		return handler;
	}
	public void setmHandler(Handler inHandler) {
		this.handler = inHandler;
	}
}
