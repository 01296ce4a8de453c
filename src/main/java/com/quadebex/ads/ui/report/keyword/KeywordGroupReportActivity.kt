/*
 * Shows one ad group's report on two ViewPager2 pages, keywords and search terms, with a shared
 * date range and sort order held in KeywordGroupViewModel. The campaign and group come from the
 * launching intent and must be set before the title, menu or settings navigation read them. Search
 * mode rests on two flags: searching marks the search bar as open, and the searchActive LiveData
 * disables the date and sort pickers and hides or reopens the bar while a search is open. A back
 * callback added on entering search closes the bar, clears the text, reloads every fragment that
 * implements OnReloadListener and then removes itself.
 */
package com.quadebex.ads.ui.report.keyword

import android.os.Bundle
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
import app.keyword.KeywordGroupReportClickListener
import app.keyword.TabHighlighter
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.ui.report.ChooseDateRangeViewModel
import com.quadebex.amzad.cn.R
import app.ads.ui.DateRange
import app.ads.ui.DateRangeLabel.formatRangeLabel
import app.ads.ui.SortLabelKt.getSortModeLabel
import app.util.KeyboardUtils.hideKeyboard
import app.util.KeyboardUtils.textOf
import util.requireValue
import app.util.navigateFromActivity
import app.ads.attributed.OnReloadListener
import common.SearchTextProvider
import app.zalsaria.ReportSearchEditorListener
import selection.SelectionGroup
import app.click.DurationUnits
import views.applyVisibility

@Route(path = "/group/keywordReport")
class KeywordGroupReportActivity
    : BaseActivity(R.layout.activity_keyword_group_report),
    SearchTextProvider {

    val keywordViewModel by viewModels<KeywordGroupViewModel>()
    val dateRangeViewModel by viewModels<ChooseDateRangeViewModel>()

    override fun initPage(savedInstanceState: Bundle?) {
        // Both extras are required, so a missing one throws here, before anything reads these
        // lateinit fields.
        keywordViewModel.campaignInfo = requireNotNull(intent.getParcelableExtra("adCampaign"))
        keywordViewModel.groupInfo = requireNotNull(intent.getParcelableExtra("adGroup"))
        // Defaults are filled in only when the ViewModel has no value yet, so a configuration
        // change keeps the user's chosen range and sort.
        if (keywordViewModel.dateRange.value == null) {
            keywordViewModel.dateRange.value = DateRange(14, DurationUnits.format(14, 'd'), null, null)
        }
        if (keywordViewModel.sortOrder.value == null) {
            keywordViewModel.sortOrder.value = "impressionDesc"
        }
        findViewById<TextView>(R.id.keyword_group_tv_title).text = keywordViewModel.groupInfo.groupName ?: ""
        keywordViewModel.searchActive.observe(this) {
            findViewById<TextView>(R.id.range_sort_tv_date_range).isClickable = !it
            findViewById<TextView>(R.id.range_sort_tv_sort).isClickable = !it
            // This acts only while the bar is open. When searchActive turns true, the bar
            // collapses through exitSearch(false) and searching stays true. When it turns false,
            // the bar reopens, so the bar follows searchActive within one search session.
            if (keywordViewModel.searching) {
                if (it) {
                    exitSearch(false)
                } else {
                    showSearchBar()
                }
            }
            // The menu depends on both flags, so it is rebuilt on every change.
            invalidateOptionsMenu()
        }

        //页面切换
        val pagerAdapter = TabAdapter()
        val pager = findViewById<ViewPager2>(R.id.keyword_group_pager)
        pager.adapter = pagerAdapter
        val tabKeyword = findViewById<TextView>(R.id.keyword_group_tv_keyword)
        val tabSearchTerm = findViewById<TextView>(R.id.keyword_group_tv_search_term)
        val tabIndicator = SelectionGroup(tabKeyword, tabSearchTerm)
        tabIndicator.addListener("select", TabHighlighter.INSTANCE)
        tabIndicator.select(tabKeyword)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (keywordViewModel.searchActive.value == true
                    //若处于搜索状态则退出
                    && onBackPressedDispatcher.hasEnabledCallbacks()
                ) {
                    // Changing tabs during an active search runs the back dispatcher, which runs
                    // the exit callback from showSearchBar: it leaves search, clears the text and
                    // reloads the pages.
                    onBackPressedDispatcher.onBackPressed()
                }
                tabIndicator.select(when (position) {
                    0 -> tabKeyword
                    else -> {
                        //on the search term tab a creation date sort order is reset to impressionDesc
                        val dateRange = keywordViewModel.sortOrder.requireValue()
                        if (dateRange == "creationDateAsc" ||
                            dateRange == "creationDateDesc"
                        ) {
                            keywordViewModel.sortOrder.value = "impressionDesc"
                        }
                        tabSearchTerm
                    }
                })
            }
        })
        tabKeyword.setOnClickListener(KeywordGroupReportClickListener(this, 2))
        tabSearchTerm.setOnClickListener(KeywordGroupReportClickListener(this, 3))

        //选择日期
        val tvDateRange = findViewById<TextView>(R.id.range_sort_tv_date_range)
        tvDateRange.setOnClickListener(KeywordGroupReportClickListener(this, 0))
        // The picker is seeded before observing, so the observer receives this value as soon as
        // the activity starts and sets the date label on first display.
        dateRangeViewModel.selection.value = keywordViewModel.dateRange.value
        dateRangeViewModel.selection.observe(this) {
            dateRangeViewModel.dismiss()
            val range = checkNotNull(it)
            keywordViewModel.dateRange.value = range
            tvDateRange.text = formatRangeLabel(range, this)
        }
        //排序
        keywordViewModel.sortOrder.observe(this) {
            // This also fires for the default and for the reset on the search-term tab, so the
            // label always shows the current order.
            findViewById<TextView>(R.id.range_sort_tv_sort).text =
                getSortModeLabel(this, requireNotNull(it))
        }
        findViewById<TextView>(R.id.range_sort_tv_sort)
            .setOnClickListener(KeywordGroupReportClickListener(this, 1))

        findViewById<EditText>(R.id.keyword_group_edt_search_text)
            .setOnEditorActionListener(ReportSearchEditorListener(this))
    }

    // The page order must match onPageSelected: position 0 is the keyword tab and 1 the
    // search-term tab.
    inner class TabAdapter : FragmentStateAdapter(this@KeywordGroupReportActivity) {
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> KeywordReportFragment()
                1 -> SearchTermReportFragment()
                else -> error("unexpected position $position")
            }
        }

        override fun getItemCount(): Int {
            return 2
        }
    }

    fun showSearchBar() {
        applyVisibility(arrayOf(findViewById<View>(R.id.keyword_group_tv_title)), View.GONE)
        applyVisibility(arrayOf(findViewById<View>(R.id.keyword_group_edt_search_text)), View.VISIBLE)

        keywordViewModel.searching = true
        invalidateOptionsMenu()
        //搜索模式退出处理
        if (!onBackPressedDispatcher.hasEnabledCallbacks()) {
            onBackPressedDispatcher.addCallback(this) {
                exitSearch(true)
                findViewById<EditText>(R.id.keyword_group_edt_search_text)
                    .setText("")
                reloadFragments()
                remove()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The whole menu is left out while the bar is open or searchActive is true, and returning
        // false keeps it from being shown.
        val b = !keywordViewModel.searching && keywordViewModel.searchActive.value != true
        if (b) {
            menuInflater.inflate(R.menu.menu_search_setting, menu)
        }
        return b
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.group_menu_search -> {
            showSearchBar()
            true
        }

        R.id.group_menu_setting -> {
            // Opens the group detail with the same campaign, group and current range, using 2002
            // as the request code.
            navigateFromActivity(
                "/group/detail", mapOf(
                    "adCampaign" to keywordViewModel.campaignInfo,
                    "adGroup" to keywordViewModel.groupInfo,
                    "dateRange" to keywordViewModel.dateRange.requireValue()
                ), 2002
            )
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    override fun getSearchText(): String {
        return findViewById<EditText>(R.id.keyword_group_edt_search_text).textOf()
    }

    // Every attached fragment implementing OnReloadListener is refreshed, for example after the
    // back callback clears the search text.
    fun reloadFragments() {
        supportFragmentManager.fragments.forEach {
            if (it is OnReloadListener) {
                it.onRefresh()
            }
        }
    }

    // When enable is false, the bar is hidden but searching stays true, so the searchActive
    // observer can reopen it later.
    private fun exitSearch(enable: Boolean) {
        if (enable) {
            keywordViewModel.searching = false
            invalidateOptionsMenu()
        }
        hideKeyboard(this)
        applyVisibility(arrayOf(findViewById<View>(R.id.keyword_group_tv_title)), View.VISIBLE)
        applyVisibility(arrayOf(findViewById<View>(R.id.keyword_group_edt_search_text)), View.GONE)
    }

}
