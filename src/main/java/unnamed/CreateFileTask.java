/*
 * Creates a file under the folder held by folderClient. The given Contents are closed if present,
 * and a CreateFileRequest is sent built from the folder's DriveId, the change set's gm value, the
 * contents, flags, the history flag and the title. The reply goes to CreateFileCallback, which
 * reports back to this task. On error, c yields a DriveFileResultImpl with the status and no file.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveFolder$DriveFileResult;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.internal.CreateFileRequest;

public class CreateFileTask extends PendingTask {

    final String title;
    final Contents contents;
    final int flags;
    final MetadataChangeSet changeSet;
    /**
     * Sent as given in the request; nothing here reads it.
     */
    final boolean retainHistory;
    final com.google.android.gms.drive.internal.u folderClient;

    public CreateFileTask(final com.google.android.gms.drive.internal.u folderClient, final Contents contents,
            final MetadataChangeSet changeSet, final int flags, final boolean retainHistory, final String title) {
        this.folderClient = folderClient;
        this.contents = contents;
        this.changeSet = changeSet;
        this.flags = flags;
        this.retainHistory = retainHistory;
        this.title = title;
    }

    @Override
    protected void a(final com.google.android.gms.drive.internal.r client) {
        // Contents are optional. When null, nothing is closed and null goes into the request.
        if (this.contents != null) {
            this.contents.close();
        }
        client.gp().a(
                new CreateFileRequest(this.folderClient.getDriveId(), this.changeSet.gm(), this.contents, this.flags,
                        this.retainHistory, this.title), new CreateFileCallback(this));
    }

    @Override
    public Result c(final Status status) {
        return this.createErrorResult(status);
    }

    /**
     * For example, any failure status produces a result whose getDriveFile returns null.
     */
    public DriveFolder$DriveFileResult createErrorResult(final Status status) {
        return new DriveFileResultImpl(status, null);
    }
}
