/*
 * Sends a ListParentsRequest for the resource's Hz. ListParentsCallback turns the reply into this
 * task's result.
 */
package unnamed;

import com.google.android.gms.drive.internal.ListParentsRequest;

public class ListParentsTask extends ListParentsBaseTask {

    final com.google.android.gms.drive.internal.v resource;

    public ListParentsTask(final com.google.android.gms.drive.internal.v resource) {
        super(resource);
        this.resource = resource;
    }

    @Override
    protected void a(com.google.android.gms.drive.internal.r client) {
        client.gp().a(new ListParentsRequest(this.resource.Hz), new ListParentsCallback(this));
    }
}
