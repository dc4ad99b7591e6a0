package com.android.qizx.education.widget;

import java.util.List;

/**
 * The answer to a PermissionUtil request.
 */
public interface PermissionListener {

    /**
     * Every requested permission is granted.
     */
    void onGranted();

    /**
     * Some permissions were refused for good ("don't ask again", or not grantable at all); the
     * list holds the refused ones.
     */
    void onDenied(List<String> deniedPermission);

    /**
     * Some permissions were refused but may be asked for again; the list holds the refused ones.
     */
    void onShouldShowRationale(List<String> deniedPermission);
}
