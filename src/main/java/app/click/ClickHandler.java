/*
 * Routes a clicked view to one of fourteen behaviours chosen by the action code that each
 * constructor fixes, with the four untyped fields holding that behaviour's inputs. Each branch
 * casts the fields back to the types its constructor took and checks the non-nullable ones. It
 * then does one of four things: validates dialog input and hands it to a callback, starts a
 * request shown with a loading message whose result goes to a callback object, navigates, or
 * toggles list-row selection. Cases 7 and 11 build a keyword edit dialog and attach a new instance
 * of this class, with action 6 or 10, to its confirm button, so those cases work as pairs.
 */
package app.click;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import util.DecimalUtils;
import kotlin.collections.MapsKt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadebex.ads.arch.UiPage;
import com.quadebex.ads.repo.entity.dto.SbBidRecommendationReq;
import com.quadebex.ads.repo.entity.dto.SbNegativeKeywordCreationReq;
import com.quadebex.ads.repo.entity.dto.SpCreateNegativeKeywordReq;
import com.quadebex.ads.repo.entity.vo.AdsFlattenCampaignGroupVo;
import com.quadebex.ads.repo.entity.vo.AdsFlattenGroupVo;
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo;
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo;
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo;
import com.quadebex.ads.repo.entity.vo.SpKeywordRankVo;
import com.quadebex.ads.repo.entity.vo.SpSearchFilterVo;
import com.quadebex.ads.repo.entity.vo.SpTargetRankVo;
import com.quadebex.ads.ui.report.analyze.AnalyzeDeleteCallback;
import com.quadebex.ads.ui.report.analyze.AnalyzeHomeActivity;
import com.quadebex.ads.ui.report.analyze.CustomAnalyzeActivity;
import com.quadebex.ads.ui.report.analyze.DeleteSavedFilterSuspend;
import com.quadebex.ads.ui.report.group.AddNegativeKeywordActivity;
import com.quadebex.ads.ui.report.group.ChooseGroupActivity;
import com.quadebex.ads.ui.report.group.NegativeKeywordTextChangeListener;
import com.quadebex.ads.ui.report.keyword.KeywordReportAdapter;
import com.quadebex.ads.ui.report.keyword.SbCreateNegativeKeywordActivity;
import com.quadebex.ads.ui.report.keyword.SbKeywordReportAdapter;
import com.quadebex.ads.ui.report.keyword.SbNegativeKeywordTextListener;
import com.quadebex.ads.ui.report.target.TargetReportAdapter;
import com.quadebex.ads.util.ui.NetworkObservationKt;
import com.quadebex.amzad.cn.R;

import app.util.CommonUtilsKt;

import java.math.BigDecimal;

import app.report.campaign.UpdateBudgetIntHandler;

import app.ads.attributed.SuggestBidKt;

import app.zalsaria.NegativeKeywordResultCallback;

import app.text.DecimalParser;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.ads.ui.DateRange;

import app.util.KeyboardUtils;

import presenter.CurrencyInfo;

public final class ClickHandler implements View.OnClickListener {

    // Selects which click behaviour onClick runs; set by the constructor used.
    public final int action;
    /**
     * Slots for the chosen behaviour's inputs. Which object sits in which slot depends on the
     * constructor, and several constructors store arguments out of parameter order, so onClick
     * casts each slot by action, not by argument position.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final void onClick(View view) {
        // Starts true and is cleared only when the trimmed input is non-empty, so in cases 0, 6
        // and 10 it ends up meaning that the field was left blank.
        boolean z = true;
        switch (this.action) {
            case 0:
                View view2 = (View) this.first;
                CurrencyInfo currencyInfo = (CurrencyInfo) this.second;
                Dialog dialog = (Dialog) this.third;
                Function1<? super BigDecimal, Unit> function1 = (Function1<? super BigDecimal, Unit>) fourth;
                Intrinsics.checkNotNullParameter(currencyInfo, "$uiHelper");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(function1, "$onInputConfirmed");
                EditText editText = (EditText) view2.findViewById(R.id.dialog_input_price_edt_content);
                Intrinsics.checkNotNullExpressionValue(editText, "view.dialog_input_price_edt_content");
                String trimmedText = KeyboardUtils.getTrimmedText(editText);
                if (trimmedText.length() != 0)
                    z = false;
                if (z) {
                    ((CurrencyInfo) currencyInfo).showMessage(R.string.app_msg_input_empty);
                    return;
                } else {
                    BigDecimal price;
                    // Non-empty text that is not a number, such as "1.2.3" or "abc", shows the
                    // same empty-input message as a blank field and leaves the dialog open; "0.5"
                    // parses to 0.5 and passes.
                    try {
                        price = new BigDecimal(trimmedText);
                    } catch (NumberFormatException e) {
                        ((CurrencyInfo) currencyInfo).showMessage(R.string.app_msg_input_empty);
                        return;
                    }
                    // The dialog is dismissed before the callback runs. The parsed value is passed
                    // as is, with no range or zero check at this point.
                    dialog.dismiss();
                    function1.invoke(price);
                    return;
                }
            case 1:
                AnalyzeHomeActivity analyzeHomeActivity = (AnalyzeHomeActivity) this.first;
                AnalyzeHomeActivity.SavedFilterAdapter savedFilterAdapter = (AnalyzeHomeActivity.SavedFilterAdapter) this.second;
                SpSearchFilterVo spSearchFilterVo = (SpSearchFilterVo) this.third;
                BaseViewHolder baseViewHolder = (BaseViewHolder) fourth;
                Intrinsics.checkNotNullParameter(analyzeHomeActivity, "this$0");
                Intrinsics.checkNotNullParameter(savedFilterAdapter, "this$1");
                Intrinsics.checkNotNullParameter(baseViewHolder, "$helper");
                // In edit mode a tap deletes the saved filter instead of opening it.
                if (analyzeHomeActivity.editMode) {
                    // The position is read at click time and handed to the callback, which runs
                    // only after the request completes.
                    final int adapterPosition = baseViewHolder.getAdapterPosition();
                    // The delete is a request observed with a loading message. Errors go to the
                    // default handler, and the result goes to AnalyzeDeleteCallback with the
                    // adapter, that position and the activity.
                    NetworkObservationKt.observeWithLoading(NetworkObservationKt.requestAsLiveData(analyzeHomeActivity, new DeleteSavedFilterSuspend(spSearchFilterVo, null)), analyzeHomeActivity, R.string.app_msg_loading, NetworkObservationKt.getDefaultOnError(), new AnalyzeDeleteCallback(savedFilterAdapter, adapterPosition, analyzeHomeActivity));
                    return;
                }
                // Outside edit mode the filter is opened: seven named arguments are collected and
                // passed to the activity's result route.
                String resultRoute = analyzeHomeActivity.getResultRoute();
                Pair[] pairArr = new Pair[7];
                final SpCampaignSummaryVo spCampaignSummaryVo = analyzeHomeActivity.spCampaign;
                pairArr[0] = new Pair<>("adCampaign", spCampaignSummaryVo);
                final SpGroupInfoVo spGroupInfoVo = analyzeHomeActivity.spGroup;
                pairArr[1] = new Pair<>("adGroup", spGroupInfoVo);
                final SbCampaignSummaryVo sbCampaignSummaryVo = analyzeHomeActivity.sbCampaign;
                pairArr[2] = new Pair<>("sbCampaignInfo", (Object) sbCampaignSummaryVo);
                final Long id = spSearchFilterVo.getId();
                pairArr[3] = new Pair<>("searchFilterId", (Object) id);
                // searchFilterType is always 1 on this path.
                final Integer fromTarget = 1;
                pairArr[4] = new Pair<>("searchFilterType", (Object) fromTarget);
                final Integer type = analyzeHomeActivity.targetType;
                pairArr[5] = new Pair<>("targetType", (Object) type);
                // The date range is derived from the filter's period; a period of 7 gives
                // DateRange(7, "7d", null, null, 12).
                final int days = spSearchFilterVo.getPeriodLength();
                final String label = days + "d";
                pairArr[6] = new Pair<>("dateRange", (Object) new DateRange(days, label, null, null, 12));
                CommonUtilsKt.navigateFromActivity(analyzeHomeActivity, resultRoute, MapsKt.mapOf(pairArr), -1, null, null);
                return;
            case 2:
                CustomAnalyzeActivity.ExpressionItem expressionItem = (CustomAnalyzeActivity.ExpressionItem) this.first;
                CustomAnalyzeActivity.ExpressionAdapter expressionAdapter = (CustomAnalyzeActivity.ExpressionAdapter) this.second;
                BaseViewHolder baseViewHolder2 = (BaseViewHolder) this.third;
                CustomAnalyzeActivity customAnalyzeActivity = (CustomAnalyzeActivity) fourth;
                Intrinsics.checkNotNullParameter(expressionAdapter, "this$0");
                Intrinsics.checkNotNullParameter(baseViewHolder2, "$helper");
                Intrinsics.checkNotNullParameter(customAnalyzeActivity, "this$1");
                // Clearing operator and operands empties this expression row. The row is then
                // redrawn at its current adapter position, and the activity refreshes its UI to
                // match.
                expressionItem.operator = null;
                expressionItem.operands = null;
                expressionAdapter.notifyItemChanged(baseViewHolder2.getAdapterPosition());
                customAnalyzeActivity.updateUi();
                return;
            case 3:
                View view3 = (View) this.first;
                UiPage uiPage = (UiPage) this.second;
                Dialog dialog2 = (Dialog) this.third;
                Function0<Unit> function0 = (Function0<Unit>) fourth;
                Intrinsics.checkNotNullParameter(uiPage, "$uiPage");
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                Intrinsics.checkNotNullParameter(function0, "$onBudgetChanged");
                EditText editText2 = (EditText) view3.findViewById(R.id.dialog_update_budget_edt_content);
                Intrinsics.checkNotNullExpressionValue(editText2, "dialog_update_budget_edt_content");
                // A null result or a zero amount ends the click silently, with no message and the
                // dialog left open. For example "0" or "0.00" does nothing, while "50" proceeds.
                BigDecimal parse = DecimalParser.parse(KeyboardUtils.getTrimmedText(editText2));
                if (parse == null || DecimalUtils.isZero(parse)) {
                    return;
                } else {
                    // The field is looked up again so the keyboard is hidden before the request
                    // starts.
                    EditText editText3 = (EditText) view3.findViewById(R.id.dialog_update_budget_edt_content);
                    Intrinsics.checkNotNullExpressionValue(editText3, "dialog_update_budget_edt_content");
                    KeyboardUtils.hideSoftInput(editText3);
                    // The new amount goes to ProfileDailyBudgetCoroutine. The dialog is not
                    // dismissed here; it is passed with the page and onBudgetChanged to
                    // UpdateBudgetIntHandler, which receives the result.
                    NetworkObservationKt.observeWithLoading(NetworkObservationKt.requestAsLiveData(uiPage, new ProfileDailyBudgetCoroutine(parse, null)), uiPage, R.string.update_budget_msg_updating, NetworkObservationKt.getDefaultOnError(), new UpdateBudgetIntHandler(uiPage, dialog2, function0));
                    return;
                }
            case 4:
                UiPage uiPage2 = (UiPage) this.first;
                Function0<SbBidRecommendationReq> function02 = (Function0<SbBidRecommendationReq>) this.second;
                TextView textView = (TextView) this.third;
                Function1 function12 = (Function1) fourth;
                Intrinsics.checkNotNullParameter(uiPage2, "$uiPage");
                Intrinsics.checkNotNullParameter(function02, "$reqBuilder");
                Intrinsics.checkNotNullParameter(textView, "$this_attachSbSuggestBid");
                Intrinsics.checkNotNullParameter(function12, "$onSuggestBidUpdated");
                // The request builder is invoked on every click, so the recommendation request
                // reflects state at tap time rather than when the listener was attached.
                SuggestBidKt.requestSbBidRecommendation(uiPage2, function02.invoke(), textView, function12);
                return;
            case 5:
                AddNegativeKeywordActivity.NegativeKeywordAdapter negativeKeywordAdapter = (AddNegativeKeywordActivity.NegativeKeywordAdapter) this.first;
                AddNegativeKeywordActivity addNegativeKeywordActivity = (AddNegativeKeywordActivity) this.second;
                SpCampaignSummaryVo spCampaignSummaryVo2 = (SpCampaignSummaryVo) this.third;
                SpGroupInfoVo spGroupInfoVo2 = (SpGroupInfoVo) fourth;
                Intrinsics.checkNotNullParameter(negativeKeywordAdapter, "$adapter");
                Intrinsics.checkNotNullParameter(addNegativeKeywordActivity, "this$0");
                Intrinsics.checkNotNullParameter(spCampaignSummaryVo2, "$campaignInfo");
                Intrinsics.checkNotNullParameter(spGroupInfoVo2, "$groupInfo");
                // Submitting with no keywords in the list only shows a message. Otherwise the
                // adapter itself is handed to AddNegativeKeywordCoroutine with the campaign and
                // group, and NegativeKeywordResultCallback receives the activity for the result.
                if (negativeKeywordAdapter.getData().isEmpty()) {
                    addNegativeKeywordActivity.getPresenter().showMessage(R.string.group_message_selection_empty);
                    return;
                } else {
                    NetworkObservationKt.observeWithLoading(NetworkObservationKt.requestAsLiveData(addNegativeKeywordActivity, new AddNegativeKeywordCoroutine(spCampaignSummaryVo2, spGroupInfoVo2, negativeKeywordAdapter, null)), addNegativeKeywordActivity, R.string.app_msg_loading, NetworkObservationKt.getDefaultOnError(), new NegativeKeywordResultCallback(addNegativeKeywordActivity));
                    return;
                }
            case 6:
                // Confirm button of the keyword edit dialog built in case 7. first is the
                // activity, second the callback, third the dialog and fourth the keyword text the
                // dialog opened with.
                Dialog dialog3 = (Dialog) this.third;
                AddNegativeKeywordActivity addNegativeKeywordActivity2 = (AddNegativeKeywordActivity) this.first;
                Function2 action2 = (Function2) this.second;
                String str3 = (String) fourth;
                Intrinsics.checkNotNullParameter(dialog3, "$dialog");
                Intrinsics.checkNotNullParameter(addNegativeKeywordActivity2, "this$0");
                Intrinsics.checkNotNullParameter(action2, "$callback");
                Intrinsics.checkNotNullParameter(str3, "$originText");
                EditText editText4 = (EditText) dialog3.findViewById(R.id.dialog_edit_kw_edt);
                Intrinsics.checkNotNullExpressionValue(editText4, "dialog.dialog_edit_kw_edt");
                String trimmedText2 = KeyboardUtils.getTrimmedText(editText4);
                if (trimmedText2.length() != 0)
                    z = false;
                if (z) {
                    addNegativeKeywordActivity2.getPresenter().showMessage(R.string.negative_keyword_warning_empty);
                    return;
                } else {
                    // The callback gets the original text and then the new trimmed text. The
                    // dialog closes only after the callback returns, and blank input leaves the
                    // dialog open with a warning.
                    action2.invoke(str3, trimmedText2);
                    dialog3.dismiss();
                    return;
                }
            case 7:
                AddNegativeKeywordActivity addNegativeKeywordActivity3 = (AddNegativeKeywordActivity) this.first;
                SpCreateNegativeKeywordReq spCreateNegativeKeywordReq = (SpCreateNegativeKeywordReq) this.second;
                AddNegativeKeywordActivity.NegativeKeywordAdapter negativeKeywordAdapter2 = (AddNegativeKeywordActivity.NegativeKeywordAdapter) this.third;
                BaseViewHolder baseViewHolder3 = (BaseViewHolder) fourth;
                Intrinsics.checkNotNullParameter(addNegativeKeywordActivity3, "this$0");
                Intrinsics.checkNotNullParameter(negativeKeywordAdapter2, "this$1");
                Intrinsics.checkNotNullParameter(baseViewHolder3, "$helper");
                // Opens an edit dialog for this row's keyword. The text is prefilled and focused,
                // and the cursor goes to its end; for "shoes" the cursor lands at 5.
                String keywordText = spCreateNegativeKeywordReq.getKeywordText();
                // This listener is what the confirm button calls with old and new text, and it is
                // built over the tapped row's request, adapter and holder.
                NegativeKeywordTextChangeListener textChangeListener = new NegativeKeywordTextChangeListener(spCreateNegativeKeywordReq, negativeKeywordAdapter2, baseViewHolder3);
                Dialog editDialog = new Dialog(addNegativeKeywordActivity3);
                editDialog.setContentView(R.layout.dialog_edit_keyword);
                ((EditText) editDialog.findViewById(R.id.dialog_edit_kw_edt)).setText(keywordText);
                ((EditText) editDialog.findViewById(R.id.dialog_edit_kw_edt)).requestFocus();
                ((EditText) editDialog.findViewById(R.id.dialog_edit_kw_edt)).setSelection(keywordText.length());
                ((ImageView) editDialog.findViewById(R.id.dialog_edit_kw_img_close)).setOnClickListener(new DismissClickListener(editDialog, 8));
                ((Button) editDialog.findViewById(R.id.dialog_btn_confirm)).setOnClickListener(new ClickHandler(editDialog, addNegativeKeywordActivity3, textChangeListener, keywordText));
                // Confirm gets an action-6 handler over this dialog, the activity, the listener
                // and the original text, so the edit flow continues in case 6.
                editDialog.show();
                return;
            case 8:
                final ChooseGroupActivity chooseGroupActivity = (ChooseGroupActivity) this.second;
                AdsFlattenGroupVo adsFlattenGroupVo = (AdsFlattenGroupVo) this.third;
                View view4 = (View) this.first;
                AdsFlattenCampaignGroupVo adsFlattenCampaignGroupVo = (AdsFlattenCampaignGroupVo) fourth;
                Intrinsics.checkNotNullParameter(chooseGroupActivity, "this$0");
                Intrinsics.checkNotNullParameter(adsFlattenGroupVo, "$group");
                Intrinsics.checkNotNullParameter(adsFlattenCampaignGroupVo, "$campaign");
                // Clicking the group that is already selected does nothing. A null groupId means
                // nothing is selected yet, so the first click always selects. For example, with 42
                // stored, tapping group 42 changes nothing, while tapping 43 moves the selection.
                Long l = chooseGroupActivity.groupId;
                long groupId = adsFlattenGroupVo.getGroupId();
                if (l == null || l.longValue() != groupId) {
                    // The previously selected row view is cleared before the new one is marked, so
                    // this path leaves at most one row marked.
                    if (chooseGroupActivity.placeholderView != null) {
                        View view5 = chooseGroupActivity.placeholderView;
                        if (view5 != null) {
                            view5.setSelected(false);
                        }
                    }
                    view4.setSelected(true);
                    // Campaign id, group id and group type are stored together. The view is
                    // remembered so that the next selection can clear it.
                    chooseGroupActivity.campaignId = adsFlattenCampaignGroupVo.getCampaignId();
                    chooseGroupActivity.groupId = adsFlattenGroupVo.getGroupId();
                    chooseGroupActivity.selectedGroupType = adsFlattenGroupVo.getGroupType();
                    chooseGroupActivity.placeholderView = view4;
                    return;
                }
                return;
            case 9:
                KeywordReportAdapter keywordReportAdapter = (KeywordReportAdapter) this.second;
                View view6 = (View) this.first;
                BaseViewHolder baseViewHolder4 = (BaseViewHolder) this.third;
                SpKeywordRankVo spKeywordRankVo = (SpKeywordRankVo) fourth;
                Intrinsics.checkNotNullParameter(keywordReportAdapter, "this$0");
                Intrinsics.checkNotNullParameter(view6, "$this_apply");
                Intrinsics.checkNotNullParameter(baseViewHolder4, "$helper");
                // In selection mode a tap flips the row's check image and toggles the same
                // position in the adapter. Both must change together, or the image and the
                // adapter's selection drift apart. Outside selection mode, the row's keyword goes
                // to the detail callback.
                if (keywordReportAdapter.selectionMode) {
                    ((ImageView) view6.findViewById(R.id.item_keyword_report_img_selection)).setSelected(!((ImageView) view6.findViewById(R.id.item_keyword_report_img_selection)).isSelected());
                    keywordReportAdapter.toggleSelection(baseViewHolder4.getAdapterPosition());
                    return;
                } else {
                    keywordReportAdapter.onClickItemDetail.invoke(spKeywordRankVo);
                    return;
                }
            case 10:
                Dialog dialog4 = (Dialog) this.third;
                // Same confirm flow as case 6, for the dialog built in case 11. Blank input shows
                // a warning; otherwise the callback gets the original and then the new text before
                // the dialog closes.
                SbCreateNegativeKeywordActivity sbCreateNegativeKeywordActivity = (SbCreateNegativeKeywordActivity) this.first;
                Function2 action22 = (Function2) this.second;
                String str4 = (String) fourth;
                Intrinsics.checkNotNullParameter(dialog4, "$dialog");
                Intrinsics.checkNotNullParameter(sbCreateNegativeKeywordActivity, "this$0");
                Intrinsics.checkNotNullParameter(action22, "$callback");
                Intrinsics.checkNotNullParameter(str4, "$originText");
                EditText editText5 = (EditText) dialog4.findViewById(R.id.dialog_edit_kw_edt);
                Intrinsics.checkNotNullExpressionValue(editText5, "dialog.dialog_edit_kw_edt");
                String trimmedText3 = KeyboardUtils.getTrimmedText(editText5);
                if (trimmedText3.length() != 0)
                    z = false;
                if (z) {
                    sbCreateNegativeKeywordActivity.getPresenter().showMessage(R.string.negative_keyword_warning_empty);
                    return;
                } else {
                    action22.invoke(str4, trimmedText3);
                    dialog4.dismiss();
                    return;
                }
            case 11:
                SbCreateNegativeKeywordActivity sbCreateNegativeKeywordActivity2 = (SbCreateNegativeKeywordActivity) this.first;
                SbNegativeKeywordCreationReq sbNegativeKeywordCreationReq = (SbNegativeKeywordCreationReq) this.second;
                SbCreateNegativeKeywordActivity.NegativeKeywordAdapter negativeKeywordAdapter3 = (SbCreateNegativeKeywordActivity.NegativeKeywordAdapter) this.third;
                BaseViewHolder baseViewHolder5 = (BaseViewHolder) fourth;
                Intrinsics.checkNotNullParameter(sbCreateNegativeKeywordActivity2, "this$0");
                Intrinsics.checkNotNullParameter(negativeKeywordAdapter3, "this$1");
                Intrinsics.checkNotNullParameter(baseViewHolder5, "$helper");
                // Mirrors case 7 for SB keyword requests, using the SB text listener and an
                // action-10 handler on the confirm button.
                String keywordText2 = sbNegativeKeywordCreationReq.getKeywordText();
                SbNegativeKeywordTextListener textListener = new SbNegativeKeywordTextListener(sbNegativeKeywordCreationReq, negativeKeywordAdapter3, baseViewHolder5);
                Dialog editDialog2 = new Dialog(sbCreateNegativeKeywordActivity2);
                editDialog2.setContentView(R.layout.dialog_edit_keyword);
                ((EditText) editDialog2.findViewById(R.id.dialog_edit_kw_edt)).setText(keywordText2);
                ((EditText) editDialog2.findViewById(R.id.dialog_edit_kw_edt)).requestFocus();
                ((EditText) editDialog2.findViewById(R.id.dialog_edit_kw_edt)).setSelection(keywordText2.length());
                ((ImageView) editDialog2.findViewById(R.id.dialog_edit_kw_img_close)).setOnClickListener(new DismissClickListener(editDialog2, 9));
                ((Button) editDialog2.findViewById(R.id.dialog_btn_confirm)).setOnClickListener(new ClickHandler(editDialog2, sbCreateNegativeKeywordActivity2, textListener, keywordText2));
                editDialog2.show();
                return;
            case 12:
                SbKeywordReportAdapter sbKeywordReportAdapter = (SbKeywordReportAdapter) this.second;
                View view7 = (View) this.first;
                BaseViewHolder baseViewHolder6 = (BaseViewHolder) this.third;
                SpKeywordRankVo spKeywordRankVo2 = (SpKeywordRankVo) fourth;
                Intrinsics.checkNotNullParameter(sbKeywordReportAdapter, "this$0");
                Intrinsics.checkNotNullParameter(view7, "$this_apply");
                Intrinsics.checkNotNullParameter(baseViewHolder6, "$helper");
                // Same selection-or-detail rule as case 9, using this row type's own check image
                // and detail callback.
                if (sbKeywordReportAdapter.selectionMode) {
                    ((ImageView) view7.findViewById(R.id.item_sb_keyword_img_selection)).setSelected(!((ImageView) view7.findViewById(R.id.item_sb_keyword_img_selection)).isSelected());
                    sbKeywordReportAdapter.toggleSelection(baseViewHolder6.getAdapterPosition());
                    return;
                } else {
                    sbKeywordReportAdapter.onViewItemDetail.invoke(spKeywordRankVo2);
                    return;
                }
            default:
                // Action 13, and any code not matched above, lands here. It applies the
                // selection-or-detail rule to target rows, reading the detail callback through a
                // getter.
                TargetReportAdapter targetReportAdapter = (TargetReportAdapter) this.second;
                View view8 = (View) this.first;
                BaseViewHolder baseViewHolder7 = (BaseViewHolder) this.third;
                SpTargetRankVo spTargetRankVo = (SpTargetRankVo) fourth;
                Intrinsics.checkNotNullParameter(targetReportAdapter, "this$0");
                Intrinsics.checkNotNullParameter(view8, "$this_apply");
                Intrinsics.checkNotNullParameter(baseViewHolder7, "$helper");
                if (targetReportAdapter.selectionMode) {
                    ((ImageView) view8.findViewById(R.id.item_target_report_img_selection)).setSelected(!((ImageView) view8.findViewById(R.id.item_target_report_img_selection)).isSelected());
                    targetReportAdapter.toggleSelection(baseViewHolder7.getAdapterPosition());
                    return;
                } else {
                    targetReportAdapter.getOnItemDetailClicked().invoke(spTargetRankVo);
                    return;
                }
        }
    }

    /**
     * Action 0: confirm button of the price input dialog; onInputConfirmed receives the parsed
     * price.
     */
    public ClickHandler(View view, CurrencyInfo currencyInfo, Dialog dialog, Function1<? super BigDecimal, Unit> function1) {
        this.action = 0;
        this.first = view;
        this.second = currencyInfo;
        this.third = dialog;
        this.fourth = function1;
    }

    /**
     * Action 4: bid-suggestion request bound to a text view, with the request rebuilt on each
     * click.
     */
    public ClickHandler(UiPage uiPage, Function0<SbBidRecommendationReq> function0, TextView textView, Function1 function1) {
        this.action = 4;
        this.first = uiPage;
        this.second = function0;
        this.third = textView;
        this.fourth = function1;
    }

    /**
     * Action 1: saved-filter row tap, which deletes the filter in edit mode and opens it
     * otherwise.
     */
    public ClickHandler(AnalyzeHomeActivity analyzeHomeActivity, AnalyzeHomeActivity.SavedFilterAdapter savedFilterAdapter, SpSearchFilterVo spSearchFilterVo, BaseViewHolder baseViewHolder) {
        this.action = 1;
        this.first = analyzeHomeActivity;
        this.second = savedFilterAdapter;
        this.third = spSearchFilterVo;
        this.fourth = baseViewHolder;
    }

    /**
     * Action 3: confirm button of the budget dialog, whose view holds the amount field.
     */
    public ClickHandler(View view, UiPage uiPage, Dialog dialog, Function0<Unit> function0) {
        this.action = 3;
        this.first = view;
        this.second = uiPage;
        this.third = dialog;
        this.fourth = function0;
    }

    /**
     * Action 2: clears one expression row and refreshes the owning activity.
     */
    public ClickHandler(CustomAnalyzeActivity.ExpressionItem expressionItem, CustomAnalyzeActivity.ExpressionAdapter expressionAdapter, BaseViewHolder baseViewHolder, CustomAnalyzeActivity customAnalyzeActivity) {
        this.action = 2;
        this.first = expressionItem;
        this.second = expressionAdapter;
        this.third = baseViewHolder;
        this.fourth = customAnalyzeActivity;
    }

    /**
     * Action 6: the dialog is stored in third and the activity in first, matching the casts in
     * onClick rather than the parameter order.
     */
    public ClickHandler(Dialog dialog, AddNegativeKeywordActivity addNegativeKeywordActivity, Function2 action2, String str) {
        this.action = 6;
        this.third = dialog;
        this.first = addNegativeKeywordActivity;
        this.second = action2;
        this.fourth = str;
    }

    /**
     * Action 10: same slot layout as action 6, for the SB keyword activity.
     */
    public ClickHandler(Dialog dialog, SbCreateNegativeKeywordActivity sbCreateNegativeKeywordActivity, Function2 action2, String str) {
        this.action = 10;
        this.third = dialog;
        this.first = sbCreateNegativeKeywordActivity;
        this.second = action2;
        this.fourth = str;
    }

    /**
     * Action 5: submits the negative keywords collected in the adapter for one campaign and group.
     */
    public ClickHandler(AddNegativeKeywordActivity.NegativeKeywordAdapter negativeKeywordAdapter, AddNegativeKeywordActivity addNegativeKeywordActivity, SpCampaignSummaryVo spCampaignSummaryVo, SpGroupInfoVo spGroupInfoVo) {
        this.action = 5;
        this.first = negativeKeywordAdapter;
        this.second = addNegativeKeywordActivity;
        this.third = spCampaignSummaryVo;
        this.fourth = spGroupInfoVo;
    }

    /**
     * Action 8: the row view goes to first and the activity to second, although the view is the
     * third parameter.
     */
    public ClickHandler(ChooseGroupActivity chooseGroupActivity, AdsFlattenGroupVo adsFlattenGroupVo, View view, AdsFlattenCampaignGroupVo adsFlattenCampaignGroupVo) {
        this.action = 8;
        this.second = chooseGroupActivity;
        this.third = adsFlattenGroupVo;
        this.first = view;
        this.fourth = adsFlattenCampaignGroupVo;
    }

    /**
     * Action 9: the row view is stored in first and the adapter in second.
     */
    public ClickHandler(KeywordReportAdapter keywordReportAdapter, View view, BaseViewHolder baseViewHolder, SpKeywordRankVo spKeywordRankVo) {
        this.action = 9;
        this.second = keywordReportAdapter;
        this.first = view;
        this.third = baseViewHolder;
        this.fourth = spKeywordRankVo;
    }

    /**
     * Action 11: opens the edit dialog for one SB keyword row.
     */
    public ClickHandler(SbCreateNegativeKeywordActivity sbCreateNegativeKeywordActivity, SbNegativeKeywordCreationReq sbNegativeKeywordCreationReq, SbCreateNegativeKeywordActivity.NegativeKeywordAdapter negativeKeywordAdapter, BaseViewHolder baseViewHolder) {
        this.action = 11;
        this.first = sbCreateNegativeKeywordActivity;
        this.second = sbNegativeKeywordCreationReq;
        this.third = negativeKeywordAdapter;
        this.fourth = baseViewHolder;
    }

    /**
     * Action 7: opens the edit dialog for one negative keyword row.
     */
    public ClickHandler(AddNegativeKeywordActivity addNegativeKeywordActivity, SpCreateNegativeKeywordReq spCreateNegativeKeywordReq, AddNegativeKeywordActivity.NegativeKeywordAdapter negativeKeywordAdapter, BaseViewHolder baseViewHolder) {
        this.action = 7;
        this.first = addNegativeKeywordActivity;
        this.second = spCreateNegativeKeywordReq;
        this.third = negativeKeywordAdapter;
        this.fourth = baseViewHolder;
    }

    /**
     * Action 12: same slot layout as action 9, for SB keyword rows.
     */
    public ClickHandler(SbKeywordReportAdapter sbKeywordReportAdapter, View view, BaseViewHolder baseViewHolder, SpKeywordRankVo spKeywordRankVo) {
        this.action = 12;
        this.second = sbKeywordReportAdapter;
        this.first = view;
        this.third = baseViewHolder;
        this.fourth = spKeywordRankVo;
    }

    /**
     * Action 13 has no case of its own in onClick and is served by the default branch.
     */
    public ClickHandler(TargetReportAdapter targetReportAdapter, View view, BaseViewHolder baseViewHolder, SpTargetRankVo spTargetRankVo) {
        this.action = 13;
        this.second = targetReportAdapter;
        this.first = view;
        this.third = baseViewHolder;
        this.fourth = spTargetRankVo;
    }
}
