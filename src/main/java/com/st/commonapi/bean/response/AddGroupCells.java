package com.st.commonapi.bean.response;

/** A reply type that CommonApiService names. */
public class AddGroupCells {
}
