/*
 * Shows the details of one search term in an ad group. initPage reads the campaign, group, query
 * text and date range from the launching intent, labels the title and buttons by isAsinGroup, then
 * calls requestData. Picking a new date range goes through the view model's dateRange LiveData,
 * which relabels the page and calls requestData again. Each response fills the term text, the
 * major bar, the attributed tabs and the daily chart. A result for request 2001 passes the single
 * query text to a share or export call.
 */
package com.quadebex.ads.ui.report.term

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadebex.amzad.cn.R
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.repo.entity.vo.SpSearchTermDetailVo
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.ui.report.ChooseDateRangeViewModel
import com.quadebex.ads.util.ui.requestAsLiveData
import com.quadebex.ads.util.ui.observeWithLoading
import ads.api.AdsQueries
import searchterm.SearchTermDetailActionListener
import app.ads.attributed.AttributedDataBinder
import app.ads.attributed.MajorChartHolder
import app.ads.ui.DateRange
import app.ads.ui.DateRangeLabel
import actions.DateRangeMapper
import app.util.DateRangeBarBinder
import app.util.isLastDigitThree
import app.util.isSecondDigitTwo

@Route(path = "/group/searchTermDetail")
class SearchTermDetailActivity : BaseActivity(R.layout.activity_search_term_detail) {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * These four are assigned at the start of initPage; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var campaignInfo: SpCampaignSummaryVo
    lateinit var groupInfo: SpGroupInfoVo
    lateinit var queryText: String
    lateinit var dateRange: DateRange
    /**
     * The field is exposed to Java as a plain field; it stays null until the first detail response
     * arrives.
     */
    @JvmField
    var searchTermDetail: SpSearchTermDetailVo? = null

    /**
     * This is created in initPage just before the first requestData, so response callbacks can
     * call setDailyEvents on it.
     */
    lateinit var dailyChartHelper: MajorChartHolder

    val viewModel: ChooseDateRangeViewModel by viewModels()

    override fun initPage(savedInstanceState: Bundle?) {
        // requireNotNull throws IllegalArgumentException if any of the four extras is missing, so
        // the launching intent must carry all of them.
        campaignInfo = requireNotNull(intent.getParcelableExtra("adCampaign"))
        groupInfo = requireNotNull(intent.getParcelableExtra("adGroup"))
        queryText = requireNotNull(intent.getStringExtra("queryText"))
        dateRange = requireNotNull(intent.getParcelableExtra("dateRange"))

        findViewById<TextView>(R.id.search_term_detail_tv_title).setText(
            getString(
                if (groupInfo.neGroupType.isLastDigitThree()) {
                    R.string.search_asin_detail_title
                } else {
                    R.string.search_term_detail_title
                }
            )
        )
        // A null name shows as an empty label, not the text "null".
        findViewById<TextView>(R.id.search_term_detail_tv_campaign).text = campaignInfo.name ?: ""
        findViewById<TextView>(R.id.search_term_detail_tv_group).text = groupInfo.groupName ?: ""

        val isAsinGroup = isAsinGroup()
        // This overwrites the title set above. That earlier title checked only isLastDigitThree,
        // while this one also needs isSecondDigitTwo. So a type that passes only the first check
        // ends with the term title.
        findViewById<TextView>(R.id.search_term_detail_tv_title).setText(
            if (isAsinGroup) R.string.search_asin_detail_title else R.string.search_term_detail_title
        )
        // The second argument selects which click action the listener runs
        findViewById<Button>(R.id.search_term_detail_btn_export).apply {
            setText(
                if (isAsinGroup) R.string.search_asin_action_export else R.string.search_term_action_export
            )
            // Export uses code 0 for ASIN groups and 2 otherwise, so the listener can tell all
            // five buttons apart.
            setOnClickListener(
                SearchTermDetailActionListener(
                    this@SearchTermDetailActivity,
                    if (isAsinGroup) 0 else 2
                )
            )
        }
        findViewById<Button>(R.id.search_term_detail_btn_negative).apply {
            setText(
                if (isAsinGroup) R.string.search_asin_action_negative else R.string.search_term_action_negative
            )
            // Negative uses code 1 for ASIN groups and 3 otherwise.
            setOnClickListener(
                SearchTermDetailActionListener(
                    this@SearchTermDetailActivity,
                    if (isAsinGroup) 1 else 3
                )
            )
        }

        findViewById<TextView>(R.id.search_term_detail_tv_date_range).apply {
            // Code 4 is the date range label's action.
            setOnClickListener(
                SearchTermDetailActionListener(
                    this@SearchTermDetailActivity,
                    4
                )
            )
            // On each new range the picker is dismissed, the stored range is replaced, the label
            // is rewritten and the data is fetched again, so the page always matches the latest
            // choice.
            viewModel.dateRange.observe(this@SearchTermDetailActivity) {
                viewModel.dismiss()
                dateRange = it
                this@SearchTermDetailActivity.findViewById<TextView>(R.id.search_term_detail_tv_date_range).text =
                    DateRangeLabel.formatRangeLabel(dateRange, this@SearchTermDetailActivity)
                requestData()
            }
            // The first label comes from the range passed in the intent.
            text = DateRangeLabel.formatRangeLabel(dateRange, this@SearchTermDetailActivity)
        }

        dailyChartHelper = MajorChartHolder(findViewById<LinearLayout>(R.id.major_ll_daily_chart))
        requestData()
    }

    fun requestData() {
        // Only groupId and queryText are sent; withDateRange merges the current dateRange into
        // that map before the service call.
        requestAsLiveData {
            AdsQueries.service.getSearchTermDetail(
                AdsQueries.withDateRange(mapOf(
                    "groupId" to groupInfo.groupId,
                    "queryText" to queryText
                ), dateRange)
            )
        }.observeWithLoading(this) {
            // A null response throws IllegalStateException here, before any view is touched.
            searchTermDetail = checkNotNull(it)
            findViewById<TextView>(R.id.search_term_detail_tv_text).text =
                getString(R.string.app_format_with_quote, it.queryText)

            findViewById<View>(R.id.search_term_detail_v_major).run {
                DateRangeBarBinder.bind(this, supportFragmentManager, it.index, true)
            }

            findViewById<View>(R.id.search_term_detail_v_attributed).run {
                // Tab labels are built from SHORT_DAY_PRESETS and paired by position with attr7,
                // attr14 and attr30.
                AttributedDataBinder.setupAttributedTabs(
                    supportFragmentManager,
                    this,
                    DateRangeLabel.SHORT_DAY_PRESETS.map { getString(R.string.home_title_duration, it) },
                    listOf(it.attr7, it.attr14, it.attr30)
                )
            }

            dailyChartHelper.setDailyEvents(it.daily)
        }
    }

    /**
     * Both checks must pass; a type meeting only one counts as a plain term group.
     */
    fun isAsinGroup() =
        groupInfo.neGroupType.isSecondDigitTwo() && groupInfo.neGroupType.isLastDigitThree()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Only request 2001 with RESULT_OK is handled; other results are ignored after the
            // super call.
            requestCode == 2001 && resultCode == RESULT_OK -> {
                // A null data intent throws IllegalStateException; missing extras fall back to 0.
                check(data != null)
                val campaignId = data.getLongExtra("campaignId", 0L)
                val groupId = data.getLongExtra("groupId", 0L)
                val neGroupType = data.getIntExtra("neGroupType", 0)
                // The choice between sharing and exporting uses this page's group, not the
                // neGroupType that was just returned. That returned value is only passed on, with
                // a list holding the one query text.
                if (isAsinGroup()) {
                    DateRangeMapper.shareSearchTerms(
                        this, campaignId, groupId, neGroupType, listOf(queryText)
                    )
                } else {
                    DateRangeMapper.exportSearchTerms(
                        this, campaignId, groupId, neGroupType, listOf(queryText)
                    )
                }
            }
        }
    }

}
