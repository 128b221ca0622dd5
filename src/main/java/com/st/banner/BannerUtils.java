/*
 * A single shared helper that handles self-banner clicks by opening one of the app's pages or a
 * web page, and that logs impressions.
 */
package com.st.banner;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.hardlove.common.web.WebViewActivity;
import com.st.bean.StBannerBean;
import com.st.utils.Lg;
import com.stx.xhb.xbanner.XBanner;

/**
 * The self-banner carousel's clicks and impressions. A banner's link is a web page, or "inner://TYPE" for one
 * of the app's own pages.
 */
public class BannerUtils {

    private static final String INNER = "inner://";
    private static final BannerUtils INSTANCE = new BannerUtils();

    public static BannerUtils get() {
        return INSTANCE;
    }

    /** Opens the banner's link; a web page gets the user's id as its userId parameter (jsMethod: its callback). */
    public void clickBanner(FragmentActivity activity, StBannerBean bean, String userId, String jsMethod,
                            BannerInnerPageCallBack callBack) {
        String url = bean.getUrl();
        // A bean without a link does nothing when clicked.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith(INNER)) {
            callBack.goInnerPage(url.substring(INNER.length()));
        } else {
            // Appends userId with & when the URL already has a query and with ? otherwise:
            // "a.html?x=1" becomes "a.html?x=1&userId=7", and "a.html" becomes "a.html?userId=7".
            WebViewActivity.start(activity, "", url + (url.contains("?") ? "&" : "?") + "userId=" + userId);
        }
    }

    /** Records that the banner's image was shown. */
    public void showBanner(Context context, XBanner banner, String img) {
        Lg.d("BannerUtils", "banner shown: " + img);
    }
}
