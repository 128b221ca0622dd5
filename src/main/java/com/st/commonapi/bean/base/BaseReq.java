/*
 * Builds Retrofit request bodies with a JSON media type. Parameters are serialized with Gson; in
 * encrypted form that JSON is AES-encrypted with BaseConfig.AES_KEY and sent wrapped in a
 * one-field object. getCommonRequestBody chooses by BaseConfig.API_ENCRYPTION, while the other two
 * always use their own form. A null argument becomes an empty map, sent as {}.
 */
package com.st.commonapi.bean.base;

import com.blankj.utilcode.util.GsonUtils;
import com.st.commonapi.constant.BaseConfig;
import com.st.commonapi.util.AESEncrypUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request bodies: the parameters as JSON, or as {"data": the AES-encrypted JSON} where the API is encrypted.
 */
public class BaseReq {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /** The parameters as plain JSON. */
    public static RequestBody getApiRequestBody(Map params) {
        // Example: {"page":1} is sent as {"page":1}, and null as {}.
        return RequestBody.create(JSON, GsonUtils.toJson(params == null ? new HashMap<>() : params));
    }

    /** The parameters encrypted with BaseConfig.AES_KEY. */
    public static RequestBody getApiEncryptRequestBody(Map params) {
        return encrypted(params == null ? new HashMap<>() : params);
    }

    /** The common API's body: the object (null: no parameters), encrypted when BaseConfig.API_ENCRYPTION is on. */
    public static RequestBody getCommonRequestBody(Object body) {
        Object params = body == null ? new HashMap<>() : body;
        // With encryption on, {"page":1} goes out as {"data":"<Base64 of the ciphertext>"}.
        return BaseConfig.API_ENCRYPTION ? encrypted(params) : RequestBody.create(JSON, GsonUtils.toJson(params));
    }

    private static RequestBody encrypted(Object params) {
        Map<String, String> body = new HashMap<>();
        // Base64.DEFAULT breaks lines every 76 characters, so long ciphertext contains newlines,
        // which Gson escapes inside the string.
        body.put("data", AESEncrypUtil.Encrypt(GsonUtils.toJson(params), BaseConfig.AES_KEY));
        return RequestBody.create(JSON, GsonUtils.toJson(body));
    }
}
