package com.st.commonapi.bean.request;

/** A request type that CommonApiServiceHelper names. */
public class CreateOrderReq {
}
