/*
 * Sends an UpdateMetadataRequest for the resource's Hz with the change set's gm value. The reply
 * is handled by MetadataCallback, which reports the updated metadata to this task.
 */
package unnamed;

import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.internal.UpdateMetadataRequest;

public class UpdateMetadataTask extends UpdateMetadataBaseTask {

    final com.google.android.gms.drive.internal.v resource;
    final MetadataChangeSet changeSet;

    public UpdateMetadataTask(final com.google.android.gms.drive.internal.v resource,
            final MetadataChangeSet changeSet) {
        super(resource);
        this.resource = resource;
        this.changeSet = changeSet;
    }

    @Override
    protected void a(com.google.android.gms.drive.internal.r client) {
        client.gp().a(new UpdateMetadataRequest(this.resource.Hz, changeSet.gm()), new MetadataCallback(this));
    }
}
