/*
 * Sends a GetMetadataRequest for the resource's Hz. MetadataCallback turns the reply into this
 * task's result.
 */
package unnamed;

import com.google.android.gms.drive.internal.GetMetadataRequest;

public class GetMetadataTask extends GetMetadataBaseTask {

    final com.google.android.gms.drive.internal.v resource;

    public GetMetadataTask(final com.google.android.gms.drive.internal.v resource) {
        super(resource);
        this.resource = resource;
    }

    @Override
    protected void a(com.google.android.gms.drive.internal.r client) {
        client.gp().a(new GetMetadataRequest(this.resource.Hz), new MetadataCallback(this));
    }
}
