/*
 * An Application built on MultiDexApplication. In onCreate it runs the advert setup and LitePal
 * initialisation once per process, and it offers a VIP check for other code to call.
 */
package com.st;

import androidx.multidex.MultiDexApplication;

import com.st.commonapi.bean.response.UserInfoHelper;
import com.st.config.AdConfigInit;

import org.litepal.LitePal;

/**
 * The library's Application: sets up the advert configuration and the advert store, and answers the advert
 * layer whether the user is VIP.
 */
public class AdMultiDexApp extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        AdConfigInit.init(this);
        LitePal.initialize(this);
    }

    /** Whether the stored user is VIP; a VIP user sees no adverts. */
    public boolean checkIsVip() {
        // Reads the stored user through the UserInfoHelper singleton on every call; nothing is
        // cached here.
        return UserInfoHelper.getInstance().getUserInfo().isVip();
    }
}
