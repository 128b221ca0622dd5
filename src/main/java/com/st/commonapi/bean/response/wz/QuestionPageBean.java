package com.st.commonapi.bean.response.wz;

/** A reply type that CommonApiService names. */
public class QuestionPageBean {
}
