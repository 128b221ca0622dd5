package com.st.commonapi.evt;

/** Posted on RxBus once the stored user info has changed. */
public class EvtUserInfo {
}
