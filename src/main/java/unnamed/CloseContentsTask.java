/*
 * Closes the given Contents on this side, then sends a CloseContentsRequest carrying them with the
 * flag true. The reply goes to an aw wrapping this task, and errors become the bare Status through
 * the base class.
 */
package unnamed;

import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.internal.CloseContentsRequest;

public class CloseContentsTask extends CloseContentsBaseTask {

    final Contents contents;
    final com.google.android.gms.drive.internal.s file;

    public CloseContentsTask(final com.google.android.gms.drive.internal.s file, final Contents contents) {
        super(file);
        this.file = file;
        this.contents = contents;
    }

    @Override
    protected void a(final com.google.android.gms.drive.internal.r client) {
        // The close comes before the request that carries the same Contents object.
        this.contents.close();
        client.gp().a(new CloseContentsRequest(this.contents, true),
                new com.google.android.gms.drive.internal.aw(this));
    }
}
