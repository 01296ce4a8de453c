// Stand-in for the app's backend (an ad service that cannot be had here): the in-memory account data
// StandInServer serves, read fresh from the seed account.json on every start. Later data (campaigns,
// groups, keywords, reports ...) gets a class and a list here plus a top-level key in account.json.
package backend;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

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

    public static class User {
        public String uid, phone, nickname;
        public Long defaultProfileId;
    }

    /** A store (ad profile) of a user; the fields past uid and authorised are exactly AdsProfileVo's. */
    public static class Profile {
        public long profileId;
        public String uid;
        public boolean authorised;
        public String accountId, accountName, storeName, imageUrl, region, countryCode, currencyCode, currencySymbol;
        public BigDecimal dailyBudget;
        public String timeZone, openSearchUrl;
    }

    public List<Release> releases = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Profile> profiles = new ArrayList<>();

    /** Reads the seed from the class path (backend/account.json), else from stubs/server/backend/account.json. */
    static Account load(Gson gson) throws IOException {
        try (InputStream in = Account.class.getResourceAsStream("account.json")) {
            if (in != null) return gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Account.class);
        }
        Path file = Path.of("stubs", "server", "backend", "account.json");
        if (!Files.exists(file)) throw new IOException("account.json is neither on the class path nor at " + file.toAbsolutePath());
        try (Reader r = Files.newBufferedReader(file)) {
            return gson.fromJson(r, Account.class);
        }
    }

    /** The newest release (highest versionId) of that system that is released, or null. */
    Release latestRelease(int sysType) {
        return releases.stream().filter(r -> r.sysType == sysType && r.releaseState == 1)
                .max(Comparator.comparingLong(r -> r.versionId)).orElse(null);
    }

    User userByPhone(String phone) {
        return users.stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    /** A new user without any store. */
    User addUser(String phone) {
        User u = new User();
        List<String> taken = users.stream().map(x -> x.uid).toList();
        int n = 1001 + users.size();
        while (taken.contains("u" + n)) n++;
        u.uid = "u" + n;
        u.phone = phone;
        u.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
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
