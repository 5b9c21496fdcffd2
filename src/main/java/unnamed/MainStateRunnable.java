/*
 * Runnable that clears MainActivity's back-pressed-once flag through setBackPressedOnce each time
 * it runs.
 */
package unnamed;

import com.brivivio.starfont.activity.MainActivity;

public class MainStateRunnable implements Runnable {
	final MainActivity activity;

	public MainStateRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		MainActivity.setBackPressedOnce(activity, false);
	}
}
