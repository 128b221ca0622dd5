/*
 * Base for the observers handed to AdvertApiServiceHelper: subclasses write only onNext,
 * subscription and completion are ignored, and failures are logged.
 */
package com.st.http.retrofit;

import android.content.Context;

import com.st.utils.Lg;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one advert server call: a subclass handles onNext; errors are logged.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    protected final Context mContext;

    public BaseObserver(Context context) {
        mContext = context;
    }

    /**
     * The Disposable is not kept, so the call cannot be cancelled through this observer.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        Lg.e("BaseObserver", "advert request failed: " + e);
    }

    @Override
    public void onComplete() {
    }
}
