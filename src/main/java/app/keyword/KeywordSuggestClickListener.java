/*
 * Handles the suggested bid button on rows of three creation screens, chosen by mode. Mode 0 is
 * standard keywords, mode 1 is sponsored brands keywords and mode 2 is targets. Each mode builds
 * its edit-price action first. If the adapter already has a suggestion for the row, the action
 * runs with it at once. If not, a suggestion request is started with the row's suggest TextView. A
 * callback built from the adapter, request and action then gets the result, so the dialog opens
 * only after the network reply.
 */
package app.keyword;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadebex.ads.repo.entity.dto.SbKeywordCreationReq;
import com.quadebex.ads.repo.entity.dto.SpCreateGroupBiddableKeywordReq;
import com.quadebex.ads.repo.entity.dto.SpCreateTargetReq;
import com.quadebex.ads.ui.report.keyword.CreateKeywordActivity;
import com.quadebex.ads.ui.report.keyword.CreateKeywordBidStoreCallback;
import com.quadebex.ads.ui.report.keyword.CreateKeywordEditPriceAction;
import com.quadebex.ads.ui.report.keyword.SbCreateKeywordActivity;
import com.quadebex.ads.ui.report.keyword.SbKeywordBidStoreCallback;
import com.quadebex.ads.ui.report.keyword.SbKeywordEditPriceAction;
import com.quadebex.ads.ui.report.target.CreateTargetActivity;
import com.quadebex.ads.ui.report.target.EditPriceDialogLauncher;
import com.quadebex.ads.ui.report.target.SuggestedBidSaverWithCallback;
import com.quadebex.amzad.cn.R;

import app.ads.attributed.SuggestBidKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The fields are typed Object because each mode stores different types in them. Each branch casts
 * them back, so the constructor and the branch must agree.
 */
public final class KeywordSuggestClickListener implements View.OnClickListener {
  public final int mode;
  /**
   * The cast depends on mode: CreateKeywordActivity.KeywordAdapter,
   * SbCreateKeywordActivity.KeywordAdapter or CreateTargetActivity.TargetAdapter.
   */
  public final Object adapter;
  public final Object request;
  public final Object activity;
  public final View view;
  /**
   * Holds the currency symbol String in modes 0 and 1, and the row's BaseViewHolder in mode 2.
   */
  public final Object extra;

  // Opens the bid dialog; the suggested bid is requested first when it is not cached yet.
  @Override
public final void onClick(View view) {
    switch (this.mode) {
      case 0:
        {
          CreateKeywordActivity.KeywordAdapter adapter = (CreateKeywordActivity.KeywordAdapter) this.adapter;
          SpCreateGroupBiddableKeywordReq request = (SpCreateGroupBiddableKeywordReq) this.request;
          CreateKeywordActivity activity = (CreateKeywordActivity) this.activity;
          View itemView = this.view;
          String currencySymbol = (String) this.extra;
          Intrinsics.checkNotNullParameter(adapter, "this$0");
          Intrinsics.checkNotNullParameter(activity, "this$1");
          Intrinsics.checkNotNullParameter(itemView, "$this_apply");
          Intrinsics.checkNotNullParameter(currencySymbol, "$currencySymbol");
          CreateKeywordEditPriceAction editPriceAction = new CreateKeywordEditPriceAction(activity, request, itemView, currencySymbol);
          // The cache is keyed by keyword text alone, so two rows with the same text share one
          // entry. MatchTypeChangedLambda removes entries when the match type changes.
          if (adapter.suggestedBids.containsKey(request.getKeywordText())) {
            editPriceAction.invoke(adapter.suggestedBids.get(request.getKeywordText()));
          } else {
            // The query uses the group id and both the keyword text and match type, so the
            // suggestion belongs to that pair.
            SuggestBidKt.requestSuggestBid(activity, activity.groupId, adapter.queryTargetingExpressions(request.getKeywordText(), request.getMatchType()), (TextView) itemView.findViewById(R.id.item_create_keyword_tv_suggest), new CreateKeywordBidStoreCallback(adapter, request, editPriceAction));
          }
          return;
        }
      case 1:
        {
          SbCreateKeywordActivity.KeywordAdapter adapter = (SbCreateKeywordActivity.KeywordAdapter) this.adapter;
          SbKeywordCreationReq request = (SbKeywordCreationReq) this.request;
          SbCreateKeywordActivity activity = (SbCreateKeywordActivity) this.activity;
          View itemView = this.view;
          String currencySymbol = (String) this.extra;
          Intrinsics.checkNotNullParameter(adapter, "this$0");
          Intrinsics.checkNotNullParameter(activity, "this$1");
          Intrinsics.checkNotNullParameter(itemView, "$this_apply");
          Intrinsics.checkNotNullParameter(currencySymbol, "$currencySymbol");
          SbKeywordEditPriceAction editPriceAction = new SbKeywordEditPriceAction(activity, request, itemView, currencySymbol);
          // Same text-keyed cache check as mode 0, but on the sponsored brands adapter.
          if (adapter.suggestedBids.containsKey(request.getKeywordText())) {
            editPriceAction.invoke(adapter.suggestedBids.get(request.getKeywordText()));
          } else {
            // Sponsored brands uses a recommendation request built from the whole request object
            // instead of a group id and expressions.
            SuggestBidKt.requestSbBidRecommendation(activity, adapter.buildBidRecommendationReq(request), (TextView) itemView.findViewById(R.id.item_create_keyword_tv_suggest), new SbKeywordBidStoreCallback(adapter, request, editPriceAction));
          }
          return;
        }
      default:
        {
          CreateTargetActivity.TargetAdapter adapter = (CreateTargetActivity.TargetAdapter) this.adapter;
          SpCreateTargetReq request = (SpCreateTargetReq) this.request;
          CreateTargetActivity activity = (CreateTargetActivity) this.activity;
          View itemView = this.view;
          BaseViewHolder helper = (BaseViewHolder) this.extra;
          Intrinsics.checkNotNullParameter(adapter, "this$0");
          Intrinsics.checkNotNullParameter(activity, "this$1");
          Intrinsics.checkNotNullParameter(itemView, "$this_apply");
          Intrinsics.checkNotNullParameter(helper, "$helper");
          EditPriceDialogLauncher editPriceDialogLauncher = new EditPriceDialogLauncher(activity, request, adapter, helper);
          // Target suggestions are keyed by the request object itself, not by text. A hit
          // therefore depends on how SpCreateTargetReq defines equality.
          if (adapter.bidSuggestions.containsKey(request)) {
            editPriceDialogLauncher.invoke(adapter.bidSuggestions.get(request));
          } else {
            // This uses the target row's own suggest TextView id, not the keyword row's id.
            SuggestBidKt.requestSuggestBid(activity, activity.groupId, adapter.toTargetingExpressions(request), (TextView) itemView.findViewById(R.id.item_create_target_tv_suggest), new SuggestedBidSaverWithCallback(adapter, request, editPriceDialogLauncher));
          }
          return;
        }
    }
  }

  /**
   * Mode 0: a standard keyword row.
   */
  public KeywordSuggestClickListener(CreateKeywordActivity.KeywordAdapter adapter, SpCreateGroupBiddableKeywordReq request, CreateKeywordActivity activity, View view, String currencySymbol) {
    this.mode = 0;
    this.adapter = adapter;
    this.request = request;
    this.activity = activity;
    this.view = view;
    this.extra = currencySymbol;
  }

  /**
   * Mode 1: a sponsored brands keyword row.
   */
  public KeywordSuggestClickListener(SbCreateKeywordActivity.KeywordAdapter adapter, SbKeywordCreationReq request, SbCreateKeywordActivity activity, View view, String currencySymbol) {
    this.mode = 1;
    this.adapter = adapter;
    this.request = request;
    this.activity = activity;
    this.view = view;
    this.extra = currencySymbol;
  }

  /**
   * Mode 2: a target row. The view holder takes the currency symbol's place in extra.
   */
  public KeywordSuggestClickListener(CreateTargetActivity.TargetAdapter adapter, SpCreateTargetReq request, CreateTargetActivity activity, View view, BaseViewHolder helper) {
    this.mode = 2;
    this.adapter = adapter;
    this.request = request;
    this.activity = activity;
    this.view = view;
    this.extra = helper;
  }
}
