// Stand-in for XXPermissions' OnPermissionCallback (library not served here). all: every asked
// permission is granted; never: a denied one will not be asked again by the system.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
