package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

/*
 * Replacement for XXPermissions (com.hjq.permissions, not served): asks for runtime permissions through a
 * headless fragment, with the members the app calls. Written from the app's calls, not from the library.
 */
public interface IPermissionInterceptor {

    /** Before the system asks: run request to ask. */
    default void launchPermissionRequest(Activity activity, List<String> permissions, Runnable request) {
        request.run();
    }

    /** The user refused some of the permissions. */
    default void deniedPermissionRequest(Activity activity, List<String> denied, OnPermissionCallback callback) {
        callback.onDenied(denied, false);
    }
}
