/*
 * The callback that AdBaseActivity.getH5TabData invokes when loading the tab data finishes.
 */
package com.st.base;

/** Told when the H5 tab data has loaded (notice: the server's notice, empty when none). */
public interface TabH5LoadCallback {
    void onLoadFinished(String notice);
}
