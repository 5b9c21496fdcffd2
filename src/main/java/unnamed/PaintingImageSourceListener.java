/*
 * Handles the buttons of the image source dialog in PaintingActivity: camera, gallery, or a blank
 * white canvas. Camera and gallery start activities for result, while the blank choice changes the
 * layout at once.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.PaintingActivity;
import com.brivivio.starfont.dialog.GetImageDialog;
import com.brivivio.starfont.util.GoogleAnalyticsEvent;

import java.io.File;
import java.io.IOException;

public class PaintingImageSourceListener implements View.OnClickListener {
	private final GetImageDialog dialog;
	final PaintingActivity activity;

	public PaintingImageSourceListener(PaintingActivity activity, GetImageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed first for every button, and the intent is built before the
		// switch even though only camera and gallery use it.
		dialog.dismiss();
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.get_camera:
			GoogleAnalyticsEvent.painttingPicCamera(activity.getContext());
			
			intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
			try {
				// The file path is stored on the activity before the camera starts, so it can be
				// read when the result returns. If the file cannot be created, the path is stored
				// as null and the intent is sent without EXTRA_OUTPUT.
				File f = PaintingActivity.createCameraImageFile(activity);
				PaintingActivity.setTempPhotoPath(activity, f.getAbsolutePath());
				intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(f));
			} catch (IOException e) {
				e.printStackTrace();
				PaintingActivity.setTempPhotoPath(activity, null);
			}
			// The request code comes back with the result and separates a camera result from a
			// gallery result, which uses a different code.
			activity.startActivityForResult(intent, 1001);
			return;
		case R.id.get_gallery:
			GoogleAnalyticsEvent.painttingPicAlbum(activity.getContext());
			// ACTION_PICK on the external images content URI, with a directory image type, lets
			// the user pick one existing picture.
			intent.setAction(Intent.ACTION_PICK);
			intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("vnd.android.cursor.dir/image");
			activity.startActivityForResult(intent, 1002);
			return;
		case R.id.get_null:
			GoogleAnalyticsEvent.painttingWhiteWall(activity.getContext());
			// The image view is made square at screen width by screen width, for example 1080 by
			// 1080 on a screen 1080 pixels wide.
			PaintingActivity.getImageView(activity).setLayoutParams(
					new RelativeLayout.LayoutParams(PaintingActivity.getScreenWidth(activity),PaintingActivity.getScreenWidth(activity)));
			// The bitmap is cleared before the white shape resource is set, so no earlier photo
			// stays in the view.
			PaintingActivity.getImageView(activity).setImageBitmap(null);
			PaintingActivity.getImageView(activity).setImageResource(R.drawable.blank_white_shape);
			PaintingActivity.getImageFrame(activity).setLayoutParams(
					new FrameLayout.LayoutParams(PaintingActivity.getScreenWidth(activity), PaintingActivity.getScreenWidth(activity)));
			// A height of 0 with weight 1.0 makes the preview holder fill the space left in its
			// LinearLayout parent.
			PaintingActivity.getPreviewHolder(activity).setLayoutParams(
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
			PaintingActivity.getPreviewHolder(activity).setBackgroundResource(R.color.default_bg);
			return;
		}
	}
}
