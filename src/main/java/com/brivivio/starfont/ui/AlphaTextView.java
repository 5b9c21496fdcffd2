/*
 * TextView drawn in the NanumGothic font from FontManager, whose hint shows the diary-write prompt
 * only while its text is empty.
 */
package com.brivivio.starfont.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brivivio.starfont.R;
import com.brivivio.starfont.http.FontManager;

public class AlphaTextView extends TextView{

	public AlphaTextView(Context context) {
		this(context, null);
	}
	public AlphaTextView(Context context, AttributeSet attrs){
		super(context, attrs);
		this.setTypeface( FontManager.getFont( getContext(), "NanumGothic.ttf" ) );
	}
	public AlphaTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setTypeface( FontManager.getFont( getContext(), "NanumGothic.ttf" ) );
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// Any non-empty text clears the hint; an empty string (length 0) puts the prompt back, so
		// clearing the text restores it.
		if( text.length() > 0 ){
			setHint("");
		}else{
            setHint(R.string.diary_write);
		}
		super.setText(text, type);
	}
}
