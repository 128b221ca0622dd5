package com.st;

import androidx.multidex.MultiDexApplication;

import com.st.commonapi.bean.response.UserInfoHelper;

/**
 * The library's Application: the advert layer asks it whether the user is VIP.
 */
public class AdMultiDexApp extends MultiDexApplication {

    /** Whether the stored user is VIP; a VIP user sees no adverts. */
    public boolean checkIsVip() {
        return UserInfoHelper.getInstance().getUserInfo().isVip();
    }
}
