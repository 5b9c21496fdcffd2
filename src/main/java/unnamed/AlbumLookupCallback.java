/*
 * Parses a Graph API response into an Album, takes the nested album id and passes it, with the
 * stored type and callback, to StarManager.loadAlbumPhotos for a second request. Success is
 * reported only through that second step. A null response or any exception reports failure to the
 * callback, tagged with the manager's action type.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.brivivio.starfont.http.BaseManager;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.Album;
import com.brivivio.starfont.util.MyGson;

public class AlbumLookupCallback implements Request.Callback {
    public AlbumLookupCallback(StarManager manager, String s, BaseManager.ManagerCallBack callBack) {
        this.manager = manager;
        this.type = s;
        this.callback = callBack;
    }

    @Override
    public void onCompleted(Response response) {
        try {
            // A null response, or any parse error below, such as an error response without a
            // graph object, is reported to the callback as a failure.
            if (response == null) {
                if (callback != null)
                    callback.callBack(manager.mActionType, false, null, null);
                return;
            }
            Album album = MyGson.getInstance().fromJson(response.getGraphObject().getInnerJSONObject().toString(), Album.class);
            // A missing album object makes this line throw, and the catch turns that into a
            // failure report instead of a crash.
            String s = album.album.id;
            StarManager.loadAlbumPhotos(manager, s, type, callback);
        } catch (Exception e) {
            if (callback != null)
                callback.callBack(manager.mActionType, false, null, null);
        }
    }

    private final BaseManager.ManagerCallBack callback;
    private final String type;
    final StarManager manager;
}
