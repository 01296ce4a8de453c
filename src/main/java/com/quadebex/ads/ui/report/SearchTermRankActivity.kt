/*
 * Shows a paged ranking of search terms for a date range and sort mode taken from the launching
 * intent. initPage reads both extras, labels the sort header, connects the refresh layout and
 * adapter through PagingController, then reloads whenever the view model's date selection changes.
 * Each page request calls searchTermRank with the current dateRange and sortMode fields, so both
 * must be set before the first refresh. The inner adapter fills each row with metrics and source
 * names and attaches click dispatchers.
 */
package com.quadebex.ads.ui.report

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import reportui.SearchTermClickListener
import reportui.TotalCountBinder
import click.searchTermRank
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.util.ui.observePagedList
import com.quadebex.ads.util.ui.requestAsLiveData
import com.quadebex.amzad.cn.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.ads.ui.DateRange
import app.ads.ui.DateRangeLabel
import app.ads.ui.FormatUtils
import app.ads.ui.PagingController
import common.requireAdsProfile
import app.click.ClickDispatcher as SearchTermItemClickListener
import recycler.setEmptyView

@Route(path = "/st/rank")
class SearchTermRankActivity : BaseActivity(R.layout.activity_search_term_rank) {

    /**
     * Created in initPage and handed to refreshHelper, which fills it page by page.
     */
    lateinit var adapter: SearchTermRankAdapter
    /**
     * Read by requestData on every page load, so changing it and then refreshing queries the new
     * range.
     */
    lateinit var dateRange: DateRange
    lateinit var sortMode: String
    val viewModel by viewModels<ChooseDateRangeViewModel>()
    @JvmField
    val refreshHelper = PagingController<SearchTermRankVo, BaseViewHolder>()

    override fun initPage(savedInstanceState: Bundle?) {
        // Both extras are mandatory; requireNotNull throws IllegalArgumentException if either is
        // missing, and bindSortMode then rejects unknown mode strings.
        val dateRangeTmp: DateRange = requireNotNull(intent.getParcelableExtra("dateRange"))
        sortMode = requireNotNull(intent.getStringExtra("sortMode"))
        bindSortMode(sortMode)

        findViewById<ConstraintLayout>(R.id.str_cs_sort).setOnClickListener(SearchTermClickListener(this, 0))

        //初始化数据
        dateRange = dateRangeTmp
        // The value is set before the observer below is registered; LiveData still delivers the
        // latest value to a new observer once the activity is active, so the date label gets
        // filled from it.
        viewModel.selection.value = dateRangeTmp

        adapter = SearchTermRankAdapter()
        val recyclerView = findViewById<RecyclerView>(R.id.str_recycler)
        recyclerView.setEmptyView(adapter, null)
        val srl = findViewById<SmartRefreshLayout>(R.id.str_srl)
        srl.setEnableLoadMore(true)
        // refreshHelper calls requestData with the page number and limit whenever it loads a page.
        refreshHelper.bindTo(srl, adapter, ::requestData)

        // Each new selection replaces dateRange, updates the label and restarts paging.
        viewModel.selection.observe(this, Observer<DateRange> {
            viewModel.dismiss()
            dateRange = it
            findViewById<TextView>(R.id.str_tv_date_range).text = DateRangeLabel.formatRangeLabel(it, this@SearchTermRankActivity)
            refreshHelper.refresh()
        })
        findViewById<TextView>(R.id.str_tv_date_range).setOnClickListener(SearchTermClickListener(this, 1))

        //进入页面先刷新数据
        refreshHelper.refresh()
    }

    private fun requestData(page: Int, limit: Int) {
        // The result is observed with this activity as lifecycle owner and pushed into
        // refreshHelper, and TotalCountBinder receives the callback.
        requestAsLiveData { searchTermRank(dateRange, sortMode, page, limit) }.observePagedList(this, refreshHelper, callback = TotalCountBinder(this))
    }

    /**
     * Maps each Desc/Asc pair to one column label, e.g. "clickAsc" and "clickDesc" both show the
     * click term; any other string throws.
     */
    fun bindSortMode(sortMode: String) {
        findViewById<TextView>(R.id.str_tv_sort_term).text = getString(when (sortMode) {
            "impressionDesc", "impressionAsc" -> R.string.app_term_impression
            "clickDesc", "clickAsc" -> R.string.app_term_click
            "costDesc", "costAsc" -> R.string.app_term_cost
            "conversionDesc", "conversionAsc" -> R.string.app_term_conversion
            "creationDateDesc", "creationDateAsc" -> R.string.app_term_creation_date
            else -> throw IllegalArgumentException("Unknown mode $sortMode")
        })
        // Only the Asc variants light the up arrow, e.g. "costAsc" selects up and clears down,
        // while "costDesc" does the reverse.
        val isUp = arrayOf("impressionAsc", "clickAsc", "costAsc", "conversionAsc", "creationDateAsc").contains(sortMode)
        findViewById<ImageView>(R.id.str_img_sort_up).isSelected = isUp
        findViewById<ImageView>(R.id.str_img_sort_down).isSelected = !isUp
    }

    inner class SearchTermRankAdapter : BaseQuickAdapter<SearchTermRankVo?, BaseViewHolder>(R.layout.item_search_term_rank, null) {
        val activity get() = this@SearchTermRankActivity

        override fun convert(helper: BaseViewHolder, item: SearchTermRankVo?) {
            // The adapter's item type is nullable, but a null row throws here instead of binding
            // blanks.
            requireNotNull(item)
            helper.itemView.findViewById<TextView>(R.id.item_str_tv_text).text = item.queryText
            helper.itemView.findViewById<TextView>(R.id.item_str_tv_impression).text = FormatUtils.formatLong(item.impressions)
            helper.itemView.findViewById<TextView>(R.id.item_str_tv_click).text = FormatUtils.formatLong(item.clicks)
            // The cost label is rebuilt for each row from the cost term and the current ads
            // profile's currency symbol.
            helper.itemView.findViewById<TextView>(R.id.item_str_tv_label_cost).text = getString(R.string.app_format_with_unit, getString(R.string.app_term_cost), requireAdsProfile().currencySymbol)
            helper.itemView.findViewById<TextView>(R.id.item_str_tv_cost).text = FormatUtils.formatAmountDefaults(item.cost, false, 1)
            helper.itemView.findViewById<TextView>(R.id.item_str_tv_conversion).text = FormatUtils.formatLong(item.order)

            //来源
            helper.itemView.findViewById<TextView>(R.id.item_str_tv_campaign_name).text = getString(R.string.search_term_rank_source_campaign, item.campaignName ?: "")
            // A null campaign or ad group name is formatted as an empty string, so the row still
            // shows its source prefix.
            helper.itemView.findViewById<TextView>(R.id.item_str_tv_group_name).text = getString(R.string.search_term_rank_source_group, item.adGroupName ?: "")

            // The button dispatcher takes the adapter first and the item second, while the
            // whole-row dispatcher below takes the item and the activity.
            helper.itemView.findViewById<TextView>(R.id.item_str_tv_soa).setOnClickListener(SearchTermItemClickListener(this, item))
            //整条item
            helper.itemView.setOnClickListener(SearchTermItemClickListener(item, this@SearchTermRankActivity))
        }
    }

}
