/*
 * Applies the keyword bid limits from the profile metadata to the batch bid screen. It takes the
 * Sb limits when the activity has sbCampaignInfo and the Sp limits otherwise. It stores them as
 * the activity's bid limits and rewrites the absolute-bid description with the currency symbol,
 * the minimum and the range text.
 */
package app.zalsaria;

import android.widget.TextView;

import com.quadebex.ads.repo.entity.vo.ProfileMetaVo;
import com.quadebex.ads.ui.report.group.BatchChangeBidActivity;
import com.quadebex.amzad.cn.R;

import app.ads.ui.FormatUtils;
import app.ads.ui.SearchWebKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class ProfileMetaHandler extends Lambda<Unit> implements Function1<ProfileMetaVo, Unit> {
    public final BatchChangeBidActivity activity;

    public ProfileMetaHandler(BatchChangeBidActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(ProfileMetaVo p1) {
        Pair pair;
        ProfileMetaVo meta = (ProfileMetaVo) p1;
        // A null meta gives a pair of nulls, so neither limit nor the description changes below.
        if (this.activity.sbCampaignInfo != null) {
            BigDecimal min = meta == null ? null : meta.getSbKeywordMinBid();
            BigDecimal max = meta == null ? null : meta.getSbKeywordMaxBid();
            pair = new Pair(min, max);
        } else {
            BigDecimal min = meta == null ? null : meta.getSpKeywordMinBid();
            BigDecimal max = meta == null ? null : meta.getSpKeywordMaxBid();
            pair = new Pair(min, max);
        }
        BigDecimal minBid = (BigDecimal) pair.getFirst();
        BigDecimal maxBid = (BigDecimal) pair.getSecond();
        // The minimum bid is stored in minBidLimit and the maximum in maxBidLimit; a null one keeps
        // the limit as it was.
        if (minBid != null) this.activity.minBidLimit = minBid;
        if (maxBid != null) this.activity.maxBidLimit = maxBid;
        // The description shows only the minimum. When the profile gives no minimum, the text is
        // not rewritten and whatever was shown before stays.
        if (minBid != null) {
            ((TextView) this.activity.findViewById(R.id.batch_change_bid_tv_description_absolute)).setText(this.activity.getString(R.string.batch_change_bid_description_absolute, SearchWebKt.requireAdsProfile().getCurrencySymbol(), FormatUtils.formatAmountDefaults(minBid, false, 1), this.activity.rangeString));
        }
        return Unit.INSTANCE;
    }
}
