/*
 * Grid screen listing the image files found in the public pictures folder, with a leading "make"
 * entry and a blank header row above the grid. Each onResume rescans the folder and rebuilds the
 * adapter list, so deleted or new files show up on return. changeMode deletes the checked files,
 * removes them from the media store and rescans. Item clicks either start a new painting or open a
 * single picture in PictureActivity, and the session and manager hooks from the base class are
 * left empty.
 */
package com.brivivio.starfont.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.welmerix.sdk.utils.CgLog;
import com.facebook.Session;
import com.facebook.SessionState;
import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.PaintingActivity;
import com.brivivio.starfont.activity.PictureActivity;
import com.brivivio.starfont.adapter.PicturesAdapter;
import com.brivivio.starfont.http.BaseManager;
import com.brivivio.starfont.model.FileBean;
import com.brivivio.starfont.model.Pictures;
import com.brivivio.starfont.ui.HeaderGridView;
import com.brivivio.starfont.util.GoogleAnalyticsEvent;
import com.brivivio.starfont.util.MyConstants;
import com.brivivio.starfont.util.SingleMediaScanner;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import unnamed.ImageFileFilter;

public class PicturesFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	private View progressView;
	private View emptyView;
	private PicturesAdapter adapter;
	private HeaderGridView gridView;
	// grid positions taken by the header row
	private final int headerCount = 4;

	public PicturesFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_pictures, container, false);
		progressView = view.findViewById(R.id.progressBar);
		emptyView = view.findViewById(R.id.emptyView);
		// getContext returns the activity captured in the base onCreate, which runs before
		// onCreateView, so it is already set here.
		adapter = new PicturesAdapter(getContext(), R.layout.item_picture);
		
		gridView = (HeaderGridView)view.findViewById(R.id.grid);
		View header = new View(getActivity());
		int pagerHeight = getResources().getDimensionPixelSize(R.dimen.new_letter_layout_height);
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pagerHeight );
		header.setLayoutParams(params);
		new View(getActivity()).setLayoutParams(params);
		gridView.addHeaderView(header);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
		
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();

		refreshList();
	}
	

	/**
	 * A synthetic entry with isMake set goes in at index 0, so a list size above 1 means at least
	 * one real file exists; with no files the empty view is shown.
	 */
	private void refreshList() {
		FileBean makeExtra = new FileBean();
		makeExtra.isMake = true;
		List<FileBean> listItems = getPictures();
		listItems.add(0, makeExtra);

		adapter.setListItems(listItems);
		adapter.notifyDataSetChanged();

		progressView.setVisibility(View.GONE);

		if (adapter.getListItems().size() > 1) {
			emptyView.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
		}
	}
	
	public void changeMode() {
		List<Integer> checkeds = adapter.getCheckeds();

		if (checkeds.size() > 0) {
			Iterator<Integer> iterator = checkeds.iterator();
			int selected;

			while (iterator.hasNext()) {
				// Each checked value is an index into the adapter's current list, which holds the
				// make entry at index 0.
				selected = iterator.next();
				FileBean textFileBean = (FileBean)adapter.getListItems().get(selected);
				File file = new File(textFileBean.path);

				// Only regular files are deleted, and the media store entry is removed only when
				// the delete succeeded, so a failed delete leaves the gallery unchanged.
				if (file.isFile()) {
					boolean isDelete = file.delete();
					if (isDelete) {
						SingleMediaScanner.deleteFileFromMediaStore(getContext().getContentResolver(), file);
					}
				}
			}
		}

		// Delete mode is toggled after the loop, and the rescan rebuilds the list from the files
		// that remain.
		adapter.setDeleteMode();

		refreshList();
	}

	@Override
	public void onClick(View v) {
	}
	
	@Override
	public void onSessionStateChange(Session session, SessionState state, Exception exception) {
	}

	@Override
	public void onManagerCallBack(BaseManager.ApiActionType type, boolean result, Object data, Exception e) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CgLog.e(getClass(), "onItemClick : " + position);
		// Positions below headerCount start a new painting. Higher positions map into a freshly
		// rescanned file list shifted by headerCount, so position 6 opens file index 6 - 4 = 2.
		if (position >= headerCount) {
			Pictures pictures = new Pictures();
			List<FileBean> pics = new ArrayList<FileBean>();
			pics.add(getPictures().get(position - headerCount));
			pictures.files = pics;

			Intent intent = new Intent(getContext(), PictureActivity.class);
			intent.putExtra("welmerix", (Serializable) pictures);
			getContext().startActivity(intent);
		} else {
			GoogleAnalyticsEvent.painttingCreate(getContext());
			
			Intent create = new Intent(Intent.ACTION_VIEW);
			create.setClass(getContext(), PaintingActivity.class);
			startActivity(create);
		}
	}
	
	/**
	 * Returns an empty list when the folder is missing. Otherwise each file the filter accepts
	 * becomes a bean with its name, modification date and full path, and the list is sorted by
	 * FileBean's own ordering.
	 */
	private List<FileBean> getPictures() {
		List<FileBean> list = new LinkedList<FileBean>();
		
		ImageFileFilter filter = new ImageFileFilter(this);
		File home_folder = new File(MyConstants.PUBLIC_PATH);
		
		if (home_folder.isDirectory()) {
			File[] thumbs = home_folder.listFiles(filter);
			for (File image : thumbs) {
				FileBean fileBean = new FileBean();
				fileBean.isMake = false;
				fileBean.name = image.getName();
				fileBean.lastModDate = new Date(image.lastModified());
				fileBean.path = MyConstants.PUBLIC_PATH + File.separatorChar + image.getName();
				
				list.add(fileBean);
			}
			
			Collections.sort(list);
			return list;
		} else {
			return list;
		}
	}
}
