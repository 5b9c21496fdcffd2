/*
 * Finishes the fade-out started by StoryImageSlideRunnable: when the animation ends it marks the
 * controls hidden and sets the close, next and previous buttons to GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.brivivio.starfont.activity.StoryMultiImageActivity;

class StoryAnimationEndListener implements
		AnimationListener {
	final StoryImageSlideRunnable slideRunnable;

	StoryAnimationEndListener(StoryImageSlideRunnable slideRunnable) {
		this.slideRunnable = slideRunnable;
	}

	/**
	 * Start and repeat need no action.
	 */
	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// If fading off, hide the controls too.
		StoryMultiImageActivity.setControlsVisible(slideRunnable.activity, false);
		// View animations change only drawing, not visibility, so each button is set to GONE here
		// to stay hidden; this includes a button that was hidden without animating.
		StoryMultiImageActivity.getCloseButton(slideRunnable.activity).setVisibility(View.GONE);
		StoryMultiImageActivity.getNextButton(slideRunnable.activity).setVisibility(View.GONE);
		StoryMultiImageActivity.getPrevButton(slideRunnable.activity).setVisibility(View.GONE);
	}
}
