/*
 * Handles the followings sync started by a tap that followed a login. On success it checks the
 * follow table for the star. If present, the button shows the unfollow image, a "follow-event"
 * broadcast goes out, setStarTempFeed is called with true and the loading view is hidden. If
 * absent, the manager follows the star.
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

class FollowSyncCallBack implements ManagerCallBack {
                private final StarBean star;
				final FollowButtonClickListener listener;

                FollowSyncCallBack(FollowButtonClickListener listener, StarBean star) {
					this.listener = listener;
                    this.star = star;
                }
 
                public void callBack(ApiActionType apiActionType, boolean success, Object obj, Exception exception) {
                    // A failed sync skips the table check entirely.
                    if (success) {
                        Cursor cursor = listener.fragment.getContext().getContentResolver().query(FollowQuery.CONTENT_URI, null, "facebookId = ? ", new String[]{
                            star.facebookId
                        }, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            StarStoryFragment2.followButtonOf(listener.fragment).setBackgroundResource(R.drawable.btn_star_unfollow);
                            Intent intent = new Intent("follow-event");
                            listener.fragment.getContext().sendBroadcast(intent);
                            StarStoryFragment2.starManagerOf(listener.fragment).setStarTempFeed(star, true);
                            if (StarStoryFragment2.loadingViewOf(listener.fragment) != null) {
                                StarStoryFragment2.loadingViewOf(listener.fragment).setVisibility(View.GONE);
                            }
                        } else {
                            StarStoryFragment2.starManagerOf(listener.fragment).hasFollowStar(star);
                        }
                    }
                    // Runs on success and failure alike, so this callback always enables the
                    // button that was disabled when it was tapped.
                    StarStoryFragment2.followButtonOf(listener.fragment).setEnabled(true);
                }
}
