package com.quadebex.ads.group

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AlertDialog
import app.ads.ui.DateRange
import common.formatLong
import backend.StandInServer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.quadebex.ads.RouterReset
import com.quadebex.ads.TestHost
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.ui.report.analyze.AnalyzeHomeActivity
import com.quadebex.ads.ui.report.group.ActiveProductActivity
import com.quadebex.ads.ui.report.group.AddNegativeKeywordActivity
import com.quadebex.ads.ui.report.group.AutoGroupReportActivity
import com.quadebex.ads.ui.report.group.BatchChangeBidActivity
import com.quadebex.ads.ui.report.group.CampaignDetailFragment
import com.quadebex.ads.ui.report.group.ChooseGroupActivity
import com.quadebex.ads.ui.report.group.GroupDetailActivity
import com.quadebex.ads.ui.report.group.GroupDetailFragment
import com.quadebex.ads.ui.report.group.GroupListActivity
import com.quadebex.ads.ui.report.keyword.CreateKeywordActivity
import com.quadebex.ads.ui.report.keyword.KeywordGroupReportActivity
import com.quadebex.amzad.cn.R
import com.google.android.material.tabs.TabLayout
import com.quadebex.ads.repo.entity.vo.SpCampaignDetailVo
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import prefs.AppPrefs
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/** GET on the stand-in with the stored session; gives the answer's "data". */
internal fun StandInServer.get(path: String): JsonElement = OkHttpClient().newCall(
    Request.Builder().url(baseUrl() + path).header("Authorization", AppPrefs.authToken!!).build()
).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject.get("data") }

/** The campaign and group as the lists that open these screens have them. */
internal fun StandInServer.campaign(id: Long): SpCampaignSummaryVo = get("sp/campaign/list?currPage=1&pageSize=50").asJsonObject
    .getAsJsonArray("data").map { Gson().fromJson(it, SpCampaignSummaryVo::class.java) }.first { it.id == id }

/**
 * Reads only the first page of up to 50 groups of the campaign and picks the one with the matching
 * groupId; first throws NoSuchElementException when no row matches, so a test fails here before
 * any screen opens.
 */
internal fun StandInServer.group(campaignId: Long, id: Long): SpGroupInfoVo = get("sp/group/list?campaignId=$campaignId&currPage=1&pageSize=50")
    .asJsonObject.getAsJsonArray("data").map { Gson().fromJson(it, SpGroupInfoVo::class.java) }.first { it.groupId == id }

/** Idles with the clock running (refresh headers start after a delay and animate). */
internal fun waitFor(condition: () -> Boolean) =
    TestHost.idleUntil { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); condition() }

/** Starts the screen with the extras its callers put. */
@Suppress("UNCHECKED_CAST")
internal inline fun <reified A : Activity> open(vararg extras: Pair<String, Any>): A {
    // The intent targets A from the application context, as a caller outside any activity would
    // build it.
    val intent = Intent(RuntimeEnvironment.getApplication(), A::class.java)
    // Each extra is put by its runtime type, with Parcelable tried first; a value of any other
    // type matches no branch and is dropped without error. The ArrayList branch casts unchecked to
    // a string list, which the file-level suppression covers.
    extras.forEach { (k, v) ->
        when (v) {
            is Parcelable -> intent.putExtra(k, v)
            is Int -> intent.putExtra(k, v)
            is Long -> intent.putExtra(k, v)
            is String -> intent.putExtra(k, v)
            is ArrayList<*> -> intent.putStringArrayListExtra(k, v as ArrayList<String>)
        }
    }
    // setup() runs create, start, postCreate, resume and visible, so the returned activity has
    // already begun any loads it starts in those callbacks.
    return Robolectric.buildActivity(A::class.java, intent).setup().get()
}

/**
 * Reads the adapter's backing data rather than the laid-out rows; it throws ClassCastException
 * when the adapter is not a BaseQuickAdapter.
 */
internal fun RecyclerView.items(): List<*> = (adapter as BaseQuickAdapter<*, *>).data
/**
 * Only works for a position that currently has a bound view holder; an unlaid or scrolled-off
 * position makes the !! throw.
 */
internal fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView
/**
 * Null when no toast has been shown yet in this test.
 */
internal fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

/**
 * JUnit makes a new instance for each test, so the backend start, login and both lookups below run
 * again before every test.
 */
@RunWith(RobolectricTestRunner::class)
class GroupScreensTest {
    @get:Rule
    val router = RouterReset()

    // Login must come before the lookups below, because get() sends AppPrefs.authToken with !!.
    private val server = TestHost.startBackend().also { TestHost.login(it) }
    // The auto campaign and its auto group feed the auto-report and auto-detail tests.
    private val autoCampaign = server.campaign(4100000001)
    private val autoGroup = server.group(4100000001, 4200000001)

    @Test
    fun groupListShowsTheCampaignsGroupsAndARowOpensItsReport() {
        val page = open<GroupListActivity>("adCampaign" to server.campaign(4100000002), "adState" to 1)
        val list = page.findViewById<RecyclerView>(R.id.group_list_recycler)
        // The list fills asynchronously, so the test waits for both groups before it reads rows.
        waitFor { list.items().size == 2 }
        assertEquals("核心大词", list.row(0).findViewById<TextView>(R.id.item_group_tv_name).text)
        assertEquals(page.getString(R.string.group_type_manual_keyword), list.row(0).findViewById<TextView>(R.id.item_group_tv_type).text)
        // Tapping the first row, the manual-keyword group, must start the keyword report with that
        // group as a parcel.
        list.row(0).performClick()
        val next = TestHost.nextStarted()
        assertEquals(KeywordGroupReportActivity::class.java.name, next.component!!.className)
        assertEquals(4200000002L, next.getParcelableExtra<SpGroupInfoVo>("adGroup")!!.groupId)
    }

    // Opens the auto report and waits until all six search terms are loaded; the tests using it
    // count on exactly six rows.
    private fun autoReport(): AutoGroupReportActivity {
        val page = open<AutoGroupReportActivity>("adCampaign" to autoCampaign, "adGroup" to autoGroup)
        waitFor { page.adapter.data.size == 6 }
        return page
    }

    @Test
    fun autoReportListsTheSearchTermsAndOpensDetailAnalyzeAndSettings() {
        val page = autoReport()
        // The count label is the formatted string resource with the count passed as text, "6".
        assertEquals(page.getString(R.string.search_term_total_count, "6"), page.findViewById<TextView>(R.id.auto_group_tv_count).text.toString())
        assertEquals("water bottle", page.adapter.data[0].queryText)

        page.findViewById<RecyclerView>(R.id.auto_group_recycler).row(0).performClick()
        assertEquals("water bottle", TestHost.nextStarted().getStringExtra("queryText"))

        page.findViewById<Button>(R.id.auto_group_btn_analyze).performClick()
        val analyze = TestHost.nextStarted()
        assertEquals(AnalyzeHomeActivity::class.java.name, analyze.component!!.className)
        // targetType 2 selects search terms in the analyze screen.
        assertEquals(2, analyze.getIntExtra("targetType", 0))

        shadowOf(page).clickMenuItem(R.id.group_menu_setting)
        assertEquals(GroupDetailActivity::class.java.name, TestHost.nextStarted().component!!.className)
        // generateSequence drains every recorded start-for-result until null; single then requires
        // exactly one GroupDetailActivity among them and checks that it used request code 2000.
        assertEquals(2000, generateSequence { shadowOf(page).nextStartedActivityForResult }
            .single { it.intent.component!!.className == GroupDetailActivity::class.java.name }.requestCode)
    }

    @Test
    fun selectedSearchTermsBecomeNegativesOrExportToAnotherGroup() {
        val page = autoReport()
        // Selection mode must be entered first, or select-all and the negative and export buttons
        // have nothing to act on.
        page.findViewById<Button>(R.id.auto_group_btn_negative_or_export).performClick()
        page.findViewById<TextView>(R.id.auto_group_tv_select_all).performClick()
        page.findViewById<Button>(R.id.auto_group_btn_negative).performClick()
        val negative = TestHost.nextStarted()
        assertEquals(AddNegativeKeywordActivity::class.java.name, negative.component!!.className)
        assertEquals(6, negative.getStringArrayListExtra("keywords")!!.size)

        // an auto group cannot take keywords: the chooser opens for manual groups
        page.findViewById<Button>(R.id.auto_group_btn_export).performClick()
        val chooser = TestHost.nextStarted()
        assertEquals(ChooseGroupActivity::class.java.name, chooser.component!!.className)
        // Mimics the chooser's result extras: the manual group 4200000002 in campaign 4100000002,
        // plus the neGroupType value the chooser returns.
        val picked = Intent().putExtra("campaignId", 4100000002L).putExtra("groupId", 4200000002L).putExtra("neGroupType", 122)
        // receiveResult finds the request code the chooser was started with and delivers the
        // result to the report as if the chooser had finished.
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, picked)
        val create = TestHost.nextStarted()
        assertEquals(CreateKeywordActivity::class.java.name, create.component!!.className)
        assertEquals(4200000002L, create.getLongExtra("groupId", 0))
        // The same six selected terms travel on to the keyword creator of the picked group.
        assertEquals(6, create.getStringArrayListExtra("keywords")!!.size)
    }

    // Every detail test uses a 14-day range, which the campaign-tab test matches with
    // durationType=14d.
    private fun detail(group: SpGroupInfoVo, campaign: SpCampaignSummaryVo): GroupDetailActivity =
        open("adCampaign" to campaign, "adGroup" to group, "dateRange" to DateRange(14, "14d"))

    @Test
    fun manualGroupDetailShowsItsFiguresAndEditsTheDefaultBid() {
        val page = detail(server.group(4100000002, 4200000002), server.campaign(4100000002))
        // The safe call is needed because the name view only exists once the detail fragment has
        // inflated.
        waitFor { page.findViewById<TextView>(R.id.group_info_manual_tv_name)?.text == "核心大词" }
        assertEquals("2", page.findViewById<TextView>(R.id.group_info_manual_tv_product_count).text)

        page.findViewById<TextView>(R.id.group_info_manual_tv_edit_default_bid).performClick()
        // The price dialog is read from its own window's decor view, not from the activity's.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // a lone decimal point is no price: the dialog asks again
        dialog.findViewById<EditText>(R.id.dialog_input_price_edt_content).setText(".")
        dialog.findViewById<Button>(R.id.dialog_input_price_btn_confirm).performClick()
        // After the rejected input the dialog stays open, so the same fields are reused below.
        assertEquals(page.getString(R.string.app_msg_input_empty), lastToast())
        dialog.findViewById<EditText>(R.id.dialog_input_price_edt_content).setText("1.45")
        dialog.findViewById<Button>(R.id.dialog_input_price_btn_confirm).performClick()
        waitFor { lastToast() == page.getString(R.string.group_detail_edit_bid_succeed) }
        // BigDecimal.equals also compares scale, so the backend must return the bid as 1.45
        // exactly, not 1.450.
        assertEquals(BigDecimal("1.45"), server.group(4100000002, 4200000002).defaultBid)

        page.findViewById<TextView>(R.id.group_info_manual_tv_product_count).performClick()
        assertEquals(ActiveProductActivity::class.java.name, TestHost.nextStarted().component!!.className)
        page.findViewById<Button>(R.id.group_detail_btn_batch_update_bid).performClick()
        val batch = TestHost.nextStarted()
        assertEquals(BatchChangeBidActivity::class.java.name, batch.component!!.className)
        // An OK from the batch-bid screen with no data finishes the detail and passes RESULT_OK
        // back to its own caller.
        shadowOf(page).receiveResult(batch, Activity.RESULT_OK, null)
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }

    @Test
    fun attributedTabsShowTheGroupsFiguresOfTheChosenPeriod() {
        val page = detail(server.group(4100000002, 4200000002), server.campaign(4100000002))
        val block = page.findViewById<View>(R.id.group_detail_v_attributed)
        fun shown() = listOf(R.id.attributed_data_tv_units, R.id.attributed_data_tv_conversion).map { block.findViewById<TextView>(it).text.toString() }
        // each tab's figures are the group's units and orders over its last 7, 14 or 30 days
        fun served(days: Int) = server.get("sp/group/detail?groupId=4200000002&durationType=${days}d").asJsonObject
            .let { d -> listOf("units", "order").map { d[it].asLong.formatLong() } }
        // The first tab shows 7-day figures even though the page opened with a 14-day range.
        waitFor { shown() == served(7) }
        block.findViewById<TabLayout>(R.id.attributed_data_tab).getTabAt(2)!!.select()
        // This is asserted with no wait, so the 30-day figures must be on screen as soon as the
        // tab is selected.
        assertEquals(served(30), shown())
        // Guards the test itself: with equal 7-day and 30-day data, the tab switch could not be
        // observed.
        assertTrue(served(30) != served(7))
    }

    @Test
    fun aRecreatedDetailKeepsOnePairOfPagesAndItsOpenDateRangeStillCloses() {
        // Built by hand instead of through open() to keep the controller, which recreate() needs.
        val intent = Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity::class.java).putExtra("dateRange", DateRange(14, "14d"))
            .putExtra("adCampaign", server.campaign(4100000002)).putExtra("adGroup", server.group(4100000002, 4200000002))
        val controller = Robolectric.buildActivity(GroupDetailActivity::class.java, intent).setup()
        controller.get().findViewById<TextView>(R.id.group_detail_tv_date_range).performClick()
        // The confirm button exists only while the date-range picker is showing.
        waitFor { controller.get().findViewById<View>(R.id.cdr_btn_confirm) != null }
        // recreate() destroys and rebuilds the activity, restoring its fragments, and gives back a
        // new instance that all later checks use.
        val page = controller.recreate().get()
        // Exactly these two fragments in this order: the restored pages must not be duplicated by
        // the new instance adding its own.
        assertEquals(listOf(GroupDetailFragment::class.java, CampaignDetailFragment::class.java), page.supportFragmentManager.fragments.map { it.javaClass })
        page.onBackPressedDispatcher.onBackPressed()
        // Back on the recreated activity must still close the picker opened before recreation.
        waitFor { page.findViewById<View>(R.id.cdr_btn_confirm) == null }
    }

    @Test
    fun autoGroupDetailListsTheEnabledAutoTargetsAndOpensTheirEditor() {
        val page = detail(autoGroup, autoCampaign)
        waitFor { page.findViewById<TextView>(R.id.group_info_auto_tv_name)?.text == "保温杯自动组" }
        // Three rows are laid out here, yet the editor below receives four targets; the list shows
        // fewer targets than it passes on.
        assertEquals(3, page.findViewById<LinearLayout>(R.id.group_detail_ll_auto_target_bid).childCount)
        page.findViewById<TextView>(R.id.group_detail_tv_auto_target_bid_edit).performClick()
        assertEquals(4, TestHost.nextStarted().getParcelableArrayListExtra<Parcelable>("targets")!!.size)
    }

    @Test
    fun campaignTabShowsTheCampaignAndPlacementsAndReloadsWhenTheBiddingScreenSaves() {
        val page = detail(server.group(4100000002, 4200000002), server.campaign(4100000002))
        val tabs = page.findViewById<TabLayout>(R.id.group_detail_tab_title)
        // Tab index 1 is the campaign page.
        tabs.selectTab(tabs.getTabAt(1))
        val budget = { page.findViewById<TextView>(R.id.campaign_info_tv_daily_budget).text.toString() }
        waitFor { page.findViewById<TextView>(R.id.campaign_info_tv_name).text == "保温杯-关键词手动" }
        // Only the prefix is compared because the label's formatting after the amount is not fixed
        // by this test.
        assertTrue(budget().startsWith("50"))

        // the placement picker: product page (code 1) fills the placement figures
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<CampaignDetailFragment>().single()
        val impressions = { page.findViewById<TextView>(R.id.campaign_detail_tv_chart_impression).text.toString() }
        page.findViewById<TextView>(R.id.campaign_detail_tv_chart_placement).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 0)
        // The expected figure comes from the same 14-day placement query for code 1, so a
        // different placement or period would not match.
        val productPage = server.get("sp/campaign/position?campaignId=4100000002&position=1&durationType=14d")
            .asJsonObject["total"].asJsonObject["impressions"].asLong
        waitFor { impressions() == productPage.formatLong() }
        assertEquals(1, fragment.placementIndex)
        assertEquals(fragment.placementLabel(1), page.findViewById<TextView>(R.id.campaign_detail_tv_chart_placement).text.toString())

        page.findViewById<TextView>(R.id.campaign_info_tv_edit_daily_budget).performClick()
        val bidding = TestHost.nextStarted()
        assertEquals(4100000002L, bidding.getParcelableExtra<SpCampaignDetailVo>("campaignDetail")!!.id)
        // Stands in for the bidding screen's save by setting the budget to 66 on the backend
        // directly.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "sp/campaign/dailyBudget").header("Authorization", AppPrefs.authToken!!)
            .post("""[{"campaignId":4100000002,"dailyBudget":66}]""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        // The bidding screen's OK must make the campaign page reload, unlike the batch-bid OK,
        // which closes the detail.
        shadowOf(page).receiveResult(bidding, Activity.RESULT_OK, null)
        waitFor { budget().startsWith("66") }
        assertFalse(page.isFinishing)
    }
}
