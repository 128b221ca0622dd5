/*
 * Base observer for the API chains. The loading dialog opens in onSubscribe and closes in onError
 * or onComplete. Every Throwable becomes a code and message for onError(int, String): ApiException
 * keeps the server's code, an IOException becomes NETWORK_ERROR and anything else UNKNOWN_ERROR.
 * Subscribers override onSuccess, and onError(int, String) where a toast is not wanted.
 */
package com.st.commonapi.api;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.st.commonapi.R;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one API call: onSuccess with the data, or onError(code, message), whose default shows the
 * message. With showLoading a loading dialog stays up while the call runs.
 */
public abstract class RxObserver<T> implements Observer<T> {

    /**
     * Negative codes mark failures that had no usable server reply, unlike SUCCESS_CODE.
     */
    public static final int NETWORK_ERROR = -1;
    public static final int UNKNOWN_ERROR = -2;

    private final Context context;
    private final boolean showLoading;
    /**
     * Set only while a dialog is up; dismissLoading clears it.
     */
    private Dialog loading;

    public RxObserver(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    public abstract void onSuccess(T data);

    /** The default handling of a failed call: its message as a toast. */
    public void onError(int code, String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // A null context skips the dialog, but the call still runs.
        if (showLoading && context != null) {
            View view = LayoutInflater.from(context).inflate(R.layout.load_view, null);
            ((TextView) view.findViewById(R.id.tipTextView)).setText("加载中...");
            loading = new Dialog(context);
            loading.setContentView(view);
            // Not cancelable, so the dialog stays until onError or onComplete closes it.
            loading.setCancelable(false);
            loading.show();
        }
    }

    @Override
    public void onNext(T t) {
        // Does not dismiss the dialog: for an Observable that emits several items, it stays up
        // until onComplete.
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // Dismissed first, so an exception thrown by an override cannot leave the dialog showing.
        dismissLoading();
        if (e instanceof ApiHelper.ApiException) {
            onError(((ApiHelper.ApiException) e).getCode(), e.getMessage());
        } else if (e instanceof IOException) {
            onError(NETWORK_ERROR, "网络连接失败，请检查网络");
        } else {
            // String.valueOf turns a null message into the text "null", so the callback never gets
            // a null message.
            onError(UNKNOWN_ERROR, String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    private void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        // Cleared even when the dialog was not showing, so a second call does nothing.
        loading = null;
    }
}
