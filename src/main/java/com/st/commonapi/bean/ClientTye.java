/*
 * Declaration order fixes each constant's ordinal, so reordering changes ordinal() values.
 */
package com.st.commonapi.bean;

/** The channels of the share dialog. */
public enum ClientTye {
    WeChat, PYQ, Qzone, QQ, WEIBO, UNKNOWN
}
