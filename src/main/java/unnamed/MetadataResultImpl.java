/*
 * Immutable pair of a Status and Metadata, returned by the metadata read and update paths.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveResource$MetadataResult;
import com.google.android.gms.drive.Metadata;

public class MetadataResultImpl implements DriveResource$MetadataResult {

    private final Status status;
    /**
     * Null on any error path through MetadataCallback.o or a task's c.
     */
    private final Metadata metadata;

    public MetadataResultImpl(final Status status, final Metadata metadata) {
        this.status = status;
        this.metadata = metadata;
    }

    @Override
    public Metadata getMetadata() {
        return this.metadata;
    }

    @Override
    public Status getStatus() {
        return this.status;
    }
}
