// Stand-in for the app's backend (an ad service that cannot be had here): a plain HTTP server on
// 127.0.0.1 that serves the app's API from an in-memory Account seeded from account.json. Every answer
// is HTTP 200 with {"code", "message", "data"} (code 200 = success), except 401 when a login is missing,
// 404 for unknown paths and 500 for a request it cannot read. A new endpoint is one route(...) line
// plus one handler method. Ad data is scoped to the store in the X-Ad-Profile-Id header (else the
// user's default store); figures are summed from the account's daily events over the range asked
// (durationType "Nd" = the last N days up to the data's today, or startDate/endDate yyyy-MM-dd).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class StandInServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final int ANDROID = 3;

    /** One request: the logged-in uid (or null), the X-Ad-Profile-Id header, query, JSON body (an object, else
     *  empty) and the raw JSON (for bodies that are arrays). */
    record Call(String uid, String profileId, Map<String, String> query, JsonObject body, JsonElement json) {}
    record Reply(int code, String message, Object data) {
        static Reply ok(Object data) { return new Reply(200, null, data); }
    }
    interface Handler { Reply handle(Call call); }
    record Route(boolean login, Handler handler) {}

    private final Account account;              // all handlers run synchronized on it
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();      // token -> uid
    private final Map<String, String[]> smsCodes = new HashMap<>();  // smsKey -> {phone, code, scene}
    private final Set<String> authDevices = new HashSet<>();         // device uuids that asked for an auth URL
    private final Map<String, String> lastSms = new HashMap<>();     // phone -> last code sent
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);

    private StandInServer(int port) throws IOException {
        // State lives only in this Account. It is read from the seed on every start and changes
        // are never written back, so stop() or a restart loses them all.
        account = Account.load(GSON);
        route("GET", "/app/version/check", false, this::versionCheck);
        route("POST", "/user/sms/code", false, this::smsCode);
        route("POST", "/user/login", false, this::login);
        route("GET", "/user/profiles", true, this::profiles);
        route("POST", "/user/profile/linked", true, this::profileLinked);
        // user centre
        route("GET", "/user/info", true, this::userInfo);
        route("GET", "/user/info/ex", true, this::userInfoEx);
        route("POST", "/user/nickname", true, this::nickname);
        route("POST", "/user/phone", true, this::phone);
        route("POST", "/user/feedback", true, this::feedback);
        route("GET", "/user/auth/url", true, this::authUrl);
        route("POST", "/ads/profile/dailyBudget", true, this::profileDailyBudget);
        route("GET", "/ads/profile/meta", true, this::profileMeta);
        // home
        route("GET", "/ads/total", true, this::adsTotal);
        route("GET", "/ads/daily", true, this::adsDaily);
        route("GET", "/ads/searchTerm/aggregation", true, this::searchTermAggregation);
        route("GET", "/ads/searchTerm/all", true, this::searchTermAll);
        route("GET", "/ads/group/flatten/v2", true, this::flattenGroups);
        // campaigns
        route("GET", "/sp/campaign/list", true, c -> campaignList(c, "SP"));
        route("GET", "/sb/campaign/list", true, c -> campaignList(c, "SB"));
        route("POST", "/sp/campaign/dailyBudget", true, this::spCampaignBudget);
        route("POST", "/sb/campaign/budget", true, this::sbCampaignBudget);
        route("POST", "/sp/campaign/bidding", true, this::spCampaignBidding);
        route("POST", "/sb/campaign/bidStrategy", true, this::sbCampaignBidStrategy);
        route("GET", "/sp/campaign/info", true, this::spCampaignInfo);
        route("GET", "/sp/campaign/position", true, this::spCampaignPosition);
        route("GET", "/sp/campaign/events", true, this::spCampaignEvents);
        route("GET", "/sb/campaign/detail", true, this::sbCampaignDetail);
        route("GET", "/sb/campaign/daily", true, this::sbCampaignDaily);
        // groups
        route("GET", "/sp/group/list", true, this::groupList);
        route("GET", "/sp/group/detail", true, this::groupDetail);
        route("GET", "/sp/group/daily", true, this::groupDaily);
        route("GET", "/sp/group/goods", true, this::groupGoods);
        route("POST", "/sp/group/updateBid", true, this::groupBid);
        // keywords (SP and SB share the Keyword record)
        route("GET", "/sp/keyword/group/biddableReport", true, c -> keywordReport(c, "groupId"));
        route("GET", "/sb/keyword/report", true, c -> keywordReport(c, "campaignId"));
        route("GET", "/sp/keyword/group/biddable/detail", true, c -> keywordDetail(c, false));
        route("GET", "/sb/keyword/detail", true, c -> keywordDetail(c, true));
        route("POST", "/sp/keyword/group/biddable", true, this::spCreateKeywords);
        route("POST", "/sb/keyword", true, this::sbCreateKeywords);
        route("POST", "/sp/keyword/group/biddable/update", true, this::updateKeywords);
        route("POST", "/sb/keyword/bid", true, this::updateKeywords);
        route("POST", "/sb/keyword/state", true, this::updateKeywords);
        route("GET", "/sp/keyword/group/negative", true, c -> negativeKeywords(c, false));
        route("GET", "/sb/negativeKeyword", true, c -> negativeKeywords(c, true));
        route("POST", "/sp/keyword/group/negative", true, this::spCreateNegativeKeywords);
        route("POST", "/sb/negativeKeyword", true, this::sbCreateNegativeKeywords);
        route("POST", "/sp/keyword/group/negative/delete", true, this::deleteNegativeKeywords);
        route("POST", "/sb/negativeKeyword/update", true, this::updateKeywords);
        // targets
        route("GET", "/sp/target/report", true, this::targetReport);
        route("GET", "/sp/target/detail", true, this::targetDetail);
        route("POST", "/sp/group/updateTarget", true, this::updateTargets);
        route("POST", "/sp/target", true, this::createTargets);
        route("GET", "/sp/target/negative", true, this::negativeTargets);
        route("POST", "/sp/target/negative", true, this::createNegativeTargets);
        route("POST", "/sp/target/archiveNegative", true, this::archiveNegativeTargets);
        route("POST", "/sp/recommend/targetBid", true, this::recommendTargetBids);
        route("POST", "/sb/recommendation/bid", true, this::recommendSbBids);
        // search terms
        route("GET", "/sp/searchTerm/keyword", true, c -> searchTerms(c, "keywordId"));
        route("GET", "/sp/searchTerm/target", true, c -> searchTerms(c, "targetId"));
        route("GET", "/sp/searchTerm/group", true, c -> searchTerms(c, "groupId"));
        route("GET", "/sb/searchTerm/keyword", true, c -> searchTerms(c, "keywordId"));
        route("GET", "/sb/searchTerm/campaign", true, c -> searchTerms(c, "campaignId"));
        route("GET", "/sp/searchTerm/detail", true, this::searchTermDetail);
        route("GET", "/sb/searchTerm/detail", true, this::searchTermDetail);
        // analyze: saved filters, and lists / counts by filter or condition
        route("GET", "/sp/analyze/filter/list", true, this::filterList);
        route("GET", "/sp/analyze/filter/recommend", true, this::filterRecommend);
        route("GET", "/sp/analyze/filter/expressions", true, this::filterExpressions);
        route("POST", "/sp/analyze/filter/create", true, this::filterCreate);
        route("POST", "/sp/analyze/filter/clone", true, this::filterClone);
        route("POST", "/sp/analyze/filter/delete", true, this::filterDelete);
        route("GET", "/sp/analyze/filter/reference", true, this::filterReference);
        route("GET", "/sb/recommendation/filterReference", true, this::filterReference);
        route("POST", "/sp/analyze/keyword/listByFilter", true, c -> analyze(c, KEYWORD, true, false));
        route("POST", "/sp/analyze/keyword/listByCondition", true, c -> analyze(c, KEYWORD, false, false));
        route("POST", "/sp/analyze/keyword/countByCondition", true, c -> analyze(c, KEYWORD, false, true));
        route("POST", "/sp/analyze/targeting/listByFilter", true, c -> analyze(c, TARGET, true, false));
        route("POST", "/sp/analyze/targeting/listByCondition", true, c -> analyze(c, TARGET, false, false));
        route("POST", "/sp/analyze/targeting/countByCondition", true, c -> analyze(c, TARGET, false, true));
        route("POST", "/sp/analyze/searchTerm/listByFilter", true, c -> analyze(c, TERM, true, false));
        route("POST", "/sp/analyze/searchTerm/listByCondition", true, c -> analyze(c, TERM, false, false));
        route("POST", "/sp/analyze/searchTerm/countByCondition", true, c -> analyze(c, TERM, false, true));
        route("POST", "/sb/keyword/listByFilter", true, c -> analyze(c, KEYWORD, true, false));
        route("POST", "/sb/keyword/listByCondition", true, c -> analyze(c, KEYWORD, false, false));
        route("POST", "/sb/keyword/countByCondition", true, c -> analyze(c, KEYWORD, false, true));
        route("POST", "/sb/target/countByCondition", true, c -> analyze(c, TARGET, false, true));
        route("POST", "/sb/searchTerm/listByFilter", true, c -> analyze(c, TERM, true, false));
        route("POST", "/sb/searchTerm/listByCondition", true, c -> analyze(c, TERM, false, false));
        route("POST", "/sb/searchTerm/countByCondition", true, c -> analyze(c, TERM, false, true));
        // batch bid changes
        route("POST", "/sp/batchUpdateBid/keywordByCondition", true, c -> batchBid(c, KEYWORD, BY_CONDITION));
        route("POST", "/sp/batchUpdateBid/keywordByFilter", true, c -> batchBid(c, KEYWORD, BY_FILTER));
        route("POST", "/sp/batchUpdateBid/targetByCondition", true, c -> batchBid(c, TARGET, BY_CONDITION));
        route("POST", "/sp/batchUpdateBid/targetByFilter", true, c -> batchBid(c, TARGET, BY_FILTER));
        route("GET", "/sp/group/all/updateKeyword", true, c -> batchBid(c, KEYWORD, BY_GROUP));
        route("GET", "/sp/group/all/updateTarget", true, c -> batchBid(c, TARGET, BY_GROUP));
        route("POST", "/sb/batchUpdateBid/keywordByCondition", true, c -> batchBid(c, KEYWORD, BY_CONDITION));
        route("POST", "/sb/batchUpdateBid/keywordByFilter", true, c -> batchBid(c, KEYWORD, BY_FILTER));
        route("POST", "/sb/batchUpdateBid/keywordByGroup", true, c -> batchBid(c, KEYWORD, BY_GROUP));
        route("GET", "/sp/batchUpdateBid/history", true, this::bidHistory);
        route("GET", "/sb/batchUpdateBid/history", true, this::bidHistory);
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

    /** Makes the user's account package expired (ending yesterday) or current (ending a year after today). */
    public void setExpired(String phone, boolean expired) {
        synchronized (account) {
            Account.User u = account.userByPhone(phone);
            if (u == null) throw new IllegalArgumentException("no user " + phone);
            LocalDate end = expired ? account.today().minusDays(1) : account.today().plusYears(1);
            u.expirationTime = end.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        }
    }

    /** The data's fixed "today" (the last day with events; "Nd" ranges end on it). */
    public LocalDate today() { synchronized (account) { return account.today(); } }

    /** Feedback texts the user has sent, oldest first. */
    public List<String> feedbackOf(String phone) {
        synchronized (account) {
            Account.User u = account.userByPhone(phone);
            return u == null ? List.of() : account.feedback.stream().filter(f -> f.uid.equals(u.uid)).map(f -> f.content).toList();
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
        smsCodes.put(key, new String[] {phone.trim(), code, string(c.body(), "scene")});
        lastSms.put(phone.trim(), code);
        // No SMS is sent. The code is printed to standard output and kept in lastSms for
        // lastSmsCode, whereas a real verification service delivers it only to the phone.
        System.out.println("SMS code for " + phone.trim() + ": " + code);
        return Reply.ok(key);
    }

    private Reply login(Call c) {
        String phone = string(c.body(), "mobile"), key = string(c.body(), "smsKey"), code = string(c.body(), "smsCode");
        if (!smsValid(key, phone, code, 0)) return new Reply(10002, "验证码错误", null);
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

    // ---- user centre ----

    private Reply userInfo(Call c) {
        Account.User u = user(c);
        return Reply.ok(vo("uid", u.uid, "gender", u.gender, "nickname", u.nickname, "avatar", u.avatar, "mobile", u.phone));
    }

    /** UserInfoExVo with the account package, expired when it ended before the data's today. */
    private Reply userInfoEx(Call c) {
        Account.User u = user(c);
        long end = u.expirationTime;
        Map<String, Object> pkg = vo("name", u.pkgName, "level", u.pkgLevel, "isMaxOnSaleLevel", u.pkgLevel >= 3,
                "expirationTime", end, "expirationTimeStr", Instant.ofEpochMilli(end).atZone(ZoneOffset.UTC).toLocalDate().toString(),
                "expired", end < account.today().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(), "adAccountResetTimes", u.adAccountResetTimes);
        return Reply.ok(vo("id", u.uid, "gender", u.gender, "nickname", u.nickname, "avatar", u.avatar, "mobile", u.phone,
                "email", u.email, "setPassword", false, "city", null, "province", null, "country", null, "sysType", ANDROID,
                "accountStatus", 1, "inDate", u.inDate, "basicPkg", pkg));
    }

    private Reply nickname(Call c) {
        String name = string(c.body(), "nickname");
        if (name == null || name.isBlank() || name.trim().length() > 20) return new Reply(10009, "昵称需为1到20个字", null);
        user(c).nickname = name.trim();
        return Reply.ok(true);
    }

    /** UpdatePhoneReq: codes sent (scene 102) to the user's current phone and to the new one. */
    private Reply phone(Call c) {
        Account.User u = user(c);
        String oldPhone = string(c.body(), "oldPhoneNumber"), newPhone = string(c.body(), "newPhoneNumber");
        if (!u.phone.equals(oldPhone)) return new Reply(10007, "原手机号不正确", null);
        if (newPhone == null || newPhone.isBlank()) return new Reply(10001, "手机号不能为空", null);
        Account.User other = account.userByPhone(newPhone.trim());
        if (other != null && other != u) return new Reply(10006, "该手机号已被其他账户使用", null);
        if (!smsValid(string(c.body(), "oldSmsKey"), oldPhone, string(c.body(), "oldSmsCode"), 102)
                || !smsValid(string(c.body(), "newSmsKey"), newPhone.trim(), string(c.body(), "newSmsCode"), 102))
            return new Reply(10002, "验证码错误", null);
        smsCodes.remove(string(c.body(), "oldSmsKey"));
        smsCodes.remove(string(c.body(), "newSmsKey"));
        u.phone = newPhone.trim();
        return Reply.ok(true);
    }

    private Reply feedback(Call c) {
        String content = string(c.body(), "content");
        if (content == null || content.isBlank()) return new Reply(10008, "反馈内容不能为空", null);
        Account.Feedback f = new Account.Feedback();
        f.uid = c.uid();
        f.content = content.trim();
        f.category = c.body().has("category") ? c.body().get("category").getAsInt() : 0;
        f.attachment = string(c.body(), "attachment");
        f.time = LocalDateTime.now().format(TIME);
        account.feedback.add(f);
        return Reply.ok(true);
    }

    /** AdsAuthVo: the authorisation page for this device; deviceUsed once the uuid has asked before. */
    private Reply authUrl(Call c) {
        String uuid = c.query().get("uuid");
        if (uuid == null || uuid.isBlank()) return new Reply(10001, "设备标识不能为空", null);
        boolean used = !authDevices.add(uuid);
        // clientIp and ipUsed are fixed values, and the caller's address is never read. Only
        // deviceUsed depends on the call: false for a uuid's first request, true after that.
        return Reply.ok(vo("authUrl", baseUrl() + "auth?uid=" + c.uid() + "&uuid=" + uuid, "clientIp", "127.0.0.1",
                "ipUsed", false, "deviceUsed", used));
    }

    /** Body [{profileId, dailyBudget}]; answers how many stores changed. */
    private Reply profileDailyBudget(Call c) {
        int n = 0;
        for (JsonElement e : list(c)) {
            Account.Profile p = account.profile(e.getAsJsonObject().get("profileId").getAsLong());
            BigDecimal budget = decimal(e.getAsJsonObject(), "dailyBudget");
            if (p == null || !p.uid.equals(c.uid()) || budget == null || budget.signum() <= 0) continue;
            p.dailyBudget = budget;
            n++;
        }
        return Reply.ok(n);
    }

    private Reply profileMeta(Call c) {
        Account.Profile p = store(c);
        if (p == null) return new Reply(12002, "尚未添加店铺，请先添加店铺", null);
        return Reply.ok(vo("sbKeywordMinBid", p.sbKeywordMinBid, "sbKeywordMaxBid", p.sbKeywordMaxBid,
                "spKeywordMinBid", p.spKeywordMinBid, "spKeywordMaxBid", p.spKeywordMaxBid));
    }

    // ---- home ----

    /** AdsSummaryVo of the store (campaignType 1 = SP, 2 = SB, none = both). */
    private Reply adsTotal(Call c) {
        Sum s = sum(terms(c, typeOf(c)), range(c), 0);
        return Reply.ok(vo("impressions", s.impressions, "clicks", s.clicks, "order", s.orders, "sales", s.sales,
                "cost", s.cost, "cpc", s.cpc(), "acos", s.acos()));
    }

    private Reply adsDaily(Call c) { return Reply.ok(daily(terms(c, typeOf(c)), range(c), 0)); }

    /** AggregatedSearchTermRankVo: the top 10 search terms by impressions, clicks, cost and orders. */
    private Reply searchTermAggregation(Call c) {
        List<Row<Account.SearchTerm>> rows = termRows(terms(c, typeOf(c)), range(c));
        Map<String, Object> vo = new LinkedHashMap<>();
        for (String[] k : new String[][] {{"impressionDesc", "impressionDesc"}, {"clickDesc", "clickDesc"}, {"costDesc", "costDesc"}, {"orderDesc", "conversionDesc"}})
            vo.put(k[0], rows.stream().sorted(order(k[1])).limit(10).map(this::termVo).toList());
        return Reply.ok(vo);
    }

    private Reply searchTermAll(Call c) {
        return Reply.ok(paged(c, sorted(c, termRows(terms(c, typeOf(c)).filter(t -> matches(c, t.queryText)), range(c))), this::termVo));
    }

    /** AdsFlattenCampaignGroupVo list, filtered by campaignType, targetingType, groupType and the two states. */
    private Reply flattenGroups(Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        String groupType = arg(c, "groupType");
        for (Account.Campaign k : campaigns(c, typeOf(c))) {
            if (!stateIs(k.state, arg(c, "campaignState"))) continue;
            // targetingType 1 auto / 2 manual and groupType 2 keyword / 3 target are digits of neGroupType (1x2 = SP manual keyword)
            List<Map<String, Object>> groups = groupsOf(k.id).stream()
                    .filter(g -> stateIs(g.state, arg(c, "groupState")) && (groupType == null || groupType.equals("" + g.neGroupType) || groupType.equals("" + g.neGroupType % 10))
                            && (arg(c, "targetingType") == null || arg(c, "targetingType").equals("" + g.neGroupType / 10 % 10)))
                    .map(g -> vo("groupId", g.id, "groupName", g.name, "groupType", g.neGroupType, "groupState", g.state)).toList();
            if (!groups.isEmpty()) out.add(vo("campaignId", k.id, "campaignName", k.name, "campaignTargetingType", k.targetingType,
                    "campaignState", k.state, "groups", groups));
        }
        return Reply.ok(out);
    }

    // ---- campaigns ----

    private Reply campaignList(Call c, String adType) {
        List<Account.Campaign> list = campaigns(c, adType).stream().filter(k -> stateIs(k.state, arg(c, "state"))).toList();
        return Reply.ok(paged(c, list, k -> {
            String out = budgetOutTime(k);
            // SP names the budget states as Amazon does: the campaign's own, or the store's daily budget spent by all campaigns.
            String serving = !out.isEmpty() ? (adType.equals("SP") ? "CAMPAIGN_OUT_OF_BUDGET" : "outOfBudget")
                    : adType.equals("SP") && k.state.equals("enabled") && storeSpentToday(c).compareTo(store(c).dailyBudget) >= 0 ? "ACCOUNT_OUT_OF_BUDGET" : k.servingStatus;
            if (adType.equals("SP")) return vo("id", k.id, "name", k.name, "targetingType", k.targetingType, "state", k.state,
                    "servingStatus", serving, "dailyBudget", k.budget, "budgetOutTime", out);
            Account.Group g = mainGroup(k);
            return vo("id", k.id, "name", k.name, "targetingType", k.targetingType, "state", k.state, "servingStatus", serving,
                    "budget", k.budget, "budgetType", k.budgetType, "budgetOutTime", out,
                    "neMainGroupId", g.id, "neMainGroupName", g.name, "neMainGroupType", g.neGroupType);
        }));
    }

    /** Body [{campaignId, dailyBudget}]; answers how many campaigns changed. */
    private Reply spCampaignBudget(Call c) {
        int n = 0;
        for (JsonElement e : list(c)) {
            Account.Campaign k = campaign(c, e.getAsJsonObject().get("campaignId").getAsLong());
            BigDecimal budget = decimal(e.getAsJsonObject(), "dailyBudget");
            if (k == null || budget == null || budget.signum() <= 0) continue;
            k.budget = budget;
            n++;
        }
        return Reply.ok(n);
    }

    private Reply sbCampaignBudget(Call c) {
        Account.Campaign k = campaign(c, id(c, "campaignId"));
        BigDecimal budget = decimal(c.body(), "budget");
        if (k == null) return notFound();
        if (budget == null || budget.signum() <= 0) return new Reply(10005, "预算必须大于0", null);
        k.budget = budget;
        return Reply.ok(true);
    }

    /** SpUpdateBidStrategyReq: daily budget, bidding strategy and placement adjustments together. */
    private Reply spCampaignBidding(Call c) {
        Account.Campaign k = campaign(c, id(c, "campaignId"));
        if (k == null) return notFound();
        BigDecimal budget = decimal(c.body(), "dailyBudget");
        if (budget != null && budget.signum() <= 0) return new Reply(10005, "预算必须大于0", null);
        if (budget != null) k.budget = budget;
        if (string(c.body(), "strategy") != null) k.biddingStrategy = string(c.body(), "strategy");
        if (c.body().has("adjustments") && c.body().get("adjustments").isJsonArray())
            k.adjustments = GSON.fromJson(c.body().get("adjustments"), new TypeToken<List<Account.Adjustment>>() {}.getType());
        return Reply.ok(true);
    }

    /** {campaignId, bidOptimization, bidMultiplier}: automatic bidding, or a manual placement multiplier. */
    private Reply sbCampaignBidStrategy(Call c) {
        Account.Campaign k = campaign(c, id(c, "campaignId"));
        if (k == null) return notFound();
        JsonElement opt = c.body().get("bidOptimization"), mul = c.body().get("bidMultiplier");
        if (opt != null && !opt.isJsonNull()) k.bidOptimization = opt.getAsBoolean();
        k.bidMultiplier = mul == null || mul.isJsonNull() ? null : mul.getAsInt();
        return Reply.ok(true);
    }

    private Reply spCampaignInfo(Call c) {
        Account.Campaign k = campaign(c, id(c, "campaignId"));
        if (k == null) return notFound();
        return Reply.ok(vo("id", k.id, "name", k.name, "campaignType", "sponsoredProducts", "targetingType", k.targetingType,
                "state", k.state, "startDate", k.startDate, "endDate", k.endDate, "dailyBudget", k.budget,
                "inBudget", budgetOutTime(k).isEmpty() ? 1 : 0, "biddingStrategy", k.biddingStrategy, "adjustments", k.adjustments));
    }

    /** SpPositionalEventsVo; position 0 = all, 1 top of search, 2 rest of search, 3 product pages. */
    private Reply spCampaignPosition(Call c) {
        long id = id(c, "campaignId");
        if (campaign(c, id) == null) return notFound();
        int position = (int) Math.max(0, id(c, "position"));
        Sum s = sum(termsOf(t -> t.campaignId == id), range(c), position);
        return Reply.ok(vo("total", vo("impressions", s.impressions, "clicks", s.clicks, "order", s.orders, "sales", s.sales,
                "cost", s.cost, "cpc", s.cpc(), "acos", s.acos()), "daily", daily(termsOf(t -> t.campaignId == id), range(c), position)));
    }

    private Reply spCampaignEvents(Call c) {
        long id = id(c, "campaignId");
        if (campaign(c, id) == null) return notFound();
        return Reply.ok(attributed(sum(termsOf(t -> t.campaignId == id), range(c), 0).all(vo()), t -> t.campaignId == id));
    }

    private Reply sbCampaignDetail(Call c) {
        Account.Campaign k = campaign(c, id(c, "campaignId"));
        if (k == null) return notFound();
        Account.Group g = mainGroup(k);
        return Reply.ok(vo("id", k.id, "campaignName", k.name, "budget", k.budget, "budgetType", k.budgetType,
                "inBudget", budgetOutTime(k).isEmpty(), "startDate", k.startDate, "endDate", k.endDate, "state", k.state,
                "bidOptimization", k.bidOptimization == null ? null : k.bidOptimization ? 1 : 0, "bidMultiplier", k.bidMultiplier,
                "neMainGroupId", g.id, "neMainGroupName", g.name, "neMainGroupType", g.neGroupType,
                "searchTerms", sum(termsOf(t -> t.campaignId == k.id), range(c), 0).searchTerms));
    }

    /** SbCampaignDailyIndexVo; placement "ALL", "Top of Search" or "Other Placements". */
    private Reply sbCampaignDaily(Call c) {
        long id = id(c, "campaignId");
        if (campaign(c, id) == null) return notFound();
        String placement = arg(c, "placement");
        int p = "Top of Search".equals(placement) ? 1 : "Other Placements".equals(placement) ? 2 : 0;
        return Reply.ok(vo("total", sum(termsOf(t -> t.campaignId == id), range(c), p).sb(),
                "daily", daily(termsOf(t -> t.campaignId == id), range(c), p)));
    }

    // ---- groups ----

    private Reply groupList(Call c) {
        List<Account.Group> list = account.groups.stream().filter(g -> campaign(c, g.campaignId) != null)
                .filter(g -> arg(c, "campaignId") == null || g.campaignId == id(c, "campaignId"))
                .filter(g -> stateIs(g.state, arg(c, "state"))).toList();
        return Reply.ok(paged(c, list, g -> vo("campaignId", g.campaignId, "groupId", g.id, "groupName", g.name,
                "neGroupType", g.neGroupType, "defaultBid", g.defaultBid, "state", g.state)));
    }

    /** SpGroupDetailVo; targets are the auto targets with their figures (auto groups only). */
    private Reply groupDetail(Call c) {
        Account.Group g = group(c, id(c, "groupId"));
        if (g == null) return notFound();
        Range r = range(c);
        List<Map<String, Object>> targets = g.neGroupType % 100 != 13 ? null : account.targets.stream()
                .filter(t -> t.groupId == g.id && !t.negative).map(t -> {
                    Sum s = sum(termsOf(x -> x.targetId == t.id), r, 0);
                    return vo("targetId", t.id, "expressionType", t.expressionType,
                            "expression", t.expressions.stream().map(e -> vo("type", e.type, "value", e.value)).toList(),
                            "bid", t.bid, "state", t.state, "impressions", s.impressions, "clicks", s.clicks, "order", s.orders, "cost", s.cost);
                }).toList();
        Map<String, Object> vo = vo("campaignId", g.campaignId, "groupId", g.id, "groupName", g.name,
                "inBudget", budgetOutTime(account.campaign(g.campaignId)).isEmpty() ? 1 : 0, "defaultBid", g.defaultBid,
                "targets", targets, "products", g.asins.size());
        return Reply.ok(attributed(sum(termsOf(t -> t.groupId == g.id), r, 0).all(vo), t -> t.groupId == g.id));
    }

    private Reply groupDaily(Call c) {
        Account.Group g = group(c, id(c, "groupId"));
        if (g == null) return notFound();
        return Reply.ok(daily(termsOf(t -> t.groupId == g.id), range(c), 0));
    }

    /** SpGroupGoodsVo: the group's advertised products with their figures. */
    private Reply groupGoods(Call c) {
        Account.Group g = group(c, id(c, "groupId"));
        if (g == null) return notFound();
        Range r = range(c);
        List<Row<String>> rows = g.asins.stream().map(a -> new Row<>(a, sum(termsOf(t -> t.groupId == g.id && a.equals(t.asin)), r, 0), a)).toList();
        return Reply.ok(paged(c, sorted(c, rows), row -> vo("asin", row.item(), "sku", "SKU-" + row.item().substring(row.item().length() - 4),
                "impressions", row.sum().impressions, "clicks", row.sum().clicks, "order", row.sum().orders, "cost", row.sum().cost)));
    }

    /** {groupId, bid}: the group's default bid. */
    private Reply groupBid(Call c) {
        Account.Group g = group(c, id(c, "groupId"));
        BigDecimal bid = decimal(c.body(), "bid");
        if (g == null) return notFound();
        if (bid == null || bid.signum() <= 0) return BAD_BID;
        g.defaultBid = bid;
        return Reply.ok(true);
    }

    // ---- keywords ----

    /** SpKeywordRankVo pages of a group (SP) or campaign (SB), with searchText and sortMode. */
    private Reply keywordReport(Call c, String key) {
        long id = id(c, key);
        List<Account.Keyword> list = account.keywords.stream().filter(k -> !k.negative && (key.equals("groupId") ? k.groupId : k.campaignId) == id
                && campaign(c, k.campaignId) != null && matches(c, k.keywordText)).toList();
        Range r = range(c);
        return Reply.ok(paged(c, sorted(c, list.stream().map(k -> keywordRow(k, r)).toList()), this::keywordVo));
    }

    private Reply keywordDetail(Call c, boolean sb) {
        Account.Keyword k = account.keyword(id(c, "keywordId"));
        if (k == null || k.negative || campaign(c, k.campaignId) == null) return notFound();
        Range r = range(c);
        Sum s = sum(termsOf(t -> t.keywordId == k.id), r, 0);
        Object daily = daily(termsOf(t -> t.keywordId == k.id), r, 0);
        if (sb) return Reply.ok(vo("keywordId", k.id, "campaignId", k.campaignId, "groupId", k.groupId, "keywordText", k.keywordText,
                "matchType", k.matchType, "state", k.state, "bid", k.bid, "searchTerms", s.searchTerms, "index", s.sb(), "daily", daily));
        return Reply.ok(attributed(vo("keywordId", k.id, "keywordText", k.keywordText, "matchType", k.matchType, "bid", k.bid, "state", k.state,
                "creationDate", k.creationDate, "searchTerms", s.searchTerms, "index", s.all(vo()), "daily", daily), t -> t.keywordId == k.id));
    }

    /** Query campaignId, groupId; body [{keywordText, matchType, bid}] (no bid = the group's default bid). */
    private Reply spCreateKeywords(Call c) {
        Account.Group g = group(c, id(c, "groupId"));
        if (g == null || g.campaignId != id(c, "campaignId")) return notFound();
        if (badBid(c)) return BAD_BID;
        int n = 0;
        for (JsonElement e : list(c)) n += addKeyword(g, e.getAsJsonObject(), false) ? 1 : 0;
        return Reply.ok(n);
    }

    static final int SB_GROUP_KEYWORD_LIMIT = 1000;   // keywords (not archived) an SB ad group may hold

    /** Body [{campaignId, adGroupId, keywordText, matchType, bid}]; 24006 with the group's SbKeywordCountVo when it would pass the limit. */
    private Reply sbCreateKeywords(Call c) {
        Map<Long, Integer> asked = new HashMap<>();
        for (JsonElement e : list(c)) asked.merge(e.getAsJsonObject().get("adGroupId").getAsLong(), 1, Integer::sum);
        for (Map.Entry<Long, Integer> a : asked.entrySet()) {
            List<String> states = account.keywords.stream().filter(k -> k.groupId == a.getKey() && !k.negative && !k.state.equals("archived")).map(k -> k.state).toList();
            if (states.size() + a.getValue() > SB_GROUP_KEYWORD_LIMIT) return new Reply(24006, "广告组关键词数量超出上限", vo("draft", 0,
                    "enabled", states.stream().filter("enabled"::equals).count(), "paused", states.stream().filter("paused"::equals).count(),
                    "pending", states.stream().filter("pending"::equals).count(), "archived", 0, "maxLimit", SB_GROUP_KEYWORD_LIMIT,
                    "availableCapacity", SB_GROUP_KEYWORD_LIMIT - states.size()));
        }
        if (badBid(c)) return BAD_BID;
        int n = 0;
        for (JsonElement e : list(c)) {
            Account.Group g = group(c, e.getAsJsonObject().get("adGroupId").getAsLong());
            if (g != null) n += addKeyword(g, e.getAsJsonObject(), false) ? 1 : 0;
        }
        return Reply.ok(n);
    }

    /** Body [{keywordId, state?, bid?}] (SP keywords, SB bids and states, SB negative states); answers how many changed. */
    private Reply updateKeywords(Call c) {
        if (badBid(c)) return BAD_BID;
        int n = 0;
        for (JsonElement e : list(c)) {
            JsonObject o = e.getAsJsonObject();
            Account.Keyword k = account.keyword(o.get("keywordId").getAsLong());
            if (k == null || campaign(c, k.campaignId) == null) continue;
            String state = string(o, "state");
            BigDecimal bid = decimal(o, "bid");
            if (state != null) k.state = state;
            if (bid != null && bid.signum() > 0 && !k.negative) k.bid = bid;
            if (state != null || bid != null) n++;
        }
        return Reply.ok(n);
    }

    /** SP: SpGroupNegativeKeywordVo of a group; SB: SbNegativeKeywordVo of a group or campaign (groupId or campaignId). */
    private Reply negativeKeywords(Call c, boolean sb) {
        long id = arg(c, "groupId") != null ? id(c, "groupId") : id(c, "campaignId");
        List<Account.Keyword> list = account.keywords.stream().filter(k -> k.negative && (k.groupId == id || k.campaignId == id)
                && campaign(c, k.campaignId) != null && stateIs(k.state, arg(c, "state"))
                && (arg(c, "matchType") == null || k.matchType.equalsIgnoreCase(arg(c, "matchType")))).toList();
        return Reply.ok(paged(c, list, k -> sb ? vo("id", k.id, "keywordText", k.keywordText, "matchType", k.matchType, "state", k.state)
                : vo("keywordId", k.id, "keywordText", k.keywordText, "matchType", k.matchType)));
    }

    /** Query campaignId, groupId; body [{keywordText, matchType}]. */
    private Reply spCreateNegativeKeywords(Call c) {
        Account.Group g = group(c, id(c, "groupId"));
        if (g == null || g.campaignId != id(c, "campaignId")) return notFound();
        int n = 0;
        for (JsonElement e : list(c)) n += addKeyword(g, e.getAsJsonObject(), true) ? 1 : 0;
        return Reply.ok(n);
    }

    /** Body [{campaignId, adGroupId, keywordText, matchType}]. */
    private Reply sbCreateNegativeKeywords(Call c) {
        int n = 0;
        for (JsonElement e : list(c)) {
            Account.Group g = group(c, e.getAsJsonObject().get("adGroupId").getAsLong());
            if (g != null) n += addKeyword(g, e.getAsJsonObject(), true) ? 1 : 0;
        }
        return Reply.ok(n);
    }

    /** Body [keywordId, ...]: removes the group's negative keywords. */
    private Reply deleteNegativeKeywords(Call c) {
        int n = 0;
        for (JsonElement e : list(c)) {
            Account.Keyword k = account.keyword(e.getAsLong());
            if (k != null && k.negative && campaign(c, k.campaignId) != null && account.keywords.remove(k)) n++;
        }
        return Reply.ok(n);
    }

    // ---- targets ----

    private Reply targetReport(Call c) {
        long id = id(c, "groupId");
        Range r = range(c);
        List<Row<Account.Target>> rows = account.targets.stream().filter(t -> !t.negative && t.groupId == id && campaign(c, t.campaignId) != null
                && matches(c, t.expressions.stream().map(e -> e.type + " " + e.value + " " + e.resolvedValue).collect(Collectors.joining(" "))))
                .map(t -> targetRow(t, r)).toList();
        return Reply.ok(paged(c, sorted(c, rows), this::targetVo));
    }

    private Reply targetDetail(Call c) {
        Account.Target t = account.target(id(c, "targetId"));
        if (t == null || campaign(c, t.campaignId) == null) return notFound();
        Range r = range(c);
        Sum s = sum(termsOf(x -> x.targetId == t.id), r, 0);
        return Reply.ok(attributed(vo("targetId", t.id, "bid", bidOf(t), "state", t.state, "creationDate", t.creationDate, "searchTerms", s.searchTerms,
                "expressions", t.expressions, "index", s.all(vo()), "daily", daily(termsOf(x -> x.targetId == t.id), r, 0)), x -> x.targetId == t.id));
    }

    /** Body [{campaignId, adGroupId, targetId, state?, bid}]. */
    private Reply updateTargets(Call c) {
        if (badBid(c)) return BAD_BID;
        int n = 0;
        for (JsonElement e : list(c)) {
            JsonObject o = e.getAsJsonObject();
            Account.Target t = account.target(o.get("targetId").getAsLong());
            if (t == null || t.negative || campaign(c, t.campaignId) == null) continue;
            if (string(o, "state") != null) t.state = string(o, "state");
            BigDecimal bid = decimal(o, "bid");
            if (bid != null && bid.signum() > 0) t.bid = bid;
            n++;
        }
        return Reply.ok(n);
    }

    /** Query campaignId, groupId; body [{bid, expressions: [{type, value}]}]. */
    private Reply createTargets(Call c) {
        Account.Group g = group(c, id(c, "groupId"));
        if (g == null || g.campaignId != id(c, "campaignId")) return notFound();
        if (badBid(c)) return BAD_BID;
        int n = 0;
        for (JsonElement e : list(c)) {
            BigDecimal bid = decimal(e.getAsJsonObject(), "bid");
            n += addTarget(g, e.getAsJsonObject().getAsJsonArray("expressions"), bid == null ? g.defaultBid : bid, false) ? 1 : 0;
        }
        return Reply.ok(n);
    }

    private Reply negativeTargets(Call c) {
        long id = id(c, "groupId");
        List<Account.Target> list = account.targets.stream().filter(t -> t.negative && t.groupId == id && campaign(c, t.campaignId) != null
                && stateIs(t.state, arg(c, "state"))).toList();
        return Reply.ok(paged(c, list, t -> vo("campaignId", t.campaignId, "groupId", t.groupId, "targetId", t.id, "state", t.state,
                "creationDate", t.creationDate, "expressions", t.expressions)));
    }

    /** Query campaignId, groupId; body [[{type: "asinSameAs", value}], ...]. */
    private Reply createNegativeTargets(Call c) {
        Account.Group g = group(c, id(c, "groupId"));
        if (g == null || g.campaignId != id(c, "campaignId")) return notFound();
        int n = 0;
        for (JsonElement e : list(c)) n += addTarget(g, e.getAsJsonArray(), null, true) ? 1 : 0;
        return Reply.ok(n);
    }

    /** Body [targetId, ...]: the negative targets become archived. */
    private Reply archiveNegativeTargets(Call c) {
        int n = 0;
        for (JsonElement e : list(c)) {
            Account.Target t = account.target(e.getAsLong());
            if (t == null || !t.negative || campaign(c, t.campaignId) == null || t.state.equals("archived")) continue;
            t.state = "archived";
            n++;
        }
        return Reply.ok(n);
    }

    /** BidRecommendationRequest {adGroupId, expressions}: suggestions from the cpc of the same target (or the group) over 30 days. */
    private Reply recommendTargetBids(Call c) {
        Account.Group g = group(c, c.body().get("adGroupId").getAsLong());
        if (g == null) return notFound();
        List<Map<String, Object>> recs = new ArrayList<>();
        for (JsonElement e : c.body().getAsJsonArray("expressions")) {
            String text = expressionKey(e.getAsJsonArray());
            Account.Target same = account.targets.stream().filter(t -> t.groupId == g.id && !t.negative && expressionKey(t.expressions).equals(text)).findFirst().orElse(null);
            Sum s = sum(termsOf(t -> same != null ? t.targetId == same.id : t.groupId == g.id), lastDays(30), 0);
            BigDecimal[] b = suggest(s, g.defaultBid);
            recs.add(vo("code", "SUCCESS", "expression", e, "suggestedBid", vo("rangeEnd", b[2], "rangeStart", b[1], "suggested", b[0])));
        }
        return Reply.ok(vo("adGroupId", g.id, "recommendations", recs));
    }

    /** SbBidRecommendationReq {campaignId, keywords?, targets?}: one SbBidRecommendationVo per keyword, then per target. */
    private Reply recommendSbBids(Call c) {
        Account.Campaign k = campaign(c, id(c, "campaignId"));
        if (k == null) return notFound();
        List<Map<String, Object>> out = new ArrayList<>();
        List<JsonElement> asked = new ArrayList<>();
        for (String key : new String[] {"keywords", "targets"})
            if (c.body().has(key) && c.body().get(key).isJsonArray()) c.body().getAsJsonArray(key).forEach(asked::add);
        for (JsonElement e : asked) {
            String text = e.isJsonObject() ? string(e.getAsJsonObject(), "keywordText") : null;
            Account.Keyword same = text == null ? null : account.keywords.stream()
                    .filter(x -> x.campaignId == k.id && !x.negative && x.keywordText.equalsIgnoreCase(text)).findFirst().orElse(null);
            Sum s = sum(termsOf(t -> same != null ? t.keywordId == same.id : t.campaignId == k.id), lastDays(30), 0);
            BigDecimal[] b = suggest(s, mainGroup(k).defaultBid);
            out.add(vo("code", "SUCCESS", "details", null, "recommendationId", k.id + "-" + out.size(),
                    "recommendedBid", vo("rangeEnd", b[2], "rangeStart", b[1], "recommended", b[0]), "reqIndex", out.size()));
        }
        return Reply.ok(out);
    }

    // ---- search terms ----

    /** SearchTermRankVo pages of a keyword, target, group or campaign, with searchText and sortMode. */
    private Reply searchTerms(Call c, String key) {
        long id = id(c, key);
        Stream<Account.SearchTerm> terms = terms(c, null).filter(t -> switch (key) {
            case "keywordId" -> t.keywordId == id;
            case "targetId" -> t.targetId == id;
            case "groupId" -> t.groupId == id;
            default -> t.campaignId == id;
        }).filter(t -> matches(c, t.queryText));
        return Reply.ok(paged(c, sorted(c, termRows(terms, range(c))), this::termVo));
    }

    /** One query in a group (all its keywords/targets together): SpSearchTermDetailVo / SbSearchTermDetailVo. */
    private Reply searchTermDetail(Call c) {
        long groupId = arg(c, "groupId") != null ? id(c, "groupId") : id(c, "adGroupId");
        String q = arg(c, "queryText");
        Account.Group g = group(c, groupId);
        if (g == null || q == null) return notFound();
        Range r = range(c);
        Sum s = sum(termsOf(t -> t.groupId == g.id && t.queryText.equalsIgnoreCase(q)), r, 0);
        Account.Campaign k = account.campaign(g.campaignId);
        return Reply.ok(attributed(vo("queryText", q, "campaignId", k.id, "campaignName", k.name, "adGroupId", g.id, "adGroupName", g.name,
                "index", s.all(vo()), "daily", daily(termsOf(t -> t.groupId == g.id && t.queryText.equalsIgnoreCase(q)), r, 0)),
                t -> t.groupId == g.id && t.queryText.equalsIgnoreCase(q)));
    }

    // ---- analyze ----

    /** SpSearchFilterVo: the user's filters for the group plus the store's generic ones, of that targetType. */
    private Reply filterList(Call c) {
        long groupId = id(c, "groupId"), store = storeId(c);
        int type = (int) id(c, "targetType");
        return Reply.ok(account.filters.stream().filter(f -> !f.recommended && f.profileId == store && f.targetType == type
                && (f.groupId == groupId || f.isGeneric == 1)).map(f -> vo("id", f.id, "name", f.name, "groupId", f.groupId,
                "targetType", f.targetType, "periodLength", f.periodLength, "isGeneric", f.isGeneric)).toList());
    }

    private Reply filterRecommend(Call c) {
        int type = (int) id(c, "targetType");
        return Reply.ok(account.filters.stream().filter(f -> f.recommended && f.targetType == type).map(f -> vo("id", f.id, "name", f.name,
                "description", f.description, "source", f.source, "imageUrl", f.imageUrl, "periodLength", f.periodLength,
                "targetType", f.targetType)).toList());
    }

    /** The conditions (SpFilterExpressionVo) of filterId. */
    private Reply filterExpressions(Call c) {
        Account.Filter f = filter(c, id(c, "filterId"));
        return f == null ? notFound() : Reply.ok(f.expressions);
    }

    /** SpCreateSearchFilterReq; answers the new filter's id. */
    private Reply filterCreate(Call c) {
        Account.Filter f = GSON.fromJson(c.body(), Account.Filter.class);
        if (group(c, f.groupId) == null) return notFound();
        if (f.expressions == null || f.expressions.isEmpty()) return new Reply(10010, "请至少设置一个筛选条件", null);
        return Reply.ok(addFilter(c, f));
    }

    /** SpCloneFilterReq {sourceFilterId, name, campaignId, groupId, isGeneric}: a copy for another group. */
    private Reply filterClone(Call c) {
        Account.Filter from = filter(c, id(c, "sourceFilterId"));
        if (from == null || group(c, id(c, "groupId")) == null) return notFound();
        Account.Filter f = GSON.fromJson(GSON.toJson(from), Account.Filter.class);
        f.name = string(c.body(), "name") != null ? string(c.body(), "name") : from.name;
        f.campaignId = id(c, "campaignId");
        f.groupId = id(c, "groupId");
        f.isGeneric = c.body().has("isGeneric") ? c.body().get("isGeneric").getAsInt() : 0;
        f.recommended = false;
        return Reply.ok(addFilter(c, f));
    }

    private Reply filterDelete(Call c) {
        Account.Filter f = filter(c, id(c, "filterId"));
        if (f == null || f.recommended) return notFound();
        account.filters.remove(f);
        return Reply.ok(true);
    }

    /** SpFilterReferenceVo: max/min/avg/median of one figure (expressionType = varType) over the group's items of targetType. */
    private Reply filterReference(Call c) {
        long unit = id(c, "groupId");
        int type = (int) id(c, "targetType"), var = (int) id(c, "expressionType");
        if (var < 1 || var > 9) return new Reply(10012, "指标类型不正确", null);
        List<Row<Object>> rows = rows(c, type, unit, range(c));
        List<BigDecimal> values = rows.stream().map(r -> r.sum().value(var)).sorted().toList();
        Sum all = new Sum();
        rows.forEach(r -> all.add(r.sum()));
        BigDecimal avg = values.isEmpty() ? BigDecimal.ZERO : values.stream().reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(values.size()), 4, RoundingMode.HALF_UP);
        BigDecimal median = values.isEmpty() ? BigDecimal.ZERO : values.size() % 2 == 1 ? values.get(values.size() / 2)
                : values.get(values.size() / 2 - 1).add(values.get(values.size() / 2)).divide(BigDecimal.valueOf(2), 4, RoundingMode.HALF_UP);
        return Reply.ok(vo("max", values.isEmpty() ? BigDecimal.ZERO : values.get(values.size() - 1), "min", values.isEmpty() ? BigDecimal.ZERO : values.get(0),
                "avg", avg, "median", median, "avgClicksPerOrder", all.clickPerOrder(), "avgCostPerOrder", all.costPerOrder()));
    }

    /** listByFilter (SpListByFilterReq), listByCondition or countByCondition (SpListByConditionReq) over a group (SP) or campaign (SB). */
    private Reply analyze(Call c, int kind, boolean byFilter, boolean count) {
        int k = kind == TERM && byFilter && id(c, "targetType") == ASIN ? ASIN : kind;
        List<Row<Object>> rows = select(c, k, byFilter ? BY_FILTER : BY_CONDITION);
        if (rows == null) return notFound();
        if (count) return Reply.ok(rows.size());
        return Reply.ok(paged(c, sorted(c, rows), row -> k == KEYWORD ? keywordVo(row) : k == TARGET ? targetVo(row) : termVo(row)));
    }

    /**
     * The rows of the request's group (or SB campaign, "groupId") that meet its conditions: the body's expressions over
     * its date range (BY_CONDITION), a saved filter's over its period (BY_FILTER, null if no such filter), or all of
     * them over the last 30 days (BY_GROUP).
     */
    private List<Row<Object>> select(Call c, int kind, int how) {
        List<Account.Condition> conditions = null;
        Range r = lastDays(30);
        if (how == BY_CONDITION) {
            conditions = GSON.fromJson(c.body().get("expressions"), new TypeToken<List<Account.Condition>>() {}.getType());
            r = range(c);
        } else if (how == BY_FILTER) {
            Account.Filter f = filter(c, id(c, "filterId"));
            if (f == null) return null;
            conditions = f.expressions;
            r = lastDays(f.periodLength);
        }
        List<Account.Condition> when = conditions == null ? List.of() : conditions;
        return rows(c, kind, id(c, "groupId"), r).stream().filter(row -> when.stream().allMatch(w -> holds(w, row.sum()))).toList();
    }

    // ---- batch bid changes ----

    /**
     * Changes the bids of a group's (or SB campaign's) keywords or targets: all of them (BY_GROUP, updateRange 1), those
     * meeting conditions or a saved filter (updateRange 2). type: Default = the group's default bid, Custom = bid,
     * Percent = +percent %, Suggested/RangeStart/RangeEnd = that suggestion + factor %. Keeps a history row.
     */
    private Reply batchBid(Call c, int kind, int how) {
        long unit = id(c, "groupId");
        Account.Group g = group(c, unit);
        if (g == null) g = account.groups.stream().filter(x -> x.campaignId == unit).findFirst().orElse(null);
        if (g == null || campaign(c, g.campaignId) == null) return notFound();
        String type = arg(c, "type");
        if (!List.of("Default", "Custom", "Percent", "Suggested", "RangeStart", "RangeEnd").contains(type)) return new Reply(10011, "调价方式不正确", null);
        BigDecimal bid = arg(c, "bid") == null ? null : new BigDecimal(arg(c, "bid")),
                percent = arg(c, "percent") == null ? null : new BigDecimal(arg(c, "percent")),
                factor = arg(c, "factor") == null ? null : new BigDecimal(arg(c, "factor"));
        if ((type.equals("Custom") && bid == null) || (type.equals("Percent") && percent == null))
            return new Reply(10011, "调价方式不完整", null);
        List<Row<Object>> rows = select(c, kind, how);
        if (rows == null) return notFound();
        for (Row<Object> row : rows) {
            BigDecimal now = row.item() instanceof Account.Keyword k ? k.bid : bidOf((Account.Target) row.item());
            BigDecimal[] s = suggest(row.sum(), now);
            BigDecimal next = switch (type) {
                case "Default" -> g.defaultBid;
                case "Custom" -> bid;
                case "Percent" -> now.multiply(BigDecimal.ONE.add(percent.movePointLeft(2)));
                case "RangeStart" -> s[1];
                case "RangeEnd" -> s[2];
                default -> s[0];   // Suggested
            };
            if (type.startsWith("Suggested") || type.startsWith("Range")) next = next.multiply(BigDecimal.ONE.add(factor == null ? BigDecimal.ZERO : factor.movePointLeft(2)));
            next = next.max(new BigDecimal("0.02")).setScale(2, RoundingMode.HALF_UP);
            if (row.item() instanceof Account.Keyword k) k.bid = next;
            else ((Account.Target) row.item()).bid = next;
        }
        Account.BidChange h = new Account.BidChange();
        h.id = account.nextId(4700000000L, account.bidChanges.stream().map(x -> x.id));
        h.campaignId = g.campaignId;
        h.adGroupId = unit;
        h.adGroupName = g.name;
        h.bid = type.equals("Default") ? g.defaultBid : bid;
        h.percent = percent;
        h.factor = factor;
        h.operatorName = user(c).nickname;
        h.submitTime = h.finishTime = LocalDateTime.now().format(TIME);
        h.updateRange = how == BY_GROUP ? 1 : 2;
        h.updateStrategy = type;
        h.processState = 1;
        h.affectItems = rows.size();
        account.bidChanges.add(h);
        return Reply.ok(rows.size());
    }

    /** BatchUpdateBidHistoryVo pages, newest first, of a group (SB: its main group) and/or campaign. */
    private Reply bidHistory(Call c) {
        List<Account.BidChange> list = account.bidChanges.stream().filter(h -> campaign(c, h.campaignId) != null)
                .filter(h -> arg(c, "groupId") == null || h.adGroupId == id(c, "groupId"))
                .filter(h -> arg(c, "campaignId") == null || h.campaignId == id(c, "campaignId"))
                .sorted(Comparator.comparingLong((Account.BidChange h) -> h.id).reversed()).toList();
        return Reply.ok(paged(c, list, h -> h));
    }

    // ---- scope: the store asked for and its records ----

    private Account.User user(Call c) {
        return account.users.stream().filter(u -> u.uid.equals(c.uid())).findFirst().orElseThrow();
    }

    /** The store in X-Ad-Profile-Id if it is the user's, else the user's default store (or first one). */
    private Account.Profile store(Call c) {
        List<Account.Profile> mine = account.profilesOf(c.uid());
        Long wanted = user(c).defaultProfileId;
        try {
            if (c.profileId() != null) wanted = Long.parseLong(c.profileId().trim());
        } catch (NumberFormatException ignored) { }
        Long w = wanted;
        return mine.stream().filter(p -> w != null && p.profileId == w).findFirst().orElse(mine.isEmpty() ? null : mine.get(0));
    }

    private long storeId(Call c) {
        Account.Profile p = store(c);
        return p == null ? -1 : p.profileId;
    }

    /** The store's campaigns, of one ad type ("SP"/"SB") or of both (null). */
    private List<Account.Campaign> campaigns(Call c, String adType) {
        Account.Profile p = store(c);
        return account.campaigns.stream().filter(k -> p != null && k.profileId == p.profileId && (adType == null || k.adType.equals(adType))).toList();
    }

    private Account.Campaign campaign(Call c, long id) {
        Account.Campaign k = account.campaign(id);
        Account.Profile p = store(c);
        return k != null && p != null && k.profileId == p.profileId ? k : null;
    }

    private Account.Group group(Call c, long id) {
        Account.Group g = account.group(id);
        return g != null && campaign(c, g.campaignId) != null ? g : null;
    }

    /** A recommended filter, or one of the store's saved filters. */
    private Account.Filter filter(Call c, long id) {
        Account.Filter f = account.filter(id);
        return f != null && (f.recommended || f.profileId == storeId(c)) ? f : null;
    }

    private List<Account.Group> groupsOf(long campaignId) { return account.groups.stream().filter(g -> g.campaignId == campaignId).toList(); }

    /** An SB campaign's main (first) group. */
    private Account.Group mainGroup(Account.Campaign k) { return groupsOf(k.id).get(0); }

    /** campaignType 1 = SP, 2 = SB, anything else both. */
    private static String typeOf(Call c) {
        String t = c.query().get("campaignType");
        return "1".equals(t) ? "SP" : "2".equals(t) ? "SB" : null;
    }

    /** The search terms of the store's campaigns (of one ad type or both). */
    private Stream<Account.SearchTerm> terms(Call c, String adType) {
        Set<Long> ids = campaigns(c, adType).stream().map(k -> k.id).collect(Collectors.toSet());
        return account.searchTerms.stream().filter(t -> ids.contains(t.campaignId));
    }

    private Stream<Account.SearchTerm> termsOf(Predicate<Account.SearchTerm> which) { return account.searchTerms.stream().filter(which); }

    private BigDecimal bidOf(Account.Target t) { return t.bid != null ? t.bid : account.group(t.groupId).defaultBid; }

    // ---- figures ----

    static final int KEYWORD = 1, TERM = 2, TARGET = 3, ASIN = 4;   // the app's analyze targetType
    static final int BY_GROUP = 1, BY_CONDITION = 2, BY_FILTER = 3;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    record Range(LocalDate from, LocalDate to) {
        boolean has(LocalDate d) { return !d.isBefore(from) && !d.isAfter(to); }
    }

    /** A list row: the record, its figures over the range asked, and what creationDate sorting uses. */
    record Row<T>(T item, Sum sum, String created) {}

    /** Totals of events; the rates are derived from them (ctr, acos, conversionRate as fractions). */
    static final class Sum {
        long impressions, clicks, dpv, orders, ordersNtb, units, unitsOtherSku, searchTerms;
        BigDecimal cost = BigDecimal.ZERO, sales = BigDecimal.ZERO, salesNtb = BigDecimal.ZERO, salesOtherSku = BigDecimal.ZERO;

        void add(Account.Event e) {
            impressions += e.impressions; clicks += e.clicks; dpv += e.dpv; orders += e.orders; ordersNtb += e.ordersNtb; units += e.units;
            cost = cost.add(e.cost); sales = sales.add(e.sales); salesNtb = salesNtb.add(e.salesNtb);
            unitsOtherSku += e.unitsOtherSku; salesOtherSku = salesOtherSku.add(e.salesOtherSku);
        }

        void add(Sum s) {
            impressions += s.impressions; clicks += s.clicks; dpv += s.dpv; orders += s.orders; ordersNtb += s.ordersNtb; units += s.units;
            searchTerms += s.searchTerms; cost = cost.add(s.cost); sales = sales.add(s.sales); salesNtb = salesNtb.add(s.salesNtb);
            unitsOtherSku += s.unitsOtherSku; salesOtherSku = salesOtherSku.add(s.salesOtherSku);
        }

        static BigDecimal ratio(BigDecimal a, BigDecimal b, int scale) { return b.signum() == 0 ? BigDecimal.ZERO : a.divide(b, scale, RoundingMode.HALF_UP); }
        static BigDecimal ratio(long a, long b, int scale) { return ratio(BigDecimal.valueOf(a), BigDecimal.valueOf(b), scale); }
        BigDecimal ctr() { return ratio(clicks, impressions, 4); }
        BigDecimal cpc() { return ratio(cost, BigDecimal.valueOf(clicks), 2); }
        BigDecimal acos() { return ratio(cost, sales, 4); }
        BigDecimal roas() { return ratio(sales, cost, 2); }
        BigDecimal clickPerOrder() { return ratio(clicks, orders, 2); }
        BigDecimal costPerOrder() { return ratio(cost, BigDecimal.valueOf(orders), 2); }
        BigDecimal costPerUnit() { return ratio(cost, BigDecimal.valueOf(units), 2); }
        BigDecimal conversionRate() { return ratio(orders, clicks, 4); }

        /** An analyze variable: 1 impressions, 2 clicks, 3 cost, 4 orders, 5 ctr, 6 cpc, 7 acos, 8 roas, 9 conversion rate. */
        BigDecimal value(int varType) {
            return switch (varType) {
                case 1 -> BigDecimal.valueOf(impressions);
                case 2 -> BigDecimal.valueOf(clicks);
                case 3 -> cost;
                case 4 -> BigDecimal.valueOf(orders);
                case 5 -> ctr();
                case 6 -> cpc();
                case 7 -> acos();
                case 8 -> roas();
                case 9 -> conversionRate();
                default -> throw new IllegalArgumentException("varType " + varType);
            };
        }

        /** Puts the SpDetailIndexVo / SpCampaignIndexVo figures into vo. */
        Map<String, Object> all(Map<String, Object> vo) {
            vo.putAll(vo("searchTerms", searchTerms, "impressions", impressions, "clicks", clicks, "order", orders, "units", units,
                    "sales", sales, "cost", cost, "ctr", ctr(), "cpc", cpc(), "acos", acos(), "roas", roas(), "clickPerOrder", clickPerOrder(),
                    "costPerOrder", costPerOrder(), "costPerUnit", costPerUnit(), "conversionRate", conversionRate()));
            return vo;
        }

        /** SbDetailIndexVo; every order holds the advertised product (other-SKU units come with one of them). */
        Map<String, Object> sb() {
            return all(vo("dpv", dpv, "orderSameSku", orders, "orderOtherSku", 0, "orderNtb", ordersNtb, "orderNonNtb", orders - ordersNtb,
                    "salesSameSku", sales.subtract(salesOtherSku), "salesOtherSku", salesOtherSku, "salesNtb", salesNtb, "salesNonNtb", sales.subtract(salesNtb),
                    "unitsSameSku", units - unitsOtherSku, "unitsNtb", ordersNtb, "unitsOtherSku", unitsOtherSku, "unitsNonNtb", units - ordersNtb));
        }

        /** SpAttributeEventVo. */
        Map<String, Object> attributed() {
            return vo("units", units, "order", orders, "sales", sales, "unitsSameSku", units - unitsOtherSku, "unitsOtherSku", unitsOtherSku,
                    "salesSameSku", sales.subtract(salesOtherSku), "salesOtherSku", salesOtherSku);
        }
    }

    /** The events of those search terms in the range (placement 0 = all); searchTerms counts terms with impressions. */
    private static Sum sum(Stream<Account.SearchTerm> terms, Range r, int placement) {
        Sum s = new Sum();
        terms.forEach(t -> {
            long before = s.impressions;
            for (Account.Event e : t.events) if (r.has(e.date) && (placement == 0 || e.placement == placement)) s.add(e);
            if (s.impressions > before) s.searchTerms++;
        });
        return s;
    }

    /** Puts attr7, attr14 and attr30 into vo: the attributed figures of those search terms over the last 7, 14 and 30 days. */
    private Map<String, Object> attributed(Map<String, Object> vo, Predicate<Account.SearchTerm> which) {
        for (int n : new int[] {7, 14, 30}) vo.put("attr" + n, sum(termsOf(which), lastDays(n), 0).attributed());
        return vo;
    }

    /** SpDailyEventsVo per day of the range. */
    private static List<Map<String, Object>> daily(Stream<Account.SearchTerm> terms, Range r, int placement) {
        Map<LocalDate, Sum> days = new TreeMap<>();
        for (LocalDate d = r.from(); !d.isAfter(r.to()); d = d.plusDays(1)) days.put(d, new Sum());
        terms.forEach(t -> t.events.stream().filter(e -> r.has(e.date) && (placement == 0 || e.placement == placement)).forEach(e -> days.get(e.date).add(e)));
        return days.entrySet().stream().map(d -> vo("date", d.getKey().toString(), "impressions", d.getValue().impressions,
                "clicks", d.getValue().clicks, "sales", d.getValue().sales, "cost", d.getValue().cost, "order", d.getValue().orders,
                "ctr", d.getValue().ctr(), "cpc", d.getValue().cpc())).toList();
    }

    /** startDate..endDate, else durationType "Nd" (also "Nw", "Nm") = the last N days up to the data's today; default 7d. */
    private Range range(Call c) {
        String start = arg(c, "startDate"), end = arg(c, "endDate"), duration = arg(c, "durationType");
        if (start != null && end != null && !start.isBlank() && !end.isBlank()) return new Range(LocalDate.parse(start), LocalDate.parse(end));
        if (duration == null || !duration.matches("\\d+[dwm]")) return lastDays(7);
        int n = Integer.parseInt(duration.substring(0, duration.length() - 1));
        return lastDays(n * switch (duration.charAt(duration.length() - 1)) { case 'w' -> 7; case 'm' -> 30; default -> 1; });
    }

    /**
     * Ranges end on the seed's fixed today, not on the clock's date, so the same request gives the
     * same figures on whatever day the server runs.
     */
    private Range lastDays(int n) { return new Range(account.today().minusDays(Math.max(n, 1) - 1), account.today()); }

    /** Today's cost of all the store's campaigns. */
    private BigDecimal storeSpentToday(Call c) {
        return sum(termsOf(t -> campaign(c, t.campaignId) != null), lastDays(1), 0).cost;
    }

    /** "" while today's cost is under the budget, else the time it ran out ("yyyy-MM-dd HH:mm:ss"). */
    private String budgetOutTime(Account.Campaign k) {
        BigDecimal spent = sum(termsOf(t -> t.campaignId == k.id), lastDays(1), 0).cost;
        if (!k.state.equals("enabled") || spent.compareTo(k.budget) < 0 || spent.signum() == 0) return "";
        int minutes = k.budget.multiply(BigDecimal.valueOf(24 * 60)).divide(spent, 0, RoundingMode.DOWN).intValue();
        return account.today() + String.format(" %02d:%02d:00", minutes / 60, minutes % 60);
    }

    /** {suggested, rangeStart, rangeEnd}: 1.1 x the cpc paid (or the fallback bid without clicks), range 0.8x..1.3x. */
    private static BigDecimal[] suggest(Sum s, BigDecimal fallback) {
        BigDecimal base = s.clicks > 0 ? s.cpc().multiply(new BigDecimal("1.1")) : fallback;
        return new BigDecimal[] {base.setScale(2, RoundingMode.HALF_UP), base.multiply(new BigDecimal("0.8")).setScale(2, RoundingMode.HALF_UP),
                base.multiply(new BigDecimal("1.3")).setScale(2, RoundingMode.HALF_UP)};
    }

    // ---- rows: keywords, targets, search terms ----

    private Row<Account.Keyword> keywordRow(Account.Keyword k, Range r) {
        return new Row<>(k, sum(termsOf(t -> t.keywordId == k.id), r, 0), k.creationDate + "#" + k.id);
    }

    private Row<Account.Target> targetRow(Account.Target t, Range r) {
        return new Row<>(t, sum(termsOf(x -> x.targetId == t.id), r, 0), t.creationDate + "#" + t.id);
    }

    /** One row per search term with impressions in the range. */
    private static List<Row<Account.SearchTerm>> termRows(Stream<Account.SearchTerm> terms, Range r) {
        return terms.map(t -> new Row<>(t, sum(Stream.of(t), r, 0), "" + t.id)).filter(row -> row.sum().impressions > 0).toList();
    }

    /** The live keywords / targets / search terms (ASIN = ASIN queries only) of a group or, for SB, a campaign. */
    @SuppressWarnings("unchecked")
    private List<Row<Object>> rows(Call c, int kind, long unit, Range r) {
        List<? extends Row<?>> rows = switch (kind) {
            case KEYWORD -> account.keywords.stream().filter(k -> !k.negative && !k.state.equals("archived") && (k.groupId == unit || k.campaignId == unit)
                    && campaign(c, k.campaignId) != null).map(k -> keywordRow(k, r)).toList();
            case TARGET -> account.targets.stream().filter(t -> !t.negative && !t.state.equals("archived") && (t.groupId == unit || t.campaignId == unit)
                    && campaign(c, t.campaignId) != null).map(t -> targetRow(t, r)).toList();
            default -> termRows(terms(c, null).filter(t -> (t.groupId == unit || t.campaignId == unit)
                    && (kind != ASIN || t.queryText.matches("(?i)b0[0-9a-z]{8}"))), r);
        };
        return (List<Row<Object>>) rows;
    }

    /** SpKeywordRankVo. */
    private Map<String, Object> keywordVo(Row<?> row) {
        Account.Keyword k = (Account.Keyword) row.item();
        Account.Group g = account.group(k.groupId);
        return vo("keywordId", k.id, "keywordText", k.keywordText, "matchType", k.matchType, "state", k.state, "creationDate", k.creationDate,
                "bid", k.bid, "campaignId", k.campaignId, "campaignName", account.campaign(k.campaignId).name, "groupName", g.name,
                "adGroupId", g.id, "impressions", row.sum().impressions, "clicks", row.sum().clicks, "cost", row.sum().cost,
                "order", row.sum().orders, "ctr", row.sum().ctr(), "cpc", row.sum().cpc());
    }

    /** SpTargetRankVo. */
    private Map<String, Object> targetVo(Row<?> row) {
        Account.Target t = (Account.Target) row.item();
        return vo("targetId", t.id, "bid", bidOf(t), "state", t.state, "expressions", t.expressions, "creationDate", t.creationDate,
                "campaignId", t.campaignId, "campaignName", account.campaign(t.campaignId).name, "adGroupId", t.groupId,
                "groupName", account.group(t.groupId).name, "impressions", row.sum().impressions, "clicks", row.sum().clicks,
                "cost", row.sum().cost, "order", row.sum().orders, "ctr", row.sum().ctr(), "cpc", row.sum().cpc());
    }

    /** SearchTermRankVo; campaignNeTargetingType 1 = auto, 2 = manual (the group type's middle digit). */
    private Map<String, Object> termVo(Row<?> row) {
        Account.SearchTerm t = (Account.SearchTerm) row.item();
        Account.Group g = account.group(t.groupId);
        return vo("queryText", t.queryText, "campaignId", t.campaignId, "campaignName", account.campaign(t.campaignId).name,
                "campaignNeTargetingType", g.neGroupType / 10 % 10, "adGroupId", g.id, "adGroupName", g.name, "neGroupType", g.neGroupType,
                "keywordId", t.keywordId, "targetId", t.targetId, "impressions", row.sum().impressions, "clicks", row.sum().clicks,
                "cost", row.sum().cost, "order", row.sum().orders, "ctr", row.sum().ctr(), "cpc", row.sum().cpc());
    }

    /** A condition (SpFilterExpressionVo): operator 1 >, 2 >=, 3 =, 4 <, 5 <=, 6 between; operands' resolvedValue (else value). */
    private static boolean holds(Account.Condition w, Sum s) {
        BigDecimal v = s.value(w.varType);
        BigDecimal[] o = w.operands.stream().map(x -> x.resolvedValue != null ? x.resolvedValue : x.value).toArray(BigDecimal[]::new);
        int d = v.compareTo(o[0]);
        return switch (w.operator) {
            case 1 -> d > 0;
            case 2 -> d >= 0;
            case 3 -> d == 0;
            case 4 -> d < 0;
            case 5 -> d <= 0;
            case 6 -> d >= 0 && v.compareTo(o[1]) <= 0;
            default -> throw new IllegalArgumentException("operator " + w.operator);
        };
    }

    // ---- sorting, paging, new records ----

    private <T> List<Row<T>> sorted(Call c, List<Row<T>> rows) { return rows.stream().sorted(order(arg(c, "sortMode"))).toList(); }

    /** sortMode impression/click/conversion/cost/creationDate + Desc/Asc (default impressionDesc). */
    static <T> Comparator<Row<T>> order(String sortMode) {
        String m = sortMode == null || sortMode.isBlank() ? "impressionDesc" : sortMode;
        Comparator<Row<T>> by = switch (m.replaceAll("(Asc|Desc)$", "")) {
            case "click" -> Comparator.comparingLong(r -> r.sum().clicks);
            case "conversion", "order" -> Comparator.comparingLong(r -> r.sum().orders);
            case "cost" -> Comparator.comparing(r -> r.sum().cost);
            case "creationDate" -> Comparator.comparing(Row::created);
            default -> Comparator.comparingLong(r -> r.sum().impressions);
        };
        return m.endsWith("Asc") ? by : by.reversed();
    }

    /** PagedObject: currPage (1-based) and pageSize from the query, the body or the body's "page"; default 1 and 20. */
    private <T> Map<String, Object> paged(Call c, List<T> rows, Function<T, Object> vo) {
        JsonObject page = c.body().has("page") && c.body().get("page").isJsonObject() ? c.body().getAsJsonObject("page") : null;
        long curr = page != null && page.has("currPage") ? page.get("currPage").getAsLong() : id(c, "currPage");
        long size = page != null && page.has("pageSize") ? page.get("pageSize").getAsLong() : id(c, "pageSize");
        if (curr < 1) curr = 1;
        if (size < 1) size = 20;
        List<Object> data = rows.stream().skip((curr - 1) * size).limit(size).map(vo).toList();
        return vo("data", data, "pager", vo("currPage", curr, "pageSize", size, "pageCount", (rows.size() + size - 1) / size, "itemCount", rows.size()));
    }

    /** A new keyword (or negative keyword) in the group; false for a blank or duplicate one. */
    private boolean addKeyword(Account.Group g, JsonObject o, boolean negative) {
        String text = string(o, "keywordText"), match = string(o, "matchType");
        if (text == null || text.isBlank() || match == null) return false;
        boolean taken = account.keywords.stream().anyMatch(k -> k.groupId == g.id && k.negative == negative && !k.state.equals("archived")
                && k.keywordText.equalsIgnoreCase(text.trim()) && k.matchType.equalsIgnoreCase(match));
        if (taken) return false;
        Account.Keyword k = new Account.Keyword();
        k.id = account.nextId(0, account.keywords.stream().map(x -> x.id));
        k.campaignId = g.campaignId;
        k.groupId = g.id;
        k.keywordText = text.trim();
        k.matchType = match;
        k.state = "enabled";
        k.creationDate = account.today().toString();
        k.negative = negative;
        BigDecimal bid = decimal(o, "bid");
        k.bid = negative ? null : bid != null && bid.signum() > 0 ? bid : g.defaultBid;
        account.keywords.add(k);
        return true;
    }

    /** A new target (or negative target) from [{type, value}]; false for an empty or duplicate one. */
    private boolean addTarget(Account.Group g, JsonArray expressions, BigDecimal bid, boolean negative) {
        if (expressions == null || expressions.isEmpty()) return false;
        String key = expressionKey(expressions);
        if (account.targets.stream().anyMatch(t -> t.groupId == g.id && t.negative == negative && !t.state.equals("archived")
                && expressionKey(t.expressions).equals(key))) return false;
        Account.Target t = new Account.Target();
        t.id = account.nextId(0, account.targets.stream().map(x -> x.id));
        t.campaignId = g.campaignId;
        t.groupId = g.id;
        t.expressionType = "manual";
        t.state = "enabled";
        t.creationDate = account.today().toString();
        t.negative = negative;
        t.bid = bid;
        for (JsonElement e : expressions) {
            Account.Expression x = new Account.Expression();
            x.type = string(e.getAsJsonObject(), "type");
            x.value = x.resolvedValue = string(e.getAsJsonObject(), "value");
            t.expressions.add(x);
        }
        account.targets.add(t);
        return true;
    }

    private static String expressionKey(JsonArray expressions) {
        List<Account.Expression> list = GSON.fromJson(expressions, new TypeToken<List<Account.Expression>>() {}.getType());
        return expressionKey(list);
    }

    private static String expressionKey(List<Account.Expression> expressions) {
        return expressions.stream().map(e -> e.type + "=" + (e.value == null ? "" : e.value.toLowerCase())).collect(Collectors.joining(";"));
    }

    private long addFilter(Call c, Account.Filter f) {
        f.id = account.nextId(0, account.filters.stream().map(x -> x.id));
        f.profileId = storeId(c);
        f.campaignId = account.group(f.groupId).campaignId;
        if (f.name == null || f.name.isBlank()) f.name = "自定义筛选" + f.id % 1000;
        if (f.periodLength <= 0) f.periodLength = 30;
        f.recommended = false;
        account.filters.add(f);
        return f.id;
    }

    /** state filter: none/0/all = any; 1 enabled, 2 paused, 3 archived; else the state's name. */
    private static boolean stateIs(String state, String wanted) {
        if (wanted == null || wanted.isBlank() || wanted.equals("0") || wanted.equalsIgnoreCase("all")) return true;
        return state.equalsIgnoreCase(switch (wanted) { case "1" -> "enabled"; case "2" -> "paused"; case "3" -> "archived"; default -> wanted; });
    }

    /** searchText, case-insensitive. */
    private static boolean matches(Call c, String text) {
        String q = c.query().get("searchText");
        return q == null || q.isBlank() || (text != null && text.toLowerCase().contains(q.trim().toLowerCase()));
    }

    static final Reply BAD_BID = new Reply(10005, "出价必须大于0", null);

    /** Whether an item of the body gives a bid of 0 or less (one without a bid is not refused for it). */
    private static boolean badBid(Call c) {
        for (JsonElement e : list(c)) {
            BigDecimal bid = e.isJsonObject() ? decimal(e.getAsJsonObject(), "bid") : null;
            if (bid != null && bid.signum() <= 0) return true;
        }
        return false;
    }

    private static Reply notFound() { return new Reply(10004, "数据不存在或不属于当前店铺", null); }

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
            JsonElement json = raw.isBlank() ? new JsonObject() : JsonParser.parseString(raw);
            JsonObject body = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
            synchronized (account) {
                // The Authorization header must hold the bare token from login, looked up in this
                // in-memory map. Tokens never expire here, and a restart forgets them all.
                String uid = tokens.get(ex.getRequestHeaders().getFirst("Authorization"));
                if (route == null) { status = 404; reply = new Reply(404, "接口不存在", null); }
                else if (route.login() && uid == null) { status = 401; reply = new Reply(401, "请先登录", null); }
                else reply = route.handler().handle(new Call(uid, ex.getRequestHeaders().getFirst("X-Ad-Profile-Id"), query(ex), body, json));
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

    /** A code sent to that phone under that key (and, unless scene is 0, for that scene, e.g. 102 = phone change). */
    private boolean smsValid(String key, String phone, String code, int scene) {
        String[] sent = key == null ? null : smsCodes.get(key);
        return sent != null && sent[0].equals(phone) && sent[1].equals(code) && (scene == 0 || sent[2] == null || sent[2].equals("" + scene));
    }

    /** A query parameter, else a plain body field, as a string (null when absent). */
    private static String arg(Call c, String key) {
        String q = c.query().get(key);
        if (q != null) return q;
        JsonElement e = c.body().get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    /** An id (or other whole-number) argument, -1 when absent or not a number (so lookups find nothing). */
    private static long id(Call c, String key) {
        try { return Long.parseLong(arg(c, key).trim()); } catch (RuntimeException e) { return -1; }
    }

    /** The body as a JSON array (empty when it is not one). */
    private static JsonArray list(Call c) { return c.json().isJsonArray() ? c.json().getAsJsonArray() : new JsonArray(); }

    private static BigDecimal decimal(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsBigDecimal();
    }

    /** A JSON object from key, value pairs, in order. */
    static Map<String, Object> vo(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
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

    /** AdsProfileVo: the store without the server-side uid, authorised flag and bid limits. */
    private static JsonObject profileVo(Account.Profile p) {
        JsonObject vo = GSON.toJsonTree(p).getAsJsonObject();
        for (String key : List.of("uid", "authorised", "spKeywordMinBid", "spKeywordMaxBid", "sbKeywordMinBid", "sbKeywordMaxBid")) vo.remove(key);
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
