/*
 * Shows one story image in a zoomable view. It is built through newInstance, which stores the
 * image bean in the arguments and the layout id in a field. onCreate reads the bean back,
 * onCreateView inflates the layout, attaches a gesture detector to the image, and has
 * CgImageLoader load the bean's source with the progress bar.
 */
package com.brivivio.starfont.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.welmerix.sdk.utils.CgLog;
import com.brivivio.starfont.R;
import com.brivivio.starfont.image.CgImageLoader;
import com.brivivio.starfont.model.BaseBean;
import com.brivivio.starfont.model.ImageBean;
import com.brivivio.starfont.ui.MetrixedImage;

import unnamed.StoryImageGestureListener;

public class StoryImageFragment extends Fragment{
	private MetrixedImage image;
	private ImageBean imageBean;
	private ProgressBar progressBar;
	private CgImageLoader imageLoader;
	/**
	 * newInstance overrides this. Because the value lives only in the field and not in the
	 * arguments, a fragment that Android re-creates on its own uses this default layout.
	 */
	private int layoutId = R.layout.image_view_layout;
	
	public static StoryImageFragment newInstance(BaseBean saveData, int layoutId){
		StoryImageFragment storyImageFragment = new StoryImageFragment();
		storyImageFragment.layoutId = layoutId;
		
		Bundle args = new Bundle();
		// Any BaseBean is accepted here, but onCreate casts it to ImageBean, so anything else
		// throws ClassCastException there.
		args.putSerializable("image", saveData);
		storyImageFragment.setArguments(args);
		
		return storyImageFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle args = getArguments();
		// The bean is null when there are no arguments. onCreateView then dereferences it, so a
		// bean is required.
		imageBean = (ImageBean) (args != null ? args.getSerializable("image") : null);
		
		imageLoader = new CgImageLoader(getActivity());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,	Bundle savedInstanceState) {
		CgLog.e(getClass(), "onCreateView");
		
		// The listener is built with this fragment, and the detector is handed to the image, which
		// receives the touch events.
		StoryImageGestureListener storyImageGestureListener = new StoryImageGestureListener(this);
		
		View view = inflater.inflate(layoutId, container, false);
		progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
		image = (MetrixedImage) view.findViewById(R.id.image);
		image.setGestureDetector(new GestureDetector(getActivity(), storyImageGestureListener));
		// The loader is passed the progress bar as well as the image, together with the image's
		// source.
		imageLoader.DisplayImage(imageBean.source, image, progressBar);
		
		return view;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes the bean under the same "image" key that the arguments use.
		outState.putSerializable("image", imageBean);
	}
}
