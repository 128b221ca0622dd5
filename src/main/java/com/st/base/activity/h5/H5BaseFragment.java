/*
 * Abstract Fragment base that fixes a setup order and adds navigation and runtime-permission
 * helpers. onCreateView inflates getLayoutId(), then calls initArguments. onViewCreated stores the
 * host activity and context, then calls initView, initData and initListener in that order.
 * requestRuntimePermission asks only for permissions not yet held, under one request code. The
 * system result goes through onRequestPermissionsResult to requestPermissionResult, which ends in
 * onGranted or onDenied. Both default to no-ops for subclasses to override.
 */
package com.st.base.activity.h5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.st.utils.Lg;

import java.util.ArrayList;
import java.util.List;

public abstract class H5BaseFragment extends Fragment {

    private final static String TAG = "H5BaseFragment";

    //请求权限标识码
    private final static int REQUEST_CODE_PERMISSION = 1002;

    /**
     * Both context fields are assigned only in onViewCreated and stay null before it, yet readyGo
     * and requestRuntimePermission read them.
     */
    protected FragmentActivity mContext;
    protected Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Runs right after inflation, before onViewCreated, so mContext and context are still
        // unset here.
        initArguments();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Lg.d(TAG);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Assigned before initView so subclass setup can use them.
        mContext = getActivity();
        context = getContext();
        initView(view);
        initData();
        initListener();
        // super is called last, after all subclass setup has run.
        super.onViewCreated(view, savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void initListener();

    protected void initArguments() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        // A null bundle means the Intent carries no extras.
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoThenKill(Class<?> clazz) {
        readyGoThenKill(clazz, null);
    }

    protected void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        readyGo(clazz, bundle);
        // Starts the target and then finishes the host activity; requireActivity throws if the
        // fragment is not attached.
        requireActivity().finish();
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        Intent intent = new Intent(mContext, clazz);
        startActivityForResult(intent, requestCode);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands every result to requestPermissionResult, which filters by request code.
        requestPermissionResult(requestCode, permissions, grantResults);
    }

    @SuppressLint("NewApi")
    protected void requestRuntimePermission(String[] permissions) {

        // A null or empty array counts as all granted: onGranted runs at once and no system dialog
        // appears.
        if (permissions == null || permissions.length == 0) {
            this.onGranted();
            return;
        }
        //若权限没有则添加进该组，若权限都有则该数组长度为0
        List<String> requestList = new ArrayList<>();

        //权限判断
        for (String permission : permissions) {
            // Example: for [CAMERA, READ_CONTACTS] with CAMERA already granted, only READ_CONTACTS
            // ends up in requestList.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                requestList.add(permission);
            }
        }

        if (!requestList.isEmpty()) {
            // Only the missing permissions are requested, so the result arrays cover just that
            // subset.
            requestPermissions(requestList.toArray(new String[requestList.size()]), REQUEST_CODE_PERMISSION);
        } else {
            // When everything is already held, onGranted runs synchronously, before this method
            // returns.
            this.onGranted();
        }
    }

    /**
     * 请求权限结果，由onRequestPermissionsResult()调用
     */
    protected void requestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes and an empty result are ignored, so neither onGranted nor onDenied
        // fires for them.
        if (requestCode == REQUEST_CODE_PERMISSION && grantResults.length > 0) {
            List<String> deniedList = new ArrayList<>();
            for (int i = 0; i < grantResults.length; ++i) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // permissions[i] is paired with grantResults[i] by index, so both arrays are
                    // assumed to be the same length.
                    deniedList.add(permissions[i]);
                }
            }
            // Example: results [GRANTED, DENIED] give deniedList of size 1, so onDenied receives
            // just the second permission.
            if (deniedList.isEmpty()) {//未授予的权限为空，表示都授予了
                this.onGranted();
            } else {
                this.onDenied(deniedList);
            }
        }
    }

    /**
     * 全部权限均已获取
     */
    protected void onGranted() {

    }

    /**
     * 权限被拒绝
     */
    protected void onDenied(List<String> deniedList) {

    }

    /**
     * 获取上个界面传过来的数据
     */
    protected void getBundleExtras(Bundle extras) {
    }
}
