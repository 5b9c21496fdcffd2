/*
 * Toggles following for the star held in the clicked view's tag. Offline, it shows a toast. Logged
 * out, it sets the fragment's purchasing flag, marks login as the pending action and opens the
 * login dialog. Logged in, it does one of three things: it syncs followings through
 * FollowSyncCallBack if the flag is set, asks for followings through FollowRequestCallBack if the
 * star has no row in the follow table, or unfollows at once. The button stays disabled until a
 * callback or the offline branch enables it again.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;

import com.welmerix.sdk.utils.CgToaster;
import com.welmerix.sdk.utils.CgUtility;
import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.BaseActivity;
import com.brivivio.starfont.activity.BaseActivity.DialogType;
import com.brivivio.starfont.activity.CommentsActivity.FBActionType;
import com.brivivio.starfont.fragment.StarStoryFragment2;
import com.brivivio.starfont.model.StarBean;
import com.brivivio.starfont.provider.MyTables.FollowQuery;
import com.brivivio.starfont.util.GoogleAnalyticsEvent;
import com.brivivio.starfont.util.MyInfo;

public class FollowButtonClickListener implements View.OnClickListener {
                final StarStoryFragment2 fragment;

                public FollowButtonClickListener(StarStoryFragment2 fragment) {
                    this.fragment = fragment;
                }

                public void onClick(View view) {
                    // Disabled first so repeated taps cannot start parallel requests. The
                    // callbacks and the offline branch re-enable it.
                    StarStoryFragment2.followButtonOf(fragment).setEnabled(false);
                    if (CgUtility.checkNetworkStatus(fragment.getContext())) {
                        if (MyInfo.load(fragment.getContext()).isLogin) {
                            if (StarStoryFragment2.loadingViewOf(fragment) != null) {
                                StarStoryFragment2.loadingViewOf(fragment).setVisibility(View.VISIBLE);
                            }
                            // The follow table is looked up by this star's facebookId.
                            StarBean star = (StarBean) view.getTag();
                            Cursor cursor = fragment.getContext().getContentResolver().query(FollowQuery.CONTENT_URI, FollowQuery.PROJECTION, "facebookId = ? ", new String[]{
                                star.facebookId
                            }, null);
                            // The flag is set only in the logged-out branch below, so here it
                            // means an earlier tap led to the login dialog.
                            if (StarStoryFragment2.isPurchasing(fragment)) {
                                StarStoryFragment2.starManagerOf(fragment).getFollowingsStars(new FollowSyncCallBack(this, star));
                            } else if (cursor == null || !cursor.moveToFirst()) {
                                StarStoryFragment2.starManagerOf(fragment).getFollowingsStars(new FollowRequestCallBack(this, star));
                                if (cursor != null) {
                                    cursor.close();
                                }
                            } else {
                                // A row exists, so the star counts as followed: the button
                                // switches to its follow image and the star is unfollowed.
                                GoogleAnalyticsEvent.StarDetailUnfollow(fragment.getContext(), star.name);
                                StarStoryFragment2.followButtonOf(fragment).setBackgroundResource(R.drawable.btn_star_follow2);
                                StarStoryFragment2.starManagerOf(fragment).hasUnFollowStar(star);
                            }
                            // Cleared after every logged-in tap, so the next tap goes back to the
                            // table-based path.
                            StarStoryFragment2.setPurchasingFor(fragment, false);
                        } else {
                            StarStoryFragment2.setPurchasingFor(fragment, true);
                            fragment.mFBActionType = FBActionType.LOGIN;
                            ((BaseActivity)fragment.getContext()).showDialog(DialogType.LOGIN, view);
                        }
                    } else {
                        CgToaster.show(fragment.getContext(), R.string.toast_network_unavailable);
                        StarStoryFragment2.followButtonOf(fragment).setEnabled(true);
                    }
                }
            }
