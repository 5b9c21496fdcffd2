// Stand-in for a missing Drive class: base of the Status-only Drive calls.
package unnamed;

import com.google.android.gms.common.api.Status;

public abstract class RemoteTask extends PendingTask<Status> {
    @Override
    public Status c(Status status) {
        return status;
    }
}
