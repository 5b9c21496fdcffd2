/*
 * Click handler for the follow button of a StarItemView. Each click builds a fresh StarManager on
 * the view's activity and asks it to follow the star.
 */
package unnamed;

import android.view.View;

import com.brivivio.starfont.activity.BaseActivity;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.StarBean;
import com.brivivio.starfont.ui.StarItemView;

/**
 * Follows the star of a StarItemView row; the result goes to the activity's manager callback.
 */
public class LikeClickListener2 implements View.OnClickListener {
    /**
     * Its context must be a BaseActivity, or the cast in onClick throws.
     */
    final StarItemView view;

    public LikeClickListener2(StarItemView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The button's tag holds the star, set by bind just before this listener.
        new StarManager((BaseActivity) view.getContext()).hasFollowStar((StarBean) v.getTag());
    }
}
