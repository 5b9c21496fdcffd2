/*
 * Callable for a background executor. It builds one StarManager on the fragment's activity and
 * asks it to rebuild the temporary feed of each liked star that DBManager lists.
 */
package unnamed;

import com.welmerix.sdk.utils.CgLog;
import com.brivivio.starfont.activity.BaseActivity;
import com.brivivio.starfont.fragment.StorysFragment2;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.StarBean;
import com.brivivio.starfont.provider.DBManager;

import java.util.concurrent.Callable;

/**
 * Refreshes, off the main thread, the temporary feed table for every liked star stored locally.
 */
public class RefreshTask implements Callable<Void> {
    final StorysFragment2 fragment;

    public RefreshTask(StorysFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public Void call() {
        try {
            // The fragment's activity must be a BaseActivity, or the cast throws and the catch
            // below logs it.
            StarManager starManager = new StarManager((BaseActivity) fragment.getActivity());
            for (StarBean bean : DBManager.getLikes(fragment.getContext().getContentResolver())) {
                // Blocking call: each star's posts are stored before the next one is asked for.
                starManager.setStarTempFeed(bean, false);
            }
        } catch (Exception e) {
            // One failure stops the loop, so the stars after it are not refreshed this time.
            CgLog.e(getClass(), "refresh failed : " + e);
        }
        return null;
    }
}
