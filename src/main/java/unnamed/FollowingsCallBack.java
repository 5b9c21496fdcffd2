/*
 * Continues FollowClickListener2 once the followings request succeeds; a failed request does
 * nothing. If the local follow table has at least one row, a pull refresh starts; otherwise the
 * main menu is clicked as if its contents item were chosen.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;

import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.MainActivity;
import com.brivivio.starfont.fragment.StorysFragment;
import com.brivivio.starfont.http.BaseManager;
import com.brivivio.starfont.provider.MyTables;

class FollowingsCallBack implements BaseManager.ManagerCallBack {

    final FollowClickListener2 owner;

    FollowingsCallBack(FollowClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void callBack(BaseManager.ApiActionType type, boolean isSuccess, Object item, Exception e) {
        if(isSuccess) {
            // Queried only after success, so it reflects the table once the reply has been
            // handled.
            Cursor mCursor = owner.fragment.getContext().getContentResolver().query(MyTables.FollowQuery.CONTENT_URI, null, null, null, null);
            if(mCursor != null && mCursor.moveToFirst()) {
                StorysFragment.startPullRefresh(owner.fragment);
            } else { //팔로잉 콘텐츠 전체선택
                // A throwaway View carrying the radioContents id is the only thing handed to the
                // menu's click listener.
                View view = new View(owner.fragment.getContext());
                view.setId(R.id.radioContents);
                ((MainActivity)owner.fragment.getActivity()).mMenu.onClick(view);
            }
            if(mCursor != null)
                mCursor.close();
        }
    }
}
