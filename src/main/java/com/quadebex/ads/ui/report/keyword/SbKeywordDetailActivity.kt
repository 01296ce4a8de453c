/*
 * Shows the report for one Sb keyword over a date range and lets the user pick another range. The
 * route extras fill sbCampaignInfo, keywordId and dateRange. initPage then labels the range,
 * attaches click listeners and builds both chart helpers around one shared value formatter before
 * making the first requestData call. Each response fills the header, the order, units and sales
 * donuts with their breakdowns, the attributed totals, dpv and both charts. A new range from the
 * view model's selection replaces dateRange and repeats the request.
 */
package com.quadebex.ads.ui.report.keyword

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.lifecycle.observe
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import app.ads.ui.DateRange
import app.ads.ui.FormatUtils
import app.ads.ui.DateRangeLabel.formatRangeLabel
import common.requireAdsProfile
import app.click.ClickDispatcher
import app.keyword.SbDailyConversionSummary
import app.keyword.SbDailyEventDateLookup
import app.keyword.SbDailySummaryText
import app.keyword.SbKeywordDetailClickListener
import app.util.DateRangeBarBinder
import app.util.scaleToBaseline
import ads.api.AdsQueries
import app.chart.ChartValueFormatter
import app.chart.CombinedChartHelper
import app.chart.LineChartHelper
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpDailyEventsVo
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.ui.report.ChooseDateRangeViewModel
import com.quadebex.ads.ui.widget.DonutProgressView
import com.quadebex.ads.util.ui.formatHtmlString
import com.quadebex.ads.util.ui.observeWithLoading
import com.quadebex.ads.util.ui.requestAsLiveData
import com.quadebex.amzad.cn.R
import java.util.Locale

/**
 * Opened through this route. The generated Autowired injector copies the extras "sbCampaignInfo",
 * "id" and "dateRange" into the fields below.
 */
@Route(path = "/sb/keyword/detail")
class SbKeywordDetailActivity : BaseActivity(R.layout.activity_sb_keyword_detail) {

    /**
     * Stays uninitialized when the extra is missing, and reading it then throws. Nothing in this
     * class reads it.
     */
    @Autowired(name = "sbCampaignInfo")
    lateinit var sbCampaignInfo: SbCampaignSummaryVo

    /**
     * Stays 0 when no "id" extra arrives, and 0 is then sent as keywordId in every request.
     */
    @JvmField
    @Autowired(name = "id")
    var keywordId: Long = 0

    /**
     * Must be set before initPage, which reads it for the first label and the first query. Each
     * date selection overwrites it.
     */
    @Autowired(name = "dateRange")
    lateinit var dateRange: DateRange

    /**
     * Both helpers are assigned in initPage. They are used only inside the response observer,
     * which is registered by requestData and so cannot fire before initPage reaches its final
     * call.
     */
    private lateinit var lineChartHelper: LineChartHelper
    private lateinit var combinedChartHelper: CombinedChartHelper
    /**
     * Null until the first response. After that, each response's daily list replaces it before the
     * charts are redrawn.
     */
    @JvmField
    var dailyEvents: List<SpDailyEventsVo>? = null

    /**
     * Scoped to this activity. Its selection emits each newly chosen range.
     */
    val viewModel by viewModels<ChooseDateRangeViewModel>()

    override fun initPage(savedInstanceState: Bundle?) {
        // The same listener class serves five views here, each given this activity and a different
        // int.
        findViewById<TextView>(R.id.sb_keyword_detail_tv_date_range)
            .setOnClickListener(SbKeywordDetailClickListener(this, 0))
        // dateRange is assigned before requestData because the query reads the field, not this
        // lambda's argument. The label is then rebuilt from that same value.
        viewModel.selection.observe(this) { dateRange ->
            viewModel.dismiss()
            this.dateRange = dateRange
            findViewById<TextView>(R.id.sb_keyword_detail_tv_date_range).text =
                formatRangeLabel(this.dateRange, this)
            requestData()
        }
        // Labels the injected range for the first display, before any selection arrives.
        findViewById<TextView>(R.id.sb_keyword_detail_tv_date_range).text =
            formatRangeLabel(dateRange, this)
        findViewById<TextView>(R.id.sb_keyword_detail_tv_ntb_explain)
            .setOnClickListener(SbKeywordDetailClickListener(this, 3))
        findViewById<TextView>(R.id.sb_keyword_detail_tv_label_dpv)
            .setOnClickListener(SbKeywordDetailClickListener(this, 4))
        findViewById<Button>(R.id.sb_keyword_detail_btn_pause)
            .setOnClickListener(SbKeywordDetailClickListener(this, 1))
        findViewById<Button>(R.id.sb_keyword_detail_btn_archive)
            .setOnClickListener(SbKeywordDetailClickListener(this, 2))

        // Both charts share one formatter, so they format values through the same date lookup.
        val dateLookup = SbDailyEventDateLookup(this)
        val chartFormatter = ChartValueFormatter(dateLookup)
        lineChartHelper =
            LineChartHelper(findViewById(R.id.sb_keyword_detail_line_chart), chartFormatter = chartFormatter)
        combinedChartHelper =
            CombinedChartHelper(
                findViewById(R.id.sb_keyword_detail_combined_chart),
                barGroupSize = 8f,
                leftIndicator = findViewById(R.id.sb_keyword_detail_img_indicator_left),
                rightIndicator = findViewById(R.id.sb_keyword_detail_img_indicator_right),
                chartFormatter = chartFormatter
            )

        // This is the only fetch made at start. Later fetches come from the selection observer.
        requestData()
    }

    private fun requestData() {
        requestAsLiveData {
            // The query carries keywordId plus whatever withDateRange derives from dateRange as it
            // stands when this block runs.
            val args = mapOf("keywordId" to keywordId)
            with(AdsQueries) {
                AdsQueries.service.getSbKeywordDetail(
                    withDateRange(args, dateRange)
                )
            }
        }.observeWithLoading(this) { result ->
            val detail = checkNotNull(result)
            with(findViewById<TextView>(R.id.keyword_detail_header_tv_text)) {
                text = getString(R.string.app_format_with_quote, detail.keywordText)
            }
            with(findViewById<TextView>(R.id.keyword_detail_header_tv_match_type)) {
                // Locale.US keeps lowercasing independent of the device language, so "EXACT"
                // always matches "exact". Any other match type shows an empty string.
                text = when (detail.matchType.lowercase(Locale.US)) {
                    "broad" -> getString(R.string.keyword_match_type_broad)
                    "phrase" -> getString(R.string.keyword_match_type_phrase)
                    "exact" -> getString(R.string.keyword_match_type_exact)
                    else -> ""
                }
            }

            findViewById<TextView>(R.id.sb_keyword_detail_tv_search_term).apply {
                text = this@SbKeywordDetailActivity.formatHtmlString(
                    R.string.keyword_search_term_count,
                    FormatUtils.formatInt(detail.searchTerms)
                )
                // The dispatcher receives the whole detail response, not only the search term
                // count.
                setOnClickListener(ClickDispatcher(detail, this@SbKeywordDetailActivity))
            }

            findViewById<View>(R.id.sb_keyword_detail_v_major).apply {
                // The bar is bound with a single-element list holding this response's index.
                DateRangeBarBinder.bind(this, supportFragmentManager, listOf(detail.index), true)
            }

            val index = detail.index
            findViewById<DonutProgressView>(R.id.sb_keyword_detail_dpv_order).apply {
                // Each donut gets the NTB part and the total of the same metric, for example
                // orderNtb 3 of order 10.
                setHighlightValue(index.orderNtb, index.order)
            }
            findViewById<TextView>(R.id.sb_keyword_detail_tv_total_order).text =
                FormatUtils.formatLong(index.order)
            // Builds two lines, each a colored dot followed by a label and the raw count. For
            // orderNtb 3 and orderNonNtb 7 it reads "● <NTB label> 3" over "● <other label> 7".
            findViewById<TextView>(R.id.sb_keyword_detail_tv_order_distribution).text =
                buildSpannedString {
                    color(ContextCompat.getColor(this@SbKeywordDetailActivity, R.color.blue_brand_deep)) {
                        append("●")
                    }
                    append(" ${getString(R.string.ntb_label_order_ntb)} ${index.orderNtb}")
                    appendLine()
                    color(ContextCompat.getColor(this@SbKeywordDetailActivity, R.color.grey_e1e4eb)) {
                        append("●")
                    }
                    append(" ${getString(R.string.ntb_label_order_other)} ${index.orderNonNtb}")
                }

            // Units follow the order layout with an orange NTB dot.
            findViewById<DonutProgressView>(R.id.sb_keyword_detail_dpv_units).apply {
                setHighlightValue(index.unitsNtb, index.units)
            }
            findViewById<TextView>(R.id.sb_keyword_detail_tv_total_units).text =
                FormatUtils.formatLong(index.units)
            findViewById<TextView>(R.id.sb_keyword_detail_tv_units_distribution).text =
                buildSpannedString {
                    color(ContextCompat.getColor(this@SbKeywordDetailActivity, R.color.orange_fa6400)) {
                        append("●")
                    }
                    append(" ${getString(R.string.ntb_label_units_ntb)} ${index.unitsNtb}")
                    appendLine()
                    color(ContextCompat.getColor(this@SbKeywordDetailActivity, R.color.grey_e1e4eb)) {
                        append("●")
                    }
                    append(" ${getString(R.string.ntb_label_units_other)} ${index.unitsNonNtb}")
                }

            // Sales follow it again. The total goes through formatAmount, while the NTB and other
            // amounts are appended in their string form.
            findViewById<DonutProgressView>(R.id.sb_keyword_detail_dpv_sales).apply {
                setHighlightValue(index.salesNtb, index.sales)
            }
            findViewById<TextView>(R.id.sb_keyword_detail_tv_total_sales).text =
                FormatUtils.formatAmount(index.sales, false)
            findViewById<TextView>(R.id.sb_keyword_detail_tv_sales_distribution).text =
                buildSpannedString {
                    color(ContextCompat.getColor(this@SbKeywordDetailActivity, R.color.green_6ec6d7)) {
                        append("●")
                    }
                    append(" ${getString(R.string.ntb_label_sales_ntb)} ${index.salesNtb}")
                    appendLine()
                    color(ContextCompat.getColor(this@SbKeywordDetailActivity, R.color.grey_e1e4eb)) {
                        append("●")
                    }
                    append(" ${getString(R.string.ntb_label_sales_other)} ${index.salesNonNtb}")
                }


            findViewById<TextView>(R.id.sb_keyword_detail_tv_conversion_same_sku).text =
                FormatUtils.formatLong(index.orderSameSku)
            findViewById<TextView>(R.id.sb_keyword_detail_tv_conversion_other_sku).text =
                FormatUtils.formatLong(index.orderOtherSku)

            // The profile's currency code is read on each response and inserted into the three
            // sales labels.
            val currency = requireAdsProfile().currencyCode
            findViewById<TextView>(R.id.sb_keyword_detail_tv_label_total_sales).text =
                getString(R.string.ntb_label_sales_total, currency)
            findViewById<TextView>(R.id.sb_keyword_detail_tv_label_sales_same_sku).text =
                getString(R.string.app_attributed_sales_same_sku, currency)
            findViewById<TextView>(R.id.sb_keyword_detail_tv_label_sales_other_sku).text =
                getString(R.string.app_attributed_sales_other_sku, currency)
            findViewById<TextView>(R.id.sb_keyword_detail_tv_sales_same_sku).text =
                FormatUtils.formatAmount(index.salesSameSku, false)
            findViewById<TextView>(R.id.sb_keyword_detail_tv_sales_other_sku).text =
                FormatUtils.formatAmount(index.salesOtherSku, false)

            findViewById<TextView>(R.id.sb_keyword_detail_tv_dpv).text =
                FormatUtils.formatLong(index.dpv)

            dailyEvents = detail.daily
            with(lineChartHelper) {
                // Clearing first makes each response replace the three lines instead of adding to
                // those from the previous range.
                dataSets.clear()

                // Each entry carries formatter's result for its day as data, so every point of
                // that day shares one summary.
                val formatter = SbDailySummaryText(this@SbKeywordDetailActivity)

                val impressions = detail.daily.map { it.impressions.toBigDecimal() }
                val clicks = detail.daily.map { it.clicks.toBigDecimal() }
                // Clicks and CPC are plotted on the impressions scale
                val scaledClicks = impressions.scaleToBaseline(clicks)

                val cpc = detail.daily.map { it.cpc }
                val scaleCpc = impressions.scaleToBaseline(cpc)

                // x is the position in detail.daily, so day i lines up across all three lines.
                // Only impressions are plotted with raw values.
                addLine(
                    labelId = R.string.app_term_impression,
                    colorId = R.color.orange_ff8634,
                    entries = detail.daily.mapIndexed { index, vo ->
                        Entry(index.toFloat(), vo.impressions.toFloat(), formatter(vo))
                    }
                )
                // Indexing detail.daily[index] assumes the scaled list keeps one value per day, in
                // the original order.
                addLine(
                    labelId = R.string.app_term_click,
                    colorId = R.color.orange_f3d028,
                    entries = scaledClicks.mapIndexed { index, n ->
                        Entry(index.toFloat(), n.toFloat(), formatter(detail.daily[index]))
                    }
                )
                addLine(
                    labelId = R.string.app_term_cpc,
                    colorId = R.color.blue_2876ff,
                    entries = scaleCpc.mapIndexed { index, n ->
                        Entry(index.toFloat(), n.toFloat(), formatter(detail.daily[index]))
                    },
                )
                // Redraws once, after all three lines are in place.
                refresh()
            }

            with(combinedChartHelper) {
                // Follows the same clear-then-add order as the line chart, here for the cost bars
                // and the conversion line.
                clearData()

                val barFormatter = SbDailyConversionSummary(this@SbKeywordDetailActivity)

                // Cost stays raw as the bar height. Daily order counts become the conversion line
                // after scaling.
                val cost = detail.daily.map { it.cost }
                val conversion = detail.daily.map { it.order.toBigDecimal() }
                // Conversions are plotted on the cost scale
                val scaledConversion = cost.scaleToBaseline(conversion)
                // Bars and the line share x positions by day index, and both attach barFormatter's
                // summary of that day.
                addBarSeries(
                    labelId = R.string.app_term_cost,
                    colorId = R.color.blue_76d6fc,
                    entries = detail.daily.mapIndexed { index, vo ->
                        BarEntry(index.toFloat(), vo.cost.toFloat(), barFormatter(vo))
                    }
                )
                addLineSeries(
                    labelId = R.string.app_term_conversion,
                    colorId = R.color.blue_brand_deep,
                    entries = scaledConversion.mapIndexed { index, n ->
                        Entry(index.toFloat(), n.toFloat(), barFormatter(detail.daily[index]))
                    }
                )
                refresh()
            }
        }
    }

    companion object {
        /** Read by the click listeners; no branch uses it. */
        const val DEFAULT_INDEX = 0
    }
}
