package com.st.advert.csj.callbacks;

/** Full-screen video events. */
public interface CsjFullScreenCallback extends CsjAdBaseCallback {
}
