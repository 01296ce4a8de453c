/*
 * Robolectric tests move from the target group report into its search-ASIN tab, from the SB
 * keyword report into its search-term tab, and through the custom date-range overlay. They check
 * the intents each action starts and what the backend list shows afterwards. The tests use the
 * package-level helpers and the targetCampaign and targetGroup fixtures. Rows are clicked only
 * after row has laid the list out. Started intents are taken from TestHost.nextStarted in the
 * order the taps produced them, so a press that starts nothing leaves the next intent to a later
 * press.
 */
package com.quadebex.ads.target

import android.app.Activity
import android.content.Intent
import app.ads.ui.DateRange
import app.click.DurationUnits
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quadebex.ads.RouterReset
import com.quadebex.ads.TestHost
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo
import com.quadebex.ads.ui.report.ChooseDateRangeFragment
import com.quadebex.ads.ui.report.keyword.SbKeywordReportActivity
import com.quadebex.ads.ui.report.target.TargetGroupReportActivity
import com.quadebex.ads.ui.report.term.SbSearchTermDetailActivity
import com.quadebex.ads.ui.report.term.SearchTermDetailActivity
import com.quadebex.amzad.cn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import reportui.EndDatePickListener
import reportui.StartDatePickListener
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TargetPagesTest {
    @get:Rule
    val router = RouterReset()
    /**
     * A new backend is started and logged in for every test method, since JUnit 4 builds a new
     * instance for each one.
     */
    private val server = TestHost.startBackend().also { TestHost.login(it) }

    /**
     * Opens the report for the product-targeting campaign and its group 4200000004, which holds
     * three targets.
     */
    private fun targetReport() = open<TargetGroupReportActivity> { putExtra("adCampaign", targetCampaign).putExtra("adGroup", targetGroup) }

    /** The target report's search-ASIN page, loaded. */
    private fun searchAsinPage() = targetReport().also { page ->
        // the overlay's 30-day preset
        page.dateRangeViewModel.dateRangeLiveData.value = DateRange(30, DurationUnits.format(30, 'd'))
        // The 30-day range is put on the view model before the tab is tapped, so the tab opens
        // with that range already in place.
        page.tap(R.id.target_group_tv_search_term)
        // The recycler only exists once the tab's view has been added, so the test first checks
        // findViewById for null before calling rows.
        waitFor { page.findViewById<android.view.View>(R.id.search_asin_report_recycler) != null && page.rows(R.id.search_asin_report_recycler) > 1 }
    }

    @Test
    fun searchAsinPageOpensDetailAndSendsTheSelectionToNegativeTargets() {
        val page = searchAsinPage()
        page.list(R.id.search_asin_report_recycler).row(0).performClick()
        val detail = TestHost.nextStarted()
        assertEquals(SearchTermDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(page.terms(R.id.search_asin_report_recycler)[0], detail.getStringExtra("queryText"))

        // This enters selection mode. Pressing negative with nothing selected only shows the
        // empty-selection toast.
        page.tap(R.id.search_asin_report_btn_negative_or_export)
        // Because that press starts nothing, the next intent taken from TestHost is the one from
        // the press after select-all.
        page.tap(R.id.search_asin_report_btn_negative)
        assertEquals(page.getString(R.string.group_message_selection_empty), ShadowToast.getTextOfLatestToast())
        page.tap(R.id.search_asin_report_tv_select_all)
        page.tap(R.id.search_asin_report_btn_negative)
        val negative = TestHost.nextStarted()
        // The ASIN list must hold every row's query. The lists are compared as sets, so order does
        // not count.
        assertEquals(page.terms(R.id.search_asin_report_recycler).toSet(), (negative.getSerializableExtra("asinList") as List<*>).toSet())
        assertEquals(4200000004L, negative.getLongExtra("groupId", 0))
    }

    @Test
    fun searchAsinExportToThisGroupEndsSelectionWhenItReturns() {
        val page = searchAsinPage()
        page.tap(R.id.search_asin_report_btn_negative_or_export)
        page.tap(R.id.search_asin_report_tv_select_all)
        page.tap(R.id.search_asin_report_btn_export)
        // Export shows a choose-group dialog, and its this-group button leads on to creating
        // targets.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.dialog_choose_group_btn_this).performClick()
        // This consumes the intent recorded through TestHost. The request code is then read from
        // the activity's own shadow.
        TestHost.nextStarted()
        val create = shadowOf(page).nextStartedActivityForResult
        // The create screen is started for a result under request code 3010, and the result is
        // delivered back on that same code.
        assertEquals(3010, create.requestCode)
        shadowOf(page).receiveResult(create.intent, Activity.RESULT_OK, Intent())
        // Once RESULT_OK comes back, the analyze button is shown again, which marks that selection
        // mode has ended.
        assertTrue(page.findViewById<android.view.View>(R.id.search_asin_report_btn_analyze).isShown)
    }

    @Test
    fun sbCampaignSearchTermPageOpensDetailAndNegativeKeywords() {
        val sbCampaign = SbCampaignSummaryVo(4100000004L, "品牌旗舰-关键词", "keyword", "enabled", "running", BigDecimal("40.0"), "daily", "", 4200000005L, "品牌关键词组", 222)
        val page = open<SbKeywordReportActivity> { putExtra("sbCampaignInfo", sbCampaign) }
        page.tap(R.id.keyword_group_tv_search_term)
        // The backend holds four queries for this SB campaign. Row 1 is clicked to prove the
        // detail gets that row's query and not simply the first one.
        waitFor { page.findViewById<android.view.View>(R.id.search_term_report_recycler) != null && page.rows(R.id.search_term_report_recycler) == 4 }
        page.list(R.id.search_term_report_recycler).row(1).performClick()
        val detail = TestHost.nextStarted()
        assertEquals(SbSearchTermDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(page.terms(R.id.search_term_report_recycler)[1], detail.getStringExtra("queryText"))

        page.tap(R.id.search_term_report_btn_negative_or_export)
        page.tap(R.id.search_term_report_tv_select_all)
        page.tap(R.id.search_term_report_btn_negative)
        val negative = TestHost.nextStarted()
        // Select-all sends all four queries as keywords.
        assertEquals(4, (negative.extras!!.get("keywords") as List<*>).size)
    }

    @Test
    fun customDateRangeNeedsBothDatesAndReloadsWithThem() {
        val page = targetReport()
        page.tap(R.id.range_sort_tv_date_range)
        waitFor { page.supportFragmentManager.findFragmentById(R.id.target_group_fl_cdr_container) is ChooseDateRangeFragment }
        val overlay = page.supportFragmentManager.findFragmentById(R.id.target_group_fl_cdr_container) as ChooseDateRangeFragment
        // Confirming with no start date shows the start-date hint, and the overlay stays in place
        // for the next steps.
        overlay.requireView().findViewById<android.view.View>(R.id.cdr_btn_confirm).performClick()
        assertEquals(page.getString(R.string.choose_date_range_hint_start_date), ShadowToast.getTextOfLatestToast())

        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // The pick listener is invoked directly with a parsed day instead of driving a date
        // picker. The overlay shows the date slash-separated, while the view model later holds it
        // dash-separated.
        StartDatePickListener(overlay).invoke(day.parse("2026-11-20")!!, overlay.requireView())
        assertEquals("2026/11/20", overlay.requireView().findViewById<android.widget.TextView>(R.id.cdr_tv_start_date).text.toString())
        overlay.requireView().findViewById<android.view.View>(R.id.cdr_btn_confirm).performClick()
        // With a start date but no end date, confirm asks for the end date.
        assertEquals(page.getString(R.string.choose_date_range_hint_end_date), ShadowToast.getTextOfLatestToast())
        EndDatePickListener(overlay).invoke(day.parse("2026-11-30")!!, overlay.requireView())
        overlay.requireView().findViewById<android.view.View>(R.id.cdr_btn_confirm).performClick()
        // A confirm with both dates removes the overlay fragment and sets the range, and the
        // report then reloads its three targets.
        waitFor { page.supportFragmentManager.findFragmentById(R.id.target_group_fl_cdr_container) == null }
        val range = page.targetViewModel.dateRangeLiveData.value!!
        assertEquals("2026-11-20" to "2026-11-30", range.startDate to range.endDate)
        waitFor { page.rows(R.id.target_report_recycler) == 3 }
    }
}
