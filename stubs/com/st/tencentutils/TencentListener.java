package com.st.tencentutils;

/*
 * Replacement for the Tencent sign-in helper of the maker's library (not available): sign-in services are not
 * rebuilt, so every attempt reports failure (QQ not installed) and nobody is signed in.
 */
public interface TencentListener {
    void onLoginSuccess(QQUserInfo qqUserInfo, String openId);

    void onFailed(Exception e);
}
