/*
 * RxJava transformers for the API's replies. A service call's Observable of MBaseModel goes
 * through checkApiResult or checkApiResult2, which keep only the data and turn a failed code into
 * ApiException, and then through io_main for threading. RxObserver receives the result and maps
 * ApiException back to its code. Both unwrapping steps throw inside map, so the exception reaches
 * onError instead of the caller.
 */
package com.st.commonapi.api;

import com.st.commonapi.bean.base.MBaseModel;
import com.st.commonapi.bean.base.Optional;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Unwraps replies (a code other than SUCCESS_CODE becomes an ApiException) and moves work off the main thread.
 */
public class ApiHelper {

    public static final int SUCCESS_CODE = 200;

    /** The reply's data; a failed reply, or one without data, ends in ApiException. */
    public static <T> ObservableTransformer<MBaseModel<T>, T> checkApiResult() {
        return upstream -> upstream.map(model -> {
            // Null data fails even with code 200, because RxJava 2 cannot emit null; the exception
            // then carries 200. Example: {code:200,data:null} ends in onError(200, msg).
            if (model.getCode() != SUCCESS_CODE || model.getData() == null) {
                throw new ApiException(model.getCode(), model.getMsg());
            }
            return model.getData();
        });
    }

    /** The reply's data as an Optional, so that a successful reply may carry none. */
    public static <T> ObservableTransformer<MBaseModel<T>, Optional<T>> checkApiResult2() {
        return upstream -> upstream.map(model -> {
            if (model.getCode() != SUCCESS_CODE) {
                throw new ApiException(model.getCode(), model.getMsg());
            }
            // The wrapper is never null, so a successful reply with null data still passes
            // downstream.
            return new Optional<>(model.getData());
        });
    }

    /** Subscribes on the io scheduler and delivers on the main thread. */
    public static <T> ObservableTransformer<T, T> io_main() {
        // subscribeOn moves the upstream work (the HTTP call) to io wherever it is composed, but
        // observeOn makes only the later steps run on the main thread. Composed last, the map of
        // checkApiResult also runs on io.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** A reply whose code says the call failed. */
    public static class ApiException extends RuntimeException {
        /**
         * The server's code, kept so that onError(int, String) can tell one server failure from
         * another.
         */
        private final int code;

        public ApiException(int code, String message) {
            super(message);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
