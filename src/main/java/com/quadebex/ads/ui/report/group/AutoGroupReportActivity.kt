/*
 * Shows a paged report of search terms for one ad group, which can be filtered by search text,
 * sorted, limited to a date range and switched into a selection mode for bulk actions. initPage
 * reads the campaign and group from the intent and gives PagingController a loader. That loader
 * builds a SearchTermRankQuery from the current dateRange, search text and sortMode. Clicks go to
 * AutoGroupClickListener under numeric codes 0 to 6. Search mode and selection mode both hide the
 * options menu, so every change to either must be followed by invalidateOptionsMenu.
 */
package com.quadebex.ads.ui.report.group

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import app.ads.attributed.ChooseGroupDialogs
import actions.DateRangeMapper
import app.ads.ui.DateRange
import app.ads.ui.PagingController
import app.ads.ui.DateRangeLabel.formatRangeLabel
import app.ads.ui.SortLabelKt.getSortModeLabel
import app.zalsaria.AutoGroupClickListener
import app.zalsaria.ReportSearchEditorListener
import app.zalsaria.SearchTermRankQuery
import app.click.DurationUnits.format as formatDuration
import recycler.setEmptyView
import views.setVisibility
import app.util.KeyboardUtils
import app.util.navigateFromActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.ui.report.ChooseDateRangeViewModel
import com.quadebex.ads.ui.report.component.SearchTermReportAdapter
import com.quadebex.ads.util.ui.observePagedList
import com.quadebex.ads.util.ui.requestAsLiveData
import com.quadebex.amzad.cn.R
import kotlinx.android.synthetic.main.activity_auto_group_report.*

@Route(path = "/group/autoReport")
class AutoGroupReportActivity : BaseActivity(R.layout.activity_auto_group_report) {
    companion object {
        const val NO_OPTION = 0
    }

    val autoGroupViewModel by viewModels<AutoGroupReportViewModel>()

    val dateRangeViewModel by viewModels<ChooseDateRangeViewModel>()

    lateinit var adapter: SearchTermReportAdapter

    /** Back while in selection mode; leaving selection mode removes it. */
    var backCallback: OnBackPressedCallback? = null

    // Runs pull-to-refresh and paging for the list; its loader is only attached in initPage, so
    // refreshes must not be triggered before that.
    @JvmField val refreshHelper = PagingController<SearchTermRankVo, BaseViewHolder>()

    lateinit var campaignInfo: SpCampaignSummaryVo
    lateinit var groupInfo: SpGroupInfoVo
    @JvmField var searchMode = false
    // The default window is 14 days, and its label text is built by formatDuration(14, 'd').
    @JvmField var dateRange: DateRange = DateRange(14, formatDuration(14, 'd'), null, null)
    // This is the initial sort key; initPage also turns it into the sort chip's label through
    // getSortModeLabel.
    @JvmField var sortMode = "impressionDesc"

    override fun initPage(bundle: Bundle?) {
        // requireNotNull throws if an extra is missing, so the activity must be started with both
        // the "adCampaign" and "adGroup" parcelables.
        campaignInfo = requireNotNull(intent.getParcelableExtra<SpCampaignSummaryVo>("adCampaign"))
        groupInfo = requireNotNull(intent.getParcelableExtra<SpGroupInfoVo>("adGroup"))
        // Tapping a row wraps that item in AutoGroupReportNavigator and passes it as the
        // navigation callback for the search-term detail route.
        adapter = SearchTermReportAdapter(this) {
            val extra = AutoGroupReportNavigator(this, it)
            navigateFromActivity("/group/searchTermDetail", callback = extra)
        }
        auto_group_recycler.setEmptyView(adapter)
        // The loader reads dateRange, sortMode and the search text each time a page is requested,
        // so a silentRefresh after changing any of them reloads with the new values.
        refreshHelper.bindTo(auto_group_srl, adapter) { pageIndex, pageSize ->
            autoGroupViewModel.requestAsLiveData {
                SearchTermRankQuery(
                    groupId = groupInfo.groupId,
                    dateRange = dateRange,
                    keywordText = KeyboardUtils.getInputText(auto_group_edt_search_text),
                    sortMode = sortMode,
                    pageIndex = pageIndex,
                    pageSize = pageSize
                ).run() }.observePagedList(
                this,
                refreshHelper,
                callback = AutoGroupCountUpdater(this@AutoGroupReportActivity)
            )
        }

        range_sort_tv_date_range.setOnClickListener(
            AutoGroupClickListener(this, 0)
        )
        // When a range is picked, the picker is dismissed, the range is stored and shown, and the
        // list reloads; checkNotNull throws if null is posted.
        dateRangeViewModel.selection.observe(this) {
            dateRangeViewModel.dismiss()
            this.dateRange = checkNotNull(it)
            range_sort_tv_date_range.text = formatRangeLabel(it, this)
            refreshHelper.silentRefresh()
        }
        range_sort_tv_sort.text = getSortModeLabel(this, sortMode)
        range_sort_tv_sort.setOnClickListener(
            AutoGroupClickListener(this, 1)
        )
        auto_group_btn_negative_or_export.setOnClickListener(
            AutoGroupClickListener(this, 2)
        )
        auto_group_tv_select_all.setOnClickListener(
            AutoGroupClickListener(this, 3)
        )
        auto_group_btn_negative.setOnClickListener(
            AutoGroupClickListener(this, 4)
        )
        auto_group_btn_export.setOnClickListener(
            AutoGroupClickListener(this, 5)
        )
        auto_group_btn_analyze.setOnClickListener(
            AutoGroupClickListener(this, 6)
        )

        // Seeds the selection with the default range, so the observer above fires once the
        // activity is active; that sets the label and triggers the first load.
        dateRangeViewModel.selection.value = dateRange
        auto_group_edt_search_text.setOnEditorActionListener(
            ReportSearchEditorListener(this)
        )
    }

    // Shows the search field in place of the title and rebuilds the menu, which then comes back
    // empty.
    fun enterSearchMode() {
        setVisibility(auto_group_edt_search_text, visibility = View.VISIBLE)
        setVisibility(auto_group_tv_title, visibility = View.GONE)
        searchMode = true
        invalidateOptionsMenu()
        // The handler is only added when no enabled callback exists, so repeated calls do not
        // stack handlers; on back it leaves search, clears the text, reloads unfiltered and
        // unregisters itself.
        if (!onBackPressedDispatcher.hasEnabledCallbacks()) {
            onBackPressedDispatcher.addCallback(this) {
                exitSearchMode(true)
                auto_group_edt_search_text.setText("")
                refreshHelper.silentRefresh()
                remove()
            }
        }
    }

    // With update false, only the keyboard and the views change, while searchMode and the menu
    // stay as they were.
    fun exitSearchMode(update: Boolean) {
        if (update) {
            searchMode = false
            invalidateOptionsMenu()
        }
        KeyboardUtils.hideSoftInput(this)
        setVisibility(auto_group_edt_search_text, visibility = View.GONE)
        setVisibility(auto_group_tv_title, visibility = View.VISIBLE)
    }

    // Leaves selection mode: it drops the back handler, turns refresh and the range and sort chips
    // back on, and swaps the bulk buttons for the normal ones.
    fun resetActionBar() {
        backCallback?.remove()
        // invalidateOptionsMenu only schedules a rebuild, so onCreateOptionsMenu runs later and
        // sees selectionMode already set to false below.
        invalidateOptionsMenu()
        refreshHelper.setRefreshEnabled(true)
        adapter.setSelectionMode(false)
        range_sort_tv_date_range.isClickable = true
        range_sort_tv_sort.isClickable = true
        setVisibility(auto_group_tv_select_all, auto_group_btn_negative, auto_group_btn_export, visibility = View.GONE)
        setVisibility(auto_group_btn_negative_or_export, auto_group_btn_analyze, visibility = View.VISIBLE)
        // If search was active before selection began, the search field and its back handler are
        // restored.
        if (searchMode) {
            enterSearchMode()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning false shows no menu, and the menu is only inflated when neither search nor
        // selection is active.
        return (!searchMode && !adapter.selectionMode).also {
            if (it) {
                menuInflater.inflate(R.menu.menu_search_setting_grey, menu)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.group_menu_search -> {
                enterSearchMode()
                true
            }
            R.id.group_menu_setting -> {
                val extra = mapOf(
                    "adCampaign" to campaignInfo, "adGroup" to groupInfo, "dateRange" to dateRange
                )
                // Request code 2000 is matched in onActivityResult, where an OK result reloads the
                // list.
                navigateFromActivity("/group/detail", extra, 2000)
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When a target group is chosen, the query texts of the selected rows are exported to that
        // group.
        ChooseGroupDialogs.handleChooseGroupResult(requestCode, resultCode, data) { campaignId, groupId, type ->
            val keywords = adapter.getSelectedItems().map { it.queryText }
            DateRangeMapper.exportSearchTerms(this, campaignId, groupId, type, keywords)
        }
        when {
            (requestCode == 3000 || requestCode == 3001) && resultCode == RESULT_OK -> {
                // After an OK result for 3000 or 3001, selection mode is left.
                resetActionBar()
            }
            // 2000 is the request code used when opening the group detail screen
            requestCode == 2000 && resultCode == RESULT_OK -> {
                refreshHelper.silentRefresh()
            }
        }
    }
}
