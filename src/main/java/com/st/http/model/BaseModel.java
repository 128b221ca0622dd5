/*
 * Gson fills the three private fields from the reply, and isSuccess compares only code, so msg and
 * data can still be null.
 */
package com.st.http.model;

/**
 * The advert server's envelope: a code (200 when the call succeeded), a message and the data.
 */
public class BaseModel<T> {

    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 200;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
