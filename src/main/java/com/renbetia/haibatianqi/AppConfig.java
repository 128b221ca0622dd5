/*
 * Holds constants for the weather API: its base address, the settings for encrypting the reply and
 * the app key, and the legal page addresses built from the base address.
 */
package com.renbetia.haibatianqi;

/**
 * The weather API's address, its encryption keys and the legal pages. The address is this machine's stub
 * server unless the system property "stub.server.url" names another.
 */
public class AppConfig {

    /**
     * Read once, when the class loads; changing the property later has no effect. The value must
     * end with "/", because the legal page paths are appended without one.
     */
    public static final String BASE_URL = System.getProperty("stub.server.url", "http://127.0.0.1:8765/");

    /** The reply's data field is AES-encrypted with DATA_DEC_KEY. */
    public static final boolean API_ENCRYPTION = true;

    public static final String DATA_DEC_KEY = "Wq8eR3tY6uI1oP5a";

    /** The app's key, AES-encrypted with APP_KEY_DEC_KEY; it goes out re-encrypted with APP_KEY_ENC_KEY. */
    public static final String APP_KEY = "6IqdN7Kh7h1VuZmHKGSXTU==";

    public static final String APP_KEY_DEC_KEY = "Kd3wR3uS8vE0bG1n";

    public static final String APP_KEY_ENC_KEY = "Zx5dZ3mK6aN9nI7o";

    public static final String USER_AGREEMENT_URL = BASE_URL + "legal/user-agreement.html";

    public static final String PRIVACY_POLICY_URL = BASE_URL + "legal/privacy-policy.html";

    public static final String PERSONAL_LISTING_URL = BASE_URL + "legal/personal-info-list.html";

    public static final String TRIPARTITE_LISTING_URL = BASE_URL + "legal/third-party-list.html";
}
