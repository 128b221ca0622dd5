package com.st.tencentutils;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

/*
 * Replacement for the Tencent sign-in helper of the maker's library (not available): sign-in services are not
 * rebuilt, so every attempt reports failure (QQ not installed) and nobody is signed in.
 */
public class TencentHelper {

    public static void toTencentlogin(FragmentActivity activity, TencentListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailed(new IllegalStateException("QQ未安装")));
    }
}
