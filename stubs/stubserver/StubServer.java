package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stub server: stands in for the app's three servers (the weather API, the maker's common API and the advert
 * list) on 127.0.0.1, port from its settings (stub-server.properties, or the system property
 * stub.server.port). It speaks their protocol: requests carry {"data": AES(JSON)}, replies are
 * {"code", "msg", "data": AES(JSON)}. Weather is computed from the requested city (the app's city list,
 * src/main/assets/cities.csv) and the date.
 * Run: mvn -q compile exec:java -Dexec.mainClass=stubserver.StubServer (from the project's root).
 */
public class StubServer {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("yyyyMMddHHmm");
    static final String[][] WEATHERS = {{"00", "晴"}, {"01", "多云"}, {"02", "阴"}, {"03", "阵雨"},
            {"07", "小雨"}, {"08", "中雨"}, {"14", "小雪"}, {"18", "雾"}, {"53", "霾"}};
    static final String[] WINDS = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};
    static final String[] INDEXES = {"yh", "ls", "clothes", "dy", "beauty", "travel", "hc", "zs", "cold", "gj", "cl",
            "wash_car", "pj", "mf", "pk"};
    static final String[] INDEX_LEVELS = {"适宜", "较适宜", "一般", "较不宜", "不宜"};

    /** A city of cities.csv. */
    static class City {
        String name, areaId;
        double latitude, longitude;
        int altitude;
    }

    final Properties settings = new Properties();
    final List<City> cities = new ArrayList<>();
    final Gson gson = new Gson();
    /** Messages that addLeavingMessage received, oldest first. */
    final List<Map<String, Object>> messages = Collections.synchronizedList(new ArrayList<>());
    /** Advert events that were reported, oldest first. */
    final List<Map<String, Object>> reports = Collections.synchronizedList(new ArrayList<>());
    private final Path advertFile;
    private int nextUserId = 10001;
    private HttpServer server;

    /**
     * settingsFile: its settings; cityFile: the app's city list (the same that the city picker lists);
     * advertFile: the advert list it serves.
     */
    public StubServer(Path settingsFile, Path cityFile, Path advertFile) throws IOException {
        this.advertFile = advertFile;
        try (InputStream in = Files.newInputStream(settingsFile)) {
            settings.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
        }
        for (String line : Files.readAllLines(cityFile, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split(",");
            City c = new City();
            c.name = f[0];
            c.areaId = f[4];
            c.latitude = Double.parseDouble(f[5]);
            c.longitude = Double.parseDouble(f[6]);
            c.altitude = Integer.parseInt(f[7]);
            cities.add(c);
        }
    }

    /** The settings beside this file and the app's city list, run from the project's root. */
    public static StubServer fromProject() throws IOException {
        return new StubServer(Paths.get("stubs/stubserver/stub-server.properties"), Paths.get("src/main/assets/cities.csv"),
                Paths.get("stubs/stubserver/adverts.json"));
    }

    public int port() {
        return Integer.parseInt(System.getProperty("stub.server.port", settings.getProperty("port")));
    }

    public StubServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port()), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public List<Map<String, Object>> messages() {
        return messages;
    }

    public List<Map<String, Object>> reports() {
        return reports;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = fromProject().start();
        System.out.println("stub server on http://127.0.0.1:" + s.port() + "/");
    }

    // ------------------------------------------------------------------------------------ HTTP
    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.endsWith(".html")) {
                reply(ex, 200, "text/html; charset=utf-8", "<html><body><h1>" + path.substring(path.lastIndexOf('/') + 1)
                        + "</h1><p>海拔天气</p></body></html>");
            } else if (path.startsWith("/api/weather/")) {
                weather(ex, path.substring("/api/weather/".length()));
            } else if (path.equals("/advert/list")) {
                envelopeJson(ex, 200, "success", new String(Files.readAllBytes(advertFile), StandardCharsets.UTF_8),
                        settings.getProperty("advert.data.key"));
            } else if (path.equals("/advert/report")) {
                reports.add(gson.fromJson(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                        new TypeToken<Map<String, Object>>() { }.getType()));
                envelope(ex, 200, "success", null, null);
            } else if (path.startsWith("/business-config/common/")) {
                common(ex, path.substring("/business-config/common/".length()));
            } else {
                envelope(ex, 404, "unknown path " + path, null, null);
            }
        } catch (RuntimeException e) {
            envelope(ex, 500, String.valueOf(e.getMessage()), null, null);
        }
    }

    /** The request's parameters: {"data": AES(JSON)} decrypted with key. */
    Map<String, Object> params(HttpExchange ex, String key) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, Object> outer = gson.fromJson(body, new TypeToken<Map<String, Object>>() { }.getType());
        Object data = outer == null ? null : outer.get("data");
        if (data == null) {
            return outer == null ? new LinkedHashMap<>() : outer;
        }
        return gson.fromJson(decrypt((String) data, key), new TypeToken<Map<String, Object>>() { }.getType());
    }

    void envelope(HttpExchange ex, int code, String msg, Object data, String key) throws IOException {
        envelopeJson(ex, code, msg, data == null ? null : gson.toJson(data), key);
    }

    /** The reply, its data (JSON text) encrypted with key. */
    void envelopeJson(HttpExchange ex, int code, String msg, String json, String key) throws IOException {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        if (json != null) {
            m.put("data", encrypt(json, key));
        }
        reply(ex, 200, "application/json; charset=utf-8", gson.toJson(m));
    }

    static void reply(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    static String encrypt(String text, String key) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String decrypt(String text, String key) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot decrypt: " + e.getMessage());
        }
    }

    // ---------------------------------------------------------------------------- common API
    void common(HttpExchange ex, String name) throws IOException {
        String key = settings.getProperty("common.aes.key");
        Map<String, Object> p = params(ex, key);
        switch (name) {
            case "appStart": {
                Map<String, Object> user = new LinkedHashMap<>();
                Object id = p.get("userId");
                synchronized (this) {
                    // a device that has no id yet sends 0
                    user.put("id", id instanceof Number && ((Number) id).intValue() > 0 ? ((Number) id).intValue() : nextUserId++);
                }
                user.put("nickname", "游客");
                user.put("vip", false);
                user.put("userType", 0);
                envelope(ex, 200, "success", user, key);
                break;
            }
            case "getCsdInfog": {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("qq", settings.getProperty("service.qq"));
                info.put("email", settings.getProperty("service.email"));
                info.put("mobile", settings.getProperty("service.mobile"));
                envelope(ex, 200, "success", info, key);
                break;
            }
            case "addLeavingMessage":
                messages.add(p);
                envelope(ex, 200, "success", null, key);
                break;
            case "getShare": {
                Map<String, Object> share = new LinkedHashMap<>();
                share.put("title", settings.getProperty("share.title"));
                share.put("content", settings.getProperty("share.content"));
                share.put("url", settings.getProperty("share.url"));
                envelope(ex, 200, "success", share, key);
                break;
            }
            default:
                envelope(ex, 404, "unknown common call " + name, null, null);
        }
    }

    // ------------------------------------------------------------------------------- weather
    void weather(HttpExchange ex, String name) throws IOException {
        String key = settings.getProperty("weather.data.key");
        String appKey = ex.getRequestHeaders().getFirst("appkey");
        if (appKey == null || !settings.getProperty("weather.appkey")
                .equals(decrypt(appKey, settings.getProperty("weather.appkey.enc.key")))) {
            envelope(ex, 401, "appkey无效", null, null);
            return;
        }
        Map<String, Object> p = params(ex, settings.getProperty("common.aes.key"));
        City city;
        if (name.equals("weather-ip")) {
            city = find(settings.getProperty("ip.city"));
        } else {
            city = find(String.valueOf(p.get("area")));
        }
        if (city == null) {
            envelope(ex, 404, "没有找到该城市：" + p.get("area"), null, null);
            return;
        }
        LocalDateTime now = LocalDateTime.now();
        switch (name) {
            case "area-weather":
            case "weather-ip":
                envelope(ex, 200, "success", areaWeather(city, now), key);
                break;
            case "weather-hours":
                envelope(ex, 200, "success", hours(city, now), key);
                break;
            case "weather-15":
                envelope(ex, 200, "success", days(city, now.toLocalDate(), 15), key);
                break;
            default:
                envelope(ex, 404, "unknown weather call " + name, null, null);
        }
    }

    City find(String name) {
        String n = name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
        for (City c : cities) {
            if (c.name.equals(n)) {
                return c;
            }
        }
        return null;
    }

    /** A number from 0 to n-1 that depends only on the city, the day and a salt. */
    static int pick(City c, LocalDate day, String salt, int n) {
        return Math.floorMod((c.name + day + salt).hashCode() * 31 + 7, n);
    }

    /** The day's mean temperature: warmer to the south, in summer and lower down. */
    static double mean(City c, LocalDate day) {
        double season = Math.cos(2 * Math.PI * (day.getDayOfYear() - 200) / 365.0);
        return 24 - 0.7 * (c.latitude - 22) + 11 * season - c.altitude * 0.006;
    }

    static int high(City c, LocalDate day) {
        return (int) Math.round(mean(c, day) + 3 + pick(c, day, "h", 4));
    }

    static int low(City c, LocalDate day) {
        return (int) Math.round(mean(c, day) - 3 - pick(c, day, "l", 4));
    }

    static String[] weatherOf(City c, LocalDate day, String part) {
        String[] w = WEATHERS[pick(c, day, part, WEATHERS.length)];
        if (w[0].equals("14") && mean(c, day) > 3) {
            return WEATHERS[3];   // no snow on warm days
        }
        return w;
    }

    /** The temperature at an hour of the day: lowest at 5, highest at 14. */
    static int tempAt(City c, LocalDateTime t) {
        int lo = low(c, t.toLocalDate()), hi = high(c, t.toLocalDate());
        double phase = Math.cos(2 * Math.PI * (t.getHour() - 14) / 24.0);
        return (int) Math.round(lo + (hi - lo) * (phase + 1) / 2);
    }

    Map<String, Object> cityInfo(City c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("c1", c.areaId);
        m.put("c5", c.name);
        m.put("c15", String.valueOf(c.altitude));
        m.put("latitude", c.latitude);
        m.put("longitude", c.longitude);
        return m;
    }

    Map<String, Object> areaWeather(City c, LocalDateTime now) {
        LocalDate today = now.toLocalDate();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cityInfo", cityInfo(c));
        int aqi = 20 + pick(c, today, "aqi", 160);
        String[] w = weatherOf(c, today, now.getHour() >= 19 || now.getHour() <= 6 ? "n" : "d");
        Map<String, Object> nowBean = new LinkedHashMap<>();
        nowBean.put("temperature", String.valueOf(tempAt(c, now)));
        nowBean.put("temperature_time", now.format(DateTimeFormatter.ofPattern("HH:mm")));
        nowBean.put("weather", w[1]);
        nowBean.put("weather_code", w[0]);
        nowBean.put("sd", (40 + pick(c, today, "sd", 50)) + "%");
        nowBean.put("wind_direction", WINDS[pick(c, today, "wd", WINDS.length)]);
        nowBean.put("wind_power", (1 + pick(c, today, "wp", 5)) + "级");
        nowBean.put("aqi", String.valueOf(aqi));
        Map<String, Object> air = new LinkedHashMap<>();
        air.put("aqi", String.valueOf(aqi));
        air.put("quality", aqi <= 50 ? "优" : aqi <= 100 ? "良" : aqi <= 150 ? "轻度污染" : "中度污染");
        air.put("pm2_5", String.valueOf(aqi * 2 / 3));
        air.put("co", String.format("%.1f", 0.3 + pick(c, today, "co", 10) / 10.0));
        air.put("no2", String.valueOf(10 + pick(c, today, "no2", 40)));
        air.put("o3", String.valueOf(30 + pick(c, today, "o3", 90)));
        air.put("so2", String.valueOf(2 + pick(c, today, "so2", 15)));
        nowBean.put("aqiDetail", air);
        m.put("now", nowBean);
        for (int i = 0; i < 4; i++) {
            m.put("f" + (i + 1), forecastDay(c, today.plusDays(i)));
        }
        return m;
    }

    Map<String, Object> forecastDay(City c, LocalDate day) {
        Map<String, Object> f = dayFields(c, day);
        f.put("air_press", (1000 + pick(c, day, "p", 25) - c.altitude / 9) + "hPa");
        f.put("jiangshui", (pick(c, day, "js", 10) * 10) + "%");
        Map<String, Object> index = new LinkedHashMap<>();
        for (String ix : INDEXES) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("title", INDEX_LEVELS[pick(c, day, ix, INDEX_LEVELS.length)]);
            index.put(ix, item);
        }
        f.put("index", index);
        return f;
    }

    static Map<String, Object> dayFields(City c, LocalDate day) {
        Map<String, Object> f = new LinkedHashMap<>();
        String[] d = weatherOf(c, day, "d"), n = weatherOf(c, day, "n");
        f.put("day_weather", d[1]);
        f.put("day_weather_code", d[0]);
        f.put("day_air_temperature", String.valueOf(high(c, day)));
        f.put("night_weather", n[1]);
        f.put("night_weather_code", n[0]);
        f.put("night_air_temperature", String.valueOf(low(c, day)));
        return f;
    }

    Map<String, Object> hours(City c, LocalDateTime now) {
        Map<String, Object> m = new LinkedHashMap<>();
        List<Map<String, Object>> list = new ArrayList<>();
        LocalDateTime t = now.withMinute(0).withSecond(0).withNano(0);
        for (int i = 0; i < 24; i++, t = t.plusHours(1)) {
            String[] w = weatherOf(c, t.toLocalDate(), t.getHour() >= 19 || t.getHour() <= 6 ? "n" : "d");
            Map<String, Object> h = new LinkedHashMap<>();
            h.put("time", t.format(HOUR));
            h.put("temperature", tempAt(c, t));
            h.put("weather", w[1]);
            h.put("weather_code", w[0]);
            h.put("wind_direction", WINDS[pick(c, t.toLocalDate(), "wd", WINDS.length)]);
            h.put("wind_power", (1 + pick(c, t.toLocalDate(), "wp", 5)) + "级");
            list.add(h);
        }
        m.put("hourList", list);
        return m;
    }

    Map<String, Object> days(City c, LocalDate today, int n) {
        Map<String, Object> m = new LinkedHashMap<>();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            LocalDate day = today.plusDays(i);
            Map<String, Object> d = dayFields(c, day);
            d.put("daytime", day.format(DAY));
            list.add(d);
        }
        m.put("dayList", list);
        return m;
    }
}
