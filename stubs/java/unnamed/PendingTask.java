// Stand-in for a missing Drive class: base of the Drive API calls.
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a$d;

public abstract class PendingTask<R extends Result> implements a$d<R> {
    public abstract R c(Status status);

    protected abstract void a(com.google.android.gms.drive.internal.r client);

    @Override
    public void a(R result) {
    }
}
