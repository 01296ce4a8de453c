/*
 * Handles six kinds of click with one View.OnClickListener: confirming the text input dialog,
 * tapping a search-term report row, opening the bid editor for keyword, brand-keyword and target
 * report rows, and picking an ads profile. Each constructor fixes kind and stores its three
 * arguments in the untyped slots first, second and third. onClick switches on kind and casts the
 * slots back, so the order in which a constructor fills the slots must match the casts in its
 * case. The three bid cases share one shape: use a cached suggested bid if there is one, otherwise
 * request it and hand over a callback.
 */
package app.click;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ads.attributed.SuggestBidKt;
import app.keyword.KeywordBidCallback;
import app.keyword.KeywordEditPriceDialog;
import app.keyword.SbKeywordBidCallback;
import app.keyword.SearchTermBackCallback;
import app.report.click.TargetReportBidSaveAndForward;
import app.report.click.TargetReportEditPriceAction;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadebex.ads.repo.entity.vo.AdsProfileVo;
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo;
import com.quadebex.ads.repo.entity.vo.SpKeywordRankVo;
import com.quadebex.ads.repo.entity.vo.SpTargetRankVo;
import com.quadebex.ads.ui.report.component.SearchTermReportAdapter;
import com.quadebex.ads.ui.report.keyword.KeywordReportAdapter;
import com.quadebex.ads.ui.report.keyword.SbKeywordReportAdapter;
import com.quadebex.ads.ui.report.target.TargetReportAdapter;
import com.quadebex.ads.ui.uc.store.ManageProfileActivity;
import com.quadebex.amzad.cn.R;

import app.util.KeyboardUtils;
import kotlin.jvm.functions.Function1;

public final class ActionClickListener implements View.OnClickListener {
    // selects which of the captured click actions runs
    public final int kind;
    /**
     * Slot meaning depends on kind; for kinds 2 to 4, first is the row view, second the adapter
     * and third the row value.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void onClick(View view) {
        // Cases 0 to 4 match the first five constructors; kind 5 from the profile constructor,
        // like any other value, falls through to default.
        switch (this.kind) {
            case 0:
                View dialogView = (View) this.first;
                Dialog dialog = (Dialog) this.second;
                Function1 onFinished = (Function1) this.third;
                EditText editText = (EditText) dialogView.findViewById(R.id.dialog_input_edt_content);
                String textStr = KeyboardUtils.getText(editText);
                // Empty input leaves the dialog open and does nothing, so pressing confirm with a
                // blank field is ignored.
                boolean hasText = true;
                if (textStr.length() <= 0) {
                    hasText = false;
                }
                if (hasText) {
                    // Hides the keyboard and dismisses the dialog before the text is handed on, so
                    // onFinished runs after the dialog is closed.
                    KeyboardUtils.hideSoftInput(dialogView);
                    dialog.dismiss();
                    onFinished.invoke(textStr);
                    return;
                }
                return;
            case 1:
                SearchTermReportAdapter searchTermReportAdapter = (SearchTermReportAdapter) this.first;
                BaseViewHolder baseViewHolder = (BaseViewHolder) this.second;
                SearchTermRankVo searchTermRankVo = (SearchTermRankVo) this.third;
                // In selection mode the tap flips the row's selected look and toggles that
                // position in the adapter; outside it the row's value goes to onViewDetail.
                if (searchTermReportAdapter.selectionMode) {
                    view.setSelected(!view.isSelected());
                    // getAdapterPosition is read at click time, so it gives the row's current
                    // position rather than the one it had when bound.
                    searchTermReportAdapter.toggleSelection(baseViewHolder.getAdapterPosition());
                    return;
                }
                searchTermReportAdapter.onViewDetail.invoke(searchTermRankVo);
                return;
            case 2:
                KeywordReportAdapter keywordReportAdapter = (KeywordReportAdapter) this.second;
                SpKeywordRankVo spKeywordRankVo = (SpKeywordRankVo) this.third;
                View keywordItemView = (View) this.first;
                // The bid editor action is built first so both paths share it: a cached suggestion
                // keyed by keyword id opens it right away, otherwise requestSuggestBid fetches one
                // using the row's suggest-bid TextView and passes the action to
                // KeywordBidCallback.
                KeywordEditPriceDialog keywordEditPriceDialog = new KeywordEditPriceDialog(keywordReportAdapter, spKeywordRankVo);
                if (keywordReportAdapter.suggestedBidsById.containsKey(spKeywordRankVo.getKeywordId())) {
                    keywordEditPriceDialog.invoke(keywordReportAdapter.suggestedBidsById.get(spKeywordRankVo.getKeywordId()));
                    return;
                }
                SuggestBidKt.requestSuggestBid(keywordReportAdapter.activity, keywordReportAdapter.groupId, keywordReportAdapter.buildTargetingList(spKeywordRankVo), (TextView) keywordItemView.findViewById(R.id.item_keyword_report_tv_suggest_bid), new KeywordBidCallback(keywordReportAdapter, spKeywordRankVo, keywordEditPriceDialog));
                return;
            case 3:
                SbKeywordReportAdapter sbKeywordReportAdapter = (SbKeywordReportAdapter) this.second;
                SpKeywordRankVo sbKeywordRankVo = (SpKeywordRankVo) this.third;
                View sbKeywordItemView = (View) this.first;
                TextView textView = (TextView) sbKeywordItemView.findViewById(R.id.item_sb_keyword_tv_suggest_bid);
                // Same pattern for brand keyword rows, using the adapter's suggestedBids map and a
                // bid recommendation request built from the row.
                SearchTermBackCallback searchTermBackCallback = new SearchTermBackCallback(sbKeywordReportAdapter, sbKeywordRankVo);
                if (sbKeywordReportAdapter.suggestedBids.containsKey(sbKeywordRankVo.getKeywordId())) {
                    searchTermBackCallback.invoke(sbKeywordReportAdapter.suggestedBids.get(sbKeywordRankVo.getKeywordId()));
                    return;
                }
                SuggestBidKt.requestSbBidRecommendation(sbKeywordReportAdapter.activity, sbKeywordReportAdapter.buildBidRecommendationReq(sbKeywordRankVo), textView, new SbKeywordBidCallback(sbKeywordReportAdapter, sbKeywordRankVo, searchTermBackCallback));
                return;
            case 4:
                TargetReportAdapter targetReportAdapter = (TargetReportAdapter) this.second;
                SpTargetRankVo spTargetRankVo = (SpTargetRankVo) this.third;
                View targetItemView = (View) this.first;
                // Same pattern for target rows, with the cache keyed by target id instead of
                // keyword id.
                TargetReportEditPriceAction targetReportEditPriceAction = new TargetReportEditPriceAction(targetReportAdapter, spTargetRankVo);
                if (targetReportAdapter.suggestedBids.containsKey(spTargetRankVo.getTargetId())) {
                    targetReportEditPriceAction.invoke(targetReportAdapter.suggestedBids.get(spTargetRankVo.getTargetId()));
                    return;
                }
                SuggestBidKt.requestSuggestBid(targetReportAdapter.activity, targetReportAdapter.groupId, targetReportAdapter.buildTargetingList(spTargetRankVo), (TextView) targetItemView.findViewById(R.id.item_target_report_tv_suggest_bid), new TargetReportBidSaveAndForward(targetReportAdapter, spTargetRankVo, targetReportEditPriceAction));
                return;
            default:
                ManageProfileActivity manageProfileActivity = (ManageProfileActivity) this.first;
                AdsProfileVo adsProfileVo = (AdsProfileVo) this.second;
                ManageProfileActivity.ProfileAdapter profileAdapter = (ManageProfileActivity.ProfileAdapter) this.third;
                // Stores the tapped profile's id on the activity, then notifyDataSetChanged
                // rebinds every row so all of them can reflect the new selection.
                manageProfileActivity.setSelectedProfileId(adsProfileVo.getProfileId());
                profileAdapter.notifyDataSetChanged();
                return;
        }
    }

    /**
     * Confirm button of the input dialog: first is the inflated dialog view holding the edit text,
     * second the dialog, third the callback that receives the entered text.
     */
    public ActionClickListener(View view, Dialog dialog, Function1 onFinished) {
        this.kind = 0;
        this.first = view;
        this.second = dialog;
        this.third = onFinished;
    }

    /**
     * Search-term row tap; the view holder is kept so its position can be read when the click
     * happens.
     */
    public ActionClickListener(SearchTermReportAdapter searchTermReportAdapter, BaseViewHolder baseViewHolder, SearchTermRankVo searchTermRankVo) {
        this.kind = 1;
        this.first = searchTermReportAdapter;
        this.second = baseViewHolder;
        this.third = searchTermRankVo;
    }

    /**
     * The row view comes last in the parameters but goes into first, which is where case 2 reads
     * it.
     */
    public ActionClickListener(KeywordReportAdapter keywordReportAdapter, SpKeywordRankVo spKeywordRankVo, View view) {
        this.kind = 2;
        this.second = keywordReportAdapter;
        this.third = spKeywordRankVo;
        this.first = view;
    }

    /**
     * Brand keyword rows; slot layout matches kind 2.
     */
    public ActionClickListener(SbKeywordReportAdapter sbKeywordReportAdapter, SpKeywordRankVo spKeywordRankVo, View view) {
        this.kind = 3;
        this.second = sbKeywordReportAdapter;
        this.third = spKeywordRankVo;
        this.first = view;
    }

    /**
     * Target rows; slot layout matches kind 2.
     */
    public ActionClickListener(TargetReportAdapter targetReportAdapter, SpTargetRankVo spTargetRankVo, View view) {
        this.kind = 4;
        this.second = targetReportAdapter;
        this.third = spTargetRankVo;
        this.first = view;
    }

    /**
     * Profile picker rows; kind 5 is handled by the default case.
     */
    public ActionClickListener(ManageProfileActivity manageProfileActivity, AdsProfileVo adsProfileVo, ManageProfileActivity.ProfileAdapter profileAdapter) {
        this.kind = 5;
        this.first = manageProfileActivity;
        this.second = adsProfileVo;
        this.third = profileAdapter;
    }
}
