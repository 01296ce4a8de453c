/*
 * Turns x-axis positions of the daily chart into date labels by looking up the activity's daily
 * events by index.
 */
package app.report.campaign;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.quadebex.ads.repo.entity.vo.SpDailyEventsVo;
import com.quadebex.ads.ui.report.campaign.SbCampaignDetailActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SbDailyEventsAxisFormatter extends ValueFormatter {
    public final SbCampaignDetailActivity $activity;

    public SbDailyEventsAxisFormatter(SbCampaignDetailActivity $receiver) {
        super();
        this.$activity = $receiver;
    }

    // axis label: the date of the daily event at the given position
    @Override
    public String getFormattedValue(float value) {
        List<SpDailyEventsVo> list = this.$activity.getDailyEvents();
        String date = null;
        if (list == null) {
            // A null list makes this throw UninitializedPropertyAccessException naming
            // positionalDailyEvents; the throw below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("positionalDailyEvents");
            throw null;
        }
        // The float is truncated to an index, so 2.9 reads item 2. An index below zero or past the
        // end yields null and so an empty label.
        SpDailyEventsVo dailyEvents = CollectionsKt.getOrNull(list, (int) value);
        if (dailyEvents != null) {
            date = dailyEvents.getDate();
        }
        return date == null ? "" : date;
    }
}
