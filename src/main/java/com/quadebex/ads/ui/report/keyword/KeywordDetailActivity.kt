/*
 * Shows the details of one keyword for a date range and reloads them whenever a new range is
 * picked. initPage wires the date label, observes the view model's selection, creates the daily
 * chart holder and then calls requestData. Each new selection dismisses the picker, stores the
 * range, relabels and requests again. requestData fetches the keyword detail for id and dateRange.
 * When the response arrives, it binds the text, match type, search-term count, metrics, attributed
 * tabs, action buttons and daily chart.
 */
package com.quadebex.ads.ui.report.keyword

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.ui.report.ChooseDateRangeViewModel
import com.quadebex.ads.util.ui.formatHtmlString
import com.quadebex.ads.util.ui.observeWithLoading
import com.quadebex.ads.util.ui.requestAsLiveData
import com.quadebex.amzad.cn.R
import ads.api.AdsQueries
import app.ads.attributed.MajorChartHolder
import app.ads.attributed.AttributedDataBinder.setupAttributedTabs as setupAttributedData
import app.ads.ui.DateRange
import app.ads.ui.DateRangeLabel
import common.formatInt
import app.keyword.KeywordDetailClickListener
import metrics.bindMetricData
import app.keyword.KeywordDetailDateRangeClickListener
import java.util.Locale

@Route(path = "/group/keywordDetail")
class KeywordDetailActivity : BaseActivity(R.layout.activity_keyword_detail) {

    /**
     * Stays defaultFlag (0) when no id extra is given, and that value is then sent as keywordId.
     */
    @Autowired(name = "id")
    @JvmField
    var id: Long = defaultFlag.toLong()

    /**
     * Must be injected before initPage. It is replaced on every new selection.
     */
    @Autowired(name = "dateRange")
    lateinit var dateRange: DateRange

    @Autowired(name = "adCampaign")
    @JvmField
    var adCampaign: SpCampaignSummaryVo? = null

    @Autowired(name = "adGroup")
    @JvmField
    var adGroup: SpGroupInfoVo? = null

    /**
     * Scoped to this activity, so the picker opened by the date-range listener can share it when
     * it obtains the view model for the same activity.
     */
    val viewModel by viewModels<ChooseDateRangeViewModel>()

    lateinit var dailyChartHelper: MajorChartHolder

    override fun initPage(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.keyword_detail_tv_date_range).setOnClickListener(
            KeywordDetailDateRangeClickListener(this)
        )
        // Each emitted range replaces dateRange and starts a fresh request. Earlier responses are
        // not cancelled here.
        viewModel.selection.observe(this, Observer {
            viewModel.dismiss()
            dateRange = it
            findViewById<TextView>(R.id.keyword_detail_tv_date_range).text =
                DateRangeLabel.formatRangeLabel(dateRange, this)
            requestData()
        })
        findViewById<TextView>(R.id.keyword_detail_tv_date_range).text =
            DateRangeLabel.formatRangeLabel(dateRange, this)

        // Must be assigned before requestData, because the response callback calls setDailyEvents
        // on it.
        dailyChartHelper =
            MajorChartHolder(findViewById<LinearLayout>(R.id.major_ll_daily_chart))

        requestData()
    }

    fun requestData() {
        // filterValues removes null entries. For example, if startDate and endDate are null, only
        // keywordId and durationType are sent.
        requestAsLiveData {
            AdsQueries.service.getBiddableKeywordDetail(
                mapOf(
                    "keywordId" to id,
                    "durationType" to dateRange.durationType,
                    "startDate" to dateRange.startDate,
                    "endDate" to dateRange.endDate
                ).filterValues { it != null }
            )
        }.observeWithLoading(this) { result ->
            val vo = checkNotNull(result)
            findViewById<TextView>(R.id.keyword_detail_tv_text).text =
                getString(
                    R.string.app_format_with_quote,
                    vo.keywordText
                )
            // Same case-insensitive mapping as CreateKeywordActivity.getMatchTypeLabel. An unknown
            // type leaves the label empty.
            findViewById<TextView>(R.id.keyword_detail_tv_match_type).text =
                when (vo.matchType.lowercase(Locale.US)) {
                    "exact" -> getString(R.string.keyword_match_type_exact)
                    "phrase" -> getString(R.string.keyword_match_type_phrase)
                    "broad" -> getString(R.string.keyword_match_type_broad)
                    else -> ""
                }

            findViewById<TextView>(R.id.keyword_detail_tv_search_term).text =
                formatHtmlString(
                    R.string.keyword_search_term_count,
                    vo.searchTerms.formatInt()
                )
            // This constructor takes the response first and has no action code, unlike the two
            // button listeners below.
            findViewById<TextView>(R.id.keyword_detail_tv_search_term).setOnClickListener(
                KeywordDetailClickListener(
                    vo,
                    this
                )
            )

            findViewById<View>(R.id.keyword_detail_v_major)
                .bindMetricData(
                    supportFragmentManager,
                    vo.index,
                    true
                )

            // Tab titles come from the presets in order and pair up by position with attr7, attr14
            // and attr30, so the two lists must keep the same order and length.
            setupAttributedData(
                supportFragmentManager,
                findViewById<View>(R.id.keyword_detail_v_attributed),
                DateRangeLabel.SHORT_DAY_PRESETS.map {
                    getString(R.string.home_title_duration, it)
                },
                listOf(
                    vo.attr7,
                    vo.attr14,
                    vo.attr30
                )
            )

            // Action code 1 is used for pause and 2 for archive. Both buttons share one listener
            // class, which tells them apart by this code.
            findViewById<Button>(R.id.keyword_detail_btn_pause).setOnClickListener(
                KeywordDetailClickListener(
                    this,
                    vo,
                    1
                )
            )
            findViewById<Button>(R.id.keyword_detail_btn_archive).setOnClickListener(
                KeywordDetailClickListener(
                    this,
                    vo,
                    2
                )
            )

            // Replaces the chart's series with this response's daily data on each reload.
            dailyChartHelper.setDailyEvents(vo.daily)
        }
    }

    companion object {
        /**
         * Initial value of id before injection.
         */
        const val defaultFlag = 0
    }
}
