/*
 * Kept in a static field in memory only. After the process restarts, getInstance returns an empty
 * object whose fields are null.
 */
package com.st.commonapi.bean.response;

import com.blankj.utilcode.util.GsonUtils;

/**
 * What getShare answers: the text and link to share; the last one is kept while the app runs.
 */
public class ShareInfo {

    private static ShareInfo current = new ShareInfo();

    private String title;
    private String content;
    private String url;

    public static ShareInfo getInstance() {
        return current;
    }

    public static void update(ShareInfo info) {
        // Replaces the reference; passing null makes getInstance return null.
        current = info;
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
