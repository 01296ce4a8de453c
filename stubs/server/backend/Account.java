// Stand-in for the app's backend (an ad service that cannot be had here): the in-memory account data
// StandInServer serves, read fresh from the seed account.json on every start. Later data gets a class
// and a list here plus a top-level key in account.json. The daily events are not in the seed: load()
// makes them (90 days up to `today`, per search term and placement) from each search term's rates.
package backend;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.stream.Stream;

public final class Account {
    /** An app release; sysType 3 = Android, releaseState 1 = released. */
    public static class Release {
        public long versionId;
        public String versionName, lowestCompatVersion;
        public int sysType;
        public String channel, releaseNote;
        public long releaseDate;
        public String downloadUrl;
        public int releaseState;
    }

    /** A user; pkg* and expirationTime are the account package (AccountBasicPkgVo): a paid package, expired once its
     *  expirationTime is before today; only a test (StandInServer.setExpired) makes it current. */
    public static class User {
        public String uid, phone, nickname;
        public Long defaultProfileId;
        public int gender;
        public String avatar, email, inDate, pkgName;
        public int pkgLevel, adAccountResetTimes;
        public long expirationTime;
    }

    /** An SP or SB campaign (adType); SP uses biddingStrategy/adjustments, SB bidOptimization/bidMultiplier. */
    public static class Campaign {
        public long id, profileId;
        public String adType, name, targetingType, state, servingStatus, budgetType, startDate, endDate, creationDate;
        public BigDecimal budget;
        public String biddingStrategy;
        public List<Adjustment> adjustments = new ArrayList<>();
        public Boolean bidOptimization;
        public Integer bidMultiplier;
    }

    public static class Adjustment {
        public String predicate;
        public int percentage;
    }

    /** An ad group; neGroupType 113 SP auto, 122 SP keyword, 123 SP product, 222 SB keyword, 223 SB product. */
    public static class Group {
        public long id, campaignId;
        public String name, state, creationDate;
        public int neGroupType;
        public BigDecimal defaultBid;
        public List<String> asins = new ArrayList<>();
    }

    /** A biddable or (negative = true, bid null) negative keyword; groupId 0 = campaign level. */
    public static class Keyword {
        public long id, campaignId, groupId;
        public String keywordText, matchType, state, creationDate;
        public BigDecimal bid;
        public boolean negative;
    }

    /** A product/auto target or (negative = true) a negative target. */
    public static class Target {
        public long id, campaignId, groupId;
        public String expressionType, state, creationDate;
        public List<Expression> expressions = new ArrayList<>();
        public BigDecimal bid;
        public boolean negative;
    }

    public static class Expression {
        public String type, value, resolvedValue;
    }

    /** A customer query matched by a keyword or target; the rates drive the generated events. */
    public static class SearchTerm {
        public long id, campaignId, groupId, keywordId, targetId;
        public String queryText, asin;
        public int impressions;
        public double ctr, cvr;
        public BigDecimal cpc, price;
        public transient List<Event> events = new ArrayList<>();
    }

    /** One day of one search term at one placement (1 top of search, 2 rest of search / other, 3 product pages);
     *  units and sales include the other-SKU ones (other products of the seller bought after the ad's click). */
    public static class Event {
        public LocalDate date;
        public int placement;
        public long impressions, clicks, dpv, orders, ordersNtb, units, unitsOtherSku;
        public BigDecimal cost, sales, salesNtb, salesOtherSku;
    }

    /** A saved analyze filter (recommended = one of the app's suggestions); expressions are SpFilterExpressionVo. */
    public static class Filter {
        public long id, profileId, campaignId, groupId;
        public String name, description, imageUrl;
        public int source, periodLength, targetType, isGeneric;
        public boolean recommended;
        public List<Condition> expressions = new ArrayList<>();
    }

    public static class Condition {
        public int varType, operator;
        public List<Operand> operands = new ArrayList<>();
    }

    public static class Operand {
        public int type;
        public BigDecimal value, resolvedValue;
    }

    /** One batch bid change (a BatchUpdateBidHistoryVo row). */
    public static class BidChange {
        public long id, campaignId, adGroupId;
        public String adGroupName, operatorName, submitTime, finishTime, updateStrategy;
        public BigDecimal bid, percent, factor;
        public int updateRange, processState, affectItems;
    }

    public static class Feedback {
        public String uid, content, attachment, time;
        public int category;
    }

    /** A store (ad profile) of a user; the fields past uid and authorised up to openSearchUrl are exactly AdsProfileVo's. */
    public static class Profile {
        public long profileId;
        public String uid;
        public boolean authorised;
        public String accountId, accountName, storeName, imageUrl, region, countryCode, currencyCode, currencySymbol;
        public BigDecimal dailyBudget;
        public String timeZone, openSearchUrl;
        public BigDecimal spKeywordMinBid, spKeywordMaxBid, sbKeywordMinBid, sbKeywordMaxBid;
    }

    public List<Release> releases = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Profile> profiles = new ArrayList<>();
    public String today;   // the last day of the data, yyyy-MM-dd
    public List<Campaign> campaigns = new ArrayList<>();
    public List<Group> groups = new ArrayList<>();
    public List<Keyword> keywords = new ArrayList<>();
    public List<Target> targets = new ArrayList<>();
    public List<SearchTerm> searchTerms = new ArrayList<>();
    public List<Filter> filters = new ArrayList<>();
    public List<BidChange> bidChanges = new ArrayList<>();
    public List<Feedback> feedback = new ArrayList<>();

    /** Reads the seed from the class path (backend/account.json), else from stubs/server/backend/account.json. */
    static Account load(Gson gson) throws IOException {
        Account a;
        try (InputStream in = Account.class.getResourceAsStream("account.json")) {
            if (in != null) a = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Account.class);
            else {
                Path file = Path.of("stubs", "server", "backend", "account.json");
                if (!Files.exists(file)) throw new IOException("account.json is neither on the class path nor at " + file.toAbsolutePath());
                try (Reader r = Files.newBufferedReader(file)) { a = gson.fromJson(r, Account.class); }
            }
        }
        for (SearchTerm t : a.searchTerms) t.events = a.makeEvents(t);
        return a;
    }

    /** 90 days of events up to today, the same on every start (seeded by the term id and day); none in the
     *  last 20 days for a term whose campaign, group, keyword or target is not enabled (paused since then). */
    List<Event> makeEvents(SearchTerm t) {
        List<Event> out = new ArrayList<>();
        boolean sb = "SB".equals(campaign(t.campaignId).adType);
        boolean live = Stream.of(campaign(t.campaignId).state, group(t.groupId).state,
                t.keywordId != 0 ? keyword(t.keywordId).state : target(t.targetId).state).allMatch("enabled"::equals);
        double[] share = sb ? new double[] {0.6, 0.4} : new double[] {0.45, 0.35, 0.2};
        for (int d = 89; d >= 0; d--) {
            if (!live && d < 20) continue;
            LocalDate date = today().minusDays(d);
            Random r = new Random(t.id * 1000 + d);
            double weekday = date.getDayOfWeek().getValue() >= 6 ? 1.2 : 1.0;
            for (int p = 0; p < share.length; p++) {
                Event e = new Event();
                e.date = date;
                e.placement = p + 1;
                e.impressions = Math.round(t.impressions * share[p] * weekday * (0.6 + 0.8 * r.nextDouble()));
                e.clicks = Math.round(e.impressions * t.ctr * (p == 0 ? 1.3 : 0.8) * (0.5 + r.nextDouble()));
                e.dpv = Math.round(e.clicks * (0.7 + 0.3 * r.nextDouble()));
                for (int c = 0; c < e.clicks; c++) if (r.nextDouble() < t.cvr) e.orders++;
                for (int c = 0; c < e.orders; c++) if (r.nextDouble() < 0.4) e.ordersNtb++;
                e.salesNtb = t.price.multiply(BigDecimal.valueOf(e.ordersNtb));
                e.units = e.orders + (e.orders > 0 && r.nextInt(4) == 0 ? 1 : 0);
                e.cost = t.cpc.multiply(BigDecimal.valueOf(e.clicks * (0.85 + 0.3 * r.nextDouble()))).setScale(2, RoundingMode.HALF_UP);
                e.sales = t.price.multiply(BigDecimal.valueOf(e.units)).setScale(2, RoundingMode.HALF_UP);
                // the unit past the orders is another product of the seller, bought with one of them
                e.unitsOtherSku = e.units - e.orders;
                e.salesOtherSku = t.price.multiply(BigDecimal.valueOf(e.unitsOtherSku)).setScale(2, RoundingMode.HALF_UP);
                out.add(e);
            }
        }
        return out;
    }

    LocalDate today() { return LocalDate.parse(today); }

    /** The next free id: one more than the highest of the ids (and of floor). */
    long nextId(long floor, Stream<Long> ids) {
        return Math.max(floor, ids.mapToLong(Long::longValue).max().orElse(floor)) + 1;
    }

    Campaign campaign(long id) { return campaigns.stream().filter(c -> c.id == id).findFirst().orElse(null); }
    Group group(long id) { return groups.stream().filter(g -> g.id == id).findFirst().orElse(null); }
    Keyword keyword(long id) { return keywords.stream().filter(k -> k.id == id).findFirst().orElse(null); }
    Target target(long id) { return targets.stream().filter(t -> t.id == id).findFirst().orElse(null); }
    Filter filter(long id) { return filters.stream().filter(f -> f.id == id).findFirst().orElse(null); }

    /** The newest release (highest versionId) of that system that is released, or null. */
    Release latestRelease(int sysType) {
        return releases.stream().filter(r -> r.sysType == sysType && r.releaseState == 1)
                .max(Comparator.comparingLong(r -> r.versionId)).orElse(null);
    }

    User userByPhone(String phone) {
        return users.stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    /** A new user without any store; its trial package ended yesterday (the stand-in grants no package time). */
    User addUser(String phone) {
        User u = new User();
        List<String> taken = users.stream().map(x -> x.uid).toList();
        int n = 1001 + users.size();
        while (taken.contains("u" + n)) n++;
        u.uid = "u" + n;
        u.phone = phone;
        u.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.inDate = today() + " 00:00:00";
        u.pkgName = "试用版";
        u.expirationTime = today().minusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        users.add(u);
        return u;
    }

    List<Profile> profilesOf(String uid) {
        return profiles.stream().filter(p -> p.uid.equals(uid)).toList();
    }

    Profile profile(long profileId) {
        return profiles.stream().filter(p -> p.profileId == profileId).findFirst().orElse(null);
    }
}
