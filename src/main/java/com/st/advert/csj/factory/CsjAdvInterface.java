/*
 * Contract the CSJ advert classes share: loadCallback starts a load that reports to the callback,
 * and onRelease detaches it.
 */
package com.st.advert.csj.factory;

import com.st.advert.csj.callbacks.CsjAdBaseCallback;

/** One CSJ advert: loaded with its callback, released when done. */
public interface CsjAdvInterface {
    void loadCallback(CsjAdBaseCallback callback);

    void onRelease();
}
