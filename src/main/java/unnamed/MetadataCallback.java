/*
 * Maps metadata replies into a MetadataResultImpl for resultCallback. The data from gB is wrapped
 * in a new l with Status.En, and o passes the given status with null metadata.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a$d;
import com.google.android.gms.drive.DriveResource$MetadataResult;
import com.google.android.gms.drive.internal.OnMetadataResponse;

public class MetadataCallback extends com.google.android.gms.drive.internal.c {

    private final a$d<DriveResource$MetadataResult> resultCallback;

    public MetadataCallback(final a$d<DriveResource$MetadataResult> resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void a(final OnMetadataResponse onMetadataResponse) {
        // GetMetadataTask and UpdateMetadataTask both route their replies here.
        resultCallback.a(new MetadataResultImpl(Status.En,
                new com.google.android.gms.drive.internal.l(onMetadataResponse.gB())));
    }

    @Override
    public void o(final Status status) {
        resultCallback.a(new MetadataResultImpl(status, null));
    }
}
