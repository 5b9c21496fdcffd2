/*
 * Stateless static helpers for network state, stream copying, bitmap decoding and scaling, gallery
 * paths, MD5 hex, the app version, relative time, a URL scheme check, random strings and one
 * shared preferences file. Each call gets what it needs from its arguments, and nothing is cached
 * between calls.
 */
package com.welmerix.sdk.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.format.DateUtils;

/**
 * 네트워크, 환경설정, 비트맵 등 앱 전반에서 쓰는 static 유틸리티.
 */
public class CgUtility {

	public enum NetworkStatus {
		CONNECTED, NOT_CONNECTED
	}

	public static NetworkStatus getNetworkStatus(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing service and no active network both count as not connected.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected() ? NetworkStatus.CONNECTED : NetworkStatus.NOT_CONNECTED;
	}

	public static boolean checkNetworkStatus(Context context) {
		return getNetworkStatus(context) == NetworkStatus.CONNECTED;
	}

	/**
	 * Reads until end of stream; neither stream is flushed or closed, so the caller still owns
	 * both.
	 */
	public static void copyStream(InputStream is, OutputStream os) throws IOException {
		byte[] buffer = new byte[8192];
		int count;
		while ((count = is.read(buffer)) != -1) {
			os.write(buffer, 0, count);
		}
	}

	/**
	 * Decodes with the largest power-of-two sample size that keeps both sides at or above the requested size.
	 */
	public static Bitmap decodeSampledBitmapFromPath(String path, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the size into outWidth and outHeight, without allocating
		// pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Example: a 4000x3000 file with a request of 1000x700 tries 2 (2000x1500) and 4
		// (1000x750); 8 gives 500, which is below 1000, so the sample is 4 and the result is
		// 1000x750.
		while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * Decodes with a sample size that keeps both sides within maxSize.
	 */
	public static Bitmap getBitmapByPath(String path, int maxSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// A maxSize of 0 or less skips the loop and decodes at full size. Example: 3000x2000 with
		// a maxSize of 1024 goes to 2 (1500 is still too big) and then 4, giving 750x500.
		while (maxSize > 0 && (options.outWidth / sample > maxSize || options.outHeight / sample > maxSize)) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * Scales to the given width, keeping the aspect ratio.
	 */
	public static Bitmap getResizedBitmap(Bitmap bitmap, int width) {
		if (bitmap == null || bitmap.getWidth() == 0) {
			return bitmap;
		}
		// The long cast stops height * width from overflowing int before the divide; 600x400
		// scaled to a width of 300 gives 200. Math.max keeps very wide images from rounding to a
		// height of 0.
		int height = (int) ((long) bitmap.getHeight() * width / bitmap.getWidth());
		return Bitmap.createScaledBitmap(bitmap, width, Math.max(height, 1), true);
	}

	/**
	 * The file path of an image picked from the gallery.
	 */
	public static String getPikerImagePath(Context context, Intent intent) {
		Uri uri = intent == null ? null : intent.getData();
		if (uri == null) {
			return null;
		}
		// A file URI already holds the path; any other URI is asked for the MediaStore DATA
		// column.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = context.getContentResolver().query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null);
		if (cursor == null) {
			return null;
		}
		try {
			// An empty result gives null, and the finally block closes the cursor on every path.
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	/**
	 * data must not be null. Masking each byte to 0–255 gives two lowercase hex digits per byte,
	 * so the 16-byte digest always becomes 32 characters.
	 */
	public static String encryptDataWithMD5(String data) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// Java platforms must support MD5 and UTF-8, so neither failure is expected; both
			// become unchecked exceptions.
			throw new IllegalStateException(e);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String getAppVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// An empty string rather than null when the package is not found.
			return "";
		}
	}

	public static String getTimeFromTimestamp(Context context, long millis) {
		// Measured against the current clock at a one-minute resolution, so the same timestamp
		// reads differently later.
		return DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
	}

	public static boolean isValidHTTP(String url) {
		return url != null && (url.startsWith("http://") || url.startsWith("https://"));
	}

	public static String random(int length) {
		String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
		// Each character is drawn on its own from the 62-character alphabet; a length of 0 gives
		// an empty string.
		SecureRandom random = new SecureRandom();
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			sb.append(chars.charAt(random.nextInt(chars.length())));
		}
		return sb.toString();
	}

	private static SharedPreferences getPref(Context context) {
		// Every preference helper below reads and writes this one private file.
		return context.getSharedPreferences(CgConstants.PREF_PREFERENCE, Context.MODE_PRIVATE);
	}

	public static boolean getPrefBooleanValue(Context context, String key) {
		return getPref(context).getBoolean(key, false);
	}

	public static boolean getPrefBooleanValueByTrue(Context context, String key) {
		// Same as getPrefBooleanValue, except that a missing key reads as true.
		return getPref(context).getBoolean(key, true);
	}

	public static void putPrefBooleanValue(Context context, String key, boolean value) {
		// commit writes synchronously, blocking the calling thread until the write finishes.
		getPref(context).edit().putBoolean(key, value).commit();
	}

	public static int getPrefIntValue(Context context, String key) {
		return getPref(context).getInt(key, 0);
	}

	public static String getPrefStringValue(Context context, String key) {
		return getPref(context).getString(key, null);
	}

	public static void putPrefStringValue(Context context, String key, String value) {
		getPref(context).edit().putString(key, value).commit();
	}
}
