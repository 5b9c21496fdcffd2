/*
 * Closes the given Contents on this side, then sends a CloseContentsAndUpdateMetadataRequest for
 * the file's Hz together with the change set's gm value and those same Contents. The reply is
 * routed to an aw that wraps this task, and error results come from the base class's c.
 */
package unnamed;

import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.internal.CloseContentsAndUpdateMetadataRequest;

public class CloseContentsAndUpdateMetadataTask extends CloseContentsAndUpdateMetadataBaseTask {

    final Contents contents;
    final MetadataChangeSet metadataChanges;
    final com.google.android.gms.drive.internal.s file;

    public CloseContentsAndUpdateMetadataTask(final com.google.android.gms.drive.internal.s file,
            final Contents contents, final MetadataChangeSet metadataChanges) {
        super(file);
        // The same object is also kept in the base class's client field through super(file).
        this.file = file;
        this.contents = contents;
        this.metadataChanges = metadataChanges;
    }

    @Override
    protected void a(final com.google.android.gms.drive.internal.r client) {
        // Close runs before the request is built, and the closed Contents object is the one put
        // into the request.
        this.contents.close();
        client.gp().a(
                new CloseContentsAndUpdateMetadataRequest(this.file.Hz, this.metadataChanges.gm(), this.contents,
                        false, null), new com.google.android.gms.drive.internal.aw(this));
    }
}
