/*
 * Shows the details of one ad target over a date range. The router supplies the target id, the
 * date range and the campaign and group objects. initPage labels the date bar, creates the daily
 * chart holder and sends the first request. Each later range from the activity-scoped view model
 * replaces dateRange and sends a new request. requestData rebuilds the expression rows,
 * search-term line, metric bar, attributed tabs, action buttons and daily chart from every
 * response, so each part of the screen always shows the latest reply.
 */
package com.quadebex.ads.ui.report.target

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadebex.amzad.cn.R
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.ui.report.ChooseDateRangeViewModel
import com.quadebex.ads.util.ui.formatHtmlString
import com.quadebex.ads.util.ui.observeWithLoading
import com.quadebex.ads.util.ui.requestAsLiveData
import app.ads.ui.DateRange
import app.ads.ui.DateRangeLabel
import common.formatAmountDefaults
import common.formatInt
import app.ads.attributed.AttributedDataBinder
import app.ads.attributed.MajorChartHolder
import app.util.DateRangeBarBinder
import common.requireAdsProfile
import app.report.click.TargetDetailClickListener
import ads.api.AdsQueries
import navigation.BackClickListener

@Route(path = "/group/targetDetail")
class TargetDetailActivity : BaseActivity(R.layout.activity_target_detail) {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Stays 0 unless the router supplies an "id". It is sent as "targetId" in every request.
     */
    @Autowired(name = "id")
    @JvmField
    var targetId: Long = 0

    /**
     * initPage and requestData both read this. Reading it before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    @Autowired(name = "dateRange")
    lateinit var dateRange: DateRange

    @Autowired(name = "adCampaign")
    lateinit var campaignInfo: SpCampaignSummaryVo

    @Autowired(name = "adGroup")
    lateinit var groupInfo: SpGroupInfoVo

    lateinit var dailyChartHelper: MajorChartHolder


    /**
     * This view model is scoped to this activity. Its dateRange LiveData drives every refetch
     * after the first one.
     */
    val dateRangeViewModel: ChooseDateRangeViewModel by viewModels()


    override fun initPage(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.target_detail_tv_date_range).setOnClickListener(
            BackClickListener(
                this
            )
        )
        // LiveData delivers a value it already holds once the activity starts. That can cause one
        // more request after the one in initPage.
        dateRangeViewModel.dateRange.observe(this) {
            dateRangeViewModel.refresh()
            this.dateRange = it
            findViewById<TextView>(R.id.target_detail_tv_date_range).text =
                DateRangeLabel.formatRangeLabel(this.dateRange, this@TargetDetailActivity)
            requestData()
        }
        findViewById<TextView>(R.id.target_detail_tv_date_range).text =
            DateRangeLabel.formatRangeLabel(this@TargetDetailActivity.dateRange, this)
        // Built before the first requestData, because the response callback calls setDailyEvents
        // on it.
        dailyChartHelper = MajorChartHolder(findViewById(R.id.major_ll_daily_chart))

        requestData()
    }

    fun requestData() {
        requestAsLiveData {
            AdsQueries.service.getTargetDetail(
                AdsQueries.withDateRange(mapOf(
                    "targetId" to targetId
                ), dateRange)
            )
        }.observeWithLoading(this@TargetDetailActivity) { data ->
            val vo = checkNotNull(data)
            // Clears the rows from earlier responses. Without this, each range change would add
            // duplicate expression rows.
            findViewById<LinearLayout>(R.id.target_detail_ll_info).removeAllViews()
            vo.expressions.forEach {
                val view = layoutInflater.inflate(
                    R.layout.item_target_detail_info,
                    findViewById(R.id.target_detail_ll_info),
                    false
                )
                // Lazy, so the ads profile is read only when a price expression needs the currency
                // symbol.
                val currencySymbol by lazy { requireAdsProfile().currencySymbol }
                val resolved = it.resolvedValue ?: ""
                // Any type not listed here gives an empty label and value, but a row is still
                // added for it.
                val (type, value) = when (it.type) {
                    "asinBrandSameAs" -> getString(R.string.target_expression_brand) to resolved
                    "asinCategorySameAs" -> getString(R.string.target_expression_category) to resolved
                    "asinSameAs" -> getString(R.string.target_expression_asin) to resolved
                    "asinPriceBetween" -> {

                        // For example, "10-25" splits into "10" and "25". Each part is parsed,
                        // formatted and prefixed with the symbol. If either part fails to parse or
                        // is missing, as with "10-abc" or "10", the raw string is shown instead.
                        val list = resolved.split("-")

                        val lower = list.getOrNull(0)?.toBigDecimalOrNull()
                            ?.formatAmountDefaults()?.let { amount -> currencySymbol.toString() + amount }
                        val upper = list.getOrNull(1)?.toBigDecimalOrNull()
                            ?.formatAmountDefaults()?.let { amount -> currencySymbol.toString() + amount }
                        getString(R.string.target_expression_price) to
                            if (lower != null && upper != null) "$lower-$upper" else resolved
                    }

                    "asinPriceGreaterThan" -> getString(R.string.target_expression_price) to ">$currencySymbol${it.resolvedValue}"
                    "asinPriceLessThan" -> getString(R.string.target_expression_price) to "<$currencySymbol${it.resolvedValue}"
                    "asinReviewRatingLessThan" -> getString(R.string.target_expression_rating) to "<$resolved"
                    "asinReviewRatingGreaterThan" -> getString(R.string.target_expression_rating) to ">$resolved"
                    "asinReviewRatingBetween" -> getString(R.string.target_expression_rating) to resolved
                    else -> "" to ""
                }
                view.findViewById<TextView>(R.id.item_target_detail_tv_type).text = type
                view.findViewById<TextView>(R.id.item_target_detail_tv_value).text =
                    value
                findViewById<LinearLayout>(R.id.target_detail_ll_info).addView(
                    view,
                )
            }

            // Shows the searchTerms count, formatted by formatInt, through an HTML-formatted
            // string resource.
            findViewById<TextView>(R.id.target_detail_tv_search_term).text =
                formatHtmlString(
                    R.string.target_detail_search_asin_count,
                    vo.searchTerms.formatInt()
                )
            // This uses the two-argument TargetDetailClickListener form, with vo first. The pause
            // and archive buttons use a three-argument form.
            findViewById<TextView>(R.id.target_detail_tv_search_term).setOnClickListener(
                TargetDetailClickListener(vo, this)
            )
            DateRangeBarBinder.bind(
                findViewById(R.id.target_detail_v_major),
                supportFragmentManager, vo.index, true
            )
            // Tab titles come from SHORT_DAY_PRESETS, and the data list is attr7, attr14 and
            // attr30. They are paired by position, so the presets and the list must keep the same
            // order and count.
            AttributedDataBinder.setupAttributedTabs(
                supportFragmentManager,
                findViewById(R.id.target_detail_v_attributed),
                DateRangeLabel.SHORT_DAY_PRESETS.map { getString(R.string.home_title_duration, it) },
                listOf(
                    vo.attr7,
                    vo.attr14,
                    vo.attr30
                )
            )

            // Passes flag 1 for the pause button. The archive button below passes 2. Both
            // listeners hold this response's vo.
            findViewById<Button>(R.id.target_detail_btn_pause).setOnClickListener(
                TargetDetailClickListener(
                    this,
                    vo,
                    1
                )
            )
            findViewById<Button>(R.id.target_detail_btn_archive).setOnClickListener(
                TargetDetailClickListener(
                    this,
                    vo,
                    2
                )
            )
            // Replaces the chart's events with this response's daily series.
            dailyChartHelper.setDailyEvents(vo.daily)
        }
    }
}
