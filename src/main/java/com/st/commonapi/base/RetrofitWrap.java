/*
 * A builder collects interceptors and converter factories. build then makes an OkHttpClient with
 * fixed 15 s connect and 20 s read timeouts and a Retrofit with the base URL, that client and the
 * RxJava2 call adapter, so service methods can return Observables. The wrapper exposes only
 * create.
 */
package com.st.commonapi.base;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * A Retrofit over OkHttp with the RxJava2 call adapter, built from a base URL, interceptors and converters.
 */
public class RetrofitWrap {

    private final Retrofit retrofit;

    private RetrofitWrap(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public static class Builder {
        private final String baseUrl;
        /**
         * Kept in the order added; OkHttp runs application interceptors in that order on each
         * request.
         */
        private final List<Interceptor> interceptors = new ArrayList<>();
        /**
         * Order matters: Retrofit asks the factories in the order added and uses the first that
         * handles the type.
         */
        private final List<Converter.Factory> converters = new ArrayList<>();

        public Builder(String baseUrl) {
            // Retrofit rejects a base URL with a path unless it ends in "/".
            this.baseUrl = baseUrl;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Builder addConverterAdapter(Converter.Factory factory) {
            converters.add(factory);
            return this;
        }

        public RetrofitWrap build() {
            OkHttpClient.Builder client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS);
            for (Interceptor interceptor : interceptors) {
                client.addInterceptor(interceptor);
            }
            // No converter is added by default; without one, Retrofit can only return ResponseBody
            // or Void.
            Retrofit.Builder retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client.build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            for (Converter.Factory factory : converters) {
                retrofit.addConverterFactory(factory);
            }
            // Each build makes a new client, so separate RetrofitWrap instances share no
            // connection pool.
            return new RetrofitWrap(retrofit.build());
        }
    }
}
