/*
 * Finishes the fade-out that PaintingTextHandler starts. When the animation ends, the text view's
 * container background is set to the transparent color and both buttons become INVISIBLE, so they
 * are hidden only after the fade has played. The start and repeat callbacks do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.brivivio.starfont.ui.PaintingTextView;

class PaintingTextAnimationListener implements Animation.AnimationListener {
	final PaintingTextHandler handler;

	PaintingTextAnimationListener(PaintingTextHandler paintingTextHandler) {
		this.handler = paintingTextHandler;
	}

	@Override // android.view.animation.Animation.AnimationListener
	public void onAnimationStart(Animation animation) {
	}

	@Override // android.view.animation.Animation.AnimationListener
	public void onAnimationRepeat(Animation animation) {
	}

	@Override // android.view.animation.Animation.AnimationListener
	public void onAnimationEnd(Animation animation) {
		PaintingTextView.getContainer(this.handler.textView).setBackgroundColor(
				this.handler.textView.getContext().getResources().getColor(
						android.R.color.transparent));
		PaintingTextView.getFirstButton(this.handler.textView).setVisibility(
				View.INVISIBLE);
		PaintingTextView.getSecondButton(this.handler.textView).setVisibility(
				View.INVISIBLE);
	}
}
