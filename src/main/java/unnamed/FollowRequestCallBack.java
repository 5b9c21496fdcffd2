/*
 * Handles the followings request made when the star had no row in the follow table, and then
 * checks the table again. If the row is now there, the button shows the unfollow image, a
 * "follow-event" broadcast is sent, the loading view is hidden and the button is enabled again. If
 * not, an analytics follow event is logged and the manager is asked to follow the star.
 */
package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.brivivio.starfont.R;
import com.brivivio.starfont.fragment.StarStoryFragment2;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.http.BaseManager.ManagerCallBack;
import com.brivivio.starfont.model.StarBean;
import com.brivivio.starfont.provider.MyTables.FollowQuery;
import com.brivivio.starfont.util.GoogleAnalyticsEvent;

class FollowRequestCallBack implements ManagerCallBack {
                private final StarBean star;
				final FollowButtonClickListener listener;

                FollowRequestCallBack(FollowButtonClickListener listener, StarBean star) {
					this.listener = listener;
                    this.star = star;
                }

                /**
                 * The success flag is not read, so the table check runs whatever the request's
                 * outcome.
                 */
                public void callBack(ApiActionType apiActionType, boolean flag, Object obj, Exception exception) {
                    Cursor cursor = listener.fragment.getContext().getContentResolver().query(FollowQuery.CONTENT_URI, null, "facebookId = ? ", new String[]{
                        star.facebookId
                    }, null);
                    // In the else branch this callback neither enables the button again nor hides
                    // the loading view.
                    if (cursor != null && cursor.moveToFirst()) {
                        StarStoryFragment2.followButtonOf(listener.fragment).setBackgroundResource(R.drawable.btn_star_unfollow);
                        Intent intent = new Intent("follow-event");
                        listener.fragment.getContext().sendBroadcast(intent);
                        if (StarStoryFragment2.loadingViewOf(listener.fragment) != null) {
                            StarStoryFragment2.loadingViewOf(listener.fragment).setVisibility(View.GONE);
                        }
                        StarStoryFragment2.followButtonOf(listener.fragment).setEnabled(true);
                    } else {
						GoogleAnalyticsEvent.StarDetailFollow(listener.fragment.getContext(), star.name);
                        StarStoryFragment2.starManagerOf(listener.fragment).hasFollowStar(star);
                    }
                }
}
