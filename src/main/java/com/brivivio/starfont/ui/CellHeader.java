/*
 * Screen header bar that inflates a layout of left, right and share buttons, a title and a
 * checkbox, and maps presses on them to HeaderStyles values sent to one listener. Visibility and
 * backgrounds first come from XML attributes read in the constructor, then applied when
 * onFinishInflate looks up the child views; setHeaderStyle later overrides them for each screen
 * type. The checkbox reports through a separate CellHeaderCheckListener given this header, and
 * every style change unchecks it.
 */
package com.brivivio.starfont.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.welmerix.sdk.utils.CgLog;
import com.brivivio.starfont.R;

import unnamed.CellHeaderCheckListener;

public class CellHeader extends BaseLayout{

	/**
	 * Fallback drawables used when the XML omits a background attribute, and reapplied by every
	 * setHeaderStyle case.
	 */
	private final int defaultLeftBackground = R.drawable.header_btn_back;
	private final int defaultRightBackground = R.drawable.icon_setting;
	public enum ViewStyles{ MAIN, STARS, STORY, FEED, PICTURES, SETTING, DETAIL, ECT, TERM }
	public enum HeaderStyles{ LEFT, CENTER, RIGHT, ECT, SHARE }
	
	private ImageButton leftButton;
	private TextView titleView;
	private CheckBox ectCheckBox;
	private ImageButton shareButton;
	private ImageButton rightButton;
	
	private boolean leftVisible;
	private boolean titleVisible;
	private boolean rightVisible;
	/**
	 * Never read from attributes, so it stays false and the share button starts INVISIBLE until a
	 * style shows it.
	 */
	private boolean shareVisible;
	
	private int leftBackground;
	private int rightBackground;

	private ViewGroup bottomLayout;

	private ViewStyles viewStyles;
	
	public interface OnHeaderListener{
		public void onPressed(HeaderStyles style);
	}
	private OnHeaderListener headerListener;
	
	/**
	 * A header built in code is never inflated from XML, so onFinishInflate is called by hand here
	 * to look up the children and apply the defaults read just before.
	 */
	public CellHeader(Context context) {
		super(context);
		this.inflateLayout();
		this.readAttributes(null);
		this.onFinishInflate();
	}
	public CellHeader(Context context, AttributeSet attrs) {
		// The XML path leaves onFinishInflate to the inflater, which calls it after this
		// constructor has inflated the children and read the attributes.
		super(context, attrs);
		this.inflateLayout();
		this.readAttributes(attrs);
	}
	private void inflateLayout(){
		LayoutInflater.from(getContext()).inflate(R.layout.header, this);
	}
	private void readAttributes(AttributeSet attrs){
		// With null attrs, as from the code-only constructor, each lookup below falls back to its
		// default: visible and the default drawables.
		final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CellHeader);

		leftVisible = a.getBoolean(R.styleable.CellHeader_left_visible, true);
		titleVisible = a.getBoolean(R.styleable.CellHeader_title_visible, true);
		rightVisible = a.getBoolean(R.styleable.CellHeader_right_visible, true);
		
		leftBackground = a.getResourceId(R.styleable.CellHeader_left_background, defaultLeftBackground);
		rightBackground = a.getResourceId(R.styleable.CellHeader_right_background, defaultRightBackground);
		
		// The TypedArray must be recycled after reading; all values needed are already copied into
		// fields.
		a.recycle();
	}

	@Override
	protected void onFinishInflate() {
		leftButton = (ImageButton) findViewById(R.id.header_left_button);
		titleView = (TextView) findViewById(R.id.header_title);
		ectCheckBox = (CheckBox) findViewById(R.id.header_ect_check);
		shareButton = (ImageButton) findViewById(R.id.header_share_button);
		rightButton = (ImageButton) findViewById(R.id.header_right_button);
		
		// INVISIBLE rather than GONE keeps each hidden control's space, so the title stays in
		// place whichever buttons are off.
		leftButton.setVisibility(leftVisible ? View.VISIBLE : View.INVISIBLE );
		titleView.setVisibility(titleVisible ? View.VISIBLE : View.INVISIBLE );
		rightButton.setVisibility(rightVisible ? View.VISIBLE : View.INVISIBLE );
		shareButton.setVisibility(shareVisible ? View.VISIBLE : View.INVISIBLE );
			
		leftButton.setBackgroundResource(leftBackground);
		rightButton.setBackgroundResource(rightBackground);
		
		leftButton.setOnClickListener(this);
		// Title clicks reach onClick but match no case there, so nothing is reported for them.
		titleView.setOnClickListener(this);
		// The checkbox reports through CellHeaderCheckListener, not onClick, so the ECT case in
		// onClick is not reached by check changes.
		ectCheckBox.setOnCheckedChangeListener(new CellHeaderCheckListener(CellHeader.this));
		rightButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);

		bottomLayout = (ViewGroup) findViewById( R.id.header_bottom_layout );
		
		// Called last so the base class runs after every child lookup and listener here is in
		// place.
		super.onFinishInflate();
	}

	@Override
	public void onClick(View v) {
		// A press with no listener set is silently dropped.
		switch (v.getId()) {
		case R.id.header_left_button:
			if(this.headerListener != null) this.headerListener.onPressed(HeaderStyles.LEFT);
			break;
		case R.id.header_right_button :
			if(this.headerListener != null) this.headerListener.onPressed(HeaderStyles.RIGHT);
			break;
		case R.id.header_ect_check :
			if(this.headerListener != null) this.headerListener.onPressed(HeaderStyles.ECT);
			break;
		case R.id.header_share_button :
			if(this.headerListener != null) this.headerListener.onPressed(HeaderStyles.SHARE);
			break;
		}
	}
	
	/* ************************************************************************ */
	// getter and setter Methods
	/* ************************************************************************ */
	public void setOnHeaderListener(OnHeaderListener listener){
		this.headerListener = listener;
	}
	/**
	 * Some styles are folded: MAIN is stored as STARS and ECT as DETAIL, so setHeaderStyle(MAIN)
	 * then getViewStyles() returns STARS; FEED hits default and leaves every control as it was.
	 */
	public void setHeaderStyle(ViewStyles style){
		switch (style) {
		case MAIN:
		case STARS:
			this.setViewStyles(ViewStyles.STARS);
			leftButton.setBackgroundResource(defaultLeftBackground);
			leftButton.setVisibility(View.INVISIBLE);
			rightButton.setBackgroundResource(defaultRightBackground);
			rightButton.setVisibility(View.VISIBLE);
			ectCheckBox.setVisibility(View.INVISIBLE);
			shareButton.setVisibility(View.INVISIBLE);
			break;
		case STORY:
			this.setViewStyles(ViewStyles.STORY);
			leftButton.setBackgroundResource(defaultLeftBackground);
			leftButton.setVisibility(View.VISIBLE);
			rightButton.setBackgroundResource(defaultRightBackground);
			rightButton.setVisibility(View.VISIBLE);
			ectCheckBox.setVisibility(View.INVISIBLE);
            shareButton.setVisibility(View.VISIBLE);
			break;
		case PICTURES:
			this.setViewStyles(ViewStyles.PICTURES);
			leftButton.setBackgroundResource(defaultLeftBackground);
			leftButton.setVisibility(View.INVISIBLE);
			rightButton.setBackgroundResource(defaultRightBackground);
			rightButton.setVisibility(View.VISIBLE);
			ectCheckBox.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.INVISIBLE);
			break;
		case SETTING :
			this.setViewStyles(ViewStyles.SETTING);
			leftButton.setBackgroundResource(defaultLeftBackground);
			leftButton.setVisibility(View.VISIBLE);
			rightButton.setBackgroundResource(defaultRightBackground);
			rightButton.setVisibility(View.INVISIBLE);	
			ectCheckBox.setVisibility(View.INVISIBLE);
			shareButton.setVisibility(View.INVISIBLE);
			break;
		case DETAIL:
		case ECT:
			this.setViewStyles(ViewStyles.DETAIL);
			leftButton.setBackgroundResource(defaultLeftBackground);
			leftButton.setVisibility(View.VISIBLE);
			rightButton.setBackgroundResource(defaultRightBackground);
			rightButton.setVisibility(View.INVISIBLE);	
			ectCheckBox.setVisibility(View.INVISIBLE);
			shareButton.setVisibility(View.INVISIBLE);
			break;
		case TERM :
			this.setViewStyles(ViewStyles.TERM);
			leftButton.setBackgroundResource(defaultLeftBackground);
			leftButton.setVisibility(View.VISIBLE);
			rightButton.setBackgroundResource(defaultRightBackground);
			rightButton.setVisibility(View.INVISIBLE);	
			ectCheckBox.setVisibility(View.INVISIBLE);
			shareButton.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
		// Runs for every style, including FEED; setChecked fires the check listener only when the
		// box was checked before.
		ectCheckBox.setChecked(false);
	}
	public void setHeaderText(int resourceId){
		titleView.setText(resourceId);
	}
	public void setHeaderText(String text){
		titleView.setText(text);
	}
	/**
	 * Logs the current check state before clearing it, so the log shows whether a reset was
	 * needed.
	 */
	public void setHeaderEct(){
		CgLog.e( getClass(), "this.headerEct.isChecked() : " + this.ectCheckBox.isChecked() );
		this.ectCheckBox.setChecked(false);
	}

	public ViewStyles getViewStyles() {
		return viewStyles;
	}
	public void setViewStyles(ViewStyles viewStyles) {
		this.viewStyles = viewStyles;
	}
	/**
	 * Static form that reads the listener of the given header, letting code outside the instance
	 * reach it without a public getter.
	 */
	public static OnHeaderListener getHeaderListener(CellHeader header) {
		return header.headerListener;
	}
}
