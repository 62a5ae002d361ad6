// Stand-in for XXPermissions (com.hjq.permissions.OnPermissionCallback), limited to what the app calls.
// Java without nullability annotations: callers override with MutableList and call with List.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The permissions that are granted; allGranted when none of the requested ones is refused. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** The refused permissions; doNotAskAgain when the system will not ask for one of them again. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
