/*
 * Shows a two-page report for one ad group, a target page and a search term page in a ViewPager2,
 * with its state held in TargetGroupViewModel. initPage reads the campaign and group from the
 * intent, seeds a default date range and sort order, and then wires the tab labels, the page
 * callback, the click listeners and the LiveData observers. The chosen date range flows from
 * ChooseDateRangeViewModel into TargetGroupViewModel and onto its label. Search mode swaps the
 * title for a search field and adds a one-shot back callback that leaves it.
 */
package com.quadebex.ads.ui.report.target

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
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.ui.report.ChooseDateRangeViewModel
import com.quadebex.amzad.cn.R
import app.click.DurationUnits.format as rangeName
import app.zalsaria.ReportSearchEditorListener
import app.util.KeyboardUtils
import app.ads.ui.DateRange
import common.formatRangeLabel
import app.ads.ui.getSortModeLabel
import app.report.click.TargetGroupReportClickListener
import app.report.click.TextViewSelectionStyler
import app.util.navigateFromActivity
import common.SearchTextProvider
import selection.SelectionGroup
import util.notifySearchChanged
import util.requireValue
import views.applyVisibility

@Route(path = "/group/targetReport")
class TargetGroupReportActivity : BaseActivity(R.layout.activity_target_group_report), SearchTextProvider {
    val targetViewModel: TargetGroupViewModel by viewModels()
    val dateRangeViewModel: ChooseDateRangeViewModel by viewModels()

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun initPage(savedInstanceState: Bundle?) {
        // Both extras are required. A missing one throws IllegalArgumentException here; otherwise
        // the lateinit fields would throw later, on the title lookup or the settings navigation.
        targetViewModel.campaignInfo =
            requireNotNull(intent.getParcelableExtra<SpCampaignSummaryVo>("adCampaign"))

        targetViewModel.groupInfo =
            requireNotNull(intent.getParcelableExtra<SpGroupInfoVo>("adGroup"))

        // The defaults are a 14-day range sorted by impressions descending; they apply only when
        // the ViewModel holds no value yet, so a retained choice is kept.
        if (targetViewModel.dateRangeLiveData.value == null) {
            targetViewModel.dateRangeLiveData.value = DateRange(14, rangeName(14, 'd'))
        }
        if (targetViewModel.sortOrderLiveData.value == null) {
            targetViewModel.sortOrderLiveData.value = "impressionDesc"
        }

        // A null group name shows an empty title.
        findViewById<TextView>(R.id.target_group_tv_title).text = targetViewModel.groupInfo.groupName.orEmpty()

        val pagerAdapter = ReportPagerAdapter()

        findViewById<ViewPager2>(R.id.target_group_pager).adapter = pagerAdapter
        // Target is selected first so the highlighted tab matches page 0, the page the pager shows
        // first.
        val tabSelection = SelectionGroup(
            findViewById<TextView>(R.id.target_group_tv_target),
            findViewById<TextView>(R.id.target_group_tv_search_term)
        )
        tabSelection.addListener("select", TextViewSelectionStyler.instance)
        tabSelection.select(findViewById<TextView>(R.id.target_group_tv_target))
        // Keeps the tab highlight in step when the user swipes between pages.
        findViewById<ViewPager2>(R.id.target_group_pager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // While busy with an enabled back callback, changing page dispatches a back press.
                // That runs the enabled callback, such as the one enterSearchMode adds, which
                // leaves search mode and clears the text.
                if (targetViewModel.busy.value == true && onBackPressedDispatcher.hasEnabledCallbacks()) {
                    onBackPressedDispatcher.onBackPressed()
                }

                tabSelection.select(
                    findViewById<TextView>(
                        when (position) {
                            0 -> R.id.target_group_tv_target
                            else -> {
                                // Creation-date sorting is not offered on the search term page
                                val sort = targetViewModel.sortOrderLiveData.requireValue()
                                if (sort == "creationDateAsc" || sort == "creationDateDesc") {
                                    // For example, arriving on page 1 with "creationDateDesc"
                                    // resets the sort to "impressionDesc", and the sort observer
                                    // then updates the label.
                                    targetViewModel.sortOrderLiveData.value = "impressionDesc"
                                }
                                R.id.target_group_tv_search_term
                            }
                        }
                    )
                )
            }
        })

        findViewById<TextView>(R.id.target_group_tv_target).setOnClickListener(
            TargetGroupReportClickListener(this, 2)
        )
        findViewById<TextView>(R.id.target_group_tv_search_term).setOnClickListener(
            TargetGroupReportClickListener(this, 3)
        )
        findViewById<TextView>(R.id.range_sort_tv_date_range).setOnClickListener(
            TargetGroupReportClickListener(this, 0)
        )

        // The retained range is copied into the chooser's ViewModel before observing, so the first
        // delivery carries the current range. Writing that range back into targetViewModel is then
        // a no-op.
        dateRangeViewModel.dateRangeLiveData.value = targetViewModel.dateRangeLiveData.value
        dateRangeViewModel.dateRangeLiveData.observe(this) {
            dateRangeViewModel.updateData()
            // A null range from the chooser throws IllegalStateException.
            val range = checkNotNull(it)
            targetViewModel.dateRangeLiveData.value = range
            findViewById<TextView>(R.id.range_sort_tv_date_range).text = formatRangeLabel(range, this)
        }
        // Fires on every sort change, including the reset made in the page callback. A null sort
        // throws.
        targetViewModel.sortOrderLiveData.observe(this) {
            findViewById<TextView>(R.id.range_sort_tv_sort).text = getSortModeLabel(this, requireNotNull(it))
        }
        findViewById<TextView>(R.id.range_sort_tv_sort).setOnClickListener(
            TargetGroupReportClickListener(this, 1)
        )

        // A busy value of true makes the range and sort labels unclickable. In search mode, busy
        // hides the search field without clearing searchMode, and going idle restores the field
        // through enterSearchMode.
        targetViewModel.busy.observe(this) {
            findViewById<TextView>(R.id.range_sort_tv_date_range).isClickable = !it
            findViewById<TextView>(R.id.range_sort_tv_sort).isClickable = !it
            if (targetViewModel.searchMode) {
                if (it) {
                    setTitleMode()
                } else {
                    enterSearchMode()
                }
            }
            // The menu is rebuilt because onCreateOptionsMenu hides it while busy.
            invalidateOptionsMenu()
        }

        findViewById<EditText>(R.id.target_group_edt_search_text).setOnEditorActionListener(
            ReportSearchEditorListener(this)
        )
    }

    /**
     * Called from the search menu item and again from the busy observer when a search-mode screen
     * becomes idle.
     */
    fun enterSearchMode() {
        applyVisibility(arrayOf<View>(findViewById<TextView>(R.id.target_group_tv_title)), View.GONE)
        applyVisibility(arrayOf<View>(findViewById<EditText>(R.id.target_group_edt_search_text)), View.VISIBLE)
        targetViewModel.searchMode = true
        invalidateOptionsMenu()
        // Re-entering after a busy period adds no second callback while one is already enabled.
        // Any other enabled callback also skips this step.
        if (!onBackPressedDispatcher.hasEnabledCallbacks()) {
            // Back leaves search mode and clears the search text
            onBackPressedDispatcher.addCallback(this) {
                setTitleMode(true)
                findViewById<EditText>(R.id.target_group_edt_search_text).setText("")
                // Called after the field is emptied, so the cleared text is already in place.
                notifySearchChanged(this@TargetGroupReportActivity)
                // Makes the callback one-shot; the next enterSearchMode adds a fresh one.
                remove()
            }
        }
    }

    /**
     * Exposes the search field's text through SearchTextProvider.
     */
    override fun getSearchText(): String {
        return KeyboardUtils.getText(findViewById<EditText>(R.id.target_group_edt_search_text))
    }

    /**
     * The page count is fixed at 2, so createFragment normally sees only 0 or 1, and any other
     * position throws.
     */
    inner class ReportPagerAdapter :
        FragmentStateAdapter(this@TargetGroupReportActivity) {
        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> TargetReportFragment()
                1 -> SearchAsinReportFragment()
                else -> {
                    throw IllegalStateException("unexpected position $position")
                }
            }
        }
    }

    /**
     * resetTab is true only from the back callback, which fully leaves search mode. The busy
     * observer passes false, keeping searchMode true so the field can come back when idle.
     */
    private fun setTitleMode(resetTab: Boolean = false) {
        if (resetTab) {
            targetViewModel.searchMode = false
            invalidateOptionsMenu()
        }
        KeyboardUtils.hideKeyboard(this)
        applyVisibility(arrayOf<View>(findViewById<TextView>(R.id.target_group_tv_title)), View.VISIBLE)
        applyVisibility(arrayOf<View>(findViewById<EditText>(R.id.target_group_edt_search_text)), View.GONE)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu shows only outside search mode and when busy is not true; a null busy value
        // counts as not busy. Returning false keeps the menu hidden.
        val hasMenu = !targetViewModel.searchMode && targetViewModel.busy.value != true
        if (hasMenu) {
            menuInflater.inflate(R.menu.menu_search_setting, menu)
        }
        return hasMenu
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.group_menu_search -> {
                enterSearchMode()
                true
            }

            R.id.group_menu_setting -> {
                // Passes the two objects read from the intent plus the current date range, with
                // 2002 as the last argument.
                navigateFromActivity(
                    "/group/detail", mapOf(
                        "adCampaign" to targetViewModel.campaignInfo,
                        "adGroup" to targetViewModel.groupInfo,
                        "dateRange" to targetViewModel.dateRangeLiveData.requireValue()
                    ), 2002
                )
                true
            }

            else -> super.onOptionsItemSelected(item)

        }
    }
}
