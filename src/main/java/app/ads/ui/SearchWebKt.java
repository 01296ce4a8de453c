/*
 * Builds a search URL from the default ads profile's search template and opens it through the
 * "/common/web" route. openSearchWeb calls buildSearchUrl, which calls requireAdsProfile; with no
 * stored default profile, an IllegalStateException is thrown before any navigation starts.
 */
package app.ads.ui;

import android.app.Activity;
import android.net.Uri;

import app.util.CommonUtilsKt;
import com.alibaba.android.arouter.facade.Postcard;
import com.quadebex.ads.repo.entity.vo.AdsProfileVo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import prefs.AppPrefs;

public final class SearchWebKt {

    public static final String buildSearchUrl(String queryText) {
        Intrinsics.checkNotNullParameter(queryText, "queryText");
        // Replaces every exact, case-sensitive "{searchTerms}" in the profile's template. The
        // query is percent-encoded before it is inserted.
        return StringsKt.replace(requireAdsProfile().getOpenSearchUrl(), "{searchTerms}", Uri.encode(queryText), false);
    }

    /**
     * Never returns null: a missing default profile becomes an IllegalStateException, so callers
     * need no null check.
     */
    public static final AdsProfileVo requireAdsProfile() {
        AdsProfileVo profile = AppPrefs.INSTANCE.getDefaultProfile();
        if (profile != null) {
            return profile;
        }
        throw new IllegalStateException("Required value was null.".toString());
    }

    public static final void openSearchWeb(Activity activity, String queryText) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(queryText, "queryText");
        // The URL is built before navigating, so a missing profile fails here and no route is
        // opened.
        String searchUrl = buildSearchUrl(queryText);
        // Puts the search url into the route's extras
        final class NavigateBlock extends Lambda<Unit> implements Function1<Postcard, Unit> {
            NavigateBlock() {
                // The argument 1 is the lambda's arity: it takes only the postcard.
                super(1);
            }

            @Override
            public Unit invoke(Postcard postcard) {
                Intrinsics.checkNotNullParameter(postcard, "$this$navigateTo");
                // searchUrl is captured from the enclosing method, so each call carries its own
                // URL.
                postcard.withString("url", searchUrl);
                return Unit.INSTANCE;
            }
        }
        // The extra arguments are passed as null and -1, and the block receives the postcard to
        // attach the URL.
        CommonUtilsKt.navigateFromActivity(activity, "/common/web", null, -1, null, new NavigateBlock());
    }
}
