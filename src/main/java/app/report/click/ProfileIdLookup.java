/*
 * Supplies the profile id of the ads profile returned by SearchWebKt.requireAdsProfile on each
 * call; the class holds no state, so one static instance is reused.
 */
package app.report.click;

import kotlin.jvm.internal.Lambda;
import app.ads.ui.SearchWebKt;
import kotlin.jvm.functions.Function0;

/**
 * Ad profile id 查找实现
 */
public final class ProfileIdLookup extends Lambda implements Function0 {
    public static final ProfileIdLookup instance;

    static {
        ProfileIdLookup lookup = new ProfileIdLookup();
        instance = lookup;
    }

    public ProfileIdLookup() {
        super(0);
    }

    @Override
    public Object invoke() {
        return SearchWebKt.requireAdsProfile().getProfileId();
    }
}
