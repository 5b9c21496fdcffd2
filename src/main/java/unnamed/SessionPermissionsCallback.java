/*
 * Appends permissions from a Graph response to two caller-owned lists, taking the granted and
 * declined entries from the PermissionsPair returned for the response. Existing contents are kept.
 * A null pair adds nothing, and any exception is swallowed, so the lists may stay unchanged or
 * only partly filled.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;

import java.util.ArrayList;

class SessionPermissionsCallback implements Request.Callback {

    SessionPermissionsCallback(ActivityHostHolder fb, ArrayList arraylist, ArrayList arraylist1) {
        owner = fb;
        grantedPermissions = arraylist;
        declinedPermissions = arraylist1;
    }

    @Override
    public void onCompleted(Response response) {
        try {
            PermissionsPair sessionpermissionssresponse = Session.a(response);
            if (sessionpermissionssresponse != null) {
                grantedPermissions.addAll(sessionpermissionssresponse.getGrantedPermissions());
                declinedPermissions.addAll(sessionpermissionssresponse.getDeclinedPermissions());
            }
        } catch (Exception e) {
        }
    }

    final ActivityHostHolder owner;
    private final ArrayList grantedPermissions;
    private final ArrayList declinedPermissions;


}
