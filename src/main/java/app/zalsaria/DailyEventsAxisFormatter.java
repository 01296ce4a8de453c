/*
 * Formats chart axis values by mapping each x value to the date of the entry at that index in the
 * fragment's dailyEvents list.
 */
package app.zalsaria;

import com.quadebex.ads.repo.entity.vo.SpDailyEventsVo;
import com.quadebex.ads.ui.report.group.CampaignDetailFragment;

import com.github.mikephil.charting.formatter.ValueFormatter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DailyEventsAxisFormatter extends ValueFormatter {
    public final CampaignDetailFragment fragment;

    public DailyEventsAxisFormatter(CampaignDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public String getFormattedValue(float value) {
        List<SpDailyEventsVo> dailyEvents = fragment.dailyEvents;
        String date = null;
        if (dailyEvents == null) {
            // An unset list raises Kotlin's uninitialized-property exception, so the axis must not
            // be drawn before dailyEvents is assigned.
            Intrinsics.throwUninitializedPropertyAccessException("dailyEvents");
            throw null;
        }
        // The float is truncated, so 2.7 reads index 2. An index out of range gives null, and the
        // label becomes an empty string.
        SpDailyEventsVo vo = CollectionsKt.getOrNull(dailyEvents, (int) value);
        if (vo != null) {
            date = vo.getDate();
        }
        return date == null ? "" : date;
    }
}
