// Stand-in for a Facebook SDK 3 internal type: granted and declined permissions.
package unnamed;

import java.util.List;

public class PermissionsPair {
    private final List<String> grantedPermissions;
    private final List<String> declinedPermissions;

    public PermissionsPair(List<String> grantedPermissions, List<String> declinedPermissions) {
        this.grantedPermissions = grantedPermissions;
        this.declinedPermissions = declinedPermissions;
    }

    public List<String> getGrantedPermissions() {
        return grantedPermissions;
    }

    public List<String> getDeclinedPermissions() {
        return declinedPermissions;
    }
}
