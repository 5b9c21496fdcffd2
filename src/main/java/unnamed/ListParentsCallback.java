/*
 * Maps a parent-listing reply into a MetadataBufferResultImpl for resultCallback. Success wraps
 * the data from gA in a new MetadataBuffer under Status.En, and o passes the given status with no
 * buffer.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a$d;
import com.google.android.gms.drive.DriveApi$MetadataBufferResult;
import com.google.android.gms.drive.MetadataBuffer;
import com.google.android.gms.drive.internal.OnListParentsResponse;

public class ListParentsCallback extends com.google.android.gms.drive.internal.c {

    private final a$d<DriveApi$MetadataBufferResult> resultCallback;

    public ListParentsCallback(final a$d<DriveApi$MetadataBufferResult> resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void a(final OnListParentsResponse onListParentsResponse) {
        // The second MetadataBuffer argument is null, and the flag passed is false on both paths.
        final MetadataBufferResultImpl result = new MetadataBufferResultImpl(Status.En, new MetadataBuffer(
                onListParentsResponse.gA(), null), false);
        this.resultCallback.a(result);
    }

    @Override
    public void o(final Status status) {
        this.resultCallback.a(new MetadataBufferResultImpl(status, null, false));
    }
}
