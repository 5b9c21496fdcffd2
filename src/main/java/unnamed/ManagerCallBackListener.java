/*
 * Forwards every manager result, unexamined, to the BaseActivity it was built with, through a
 * static entry point on the activity class.
 */
package unnamed;

import com.brivivio.starfont.activity.BaseActivity;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.http.BaseManager.ManagerCallBack;

/**
 * Passes all manager results of the activity's managers, failures included, to the activity.
 */
public class ManagerCallBackListener implements ManagerCallBack {
    /**
     * The activity that receives each forwarded result.
     */
    final BaseActivity activity;

    public ManagerCallBackListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(ApiActionType type, boolean isSuccess, Object result, Exception exception) {
        BaseActivity.callManagerCallBack(activity, type, isSuccess, result, exception);
    }
}
