/*
 * Sends a RemoveEventListenerRequest for a DriveId and event type, along with the stored x
 * callback and a null argument. The reply is routed to an aw wrapping this task.
 */
package unnamed;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.RemoveEventListenerRequest;

public class RemoveEventListenerTask extends RemoteTask {

    final int eventType;
    final DriveId driveId;
    final com.google.android.gms.drive.internal.r client;
    final com.google.android.gms.drive.internal.x callback;

    public RemoveEventListenerTask(final com.google.android.gms.drive.internal.r client, final DriveId id,
            final int eventType, final com.google.android.gms.drive.internal.x callback) {
        this.client = client;
        this.driveId = id;
        this.eventType = eventType;
        this.callback = callback;
    }

    @Override
    protected void a(final com.google.android.gms.drive.internal.r client) {
        // The request goes through the client passed to this method, not the client field.
        client.gp().a(new RemoveEventListenerRequest(this.driveId, this.eventType), this.callback, null,
                new com.google.android.gms.drive.internal.aw(this));
    }
}
