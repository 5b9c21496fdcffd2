/*
 * Combines a text container, a TextView and two image buttons into a block the user drags inside
 * its parent. It keeps the text's style (color and its palette position, size, alpha, gravity,
 * bold, shadow, font position) in fields that other code reads back. Clicks on the block and on
 * either button all go to one outside listener registered through setOnClickListener. Dragging
 * moves the block with the finger and lets up to 50 pixels of it pass each edge of the parent.
 * setSelectedText(true) sends a message to PaintingTextHandler, while setSelectedText(false) hides
 * the buttons and clears the container background.
 */
package com.brivivio.starfont.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmerix.sdk.utils.CgLog;
import com.brivivio.starfont.R;

import unnamed.PaintingTextHandler;

public class PaintingTextView extends FrameLayout implements View.OnClickListener, View.OnTouchListener {

	/**
	 * Negative margin, in pixels, by which the block may pass each edge of its parent while being
	 * dragged.
	 */
	private final float minOffset = -50;
	private int textGravity = Gravity.LEFT;
	private int textColor = Color.BLACK;
	private int fontPosition = 0;
	private int textColorPosition = 0;
	private int textAlpha = 255;
	private int textSize = 20;
	private boolean bold = false;
	private boolean shadow = false;
	
	/**
	 * Raw screen coordinates of the finger at ACTION_DOWN, together with the view's x and y below;
	 * each move is measured from these.
	 */
	private float touchStartX;
	private float touchStartY;
	private float viewStartX;
	private float viewStartY;
	
	private TextView textView;

	private OnClickListener clickListener;

	private Handler hideHandler; 
	
	private ViewGroup container;
	private ImageButton firstButton;
	private ImageButton secondButton;
	
	public PaintingTextView(Context context) {
		this(context, null);
	}

	public PaintingTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		container = (ViewGroup)findViewById(R.id.textContainer);
		textView = (TextView)findViewById(R.id.painting_text);
		CgLog.e(getClass(), String.valueOf((int)textView.getTextSize()));
		firstButton = (ImageButton)findViewById(R.id.first_button);
		secondButton = (ImageButton)findViewById(R.id.second_button);
		
		setClickable(true);
		// super is called because setOnClickListener is overridden to store the outside listener;
		// this call registers onClick with the framework, while the override would only save this
		// into clickListener.
		super.setOnClickListener(this);
		setOnTouchListener(this);
		firstButton.setOnClickListener(this);
		secondButton.setOnClickListener(this);
		
		hideHandler = new PaintingTextHandler(this);
	}

	public void setSelectedText(boolean b) {
		if(b) {
			// hideHandler exists only after inflation, so before then setSelectedText(true) does
			// nothing.
			if(null != hideHandler) {
				// Pending messages with code 0 are cleared, then an empty message with code 3000
				// is sent at once.
				hideHandler.removeMessages(0);
				hideHandler.sendEmptyMessage(3000);
			}
		} else {
			// There is no null check on this path, so setSelectedText(false) needs onFinishInflate
			// to have run.
			hideHandler.removeMessages(0);
			container.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
			firstButton.setVisibility(View.INVISIBLE);
			secondButton.setVisibility(View.INVISIBLE);
		}
	}

	public TextView getTextView() {
		return textView;
	}
	
	public void setTextViewColor(int color, int position) {
		textColorPosition = position;
		textColor = color;
		textView.setTextColor(color);
		textView.setHintTextColor(color);
	}
	
	public void setTextViewSize(int size){
		textSize = size;
		// setTextSize with a plain number takes scaled pixels.
		textView.setTextSize(size);
	}
	
	public void setTextViewAlpha(int a){
		textAlpha = a;
		// Only the colors currently set get the new alpha; textColor keeps the plain color, and a
		// later setTextViewColor replaces the colors with that color's own alpha.
		textView.setTextColor(textView.getTextColors().withAlpha(a));
	}
	
	public void setTextViewGravity(int gravity){
		textGravity = gravity;
		textView.setGravity(gravity);
	}
	
	public void setBold() {
		// Turning bold off builds a NORMAL-style typeface from the current one, and turning it on
		// asks for the BOLD style of the current typeface; the flag flips only after the typeface
		// changes.
		if (bold)
			textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));
		else
			textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
		textView.invalidate();
		bold = !bold;
	}

	public void setShadow() {
		// A zero radius removes the shadow; when switched on, the shadow is a 5 px blur offset 3
		// px right and 3 px down.
		if (shadow)
			textView.setShadowLayer(0, 0, 0, getResources().getColor(R.color.black));
		else 
			textView.setShadowLayer(5, 3, 3, getResources().getColor(R.color.show_dark_gray));
		shadow = !shadow;
	}

	public boolean isBold() {
		return bold;
	}

	public boolean isShadow() {
		return shadow;
	}

	@Override
	public void onClick(View v) {
		CgLog.e(getClass(), "onClick : " + v.getId());
		// Every click, whether on the block or on either button, reaches the outside listener
		// together with the clicked view, so the listener can tell them apart by id.
		switch(v.getId()) {
			default :
				if(null != this.clickListener)
					this.clickListener.onClick(v);
		}
		
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ViewGroup parent = (ViewGroup)v.getParent();
		
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			viewStartY = v.getY();
			viewStartX = v.getX();
			// Raw coordinates are used because the view moves under the finger, which would skew
			// coordinates measured relative to the view.
			touchStartY = event.getRawY();
			touchStartX = event.getRawX();
		} else if(event.getAction() == MotionEvent.ACTION_MOVE) {
			float newLeft = viewStartX + (event.getRawX() - touchStartX);
			float newTop = viewStartY + (event.getRawY() - touchStartY);
			
			if(newLeft <= minOffset)
				newLeft = minOffset;
			
			if(newTop <= minOffset)
				newTop = minOffset;
			
			// Right and bottom edges minus the 50 px allowance; for example, a 300 px wide view in
			// a 1000 px parent is capped at left 750, leaving 50 px past the right edge.
			float newRigth = newLeft + (v.getWidth() + minOffset);
			float newBottom = newTop + (v.getHeight() + minOffset);
			
			if(parent.getWidth() <= newRigth)
				newLeft = parent.getWidth() - (v.getWidth() + minOffset);
			
			if(parent.getHeight() <= newBottom)
				newTop = parent.getHeight() - (v.getHeight() + minOffset);
			
			v.setX(newLeft);
			v.setY(newTop);
		}
		
		// Returning false leaves the event to the view's own touch handling, which still produces
		// clicks.
		return false;
	}
	
	@Override
	public void setOnClickListener(OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public int getTextViewColor() {
		return textColor;
	}

	public int getTextViewSize() {
		return textSize;
	}
	
	public int getTextViewAlpha() {
		return textAlpha;
	}
	
	public int getTextViewGravity() {
		return textGravity;
	}

	public int getTextViewColorPosition() {
		return textColorPosition;
	}

	
	/**
	 * These static accessors let code outside the class reach the container and buttons of a given
	 * instance.
	 */
	public static ViewGroup getContainer(PaintingTextView paintingTextView) {
		return paintingTextView.container;
	}
	
	public static ImageButton getFirstButton(PaintingTextView paintingTextView) {
		return paintingTextView.firstButton;
	}
	
	public static ImageButton getSecondButton(PaintingTextView paintingTextView) {
		return paintingTextView.secondButton;
	}
	
	public int getFontPosition() {
		return fontPosition;
	}
	
	public void setFontPosition(int fontPosition) {
		this.fontPosition = fontPosition;
	}
}
