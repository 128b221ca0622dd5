package com.st.commonapi.bean.response.college;

/** A reply of the common API that this app receives but does not read. */
public class SuggestionInfoBean {
}
