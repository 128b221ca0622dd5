package com.st.wechatutils;

import com.st.wechatutils.bean.WXUserInfo;

/*
 * Replacement for the WeChat sign-in helper of the maker's library (not available): sign-in services are not
 * rebuilt, so every attempt reports failure (WeChat not installed) and nobody is signed in.
 */
public interface WXchatListener {
    void onLoginSuccess(WXUserInfo wxUserInfo);

    void onFailed(Exception e);
}
