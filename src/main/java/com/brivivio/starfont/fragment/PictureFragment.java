/*
 * Fragment that shows one image file, taking a serialized FileBean from its arguments and decoding
 * the file at its path into a MetrixedImage. onCreateView reads the path from the bean with no
 * null check, so instances are expected to come from newInstance, which sets both the bean and the
 * layout. onSaveInstanceState writes the bean back under the same key. A gesture listener built
 * around this fragment is attached to the image, and a click on the image makes the host
 * PictureActivity's close and share controls visible.
 */
package com.brivivio.starfont.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.welmerix.sdk.utils.CgUtility;
import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.PictureActivity;
import com.brivivio.starfont.model.BaseBean;
import com.brivivio.starfont.model.FileBean;
import com.brivivio.starfont.ui.MetrixedImage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import unnamed.PictureGestureListener;

public class PictureFragment extends Fragment implements View.OnClickListener {
	
	public static final String KEY = "Picture";
	/**
	 * Default layout; newInstance replaces it, but the value is not stored in the arguments, so an
	 * instance recreated by the framework falls back to this one.
	 */
	private int layoutResId = R.layout.fragment_picture;
	private FileBean bean;
	private MetrixedImage image;
	private ProgressBar progressBar;
	
	public PictureFragment() {
	}
	
	public static PictureFragment newInstance(BaseBean _bean, int layoutResId) {
		PictureFragment f = new PictureFragment();
		f.layoutResId = layoutResId;
		Bundle args = new Bundle();
		args.putSerializable(KEY, _bean);
		f.setArguments(args);
		
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The argument is cast to FileBean, so newInstance must be given a FileBean even though it
		// accepts any BaseBean; with no arguments the bean stays null.
		bean = getArguments() != null ? (FileBean) getArguments().getSerializable(KEY) : null;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		PictureGestureListener gestureListener = new PictureGestureListener(this);
		
        View view = inflater.inflate(layoutResId, container, false);
        progressBar = (ProgressBar)view.findViewById(R.id.progressBar);
		image = (MetrixedImage)view.findViewById(R.id.image);
		
		image.setGestureDetector(new GestureDetector(getActivity(), gestureListener));
        
		image.setImageBitmap(loadBitmap(bean.path));
		int maxSize = CgUtility.getPrefIntValue(getActivity(), "textureSize");
		Bitmap original = CgUtility.getBitmapByPath(bean.path, maxSize);
		Bitmap resized = CgUtility.getResizedBitmap(original, getResources().getDisplayMetrics().widthPixels);
		progressBar.setVisibility(View.GONE);

        return view;
    }
	
	/**
	 * Decodes through the file descriptor of an opened stream rather than by path. Any failure is
	 * printed and yields null, and the stream is closed on every path that opened it.
	 */
	private Bitmap loadBitmap(String path) {
    	FileInputStream fis = null;
    	Bitmap bitmapLoaded = null;
    	BitmapFactory.Options options = new BitmapFactory.Options();
    	options.inDither = false;					// 비트맵의 픽셀    색상을 디바이스에 맞게    해석할지 여부
    	options.inPurgeable = true;					// 시스템이 메모리가  부족할  경우 비트맵의 pixel들을 지울 수 있는지
    	options.inInputShareable = true;			// 비트맵이 복사본을  만들기 위해 참조되어질수  있는지
    	// Scratch buffer of 32 * 1024 = 32768 bytes that the decoder uses while reading.
    	options.inTempStorage = new byte[32 * 1024]; 
    	
    	File filepath = new File(path);
    	
    	try {
    		fis = new FileInputStream(filepath);
    		bitmapLoaded = BitmapFactory.decodeFileDescriptor(fis.getFD(), null, options);
    	} catch (Exception e) {
    		e.printStackTrace();
    	} finally {
    		if (fis != null) {
    			try {
    				fis.close();
    			} catch (IOException e) {
    				e.printStackTrace();
    			}
    		}
    	}
    	
    	return bitmapLoaded;
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		outState.putSerializable(KEY, bean);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image:
			((PictureActivity) getActivity()).getClose().setVisibility(View.VISIBLE);
			((PictureActivity) getActivity()).getShare().setVisibility(View.VISIBLE);
			break;
		}
	}
}
