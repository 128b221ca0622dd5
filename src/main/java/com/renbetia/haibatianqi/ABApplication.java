/*
 * Runs one-time app start-up after the base application's own onCreate.
 */
package com.renbetia.haibatianqi;

import com.blankj.utilcode.util.Utils;
import com.st.AdMultiDexApp;
import com.st.commonapi.api.CommonApiServiceHelper;

/**
 * The app's start-up: AndroidUtilCode, the RxJava error handler and the common API's app start.
 */
public class ABApplication extends AdMultiDexApp {

    @Override
    public void onCreate() {
        super.onCreate();
        // Comes first because ToastUtils and BarUtils, used elsewhere in the app, need
        // AndroidUtilCode to be initialised.
        Utils.init(this);
        SmLakeApplication.initRxErr();
        CommonApiServiceHelper.getInstance().appStart();
    }
}
