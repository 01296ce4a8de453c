/*
 * Handles the clicks of the campaign bidding page, with the action number fixed at construction
 * choosing the behaviour. Actions 0 and 1 open an ExplainDialog with a title and explanation text,
 * and action 2 hands off to the activity's onBiddingOptionClick. Every other number submits the
 * page: it reads the selected strategy tab, the campaign id, the daily budget and two placement
 * percentages from the activity's views. These are packed into an SpUpdateBidStrategyReq, and the
 * request is observed with a loading indicator, its Boolean result going to
 * CampaignBiddingResultHandler.
 */
package app.report.campaign;

import android.view.View;
import android.widget.TextView;

import com.quadebex.ads.repo.entity.dto.SpUpdateBidStrategyReq;
import com.quadebex.ads.repo.entity.vo.SpCampaignBidAdjustmentVo;
import com.quadebex.ads.repo.entity.vo.SpCampaignDetailVo;
import com.quadebex.ads.ui.common.ExplainDialog;
import com.quadebex.ads.ui.report.campaign.CampaignBiddingActivity;
import com.quadebex.ads.ui.report.campaign.CampaignBiddingViewModel;
import com.quadebex.ads.ui.widget.StepValueEditView;
import com.quadebex.ads.util.ui.NetworkObservationKt;
import com.quadebex.amzad.cn.R;

import java.math.BigDecimal;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CampaignBiddingClickListener implements View.OnClickListener {

    public final int action;
    public final CampaignBiddingActivity activity;

    public CampaignBiddingClickListener(CampaignBiddingActivity campaignBiddingActivity, int i) {
        this.action = i;
        this.activity = campaignBiddingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ExplainDialog.Factory companion = ExplainDialog.Factory;
                String title = activity.getString(R.string.sp_campaign_bidding_strategy);
                String content = activity.getString(R.string.app_term_explain_bid_strategy);
                // A null tag is passed, so the dialog is added to the activity's fragment manager
                // without a tag.
                companion.create(title, content).show(activity.getSupportFragmentManager(), null);
                return;
            }
            case 1: {
                ExplainDialog.Factory companion = ExplainDialog.Factory;
                String title = activity.getString(R.string.sp_campaign_bidding_placement_adjustment);
                String content = activity.getString(R.string.app_term_explain_bid_placement);
                companion.create(title, content).show(activity.getSupportFragmentManager(), null);
                return;
            }
            case 2: {
                activity.onBiddingOptionClick();
                return;
            }
            default: {
                // the selected strategy tab decides the strategy sent to the server
                String strategy;
                // Tabs are checked in the order auto, legacy, manual, so if several are selected
                // the first match wins. With none selected the user gets the missing-strategy
                // message and no request is sent.
                if (((TextView) activity.findViewById(R.id.campaign_bidding_tv_auto_for_sales)).isSelected()) {
                    strategy = "autoForSales";
                } else if (((TextView) activity.findViewById(R.id.campaign_bidding_tv_legacy_for_sales)).isSelected()) {
                    strategy = "legacyForSales";
                } else {
                    if (!((TextView) activity.findViewById(R.id.campaign_bidding_tv_manual)).isSelected()) {
                        activity.getPresenter().showMessage(R.string.sp_campaign_bidding_missing_strategy);
                        return;
                    }
                    strategy = "manual";
                }
                SpCampaignDetailVo campaignDetail = activity.campaignDetail;
                if (campaignDetail == null) {
                    // This call always throws UninitializedPropertyAccessException, so submitting
                    // before campaignDetail is set fails here; the throw below is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("campaignDetail");
                    throw null;
                }
                long campaignId = campaignDetail.getId();
                BigDecimal dailyBudget = ((StepValueEditView) activity.findViewById(R.id.campaign_bidding_step_daily_budget))
                        .getCurrentValue();
                SpCampaignBidAdjustmentVo[] adjustments = new SpCampaignBidAdjustmentVo[2];
                // intValue drops the fraction of the step value, so 25.7 becomes 25 and -3.9
                // becomes -3.
                int topPercent = ((StepValueEditView) activity.findViewById(R.id.campaign_bidding_step_top))
                        .getCurrentValue().intValue();
                adjustments[0] = new SpCampaignBidAdjustmentVo("placementTop", topPercent);
                int productPagePercent = ((StepValueEditView) activity.findViewById(R.id.campaign_bidding_step_product_page))
                        .getCurrentValue().intValue();
                adjustments[1] = new SpCampaignBidAdjustmentVo("placementProductPage", productPagePercent);
                // The list keeps array order: top placement first, then product page.
                List<SpCampaignBidAdjustmentVo> adjustmentList = CollectionsKt.listOf(adjustments);
                SpUpdateBidStrategyReq req = new SpUpdateBidStrategyReq(campaignId, dailyBudget, strategy, adjustmentList);
                CampaignBiddingViewModel viewModel = activity.getViewModel();
                // The request starts in the view model, errors go to the default handler, and the
                // Boolean outcome reaches CampaignBiddingResultHandler.
                NetworkObservationKt.observeWithLoading(
                        CampaignRequestsKt.requestInViewModel(viewModel, req),
                        activity, R.string.app_msg_loading, NetworkObservationKt.getDefaultOnError(), new CampaignBiddingResultHandler(activity));
                return;
            }
        }
    }
}
