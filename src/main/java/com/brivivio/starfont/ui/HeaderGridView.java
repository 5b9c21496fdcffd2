/*
 * Keeps a list of header rows. When an adapter is set, it wraps the adapter in
 * HeaderFooterWrapperAdapter together with those rows and the column count, so the wrapper can
 * make each header fill a line. onMeasure refreshes the count once the grid knows how many columns
 * fit.
 */
package com.brivivio.starfont.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

import unnamed.FooterInfo;
import unnamed.HeaderFooterWrapperAdapter;
import unnamed.HeaderGridWrapper;

/**
 * A GridView with full-width rows ahead of its items. Rows must be added before setAdapter, which
 * wraps the adapter so that each row takes a whole line of cells.
 */
public class HeaderGridView extends GridView {

    private final ArrayList<FooterInfo> headers = new ArrayList<FooterInfo>();

    public HeaderGridView(Context context) {
        super(context);
    }

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addHeaderView(View v) {
        // The view goes into its own HeaderGridWrapper, and the two are stored together in a
        // FooterInfo that is marked selectable.
        HeaderGridWrapper container = new HeaderGridWrapper(this, getContext());
        container.addView(v);
        FooterInfo info = new FooterInfo((FooterInfo) null);
        info.view = v;
        info.container = container;
        info.selectable = true;
        headers.add(info);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // With no headers the adapter is used unwrapped, so headers added after this never show.
        if (headers.isEmpty()) {
            super.setAdapter(adapter);
            return;
        }
        HeaderFooterWrapperAdapter wrapper = new HeaderFooterWrapperAdapter(headers, adapter);
        // Before layout getNumColumns can still be AUTO_FIT (-1) or 1, so the count is passed only
        // when several columns are known.
        if (getNumColumns() > 1) {
            wrapper.setNumColumns(getNumColumns());
        }
        super.setAdapter(wrapper);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The column count is settled inside super.onMeasure, so it is read after that call.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderFooterWrapperAdapter && getNumColumns() > 0) {
            ((HeaderFooterWrapperAdapter) adapter).setNumColumns(getNumColumns());
        }
    }

}
