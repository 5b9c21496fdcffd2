/*
 * Sends a CreateFolderRequest made from the parent folder's DriveId and the change set's gm value.
 * CreateFolderCallback turns the reply into this task's result.
 */
package unnamed;

import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.internal.CreateFolderRequest;

public class CreateFolderTask extends CreateFolderResultTask {

    final MetadataChangeSet changeSet;
    final com.google.android.gms.drive.internal.u folder;

    public CreateFolderTask(final com.google.android.gms.drive.internal.u folder, final MetadataChangeSet changeSet) {
        super(folder);
        this.folder = folder;
        this.changeSet = changeSet;
    }

    @Override
    protected void a(com.google.android.gms.drive.internal.r client) {
        client.gp().a(
                new CreateFolderRequest(this.folder.getDriveId(), this.changeSet.gm()), new CreateFolderCallback(this));
    }
}
