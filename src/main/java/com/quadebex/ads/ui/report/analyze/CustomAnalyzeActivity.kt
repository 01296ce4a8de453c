/*
 * Lets the user set conditions on up to nine metric types and shows how many keywords, search
 * terms or targets match them within a chosen date range. initPage creates one ExpressionItem per
 * metric type, binds the items to ExpressionAdapter and observes the shared date range. Each date
 * change sends a count request and then calls updateUi. updateUi turns the items that have an
 * operator and operands into filter objects through buildExpressionFilters and sends them through
 * requestResultCount, whose endpoint depends on targetType and on whether adGroup was supplied.
 * The route fields must be filled before initPage runs, because campaignId and targetType read
 * them.
 */
package com.quadebex.ads.ui.report.analyze

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import ui.report.actions.CustomAnalyzeClickListener
import ads.api.AdsQueries
import app.click.ClickDispatcher
import app.click.ClickHandler
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadebex.amzad.cn.R
import com.quadebex.ads.repo.entity.dto.PageReqDTO
import com.quadebex.ads.repo.entity.dto.SpListByConditionReq
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpFilterExpressionOperandVo
import com.quadebex.ads.repo.entity.vo.SpFilterExpressionVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.ui.report.ChooseDateRangeViewModel
import com.quadebex.ads.util.ui.observeWithErrorHandling
import com.quadebex.ads.util.ui.requestAsLiveData
import util.requireValue
import app.ads.ui.DateRange
import app.ads.ui.DateRangeLabel
import common.formatInt
import app.util.formatValueByType as formatExpressionOperands
import app.util.getAnalyzeTargetLabel
import app.util.getExpressionLabel
import views.applyVisibility as setVisibility
import java.math.BigDecimal

@Route(path = "/analyze/custom")
class CustomAnalyzeActivity : BaseActivity(R.layout.activity_custom_analyze) {

    /**
     * Filled from the "adCampaign" extra by the router injector; like the other Parcelable route
     * fields, it stays null when the extra is absent.
     */
    @Autowired(name = "adCampaign")
    @JvmField
    var adCampaign: SpCampaignSummaryVo? = null

    /**
     * When present, selects the SP count endpoints in requestResultCount and supplies campaignId
     * from its groupId.
     */
    @Autowired(name = "adGroup")
    @JvmField
    var adGroup: SpGroupInfoVo? = null

    /**
     * Source of campaignId when adGroup is null or has no groupId.
     */
    @Autowired(name = "sbCampaignInfo")
    @JvmField
    var sbCampaignInfo: SbCampaignSummaryVo? = null

    /**
     * Chooses which entity is counted: 1 means keywords, 2 or 4 search terms, and 3 targets. Any
     * other value makes the count request throw, and the field stays 1 if the extra is missing.
     */
    @Autowired(name = "targetType")
    @JvmField
    var targetType: Int = 1

    val dateRangeViewModel: ChooseDateRangeViewModel by viewModels()
    /**
     * Last filtered count, written only from the success callback in updateUi.
     */
    var filteredCount: Int = 0
    lateinit var adapter: ExpressionAdapter

    override fun initPage(savedInstanceState: Bundle?) {
        // Initialize expressions (types 1-9 start without operator and operands)
        val expressions = mutableListOf<ExpressionItem>()
        // One row per expression type 1 through 9, all unset, so no filter applies until the user
        // picks an operator.
        for (i in 1..9) {
            expressions.add(ExpressionItem(i))
        }
        adapter = ExpressionAdapter(expressions)

        findViewById<RecyclerView>(R.id.custom_analyze_recycler_expression).apply {
            adapter = this@CustomAnalyzeActivity.adapter
        }

        // Update ACOS/ROAS desc text
        findViewById<TextView>(R.id.custom_analyze_tv_acos_null_description).text =
            getString(
                R.string.custom_analyze_acos_roas_null_desc,
                getString(R.string.app_term_acos),
                getString(R.string.app_term_roas),
                getAnalyzeTargetLabel(this, targetType)
            )

        // Default date range of 14 days, observed for label and result counts
        if (dateRangeViewModel.dateRange.value == null) {
            // Sets a 14-day range only when none exists, so a range the ViewModel already holds is
            // kept.
            dateRangeViewModel.dateRange.value = DateRange(14, "14d")
        }
        // Every range change, including the initial one, refreshes the ViewModel, relabels the
        // range and requests an unfiltered count. The callback ignores that count and calls
        // updateUi, which requests again with the current filters.
        dateRangeViewModel.dateRange.observe(this) {
            dateRangeViewModel.refresh()
            findViewById<TextView>(R.id.custom_analyze_tv_date_range).text =
                DateRangeLabel.formatRangeLabel(it, this)
            requestResultCount(emptyList()) { updateUi() }
        }

        // All three controls share CustomAnalyzeClickListener and differ only in the integer code
        // passed along with the activity.
        findViewById<TextView>(R.id.custom_analyze_tv_date_range)
            .setOnClickListener(CustomAnalyzeClickListener(this, 2))

        findViewById<Button>(R.id.custom_analyze_btn_reset)
            .setOnClickListener(CustomAnalyzeClickListener(this, 0))

        findViewById<Button>(R.id.custom_analyze_btn_view_result)
            .setOnClickListener(CustomAnalyzeClickListener(this, 1))
    }

    /**
     * One condition row: exprType is fixed, while operator and operands stay null until set.
     * convert relies on operands being non-null whenever operator is set.
     */
    data class ExpressionItem(
        @JvmField val exprType: Int,
        @JvmField var operator: Int? = null,
        @JvmField var operands: List<BigDecimal>? = null
    )

    inner class ExpressionAdapter(
        data: List<ExpressionItem>
    ) : BaseQuickAdapter<ExpressionItem, BaseViewHolder>(
        R.layout.item_custom_analyze_expression, data.toMutableList()
    ) {
        /**
         * Rows are recycled, so visibility and both click listeners are set on every bind, not
         * only when an operator exists.
         */
        override fun convert(helper: BaseViewHolder, item: ExpressionItem) {
            checkNotNull(item)
            helper.itemView.apply {
                // type
                findViewById<TextView>(R.id.item_custom_analyze_tv_type).text =
                    getExpressionLabel(this@CustomAnalyzeActivity, item.exprType)
                // value
                item.operator?.let {
                    // Throws IllegalStateException if an operator was set without operands.
                    val operands = checkNotNull(item.operands)
                    val exprType = item.exprType
                    findViewById<TextView>(R.id.item_custom_analyze_tv_value).text =
                        when (it) {
                            // Operators 1 to 5 format only the first operand. For example,
                            // operator 1 with operands [5] fills the greater-than template with 5,
                            // formatted for exprType.
                            1 -> getString(
                                R.string.custom_analyze_expression_gt,
                                formatExpressionOperands(exprType, operands.first(), false)
                            )

                            2 -> getString(
                                R.string.custom_analyze_expression_ge,
                                formatExpressionOperands(exprType, operands.first(), false)
                            )

                            3 -> getString(
                                R.string.custom_analyze_expression_eq,
                                formatExpressionOperands(exprType, operands.first(), false)
                            )

                            4 -> getString(
                                R.string.custom_analyze_expression_lt,
                                formatExpressionOperands(exprType, operands.first(), false)
                            )

                            5 -> getString(
                                R.string.custom_analyze_expression_le,
                                formatExpressionOperands(exprType, operands.first(), false)
                            )

                            // Between needs two operands, and a one-element list throws
                            // IndexOutOfBoundsException here.
                            6 -> getString(
                                R.string.custom_analyze_expression_between,
                                formatExpressionOperands(exprType, operands[0], false),
                                formatExpressionOperands(exprType, operands[1], false)
                            )

                            else -> "Unexpected expr operator $it"
                        }
                }
                // The value text and clear icon appear together only when an operator is set;
                // otherwise both are GONE.
                item.operator?.let {
                    setVisibility(
                        arrayOf<View>(
                            findViewById<TextView>(R.id.item_custom_analyze_tv_value),
                            findViewById<ImageView>(R.id.item_custom_analyze_img_clear)
                        ),
                        View.VISIBLE
                    )
                } ?: setVisibility(
                    arrayOf<View>(
                        findViewById<TextView>(R.id.item_custom_analyze_tv_value),
                        findViewById<ImageView>(R.id.item_custom_analyze_img_clear)
                    ),
                    View.GONE
                )
                // The clear icon's handler is built from this row's item, adapter and holder,
                // while the whole row gets a separate ClickDispatcher.
                findViewById<ImageView>(R.id.item_custom_analyze_img_clear)
                    .setOnClickListener(
                        ClickHandler(
                            item,
                            this@ExpressionAdapter,
                            helper,
                            this@CustomAnalyzeActivity
                        )
                    )
                setOnClickListener(
                    ClickDispatcher(
                        this@CustomAnalyzeActivity,
                        item
                    )
                )
            }
        }
    }

    // Build expression filters from current state
    fun buildExpressionFilters(): List<SpFilterExpressionVo> {
        // Drops rows with no operator or with null or empty operands. A list with no conditions
        // set therefore gives an empty result, and updateUi hides the count.
        return adapter.data.mapNotNull { item ->
            if (item.operator == null || item.operands.isNullOrEmpty()) return@mapNotNull null
            SpFilterExpressionVo(
                item.exprType,
                item.operator!!,
                item.operands!!.map {
                    // Each operand becomes an operand object with code 1 and the same value in
                    // both value slots. For example, exprType 4, operator 6 and operands [10, 20]
                    // give one filter with operands (1,10,10) and (1,20,20).
                    SpFilterExpressionOperandVo(
                        1,
                        it,
                        it
                    )
                }
            )
        }
    }

    fun requestResultCount(filters: List<SpFilterExpressionVo>, onResult: (Int) -> Unit) {
        // Reads the current range, which initPage sets before the first observer call.
        val dateRange = dateRangeViewModel.dateRange.requireValue()
        // Sorting and paging are fixed at impressionDesc and page 1 of 20, and only the count
        // result is used.
        val req = SpListByConditionReq(
            campaignId,
            dateRange.durationType,
            dateRange.startDate,
            dateRange.endDate,
            filters,
            "impressionDesc",
            PageReqDTO(1, 20)
        )

        requestAsLiveData {
            // For each target type, adGroup decides between the SP endpoint and the Sb one.
            when (targetType) {
                1 -> if (adGroup != null) {
                    AdsQueries.service.countKeywordsByCondition(req)
                } else {
                    AdsQueries.service.countSbKeywordsByCondition(req)
                }

                2, 4 -> if (adGroup != null) {
                    AdsQueries.service.countSearchTermsByCondition(req)
                } else {
                    AdsQueries.service.countSbSearchTermsByCondition(req)
                }

                3 -> if (adGroup != null) {
                    AdsQueries.service.countTargetsByCondition(req)
                } else {
                    AdsQueries.service.countSbTargetsByCondition(req)
                }

                else -> throw IllegalArgumentException("Unsupported type $targetType")
            }
        }.observeWithErrorHandling(
            this,
            onSuccess = object : (Int?) -> Unit {
                override fun invoke(value: Int?) {
                    // A null count from a successful response throws IllegalStateException instead
                    // of reaching onResult.
                    onResult(checkNotNull(value))
                }
            }
        )
    }

    /**
     * Uses the ad group's id first, then the Sb campaign's main group id, and throws
     * IllegalStateException when neither is available.
     */
    val campaignId: Long
        get() = checkNotNull(adGroup?.groupId ?: sbCampaignInfo?.neMainGroupId)

    fun updateUi() {
        val filters = buildExpressionFilters()
        // With no active filters, the count is hidden and no request is sent.
        if (filters.isEmpty()) {
            findViewById<TextView>(R.id.custom_analyze_tv_filtered_count).visibility = View.GONE
            return
        }
        // On success, the count is stored and shown, formatted with formatInt, next to the label
        // for targetType.
        requestResultCount(filters) {
            filteredCount = it
            findViewById<TextView>(R.id.custom_analyze_tv_filtered_count).run {
                visibility = android.view.View.VISIBLE
                text = getString(
                    R.string.custom_analyze_filtered_count,
                    formatInt(filteredCount),
                    getAnalyzeTargetLabel(
                        this@CustomAnalyzeActivity,
                        targetType
                    )
                )
            }
        }
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
