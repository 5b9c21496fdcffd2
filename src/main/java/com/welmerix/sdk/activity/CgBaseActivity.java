/*
 * Fixes the order of startup hooks for subclasses: after the framework's onCreate, defaultSetup
 * runs, then onCreateOnbase with the same saved state. Both hooks are empty by default. As an
 * abstract click listener, every subclass must supply onClick.
 */
package com.welmerix.sdk.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Base activity: onCreate runs defaultSetup, then onCreateOnbase; subclasses handle their clicks.
 */
public abstract class CgBaseActivity extends FragmentActivity implements View.OnClickListener {

	/**
	 * Back-press hook a fragment can hand to its activity.
	 */
	public interface OnBackClickListener {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		defaultSetup();
		onCreateOnbase(savedInstanceState);
	}

	protected void defaultSetup() {
	}

	protected void onCreateOnbase(Bundle savedInstanceState) {
	}

	public Context getContext() {
		// Returns the activity itself, so subclasses and helpers can pass it wherever a Context is
		// needed.
		return this;
	}
}
