/*
 * Tests the campaign list and the screens it leads to (budget dialogs, group and keyword lists, SP
 * bidding, batch-change history, SB campaign detail) together with small shared dialogs. Every
 * test runs against a fresh backend that TestHost starts and logs into. Changes are made through
 * the real views, and their effect is confirmed twice: once on screen after the reload, and once
 * by a direct request through call. The top-level settle, campaignList and call helpers are
 * internal and are also used by CampaignHelpersTest. Page-reading helpers wait for a fragment to
 * appear, lay out a RecyclerView so rows exist, and read the newest dialog or toast.
 */
package com.quadebex.ads.campaign

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.StandInServer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.quadebex.ads.RouterReset
import com.quadebex.ads.TestHost
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpCampaignDetailVo
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.ui.common.ExplainDialog
import com.quadebex.ads.ui.report.batch.BatchUpdateHistoryActivity
import com.quadebex.ads.ui.report.campaign.CampaignBiddingActivity
import com.quadebex.ads.ui.report.campaign.CampaignListActivity
import com.quadebex.ads.ui.report.campaign.SbCampaignListFragment
import com.quadebex.ads.ui.report.campaign.SpCampaignListFragment
import com.quadebex.ads.ui.report.group.GroupListActivity
import com.quadebex.ads.ui.report.keyword.SbKeywordReportActivity
import com.quadebex.ads.ui.report.target.TargetGroupReportActivity
import com.quadebex.ads.ui.widget.StepValueEditView
import com.quadebex.amzad.cn.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import prefs.AppPrefs
import java.math.BigDecimal
import java.time.Duration
import java.util.Calendar
import android.view.ViewGroup
import app.ads.attributed.SortModes
import app.ads.ui.SortLabelKt
import android.content.DialogInterface
import app.ads.ui.ConfirmActions
import app.ads.ui.SearchWebKt
import com.quadebex.ads.repo.entity.dto.SpUpdateKeywordReq
import androidx.appcompat.app.AlertDialog
import app.ads.attributed.ChooseGroupDialogs
import com.github.mikephil.charting.charts.LineChart
import app.ads.ui.DateRange
import app.click.DurationUnits
import com.quadebex.ads.ui.report.ChooseDateRangeFragment
import com.quadebex.ads.ui.report.campaign.SbCampaignDetailActivity

/** Idles with the clock running (refresh animations and posted delays), until the condition holds. */
internal fun settle(condition: () -> Boolean) = TestHost.idleUntil {
    // Advances the clock 100 ms per poll so posted delays, animations and queued callbacks run;
    // settle { true } runs one such step.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition()
}

/** The campaign list, the screen the others open from. */
internal fun campaignList(): CampaignListActivity = Robolectric.buildActivity(CampaignListActivity::class.java).setup().get()

/** A call to the stand-in that the app's setting points at, as the app makes it (token and store header). */
internal fun call(path: String, json: String? = null): String {
    // The base URL comes from the system property the app's setting uses, not from a server
    // object. authToken and defaultProfile must be set by a login first, or the non-null
    // assertions throw.
    val request = Request.Builder().url(System.getProperty("ads.api.baseUrl") + path).header("Authorization", AppPrefs.authToken!!)
        .header("X-Ad-Profile-Id", AppPrefs.defaultProfile!!.profileId.toString())
    // Turns the request into a POST with a JSON body; without a body it stays a GET.
    if (json != null) request.post(json.toRequestBody("application/json".toMediaType()))
    // Returns the raw body text; use closes the response.
    return OkHttpClient().newCall(request.build()).execute().use { it.body!!.string() }
}

@RunWith(RobolectricTestRunner::class)
class CampaignScreensTest {
    /**
     * A JUnit rule applied around each test method.
     */
    @get:Rule
    val router = RouterReset()
    /**
     * JUnit builds a new instance per test method, so each test gets a fresh backend and login,
     * and changes made by one test do not carry into the next.
     */
    private val server = TestHost.startBackend().also { TestHost.login(it) }
    /**
     * A getter, so the current application is read on every access.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * ViewPager2 pages are fragments that appear in the manager only once created, so this polls
     * until one of type F is present.
     */
    private inline fun <reified F : Fragment> FragmentActivity.page(): F {
        var f: F? = null
        // The also records the match in the same pass that tests it.
        TestHost.idleUntil { supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull().also { f = it } != null }
        return f!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Fragment.rows(id: Int): BaseQuickAdapter<T, *> {
        val adapter = requireView().findViewById<RecyclerView>(id).adapter as BaseQuickAdapter<T, *>
        // Waits until the page's first load has arrived; a list that stays empty keeps the wait
        // going.
        settle { adapter.data.isNotEmpty() }
        return adapter
    }

    private fun rowView(recycler: RecyclerView, position: Int): View {
        // measure(0, 0) is UNSPECIFIED on both sides; the 1000 by 4000 layout then binds the rows
        // that fit, which findViewHolderForAdapterPosition needs.
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 4000)
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun Fragment.rowView(id: Int, position: Int) = rowView(requireView().findViewById(id), position)

    /** The first item of the "data" the stand-in answers (a page's first row, or an object). */
    private inline fun <reified T> first(path: String): T {
        val data = JsonParser.parseString(call(path)).asJsonObject.get("data")
        // For a page this takes row 0; otherwise the whole data object is the item.
        val item = if (data.isJsonObject && data.asJsonObject.has("pager")) data.asJsonObject.getAsJsonArray("data")[0] else data
        return Gson().fromJson(item, T::class.java)
    }

    /**
     * The out-of-budget label sits in both SP and SB campaign rows.
     */
    private fun label(row: View) = row.findViewById<TextView>(R.id.item_campaign_tv_label_out_budget)

    /**
     * The newest dialog's view tree, in which the budget and price inputs are looked up.
     */
    private fun dialogView(): View = ShadowDialog.getLatestDialog().window!!.decorView

    private fun dialogText(id: Int) = dialogView().findViewById<TextView>(id).text.toString()

    /**
     * Fills the newest budget dialog's input and taps confirm; the dialog decides whether to send
     * or refuse.
     */
    private fun confirmBudget(value: String) {
        dialogView().findViewById<EditText>(R.id.dialog_update_budget_edt_content).setText(value)
        dialogView().findViewById<Button>(R.id.dialog_update_budget_btn_confirm).performClick()
    }

    /** Two tabs in step with two pages; SP enabled campaigns and SB campaigns with their tags. */
    @Test
    fun campaignListShowsSpAndSbPagesInStepWithTheirTabs() {
        // The list opens on the SP page first.
        val activity = campaignList()
        val tabs = activity.findViewById<TabLayout>(R.id.campaign_list_tab)
        val pager = activity.findViewById<ViewPager2>(R.id.campaign_list_pager)
        // One tab per campaign kind, SP then SB.
        assertEquals(listOf(activity.getString(R.string.campaign_type_sp), activity.getString(R.string.campaign_type_sb)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val sp = activity.page<SpCampaignListFragment>()
        // Only enabled SP campaigns are listed, three in the seed.
        assertEquals(listOf("保温杯-自动投放", "保温杯-关键词手动", "瑜伽垫-商品定向"), sp.rows<SpCampaignSummaryVo>(R.id.campaign_list_recycler).data.map { it.name })
        assertEquals(activity.getString(R.string.campaign_type_auto),
            sp.rowView(R.id.campaign_list_recycler, 0).findViewById<TextView>(R.id.item_campaign_tv_type).text)

        // Selecting the tab moves the pager, and setting the pager below moves the tab, so the two
        // stay in step both ways.
        tabs.getTabAt(1)!!.select()
        assertEquals(1, pager.currentItem)
        val sb = activity.page<SbCampaignListFragment>()
        assertEquals(listOf("品牌旗舰-关键词", "品牌旗舰-商品定向"), sb.rows<SbCampaignSummaryVo>(R.id.sb_campaign_list_recycler).data.map { it.name })
        // The SB product campaign at row 1 is labelled as manual targeting.
        assertEquals(activity.getString(R.string.group_type_manual_targeting),
            sb.rowView(R.id.sb_campaign_list_recycler, 1).findViewById<TextView>(R.id.item_campaign_tv_type).text)
        pager.currentItem = 0
        assertEquals(0, tabs.selectedTabPosition)
    }

    /** A campaign out of its budget shows the label; its dialog keeps bad input, sends a good one and reloads. */
    @Test
    fun spBudgetDialogChangesTheBudgetAndReloadsTheList() {
        // Drops campaign 4100000002's budget to 0.5 before the list loads, so its row shows out of
        // budget.
        call("sp/campaign/dailyBudget", """[{"campaignId":4100000002,"dailyBudget":0.5}]""")
        val sp = campaignList().page<SpCampaignListFragment>()
        sp.rows<SpCampaignSummaryVo>(R.id.campaign_list_recycler)
        val row = sp.rowView(R.id.campaign_list_recycler, 1)
        // Row 0's campaign is within budget, so its label is hidden.
        assertEquals(View.GONE, label(sp.rowView(R.id.campaign_list_recycler, 0)).visibility)
        // The label gives a two-digit hour and minute time before the out-of-budget text.
        assertTrue(label(row).text.matches(Regex("\\d\\d:\\d\\d 超预算")))

        label(row).performClick()
        assertEquals("保温杯-关键词手动", dialogText(R.id.dialog_update_budget_tv_name))
        // The current budget shows with the currency code and two decimals: 0.5 becomes "0.50".
        assertEquals(sp.getString(R.string.update_budget_current_budget, "USD", "0.50"), dialogText(R.id.dialog_update_budget_tv_current))
        val dialog = ShadowDialog.getLatestDialog()
        // A budget of 0 is refused in the dialog itself.
        confirmBudget("0")
        settle { true }
        // Still showing after the posted work ran, so the refused value did not close the dialog.
        assertTrue(dialog.isShowing)

        // A valid budget is sent; the dialog closes once the backend accepts it.
        confirmBudget("80")
        settle { !dialog.isShowing }
        assertEquals(sp.getString(R.string.update_budget_msg_update_succeed), ShadowToast.getTextOfLatestToast())
        // The list reloads and the campaign, now at 80, is no longer out of budget.
        settle { label(sp.rowView(R.id.campaign_list_recycler, 1)).visibility == View.GONE }
        // The backend must hold the new budget, not just the screen.
        assertTrue(call("sp/campaign/list?state=1&currPage=1&pageSize=20").contains("\"dailyBudget\":80"))
    }

    /** The SB out-of-budget label opens the budget dialog; Confirm saves the new budget and reloads. */
    @Test
    fun sbBudgetDialogChangesTheBudget() {
        val activity = campaignList()
        activity.findViewById<TabLayout>(R.id.campaign_list_tab).getTabAt(1)!!.select()
        val sb = activity.page<SbCampaignListFragment>()
        val rows = sb.rows<SbCampaignSummaryVo>(R.id.sb_campaign_list_recycler)
        // Depends on the seed having an SB campaign whose serving status is outOfBudget; with none
        // the index is -1 and the row lookup fails.
        val out = rows.data.indexOfFirst { it.servingStatus == "outOfBudget" }
        label(sb.rowView(R.id.sb_campaign_list_recycler, out)).performClick()
        assertEquals(rows.data[out].name, dialogText(R.id.dialog_update_budget_tv_name))
        // SB budgets name their budget type, daily for this campaign.
        assertEquals(sb.getString(R.string.update_budget_type_daily), dialogText(R.id.dialog_update_budget_tv_type))
        confirmBudget("900")
        settle { ShadowToast.getTextOfLatestToast() == sb.getString(R.string.update_budget_msg_update_succeed) }
        // The reload puts the campaign back within budget.
        settle { label(sb.rowView(R.id.sb_campaign_list_recycler, out)).visibility == View.GONE }
    }

    /** An SP row opens its group list; an SB keyword campaign opens its keywords; an SB product campaign nothing. */
    @Test
    fun campaignRowsOpenTheirGroupsOrKeywords() {
        val activity = campaignList()
        val sp = activity.page<SpCampaignListFragment>()
        sp.rows<SpCampaignSummaryVo>(R.id.campaign_list_recycler)
        sp.rowView(R.id.campaign_list_recycler, 0).performClick()
        // A tap only records the intent through TestHost; the group screen is not launched here.
        val groups = TestHost.nextStarted()
        assertEquals(GroupListActivity::class.java.name, groups.component!!.className)
        // The group list receives the list's state filter together with the tapped campaign.
        assertEquals(1, groups.getIntExtra("adState", 0))
        // Row 0 is the first listed SP campaign.
        assertEquals(4100000001L, groups.getParcelableExtra<SpCampaignSummaryVo>("adCampaign")!!.id)

        activity.findViewById<TabLayout>(R.id.campaign_list_tab).getTabAt(1)!!.select()
        val sb = activity.page<SbCampaignListFragment>()
        sb.rows<SbCampaignSummaryVo>(R.id.sb_campaign_list_recycler)
        // Row 0 is the SB keyword campaign, which opens its keyword report.
        sb.rowView(R.id.sb_campaign_list_recycler, 0).performClick()
        val keywords = TestHost.nextStarted()
        assertEquals(SbKeywordReportActivity::class.java.name, keywords.component!!.className)
        assertEquals(4100000004L, keywords.getParcelableExtra<SbCampaignSummaryVo>("sbCampaignInfo")!!.id)
        // Row 1 is the SB product campaign; once its posted work has run, no activity has been
        // started.
        sb.rowView(R.id.sb_campaign_list_recycler, 1).performClick()
        settle { true }
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** The SP product-targeting group is reached from the start: campaign list, its groups, the target report. */
    @Test
    fun theTargetReportOpensFromTheCampaignList() {
        val sp = campaignList().page<SpCampaignListFragment>()
        val campaigns = sp.rows<SpCampaignSummaryVo>(R.id.campaign_list_recycler)
        // The row is looked up by name, so the test does not depend on the list's order.
        sp.rowView(R.id.campaign_list_recycler, campaigns.data.indexOfFirst { it.name == "瑜伽垫-商品定向" }).performClick()
        // Each intent the app started is used to build the next screen for real, following the
        // path a user would take.
        val groups = Robolectric.buildActivity(GroupListActivity::class.java, TestHost.nextStarted()).setup().get()
        val list = groups.findViewById<RecyclerView>(R.id.group_list_recycler)
        // The group list loads asynchronously; the first group is this campaign's
        // product-targeting group.
        settle { (list.adapter?.itemCount ?: 0) > 0 }
        rowView(list, 0).performClick()
        val report = Robolectric.buildActivity(TargetGroupReportActivity::class.java, TestHost.nextStarted()).setup().get()
        val targets = report.findViewById<RecyclerView>(R.id.target_report_recycler)
        // The seed gives this group three targets.
        settle { targets.adapter?.itemCount == 3 }
        assertEquals("竞品ASIN定向", report.text(R.id.target_group_tv_title))
    }

    /** When the store's daily budget is spent the SP rows say so; the label opens the account budget dialog. */
    @Test
    fun accountBudgetLabelOpensTheProfileBudgetDialog() {
        // Sets the store profile's daily budget to 0.5, so the whole store counts as out of budget
        // before the list loads.
        call("ads/profile/dailyBudget", """[{"profileId":3170001001,"dailyBudget":0.5}]""")
        val sp = campaignList().page<SpCampaignListFragment>()
        sp.rows<SpCampaignSummaryVo>(R.id.campaign_list_recycler)
        val row = sp.rowView(R.id.campaign_list_recycler, 0)
        // Row 0 now shows the profile-level text instead of a time and out-of-budget text.
        assertEquals(sp.getString(R.string.campaign_profile_budget_out), label(row).text.toString())
        label(row).performClick()
        // The profile budget dialog may open after its own request, so the wait is for its title
        // view.
        settle { ShadowDialog.getLatestDialog()?.window?.decorView?.findViewById<View>(R.id.dialog_update_budget_tv_title) != null }
        assertEquals(sp.getString(R.string.update_budget_title_profile), dialogText(R.id.dialog_update_budget_tv_title))
        // The campaign section is hidden because the budget belongs to the store, not to one
        // campaign.
        assertEquals(View.GONE, dialogView().findViewById<View>(R.id.dialog_update_budget_ll_campaign).visibility)
        confirmBudget("5000")
        // Raising the store budget to 5000 clears the label after the reload.
        settle { label(sp.rowView(R.id.campaign_list_recycler, 0)).visibility == View.GONE }
        // The profile list from the backend must carry the new budget.
        assertTrue(call("user/profiles").contains("\"dailyBudget\":5000"))
    }

    /**
     * The bidding screen is given the full campaign detail read from the backend, as an object
     * rather than a page.
     */
    private fun bidding(campaignId: Long) = Robolectric.buildActivity(CampaignBiddingActivity::class.java,
        Intent(app, CampaignBiddingActivity::class.java).putExtra("campaignDetail", first<SpCampaignDetailVo>("sp/campaign/info?campaignId=$campaignId"))
    ).setup().get()

    /** The form shows the campaign's bidding; Reset restores it; the explanation opens; Confirm saves and closes. */
    @Test
    fun spBiddingShowsResetsAndSavesTheCampaignsBidding() {
        val page = bidding(4100000002)
        val budget = page.findViewById<StepValueEditView>(R.id.campaign_bidding_step_daily_budget)
        val manual = page.findViewById<TextView>(R.id.campaign_bidding_tv_manual)
        // compareTo ignores scale, so 50, 50.0 and 50.00 all match.
        assertEquals(0, BigDecimal(50).compareTo(budget.currentValue))
        // The seeded strategy preselects this option, and the two placement steps show 35 and 10.
        assertTrue(page.findViewById<TextView>(R.id.campaign_bidding_tv_auto_for_sales).isSelected)
        assertEquals(35, page.findViewById<StepValueEditView>(R.id.campaign_bidding_step_top).currentValue.toInt())
        assertEquals(10, page.findViewById<StepValueEditView>(R.id.campaign_bidding_step_product_page).currentValue.toInt())

        manual.performClick()
        budget.currentValue = BigDecimal(70)
        // Reset returns the form to the campaign's loaded values: the budget back to 50 and the
        // manual choice undone.
        page.findViewById<Button>(R.id.campaign_bidding_btn_reset).performClick()
        assertEquals(0, BigDecimal(50).compareTo(budget.currentValue))
        assertFalse(manual.isSelected)

        page.findViewById<TextView>(R.id.campaign_bidding_tv_label_strategy).performClick()
        // The strategy label opens its explanation as a dialog fragment.
        settle { page.supportFragmentManager.fragments.any { it is ExplainDialog } }

        manual.performClick()
        budget.currentValue = BigDecimal(70)
        // Confirm sends manual bidding with a budget of 70, then closes with RESULT_OK once the
        // backend accepts.
        page.findViewById<Button>(R.id.campaign_bidding_btn_confirm).performClick()
        settle { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals(page.getString(R.string.app_msg_operation_succeed), ShadowToast.getTextOfLatestToast())
        // Reads the campaign back to check both changes were stored.
        val saved = first<SpCampaignDetailVo>("sp/campaign/info?campaignId=4100000002")
        assertEquals("manual", saved.biddingStrategy)
        assertEquals(0, BigDecimal(70).compareTo(saved.dailyBudget))
    }

    /** The server refuses a daily budget of 0; the screen shows its message, stays open and nothing is saved. */
    @Test
    fun spBiddingShowsTheServersRefusalOfAZeroBudget() {
        val page = bidding(4100000002)
        // The form lets 0 through, so the refusal comes from the backend.
        page.findViewById<StepValueEditView>(R.id.campaign_bidding_step_daily_budget).currentValue = BigDecimal.ZERO
        page.findViewById<Button>(R.id.campaign_bidding_btn_confirm).performClick()
        // The toast is the backend's own message text.
        settle { ShadowToast.getTextOfLatestToast() == "预算必须大于0" }
        assertFalse(page.isFinishing)
        // The stored budget is still 50.
        assertEquals(0, BigDecimal(50).compareTo(first<SpCampaignDetailVo>("sp/campaign/info?campaignId=4100000002").dailyBudget))
    }

    /** A strategy the form does not offer leaves none chosen; Confirm then only asks for one. */
    @Test
    fun spBiddingWithoutAStrategyAsksForOne() {
        // Sets a strategy the form has no option for before the screen opens.
        call("sp/campaign/bidding", """{"campaignId":4100000001,"strategy":"ruleBased"}""")
        val page = bidding(4100000001)
        // No strategy is selected, so Confirm only toasts; the toast is checked right away, with
        // no wait, since nothing is sent.
        page.findViewById<Button>(R.id.campaign_bidding_btn_confirm).performClick()
        assertEquals(page.getString(R.string.sp_campaign_bidding_missing_strategy), ShadowToast.getTextOfLatestToast())
        assertFalse(page.isFinishing)
    }

    /** Waits for the history page's first row and gives a reader of its texts. */
    private fun historyRow(activity: Activity): (Int) -> String {
        val recycler = activity.findViewById<RecyclerView>(R.id.sb_batch_history_recycler)
        // History loads asynchronously; the wait is for at least one row.
        settle { (recycler.adapter?.itemCount ?: 0) > 0 }
        val row = rowView(recycler, 0)
        return { id -> row.findViewById<TextView>(id).text.toString() }
    }

    /** SB history of the campaign's main group and SP history of a group, with strategy, range, state and operator. */
    @Test
    fun batchHistoryListsSbAndSpChanges() {
        // Posts an absolute bid of 1.3 for the SB group 4200000005 so its history has a row to
        // show.
        call("sb/batchUpdateBid/keywordByGroup?groupId=4200000005&type=Custom&bid=1.3", "{}")
        val sb = Robolectric.buildActivity(BatchUpdateHistoryActivity::class.java, Intent(app, BatchUpdateHistoryActivity::class.java)
            .putExtra("sbCampaignInfo", first<SbCampaignSummaryVo>("sb/campaign/list?currPage=1&pageSize=20"))).setup().get()
        val sbRow = historyRow(sb)
        assertEquals("品牌关键词组", sbRow(R.id.item_bcb_history_tv_group_name))
        // The absolute type shows the currency and the bid with two decimals: 1.3 becomes "1.30".
        assertEquals(sb.getString(R.string.batch_change_bid_history_type_absolute, "$", "1.30"), sbRow(R.id.item_bcb_history_tv_type))
        assertEquals(sb.getString(R.string.batch_change_bid_history_range_group), sbRow(R.id.item_bcb_history_tv_range))

        // The SP history is opened from a group instead of a campaign, using the first group of
        // campaign 4100000002.
        val sp = Robolectric.buildActivity(BatchUpdateHistoryActivity::class.java, Intent(app, BatchUpdateHistoryActivity::class.java)
            .putExtra("adGroup", first<SpGroupInfoVo>("sp/group/list?campaignId=4100000002&currPage=1&pageSize=20"))).setup().get()
        val spRow = historyRow(sp)
        assertEquals("2026/12/10 09:30:12", spRow(R.id.item_bcb_history_tv_time))
        // A percentage change shows its direction option and its percent with two decimals.
        assertEquals(sp.getString(R.string.batch_change_bid_history_type_percentage, sp.getString(R.string.batch_change_bid_option_percentage_increase), "10.00"),
            spRow(R.id.item_bcb_history_tv_type))
        assertEquals(sp.getString(R.string.batch_change_bid_history_range_filtered), spRow(R.id.item_bcb_history_tv_range))
        // The state text carries the count of succeeded items, here 2.
        assertEquals(sp.getString(R.string.batch_change_bid_history_state_succeed, "2"), spRow(R.id.item_bcb_history_tv_state))
        assertEquals("小明", spRow(R.id.item_bcb_history_tv_operator))
    }

    /** The SB detail screen as SbKeywordReportActivity opens it: the campaign and the last 14 days. */
    private fun sbDetail(index: Int): SbCampaignDetailActivity {
        // index picks the SB campaign from the backend's first page: 0 is the keyword campaign and
        // 1 the product campaign.
        val campaign = Gson().fromJson(JsonParser.parseString(call("sb/campaign/list?currPage=1&pageSize=20")).asJsonObject
            .getAsJsonObject("data").getAsJsonArray("data")[index], SbCampaignSummaryVo::class.java)
        val page = Robolectric.buildActivity(SbCampaignDetailActivity::class.java, Intent(app, SbCampaignDetailActivity::class.java)
            .putExtra("sbCampaignInfo", campaign).putExtra("dateRange", DateRange(14, DurationUnits.format(14, 'd'), null, null))).setup().get()
        // The name is filled only after the detail request returns, so the wait marks the first
        // load.
        settle { page.text(R.id.sb_campaign_detail_tv_name).isNotEmpty() }
        return page
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The campaign's report; the overlay's presets reload it; a half custom range gives the hint; the dim layer closes it. */
    @Test
    fun sbDetailShowsTheReportAndReloadsForAChosenRange() {
        // Index 1 is the product-targeting SB campaign.
        val page = sbDetail(1)
        assertEquals("品牌旗舰-商品定向", page.text(R.id.sb_campaign_detail_tv_name))
        assertEquals(page.getString(R.string.campaign_detail_target_type, page.getString(R.string.sb_campaign_detail_targeting_type_targeting)),
            page.text(R.id.sb_campaign_detail_tv_target_type))
        assertEquals(page.getString(R.string.campaign_detail_daily_budget, "$"), page.text(R.id.sb_campaign_detail_tv_label_daily_budget))
        // The range label starts at the 14 days passed in the intent.
        assertEquals(page.getString(R.string.app_format_last_n_days, 14), page.text(R.id.sb_campaign_detail_tv_date_range))
        val daily = page.findViewById<LineChart>(R.id.sb_campaign_detail_line_chart)
        settle { daily.data?.getDataSetByIndex(0)?.entryCount == 14 }

        page.findViewById<View>(R.id.sb_campaign_detail_tv_date_range).performClick()
        settle { page.supportFragmentManager.fragments.any { it is ChooseDateRangeFragment } }
        val overlay = page.supportFragmentManager.fragments.filterIsInstance<ChooseDateRangeFragment>().single()
        val presets = overlay.requireView().findViewById<ViewGroup>(R.id.cdr_flex_last)
        // The presets are 7, 14, 30 and 60 days, and the current range's preset (index 1, 14 days)
        // is selected.
        assertEquals(listOf(7, 14, 30, 60).map { page.getString(R.string.app_format_last_n_days, it) },
            (0 until presets.childCount).map { (presets.getChildAt(it) as TextView).text.toString() })
        assertTrue(presets.getChildAt(1).isSelected)
        // Setting only the end leaves a half custom range, which confirm refuses with the
        // start-date hint.
        overlay.endDate = Calendar.getInstance()
        overlay.requireView().findViewById<Button>(R.id.cdr_btn_confirm).performClick()
        assertEquals(page.getString(R.string.choose_date_range_hint_start_date), ShadowToast.getTextOfLatestToast())

        // A preset applies at once: the overlay closes and the detail reloads for 60 days.
        presets.getChildAt(3).performClick()
        settle { page.supportFragmentManager.fragments.none { it is ChooseDateRangeFragment } }
        assertEquals(page.getString(R.string.app_format_last_n_days, 60), page.text(R.id.sb_campaign_detail_tv_date_range))
        // One daily entry per day: 60.
        settle { daily.data?.getDataSetByIndex(0)?.entryCount == 60 }

        page.findViewById<View>(R.id.sb_campaign_detail_tv_date_range).performClick()
        settle { page.supportFragmentManager.fragments.any { it is ChooseDateRangeFragment } }
        page.supportFragmentManager.fragments.filterIsInstance<ChooseDateRangeFragment>().single()
            .requireView().findViewById<View>(R.id.cdr_v_floating_layer).performClick()
        settle { page.supportFragmentManager.fragments.none { it is ChooseDateRangeFragment } }
    }

    /** The budget is changed from the detail screen; batch change opens with the campaign. */
    @Test
    fun sbDetailChangesTheBudgetAndOpensBatchChange() {
        // Index 0 is the SB keyword campaign, id 4100000004.
        val page = sbDetail(0)
        page.findViewById<View>(R.id.sb_campaign_detail_tv_edit_daily_budget).performClick()
        // The budget edit uses the price-input dialog, not the budget dialog of the list.
        dialogView().findViewById<EditText>(R.id.dialog_input_price_edt_content).setText("66")
        dialogView().findViewById<Button>(R.id.dialog_input_price_btn_confirm).performClick()
        settle { ShadowToast.getTextOfLatestToast() == page.getString(R.string.update_budget_msg_update_succeed) }
        // The budget line starts with the new value once the reload lands.
        settle { page.text(R.id.sb_campaign_detail_tv_daily_budget).startsWith("66") }

        // Batch change is opened with the same campaign summary.
        page.findViewById<View>(R.id.sb_campaign_detail_btn_batch_update_bid).performClick()
        val batch = TestHost.nextStarted()
        assertEquals(4100000004L, batch.getParcelableExtra<SbCampaignSummaryVo>("sbCampaignInfo")!!.id)
    }

    /** Edit mode shows the multiplier; an empty percent and one below -100 are refused; a valid one is saved. */
    @Test
    fun sbDetailEditsAndSavesTheBidStrategy() {
        val page = sbDetail(1)
        val edit = page.findViewById<TextView>(R.id.sb_campaign_detail_tv_edit_bid)
        val percent = page.findViewById<EditText>(R.id.sb_campaign_detail_edt_percent)
        // The first tap enters edit mode and turns the link into the save action.
        edit.performClick()
        assertEquals(page.getString(R.string.sb_campaign_detail_bid_strategy_action_save), edit.text.toString())
        // The multiplier 15 shows as its absolute value, and the direction goes to the selected
        // increase or decrease option.
        assertEquals("15", percent.text.toString())
        assertTrue(page.findViewById<View>(R.id.sb_campaign_detail_tv_percent_increase).isSelected)

        // Sets the percent, lets the change settle, then taps save.
        fun submit(value: String) { percent.setText(value); settle { true }; edit.performClick() }
        // An empty percent counts as zero and is refused.
        submit("")
        assertEquals(page.getString(R.string.batch_change_bid_msg_percent_zero), ShadowToast.getTextOfLatestToast())
        page.findViewById<View>(R.id.sb_campaign_detail_tv_percent_decrease).performClick()
        // A decrease of 150 would go below -100 percent and is refused.
        submit("150")
        assertEquals(page.getString(R.string.batch_change_bid_msg_percent_decrease_hundred), ShadowToast.getTextOfLatestToast())
        // A decrease of 20 is accepted and saved as a multiplier of -20.
        submit("20")
        settle { ShadowToast.getTextOfLatestToast() == page.getString(R.string.sb_campaign_detail_bid_strategy_msg_update_succeed) }
        // After saving the link turns back into the edit action.
        settle { edit.text.toString() == page.getString(R.string.sb_campaign_detail_bid_strategy_action_edit) }
        // Campaign index 1 is id 4100000005, and the backend must hold the signed multiplier.
        assertTrue(call("sb/campaign/detail?campaignId=4100000005").contains("\"bidMultiplier\":-20"))
    }

    /** The placement switch reloads the placement figures; the NTB and DPV explanations open. */
    @Test
    fun sbDetailSwitchesPlacementAndExplainsTerms() {
        val page = sbDetail(0)
        val impressions = page.findViewById<TextView>(R.id.sb_campaign_detail_tv_chart_impression)
        settle { impressions.text.isNotEmpty() }
        // The figure for all placements, kept to compare with the next load.
        val all = impressions.text.toString()
        page.findViewById<View>(R.id.sb_campaign_detail_tv_chart_placement).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        settle { page.text(R.id.sb_campaign_detail_tv_chart_placement) == page.getString(R.string.campaign_detail_placement_top) }
        // The top-placement figures differ from the all-placement ones in the seed, so a change
        // shows a reload took place.
        settle { impressions.text.toString() != all }

        page.findViewById<View>(R.id.sb_keyword_detail_tv_ntb_explain).performClick()
        page.findViewById<View>(R.id.sb_keyword_detail_tv_label_dpv).performClick()
        // The NTB and DPV terms each open one explanation dialog.
        settle { page.supportFragmentManager.fragments.count { it is ExplainDialog } == 2 }
    }

    /** "this group" runs the caller's action; "other group" and a group of another type open the chooser with all filters. */
    @Test
    fun chooseGroupDialogKeepsTheFiltersItOpensTheChooserWith() {
        val activity = campaignList()
        var thisGroup = false
        // The last argument selects which optional parameters take their defaults; passing 0 gives
        // every argument explicitly.
        ChooseGroupDialogs.`showChooseAdGroupDialog$default`(activity, 122, 1, 2, 2, "paused", "archived", { thisGroup = true }, 0)
        // "this group" runs the caller's action instead of opening the chooser.
        dialogView().findViewById<Button>(R.id.dialog_choose_group_btn_this).performClick()
        assertTrue(thisGroup)

        ChooseGroupDialogs.`showChooseAdGroupDialog$default`(activity, 122, 1, 2, 2, "paused", "archived", {}, 0)
        // "other group" opens the chooser, handing on every filter given to the dialog.
        dialogView().findViewById<Button>(R.id.dialog_choose_group_btn_other).performClick()
        val chooser = TestHost.nextStarted()
        // Each filter arrives as its own extra with the value passed in.
        assertEquals(listOf(1, 2, 2, "paused", "archived"), listOf("campaignType", "targetingType", "groupType", "campaignState", "groupState")
            .map { chooser.extras!!.get(it) })

        // With this first argument and this last argument no button is tapped: the chooser opens
        // straight away, as the next line reads it at once.
        ChooseGroupDialogs.`showChooseAdGroupDialog$default`(activity, 113, 1, 2, null, "", "", {}, 0x38)
        // An empty group state reaches the chooser as "enabled".
        assertEquals("enabled", TestHost.nextStarted().getStringExtra("groupState"))
    }

    /** An empty selection only says so; a confirmed pause sends the keywords' state and reports the count. */
    @Test
    fun pauseConfirmationSendsTheKeywordsAndReportsTheCount() {
        // The bidding screen serves as both the host and the lifecycle owner for the confirm
        // helper.
        val page = bidding(4100000002)
        // With no keywords the helper only toasts and shows no dialog.
        ConfirmActions.confirmPauseKeywords(page, page, emptyList()) {}
        assertEquals(page.getString(R.string.group_message_selection_empty), ShadowToast.getTextOfLatestToast())

        var done = false
        ConfirmActions.confirmPauseKeywords(page, page, listOf(SpUpdateKeywordReq(4300000002, "paused", null), SpUpdateKeywordReq(4300000003, "paused", null))) { done = true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The confirm message names the action, the count (2) and the object type.
        assertEquals(page.getString(R.string.app_operation_confirm_pause_or_archive, page.getString(R.string.keyword_action_pause), 2,
            page.getString(R.string.analyze_object_keyword)), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Only the positive button sends the pause for both keywords.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { done }
        // The result toast repeats the count sent.
        assertEquals(page.getString(R.string.app_msg_result_pause, 2), ShadowToast.getTextOfLatestToast())
        // The backend must show keyword 4300000003 as paused.
        assertTrue(call("sp/keyword/group/biddable/detail?keywordId=4300000003").contains("\"state\":\"paused\""))
    }

    /** A search term opens the store's search page on the web with the term in it. */
    @Test
    fun searchTermOpensTheStoresSearchPage() {
        SearchWebKt.openSearchWeb(campaignList(), "yoga mat")
        // The term is placed in the query percent-encoded, a space becoming %20, and the page URL
        // is passed as the "url" extra.
        assertEquals("https://www.amazon.com/s?k=yoga%20mat", TestHost.nextStarted().getStringExtra("url"))
    }

    /** The sort dialog lists the modes' labels with the current one checked; a pick hands back its mode. */
    @Test
    fun sortDialogHandsBackThePickedMode() {
        val activity = campaignList()
        var picked: String? = null
        // "costDesc" is the current mode passed in, so the dialog checks its position.
        SortModes.showSortDialog(activity, SortModes.basicSortModes, "costDesc") { picked = it }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val items = dialog.listView
        // The dialog lists one label per mode, in the mode list's order.
        assertEquals(SortModes.basicSortModes.map { SortLabelKt.getSortModeLabel(activity, it) },
            (0 until items.adapter.count).map { items.adapter.getItem(it).toString() })
        // Position 6 is checked, so "costDesc" is the seventh of the basic modes.
        assertEquals(6, items.checkedItemPosition)
        // Position 1 is "impressionAsc", which the callback receives after the click's posted work
        // runs.
        items.performItemClick(null, 1, 1)
        settle { picked != null }
        assertEquals("impressionAsc", picked)
    }
}
