/*
 * Shows a paged list of search terms for one SB keyword, with date-range and sort controls, a
 * selection mode, and negative-keyword and export actions. ARouter fills the injected fields, and
 * then initPage builds the adapter and binds a PagingController to the refresh layout. Each page
 * load issues a request and feeds its LiveData into the controller through observePagedList, with
 * a count updater as the callback. A date-range change goes through the shared view model, which
 * refreshes the list, and every button forwards to one click listener that is told apart by an
 * integer code. Activity results add negative keywords for the selected terms or leave selection
 * mode.
 */
package com.quadebex.ads.ui.report.term

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.observe
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.ui.report.ChooseDateRangeViewModel
import com.quadebex.ads.ui.report.component.SearchTermReportAdapter
import com.quadebex.ads.util.ui.observePagedList
import com.quadebex.ads.util.ui.requestAsLiveData
import com.quadebex.amzad.cn.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.ads.attributed.ChooseGroupDialogs
import actions.addNegativeKeywords
import searchterm.SbKeywordSearchTermClickListener
import app.util.navigateFromActivity
import recycler.setupAdapter as setupWithAdapter
import app.ads.ui.DateRange
import app.ads.ui.DateRangeLabel
import app.ads.ui.PagingController
import app.ads.ui.getSortModeLabel
import views.ViewUtils
import java.util.Locale

@Route(path = "/sb/keyword/searchTerm")
class SbKeywordSearchTermActivity : BaseActivity(R.layout.activity_keyword_search_term) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Autowired(name = "dateRange")
    lateinit var dateRange: DateRange

    @Autowired(name = "sbCampaignInfo")
    lateinit var campaignInfo: SbCampaignSummaryVo

    /**
     * A Long cannot be lateinit, so id starts at 0 and keeps that value when no "id" extra is
     * injected.
     */
    @JvmField
    @Autowired(name = "id")
    var id: Long = 0

    @Autowired(name = "keywordText")
    lateinit var keywordText: String

    @Autowired(name = "keywordMatchType")
    lateinit var matchType: String

    /**
     * The adapter is assigned at the start of initPage, and updateActionButtons and
     * onActivityResult both rely on that having happened.
     */
    lateinit var adapter: SearchTermReportAdapter

    /** Back while in selection mode; leaving selection mode removes it. */
    var backCallback: OnBackPressedCallback? = null

    val viewModel: ChooseDateRangeViewModel by viewModels()

    /**
     * This sort key is the initial value, and its label is shown in the sort control when the page
     * opens.
     */
    @JvmField
    var sortKey: String = "impressionDesc"
    @JvmField
    val refreshHelper = PagingController<SearchTermRankVo, BaseViewHolder>()

    override fun initPage(savedInstanceState: Bundle?) {
        // The item-click lambda reads dateRange when the click happens, so the detail page gets
        // the latest range picked rather than the one injected at launch.
        adapter = SearchTermReportAdapter(this) {
            navigateFromActivity(
                "/sb/searchTerm/detail",
                mapOf(
                    "sbCampaignInfo" to campaignInfo,
                    "queryText" to it.queryText,
                    "dateRange" to dateRange,
                )
            )
        }
        findViewById<RecyclerView>(R.id.keyword_search_term_recycler).setupWithAdapter(adapter)

        // The controller calls this loader with a page number and page size, and each call starts
        // a new request whose results are observed for as long as this activity is alive.
        refreshHelper.bindTo(
            findViewById<SmartRefreshLayout>(R.id.keyword_search_term_srl),
            adapter
        ) { page, pageSize ->
            val result =
                requestAsLiveData { loadSbKeywordSearchTermPage(page, pageSize) }
            result.observePagedList(
                this,
                refreshHelper,
                callback = SbKeywordSearchTermCountUpdater(this)
            )
        }

        findViewById<TextView>(R.id.keyword_search_term_tv_text).setText(keywordText)
        // The match type is lowercased with Locale.US so that "EXACT" and "exact" both map to the
        // same string, while an unlisted value such as "negative" yields an empty label.
        val matchTypeText: String = when (matchType.lowercase(Locale.US)) {
            "phrase" -> R.string.keyword_match_type_phrase
            "broad" -> R.string.keyword_match_type_broad
            "exact" -> R.string.keyword_match_type_exact
            else -> null
        }?.let { getString(it) } ?: ""
        findViewById<TextView>(R.id.keyword_search_term_tv_match_type).setText(
            matchTypeText
        )

        // The view model is seeded before the observer is attached, and LiveData delivers this
        // current value to that observer once the activity is started.
        viewModel.dateRange.value = dateRange
        viewModel.dateRange.observe(this) {
            // The view model is reset before the new range is adopted, relabelled and used to
            // reload from the first page.
            viewModel.reset()
            dateRange = it
            findViewById<TextView>(R.id.range_sort_tv_date_range).setText(
                DateRangeLabel.formatRangeLabel(dateRange, this)
            )
            refreshHelper.refresh()
        }

        // The integer tells the shared listener which control was clicked: 4 for the date range, 5
        // for sort, 0 for the combined button, 1 for select all, 2 for negative and 3 for export.
        findViewById<TextView>(R.id.range_sort_tv_date_range).setOnClickListener(
            SbKeywordSearchTermClickListener(this, 4)
        )
        findViewById<TextView>(R.id.range_sort_tv_sort).setOnClickListener(
            SbKeywordSearchTermClickListener(this, 5)
        )

        // The labels are set here so that they show the injected range and sort straight away.
        findViewById<TextView>(R.id.range_sort_tv_date_range)
            .setText(DateRangeLabel.formatRangeLabel(dateRange, this))
        findViewById<TextView>(R.id.range_sort_tv_sort).setText(
            this.getSortModeLabel(sortKey)
        )

        findViewById<Button>(R.id.keyword_search_term_btn_negative_or_export).setOnClickListener(
            SbKeywordSearchTermClickListener(this, 0)
        )
        findViewById<TextView>(R.id.keyword_search_term_tv_select_all).setOnClickListener(
            SbKeywordSearchTermClickListener(this, 1)
        )
        findViewById<Button>(R.id.keyword_search_term_btn_negative).setOnClickListener(
            SbKeywordSearchTermClickListener(this, 2)
        )
        findViewById<Button>(R.id.keyword_search_term_btn_export).setOnClickListener(
            SbKeywordSearchTermClickListener(this, 3)
        )
        //load data
        refreshHelper.refresh()
    }

    /** Leaves selection mode and shows only the combined negative/export button. */
    fun updateActionButtons() {
        // Removing the callback returns Back to its default handling; it is skipped when no
        // callback was set.
        backCallback?.remove()
        refreshHelper.setRefreshEnabled(true)
        adapter.setSelectionMode(false)
        ViewUtils.setVisibility(
            arrayOf<View>(
                findViewById<TextView>(R.id.keyword_search_term_tv_select_all),
                findViewById<Button>(R.id.keyword_search_term_btn_export),
                findViewById<Button>(R.id.keyword_search_term_btn_negative)
            ),
            View.GONE
        )
        ViewUtils.setVisibility(
            arrayOf<View>(
                findViewById<Button>(R.id.keyword_search_term_btn_negative_or_export)
            ),
            View.VISIBLE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The negative keywords use the query texts of the items still selected, and this step
        // runs before the selection-mode exit below.
        ChooseGroupDialogs.handleChooseGroupResult(requestCode, resultCode, data) { campaignId, groupId, neGroupType ->
            addNegativeKeywords(campaignId, groupId, neGroupType, adapter.getSelectedItems().map { it.queryText } )
        }
        when (requestCode) {
            // Only results for request codes 3000 and 3001 that come back with RESULT_OK leave
            // selection mode; a cancelled result keeps the current selection.
            3000, 3001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    updateActionButtons()
                }
            }
        }
    }
}
