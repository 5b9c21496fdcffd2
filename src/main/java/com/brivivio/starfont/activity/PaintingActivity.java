/*
 * Lets the user place movable text layers over a picked or camera-captured image inside a preview
 * frame, style whichever layer is selected through three bottom panels, and save the composed
 * frame as a JPEG before handing it to PictureActivity. Setup runs in a fixed order: defaultSetup
 * fills screenWidth, the text list and the album factory; onCreateOnbase then builds the preview,
 * the menu and the panels, and finally adds the first text layer. The listener and runnable helper
 * classes reach back into the activity through the static bridge methods. selectedText is the
 * state shared by the panels and by the click, seek-bar and color callbacks. A camera capture
 * depends on tempPhotoPath being recorded before the photo is taken and consumed after the result
 * arrives.
 */
package com.brivivio.starfont.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.welmerix.sdk.utils.CgConstants;
import com.welmerix.sdk.utils.CgLog;
import com.welmerix.sdk.utils.CgUtility;
import com.facebook.Session;
import com.facebook.SessionState;
import com.google.analytics.tracking.android.EasyTracker;
import com.brivivio.starfont.R;
import com.brivivio.starfont.app.Config;
import com.brivivio.starfont.dialog.DefaultDialog;
import com.brivivio.starfont.dialog.GetImageDialog;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.FileBean;
import com.brivivio.starfont.model.Pictures;
import com.brivivio.starfont.ui.CellCreateMenu;
import com.brivivio.starfont.ui.ColorPickerView.OnColorChangedListener;
import com.brivivio.starfont.ui.PaintingEditView;
import com.brivivio.starfont.ui.PaintingEffectView;
import com.brivivio.starfont.ui.PaintingFontListView;
import com.brivivio.starfont.ui.PaintingTextView;
import com.brivivio.starfont.util.AlbumStorageDirFactory;
import com.brivivio.starfont.util.BaseAlbumDirFactory;
import com.brivivio.starfont.util.GoogleAnalyticsEvent;
import com.brivivio.starfont.util.MyConstants;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.PaintingCreateMenuListener;
import unnamed.PaintingDialogClickListener;
import unnamed.PaintingTouchListener;
import unnamed.PaintingStopClickListener;
import unnamed.PaintingSaveClickListener;
import unnamed.PaintingImageSourceListener;
import unnamed.PaintingStartRunnable;
import unnamed.PaintingIntentRunnable;

/**
 * Seek-bar, color and click callbacks all act on selectedText, so a layer must already be selected
 * when any of them fires.
 */
public class PaintingActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, OnColorChangedListener {

	private static final String TAG = PaintingActivity.class.getSimpleName();

	private ViewGroup previewHolder;
	private CellCreateMenu createMenu;
	private ViewGroup panelContainer;

	private PaintingEditView editView;
	private PaintingEffectView effectView;
	private PaintingFontListView fontListView;

	/**
	 * Holds every text layer added through addTextView; setSelected walks it to clear the
	 * highlight on all layers but one.
	 */
	private List<PaintingTextView> textViews;
	private PaintingTextView selectedText;

	private ViewGroup imageFrame;
	private ImageView imageView;

	private int screenWidth;
	/**
	 * Absolute path of the temp.jpg copy written into the app's files directory by the most recent
	 * image load.
	 */
	private String imagePath;

	/**
	 * Set by createCameraImageFile before a capture, then read and cleared in onCameraPhotoTaken.
	 */
	private String tempPhotoPath;

	// Accessors for the listener and runnable classes.
	public static CellCreateMenu getCreateMenu(PaintingActivity a) { return a.createMenu; }
	public static ViewGroup getPreviewHolder(PaintingActivity a) { return a.previewHolder; }
	public static ViewGroup getImageFrame(PaintingActivity a) { return a.imageFrame; }
	public static ImageView getImageView(PaintingActivity a) { return a.imageView; }
	public static int getScreenWidth(PaintingActivity a) { return a.screenWidth; }
	public static void setTempPhotoPath(PaintingActivity a, String path) { a.tempPhotoPath = path; }
	public static void setSelected2(PaintingActivity a, View v) { a.setSelected(v); }
	/**
	 * Lets a dialog listener run the default back behaviour without re-entering the override
	 * below, which would only show the exit dialog again.
	 */
	public static void invokeSuperOnBackPressed(PaintingActivity a) { a.superOnBackPressed(); }
	private void superOnBackPressed() { super.onBackPressed(); }
	public static void onImagePicked(PaintingActivity a, Intent intent) { a.onImagePicked(intent); }
	public static void onCameraPhotoTaken(PaintingActivity a) { a.onCameraPhotoTaken(); }
	public static void saveDrawingToFile(PaintingActivity a) { a.saveDrawingToFile(); }
	public static void showTextEditor(PaintingActivity a) { a.showTextEditor(); }
	public static void showFontList(PaintingActivity a) { a.showFontList(); }
	public static void showEffectPanel(PaintingActivity a) { a.showEffectPanel(); }
	public static void showGetImageDialog(PaintingActivity a) { a.showGetImageDialog(); }
	public static void showConfirmDialog(PaintingActivity a, int button) { a.showConfirmDialog(button); }
	public static void addTextView(PaintingActivity a) { a.addTextView(); }
	public static void hidePanels(PaintingActivity a) { a.hidePanels(); }
	/**
	 * Besides creating the file, this bridge records its path in tempPhotoPath.
	 */
	public static File createCameraImageFile(PaintingActivity a) throws IOException { return a.createCameraImageFile(); }

	@Override
	protected void defaultSetup() {
		super.defaultSetup();
		// Global cap, read from the "textureSize" preference, that bounds bitmap decoding in
		// loadImageFromPath.
		CgConstants.MAX_TEXTURE_SIZE = CgUtility.getPrefIntValue(getContext(), "textureSize");
		// Width in pixels; until an image is loaded the preview is a square with this side.
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		textViews = new ArrayList<PaintingTextView>();
		// getAlbumDir dereferences this factory, so it must be set before onDestroy or
		// createTempJpegFile run.
		albumDirFactory = new BaseAlbumDirFactory();
	}

	@Override
	protected void onCreateOnbase(Bundle savedInstanceState) {
		super.onCreateOnbase(savedInstanceState);

		setContentView(R.layout.activity_painting);

		previewHolder = (ViewGroup) findViewById(R.id.previewHolder);
		// Needs previewHolder found and screenWidth already set, because the square preview is
		// sized from it.
		setupPreview();

		createMenu = (CellCreateMenu) findViewById(R.id.createMenu);
		createMenu.setOnMenuListener(new PaintingCreateMenuListener(PaintingActivity.this));

		panelContainer = (ViewGroup) findViewById(R.id.panelContainer);
		setupPanels();

		// Must come after setupPreview and setupPanels: the new layer is added to imageFrame,
		// pushed to all three panels and opens the keyboard menu.
		addTextView();

		// The font list is also reloaded in onResume.
		fontListView.getFonts();
	}

	private void setupPanels() {
		editView = (PaintingEditView) View.inflate(getContext(), R.layout.painting_panel_edit, null);
		fontListView = (PaintingFontListView) View.inflate(getContext(), R.layout.painting_panel_font_list, null);
		effectView = (PaintingEffectView) View.inflate(getContext(), R.layout.painting_panel_effect, null);
		// Clicks from the effect panel reach onClick below, where the button ids are dispatched.
		effectView.setOnClickListener(this);
		effectView.setOnSeekBarChangeListener(this);
		effectView.setOnColorChangedListener(this);

		panelContainer.addView(editView);
		panelContainer.addView(fontListView);
		panelContainer.addView(effectView);

		// All three panels start hidden; the show methods make exactly one visible.
		hidePanels();
	}

	@Override
	public void onStart() {
		super.onStart();
		if(Config.GOOGLE_ANALITYCS) EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		if(Config.GOOGLE_ANALITYCS) EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		fontListView.getFonts();
	}

	@Override
	public void onBackPressed() {
		CgLog.e(this.getClass(), "onBackPressed : " + createMenu.getCreateMenus());
		// In KEYBOARD, FONT or EFFECT a panel is open, so Back collapses it by simulating a click
		// on the down button; in any other state it asks whether to exit.
		switch (createMenu.getCreateMenus()) {
		case KEYBOARD:
		case FONT:
		case EFFECT:
			createMenu.onClick((View) createMenu.getMenuItems().get(R.id.btnCreateDown));
			break;
		default:
			final DefaultDialog dialog = new DefaultDialog(getContext(), R.style.customDialog);
			dialog.setCancelable(true);
			dialog.setOnClickListener(new PaintingDialogClickListener(PaintingActivity.this, dialog));
			dialog.show();
			dialog.getTitle().setText(R.string.dialog_painting_exit_title);
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Deletes every file in the hidden album directory, which holds camera temp files and the
		// .nomedia marker; does nothing if storage is unmounted or the listing fails.
		File dir = getAlbumDir();
		if (dir == null) {
			return;
		}

		File[] tempFiles = dir.listFiles();
		if (tempFiles == null) {
			return;
		}

		for (File tempFile : tempFiles) {
			tempFile.delete();
		}
	}

	private void setupPreview() {
		View view = View.inflate(getContext(), R.layout.painting_preview, null);

		imageFrame = (ViewGroup) view.findViewById(R.id.imageFrame);
		imageView = (ImageView) view.findViewById(R.id.imageView);
		// Square sized from screenWidth; loadImageFromPath replaces these sizes once an image is
		// loaded.
		imageView.setLayoutParams(new RelativeLayout.LayoutParams(
				screenWidth, screenWidth));

		previewHolder.removeAllViewsInLayout();
		previewHolder.addView(view);
		imageFrame.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, screenWidth));
	}

	private void setSelected(View v) {
		// The cast requires v to be a PaintingTextView.
		selectedText = (PaintingTextView) v;
		effectView.setSelectedText(selectedText);
		editView.setSelectedText(selectedText);
		fontListView.setSelectedText(selectedText);

		for (PaintingTextView view: textViews) {
			if (view == selectedText) {
				view.setSelectedText(true);
			} else {
				view.setSelectedText(false);
			}
		}

		// Bringing the layer to the front makes it draw above the other layers and receive touches
		// first.
		selectedText.bringToFront();
	}

	private void addTextView() {
		// Each new layer is centered horizontally, is appended to both the list and the frame, and
		// becomes the selected layer so the keyboard opens on it at once.
		PaintingTextView textView = (PaintingTextView) View.inflate(getContext(), R.layout.progress_text_view, null);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		textView.setLayoutParams(params);
		textView.setOnClickListener(this);
		textView.setOnTouchListener(new PaintingTouchListener(PaintingActivity.this, textView));
		textViews.add(textView);
		imageFrame.addView(textView);

		setSelected(textView);
		createMenu.onClick((View) createMenu.getMenuItems().get(R.id.btnCreateKeyboard));
	}

	private void showTextEditor() {
		hidePanels();

		editView.requestFocus();
		editView.setVisibility(View.VISIBLE);
		// Prefills the editor with the selected layer's text and puts the cursor at its end.
		editView.getEditText().setText(selectedText.getTextView().getText().toString());
		editView.getEditText().setSelection(editView.getEditText().length());
		editView.showKeyboard();
	}

	private void showFontList() {
		hidePanels();

		fontListView.setVisibility(View.VISIBLE);
	}

	private void showEffectPanel() {
		hidePanels();

		effectView.setVisibility(View.VISIBLE);
	}

	private void hidePanels() {
		// editView is null only before setupPanels has assigned it.
		if (editView != null) {
			editView.hideKeyboard();
		}

		for (int i = 0; i < panelContainer.getChildCount(); i++) {
			panelContainer.getChildAt(i).setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// first_button deletes the selected layer and second_button reopens its keyboard; bold and
		// shadow toggle, and the button's selected state mirrors the resulting flag.
		switch (v.getId()) {
		case R.id.first_button:
			GoogleAnalyticsEvent.painttingTextDelete(getContext());
			removeTextView(selectedText);
			break;
		case R.id.second_button:
			GoogleAnalyticsEvent.painttingTextEdit(getContext());
			createMenu.onClick((View) createMenu.getMenuItems().get(R.id.btnCreateKeyboard));
			break;
		case R.id.btnBold:
			selectedText.setBold();
			v.setSelected(selectedText.isBold());
			break;
		case R.id.btnShadow:
			selectedText.setShadow();
			v.setSelected(selectedText.isShadow());
			break;
		case R.id.btnAlignLeft:
			selectedText.setTextViewGravity(Gravity.LEFT);
			break;
		case R.id.btnAlignCenter:
			selectedText.setTextViewGravity(Gravity.CENTER_HORIZONTAL);
			break;
		case R.id.btnAlignRight:
			selectedText.setTextViewGravity(Gravity.RIGHT);
			break;
		default:
			break;
		}
	}

	/**
	 * After removal, the edit text is cleared and the menu returns to its down state. selectedText
	 * still points at the removed view.
	 */
	private void removeTextView(View view) {
		// Taking the view out of both the list and the frame stops it being restyled on selection
		// and drawn into the saved image.
		textViews.remove(view);
		imageFrame.removeView(view);

		editView.getEditText().setText("");
		createMenu.onClick((View) createMenu.getMenuItems().get(R.id.btnCreateDown));
	}

	private void showConfirmDialog(int button) {
		final DefaultDialog dialog = new DefaultDialog(getContext(), R.style.customDialog);
		dialog.setCancelable(false);
		dialog.show();

		// 1 builds the exit-confirmation dialog and 0 the save dialog; any other value keeps the
		// dialog's defaults with no listener.
		switch (button) {
		case 1:
			dialog.getTitle().setText(R.string.dialog_painting_exit_title);
			dialog.getLeft().setText(R.string.dialog_painting_exit_right);
			dialog.getRight().setText(R.string.dialog_painting_exit_left);
			dialog.setOnClickListener(new PaintingStopClickListener(PaintingActivity.this, dialog));
			break;
		case 0:
			dialog.getTitle().setText(R.string.dialog_painting_save_title);
			dialog.getRight().setText(R.string.dialog_painting_exit_left);
			dialog.getLeft().setText(R.string.dialog_painting_exit_right);
			dialog.setOnClickListener(new PaintingSaveClickListener(PaintingActivity.this, dialog));
			break;
		default:
			break;
		}
	}

	private void showGetImageDialog() {
		hidePanels();

		final GetImageDialog dialog = new GetImageDialog(getContext(), R.style.customDialog);
		dialog.setOnClickListener(new PaintingImageSourceListener(PaintingActivity.this, dialog));
		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// On RESULT_OK the two request codes each hand off to a runnable on the UI thread, the
		// second carrying the returned intent; cancelled results are ignored.
		switch (requestCode) {
		case 1001:
			if (resultCode == RESULT_OK) {
				runOnUiThread(new PaintingStartRunnable(PaintingActivity.this));
			}
			break;
		case 1002:
			if (resultCode == RESULT_OK) {
				runOnUiThread(new PaintingIntentRunnable(PaintingActivity.this, data));
			}
			break;
		default:
			break;
		}
	}

	private void onCameraPhotoTaken() {
		// The scan must run before tempPhotoPath is cleared, because scanMediaFile reads it.
		scanMediaFile();
		loadImageFromPath(tempPhotoPath);
		tempPhotoPath = null;
	}

	private void loadImageFromPath(String path) {
		// The decoded image is bounded by MAX_TEXTURE_SIZE, re-encoded at quality 100 to temp.jpg
		// (overwritten on every load), then reloaded and resized against screenWidth.
		Bitmap bitmap = CgUtility.getBitmapByPath(path, CgConstants.MAX_TEXTURE_SIZE);
		try {
			String filePath = getContext().getFilesDir().getPath();
			File file = new File(filePath, "temp.jpg");

			if (!file.exists()) {
				file.createNewFile();
			}

			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
			bitmap.recycle();

			imagePath = file.getAbsolutePath();
			bitmap = CgUtility.getResizedBitmap(CgUtility.getBitmapByPath(imagePath, CgConstants.MAX_TEXTURE_SIZE), screenWidth);

			// A bitmap taller than the holder is fitted to the holder's height, with the width
			// scaled by the same ratio: with a holder of 1000 and a 1080x1440 bitmap,
			// 1000/1440*100 = 69.44, and 69.44*1080/100 = 750, giving a centered 750x1000 frame.
			if (previewHolder.getHeight() < bitmap.getHeight()) {
				double convertHeight = previewHolder.getHeight() / (double) (bitmap.getHeight()) * 100;
				double convertWidth = convertHeight * (bitmap.getWidth()) / 100.0d;
				imageView.setLayoutParams(new RelativeLayout.LayoutParams((int)convertWidth, previewHolder.getHeight()));
				imageView.setImageBitmap(bitmap);
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int)convertWidth, previewHolder.getHeight());
				params.gravity = Gravity.CENTER;
				imageFrame.setLayoutParams(params);
				// A height of 0 with weight 1 makes the holder fill the remaining vertical space.
				previewHolder.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
				previewHolder.setBackgroundResource(R.drawable.dotted_line_border);
			} else {
				// Otherwise the width is fixed to screenWidth and the height scaled as a
				// percentage: with screenWidth 1080 and a 540x405 bitmap, 1080/540*100 = 200, and
				// 200*405/100 = 810.
				double convertWidth = ((double) screenWidth / ((double)bitmap.getWidth()) * 100);
				double convertHeight = convertWidth * (double)(bitmap.getHeight()) / 100.0d;

				imageView.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, (int)convertHeight));
				imageView.setImageBitmap(bitmap);
				imageFrame.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, (int)convertHeight));
				previewHolder.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
				previewHolder.setBackgroundResource(R.drawable.dotted_line_border);
			}
		} catch (Exception e) {
			// Any failure here, such as a null decode or an IO error, is only printed and the
			// preview keeps its earlier size.
			e.printStackTrace();
		}
	}

	private void onImagePicked(Intent intent) {
		// Resolves a file path from the picker result and stores it as the activity intent's data
		// before loading.
		String path = CgUtility.getPikerImagePath(getContext(), intent);
		CgLog.e(this.getClass(), "path : " + path);
		setIntent(intent.setData(Uri.parse(path)));
		loadImageFromPath(path);
	}

	private void saveDrawingToFile() {
		// Removes empty layers and selection highlights first so they do not show in the captured
		// frame.
		clearEmptyTexts();

		String myDir = Environment.getExternalStorageDirectory().getAbsolutePath();
		File drawingDir = new File(myDir + File.separatorChar + "StarFont" + File.separatorChar);

		if (!drawingDir.isDirectory()) {
			drawingDir.mkdirs();
		}

		// The file name comes from the current time with a 12-hour hour field and a .jpg suffix,
		// inside a StarFont folder on external storage.
		String now = DateFormat.format("yy.MM.dd_h.mm.ss", System.currentTimeMillis()).toString();
		File imageFile = new File(drawingDir, now + ".jpg");

		FileOutputStream fout = null;

		try {
			fout = new FileOutputStream(imageFile);
			// The drawing cache of imageFrame holds the image together with every text layer drawn
			// over it.
			imageFrame.buildDrawingCache();
			Bitmap drawingCache = imageFrame.getDrawingCache();
			drawingCache.compress(Bitmap.CompressFormat.JPEG, 100, fout);
			drawingCache.recycle();

			// Make it appear in Gallery
			sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imageFile.getAbsolutePath())));
			openPictureActivity(imageFile);
		} catch (FileNotFoundException e) {
			// If the file cannot be opened, nothing is saved and the activity stays open.
			e.printStackTrace();
		} finally {
			if (fout != null) {
				try {
					fout.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private boolean clearEmptyTexts() {
		// Empty layers leave the frame but stay in textViews; the rest only lose their highlight.
		for (PaintingTextView textView: textViews) {
			if (textView.getTextView().getText().length() == 0) {
				imageFrame.removeView(textView);
			} else {
				textView.setSelectedText(false);
			}
		}

		// The image view is reset to match the parent's width with a wrapped height before
		// capture; the method always returns true.
		imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

		return true;
	}

	private void openPictureActivity(File file) {
		Pictures p = new Pictures();

		List<FileBean> fileList = new ArrayList<FileBean>();
		FileBean fb = new FileBean();
		fb.isMake = false;
		fb.name = file.getName();

		// The path given to PictureActivity is built from MyConstants.PUBLIC_PATH and the file
		// name, not from drawingDir.
		fb.path = MyConstants.PUBLIC_PATH + File.separatorChar + file.getName();
		fileList.add(fb);
		p.files = fileList;

		Intent i = new Intent(getContext(), PictureActivity.class);
		i.putExtra("welmerix", p);
		getContext().startActivity(i);
		// Finishing means Back from PictureActivity does not return to the editor.
		finish();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		switch (seekBar.getId()) {
		case R.id.textSize:
			selectedText.setTextViewSize(progress);
			break;
		case R.id.textAlpha:
			// Converts a percent into a 0–255 alpha with integer division: 50 gives 12750/100 =
			// 127, and 100 gives 255.
			selectedText.setTextViewAlpha(progress * 255 / 100);
			break;
		default:
			break;
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onColorChanged(int color, int colorPosition) {
		// The palette position is passed along with the color itself.
		selectedText.setTextViewColor(color, colorPosition);
	}

	private AlbumStorageDirFactory albumDirFactory = null;

	@Override
	protected void onSessionStateChange(Session session, SessionState state,
			Exception exception) {
		// User info is fetched only when both the session and the reported state are open.
		if (session.isOpened() && state.isOpened()) {
			((BaseActivity)getContext()).mLoginManager.fetchUserInfo();
		}
	}

	@Override
	protected void onManagerCallBack(ApiActionType actionType,
			boolean isSuccess, Object object, Exception exception) {
		CgLog.e(getClass(), "onManagerCallBack : " + actionType);
		switch (actionType) {
		case LOGIN:
			// Any LOGIN callback refreshes the followed stars, whatever isSuccess says.
			new StarManager(PaintingActivity.this).refreshFollowingsStars(true);
			break;
		default:
			break;
		}
	}

	private File createCameraImageFile() throws IOException {
		// Recording the path lets onCameraPhotoTaken find the photo once the capture result comes
		// back.
		File tempFile = createTempJpegFile();

		tempPhotoPath = tempFile.getAbsolutePath();

		return tempFile;
	}

	private File createTempJpegFile() throws IOException {
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String imageFileName = "IMG_" + timeStamp + "_";
		// createTempFile puts random characters between the prefix and suffix, so names stay
		// unique within the same second; a null album directory makes it fall back to the default
		// temp directory.
		File image = File.createTempFile(
				imageFileName,			/* prefix */
				".jpgg",				/* suffix */
				getAlbumDir()			/* directory */
				);

		return image;
	}

	/*
	 * Any location to where to save the image
	 */
	private File getAlbumDir() {
		// Returns null when storage is not mounted, when the factory gives null, or when the
		// directory cannot be created.
		File storageDir = null;

		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

			storageDir = albumDirFactory.getAlbumStorageDir(getAlbumName());

			if (storageDir != null) {
				// mkdirs returns false both on failure and when the directory already exists, so
				// exists() tells the two apart; in both surviving branches a .nomedia marker keeps
				// the media scanner out of the folder.
				if (!storageDir.mkdirs()) {
					if (!storageDir.exists()){
						CgLog.e(getClass(), "failed to create directory >>>>>>>>>> " + storageDir.getAbsolutePath());
						return null;
					} else {
						CgLog.e(getClass(), "tempFile1111111111111111111111 to");
						File tempFile = new File(storageDir, ".nomedia");

						try {
							tempFile.createNewFile();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				} else {
					CgLog.e(getClass(), "tempFile2222222222222222222222222 to");
					File tempFile = new File(storageDir, ".nomedia");

					try {
						tempFile.createNewFile();
						CgLog.e(getClass(), "tempFile : " + tempFile.getAbsolutePath());
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

		} else {
			CgLog.e(getClass(), "External storage is not mounted READ/WRITE.");
		}

		return storageDir;
	}

	/*
	 * The album storage dir name
	 */
	private String getAlbumName() {
		// The leading dot makes this a hidden directory name on Unix-like file systems.
		return ".StarFont";
	}

	/*
	 * Asks the media scanner to scan the newly taken photo
	 * so that it can appear in the gallery
	 */
	private void scanMediaFile() {
		// Does nothing when no camera path was recorded.
		if (tempPhotoPath != null) {
			Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			intent.setData(Uri.fromFile(new File(tempPhotoPath)));
			sendBroadcast(intent);
		}
	}
}
