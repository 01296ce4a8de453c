/*
 * Base screen for analysis results, which reads its campaign, group, date range and filter from
 * the launching intent and then shows a paged list. Filter expressions come either straight from
 * the intent or, when only a saved filter id is given, from a request that feeds
 * SearchTermListUpdater. The list uses the subclass's adapter, bound to PagingController with
 * RequestPageDataFunction as the page loader. lockInteraction and unlockInteraction switch
 * selection mode on and off together with refresh, clickability and a back-press callback. The
 * batch bid change screen is opened with request code 2001, and a successful result reloads the
 * list.
 */
package com.quadebex.ads.ui.report.analyze

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.ads.ui.DateRange
import app.ads.ui.DateRangeLabel
import app.ads.ui.PagingController
import app.ads.ui.SortLabelKt.getSortModeLabel
import app.click.ClickDispatcher
import recycler.setEmptyView
import app.util.formatValueByType
import app.util.getExpressionLabel
import app.util.navigateFromActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.quadebex.ads.repo.entity.PagedObject
import com.quadebex.ads.repo.entity.Response
import com.quadebex.ads.repo.entity.dto.SpListByConditionReq
import com.quadebex.ads.repo.entity.dto.SpListByFilterReq
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpFilterExpressionVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.ui.report.component.BaseSelectableAdapter
import com.quadebex.ads.util.ui.observeWithLoading
import com.quadebex.ads.util.ui.requestAsLiveData
import com.quadebex.amzad.cn.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ui.report.actions.AnalyzeActionListener
import ui.report.actions.FilterLoadFunction
import ui.report.actions.RequestPageDataFunction
import ui.report.actions.SearchTermListUpdater

/**
 * T is the list item type and Adapter is the selectable adapter that subclasses supply through
 * createAdapter.
 */
abstract class AbsAnalyzeResultActivity<T: Any, Adapter : BaseSelectableAdapter<T>>(@LayoutRes layoutId: Int) : BaseActivity(layoutId) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Either campaign and group together, or sbCampaign, must be present; initPage enforces this.
     */
    @JvmField
    var campaign: SpCampaignSummaryVo? = null

    @JvmField
    var group: SpGroupInfoVo? = null

    @JvmField
    var sbCampaign: SbCampaignSummaryVo? = null

    /**
     * Set only in initPage from the required "dateRange" extra, so reading it earlier throws.
     */
    private lateinit var dateRange: DateRange

    /**
     * When null, searchFilterId must be nonzero, because expressions are then loaded from the
     * saved filter.
     */
    @JvmField
    var searchCondition: ArrayList<SpFilterExpressionVo>? = null

    @JvmField
    var searchFilterId: Long = 0L

    /**
     * Only in the saved-filter branch does the value 2 make the save-condition view visible.
     */
    @JvmField
    var searchFilterType: Int = 0

    @JvmField
    var targetType: Int = 0


    private lateinit var adapter: Adapter

    /** The one back callback of selection mode; unlockInteraction removes it. */
    var backCallback: OnBackPressedCallback? = null

    @StringRes
    abstract fun getTitleRes(): Int
    abstract fun createAdapter(): Adapter

    /**
     * Initial sort key, shown in the sort label when the page is set up.
     */
    @JvmField var sortOrder: String = "impressionDesc"
    @JvmField val pageLoader = PagingController<T, BaseViewHolder>()

    override fun initPage(bundle: Bundle?) {
        campaign = intent.getParcelableExtra("adCampaign")
        group = intent.getParcelableExtra("adGroup")
        sbCampaign = intent.getParcelableExtra("sbCampaignInfo")
        // Passes when both campaign and group are non-null, or when sbCampaign is non-null; with
        // only campaign set and no sbCampaign it throws IllegalStateException.
        check(!(campaign == null || group == null) || !(sbCampaign == null))
        // A missing date range throws IllegalArgumentException here, before any views are filled.
        dateRange = requireNotNull(intent.getParcelableExtra<DateRange>("dateRange"))
        searchCondition = intent.getParcelableArrayListExtra("searchCondition")
        searchFilterId = intent.getLongExtra("searchFilterId", 0L)
        searchFilterType = intent.getIntExtra("searchFilterType", 0)
        targetType = intent.getIntExtra("targetType", 0)
        findViewById<TextView>(R.id.analyze_result_tv_date_range).text =
            DateRangeLabel.formatRangeLabel(dateRange, this)
        findViewById<TextView>(R.id.analyze_result_tv_sort).text = getSortModeLabel(this, sortOrder)

        // The sort view and the saved-filter save view share AnalyzeActionListener, each with its
        // own second argument.
        findViewById<TextView>(R.id.analyze_result_tv_sort).setOnClickListener(AnalyzeActionListener(this, 0))

        val expressionAdapter = ExpressionAdapter()
        findViewById<RecyclerView>(R.id.analyze_result_recycler_expression).layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
        findViewById<RecyclerView>(R.id.analyze_result_recycler_expression).adapter = expressionAdapter
        // Inline conditions take priority over a saved filter id.
        if (searchCondition != null) {
            findViewById<TextView>(R.id.analyze_result_tv_save_condition).visibility = View.VISIBLE
            findViewById<TextView>(R.id.analyze_result_tv_save_condition).setOnClickListener(ClickDispatcher(this, searchCondition!!))
            // The conditions are copied into a mutable list for the adapter.
            expressionAdapter.setNewInstance(searchCondition!!.toMutableList())
        } else {
            // Without inline conditions, a zero filter id fails here with this message.
            check(searchFilterId != 0L) {"Filter Id must be specified if condition is empty."}
            findViewById<TextView>(R.id.analyze_result_tv_save_condition).apply {
                visibility = if (searchFilterType == 2) View.VISIBLE else View.INVISIBLE
            }.setOnClickListener(AnalyzeActionListener(this, 1))

            // load the expressions of the saved filter
            requestAsLiveData(FilterLoadFunction(this)).observeWithLoading(
                this,
                callback = SearchTermListUpdater(expressionAdapter)
            )
        }

        // adapter must be assigned before getAdapter is called below, because reading an
        // unassigned lateinit throws.
        adapter = createAdapter()
        findViewById<RecyclerView>(R.id.analyze_result_recycler_list).setEmptyView(getAdapter())
        pageLoader.bindTo(findViewById<SmartRefreshLayout>(R.id.analyze_result_srl), getAdapter(), RequestPageDataFunction(this) as (Int, Int) -> Unit)
        // Starts the first page load once the list is bound.
        pageLoader.refresh()
    }

    /**
     * Enters selection mode, turns off pull-to-refresh and makes the sort and date labels
     * unclickable, so the list and its order stay fixed while items are selected.
     */
    open fun lockInteraction() {
        pageLoader.setRefreshEnabled(false)
        getAdapter().setSelectionMode(true)
        findViewById<TextView>(R.id.analyze_result_tv_sort).setClickable(false)
        findViewById<TextView>(R.id.analyze_result_tv_date_range).setClickable(false)
        // Back press leaves selection mode instead of closing the screen, and the callback is then
        // removed.
        backCallback = onBackPressedDispatcher.addCallback(this, onBackPressed = {
            unlockInteraction()
            this.remove()
        })
    }

    /**
     * Reverses lockInteraction, removing and clearing the back callback first so a later back
     * press closes the screen normally.
     */
    open fun unlockInteraction() {
        backCallback?.remove()
        backCallback = null
        pageLoader.setRefreshEnabled(true)
        getAdapter().setSelectionMode(false)
        findViewById<TextView>(R.id.analyze_result_tv_sort).setClickable(true)
        findViewById<TextView>(R.id.analyze_result_tv_date_range).setClickable(true)
    }

    fun getAdapter(): Adapter = adapter

    fun getDateRange() = dateRange

    abstract suspend fun loadByFilter(vo: SpListByFilterReq): Response<PagedObject<T>>
    abstract suspend fun loadByCondition(vo: SpListByConditionReq): Response<PagedObject<T>>

    /**
     * Uses the SP campaign id when present, otherwise the SB campaign id; if both are null,
     * IllegalStateException is thrown.
     */
    fun getCampaignId(): Long {
        return checkNotNull(campaign?.id ?: sbCampaign?.id)
    }

    /**
     * Uses the SP group id when present, otherwise the SB campaign's neMainGroupId; if both are
     * null, it throws.
     */
    fun getGroupId(): Long {
        return checkNotNull(group?.groupId ?: sbCampaign?.neMainGroupId)
    }

    /**
     * Passes the current filter context on, so the next screen works on the same set of items.
     */
    fun navigateToBatchChangeBid() {
        navigateFromActivity(
            "/group/batchChangeBid",
            mapOf(
                "adGroup" to group,
                "sbCampaignInfo" to sbCampaign,
                "searchFilterType" to searchFilterType,
                "searchFilterId" to searchFilterId,
                "dateRange" to getDateRange()
            ),
            2001
        ) {
            // The condition list is added through the builder callback as a parcelable array list,
            // apart from the other extras.
            it.withParcelableArrayList("searchCondition", searchCondition)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the batch bid change (request 2001) reloads the list; a
        // cancel leaves it unchanged.
        if (requestCode == 2001 && resultCode == Activity.RESULT_OK) {
            pageLoader.refresh()
        }
    }

    /**
     * Renders each filter expression as one text chip; the item type is nullable, but convert
     * throws on a null item.
     */
    inner class ExpressionAdapter: BaseQuickAdapter<SpFilterExpressionVo?, BaseViewHolder>(R.layout.item_analyze_expression) {
        override fun convert(helper: BaseViewHolder, item: SpFilterExpressionVo?) {
            val expr = checkNotNull(item)
            val textView = helper.itemView.findViewById<TextView>(R.id.item_analyze_expr_tv)
            val varName = getExpressionLabel(this@AbsAnalyzeResultActivity, expr.varType)
            // Operator codes 1 to 6 each select a comparison string resource; 6 formats as lower
            // operand, name, upper operand, and any other code leaves the chip empty.
            textView.text = when (expr.operator) {
                1 -> getString(R.string.analyze_expression_gt, varName, expr.operandStr(0))
                2 -> getString(R.string.analyze_expression_ge, varName, expr.operandStr(0))
                3 -> getString(R.string.analyze_expression_eq, varName, expr.operandStr(0))
                4 -> getString(R.string.analyze_expression_lt, varName, expr.operandStr(0))
                5 -> getString(R.string.analyze_expression_le, varName, expr.operandStr(0))
                6 -> getString(R.string.analyze_expression_between, expr.operandStr(0), varName, expr.operandStr(1))
                else -> ""
            }
        }

        /**
         * Formats the operand at index according to the expression's varType; an index past the
         * end of operands throws.
         */
        fun SpFilterExpressionVo.operandStr(index: Int): CharSequence {
            return formatValueByType(varType, operands[index].resolvedValue, false)
        }
    }
}
