/*
 * Shows the font list with the default font first, then purchased fonts, then unpurchased ones,
 * and applies a tapped font to the text view chosen through setSelectedText. Inflation wires the
 * ListView to a FontAdapter and loads the fonts at once. getFonts reads fonts and purchase records
 * through DBManager, marks each font, sorts each group with FontComparator and passes the result
 * to displayFonts. Tapping the default font or a purchased font sets the typeface and stores the
 * row position on the text view. Tapping an unpurchased font opens PurchaseActivity instead.
 */
package com.brivivio.starfont.ui;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.PurchaseActivity;
import com.brivivio.starfont.adapter.FontAdapter;
import com.brivivio.starfont.http.FontManager;
import com.brivivio.starfont.model.FontBean;
import com.brivivio.starfont.provider.DBManager;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import unnamed.FontComparator;

public class PaintingFontListView extends RelativeLayout implements AdapterView.OnItemClickListener{
	private PaintingTextView selectedTextView;
	
	private FontAdapter adapter;
	private ListView listView;
	private ProgressBar progressBar;
	
	public PaintingFontListView(Context context) {
		this(context, null);
	}
	
	public PaintingFontListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		listView = (ListView)findViewById(R.id.fontListView);
		progressBar = (ProgressBar)findViewById(R.id.progressBar);
		
		adapter = new FontAdapter(getContext(), R.layout.font_list_cell);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		
		getFonts();
	}
	
	public void getFonts(){
		List<FontBean> fonts = DBManager.getFonts(getContext().getContentResolver());

		List<FontBean> purchasedFonts = new LinkedList<FontBean>();
		List<FontBean> notPurchasedFonts = new LinkedList<FontBean>();
		FontBean defaultFontBean = null;
		
		if(null != fonts) {
			for(FontBean fontBean : fonts) {
				// A font counts as purchased when a purchase record exists for its id, and that
				// record is kept on the bean as pFontBean.
				fontBean.pFontBean = DBManager.getPurchaseFontById(getContext().getContentResolver(), String.valueOf(fontBean.id));
				if(null != fontBean.pFontBean) {
					fontBean.isPurchased = true;
					purchasedFonts.add(fontBean);
				} else {
					// Unpurchased fonts with is_default 1 are held apart rather than listed; if
					// several match, the last one read wins.
					if(1 == fontBean.is_default) {
						defaultFontBean = fontBean;
					} else {
						fontBean.isPurchased = false;
						notPurchasedFonts.add(fontBean);
					}
				}
			}

			Collections.sort(purchasedFonts, new FontComparator(this));
			Collections.sort(notPurchasedFonts, new FontComparator(this));
			
			// 기본폰트를 제일 위에 넣고 정렬된 구매 & 미구매 폰트 리스트를 붙인다.
			List<FontBean> sortedFonts = new LinkedList<FontBean>();
			// Index 0 is reserved for the default font, which onItemClick relies on when it treats
			// position 0 as the default.
			sortedFonts.add(defaultFontBean);
			sortedFonts.addAll(purchasedFonts);
			sortedFonts.addAll(notPurchasedFonts);
			
			// This empties the list DBManager returned; the beans stay reachable through
			// sortedFonts.
			fonts.clear();
			purchasedFonts.clear();
			notPurchasedFonts.clear();
			
			// 가장 기본이 되는 0번의 기본으로 셋팅되었으므로 '선택표시'도 0번으로 맞춰준다.
			if(0 < sortedFonts.size()) {
				sortedFonts.get(0).isSelected = true;
			}
			
			displayFonts(sortedFonts);
		}
	}
	
	private void displayFonts(final Object fonts) {
		if(null != fonts) {
			// The progress bar stays visible until the first non-null list arrives.
			if(null != progressBar) {
				progressBar.setVisibility(View.GONE);
			}
			
			adapter.setListItems((List<FontBean>) fonts);
			adapter.notifyDataSetChanged();
		}
	}
	
	public void setSelectedText(PaintingTextView tv) {
		selectedTextView = tv;
		// adapter is null until onFinishInflate runs; after that, the list highlight moves to the
		// position the text view last stored, so a text view holding font position 3 highlights
		// row 3.
		if(null != adapter)
			adapter.toggle(tv.getFontPosition());
	}

	public View getView() {
		return this;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		FontBean fontBean = ((FontBean) this.adapter.getItem(position));

		// selectedTextView must be set through setSelectedText before any tap, because both
		// typeface branches dereference it.
		if (position > 0) {
			if (fontBean.isPurchased) {
				selectedTextView.getTextView().setTypeface(FontManager.getFont(getContext(), fontBean.linkUrl));
				selectedTextView.setFontPosition(position);
				this.adapter.toggle(position);
			} else { // 미구매의 경우
				Intent intent = new Intent(getContext(), PurchaseActivity.class);
				// PurchaseActivity receives the tapped font under the "welmerix" extra key.
				intent.putExtra("welmerix", fontBean);
				getContext().startActivity(intent);
			}
		} else { // 기본폰트의 경우
			this.adapter.toggle(position);
			selectedTextView.getTextView().setTypeface(FontManager.getFont(getContext(), fontBean.linkUrl));
			selectedTextView.setFontPosition(position);
		}
	}
}
