/*
 * Base for list adapters that adds a Volley ImageLoader slot, left null until setImageLoader is
 * called, and a network check. Subclasses must supply getView.
 */
package com.brivivio.starfont.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.ImageLoader;
import com.welmerix.sdk.adapter.CgBaseAdapter;
import com.welmerix.sdk.utils.CgUtility;
import com.welmerix.sdk.utils.CgUtility.NetworkStatus;

import java.util.List;

public abstract class MyBaseAdapter extends CgBaseAdapter {
	private ImageLoader imageLoader;

	public MyBaseAdapter(Context context) {
		super(context);
	}

	public MyBaseAdapter(Context context, List<?> listItems) {
		super(context, listItems);
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}

	public void setImageLoader(ImageLoader imageLoader) {
		this.imageLoader = imageLoader;
	}

	/**
	 * True only when the connectivity status is exactly CONNECTED; every other status gives false.
	 */
	protected boolean checkNetworkStatus() {
		boolean bIsNetworkStatus = false;
		if (CgUtility.getNetworkStatus(getContext()) == NetworkStatus.CONNECTED) {
			bIsNetworkStatus = true;
		}
		return bIsNetworkStatus;
	}

	@Override
	public abstract View getView(int position, View convertView, ViewGroup parent);

}
