/*
 * Handles the two buttons on the keyword creation screen. Mode 0 opens a picker that sets the
 * default match type for every keyword row. The picker's choice is sent to MatchTypeChangedLambda.
 * Any other mode checks every row's bid, then submits the batch through
 * submitCreateKeywordsLiveData while a loading indicator shows. On success
 * KeywordCreationResultLambda reports the count and closes the screen.
 */
package app.keyword;

import android.view.View;

import com.quadebex.ads.repo.entity.dto.SpCreateGroupBiddableKeywordReq;
import com.quadebex.ads.ui.report.keyword.CreateKeywordActivity;
import com.quadebex.ads.util.ui.NetworkObservationKt;
import com.quadebex.amzad.cn.R;

import app.util.CommonUtilsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One class serves both buttons, and the mode field picks the branch. The two constructors take
 * the same types in opposite order, and that order alone sets the mode.
 */
public final class CreateKeywordClickListener implements View.OnClickListener {
  /**
   * 0 means the default match type picker; any other value means submit.
   */
  public final int mode;
  public final CreateKeywordActivity activity;
  public final CreateKeywordActivity.KeywordAdapter adapter;

  /**
   * Both branches only read activity.matchTypes, defaultMatchType and the adapter's rows. They
   * change state only through the callbacks they hand on.
   */
  @Override
public final void onClick(View view) {
        switch (this.mode) {
          case 0:
            {
              // Picks the default match type for all keywords.
              final CreateKeywordActivity activity = this.activity;
              final CreateKeywordActivity.KeywordAdapter adapter = this.adapter;
              Intrinsics.checkNotNullParameter(activity, "this$0");
              Intrinsics.checkNotNullParameter(adapter, "$adapter");
              // The label list follows matchTypes index for index, so the picker's chosen position
              // can be used straight as an index into matchTypes.
              List<String> options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(activity.matchTypes, 10));
              for (String matchType : activity.matchTypes) {
                options.add(activity.getMatchTypeLabel(matchType));
              }
              // Finds the position of defaultMatchType in matchTypes, ignoring case. For
              // matchTypes [a, b, c] and a default of "B", the loop ends with selected 1. If
              // nothing matches, the loop runs out and selected becomes -1.
              int selected = 0;
              Iterator<String> iterator = activity.matchTypes.iterator();
              while (true) {
                if (!iterator.hasNext()) {
                  selected = -1;
                  break;
                }
                if (StringsKt.equals(iterator.next(), activity.defaultMatchType, true)) {
                  break;
                }
                selected++;
              }
              // The picker receives -1 when the current default is not in the list.
              CommonUtilsKt.showOptionPicker(activity, options, selected, new MatchTypeChangedLambda(activity, adapter));
              return;
            }
          default:
            {
              // Submits the keywords unless one of them has a zero bid.
              final CreateKeywordActivity.KeywordAdapter adapter = this.adapter;
              final CreateKeywordActivity activity = this.activity;
              Intrinsics.checkNotNullParameter(adapter, "$adapter");
              Intrinsics.checkNotNullParameter(activity, "this$0");
              // Stops at the first row whose bid is null or compares equal to zero, ignoring
              // scale. So a bid of 0.00 also blocks the submit.
              boolean hasZeroBid = false;
              Iterator<SpCreateGroupBiddableKeywordReq> iterator = adapter.getData().iterator();
              while (true) {
                if (iterator.hasNext()) {
                  SpCreateGroupBiddableKeywordReq item = iterator.next();
                  // compareTo is used rather than equals because BigDecimal.equals counts scale,
                  // and equals would let 0.00 pass.
                  if (item.getBid() == null || item.getBid().compareTo(BigDecimal.ZERO) == 0) {
                    hasZeroBid = true;
                    break;
                  }
                } else {
                  hasZeroBid = false;
                  break;
                }
              }
              // When any row is blocked, only a toast is shown and nothing is sent.
              if (hasZeroBid) {
                activity.getPresenter().showToast(R.string.create_keyword_msg_zero_bid);
                return;
              } else {
                // The error handler is the shared default. The success lambda receives the count
                // of created keywords.
                NetworkObservationKt.observeWithLoading(KeywordRequestsKt.submitCreateKeywordsLiveData(activity, adapter), activity, R.string.app_msg_loading_creation, NetworkObservationKt.getDefaultOnError(), new KeywordCreationResultLambda(activity));
                return;
              }
            }
        }
      }

  /**
   * Mode 0, the default match type picker.
   */
  public CreateKeywordClickListener(CreateKeywordActivity activity, CreateKeywordActivity.KeywordAdapter adapter) {
    this.mode = 0;
    this.activity = activity;
    this.adapter = adapter;
  }

  /**
   * Mode 1, the submit button.
   */
  public CreateKeywordClickListener(CreateKeywordActivity.KeywordAdapter adapter, CreateKeywordActivity activity) {
    this.mode = 1;
    this.adapter = adapter;
    this.activity = activity;
  }
}
