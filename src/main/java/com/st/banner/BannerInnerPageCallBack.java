package com.st.banner;

/** Opens one of the app's own pages for a self-banner whose link names it. */
public interface BannerInnerPageCallBack {
    void goInnerPage(String type);
}
