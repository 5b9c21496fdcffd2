/*
 * Starts the shared Volley objects when the process starts, and keeps one random order of star ids
 * for the whole process, built from a list that callers hand in.
 */
package com.brivivio.starfont.app;

import android.app.Application;

import com.brivivio.starfont.model.StarBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Application class: starts Volley and keeps the star list's shuffle order for the process.
 */
public class MyApp extends Application {
	private static int[] starListShuffle;

	@Override
	public void onCreate() {
		super.onCreate();
		MyVolley.init(this);
	}

	/**
	 * Shuffles the stars' ids once; a later list of another size is shuffled anew.
	 */
	public static synchronized void setStarListShuffle(List<StarBean> stars) {
		// A list of the same size keeps the old order even if its ids differ: 30 stars followed by
		// 30 other stars reuse the first shuffle, while 31 stars make a new one.
		if (stars == null || (starListShuffle != null && starListShuffle.length == stars.size())) return;
		List<Integer> ids = new ArrayList<Integer>();
		for (StarBean star : stars) ids.add(star.id);
		Collections.shuffle(ids);
		starListShuffle = new int[ids.size()];
		for (int i = 0; i < starListShuffle.length; i++) starListShuffle[i] = ids.get(i);
	}

	/**
	 * Returns null until setStarListShuffle has been given a non-null list.
	 */
	public static synchronized int[] getStarListShuffle() {
		return starListShuffle;
	}
}
