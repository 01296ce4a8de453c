/*
 * Binds search term ranking rows with formatted impressions, clicks, orders and cost. The cost
 * label carries the currency symbol of the current ads profile. In selection mode a row shows its
 * selection image and hides the detail button, and outside it the reverse. A row's selected state
 * comes from the base adapter's position map. Row clicks go to ActionClickListener with this
 * adapter, holder and item, while the detail button calls onViewDetail.
 */
package com.quadebex.ads.ui.report.component

import android.app.Activity
import android.view.View
import app.click.ActionClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo
import com.quadebex.amzad.cn.R
import common.formatAmountDefaults
import common.formatLong
import common.requireAdsProfile
import kotlinx.android.synthetic.main.item_search_term_report.view.*

class SearchTermReportAdapter(
    val activity: Activity,
    @JvmField val onViewDetail: (SearchTermRankVo) -> Unit
) : BaseSelectableAdapter<SearchTermRankVo>(R.layout.item_search_term_report) {

    override fun convert(holder: BaseViewHolder, vo: SearchTermRankVo) {
        checkNotNull(vo)
        holder.itemView.apply {
            item_st_tv_text.text = vo.queryText
            item_st_tv_impression.text = formatLong(vo.impressions)
            item_st_tv_click.text = formatLong(vo.clicks)
            item_st_tv_conversion.text = formatLong(vo.order)
            item_st_tv_label_cost.text = context.getString(
                R.string.app_format_with_unit,
                context.getString(R.string.app_term_cost),
                requireAdsProfile().currencySymbol)
            item_st_tv_cost.text = vo.cost.formatAmountDefaults()
            if (selectionMode) {
                item_st_img_selection.visibility = View.VISIBLE
                item_st_tv_soa.visibility = View.GONE
            } else {
                item_st_img_selection.visibility = View.GONE
                item_st_tv_soa.visibility = View.VISIBLE
            }
            item_st_tv_soa.setOnClickListener { onViewDetail(vo) }
            // The call is qualified with the adapter because inside apply a bare isSelected would
            // mean the view's own property, which this line sets.
            isSelected = this@SearchTermReportAdapter.isSelected(holder.adapterPosition)
            setOnClickListener(ActionClickListener(this@SearchTermReportAdapter, holder, vo))
        }
    }
}
