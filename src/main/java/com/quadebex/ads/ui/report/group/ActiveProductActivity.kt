/*
 * Shows a pull-to-refresh, paged list of the products in one ad group, with impressions, clicks,
 * orders and cost for a date range and a sort order. The group and starting range come from the
 * launching intent. A PagingController calls a loader lambda with a page number and size, and the
 * lambda queries through the member-less view model and feeds the results back to the controller.
 * Picking a new range in the shared date-range view model stores that range, updates the label and
 * refreshes the list. The loader reads groupInfo, dateRange and sortMode on every call, so each
 * reload uses their current values.
 */
package com.quadebex.ads.ui.report.group

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadebex.amzad.cn.R
import com.quadebex.ads.repo.entity.vo.SpGroupGoodsVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.ui.report.ChooseDateRangeViewModel
import com.quadebex.ads.util.ui.observePagedList
import com.quadebex.ads.util.ui.requestAsLiveData
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.ads.ui.DateRange
import app.ads.ui.DateRangeLabel
import app.ads.ui.PagingController
import common.formatAmountDefaults
import common.formatLong
import app.ads.ui.SortLabelKt.getSortModeLabel
import common.requireAdsProfile
import app.zalsaria.ActiveProductClickListener
import app.zalsaria.PagedCountCallback
import app.zalsaria.queryActiveProducts
import recycler.addDivider
import recycler.setEmptyView

@Route(path = "/group/products")
class ActiveProductActivity : BaseActivity(R.layout.activity_active_product) {
    companion object {

        /**
         * Index handed to the listener of the date-range label; the sort label's listener gets 1
         * instead.
         */
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Set from the required "adGroup" extra at the start of initPage, before the paging controller
     * can ask for a page.
     */
    private lateinit var groupInfo: SpGroupInfoVo
    /**
     * Starts as the intent's range and is replaced on each new selection, so it holds the range
     * the next page request will use.
     */
    private lateinit var dateRange: DateRange
    /**
     * Holds page state for the list and is bound to the refresh layout and adapter in initPage.
     */
    @JvmField val pagingController = PagingController<SpGroupGoodsVo, BaseViewHolder>()

    private val activeProductLazy by viewModels<ActiveProductViewModel>()
    val dateRangeViewModel by viewModels<ChooseDateRangeViewModel>()

    /**
     * Read by the loader on each page request; its label is shown on the sort text view when the
     * page is set up.
     */
    @JvmField var sortMode = "impressionDesc"

    override fun initPage(savedInstanceState: Bundle?) {
        // requireNotNull throws IllegalArgumentException when either extra is missing, so the
        // screen cannot start without a group and a range.
        groupInfo = requireNotNull(intent.getParcelableExtra<SpGroupInfoVo>("adGroup"))
        dateRange = requireNotNull(intent.getParcelableExtra<DateRange>("dateRange"))

        val adapter = ActiveProductAdapter()
        findViewById<RecyclerView>(R.id.active_product_recycler).setEmptyView(adapter, null)
        findViewById<RecyclerView>(R.id.active_product_recycler).addDivider(null)
        val refreshView = findViewById<SmartRefreshLayout>(R.id.active_product_srl)
        // The lambda runs for each page the controller needs, for example currPage 2 with its
        // pageSize. Its results go back through observePagedList, with this activity as the
        // lifecycle owner.
        pagingController.bindTo(
            refreshView,
            adapter,
            { currPage, pageSize ->
                activeProductLazy.requestAsLiveData {
                    queryActiveProducts(
                        groupInfo.groupId,
                        dateRange,
                        sortMode,
                        currPage,
                        pageSize
                    )
                }.observePagedList(
                    this,
                    pagingController,
                    callback = PagedCountCallback(this)
                )
            }
        )

        findViewById<TextView>(R.id.range_sort_tv_date_range).setOnClickListener(ActiveProductClickListener(this, DEFAULT_INDEX))
        // Seeds the shared selection with the launch range before observing, so the date-range
        // view model starts from the range this list was opened with.
        chooseDateRangeViewModel().selection.value = dateRange
        chooseDateRangeViewModel().selection.observe(this) { range ->
            dateRange = range
            chooseDateRangeViewModel().dismiss()
            findViewById<TextView>(R.id.range_sort_tv_date_range).text =
                DateRangeLabel.formatRangeLabel(dateRange, this)

            // Reloads the list, and the loader picks up the dateRange just assigned above.
            pagingController.silentRefresh()
        }

        // The sort label is computed once here from the initial sortMode.
        findViewById<TextView>(R.id.range_sort_tv_sort).text = getSortModeLabel(this@ActiveProductActivity, sortMode)
        findViewById<TextView>(R.id.range_sort_tv_sort).setOnClickListener(ActiveProductClickListener(this, 1))
    }


    inner class ActiveProductAdapter : BaseQuickAdapter<SpGroupGoodsVo, BaseViewHolder>(
        R.layout.item_active_product, null
    ) {
        override fun convert(helper: BaseViewHolder, item: SpGroupGoodsVo) {
            // Fails with IllegalStateException on a null item instead of binding an empty row.
            checkNotNull(item)
            helper.itemView.apply {
                findViewById<TextView>(R.id.item_active_product_tv_asin).text =
                    getString(R.string.active_product_asin, item.asin)

                findViewById<TextView>(R.id.item_active_product_tv_sku).text =
                    getString(R.string.active_product_sku, item.sku)

                findViewById<TextView>(R.id.item_active_product_tv_impression).text =
                    item.impressions.formatLong()
                findViewById<TextView>(R.id.item_active_product_tv_click).text = item.clicks.formatLong()
                findViewById<TextView>(R.id.item_active_product_tv_conversion).text = item.order.formatLong()
                findViewById<TextView>(R.id.item_active_product_tv_cost).text = item.cost.formatAmountDefaults()
                // The cost header joins the cost term with the current ads profile's currency
                // symbol, which is looked up again on every bind.
                findViewById<TextView>(R.id.item_active_product_tv_label_cost).text =
                    getString(
                        R.string.app_format_with_unit,
                        getString(R.string.app_term_cost),
                        requireAdsProfile().currencySymbol
                    )
            }
        }
    }

    /**
     * Returns the same activity-scoped instance in every call, so the observer, the seeding and
     * dismiss all act on one view model.
     */
    private fun chooseDateRangeViewModel() = dateRangeViewModel
}
