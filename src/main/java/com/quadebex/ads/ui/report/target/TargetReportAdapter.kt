/*
 * Binds each SpTargetRankVo row of a target report list: a title from the ASIN or category
 * expression, chips for the other expression types, the formatted bid, cost and traffic counts,
 * and click handlers. convert runs on every bind and sets the row's views again from the item, so
 * a recycled row keeps only what it leaves untouched. BaseSelectableAdapter supplies the selection
 * state. selectionMode switches the selection image, the arrow and the SOA label, and isSelected
 * picks the checked state by adapter position. Clicks go to helper classes that receive the
 * adapter and the item.
 */
package com.quadebex.ads.ui.report.target

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ads.attributed.bindSuggestBidClick
import app.click.ActionClickListener
import app.click.ClickHandler
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.quadebex.ads.repo.entity.vo.SpTargetRankVo
import com.quadebex.ads.repo.entity.vo.SuggestedBid
import com.quadebex.ads.repo.entity.vo.TargetingExpression
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.ui.report.component.BaseSelectableAdapter
import com.quadebex.amzad.cn.R
import app.report.click.ClickHandler as SoaClickListener
import app.report.click.TargetReportBidSaver
import common.requireAdsProfile
import common.formatAmountDefaults
import common.formatLong
import common.reformatDateDefaults
import views.setVisibility
import java.math.BigDecimal

/**
 * The host supplies the activity and ad group id that bindSuggestBidClick needs, plus two
 * callbacks. TargetReportFragment passes its updateBid and a navigation to the target detail page.
 */
class TargetReportAdapter(
    @JvmField val activity: BaseActivity,
    @JvmField val groupId: Long,
    val onEditBid: (targetId: Long, bid: BigDecimal) -> Unit,
    val onItemDetailClicked: (targetRankVo: SpTargetRankVo) -> Unit
) :
    BaseSelectableAdapter<SpTargetRankVo>(R.layout.item_target_report) {
    /**
     * Public mutable map from a Long id to SuggestedBid, exposed as a plain JVM field. convert
     * neither reads nor writes it.
     */
    @JvmField
    val suggestedBids = mutableMapOf<Long, SuggestedBid>()

    /**
     * Runs for every bind, so each view property has to be set on every path, or a recycled row
     * would show the previous item's state.
     */
    override fun convert(holder: BaseViewHolder, item: SpTargetRankVo) {
        item as SpTargetRankVo?
        checkNotNull(item)
        val view = holder.itemView

        // find returns the first expression of that type, or null when there is none, so only one
        // of each type is used.
        val asinExpr = item.expressions.find { it.type == "asinSameAs" }
        val categoryExpr = item.expressions.find { it.type == "asinCategorySameAs" }

        // The SOA label shows only for ASIN targets and never in selection mode. The setVisibility
        // call overrides the plain assignment while selecting.
        view.findViewById<TextView>(R.id.item_target_report_tv_soa).apply {
            visibility = if (asinExpr == null) View.GONE else View.VISIBLE
            if (selectionMode || asinExpr == null) {
                arrayOf<View>(this).setVisibility(View.GONE)
            }
        }
        view.findViewById<ImageView>(R.id.item_target_report_img_selection)
            .visibility = if (selectionMode) View.VISIBLE else View.GONE

        // ASIN takes precedence over category when both exist. With neither, the title is empty.
        val text = when {
            asinExpr != null -> view.context.getString(R.string.target_expression_asin_with_value, asinExpr.resolvedValue)
            categoryExpr != null -> view.context.getString(R.string.target_expression_category_with_value, categoryExpr.resolvedValue)
            else -> ""
        }
        view.findViewById<TextView>(R.id.item_target_report_tv_text).text = text

        // The profile's currency code is placed directly before the formatted amount in the price
        // chips.
        val currencySymbol = requireAdsProfile().currencyCode
        // ASIN and category expressions are already shown as the title, so they get no chip
        val expressionViews = item.expressions.mapNotNull { expr ->
            when (expr.type) {
                "asinSameAs", "asinCategorySameAs" -> null

                "asinBrandSameAs" ->
                    view.context.getString(R.string.target_expression_brand_with_value, expr.resolvedValue)

                "asinReviewRatingBetween" -> {
                    // resolvedValue must hold two parts joined by "-", e.g. "3-5" gives "3" and
                    // "5"; a missing second part is shown as empty.
                    val ratingList = (expr.resolvedValue ?: "").split("-")
                    view.context.getString(
                        R.string.target_expression_between,
                        view.context.getString(R.string.target_expression_rating),
                        ratingList[0],
                        ratingList.getOrElse(1) { "" },
                    )
                }

                "asinReviewRatingGreaterThan" ->
                    view.context.getString(R.string.target_expression_greater, view.context.getString(R.string.target_expression_rating), expr.resolvedValue)

                "asinReviewRatingLessThan" ->
                    view.context.getString(R.string.target_expression_less, view.context.getString(R.string.target_expression_rating), expr.resolvedValue)

                "asinPriceGreaterThan" -> {
                    val priceText = expr.resolvedValue?.toBigDecimalOrNull()?.formatAmountDefaults()
                    view.context.getString(R.string.target_expression_greater, view.context.getString(R.string.target_expression_price), "$currencySymbol$priceText")
                }

                "asinPriceLessThan" -> {
                    val priceText = expr.resolvedValue?.toBigDecimalOrNull()?.formatAmountDefaults()
                    view.context.getString(R.string.target_expression_less, view.context.getString(R.string.target_expression_price), "$currencySymbol$priceText")
                }

                "asinPriceBetween" -> {
                    // split on "-" always yields at least one part, so priceList[0] never throws.
                    // For example, "10-25" gives the formatted amounts 10 and 25, each prefixed
                    // with the currency code.
                    val priceList = (expr.resolvedValue ?: "").split("-")
                    view.context.getString(
                        R.string.target_expression_between,
                        view.context.getString(R.string.target_expression_price),
                        "$currencySymbol${priceList[0].toBigDecimalOrNull()?.formatAmountDefaults()}",
                        "$currencySymbol${priceList.getOrNull(1)?.toBigDecimalOrNull()?.formatAmountDefaults()}",
                    )
                }

                else -> null
            }
        }.map { valueText ->
            view.findViewById<FlexboxLayout>(R.id.item_target_report_flex_expressions).let {
                // Inflated with attachToRoot false, so the chip gets the flexbox's layout params
                // but is attached only by the loop below, after the old chips are cleared.
                LayoutInflater.from(it.context)
                    .inflate(R.layout.item_target_expression, it, false).apply {
                        findViewById<TextView>(R.id.item_target_expression_tv).text = valueText
                    }
            }
        }.let {
            view.findViewById<FlexboxLayout>(R.id.item_target_report_flex_expressions).let { flexbox ->
                if (it.isEmpty()) {
                    arrayOf<View>(flexbox).setVisibility(View.GONE)
                    return@let
                }
                arrayOf<View>(flexbox).setVisibility(View.VISIBLE)
                // clear existing views and add the ones built above
                flexbox.removeAllViews()
                it.forEach { v -> flexbox.addView(v) }
            }
        }

        // Amounts go through formatAmountDefaults and counts through formatLong, so the display
        // format lives in those helpers.
        view.findViewById<TextView>(R.id.item_target_report_tv_bid).text =
            item.bid.formatAmountDefaults()
        view.findViewById<TextView>(R.id.item_target_report_tv_creation_date).text =
            view.context.getString(R.string.keyword_creation_date, item.creationDate.reformatDateDefaults())
        val unit = requireAdsProfile().currencyCode
        // The bid and cost labels carry the currency code as their unit through the
        // app_format_with_unit pattern.
        view.findViewById<TextView>(R.id.item_target_report_tv_label_bid).text =
            view.context.getString(R.string.app_format_with_unit, view.context.getString(R.string.keyword_bid), unit)
        view.findViewById<TextView>(R.id.item_target_report_tv_label_cost).text =
            view.context.getString(R.string.app_format_with_unit, view.context.getString(R.string.app_term_cost), unit)

        // The listener receives the item and the adapter, not a position, so it acts on the item
        // bound at this time.
        view.findViewById<TextView>(R.id.item_target_report_tv_soa)
            .setOnClickListener(SoaClickListener(item, this))

        view.findViewById<TextView>(R.id.item_target_report_tv_impression).text =
            item.impressions.formatLong()
        view.findViewById<TextView>(R.id.item_target_report_tv_click).text =
            item.clicks.formatLong()
        view.findViewById<TextView>(R.id.item_target_report_tv_conversion).text =
            item.order.formatLong()
        view.findViewById<TextView>(R.id.item_target_report_tv_cost).text =
            item.cost.formatAmountDefaults()

        val suggestBidTv = view.findViewById<TextView>(R.id.item_target_report_tv_suggest_bid)
        // The suggested bid lookup gets the raw expression values from toTargetingExpressions, not
        // the resolved display text. TargetReportBidSaver receives the adapter and the item.
        bindSuggestBidClick(
            suggestBidTv,
            activity,
            groupId,
            item.toTargetingExpressions(),
            TargetReportBidSaver(this, item)
        )

        // Bid taps go to ActionClickListener, which gets the row view as well as the item.
        view.findViewById<TextView>(R.id.item_target_report_tv_bid).setOnClickListener(
            ActionClickListener(this, item, view)
        )

        view.findViewById<ImageView>(R.id.item_target_report_img_arrow).visibility =
            if (selectionMode) View.GONE else View.VISIBLE

        // adapterPosition is read at bind time and is the key that BaseSelectableAdapter uses for
        // selection.
        view.findViewById<ImageView>(R.id.item_target_report_img_selection).isSelected =
            isSelected(holder.adapterPosition)
        // Unlike the other listeners, the row click handler also receives the holder.
        view.setOnClickListener(ClickHandler(this, view, holder, item))
    }

    /**
     * Public entry to the private conversion, giving other classes the same TargetingExpression
     * list that bindSuggestBidClick gets.
     */
    fun buildTargetingList(vo: SpTargetRankVo): List<TargetingExpression> = vo.toTargetingExpressions()

    /**
     * Copies the type and the raw value of each expression in order. An item with no expressions
     * yields an empty list.
     */
    private fun SpTargetRankVo.toTargetingExpressions(): List<TargetingExpression> =
        this.expressions.map { TargetingExpression(type = it.type, value = it.value) }
}
