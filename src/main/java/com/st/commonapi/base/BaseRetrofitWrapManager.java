/*
 * Each create call builds a fresh OkHttp client and Retrofit from getBaseUrl and applyOptions, and
 * nothing is cached between calls. applyOptions runs before build, so the interceptors and
 * converters it adds apply to that service.
 */
package com.st.commonapi.base;

/**
 * Base of the API helpers: a subclass names its base URL and options, and creates its Retrofit services.
 */
public abstract class BaseRetrofitWrapManager {

    public abstract String getBaseUrl();

    public abstract void applyOptions(RetrofitWrap.Builder builder);

    protected <T> T create(Class<T> service) {
        RetrofitWrap.Builder builder = new RetrofitWrap.Builder(getBaseUrl());
        applyOptions(builder);
        return builder.build().create(service);
    }
}
