/*
 * Constants are read once, when the class loads, so the system property must be set before
 * BaseConfig is first used.
 */
package com.st.commonapi.constant;

/**
 * The common API's address and encryption. The address is this machine's stub server unless the system
 * property "stub.server.url" names another.
 */
public class BaseConfig {

    public static final String BASE_URL = System.getProperty("stub.server.url", "http://127.0.0.1:8765/");

    /** Request bodies and the reply's data field are AES-encrypted with AES_KEY. */
    public static final boolean API_ENCRYPTION = true;

    /**
     * 16 UTF-8 bytes, so AESEncrypUtil runs AES-128 with it; the server must use the same key.
     */
    public static final String AES_KEY = "Hb5bE7pTv2Ri2Op1";
}
