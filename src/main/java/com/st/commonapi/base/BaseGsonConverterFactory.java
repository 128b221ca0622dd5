/*
 * A Retrofit converter factory. It reads the whole reply body as text, passes that text through
 * decryptIfNeed, and parses the result with Gson into the service method's declared return type.
 * Request bodies are not converted here; callers build them with BaseReq.
 */
package com.st.commonapi.base;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Parses replies with Gson after decryptIfNeed has had the text (a subclass decrypts the data field there).
 */
public class BaseGsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    public BaseGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /** The reply's text before parsing: returned as is unless a subclass decrypts it. */
    protected String decryptIfNeed(String response) {
        return response;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Claims every type. Retrofit uses the first factory that answers, so any factory added
        // after this one is never asked.
        return (Converter<ResponseBody, Object>) body -> {
            try {
                return gson.getAdapter(TypeToken.get(type)).fromJson(decryptIfNeed(body.string()));
            } finally {
                // Closes the body even when parsing throws. An IOException from reading reaches
                // RxObserver as NETWORK_ERROR; a Gson parse error is not an IOException and
                // becomes UNKNOWN_ERROR.
                body.close();
            }
        };
    }
}
