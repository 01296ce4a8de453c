/*
 * Shows a campaign report as two swipeable pages, keywords and search terms, which share a date
 * range and sort key kept in SbKwViewModel live data. initPage reads the campaign from the intent
 * and sets defaults only when the view model has none, so existing values are kept. It then wires
 * the tabs, the date and sort labels and the search field to SbKeywordReportClickListener and
 * ReportSearchEditorListener. A search mode swaps the title for a text field. The loaded flag and
 * selectionEnabled together decide whether the options menu appears.
 */
package com.quadebex.ads.ui.report.keyword

import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ads.attributed.OnReloadListener
import common.SearchTextProvider
import app.ads.ui.DateRange
import app.ads.ui.DateRangeLabel
import app.ads.ui.SortLabelKt.getSortModeLabel
import app.click.DurationUnits
import app.zalsaria.ReportSearchEditorListener
import app.keyword.SbKeywordReportClickListener
import app.keyword.SbTabHighlighter
import app.util.KeyboardUtils
import selection.SelectionGroup
import views.ViewUtils
import util.requireValue
import app.util.navigateFromActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.ui.report.ChooseDateRangeViewModel
import com.quadebex.ads.ui.report.term.SbSearchTermReportFragment
import com.quadebex.amzad.cn.R

@Route(path = "/group/sbKeyword")
class SbKeywordReportActivity : BaseActivity(R.layout.activity_keyword_group_report), SearchTextProvider {

    val keywordViewModel by viewModels<SbKwViewModel>()
    val dateRangeViewModel by viewModels<ChooseDateRangeViewModel>()
    override fun initPage(savedInstanceState: Bundle?) {
        // A missing extra or one of another type makes this cast throw, so callers must pass an
        // SbCampaignSummaryVo under "sbCampaignInfo".
        keywordViewModel.campaignInfo =
            intent.getParcelableExtra<Parcelable>("sbCampaignInfo") as SbCampaignSummaryVo
        //default load impression desc
        if (keywordViewModel.loadState.value == null) {
            // The default window is 14, with its label built by DurationUnits.format(14, 'd').
            keywordViewModel.loadState.value = DateRange(14, DurationUnits.format(14, 'd'), null, null)
        }
        if (keywordViewModel.filterQuery.value == null) {
            keywordViewModel.filterQuery.value = "impressionDesc"
        }
        findViewById<TextView>(R.id.keyword_group_tv_title).text = keywordViewModel.campaignInfo.neMainGroupName
        // In selection mode the date and sort labels ignore taps. The search views change only
        // once search mode has been opened: entering selection hides the field but keeps loaded
        // true, and leaving selection shows the field again. The menu is rebuilt because
        // onCreateOptionsMenu reads selectionEnabled.
        keywordViewModel.selectionEnabled.observe(this) { isSelectionMode ->
            findViewById<TextView>(R.id.range_sort_tv_date_range).setClickable(!isSelectionMode)
            findViewById<TextView>(R.id.range_sort_tv_sort).setClickable(!isSelectionMode)
            if (keywordViewModel.loaded) {
                if (isSelectionMode) {
                    resetSearchViews(false)
                } else {
                    showSearchMode()
                }
            }
            invalidateOptionsMenu()
        }
        val adapter = KeywordPagerAdapter()
        val pager = findViewById<ViewPager2>(R.id.keyword_group_pager)
        pager.adapter = adapter
        val tabViews = arrayOf(
            findViewById<TextView>(R.id.keyword_group_tv_keyword),
            findViewById<TextView>(R.id.keyword_group_tv_search_term),
        )
        // The keyword tab is highlighted first so the tabs match page 0, which the pager shows at
        // start.
        val tabSelector = SelectionGroup(*tabViews)
        tabSelector.addListener("select", SbTabHighlighter.INSTANCE)
        tabSelector.select(findViewById<TextView>(R.id.keyword_group_tv_keyword))
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Changing page while selecting runs the topmost enabled back callback so that
                // mode can be left before the new page shows.
                if (keywordViewModel.selectionEnabled.value == true && onBackPressedDispatcher.hasEnabledCallbacks()) {
                    onBackPressedDispatcher.onBackPressed()
                }
                val selectedTab: Int
                if (position == 0) {
                    selectedTab = R.id.keyword_group_tv_keyword
                } else {
                    selectedTab = R.id.keyword_group_tv_search_term
                    // Creation-date sorts are not kept on the search-term page: moving to page 1
                    // with "creationDateDesc" resets the sort to "impressionDesc". The value is
                    // never empty here because initPage seeds it.
                    val sort = keywordViewModel.filterQuery.requireValue()
                    if (sort == "creationDateAsc" || sort == "creationDateDesc") {
                        keywordViewModel.filterQuery.value = "impressionDesc"
                    }
                }
                tabSelector.select(findViewById<TextView>(selectedTab))
            }
        })
        // action index: 0 date range, 1 sort, 2 keyword tab, 3 search term tab
        findViewById<TextView>(R.id.keyword_group_tv_keyword)
            .setOnClickListener(SbKeywordReportClickListener(this, 2))
        findViewById<TextView>(R.id.keyword_group_tv_search_term)
            .setOnClickListener(SbKeywordReportClickListener(this, 3))
        findViewById<TextView>(R.id.range_sort_tv_date_range)
            .setOnClickListener(SbKeywordReportClickListener(this, 0))

        //init date range
        dateRangeViewModel.selection.value = keywordViewModel.loadState.value
        dateRangeViewModel.selection.observe(this) { range ->
            dateRangeViewModel.dismiss()
            // A null range throws here rather than leaving loadState empty.
            keywordViewModel.loadState.value = checkNotNull(range)
            findViewById<TextView>(R.id.range_sort_tv_date_range).text =
                DateRangeLabel.formatRangeLabel(range, this@SbKeywordReportActivity)
        }
        //init sort
        keywordViewModel.filterQuery.observe(this) { sort ->
            findViewById<TextView>(R.id.range_sort_tv_sort).text = getSortModeLabel(this, requireNotNull(sort))
        }
        findViewById<TextView>(R.id.range_sort_tv_sort)
            .setOnClickListener(SbKeywordReportClickListener(this, 1))
        findViewById<EditText>(R.id.keyword_group_edt_search_text).setOnEditorActionListener(
            ReportSearchEditorListener(
                this
            )
        )
    }

    /**
     * Entering search mode sets loaded to true, which hides the menu items until search mode ends.
     */
    private fun showSearchMode() {
        ViewUtils.setVisibility(findViewById<TextView>(R.id.keyword_group_tv_title), View.GONE)
        ViewUtils.setVisibility(findViewById<EditText>(R.id.keyword_group_edt_search_text), View.VISIBLE)
        keywordViewModel.loaded = true
        invalidateOptionsMenu()
        // The back callback is added only when no enabled callback exists, so repeated calls do
        // not stack callbacks. When it runs, it restores the title, clears the query, refreshes
        // the pages and removes itself, so the next back press behaves normally.
        if (!onBackPressedDispatcher.hasEnabledCallbacks()) {
            onBackPressedDispatcher.addCallback(this) {
                resetSearchViews(true)
                findViewById<EditText>(R.id.keyword_group_edt_search_text).setText("")
                refreshChildFragments()
                remove()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu shows only outside both search mode and selection mode. Returning false keeps
        // it hidden.
        val show = !keywordViewModel.loaded && keywordViewModel.selectionEnabled.value != true
        if (show) {
            menuInflater.inflate(R.menu.menu_search_setting, menu)
        }
        return show
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.group_menu_search -> showSearchMode()
            // The request code 2002 identifies the result returned from the detail screen.
            R.id.group_menu_setting -> navigateFromActivity(
                "/sb/campaign/detail",
                mapOf(
                    "sbCampaignInfo" to keywordViewModel.campaignInfo,
                    "dateRange" to keywordViewModel.loadState.requireValue()
                ),
                2002
            )

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * The value false is passed when selection mode starts, keeping loaded true so search mode can
     * resume afterwards. The value true ends search mode and brings the menu back.
     */
    private fun resetSearchViews(reloadData: Boolean) {
        if (reloadData) {
            keywordViewModel.loaded = false
            invalidateOptionsMenu()
        }
        KeyboardUtils.hideKeyboard(this)
        ViewUtils.setVisibility(findViewById<TextView>(R.id.keyword_group_tv_title), View.VISIBLE)
        ViewUtils.setVisibility(findViewById<EditText>(R.id.keyword_group_edt_search_text), View.GONE)
    }

    /**
     * Child pages read the query through this SearchTextProvider method.
     */
    override fun getSearchText(): String {
        return KeyboardUtils.getText(findViewById<EditText>(R.id.keyword_group_edt_search_text))
    }

    /**
     * Only fragments held by supportFragmentManager that implement OnReloadListener are refreshed;
     * all others are skipped.
     */
    fun refreshChildFragments() {
        supportFragmentManager.fragments.forEach {
            (it as? OnReloadListener)?.onRefresh()
        }
    }

    /**
     * Provides exactly two pages: position 0 holds keywords and position 1 holds search terms.
     */
    inner class KeywordPagerAdapter : FragmentStateAdapter(this@SbKeywordReportActivity) {
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> SbKeywordReportFragment()
            1 -> SbSearchTermReportFragment()
            else -> throw IllegalStateException("unexpected position $position")
        }

        /**
         * This count keeps the pager to positions 0 and 1, so createFragment's exception branch is
         * never reached from here.
         */
        override fun getItemCount() = 2
    }
}
