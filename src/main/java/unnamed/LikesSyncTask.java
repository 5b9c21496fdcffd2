/*
 * Callable that loads the liked stars from the local database and calls setStarTempFeed(bean,
 * false) on one StarManager for each of them. It returns null; any exception, including a failed
 * cast of the activity to BaseActivity, stops the loop and is only printed.
 */
package unnamed;

import com.welmerix.sdk.utils.CgLog;
import com.brivivio.starfont.activity.BaseActivity;
import com.brivivio.starfont.fragment.StorysFragment;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.StarBean;
import com.brivivio.starfont.provider.DBManager;

import java.util.List;
import java.util.concurrent.Callable;

public class LikesSyncTask implements Callable<Void> {

    final StorysFragment fragment;

    public LikesSyncTask(StorysFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Void call() {
        try {
            List<StarBean> starBeanList = DBManager.getLikes(fragment.getContext().getContentResolver());
            StarManager starManager = new StarManager((BaseActivity)fragment.getActivity());
            for(StarBean bean : starBeanList) {
                CgLog.e(this.getClass(), "Async.doAsync : " + bean.facebookId);
                starManager.setStarTempFeed(bean, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
