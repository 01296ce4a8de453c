/*
 * Maps a position to the date string of the dailyEvents entry at that index in
 * SbSearchTermDetailActivity, returning an empty string when there is none.
 */
package searchterm;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import com.quadebex.ads.repo.entity.vo.SpDailyEventsVo;
import com.quadebex.ads.ui.report.term.SbSearchTermDetailActivity;

public final class SbSearchTermDetailEventTitle extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function1<Integer, String> {
  public final SbSearchTermDetailActivity activity;

  public SbSearchTermDetailEventTitle(SbSearchTermDetailActivity sbSearchTermDetailActivity) {
    super(1);
    this.activity = sbSearchTermDetailActivity;
  }

  @Override
  public final String invoke(Integer obj) {
    int position = ((Number) obj).intValue();
    // dailyEvents must be assigned before the first call, or UninitializedPropertyAccessException
    // is thrown.
    List list = this.activity.dailyEvents;
    if (list == null) {
      Intrinsics.throwUninitializedPropertyAccessException("dailyEvents");
      throw null;
    }
    // getOrNull returns null for an index outside the list, so with 5 events, position 5 or -1
    // yields the empty string, as does an entry whose date is null.
    SpDailyEventsVo spDailyEventsVo = (SpDailyEventsVo) kotlin.collections.CollectionsKt.getOrNull(list, position);
    String date = spDailyEventsVo != null ? spDailyEventsVo.getDate() : null;
    return date == null ? "" : date;
  }
}
