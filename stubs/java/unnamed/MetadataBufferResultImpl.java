// Stand-in for a missing Drive class: metadata buffer result.
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveApi$MetadataBufferResult;
import com.google.android.gms.drive.MetadataBuffer;

public class MetadataBufferResultImpl implements DriveApi$MetadataBufferResult {
    public MetadataBufferResultImpl(Status status, MetadataBuffer buffer, boolean moreEntries) {
    }

    /**
     * Gives null here and drops the status handed to the constructor, unlike a Play services
     * result, which reports the status it carries.
     */
    @Override
    public Status getStatus() {
        return null;
    }
}
