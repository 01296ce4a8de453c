/*
 * Maps an axis index to the date string of the activity's daily event at that index, reading
 * dailyEvents at call time rather than at construction.
 */
package app.keyword;

import com.quadebex.ads.repo.entity.vo.SpDailyEventsVo;
import com.quadebex.ads.ui.report.keyword.SbKeywordDetailActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class SbDailyEventDateLookup extends Lambda<String> implements Function1<Number, String> {
    public final SbKeywordDetailActivity activity;

    public SbDailyEventDateLookup(SbKeywordDetailActivity sbKeywordDetailActivity) {
        super(1);
        this.activity = sbKeywordDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final String invoke(Number num) {
        int intValue = num.intValue();
        List<SpDailyEventsVo> list = this.activity.dailyEvents;
        // The index is truncated by intValue, so 2.7 reads the third entry; a negative or too
        // large index, or an entry without a date, yields an empty string.
        SpDailyEventsVo spDailyEventsVo = kotlin.collections.CollectionsKt.getOrNull(list, intValue);
        String date = spDailyEventsVo != null ? spDailyEventsVo.getDate() : null;
        return date == null ? "" : date;
    }
}
