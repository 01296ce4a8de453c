/*
 * Holds the fixtures and the open helper that both analyze test classes share, and tests the six
 * analyze result screens. The tests cover the row count text, saved and unsaved conditions, row
 * details, bid and state edits, SB variants, the shared explain and name dialogs, and re-sorting.
 * open builds each screen from an Intent carrying targetType, a 30-day DateRange and whatever sp,
 * sb and condition add. It then waits until the adapter has rows, so every test begins on a loaded
 * list. Each test instance logs in on a freshly seeded backend, and changes are checked by reading
 * that backend's JSON through standIn.
 */
package com.quadebex.ads.analyze

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.ui.DateRange
import app.ads.ui.getSortModeLabel
import com.quadebex.ads.RouterReset
import com.quadebex.ads.TestHost
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpFilterExpressionOperandVo
import com.quadebex.ads.repo.entity.vo.SpFilterExpressionVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.ui.report.analyze.AbsAnalyzeResultActivity
import com.quadebex.ads.ui.report.analyze.KeywordResultActivity
import com.quadebex.ads.ui.report.analyze.SbKeywordResultActivity
import com.quadebex.ads.ui.report.analyze.SbSearchTermResultActivity
import com.quadebex.ads.ui.report.analyze.SearchAsinResultActivity
import com.quadebex.ads.ui.report.analyze.SearchTermResultActivity
import com.quadebex.ads.ui.report.analyze.TargetResultActivity
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.amzad.cn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

/** "impressions >= 1": every row with data. */
val anyImpression = arrayListOf(SpFilterExpressionVo(1, 2, listOf(SpFilterExpressionOperandVo(1, BigDecimal.ONE, BigDecimal.ONE))))
/**
 * An auto-targeting SP campaign and its group; the target and search-ASIN screens are opened with
 * these instead of the sp() defaults.
 */
val autoCampaign = SpCampaignSummaryVo(4100000001, "保温杯-自动投放", "auto", "enabled", "CAMPAIGN_STATUS_ENABLED", BigDecimal("30.0"), "")
val autoGroup = SpGroupInfoVo(4100000001, 4200000001, "保温杯自动组", 113, BigDecimal("0.85"), "enabled")

/** A result screen over the last 30 days with [fill]'s extras, once its rows are in. */
fun <A : AbsAnalyzeResultActivity<*, *>> open(type: Class<A>, targetType: Int, fill: Intent.() -> Unit): A {
    // The fill block is applied last, so it can add to or override any extra set before it.
    val intent = Intent(RuntimeEnvironment.getApplication(), type).putExtra("targetType", targetType).putExtra("dateRange", DateRange(30, "30d")).apply(fill)
    val screen = Robolectric.buildActivity(type, intent).setup().get()
    // A condition or saved filter that matches no rows never satisfies this wait, so open only
    // suits inputs that return data.
    waitFor { screen.getAdapter().data.isNotEmpty() }
    return screen
}

/**
 * Defaults to spCampaign and spGroup, which the screens read under the "adCampaign" and "adGroup"
 * keys.
 */
fun Intent.sp(campaign: SpCampaignSummaryVo = spCampaign, group: SpGroupInfoVo = spGroup): Intent = putExtra("adCampaign", campaign).putExtra("adGroup", group)
fun Intent.sb(): Intent = putExtra("sbCampaignInfo", sbCampaign)
/**
 * Screens opened with this condition keep the save action visible, unlike the searchFilterType 1
 * saved filter below.
 */
fun Intent.condition(): Intent = putParcelableArrayListExtra("searchCondition", anyImpression)

@RunWith(RobolectricTestRunner::class)
class AnalyzeResultTest {
    @get:Rule
    val router = RouterReset()
    private val app = RuntimeEnvironment.getApplication()
    private val server = TestHost.startBackend().also { TestHost.login(it) }

    private fun AbsAnalyzeResultActivity<*, *>.list() = findViewById<RecyclerView>(R.id.analyze_result_recycler_list)

    @Test
    fun theSixResultScreensListTheRowsOfTheirConditionWithTheCount() {
        // Each screen gets the targetType and the campaign extras its kind needs: SP screens take
        // sp(), and SB screens take sb().
        val screens = listOf(
            open(KeywordResultActivity::class.java, 1) { sp(); condition() },
            open(SbKeywordResultActivity::class.java, 1) { sb(); condition() },
            open(TargetResultActivity::class.java, 3) { sp(autoCampaign, autoGroup); condition() },
            open(SearchTermResultActivity::class.java, 2) { sp(); condition() },
            open(SbSearchTermResultActivity::class.java, 2) { sb(); condition() },
            open(SearchAsinResultActivity::class.java, 4) { sp(autoCampaign, autoGroup); condition() },
        )
        for (screen in screens) {
            val rows = screen.getAdapter().data.size
            // The count text is built from the row count as a string and the screen's own title.
            // For example, four keyword rows give analyze_result_count filled with "4" and the
            // keyword screen's title.
            assertEquals(screen.getString(R.string.analyze_result_count, "$rows", screen.getString(screen.getTitleRes())),
                screen.findViewById<TextView>(R.id.analyze_result_tv_count).text.toString())
            assertEquals(View.VISIBLE, screen.findViewById<TextView>(R.id.analyze_result_tv_save_condition).visibility)
        }
        assertEquals(4, screens[0].getAdapter().data.size)   // the group's four keywords
    }

    @Test
    fun aSavedFilterShowsItsConditionAndItsRowsOpenTheDetailEditTheBidAndPause() {
        // A saved filter replaces condition(): its single expression shows as one chip, and the
        // save action is INVISIBLE rather than GONE, so it keeps its space.
        val screen = open(KeywordResultActivity::class.java, 1) { sp(); putExtra("searchFilterId", 4600000005L).putExtra("searchFilterType", 1) }
        val chips = screen.findViewById<RecyclerView>(R.id.analyze_result_recycler_expression)
        waitFor { chips.adapter!!.itemCount == 1 }
        assertEquals(View.INVISIBLE, screen.findViewById<TextView>(R.id.analyze_result_tv_save_condition).visibility)
        val first = screen.getAdapter().data[0]

        // The detail screen receives the row's keywordId as the "id" extra.
        screen.list().clickRow(0)
        val detail = TestHost.nextStarted()
        assertEquals("com.quadebex.ads.ui.report.keyword.KeywordDetailActivity", detail.component!!.className)
        assertEquals(first.keywordId, detail.getLongExtra("id", 0))

        // bid edit: the price input dialog rejects an empty bid, then sends the new one
        screen.list().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_keyword_report_tv_bid).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val price = ShadowDialog.getLatestDialog()
        price.findViewById<EditText>(R.id.dialog_input_price_edt_content).setText("")
        price.findViewById<Button>(R.id.dialog_input_price_btn_confirm).performClick()
        // An empty bid only shows the input-empty toast and leaves the dialog up, so the same
        // dialog takes the valid bid next.
        assertEquals(screen.getString(R.string.app_msg_input_empty), ShadowToast.getTextOfLatestToast())
        price.findViewById<EditText>(R.id.dialog_input_price_edt_content).setText("1.23")
        price.findViewById<Button>(R.id.dialog_input_price_btn_confirm).performClick()
        fun keyword() = standIn(server, "sp/keyword/group/biddable/detail?keywordId=${first.keywordId}").asJsonObject
        // Waits on the backend rather than the UI, because the bid is sent asynchronously;
        // compareTo ignores scale.
        waitFor { keyword().get("bid").asBigDecimal.compareTo(BigDecimal("1.23")) == 0 }

        // selection mode: select all, pause, confirm
        screen.findViewById<Button>(R.id.keyword_result_btn_select).performClick()
        screen.findViewById<TextView>(R.id.keyword_result_tv_select_all).performClick()
        screen.findViewById<Button>(R.id.keyword_result_btn_pause).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { keyword().get("state").asString == "paused" }
        // Selection mode ends only after the pause completes, so this waits as well.
        waitFor { !screen.getAdapter().selectionMode }
    }

    @Test
    fun theConditionIsSavedUnderAName() {
        val screen = open(SearchTermResultActivity::class.java, 2) { sp(); condition() }
        screen.findViewById<TextView>(R.id.analyze_result_tv_save_condition).performClick()
        val input = ShadowDialog.getLatestDialog()
        // The name dialog is titled with the save action string.
        assertEquals(screen.getString(R.string.analyze_result_action_save), input.findViewById<TextView>(R.id.dialog_input_tv_title).text.toString())
        input.findViewById<EditText>(R.id.dialog_input_edt_content).setText("有曝光的搜索词")
        input.findViewById<Button>(R.id.dialog_input_btn_confirm).performClick()
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(screen.getString(R.string.app_operation_result_save_succeed), ShadowToast.getTextOfLatestToast())
        val saved = standIn(server, "sp/analyze/filter/list?groupId=4200000002&targetType=2").asJsonArray.map { it.asJsonObject }
        // The saved list is exactly one pair, so the group held no earlier filters for targetType
        // 2. Its periodLength is the 30 from the DateRange the screen was opened with.
        assertEquals(listOf("有曝光的搜索词" to 30), saved.map { it.get("name").asString to it.get("periodLength").asInt })

        // a custom date range cannot be saved
        val custom = Robolectric.buildActivity(SearchTermResultActivity::class.java, Intent(app, SearchTermResultActivity::class.java)
            .putExtra("targetType", 2).putExtra("dateRange", DateRange(0, null, "2026-12-01", "2026-12-10")).sp().condition()).setup().get()
        custom.findViewById<TextView>(R.id.analyze_result_tv_save_condition).performClick()
        assertEquals(custom.getString(R.string.analyze_result_msg_custom_range_unsupported), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sbRowsOpenTheSbDetailAndSbSearchTermsBecomeSbNegatives() {
        val keywords = open(SbKeywordResultActivity::class.java, 1) { sb(); condition() }
        keywords.list().clickRow(0)
        val detail = TestHost.nextStarted()
        assertEquals("com.quadebex.ads.ui.report.keyword.SbKeywordDetailActivity", detail.component!!.className)
        // The SB detail receives the whole SB campaign parcel under "sbCampaignInfo".
        assertEquals(sbCampaign, detail.getParcelableExtra<SbCampaignSummaryVo>("sbCampaignInfo"))

        val terms = open(SbSearchTermResultActivity::class.java, 2) { sb(); condition() }
        terms.findViewById<Button>(R.id.search_term_result_btn_select).performClick()
        terms.findViewById<TextView>(R.id.search_term_result_tv_select_all).performClick()
        terms.findViewById<Button>(R.id.search_term_result_btn_negative).performClick()
        val negative = TestHost.nextStarted()
        assertEquals("com.quadebex.ads.ui.report.keyword.SbCreateNegativeKeywordActivity", negative.component!!.className)
        assertEquals(sbCampaign, negative.getParcelableExtra<SbCampaignSummaryVo>("sbCampaignInfo"))
        // Only the count is compared here: after select all, one keyword is passed per row.
        assertEquals(terms.getAdapter().data.size, negative.getStringArrayListExtra("keywords")!!.size)
    }

    @Test
    fun theSharedDialogsExplainAndLetTheNameInputBeClosedWithoutSaving() {
        val home = Robolectric.buildActivity(com.quadebex.ads.ui.report.analyze.AnalyzeHomeActivity::class.java,
            Intent(app, com.quadebex.ads.ui.report.analyze.AnalyzeHomeActivity::class.java).putExtra("targetType", 1).sp()).setup().get()
        home.findViewById<View>(R.id.analyze_home_img_title_explain).performClick()
        // The explain dialog is a fragment added asynchronously, so this waits until the fragment
        // manager holds one.
        waitFor { home.supportFragmentManager.fragments.any { it is com.quadebex.ads.ui.common.ExplainDialog } }
        val explain = home.supportFragmentManager.fragments.filterIsInstance<com.quadebex.ads.ui.common.ExplainDialog>().single()
        assertEquals(home.getString(R.string.app_term_explain_analyze, "关键词"), explain.requireArguments().getCharSequence("content").toString())

        val screen = open(KeywordResultActivity::class.java, 1) { sp(); condition() }
        screen.findViewById<TextView>(R.id.analyze_result_tv_save_condition).performClick()
        val input = ShadowDialog.getLatestDialog()
        // Confirming with the name left empty keeps the dialog open.
        input.findViewById<Button>(R.id.dialog_input_btn_confirm).performClick()
        assertTrue(input.isShowing)
        // The close icon dismisses the dialog without finishing the screen.
        input.findViewById<View>(R.id.dialog_input_img_close).performClick()
        assertTrue(!input.isShowing && !screen.isFinishing)
        // Only the filter seeded under that name may remain, which shows that neither the empty
        // confirm nor the close saved anything.
        assertEquals(0, standIn(server, "sp/analyze/filter/list?groupId=4200000002&targetType=1").asJsonArray.count { it.asJsonObject.get("name").asString != "近两周出单关键词" })
    }

    @Test
    fun aNewSortOrderRelabelsAndReloadsTheList() {
        val screen = open(KeywordResultActivity::class.java, 1) { sp(); condition() }
        screen.findViewById<TextView>(R.id.analyze_result_tv_sort).performClick()
        val picker = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        picker.listView.performItemClick(null, 2, 0)   // clickDesc
        // Re-sorting reloads from the backend, so this waits until the new order is stored and the
        // four rows are back.
        waitFor { screen.sortOrder == "clickDesc" && screen.getAdapter().data.size == 4 }
        // The order is checked on the loaded rows' clicks; for example, clicks 9, 5, 5, 0 pass,
        // while 5, 9 would not.
        waitFor { screen.getAdapter().data.map { it.clicks } == screen.getAdapter().data.map { it.clicks }.sortedDescending() }
        // The sort text shows the label that getSortModeLabel gives for the chosen mode.
        assertEquals(getSortModeLabel(screen, "clickDesc"), screen.findViewById<TextView>(R.id.analyze_result_tv_sort).text.toString())
    }
}
