/*
 * Turns Drive contents replies into p$a results for resultCallback and forwards download progress
 * to an optional listener. A contents reply yields a result with Status.En and the contents from
 * gt. A call to o yields one with the given status and null contents. Progress replies never reach
 * resultCallback.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a$d;
import com.google.android.gms.drive.DriveApi$ContentsResult;
import com.google.android.gms.drive.DriveFile$DownloadProgressListener;
import com.google.android.gms.drive.internal.OnContentsResponse;
import com.google.android.gms.drive.internal.OnDownloadProgressResponse;
import com.google.android.gms.drive.internal.p$a;

public class ContentsResponseCallback extends com.google.android.gms.drive.internal.c {

    private final a$d<DriveApi$ContentsResult> resultCallback;
    /**
     * May be null. Progress replies are then ignored.
     */
    private final DriveFile$DownloadProgressListener progressListener;

    public ContentsResponseCallback(final a$d<DriveApi$ContentsResult> resultCallback,
            final DriveFile$DownloadProgressListener progressListener) {
        this.resultCallback = resultCallback;
        this.progressListener = progressListener;
    }

    @Override
    public void a(final OnContentsResponse onContentsResponse) {
        this.resultCallback.a(new p$a(Status.En, onContentsResponse.gt()));
    }

    @Override
    public void a(final OnDownloadProgressResponse onDownloadProgressResponse) {
        if (this.progressListener != null) {
            // The gu and gv values are passed to onProgress in that order.
            this.progressListener.onProgress(onDownloadProgressResponse.gu(), onDownloadProgressResponse.gv());
        }
    }

    @Override
    public void o(final Status status) {
        // No contents are available on this path, so the result carries null beside the status.
        this.resultCallback.a(new p$a(status, null));
    }
}
