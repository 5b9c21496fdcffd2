package com.welmerix.sdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

/**
 * Toast 관련 기능을 통합 관리하고, Toast 메이킹과 텍스트 혹은 리소스 설정을 Static 메소드로 통합관리 함으로써<br />
 * 어디에서든 Toast 를 쉽게 제어할 수 있다.
 */
public class CgToaster
{
	/**
	 * Holds the Context passed on the first call; the Context argument on every later call is
	 * ignored.
	 */
	private static CgToaster instance;
	private Toast toast;
	
	/* 
	 * 하나의 Toast 를 만들어 두고 텍스트만 바꿔가며 재사용한다.
	 */
	@SuppressLint("ShowToast")
	private CgToaster(Context context) {
		// Created once with empty text; each show only swaps in new text.
		toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
	}
	
	/**
	 * 단일 인스턴스를 돌려준다. 여러 곳에서 동시에 접근할 수 있으므로 synchronized 로 보호한다.
	 */
	private static synchronized CgToaster getInstance(Context context) {
		// Lazily created on first use, and the synchronized method keeps concurrent first calls
		// from building two instances.
		if (instance == null)
			instance = new CgToaster(context);
		return instance;
	}

	public static final void show(Context c, int resId) {
		// Every show reuses the same shared Toast, so new text replaces whatever that Toast held
		// before.
		getInstance(c).reset();
		getInstance(c).setTextByResId(resId).show();
	}
	
	public static final void show(Context c, CharSequence text)	{
		getInstance(c).reset();
		getInstance(c).setText(text).show();
	}

	/* ====================================================================
	 * Content setting
	 * ==================================================================== */

	private Toast setTextByResId(int resId)	{
		toast.setText(resId);
		return toast;
	}

	private Toast getToast() {
		return toast;
	}

	private Toast setText(CharSequence text) {
		toast.setText(text);
		return toast;
	}

	/* ====================================================================
	 * Helper
	 * ==================================================================== */
	// reset
	private void reset() {
	}
}
