/*
 * Gson fields of the user. All but login come from the reply; UserInfoHelper.saveUserInfo sets
 * login before storing. Before any save, an empty object reads id 0, vip false and login false.
 */
package com.st.commonapi.bean.response;

/**
 * The user as the common API's appStart answers it and UserInfoHelper keeps it.
 */
public class UserInfo {

    private int id;
    private boolean vip;
    private String apiKey;
    private String nickname;
    private String avatar;
    private String mobile;
    private int userType;
    private boolean login;

    public int getId() {
        return id;
    }

    public boolean isVip() {
        return vip;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public int getUserType() {
        return userType;
    }

    public boolean isLogin() {
        return login;
    }

    /**
     * Package-private, so only classes in this package can set the flag.
     */
    void setLogin(boolean login) {
        this.login = login;
    }
}
