/*
 * Stores the current user's MyBean as JSON through Installation.myInfo, which reads when the flag
 * is true and writes when it is false. Reset loads the bean, clears the login flag and token, then
 * saves it.
 */
package com.brivivio.starfont.util;

import android.content.Context;

import com.welmerix.sdk.utils.Installation;
import com.brivivio.starfont.model.MyBean;

public class MyInfo {
	private static final String logTag = MyInfo.class.getSimpleName();
	
	public synchronized static MyBean load(Context ctx) {
		String data = Installation.myInfo(ctx, true, null);
		MyBean myInfo;
		// A missing record and the literal text "null" both give a fresh default bean instead of
		// being parsed.
		if(data == null || data.equals("null")) {
			myInfo = new MyBean();
		} else {
			myInfo = MyGson.getInstance().fromJson(data, MyBean.class);
		}
		
		return myInfo;
	}
	
	public synchronized static MyBean save(Context ctx, MyBean myInfo) {
		Installation.myInfo(ctx, false, MyGson.getInstance().toJson(myInfo));
		
		return myInfo;
	}
	
	public synchronized static MyBean reset(Context ctx) {
		MyBean myInfo = load(ctx);
		myInfo.isLogin = false;
		myInfo.facebook_Token = "";
		save(ctx, myInfo);

		return myInfo;
	}
}
