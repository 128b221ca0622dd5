package com.st.commonapi.bean.request;

/** A request of the common API that this app never sends. */
public class LoginReq {
}
