// Stand-in for the app's backend (an ad service that cannot be had here): a plain HTTP server on
// 127.0.0.1 that serves the app's API from an in-memory Account seeded from account.json. Every answer
// is HTTP 200 with {"code", "message", "data"} (code 200 = success), except 401 when a login is missing,
// 404 for unknown paths and 500 for a request it cannot read. A new endpoint is one route(...) line
// plus one handler method.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final int ANDROID = 3;

    /** One request: the logged-in uid (or null), the X-Ad-Profile-Id header, query and JSON body. */
    record Call(String uid, String profileId, Map<String, String> query, JsonObject body) {}
    record Reply(int code, String message, Object data) {
        static Reply ok(Object data) { return new Reply(200, null, data); }
    }
    interface Handler { Reply handle(Call call); }
    record Route(boolean login, Handler handler) {}

    private final Account account;              // all handlers run synchronized on it
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();      // token -> uid
    private final Map<String, String[]> smsCodes = new HashMap<>();  // smsKey -> {phone, code}
    private final Map<String, String> lastSms = new HashMap<>();     // phone -> last code sent
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);

    private StandInServer(int port) throws IOException {
        account = Account.load(GSON);
        route("GET", "/app/version/check", false, this::versionCheck);
        route("POST", "/user/sms/code", false, this::smsCode);
        route("POST", "/user/login", false, this::login);
        route("GET", "/user/profiles", true, this::profiles);
        route("POST", "/user/profile/linked", true, this::profileLinked);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::dispatch);
        http.start();
    }

    /** Starts on 127.0.0.1 (port 0 = any free one) with a fresh account from the seed. */
    public static StandInServer start(int port) throws IOException { return new StandInServer(port); }
    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** The last SMS code sent to that phone, or null. */
    public String lastSmsCode(String phone) { synchronized (account) { return lastSms.get(phone); } }

    /** Publishes a new Android release, which becomes the latest one. */
    public void setLatestRelease(String versionName, String lowestCompatVersion, String downloadUrl) {
        synchronized (account) {
            Account.Release r = new Account.Release();
            r.versionId = account.releases.stream().mapToLong(x -> x.versionId).max().orElse(0) + 1;
            r.versionName = versionName;
            r.lowestCompatVersion = lowestCompatVersion;
            r.sysType = ANDROID;
            r.channel = "official";
            r.releaseNote = "新版本 " + versionName + "：修复若干问题，提升使用体验。";
            r.releaseDate = System.currentTimeMillis();
            r.downloadUrl = downloadUrl;
            r.releaseState = 1;
            account.releases.add(r);
        }
    }

    /** Marks a store as authorised or not (login answers 12001 for a default store that is not). */
    public void setAuthorised(long profileId, boolean authorised) {
        synchronized (account) {
            Account.Profile p = account.profile(profileId);
            if (p == null) throw new IllegalArgumentException("no profile " + profileId);
            p.authorised = authorised;
        }
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    // ---- handlers ----

    private Reply versionCheck(Call c) {
        String version = c.query().getOrDefault("version", "0");
        Account.Release latest = account.latestRelease(Integer.parseInt(c.query().getOrDefault("sysType", "" + ANDROID)));
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("needUpdate", latest != null && compareVersions(latest.versionName, version) > 0);
        vo.put("forceUpdate", latest != null && compareVersions(version, latest.lowestCompatVersion) < 0);
        vo.put("versionInfo", latest);
        return Reply.ok(vo);
    }

    private Reply smsCode(Call c) {
        String phone = string(c.body(), "phoneNumber");
        if (phone == null || phone.isBlank()) return new Reply(10001, "手机号不能为空", null);
        String code = String.format("%06d", random.nextInt(1_000_000)), key = UUID.randomUUID().toString();
        smsCodes.put(key, new String[] {phone.trim(), code});
        lastSms.put(phone.trim(), code);
        System.out.println("SMS code for " + phone.trim() + ": " + code);
        return Reply.ok(key);
    }

    private Reply login(Call c) {
        String phone = string(c.body(), "mobile"), key = string(c.body(), "smsKey"), code = string(c.body(), "smsCode");
        String[] sent = key == null ? null : smsCodes.get(key);
        if (sent == null || !sent[0].equals(phone) || !sent[1].equals(code)) return new Reply(10002, "验证码错误", null);
        smsCodes.remove(key);
        Account.User user = account.userByPhone(phone);
        if (user == null) user = account.addUser(phone);
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        tokens.put(token, user.uid);
        List<Account.Profile> stores = account.profilesOf(user.uid);
        if (stores.isEmpty()) return new Reply(12002, "尚未添加店铺，请先添加店铺", loginVo(token, user.uid, null, null));
        Long wanted = user.defaultProfileId;
        Account.Profile store = stores.stream().filter(p -> wanted != null && p.profileId == wanted).findFirst().orElse(stores.get(0));
        if (!store.authorised) return new Reply(12001, "店铺尚未授权，请先完成授权",
                loginVo(token, user.uid, store, baseUrl() + "auth?profileId=" + store.profileId));
        return Reply.ok(loginVo(token, user.uid, store, null));
    }

    private Reply profiles(Call c) {
        return Reply.ok(account.profilesOf(c.uid()).stream().map(StandInServer::profileVo).toList());
    }

    private Reply profileLinked(Call c) {
        JsonElement id = c.body().get("profileId");
        Account.Profile p = id == null || id.isJsonNull() ? null : account.profile(id.getAsLong());
        if (p == null || !p.uid.equals(c.uid())) return new Reply(10003, "店铺不存在", null);
        return Reply.ok(p.authorised);
    }

    // ---- plumbing ----

    private void route(String method, String path, boolean login, Handler handler) {
        routes.put(method + " " + path, new Route(login, handler));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        int status = 200;
        Reply reply;
        try {
            Route route = routes.get(ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = raw.isBlank() ? new JsonObject() : JsonParser.parseString(raw).getAsJsonObject();
            synchronized (account) {
                String uid = tokens.get(ex.getRequestHeaders().getFirst("Authorization"));
                if (route == null) { status = 404; reply = new Reply(404, "接口不存在", null); }
                else if (route.login() && uid == null) { status = 401; reply = new Reply(401, "请先登录", null); }
                else reply = route.handler().handle(new Call(uid, ex.getRequestHeaders().getFirst("X-Ad-Profile-Id"), query(ex), body));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = new Reply(500, "服务器内部错误：" + e, null);
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        try (ex) {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return q;
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** AdsProfileVo: the store without the server-side uid and authorised flag. */
    private static JsonObject profileVo(Account.Profile p) {
        JsonObject vo = GSON.toJsonTree(p).getAsJsonObject();
        vo.remove("uid");
        vo.remove("authorised");
        return vo;
    }

    private static Map<String, Object> loginVo(String token, String uid, Account.Profile ads, String authUrl) {
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("token", token);
        vo.put("uid", uid);
        vo.put("ads", ads == null ? null : profileVo(ads));
        vo.put("authUrl", authUrl);
        return vo;
    }

    /** Compares dotted version numbers ("1.4.1" < "1.10"); a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
