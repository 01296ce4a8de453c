/*
 * Binds one row of the keyword report per SpKeywordRankVo: keyword text, bid, short match-type
 * label, currency-labelled bid and cost headers, impression, click, order and cost figures, plus
 * click handlers on the row, the bid, the suggested-bid view and the tv_soa view. The base
 * adapter's selection mode decides whether each row shows its selection image or its tv_soa view,
 * and the selected state is looked up by adapter position. The per-row helper objects are all
 * built around this adapter and the row's item. buildBidRecommendationReq turns one row into a bid
 * recommendation request under this campaign.
 */
package com.quadebex.ads.ui.report.keyword

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ads.attributed.bindSbBidClick
import app.click.ActionClickListener
import app.click.ClickHandler
import app.click.ClickDispatcher as SoaClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadebex.ads.repo.entity.dto.SbBidRecommendationKeyword
import com.quadebex.ads.repo.entity.dto.SbBidRecommendationReq
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpKeywordRankVo
import com.quadebex.ads.repo.entity.vo.SuggestedBid
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.ui.report.component.BaseSelectableAdapter
import com.quadebex.amzad.cn.R
import common.formatAmountDefaults
import common.formatLong
import common.requireAdsProfile
import app.keyword.SbKeywordBidLoader
import app.keyword.SbKeywordBidUpdater
import views.ViewUtils
import java.util.Locale

class SbKeywordReportAdapter(
    @JvmField val activity: BaseActivity,
    @JvmField val sbCampaignInfo: SbCampaignSummaryVo,
    @JvmField val onDataInvalidated: () -> Unit,
    @JvmField val onViewItemDetail: (SpKeywordRankVo) -> Unit,
) : BaseSelectableAdapter<SpKeywordRankVo>(R.layout.item_sb_keyword_report) {

    /**
     * Keyed by Long; nothing in this class reads or writes it, so it is only reachable through the
     * public field on the adapter.
     */
    @JvmField val suggestedBids: MutableMap<Long, SuggestedBid> = mutableMapOf()

    /**
     * Runs on every bind of a recycled holder, so every text, listener and visibility is set again
     * here instead of being left over from the previous item.
     */
    override fun convert(holder: BaseViewHolder, item: SpKeywordRankVo) {
        // The parameter is non-null in Kotlin, so this only matters for a null passed in from
        // Java, where it throws IllegalStateException.
        val vo = checkNotNull(item)
        val itemView = holder.itemView
        itemView.findViewById<TextView>(R.id.item_sb_keyword_tv_text).text = vo.keywordText.orEmpty()
        itemView.findViewById<TextView>(R.id.item_sb_keyword_tv_bid).text =
            vo.bid.formatAmountDefaults()
        // Lowercasing with Locale.US keeps "EXACT" and "Exact" both mapping to the exact label on
        // any device locale; a match type outside the three known values shows an empty label.
        itemView.findViewById<TextView>(R.id.item_sb_keyword_tv_match_type).text =
            when (vo.matchType.lowercase(Locale.US)) {
                "broad" -> itemView.context.getString(R.string.keyword_match_type_broad_short)
                "phrase" -> itemView.context.getString(R.string.keyword_match_type_phrase_short)
                "exact" -> itemView.context.getString(R.string.keyword_match_type_exact_short)
                else -> ""
            }

        // One currency code serves both headers, e.g. the keyword_bid string and the code combined
        // through app_format_with_unit.
        val currencyCode = requireAdsProfile().currencyCode
        itemView.findViewById<TextView>(R.id.item_sb_keyword_tv_label_bid).text =
            itemView.context.getString(
                R.string.app_format_with_unit,
                itemView.context.getString(R.string.keyword_bid),
                currencyCode
            )
        itemView.findViewById<TextView>(R.id.item_sb_keyword_tv_label_cost).text =
            itemView.context.getString(
                R.string.app_format_with_unit,
                itemView.context.getString(R.string.app_term_cost),
                currencyCode
            )

        itemView.findViewById<TextView>(R.id.item_sb_keyword_tv_soa).setOnClickListener(SoaClickListener(this, vo))
        itemView.findViewById<TextView>(R.id.item_sb_keyword_tv_impression).text =
            vo.impressions.formatLong()
        itemView.findViewById<TextView>(R.id.item_sb_keyword_tv_click).text =
            vo.clicks.formatLong()
        itemView.findViewById<TextView>(R.id.item_sb_keyword_tv_conversion).text =
            vo.order.formatLong()
        itemView.findViewById<TextView>(R.id.item_sb_keyword_tv_cost).text =
            vo.cost.formatAmountDefaults()
        val suggestBidView = itemView.findViewById<TextView>(R.id.item_sb_keyword_tv_suggest_bid)
        // The suggested-bid view gets both a loader and an updater for the same row, each built
        // from this adapter and vo.
        bindSbBidClick(suggestBidView, activity, SbKeywordBidLoader(this, vo), SbKeywordBidUpdater(this, vo))
        // Tapping the bid figure, not its header, opens the bid action for this row and view.
        itemView.findViewById<TextView>(R.id.item_sb_keyword_tv_bid).setOnClickListener(ActionClickListener(this, vo, itemView))

        // Both branches set both views, so a recycled row never keeps the visibility it had in the
        // other mode.
        if (selectionMode) {
            ViewUtils.setVisibility(arrayOf<View>(itemView.findViewById<ImageView>(R.id.item_sb_keyword_img_selection)), View.VISIBLE)
            ViewUtils.setVisibility(arrayOf<View>(itemView.findViewById<TextView>(R.id.item_sb_keyword_tv_soa)), View.GONE)
        } else {
            ViewUtils.setVisibility(arrayOf<View>(itemView.findViewById<ImageView>(R.id.item_sb_keyword_img_selection)), View.GONE)
            ViewUtils.setVisibility(arrayOf<View>(itemView.findViewById<TextView>(R.id.item_sb_keyword_tv_soa)), View.VISIBLE)
        }
        // Selection follows the holder's adapter position, not the item itself, so it matches only
        // as long as positions are stable.
        itemView.findViewById<ImageView>(R.id.item_sb_keyword_img_selection).isSelected = isSelected(holder.adapterPosition)
        itemView.setOnClickListener(ClickHandler(this, itemView, holder, vo))
    }

    /**
     * Sends a single keyword, e.g. text "running shoes" with match type "PHRASE" becomes ("running
     * shoes", "phrase") under sbCampaignInfo.id; a null keyword text becomes an empty string and
     * the third argument is always null.
     */
    fun buildBidRecommendationReq(vo: SpKeywordRankVo): SbBidRecommendationReq {
        return SbBidRecommendationReq(
            sbCampaignInfo.id,
            listOf(SbBidRecommendationKeyword(vo.keywordText.orEmpty(), vo.matchType.lowercase(Locale.US))),
            null
        )
    }
}
