/*
 * Fetches the font list and turns stored, encrypted font files into Typeface objects. getFont
 * first checks a process-wide weak cache keyed by path. On a miss, loadFont decrypts the file in
 * app storage into a temporary copy, builds the Typeface from it and deletes the copy. A missing
 * file is downloaded from the storage URL in the saved info record, except for one default font
 * read from assets. getFonts sends the font list request on the shared Volley queue when online.
 */
package com.brivivio.starfont.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;

import com.android.volley.Request.Method;
import com.welmerix.sdk.utils.CgLog;
import com.brivivio.starfont.activity.BaseActivity;
import com.brivivio.starfont.util.FileCoder;
import com.brivivio.starfont.util.MyInfo;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import javax.crypto.spec.SecretKeySpec;

import unnamed.FileDownloadTask;
import unnamed.FontListListener;
import unnamed.FontListTypeToken;
import unnamed.FontsRequest;

public class FontManager extends BaseManager {
	
	
	private static String KEY_HEX = "696d697373796f7568616e6765656e61";
	/**
	 * Weak keys let an entry drop once its path string is no longer referenced elsewhere, and the
	 * synchronized wrapper lets several threads use the map.
	 */
	private static Map<String, Typeface> fontCache = Collections.synchronizedMap(new WeakHashMap<String, Typeface>());

	public FontManager(BaseActivity activity) {
		super(activity);
	}
	
	
	public void getFonts() {
		mActionType = ApiActionType.FONT;
		FontsRequest jsonRequest
		 	= new FontsRequest(this, getActivity(), Method.GET, HttpManager.HTTP_REQUEST_GET_FONTS_URL, new FontListTypeToken(this),
					new FontListListener(this), DefaultErrorListener);
		
		if(checkNetworkStatus())getRequestQueue().add(jsonRequest);
	}
	
	
	public static Typeface getFont(Context context, String path) {
		 Typeface tf = fontCache.get(path);
	        if(tf == null) {
	        	tf = loadFont(context, path);
	            // A null result from loadFont is stored too, but get returns null for it as well,
	            // so the next call tries loading again.
	            fontCache.put(path, tf);
	        }
	        return tf;
	}

	
	private static Typeface loadFont(Context context, String path) {
		// Only the last path segment names the local files; for example "fonts/a/Foo.ttf" is
		// stored as files/Foo.ttf and decrypted to files/_dFoo.ttf, and a path with no "/" gives
		// index -1 and uses the whole string.
		int index = path.lastIndexOf("/");
		String name = path.substring(index + 1);
		Typeface tempTf = null;
		CgLog.e("FontManager", "name : " + name);

		SecretKeySpec key = new SecretKeySpec(FileCoder.toBytes(KEY_HEX,16), "AES");

		FileCoder fileCoder = new FileCoder(key);

	    String fontFilePath = context.getFilesDir().toString() + File.separatorChar + name;
	    String decryFontFilePath = context.getFilesDir().toString() + File.separatorChar + "_d" + name;

	    File encryptFile = new File(fontFilePath);
	    File decryptFile = new File(decryFontFilePath);
	    try {
	    	CgLog.e("FontManager", "fontFilePath  : " + fontFilePath);
	    	if(!encryptFile.exists()) {
	    		CgLog.e("FontManager", "encryptFile  exists false");
	    		// The default font ships in assets under the same name, so it is never downloaded
	    		// or decrypted.
	    		if("NanumGothic.ttf".equals(name)) {
	    			CgLog.e("FontManager", "DEFAULT_FONT ");
	    			tempTf = Typeface.createFromAsset(context.getAssets(), name);
	    		} else {
	    			CgLog.e("FontManager", "FontDownload : " + MyInfo.load(context).infoBean.storageUrl + path);
	    			
	    	    	ProgressDialog mProgressDialog = new ProgressDialog(context);
	    	    	mProgressDialog.setMessage("Font Download");
	    	    	mProgressDialog.setIndeterminate(true);
	    	    	mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
	    	    	mProgressDialog.setCancelable(false);
	    	    	
	    			final FileDownloadTask downloadTask = new FileDownloadTask(context, mProgressDialog);
	    			// The download URL is the stored storage URL plus the full path, while the
	    			// saved file uses only the last segment.
	    			String src =  MyInfo.load(context).infoBean.storageUrl + path;
	    			downloadTask.execute(src, fontFilePath);
	    			// Blocks the caller until the download completes; calling from the main
	    			// thread stalls the UI while the download runs.
	    			if(downloadTask.getStatus() == AsyncTask.Status.FINISHED){
	    				
	    			} else {
		    			try {
		    				System.out.println("Waiting for down to complete...");
		    				// An interrupt is only printed, and decryption still goes ahead; an
		    				// ExecutionException from get is not caught here and falls to the
		    				// outer catch.
		    				downloadTask.get();
		    			} catch (InterruptedException e) {
		    				e.printStackTrace();
		    			}
	    			}
	    			// After the wait, the downloaded file is decrypted the same way as one already
	    			// present.
	    			fileCoder.decrypt(encryptFile, decryptFile);
	    			tempTf = Typeface.createFromFile(decryptFile);
	    		}
	        }else {
	        	fileCoder.decrypt(encryptFile, decryptFile);
	        	tempTf = Typeface.createFromFile(decryptFile) ;
	
	        }
	    } catch (Exception e) {
        	// Any failure, including a failed download or decrypt, removes the encrypted file so a
        	// later call fetches it again, and returns null.
        	encryptFile.delete();
	        return null;
	    } finally {
	        // Runs on every path, including the null return, to remove the decrypted copy.
	        decryptFile.delete();
	    }
	    return tempTf;
	}
}
