/*
 * Receives the position chosen in the default match type picker and applies that match type to
 * every keyword row. If the choice equals the current default, ignoring case, nothing changes.
 * Otherwise it stores the new default, updates the header label and rewrites every row's match
 * type. It then redraws the whole list.
 */
package app.keyword;

import android.widget.TextView;

import com.quadebex.ads.repo.entity.dto.SpCreateGroupBiddableKeywordReq;
import com.quadebex.ads.ui.report.keyword.CreateKeywordActivity;
import com.quadebex.amzad.cn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.Objects;

public final class MatchTypeChangedLambda extends Lambda<Unit> implements Function1<Integer, Unit> {
  public MatchTypeChangedLambda(CreateKeywordActivity activity, CreateKeywordActivity.KeywordAdapter adapter) {
    super(1);
    this.activity = activity;
    this.adapter = adapter;
  }

  public final CreateKeywordActivity activity;
  public final CreateKeywordActivity.KeywordAdapter adapter;

  @Override
  public Unit invoke(Integer position) {
    // The position must be a valid index into activity.matchTypes, or get throws.
    int selected = position.intValue();
    String newMatchType = (String) activity.matchTypes.get(selected);
    if (!StringsKt.equals(newMatchType, activity.defaultMatchType, true)) {
      // The default is updated before the loop, so the label and the rows below read the new
      // value.
      activity.defaultMatchType = newMatchType;
      ((TextView) activity.findViewById(R.id.create_keyword_tv_default_match_type)).setText(activity.getMatchTypeLabel(activity.defaultMatchType));
      CreateKeywordActivity.KeywordAdapter biddableKeywordAdapter = this.adapter;
      String matchType = activity.defaultMatchType;
      Objects.requireNonNull(biddableKeywordAdapter);
      Intrinsics.checkNotNullParameter(matchType, "matchType");
      // A changed match type invalidates the cached suggested bid.
      for (SpCreateGroupBiddableKeywordReq item : biddableKeywordAdapter.getData()) {
        // Only rows whose type differs lose their cached suggestion. For a new default of "exact",
        // a row that is already "EXACT" keeps its cache, because the comparison ignores case.
        if (!StringsKt.equals(item.getMatchType(), matchType, true)) {
          biddableKeywordAdapter.suggestedBids.remove(item.getKeywordText());
        }
        // Every row is overwritten, even rows that matched, so all rows end up with exactly the
        // stored string.
        item.setMatchType(matchType);
      }
      // A full refresh, since every row may have changed.
      biddableKeywordAdapter.notifyDataSetChanged();
    }
    return Unit.INSTANCE;
  }
}
