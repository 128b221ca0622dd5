package com.st.wechatutils;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

/*
 * Replacement for the WeChat sign-in helper of the maker's library (not available): sign-in services are not
 * rebuilt, so every attempt reports failure (WeChat not installed) and nobody is signed in.
 */
public class WechatHelper {

    public static void toWechatlogin(FragmentManager fragmentManager, WXchatListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailed(new IllegalStateException("微信未安装")));
    }
}
