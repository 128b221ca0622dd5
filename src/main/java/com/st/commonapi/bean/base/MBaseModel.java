/*
 * Gson fills the three fields from the reply JSON. A missing code reads as 0, which ApiHelper
 * treats as failure.
 */
package com.st.commonapi.bean.base;

/**
 * The envelope of every reply: a code (ApiHelper.SUCCESS_CODE when the call succeeded), a message and the data.
 */
public class MBaseModel<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
