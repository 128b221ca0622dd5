package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/*
 * Replacement for XXPermissions (com.hjq.permissions, not served): asks for runtime permissions through a
 * headless fragment, with the members the app calls. Written from the app's calls, not from the library.
 */
public class XXPermissions {

    private static final int REQUEST_CODE = 0x5A;

    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();
    /**
     * The default interceptor reports every refusal with never set to false, whereas in the
     * XXPermissions library that flag is true when the user has chosen not to be asked again.
     */
    private IPermissionInterceptor interceptor = new IPermissionInterceptor() { };

    private XXPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /** Granted ones answer at once; the others are asked for, after the interceptor's word. */
    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(permissions, true);
            return;
        }
        interceptor.launchPermissionRequest(activity, missing, () -> {
            RequestFragment fragment = new RequestFragment();
            fragment.start(this, missing, callback);
            activity.getSupportFragmentManager().beginTransaction().add(fragment, "XXPermissions").commitNow();
        });
    }

    /** Asks the system once it is added, then reports and removes itself. */
    public static class RequestFragment extends Fragment {
        private XXPermissions request;
        private List<String> asked;
        private OnPermissionCallback callback;

        void start(XXPermissions request, List<String> asked, OnPermissionCallback callback) {
            this.request = request;
            this.asked = asked;
            this.callback = callback;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (asked != null) {
                requestPermissions(asked.toArray(new String[0]), REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            if (requestCode != REQUEST_CODE || request == null) {
                return;
            }
            Activity activity = request.activity;
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String p : request.permissions) {
                if (ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(p);
                } else {
                    denied.add(p);
                }
            }
            asked = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                request.interceptor.deniedPermissionRequest(activity, denied, callback);
            }
        }
    }
}
