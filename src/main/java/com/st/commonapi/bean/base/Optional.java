/*
 * checkApiResult2 emits one of these per successful reply; get() may return null, so callers check
 * it.
 */
package com.st.commonapi.bean.base;

/**
 * A reply's data that may be null, which RxJava cannot carry by itself.
 */
public class Optional<T> {

    private final T value;

    public Optional(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }
}
