package com.st.commonapi.bean.response.college;

/** A reply type that CommonApiService names. */
public class QueryMajorListBean {
}
