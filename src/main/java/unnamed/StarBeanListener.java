/*
 * Stores a star's font id through DBManager when the reply carries a font, then reports the star
 * to the manager's callback as a success.
 */
package unnamed;

import android.content.ContentResolver;

import com.android.volley.Response;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.StarBean;
import com.brivivio.starfont.provider.DBManager;

public class StarBeanListener implements Response.Listener<StarBean> {
        final StarManager manager;

        public StarBeanListener(StarManager manager) {
            this.manager = manager;
        }

        @Override
        public void onResponse(StarBean response) {
            // A null reply calls no callback at all, so the caller receives neither a success nor
            // a failure.
            if (response != null) {
                // A star without a font skips the database write but is still reported as a
                // success.
                if (response.font != null) {
                    final ContentResolver resolver = manager.getActivity().getContentResolver();
                    DBManager.putStarFontID(resolver, response);
                }
                if (manager.mCallback != null)
                    manager.mCallback.callBack(manager.mActionType, true, response, null);
            }
        }
    }
