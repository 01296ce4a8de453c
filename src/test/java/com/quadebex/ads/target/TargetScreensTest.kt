/*
 * Fixtures and helpers shared across the target package, followed by tests for the SP
 * product-targeting screens: the group report's pause, bid and search, the target detail's
 * archive, creating targets and creating negative targets. Activities are built through open, and
 * lists are laid out by row so that item views exist before clicks. waitFor advances the main
 * looper in 100 ms steps until a condition holds. Results are then checked on the backend itself
 * with StandInServer.get. That call sends the logged-in token and a fixed profile header and
 * returns the reply's data element, so server state can be compared with what the screens show.
 */
package com.quadebex.ads.target

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.ads.ui.DateRange
import app.click.DurationUnits
import backend.StandInServer
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo
import com.quadebex.ads.RouterReset
import com.quadebex.ads.TestHost
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.repo.entity.vo.SpTargetRankVo
import com.quadebex.ads.ui.report.target.CreateNegativeTargetActivity
import com.quadebex.ads.ui.report.target.CreateTargetActivity
import com.quadebex.ads.ui.report.target.NegativeTargetListActivity
import com.quadebex.ads.ui.report.target.TargetDetailActivity
import com.quadebex.ads.ui.report.target.TargetGroupReportActivity
import com.quadebex.amzad.cn.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.AppPrefs
import java.math.BigDecimal
import java.time.Duration

/** Campaign 4100000003 / group 4200000004 of the seed: SP product targeting (123). */
internal val targetCampaign = SpCampaignSummaryVo(4100000003L, "瑜伽垫-商品定向", "manual", "enabled", "CAMPAIGN_STATUS_ENABLED", BigDecimal("20.0"), "")
/**
 * Group 4200000004 of the targeting campaign; the report tests expect it to hold three targets.
 */
internal val targetGroup = SpGroupInfoVo(4100000003L, 4200000004L, "竞品ASIN定向", 123, BigDecimal("0.95"), "enabled")
/**
 * A 30-day range built the same way as the report overlay's preset.
 */
internal val days30 = DateRange(30, DurationUnits.format(30, 'd'))

/**
 * Builds the activity for T with an intent aimed at T and lets block add extras. setup then
 * creates, starts and resumes the activity before it is returned.
 */
internal inline fun <reified T : Activity> open(block: Intent.() -> Unit = {}): T {
    val app = RuntimeEnvironment.getApplication()
    return Robolectric.buildActivity(T::class.java, Intent(app, T::class.java).apply(block)).setup().get()
}

internal fun Activity.list(id: Int): RecyclerView = findViewById(id)
/**
 * Gives zero while the recycler has no adapter, so waitFor conditions can poll before the list is
 * set up.
 */
internal fun Activity.rows(id: Int): Int = list(id).adapter?.itemCount ?: 0
internal fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()
internal fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

/** The query texts a search-term list shows. */
@Suppress("UNCHECKED_CAST")
internal fun Activity.terms(id: Int) = (list(id).adapter as BaseQuickAdapter<SearchTermRankVo, *>).data.map { it.queryText }

/** Like TestHost.idleUntil, with the clock moving on, for the refresh layouts' delayed starts. */
internal fun waitFor(condition: () -> Boolean) =
    TestHost.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() }

/** Lays the list out so that its rows exist, and gives row [i]'s view. */
internal fun RecyclerView.row(i: Int): View {
    // Measuring and laying out in a 1000 by 5000 box makes the recycler create holders for the
    // rows that fit. Without this, findViewHolderForAdapterPosition gives null and the !! throws.
    measure(0, 0); layout(0, 0, 1000, 5000)
    return findViewHolderForAdapterPosition(i)!!.itemView
}

/** Presses the positive button of the latest confirm dialog. */
internal fun confirmDialog() {
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
}

/** GET on the stand-in as the app sends it; gives the reply's "data". */
internal fun StandInServer.get(path: String) = OkHttpClient().newCall(
    Request.Builder().url(baseUrl() + path).header("Authorization", AppPrefs.authToken!!)
        .header("X-Ad-Profile-Id", "3170001001").build()
).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject.get("data") }

@RunWith(RobolectricTestRunner::class)
class TargetScreensTest {
    @get:Rule
    val router = RouterReset()
    /**
     * Every test method gets its own instance, so it also gets its own backend with the seeded
     * data and a fresh login.
     */
    private val server = TestHost.startBackend().also { TestHost.login(it) }

    /**
     * Maps targetId to state for the group's first page of up to 20 targets. Any target beyond
     * that page is absent from the map.
     */
    private fun targetStates() = server.get("sp/target/report?groupId=4200000004&currPage=1&pageSize=20")
        .asJsonObject.getAsJsonArray("data").associate { it.asJsonObject.get("targetId").asLong to it.asJsonObject.get("state").asString }

    @Test
    fun targetReportListsTargetsAndPausesTheSelectedThenBackLeavesASearch() {
        val page = open<TargetGroupReportActivity> { putExtra("adCampaign", targetCampaign).putExtra("adGroup", targetGroup) }
        // The seeded group holds three targets, which the count label repeats.
        waitFor { page.rows(R.id.target_report_recycler) == 3 }
        assertEquals("竞品ASIN定向", page.text(R.id.target_group_tv_title))
        assertEquals("共3个投放", page.text(R.id.target_report_tv_count))

        // This button enters selection mode, so the row click that follows selects the row instead
        // of opening it. Pause then asks for confirmation.
        page.tap(R.id.target_report_btn_pause_archive)
        page.list(R.id.target_report_recycler).row(0).performClick()
        page.tap(R.id.target_report_btn_pause)
        confirmDialog()
        // The pause is checked on the server: it counts as done only once exactly one target there
        // reads paused.
        waitFor { targetStates().values.count { it == "paused" } == 1 }

        // A new bid for the paused target leaves it paused.
        val paused = targetStates().filterValues { it == "paused" }.keys.single()
        // The paused target's row is found by id, because the list order need not match the order
        // of the server's map.
        val row = (page.list(R.id.target_report_recycler).adapter as BaseQuickAdapter<SpTargetRankVo, *>).data.indexOfFirst { it.targetId == paused }
        page.list(R.id.target_report_recycler).row(row).findViewById<TextView>(R.id.item_target_report_tv_bid).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        enterPrice("0.9")
        // compareTo ignores scale, so a stored 0.90 matches 0.9, which equals would not.
        waitFor { server.get("sp/target/detail?targetId=$paused").asJsonObject.get("bid").asBigDecimal.compareTo(BigDecimal("0.9")) == 0 }
        // Changing the bid must leave the target's paused state untouched.
        assertEquals("paused", targetStates()[paused])

        // The pause ended selection mode, so Back now leaves a search and shows all targets again.
        shadowOf(page).clickMenuItem(R.id.group_menu_search)
        // Sets the query text and fires the keyboard's search action directly; exactly one target
        // matches it.
        page.findViewById<EditText>(R.id.target_group_edt_search_text).apply { setText("B07XYZ") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { page.rows(R.id.target_report_recycler) == 1 }
        // Back first clears the search instead of leaving the screen. The list returns to all
        // three rows and the title becomes visible again.
        page.onBackPressedDispatcher.onBackPressed()
        waitFor { page.rows(R.id.target_report_recycler) == 3 }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.target_group_tv_title).visibility)
    }

    @Test
    fun targetDetailShowsExpressionsWithTheCurrencyAndThreeAttributedTabs() {
        val page = open<TargetDetailActivity> {
            putExtra("id", 4400000007L).putExtra("dateRange", days30).putExtra("adCampaign", targetCampaign).putExtra("adGroup", targetGroup)
        }
        val info = page.findViewById<LinearLayout>(R.id.target_detail_ll_info)
        // The detail shows two expression rows, and the second row's value carries the currency
        // symbol, here "<$40".
        waitFor { info.childCount == 2 }
        assertEquals("<$40", info.getChildAt(1).findViewById<TextView>(R.id.item_target_detail_tv_value).text.toString())
        val tabs = page.findViewById<View>(R.id.target_detail_v_attributed).findViewById<TabLayout>(R.id.attributed_data_tab)
        // The attributed data is split over three tabs.
        assertEquals(3, tabs.tabCount)

        // Archive asks for confirmation. The page then finishes with RESULT_OK, and the server
        // holds the target as archived.
        page.tap(R.id.target_detail_btn_archive)
        confirmDialog()
        waitFor { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("archived", targetStates()[4400000007L])
    }

    private fun enterPrice(value: String) {
        // Both views are looked up in the latest dialog, so the price dialog must be the last one
        // shown.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.dialog_input_price_edt_content).setText(value)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.dialog_input_price_btn_confirm).performClick()
    }

    @Test
    fun createTargetRefusesAZeroBidOfAnyScaleAndCreatesWithABid() {
        val page = open<CreateTargetActivity> {
            putExtra("campaignId", 4100000003L).putExtra("groupId", 4200000004L).putExtra("asinList", arrayListOf("B0NEW00001"))
        }
        page.list(R.id.create_target_recycler).row(0).findViewById<TextView>(R.id.item_create_target_tv_bid).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // A bid of 0.00 is refused on confirm with the zero-bid toast, so a zero written with a
        // scale of two counts as zero as well.
        enterPrice("0.00")
        page.tap(R.id.create_target_btn_confirm)
        assertEquals(page.getString(R.string.create_keyword_msg_zero_bid), ShadowToast.getTextOfLatestToast())

        page.list(R.id.create_target_recycler).row(0).findViewById<TextView>(R.id.item_create_target_tv_bid).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // A positive bid lets the create go through, and the group then holds four targets, the
        // three seeded plus this one.
        enterPrice("0.66")
        page.tap(R.id.create_target_btn_confirm)
        waitFor { page.isFinishing }
        assertEquals(4, targetStates().size)
    }

    @Test
    fun negativeTargetsAreCreatedListedAndArchived() {
        val create = open<CreateNegativeTargetActivity> {
            putExtra("campaignId", 4100000003L).putExtra("groupId", 4200000004L).putExtra("asinList", arrayListOf("B0NEG00002", "B0NEG00003"))
        }
        // Deleting row 1 drops the second ASIN before anything is sent, which leaves one negative
        // target to create.
        create.list(R.id.create_negative_target_recycler).row(1).findViewById<View>(R.id.item_create_negative_target_img_delete).performClick()
        assertEquals(1, create.rows(R.id.create_negative_target_recycler))
        create.tap(R.id.create_negative_target_btn_confirm)
        waitFor { create.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(create).resultCode)

        val list = open<NegativeTargetListActivity> { putExtra("groupId", 4200000004L) }
        // The list shows two negatives, one of them the ASIN just created, with its text prefixed
        // by an ASIN label.
        waitFor { list.rows(R.id.negative_target_recycler) == 2 }
        val texts = (0..1).map { list.list(R.id.negative_target_recycler).row(it).findViewById<TextView>(R.id.item_negative_target_tv_text).text.toString() }
        assertTrue(texts.toString(), "ASIN：B0NEG00002" in texts)
        // Deleting a row archives that negative on the server, and the archived query then returns
        // exactly one entry.
        list.list(R.id.negative_target_recycler).row(0).findViewById<View>(R.id.item_negative_target_img_delete).performClick()
        waitFor {
            server.get("sp/target/negative?groupId=4200000004&state=archived&currPage=1&pageSize=20").asJsonObject.getAsJsonArray("data").size() == 1
        }
    }
}
