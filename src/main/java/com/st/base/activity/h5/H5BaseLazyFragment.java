/*
 * Abstract Fragment base that builds its view early and defers data loading to onResume.
 * onCreateView inflates the layout, sets isViewCreated, stores the host activity and context, then
 * calls initView and initListener. tryLoadData uses isViewCreated, isDataLoaded and isNeedReload()
 * to decide between startLazyLoad and stopLoad. onDestroyView clears both flags, so a recreated
 * view loads again. Each lifecycle step is logged. The navigation and permission helpers work the
 * same way as in H5BaseFragment.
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

public abstract class H5BaseLazyFragment extends Fragment {

    private final static String TAG = "H5BaseLazyFragment";

    //请求权限标识码
    private final static int REQUEST_CODE_PERMISSION = 1002;

    protected FragmentActivity mContext;
    protected Context context;
    /**
     * Holds the same view that onCreateView returns, exposed through getContentView.
     */
    private View root;
    /**
     * True from onCreateView until onDestroyView; tryLoadData does nothing while it is false.
     */
    protected boolean isViewCreated = false;
    /**
     * Set after the first startLazyLoad for the current view; cleared together with isViewCreated.
     */
    protected boolean isDataLoaded = false;

    @Override
    public void onAttach(Context context) {
        Lg.d("onAttach :" + this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Lg.d("onCreate :" + this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Lg.d("onCreateView:" + this);
        root = inflater.inflate(getLayoutId(), container, false);
        // The flag and both context fields are set before initView, so subclass setup can rely on
        // them.
        isViewCreated = true;
        mContext = getActivity();
        context = getContext();
        initView(root);
        // No initData step here; loading belongs to startLazyLoad, which runs from onResume.
        initListener();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Lg.d("onViewCreated:" + this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        //每次切换fragment时调用的方法
        Lg.d("setUserVisibleHint");
        // Only logs and delegates; loading is driven by onResume, not by this hint.
        super.setUserVisibleHint(isVisibleToUser);
    }

    protected View getContentView(){
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Lg.d("onActivityCreated:" + this);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        Lg.d("onStart:" + this);
        super.onStart();
    }

    @Override
    public void onResume() {
        Lg.d("onResume:" + this);
        super.onResume();
        // Runs after super.onResume, so the load check repeats on every resume.
        tryLoadData();
    }


    private void tryLoadData() {
        Lg.d("tryLoadData:" + this);
        if (!isViewCreated) {
            return;
        }
        // isViewCreated is already true at this point. Example: on the first resume isDataLoaded
        // is false, so startLazyLoad runs. On later resumes it runs again only if isNeedReload()
        // returns true.
        if (isViewCreated && (isNeedReload() || !isDataLoaded)) {
            startLazyLoad();
            // Set after startLazyLoad returns; if that throws, the flag stays false and the next
            // resume retries.
            isDataLoaded = true;
        } else if (isDataLoaded){
            // Reaching this else already implies isDataLoaded is true, so every later resume
            // without reload calls stopLoad.
            stopLoad();
        }
    }

    @Override
    public void onPause() {
        Lg.d("onPause:" + this);
        super.onPause();
    }

    @Override
    public void onStop() {
        Lg.d("onStop:" + this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        Lg.d("onDestroyView:" + this);
        super.onDestroyView();
        // Both flags are reset so the next view created and resumed loads its data afresh.
        isViewCreated = false;
        isDataLoaded = false;
    }

    @Override
    public void onDestroy() {
        Lg.d("onDestroy:" + this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        Lg.d("onDetach:" + this);
        super.onDetach();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result goes to requestPermissionResult, which ignores codes other than
        // REQUEST_CODE_PERMISSION.
        requestPermissionResult(requestCode, permissions, grantResults);
    }

    @SuppressLint("NewApi")
    protected void requestRuntimePermission(String[] permissions) {

        // A null or empty array counts as all granted and calls onGranted without a dialog.
        if (permissions == null || permissions.length == 0) {
            this.onGranted();
            return;
        }
        //若权限没有则添加进该组，若权限都有则该数组长度为0
        List<String> requestList = new ArrayList<>();

        //权限判断
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                requestList.add(permission);
            }
        }

        if (!requestList.isEmpty()) {
            // Only the permissions not yet held are requested, under code 1002.
            requestPermissions(requestList.toArray(new String[requestList.size()]), REQUEST_CODE_PERMISSION);
        } else {
            this.onGranted();
        }
    }

    /**
     * 请求权限结果，由onRequestPermissionsResult()调用
     */
    protected void requestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Empty results or other codes fire neither onGranted nor onDenied.
        if (requestCode == REQUEST_CODE_PERMISSION && grantResults.length > 0) {
            List<String> deniedList = new ArrayList<>();
            for (int i = 0; i < grantResults.length; ++i) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // permissions and grantResults are paired by index.
                    deniedList.add(permissions[i]);
                }
            }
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

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        // Built from mContext, which is set in onCreateView, so navigation works once the view
        // exists.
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
        // requireActivity throws if the fragment is detached when this runs.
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

    /**
     * 获取布局文件
     */
    protected abstract int getLayoutId();

    /**
     * 初始化view
     */
    protected abstract void initView(View view);


    /**
     * 初始化listener
     */
    protected abstract void initListener();

    /**
     * 是否需要重新加载
     */
    protected boolean isNeedReload() {
        // The default false means startLazyLoad runs once per created view.
        return false;
    }

    /**
     * 开始加载数据
     */
    protected abstract void startLazyLoad();

    /**
     * 停止加载
     */
    protected void stopLoad() {

    }
}
