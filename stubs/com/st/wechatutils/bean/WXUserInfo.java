package com.st.wechatutils.bean;

/*
 * Replacement for the WeChat sign-in helper of the maker's library (not available): sign-in services are not
 * rebuilt, so every attempt reports failure (WeChat not installed) and nobody is signed in.
 */
public class WXUserInfo {
}
