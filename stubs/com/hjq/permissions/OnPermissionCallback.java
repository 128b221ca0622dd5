package com.hjq.permissions;

import java.util.List;

/*
 * Replacement for XXPermissions (com.hjq.permissions, not served): asks for runtime permissions through a
 * headless fragment, with the members the app calls. Written from the app's calls, not from the library.
 */
public interface OnPermissionCallback {

    /** all: every permission asked for is granted. */
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
