/*
 * Hooks into the permission request flow. Before the system prompt, it shows a dialog titled with
 * the permission's name and showing the given reason. On denial, it records the refusal in
 * preferences and shows a toast before passing the denial on.
 */
package com.hjq.interceptor;

import android.app.Activity;
import android.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.desmond.citypicker.tools.SetPreferences;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * Explains why a permission is asked before the system asks for it; a refusal is remembered
 * (SetPreferences.setDeniedPermission) so that the next attempt guides the user to the settings instead.
 */
public class PermissionInterceptor implements IPermissionInterceptor {

    private final String name;
    private final String reason;

    public PermissionInterceptor(String name, String reason) {
        this.name = name;
        this.reason = reason;
    }

    @Override
    public void launchPermissionRequest(Activity activity, List<String> permissions, Runnable request) {
        // Only the positive button runs request; cancelling just dismisses the dialog, and the
        // system prompt never appears.
        new AlertDialog.Builder(activity)
                .setTitle(name + "权限使用说明")
                .setMessage(reason)
                .setPositiveButton("确定", (dialog, which) -> request.run())
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void deniedPermissionRequest(Activity activity, List<String> denied, OnPermissionCallback callback) {
        SetPreferences.setDeniedPermission(activity, true);
        ToastUtils.showShort("您已拒绝" + name + "权限");
        // The denied list is passed on unchanged, with false as the second argument.
        callback.onDenied(denied, false);
    }
}
