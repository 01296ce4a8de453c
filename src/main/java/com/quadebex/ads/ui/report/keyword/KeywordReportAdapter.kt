/*
 * Binds one keyword row of a report list: it fills in the text, bid, creation date, match-type
 * label, currency-labelled headings and performance figures of each SpKeywordRankVo, then attaches
 * click handlers that all get this adapter and the row's item. The selection mode that comes from
 * BaseSelectableAdapter decides whether each row shows its selection marker or its
 * item_keyword_report_tv_soa control. buildTargetingList turns the row's match type into the
 * single targeting expression that the suggested-bid click is bound with.
 */
package com.quadebex.ads.ui.report.keyword

import app.ads.attributed.bindSuggestBidClick
import app.click.ActionClickListener
import app.click.ClickHandler
import app.click.ClickDispatcher as SoaClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadebex.ads.repo.entity.vo.SpKeywordRankVo
import com.quadebex.ads.repo.entity.vo.SuggestedBid
import com.quadebex.ads.repo.entity.vo.TargetingExpression
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.ui.report.component.BaseSelectableAdapter
import com.quadebex.amzad.cn.R
import common.formatAmount
import common.formatLong
import common.reformatDate
import common.requireAdsProfile
import app.keyword.KeywordBidUpdater
import kotlinx.android.synthetic.main.item_keyword_report.view.*
import views.gone
import views.visible
import java.util.Locale

/**
 * Holds the owning activity and ad group id for the suggested-bid binding, plus two callbacks that
 * are exposed for the click handlers.
 */
class KeywordReportAdapter(
    @JvmField val activity: BaseActivity,
    @JvmField val groupId: Long,
    @JvmField val onDataInvalidated: () -> Unit,
    @JvmField val onClickItemDetail: (SpKeywordRankVo) -> Unit
) : BaseSelectableAdapter<SpKeywordRankVo>(R.layout.item_keyword_report) {

    @JvmField val suggestedBidsById: MutableMap<Long, SuggestedBid> = mutableMapOf()

    override fun convert(holder: BaseViewHolder, item: SpKeywordRankVo) {
        checkNotNull(item)
        with(holder.itemView) {
            item_keyword_report_tv_text.text = item.keywordText ?: ""
            item_keyword_report_tv_bid.text = item.bid.formatAmount()
            item_keyword_report_tv_creation_date.text = context.getString(
                R.string.keyword_creation_date,
                item.creationDate.reformatDate()
            )

            // Match types are compared in lower case with a fixed locale, so "EXACT" and "Exact"
            // both get the exact short label, and an unrecognised type leaves the label empty.
            item_keyword_report_tv_match_type.text = when (item.matchType.lowercase(Locale.US)) {
                "phrase" -> context.getString(R.string.keyword_match_type_phrase_short)
                "broad" -> context.getString(R.string.keyword_match_type_broad_short)
                "exact" -> context.getString(R.string.keyword_match_type_exact_short)
                else -> ""
            }

            //显示bid
            val currencyCode = requireAdsProfile().currencyCode
            // Both column headings add the current ads profile's currency code through the same
            // format string, so with a profile currency of "USD" the bid heading becomes the bid
            // term with USD as its unit.
            item_keyword_report_tv_label_bid.text = context.getString(
                R.string.app_format_with_unit,
                context.getString(R.string.keyword_bid),
                currencyCode
            )
            item_keyword_report_tv_label_cost.text = context.getString(
                R.string.app_format_with_unit,
                context.getString(R.string.app_term_cost),
                currencyCode
            )

            item_keyword_report_tv_soa.setOnClickListener(SoaClickListener(this@KeywordReportAdapter, item))

            // Orders are shown in the conversion column.
            item_keyword_report_tv_impression.text = item.impressions.formatLong()
            item_keyword_report_tv_click.text = item.clicks.formatLong()
            item_keyword_report_tv_conversion.text = item.order.formatLong()
            item_keyword_report_tv_cost.text = item.cost.formatAmount()

            // 建议出价
            bindSuggestBidClick(
                item_keyword_report_tv_suggest_bid,
                activity,
                groupId,
                buildTargetingList(item),
                KeywordBidUpdater(this@KeywordReportAdapter, item)
            )

            item_keyword_report_tv_bid.setOnClickListener(
                ActionClickListener(this@KeywordReportAdapter, item, this)
            )

            //处理选择状态
            if (selectionMode) {
                // Rows are recycled, so both branches set both views; without this, a reused row
                // could keep the visibility left from another mode.
                visible(item_keyword_report_img_selection)
                gone(item_keyword_report_tv_soa)
            } else {
                gone(item_keyword_report_img_selection)
                visible(item_keyword_report_tv_soa)
            }
            // The selected state is looked up by the holder's current adapter position and not
            // stored on the item.
            item_keyword_report_img_selection.isSelected = isSelected(holder.adapterPosition)

            setOnClickListener(
                ClickHandler(
                    this@KeywordReportAdapter,
                    this,
                    holder,
                    item
                )
            )
        }
    }

    /**
     * Maps the match type the same way as the label in convert, for example "Broad" to
     * "queryBroadMatches"; an unknown type gives an expression with an empty type string. The
     * result is always a one-element list carrying the keyword text.
     */
    fun buildTargetingList(item: SpKeywordRankVo): List<TargetingExpression> {
        val matchType = when (item.matchType.lowercase(Locale.US)) {
            "phrase" -> "queryPhraseMatches"
            "broad" -> "queryBroadMatches"
            "exact" -> "queryExactMatches"
            else -> ""
        }

        return listOf(TargetingExpression(matchType, item.keywordText))
    }
}
