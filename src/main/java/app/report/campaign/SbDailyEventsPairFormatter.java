/*
 * Maps one day of events to a chart entry built by ChartDataFactory. The reformatted date comes
 * first, then two label-value pairs in order: impressions, then conversions taken from the order
 * field.
 */
package app.report.campaign;

import com.quadebex.ads.repo.entity.vo.SpDailyEventsVo;
import com.quadebex.ads.ui.report.campaign.SbCampaignDetailActivity;
import com.quadebex.amzad.cn.R;

import app.ads.ui.FormatUtils;
import chart.ChartDataFactory;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SbDailyEventsPairFormatter extends Lambda implements Function1 {
    public final SbCampaignDetailActivity $activity;

    public SbDailyEventsPairFormatter(SbCampaignDetailActivity $receiver) {
        super(1);
        this.$activity = $receiver;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((SpDailyEventsVo) obj);
    }

    public final Object invoke(SpDailyEventsVo vo) {
        // A null vo throws a Kotlin null-check exception before any formatting.
        Intrinsics.checkNotNullParameter(vo, "vo");
        return ChartDataFactory.create(FormatUtils.reformatDateDefaults(vo.getDate(), null, null, 3), new Pair<>(this.$activity.getString(R.string.app_term_impression), FormatUtils.formatLong(vo.getImpressions())), new Pair<>(this.$activity.getString(R.string.app_term_conversion), FormatUtils.formatLong(vo.getOrder())));
    }
}
