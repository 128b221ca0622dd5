package com.st.commonapi.bean.response;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

/**
 * Keeps the user across starts (in preferences); before any appStart the user is an empty guest.
 */
public class UserInfoHelper {

    private static final String KEY = "user_info";
    private static final UserInfoHelper INSTANCE = new UserInfoHelper();

    private UserInfo userInfo;

    public static UserInfoHelper getInstance() {
        return INSTANCE;
    }

    public synchronized UserInfo getUserInfo() {
        if (userInfo == null) {
            String json = SPUtils.getInstance().getString(KEY);
            userInfo = json.isEmpty() ? new UserInfo() : GsonUtils.fromJson(json, UserInfo.class);
        }
        return userInfo;
    }

    public synchronized void saveUserInfo(UserInfo info, boolean isLogin) {
        info.setLogin(isLogin);
        userInfo = info;
        SPUtils.getInstance().put(KEY, GsonUtils.toJson(info));
    }
}
