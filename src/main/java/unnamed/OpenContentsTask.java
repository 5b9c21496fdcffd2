/*
 * Sends an OpenContentsRequest for the file's DriveId with the requested access mode. The reply
 * goes to a ContentsResponseCallback that reports to this task and also forwards progress to the
 * optional listener.
 */
package unnamed;

import com.google.android.gms.drive.DriveFile$DownloadProgressListener;
import com.google.android.gms.drive.internal.OpenContentsRequest;

public class OpenContentsTask extends ContentsResultTask {

    /**
     * Passed to the request as given, with no checks done here.
     */
    final int accessMode;
    /**
     * May be null, in which case progress replies are dropped by the callback.
     */
    final DriveFile$DownloadProgressListener progressListener;
    final com.google.android.gms.drive.internal.s client;

    public OpenContentsTask(final com.google.android.gms.drive.internal.s client, final int accessMode,
            final DriveFile$DownloadProgressListener progressListener) {
        super(client);
        this.client = client;
        this.accessMode = accessMode;
        this.progressListener = progressListener;
    }

    @Override
    protected void a(final com.google.android.gms.drive.internal.r client) {
        client.gp().a(new OpenContentsRequest(this.client.getDriveId(), this.accessMode),
                new ContentsResponseCallback(this, this.progressListener));
    }
}
