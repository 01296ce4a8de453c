/*
 * Maps a chart x index back to the date of the day at that position in the activity's stored daily
 * list, the list CampaignDetailBinder fills and indexes its chart entries by.
 */
package app.report.campaign;

import com.quadebex.ads.repo.entity.vo.SpDailyEventsVo;
import com.quadebex.ads.ui.report.campaign.SbCampaignDetailActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

// 提供每日事件对应的日期文本
public final class DailyEventTextProvider extends Lambda<String> implements Function1<Integer, String> {
    public final SbCampaignDetailActivity activity;

    // 根据索引获取对应日期的文本
    @Override
    public String invoke(Integer obj) {
        int index = ((Number) obj).intValue();
        List<SpDailyEventsVo> dailyEvents = activity.previousDailyEvents;
        // Throws if no daily list has been stored on the activity.
        if (dailyEvents == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dailyEvents");
            throw null;
        }
        // An index past either end, for example 5 with three stored days, gives null and so an
        // empty string; a day with a null date does too.
        SpDailyEventsVo item = CollectionsKt.getOrNull(dailyEvents, index);
        String date = (item == null) ? null : item.getDate();
        if (date == null) {
            date = "";
        }
        return date;
    }

    // 构造器，绑定Activity
    public DailyEventTextProvider(SbCampaignDetailActivity activity) {
        super(1);
        this.activity = activity;
    }
}
