/*
 * Sets the match type of one sponsored brands negative keyword row from its two type buttons. Mode
 * 0 selects "negativeExact", and any other mode selects "negativePhrase". If the row already has
 * the chosen type, the click does nothing. Otherwise it updates the request and lets the adapter
 * redraw that row's selection state.
 */
package app.keyword;

import android.view.View;

import com.quadebex.ads.repo.entity.dto.SbNegativeKeywordCreationReq;
import com.quadebex.ads.ui.report.keyword.SbCreateNegativeKeywordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NegativeKeywordTypeClickListener implements View.OnClickListener {
  public final int mode;
  public final SbNegativeKeywordCreationReq request;
  public final SbCreateNegativeKeywordActivity.NegativeKeywordAdapter adapter;
  public final View view;

  @Override
public final void onClick(View view) {
    // Both branches write the literal strings that the equality check reads. A row with any other
    // value always counts as a change.
    switch (this.mode) {
      case 0:
        if (!Intrinsics.areEqual(this.request.getMatchType(), "negativeExact")) {
          this.request.setMatchType("negativeExact");
          final SbCreateNegativeKeywordActivity.NegativeKeywordAdapter adapter = this.adapter;
          final View itemView = this.view;
          // The adapter gets the row's view and the request, so only this row's buttons are
          // redrawn.
          adapter.updateMatchTypeSelection(itemView, this.request);
          break;
        } else {
          return;
        }
      default:
        if (!Intrinsics.areEqual(this.request.getMatchType(), "negativePhrase")) {
          this.request.setMatchType("negativePhrase");
          final SbCreateNegativeKeywordActivity.NegativeKeywordAdapter adapter = this.adapter;
          final View itemView = this.view;
          adapter.updateMatchTypeSelection(itemView, this.request);
          break;
        } else {
          return;
        }
    }
  }

  /**
   * The caller supplies the mode: 0 for the exact button, and any other value for phrase.
   */
  public NegativeKeywordTypeClickListener(SbNegativeKeywordCreationReq request, SbCreateNegativeKeywordActivity.NegativeKeywordAdapter adapter, View itemView, int i) {
    this.mode = i;
    this.request = request;
    this.adapter = adapter;
    this.view = itemView;
  }
}
