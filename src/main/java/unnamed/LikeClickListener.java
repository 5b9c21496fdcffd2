/*
 * Publishes a like on the story fragment when the confirm button is clicked.
 */
package unnamed;

import android.view.View;

import com.brivivio.starfont.R;
import com.brivivio.starfont.fragment.StoryFragment;

public class LikeClickListener implements View.OnClickListener {
                final StoryFragment fragment;

                public LikeClickListener(StoryFragment fragment) {
                    this.fragment = fragment;
                }

                public void onClick(View view) {
                    // Clicks from any view other than R.id.btn_confirm are ignored.
                    switch (view.getId()) {
                        default:
                            return;

                        case R.id.btn_confirm:
                            fragment.publishLike();
                            return;
                    }
                }
            }
