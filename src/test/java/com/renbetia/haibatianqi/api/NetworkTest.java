/*
 * Tests of the app's and the common library's network helpers against the test server started once
 * for the class. Calls are turned into Observables by ApiServiceHelper or CommonApiServiceHelper
 * and then resolved either synchronously through TestServer.get or through callbacks and buses
 * polled with Await. They cover per-city weather, server error messages, guest start-up, feedback
 * and contact storage, the failed-reply check, and decryption of encrypted data fields. The
 * converter test reaches into the helper with reflection to reach the Retrofit it built.
 */
package com.renbetia.haibatianqi.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.renbetia.haibatianqi.Await;
import com.renbetia.haibatianqi.TestServer;
import com.renbetia.haibatianqi.api.bean.response.WeatherOFGpsBean;
import com.renbetia.haibatianqi.api.bean.response.WeatherOFHour24;
import com.renbetia.haibatianqi.api.bean.response.WeatherOfDay15;
import com.st.commonapi.api.ApiHelper;
import com.st.commonapi.api.CommonApiServiceHelper;
import com.st.commonapi.api.RxObserver;
import com.st.commonapi.base.BaseGsonConverterFactory;
import com.st.commonapi.bean.base.MBaseModel;
import com.st.commonapi.bean.response.CustomerServiceInfo;
import com.st.commonapi.bean.response.UserInfoHelper;
import com.st.commonapi.evt.EvtUserInfo;
import com.st.commonapi.evt.RxBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    /**
     * Kept from start so tests can read what the server recorded, such as feedback messages.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /**
     * Resolves the call through TestServer and returns its single value.
     */
    private static <T> T get(Observable<T> call) {
        return TestServer.get(call);
    }

    @Test
    public void twoCitiesGetTheirOwnWeatherHoursAndDays() {
        // The area name 北京市 is asked for, but c5 comes back as 北京, so the server resolves the
        // name.
        WeatherOFGpsBean beijing = get(ApiServiceHelper.getInstance().getWeatherOfArea("北京市"));
        WeatherOFGpsBean sanya = get(ApiServiceHelper.getInstance().getWeatherOfArea("三亚"));
        assertEquals("北京", beijing.cityInfo.c5);
        assertEquals("三亚", sanya.cityInfo.c5);
        // c1 differs per city and is passed below as the id for the hourly and daily calls.
        assertNotEquals(beijing.cityInfo.c1, sanya.cityInfo.c1);
        assertTrue(Integer.parseInt(sanya.f1.day_air_temperature) > Integer.parseInt(beijing.f1.day_air_temperature));
        assertEquals("7", sanya.cityInfo.c15);

        // An empty string is passed for the second parameter. The city is identified by its name
        // and its c1 id.
        WeatherOFHour24 hours = get(ApiServiceHelper.getInstance().getWeatherOfHour24("三亚", "", sanya.cityInfo.c1));
        assertEquals(24, hours.hourList.size());
        WeatherOfDay15 days = get(ApiServiceHelper.getInstance().getWeatherOfDay15("三亚", "", sanya.cityInfo.c1));
        assertEquals(15, days.dayList.size());
        // The first of the fifteen days must agree with the current forecast's day temperature.
        assertEquals(sanya.f1.day_air_temperature, days.dayList.get(0).day_air_temperature);
    }

    @Test
    public void anUnknownCityEndsInOnErrorWithTheServersMessage() {
        // The callback sets this and Await polls it, so an AtomicReference carries the value
        // between them. A wrong success stores "success" and fails the assert with a readable
        // value.
        AtomicReference<String> message = new AtomicReference<>();
        ApiServiceHelper.getInstance().getWeatherOfArea("不存在城").subscribe(new RxObserver<WeatherOFGpsBean>(null, false) {
            @Override
            public void onSuccess(WeatherOFGpsBean data) {
                message.set("success");
            }

            @Override
            public void onError(int code, String msg) {
                message.set(code + " " + msg);
            }
        });
        Await.until("the error", () -> message.get() != null);
        // The error code and the server's message reach onError unchanged, joined here by one
        // space.
        assertEquals("404 没有找到该城市：不存在城", message.get());
    }

    @Test
    public void appStartSavesTheGuestAndPostsEvtUserInfo() {
        List<EvtUserInfo> events = new ArrayList<>();
        // The subscription is made before appStart so the event it posts is not missed.
        RxBus.getInstance().toObserverable(EvtUserInfo.class).subscribe(events::add);
        // The count is taken after subscribing, so only an event posted after appStart ends the
        // wait.
        int before = events.size();
        CommonApiServiceHelper.getInstance().appStart();
        Await.until("EvtUserInfo", () -> events.size() > before);
        // After the event, the stored user has an id above 10000 and the guest nickname.
        assertTrue(UserInfoHelper.getInstance().getUserInfo().getId() > 10000);
        assertEquals("游客", UserInfoHelper.getInstance().getUserInfo().getNickname());
    }

    @Test
    public void feedbackIsKeptAndTheServiceContactStored() {
        get(CommonApiServiceHelper.getInstance().sendFeedBackMessage("13800000000", "希望增加空气预报"));
        // The server appends each feedback, so the last entry is the one just sent.
        Map<String, Object> kept = server.messages().get(server.messages().size() - 1);
        assertEquals("希望增加空气预报", kept.get("message"));
        assertEquals("13800000000", kept.get("contact"));

        get(CommonApiServiceHelper.getInstance().getCustomerServiceInfo());
        // Fetching the contact info also stores it in the CustomerServiceInfo singleton, which is
        // read back here.
        assertEquals("800012345", CustomerServiceInfo.getInstance().getQq());
    }

    @Test
    public void checkApiResultTurnsAFailedReplyIntoApiException() throws Exception {
        // Gson builds a failed model with code 40024 and message "no share", as if it had been
        // parsed from a reply.
        MBaseModel<String> failed = new com.google.gson.Gson().fromJson("{\"code\":40024,\"msg\":\"no share\"}",
                new com.google.gson.reflect.TypeToken<MBaseModel<String>>() { }.getType());
        TestObserver<String> t = Observable.just(failed).compose(ApiHelper.<String>checkApiResult()).test();
        // The transformer must emit ApiException carrying the reply's code and its msg as the
        // exception message.
        t.assertError(e -> e instanceof ApiHelper.ApiException && ((ApiHelper.ApiException) e).getCode() == 40024
                && "no share".equals(e.getMessage()));
    }

    @Test
    public void theWeatherConverterDecryptsObjectArrayAndStringData() throws Exception {
        // the converter that ApiServiceHelper installs, taken from its Retrofit
        Retrofit retrofit = retrofitOf(ApiServiceHelper.getInstance());
        // The same key the app decrypts with is used to encrypt the test data.
        String key = com.renbetia.haibatianqi.AppConfig.DATA_DEC_KEY;
        // Object, array and string payloads are each encrypted into the data field and must
        // decrypt back to the same JSON text.
        assertEquals("{\"a\":1}", convert(retrofit, "{\"code\":200,\"data\":\"" + enc("{\"a\":1}", key) + "\"}"));
        assertEquals("[1,2]", convert(retrofit, "{\"code\":200,\"data\":\"" + enc("[1,2]", key) + "\"}"));
        // A string payload comes back as a JSON string, so the expected text keeps its quotes.
        assertEquals("\"42\"", convert(retrofit, "{\"code\":200,\"data\":\"" + enc("42", key) + "\"}"));
    }

    private static String enc(String text, String key) {
        // Line breaks are removed from the Encrypt output so the ciphertext can sit inside a JSON
        // string literal.
        return com.st.commonapi.util.AESEncrypUtil.Encrypt(text, key).replace("\n", "");
    }

    private static Retrofit retrofitOf(Object helper) throws Exception {
        // Walks up from the helper's class through its superclasses, because the field may be
        // declared in a base class.
        for (Class<?> c = helper.getClass(); c != null; c = c.getSuperclass()) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (f.getName().equals("apiService")) {
                    f.setAccessible(true);
                    Object service = f.get(helper);
                    // The service is a dynamic proxy. Its invocation handler holds the Retrofit
                    // that created it among its fields.
                    java.lang.reflect.InvocationHandler h = java.lang.reflect.Proxy.getInvocationHandler(service);
                    for (java.lang.reflect.Field hf : h.getClass().getDeclaredFields()) {
                        hf.setAccessible(true);
                        // Every handler field is made accessible and tested, because the Retrofit
                        // field's name is not relied on.
                        if (hf.get(h) instanceof Retrofit) {
                            return (Retrofit) hf.get(h);
                        }
                    }
                }
            }
        }
        // Reached when no apiService field exists or its handler holds no Retrofit.
        throw new AssertionError("no Retrofit");
    }

    /** The reply's data field as JSON after the helper's converter. */
    private static String convert(Retrofit retrofit, String reply) throws Exception {
        // The data is typed as JsonElement so one converter accepts an object, an array or a
        // string after decryption.
        java.lang.reflect.Type type = new com.google.gson.reflect.TypeToken<MBaseModel<com.google.gson.JsonElement>>() { }.getType();
        // The converter is asked for with no annotations, as Retrofit would for a plain response
        // type.
        Converter<ResponseBody, MBaseModel<com.google.gson.JsonElement>> c = retrofit.responseBodyConverter(type, new java.lang.annotation.Annotation[0]);
        // JsonElement.toString gives compact JSON, which the callers compare as text.
        return c.convert(ResponseBody.create(MediaType.parse("application/json"), reply)).getData().toString();
    }
}
