/*
 * Passes each manager API result unchanged to the given BaseFragment through its static
 * callManagerCallBack hook. This includes the action type, success flag, result and exception, so
 * the fragment handles every result in one place.
 */
package unnamed;

import com.brivivio.starfont.fragment.BaseFragment;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.http.BaseManager.ManagerCallBack;

public class FragmentManagerCallback implements ManagerCallBack
{

    final BaseFragment fragment;

    public FragmentManagerCallback( BaseFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override
    public void callBack( ApiActionType type , boolean isSuccess , Object result , Exception exception )
    {
        BaseFragment.callManagerCallBack ( fragment , type , isSuccess , result , exception );
    }
}
