/*
 * Fades out the image viewer's controls: it loads the fade_out animation, attaches
 * StoryAnimationEndListener, and runs it on the close button plus whichever of next and previous
 * has somewhere to go.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.StoryMultiImageActivity;

public class StoryImageSlideRunnable implements
		Runnable {
	final StoryMultiImageActivity activity;

	public StoryImageSlideRunnable(StoryMultiImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Animation animation = AnimationUtils.loadAnimation(activity.getContext(),
				R.anim.fade_out);
		animation.setAnimationListener(new StoryAnimationEndListener(this));
		StoryMultiImageActivity.getCloseButton(activity).startAnimation(animation);
		// Next animates unless the current item is the last, e.g. count 5 and position 4 give 5 ==
		// 5, so next is hidden at once.
		if (StoryMultiImageActivity.getAdapter(activity).getCount() != StoryMultiImageActivity.getPosition(activity) + 1) {
			StoryMultiImageActivity.getNextButton(activity).startAnimation(animation);
		} else {
			StoryMultiImageActivity.getNextButton(activity).setVisibility(View.GONE);
		}
		// Previous animates only after the first item; at position 0 it is hidden at once.
		if (StoryMultiImageActivity.getPosition(activity) > 0) {
			StoryMultiImageActivity.getPrevButton(activity).startAnimation(animation);
		} else {
			StoryMultiImageActivity.getPrevButton(activity).setVisibility(View.GONE);
		}
	}
}
