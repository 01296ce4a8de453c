/*
 * Shows an editable form of a campaign's bidding settings: daily budget, bidding strategy and two
 * placement adjustments. initPage reads the campaign from the intent extra, fills the form through
 * bindData, and wires four controls to one CampaignBiddingClickListener type told apart by an
 * index from 0 to 3. bindData copies the campaign's values into the step editors and marks the
 * matching strategy in a single-choice view group. onBiddingOptionClick reruns bindData, so the
 * form returns to the campaign's values.
 */
package com.quadebex.ads.ui.report.campaign

import android.os.Bundle
import android.os.Parcelable
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import views.ColorResolver
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadebex.amzad.cn.R
import com.quadebex.ads.repo.entity.vo.SpCampaignDetailVo
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.ui.widget.StepValueEditView
import common.requireAdsProfile
import util.DecimalUtils
import helpers.ViewSelectionFactory
import app.report.campaign.CampaignBiddingClickListener
import app.report.campaign.GroupToggleClickListener

@Route(path = "/campaign/bidding")
class CampaignBiddingActivity : BaseActivity(R.layout.activity_sp_campaign_bidding) {

    /**
     * Set in initPage before bindData reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var campaignDetail: SpCampaignDetailVo

    val viewModel by viewModels<CampaignBiddingViewModel>()

    override fun initPage(savedInstanceState: Bundle?) {
        // requireNotNull throws IllegalArgumentException when the extra is absent, and the cast
        // throws ClassCastException if the parcel has another type, so the page cannot open
        // without a campaign. This must run before bindData.
        campaignDetail =
            requireNotNull(intent.getParcelableExtra<Parcelable>("campaignDetail")) as SpCampaignDetailVo

        bindData()

        // The index from 0 to 3 tells the shared listener class which control was clicked:
        // strategy label, adjustment label, reset or confirm.
        findViewById<TextView>(R.id.campaign_bidding_tv_label_strategy)
            .setOnClickListener(CampaignBiddingClickListener(this, 0))

        findViewById<TextView>(R.id.campaign_bidding_tv_label_adjustment)
            .setOnClickListener(CampaignBiddingClickListener(this, 1))

        findViewById<Button>(R.id.campaign_bidding_btn_reset)
            .setOnClickListener(CampaignBiddingClickListener(this, 2))

        findViewById<Button>(R.id.campaign_bidding_btn_confirm)
            .setOnClickListener(CampaignBiddingClickListener(this, 3))
    }

    /** Reset: the form shows the campaign's values again. */
    fun onBiddingOptionClick() {
        bindData()
    }

    private fun bindData() {
        // The label text is formatted with the current profile's currency symbol.
        findViewById<TextView>(R.id.campaign_bidding_tv_label_daily_budget)
            .text = getString(R.string.sp_campaign_bidding_daily_budget, requireAdsProfile().currencySymbol)

        // daily budget
        val editDailyBudget = findViewById<StepValueEditView>(R.id.campaign_bidding_step_daily_budget)
            .apply {
                currentValue = campaignDetail.dailyBudget
            }

        // bidding strategy
        val tvList = arrayOf(
            findViewById<TextView>(R.id.campaign_bidding_tv_auto_for_sales),
            findViewById<TextView>(R.id.campaign_bidding_tv_legacy_for_sales),
            findViewById<TextView>(R.id.campaign_bidding_tv_manual)
        )
        // the group of selection view
        val tvGroup = ViewSelectionFactory.createGroup(*tvList)
        // Runs for each view whose selection changes: a selected view gets brand-blue text on the
        // checked background, and an unselected one gets black text on grey.
        tvGroup.addListener("select") { v, isSelected ->
            (v as TextView).apply {
                if (isSelected) {
                    setTextColor(ColorResolver.resolve(this@CampaignBiddingActivity, R.color.blue_brand_deep))
                    setBackgroundResource(R.drawable.img_solid_blue_corner_checked)
                } else {
                    setTextColor(ColorResolver.resolve(this@CampaignBiddingActivity, R.color.black))
                    setBackgroundResource(R.drawable.shape_solid_grey_background_round_2)
                }
            }
        }
        // Same order as tvList, so one index links a value to its view. For example,
        // biddingStrategy "manual" matches index 2 and selects the manual view, while a value
        // matching none leaves all three unselected.
        val biddingValueList = arrayOf("autoForSales", "legacyForSales", "manual")
        tvList.forEachIndexed { index, v ->
            if (campaignDetail.biddingStrategy == biddingValueList[index]) {
                tvGroup.select(v)
            }
            // Tapping a view toggles it within the group.
            v.setOnClickListener(GroupToggleClickListener(tvGroup, v, 0))
        }

        // bidding adjustment
        // top
        val editAdjustTop = findViewById<StepValueEditView>(R.id.campaign_bidding_step_top)
            .apply {
                // Takes the first adjustment whose predicate is "placementTop"; adj is null when
                // there is none or its percentage is null, and that null goes to
                // DecimalUtils.normalize as is.
                val adj = campaignDetail.adjustments
                    .find { it.predicate == "placementTop" }
                    ?.percentage?.toBigDecimal()
                currentValue = DecimalUtils.normalize(adj)
            }

        // product page
        val editAdjustProductPage = findViewById<StepValueEditView>(R.id.campaign_bidding_step_product_page)
            .apply {
                // Same lookup as the top placement, keyed by "placementProductPage".
                val adj = campaignDetail.adjustments
                    .find { it.predicate == "placementProductPage" }
                    ?.percentage?.toBigDecimal()
                currentValue = DecimalUtils.normalize(adj)
            }
    }
}
