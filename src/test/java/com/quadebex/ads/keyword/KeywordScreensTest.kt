/*
 * Drives the keyword screens under Robolectric against a backend started by TestHost, and checks
 * both what the screens show and what that backend holds after each action. The top-level helpers
 * are used in a fixed order: open an activity with extras, wait for a fragment's view, wait for
 * the list adapter to reach a row count, lay out the list to get a row, act on it, confirm the
 * dialog, then poll the backend. Backend reads go through call, which reads AppPrefs.authToken
 * with !!. A session therefore has to be stored before any fixture or backend read, and the test
 * class logs in when each instance is built. The campaign and group fixtures are fetched again on
 * every read and never cached.
 */
package com.quadebex.ads.keyword

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import app.ads.ui.DateRange
import app.click.DurationUnits
import com.quadebex.ads.RouterReset
import com.quadebex.ads.TestHost
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SbNegativeKeywordVo
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.repo.entity.vo.SpKeywordRankVo
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo
import com.quadebex.ads.ui.report.group.AddNegativeKeywordActivity
import com.quadebex.ads.ui.common.ExplainDialog
import com.quadebex.ads.ui.report.campaign.SbCampaignDetailActivity
import com.quadebex.ads.ui.report.keyword.CreateKeywordActivity
import com.quadebex.ads.ui.report.keyword.KeywordDetailActivity
import com.quadebex.ads.ui.report.keyword.KeywordGroupReportActivity
import com.quadebex.ads.ui.report.keyword.KeywordReportFragment
import com.quadebex.ads.ui.report.keyword.SbCreateKeywordActivity
import com.quadebex.ads.ui.report.keyword.SbCreateNegativeKeywordActivity
import com.quadebex.ads.ui.report.keyword.SbKeywordDetailActivity
import com.quadebex.ads.ui.report.keyword.SbKeywordReportActivity
import com.quadebex.ads.ui.report.keyword.SbKeywordReportFragment
import com.quadebex.ads.ui.report.keyword.SbNegativeKeywordActivity
import com.quadebex.ads.ui.report.component.SearchTermReportAdapter
import com.quadebex.ads.ui.report.keyword.SearchTermReportFragment
import com.quadebex.amzad.cn.R
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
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
import org.robolectric.shadows.ShadowToast
import prefs.AppPrefs
import java.time.Duration

/** A call on the stand-in that the app's setting points at, with the stored session (GET, or POST with a JSON body); gives "data". */
internal fun call(path: String, body: RequestBody? = null): JsonElement = OkHttpClient().newCall(
    Request.Builder().url(System.getProperty("ads.api.baseUrl") + path).header("Authorization", AppPrefs.authToken!!)
        .header("X-Ad-Profile-Id", "3170001001").apply { if (body != null) post(body) }.build()
).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject.get("data") }

/**
 * call already returns the envelope's "data" object, and a page keeps its rows in a nested "data"
 * array. Each row comes back as a JsonObject so tests can read fields by name.
 */
internal fun page(path: String) = call(path).asJsonObject.getAsJsonArray("data").map { it.asJsonObject }
/**
 * These get() properties send a new request and decode a new object on every read, so a fixture
 * reflects the backend's state at that moment. first throws NoSuchElementException when the id is
 * not among the first 50 rows.
 */
internal val spCampaign: SpCampaignSummaryVo get() = Gson().fromJson(page("sp/campaign/list?currPage=1&pageSize=50").first { it["id"].asLong == 4100000002 }, SpCampaignSummaryVo::class.java)
internal val spGroup: SpGroupInfoVo get() = Gson().fromJson(page("sp/group/list?campaignId=4100000002&currPage=1&pageSize=50").first { it["groupId"].asLong == 4200000002 }, SpGroupInfoVo::class.java)
internal val sbCampaign: SbCampaignSummaryVo get() = Gson().fromJson(page("sb/campaign/list?currPage=1&pageSize=50").first { it["id"].asLong == 4100000004 }, SbCampaignSummaryVo::class.java)
/**
 * Reads the backend rather than the screen, so tests poll it after a UI action to see whether the
 * change reached the server.
 */
internal fun sbKeywords() = page("sb/keyword/report?campaignId=4100000004&durationType=2&currPage=1&pageSize=50")

/**
 * The reified T gives both the class to build and the Intent's target, and the block fills in the
 * extras. setup() takes the activity through create, start, resume and visible before the instance
 * is returned, so its first loads are already under way.
 */
internal inline fun <reified T : Activity> open(block: Intent.() -> Unit): T {
    val app = RuntimeEnvironment.getApplication()
    return Robolectric.buildActivity(T::class.java, Intent(app, T::class.java).apply(block)).setup().get()
}

/**
 * Idles until the fragment manager holds an F whose view exists, keeping it in f through the also.
 * A fragment that is added but has no view yet is passed over, so requireView cannot throw here.
 * When several F are present, the first is used.
 */
internal inline fun <reified F : Fragment> FragmentActivity.fragment(): View {
    var f: F? = null
    TestHost.idleUntil { supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.takeIf { it.view != null }.also { f = it } != null }
    return f!!.requireView()
}

/**
 * The adapter cast is unchecked, so a wrong T fails only when a row is read as that type. With
 * count null the wait ends at the first row. With a count it waits for exactly that size, which
 * also lets a test wait for a list to shrink, for example to 0 after a delete.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> View.rows(id: Int, count: Int? = null): BaseQuickAdapter<T, *> {
    val adapter = findViewById<RecyclerView>(id).adapter as BaseQuickAdapter<T, *>
    // the pull-to-refresh header animates before it loads: let the clock run
    TestHost.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); if (count == null) adapter.data.isNotEmpty() else adapter.data.size == count }
    return adapter
}

/**
 * Measures and lays the RecyclerView out by hand in a 1000 by 4000 box, because without a layout
 * pass no view holders are bound. findViewHolderForAdapterPosition returns null for a position
 * that did not fit, and the !! turns that into a NullPointerException.
 */
internal fun View.row(id: Int, position: Int): View {
    val recycler = findViewById<RecyclerView>(id)
    recycler.measure(0, 0); recycler.layout(0, 0, 1000, 4000)
    return recycler.findViewHolderForAdapterPosition(position)!!.itemView
}

/**
 * findViewById returns null for an id that is not in the tree, and calling through that platform
 * type throws NullPointerException. text also throws ClassCastException when the view is not a
 * TextView.
 */
internal fun View.click(id: Int) = findViewById<View>(id).performClick()
internal fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

/**
 * Returns whichever dialog was created last, once it is showing. It cannot tell a new dialog from
 * an earlier one that is still on screen.
 */
internal fun dialog(): android.app.Dialog {
    TestHost.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    return ShadowDialog.getLatestDialog()
}

/**
 * The cast throws ClassCastException unless the latest dialog is an AppCompat AlertDialog.
 */
internal fun confirm() = (dialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

/**
 * Both fixtures are fetched from the backend when the report opens, so the extras carry the
 * server's current campaign and group.
 */
internal fun spReport() = open<KeywordGroupReportActivity> { putExtra("adCampaign", spCampaign).putExtra("adGroup", spGroup) }
internal fun sbReport() = open<SbKeywordReportActivity> { putExtra("sbCampaignInfo", sbCampaign) }

@RunWith(RobolectricTestRunner::class)
class KeywordScreensTest {
    @get:Rule
    val router = RouterReset()
    /**
     * JUnit builds a new instance for each test method, so this initializer starts a backend and
     * logs in before every test body. A bid, state or keyword changed in one test is therefore
     * read back only within that test.
     */
    private val server = TestHost.startBackend().also { TestHost.login(it) }

    private fun spKeywords() = page("sp/keyword/group/biddableReport?groupId=4200000002&durationType=2&currPage=1&pageSize=50")
    /**
     * The filter is pasted in as a raw query part such as "state=enabled" or
     * "matchType=negativeExact", so it must already be URL-safe.
     */
    private fun negatives(filter: String) = page("sb/negativeKeyword?groupId=4200000005&$filter&currPage=1&pageSize=50")

    /** Types the price into the open price dialog and confirms. */
    private fun enterPrice(price: String) {
        // Waiting for the price field, not just for a showing dialog, keeps the helper from typing
        // into a dialog that has no price input.
        TestHost.idleUntil { dialog().findViewById<View>(R.id.dialog_input_price_edt_content) != null }
        // Both views are looked up under the window's decor view, which holds the dialog's
        // inflated content.
        val view = dialog().window!!.decorView
        view.findViewById<EditText>(R.id.dialog_input_price_edt_content).setText(price)
        view.findViewById<View>(R.id.dialog_input_price_btn_confirm).performClick()
    }


    /** The keyword page lists the group's keywords, the search-term tab its search terms. */
    @Test
    fun keywordReportListsTheGroupsKeywordsAndSearchTerms() {
        val activity = spReport()
        // The counts of 4 keywords and 6 search terms are what the backend serves for group
        // 4200000002. The count labels are compared as exact formatted text.
        val keywords = activity.fragment<KeywordReportFragment>()
        keywords.rows<Any>(R.id.keyword_report_recycler, 4)
        assertEquals("共4个关键词", keywords.text(R.id.keyword_report_tv_count))
        assertEquals("water bottle with straw", keywords.row(R.id.keyword_report_recycler, 0).text(R.id.item_keyword_report_tv_text))
        activity.findViewById<View>(R.id.keyword_group_tv_search_term).performClick()
        val terms = activity.fragment<SearchTermReportFragment>()
        terms.rows<Any>(R.id.search_term_report_recycler, 6)
        assertEquals("共6个搜索词", terms.text(R.id.search_term_report_tv_count))
        // Once the search-term tab is chosen, the keyword tab label loses its bold typeface.
        assertFalse(activity.findViewById<TextView>(R.id.keyword_group_tv_keyword).typeface.isBold)
    }

    @Test
    fun aChosenRangeAndSortOutliveARecreatedReport() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(KeywordGroupReportActivity::class.java,
            Intent(app, KeywordGroupReportActivity::class.java).putExtra("adCampaign", spCampaign).putExtra("adGroup", spGroup)).setup()
        controller.get().dateRangeViewModel.selection.value = DateRange(30, "30d")
        controller.get().keywordViewModel.sortOrder.value = "costDesc"
        // recreate() destroys the activity and builds a new instance from its saved state. The
        // range was set on dateRangeViewModel but is read back from keywordViewModel, so the
        // rebuilt page must pass the restored range on to the keyword model as well as keep the
        // sort.
        val page = controller.recreate().get()
        assertEquals(30, page.keywordViewModel.dateRange.value!!.lastDays)
        assertEquals("costDesc", page.keywordViewModel.sortOrder.value)
    }

    /** A search-term row opens its detail; selected search terms go to the negative keyword page. */
    @Test
    fun searchTermRowsOpenTheirDetailAndSelectedOnesBecomeNegatives() {
        val activity = spReport()
        activity.findViewById<View>(R.id.keyword_group_tv_search_term).performClick()
        val terms = activity.fragment<SearchTermReportFragment>()
        // Typed as SearchTermRankVo so the row data can be compared with the extras of the Intents
        // that are started.
        val rows = terms.rows<SearchTermRankVo>(R.id.search_term_report_recycler, 6)
        // A row tap outside selection mode starts the detail. The Intent from TestHost.nextStarted
        // carries the row's queryText and the same group.
        terms.row(R.id.search_term_report_recycler, 0).performClick()
        val detail = TestHost.nextStarted()
        assertEquals(rows.data[0].queryText, detail.getStringExtra("queryText"))
        assertEquals(spGroup, detail.getParcelableExtra<SpGroupInfoVo>("adGroup"))
        // This button turns on selection mode, after which a row tap toggles selection instead of
        // opening a detail. Only row 1 is selected, so the keywords extra must be a one-item list.
        terms.findViewById<View>(R.id.search_term_report_btn_negative_or_export).performClick()
        terms.row(R.id.search_term_report_recycler, 1).performClick()
        terms.findViewById<View>(R.id.search_term_report_btn_negative).performClick()
        val negative = TestHost.nextStarted()
        assertEquals(AddNegativeKeywordActivity::class.java.name, negative.component!!.className)
        assertEquals(arrayListOf(rows.data[1].queryText), negative.getStringArrayListExtra("keywords"))
    }

    /** Back leaves search-term selection with nothing selected, once; the next Back leaves the report. */
    @Test
    fun backLeavesSearchTermSelectionThenTheReport() {
        val activity = spReport()
        activity.findViewById<View>(R.id.keyword_group_tv_search_term).performClick()
        val terms = activity.fragment<SearchTermReportFragment>()
        val adapter = terms.rows<SearchTermRankVo>(R.id.search_term_report_recycler, 6) as SearchTermReportAdapter
        // Running the enter-then-Back cycle twice shows that Back leaves an empty selection mode
        // each time without finishing the activity and brings the analyze button back. The third
        // Back has no selection to leave, so it finishes the page.
        repeat(2) {
            terms.findViewById<View>(R.id.search_term_report_btn_negative_or_export).performClick()
            assertTrue(adapter.selectionMode && adapter.getSelectedItems().isEmpty())
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(!adapter.selectionMode && terms.findViewById<View>(R.id.search_term_report_btn_analyze).isShown)
        }
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /** A bid tap opens the price dialog with the suggestion; the new bid is kept and a paused keyword stays paused. */
    @Test
    fun editingAKeywordBidSendsItAndReloads() {
        val keywords = spReport().fragment<KeywordReportFragment>()
        val rows = keywords.rows<SpKeywordRankVo>(R.id.keyword_report_recycler, 4)
        val id = rows.data[0].keywordId
        // Pauses the keyword on the backend directly, so the final check shows that the bid update
        // kept the paused state.
        call("sp/keyword/group/biddable/update", """[{"keywordId":$id,"state":"paused"}]""".toRequestBody("application/json".toMediaType()))
        keywords.row(R.id.keyword_report_recycler, 0).findViewById<View>(R.id.item_keyword_report_tv_bid).performClick()
        enterPrice("2.5")
        // compareTo rather than equals, because BigDecimal equality counts scale and a bid read
        // from JSON as 2.50 would not equal 2.5.
        TestHost.idleUntil { spKeywords().first { it["keywordId"].asLong == id }["bid"].asBigDecimal.compareTo(2.5.toBigDecimal()) == 0 }
        assertEquals("paused", spKeywords().first { it["keywordId"].asLong == id }["state"].asString)
    }

    /** Selected keywords are paused after the confirm dialog. */
    @Test
    fun selectedKeywordsArePausedAfterConfirm() {
        val keywords = spReport().fragment<KeywordReportFragment>()
        keywords.rows<Any>(R.id.keyword_report_recycler, 4)
        // Enter selection, select row 1, pause, confirm. The poll needs exactly one paused
        // keyword, so it also fails if more than the selected row changed state.
        keywords.findViewById<View>(R.id.keyword_report_btn_pause_archive).performClick()
        keywords.row(R.id.keyword_report_recycler, 1).performClick()
        keywords.findViewById<View>(R.id.keyword_report_btn_pause).performClick()
        confirm()
        TestHost.idleUntil { spKeywords().count { it["state"].asString == "paused" } == 1 }
    }

    /** A row opens the keyword detail with its metrics; its search terms open from there. */
    @Test
    fun keywordRowOpensTheDetailWhichOpensItsSearchTerms() {
        val keywords = spReport().fragment<KeywordReportFragment>()
        keywords.rows<Any>(R.id.keyword_report_recycler, 4)
        keywords.row(R.id.keyword_report_recycler, 0).performClick()
        val next = TestHost.nextStarted()
        assertEquals(KeywordDetailActivity::class.java.name, next.component!!.className)
        // Robolectric does not start the Intent on its own, so it is built here into a real
        // KeywordDetailActivity to check the detail screen.
        val detail = Robolectric.buildActivity(KeywordDetailActivity::class.java, next).setup().get()
        val text = detail.findViewById<TextView>(R.id.keyword_detail_tv_text)
        // The header text is filled in after the load, so the test waits for it before reading.
        TestHost.idleUntil { text.text.isNotEmpty() }
        assertEquals("“water bottle with straw”", text.text.toString())
        assertEquals("搜索词 2 个", detail.findViewById<TextView>(R.id.keyword_detail_tv_search_term).text.toString())
        detail.findViewById<View>(R.id.keyword_detail_tv_search_term).performClick()
        val terms = TestHost.nextStarted()
        assertEquals("water bottle with straw", terms.getStringExtra("keywordText"))
        assertEquals("broad", terms.getStringExtra("keywordMatchType"))
    }

    /** Pausing from the detail asks first, then closes with OK. */
    @Test
    fun keywordDetailPausesAfterConfirmAndReturnsOk() {
        // Opens the detail directly, without the report, using keyword id 4300000003 and a 14-day
        // DateRange whose label comes from DurationUnits.format.
        val detail = open<KeywordDetailActivity> {
            putExtra("adCampaign", spCampaign).putExtra("adGroup", spGroup).putExtra("id", 4300000003L).putExtra("dateRange", DateRange(14, DurationUnits.format(14, 'd')))
        }
        TestHost.idleUntil { detail.findViewById<TextView>(R.id.keyword_detail_tv_text).text.isNotEmpty() }
        detail.findViewById<View>(R.id.keyword_detail_btn_pause).performClick()
        confirm()
        TestHost.idleUntil { detail.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        assertEquals("paused", spKeywords().first { it["keywordId"].asLong == 4300000003 }["state"].asString)
    }

    /** Zero bids are refused; with bids the keywords are created and the page closes with OK. */
    @Test
    fun createKeywordsNeedsBidsThenCreatesThem() {
        val activity = open<CreateKeywordActivity> {
            putExtra("campaignId", 4100000002L).putExtra("groupId", 4200000002L).putExtra("keywords", arrayListOf("bpa free bottle"))
        }
        val root = activity.window.decorView
        // Confirm is pressed before any bid is entered, so the keyword still has a zero bid and
        // the page shows a toast instead of sending.
        root.findViewById<View>(R.id.create_keyword_btn_confirm).performClick()
        assertEquals(activity.getString(R.string.create_keyword_msg_zero_bid), ShadowToast.getTextOfLatestToast())
        root.rows<Any>(R.id.create_keyword_recycler, 1)
        root.row(R.id.create_keyword_recycler, 0).findViewById<View>(R.id.item_create_keyword_tv_bid).performClick()
        enterPrice("0.9")
        root.findViewById<View>(R.id.create_keyword_btn_confirm).performClick()
        TestHost.idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Unlike the compareTo checks, this compares the bid as a string, so the backend must
        // return it as exactly "0.9".
        assertEquals("0.9", spKeywords().first { it["keywordText"].asString == "bpa free bottle" }["bid"].asString)
    }

    /** The SB keyword page lists the campaign's keywords; the settings menu and a row open their pages. */
    @Test
    fun sbKeywordReportListsKeywordsAndOpensSettingsAndDetail() {
        val activity = sbReport()
        val keywords = activity.fragment<SbKeywordReportFragment>()
        val rows = keywords.rows<SpKeywordRankVo>(R.id.keyword_report_recycler, 3)
        // clickMenuItem goes through the options menu, so the settings item has to be in the
        // inflated menu. The Intent it starts carries the same campaign and a dateRange extra.
        shadowOf(activity).clickMenuItem(R.id.group_menu_setting)
        val settings = TestHost.nextStarted()
        assertEquals(SbCampaignDetailActivity::class.java.name, settings.component!!.className)
        assertEquals(sbCampaign, settings.getParcelableExtra<SbCampaignSummaryVo>("sbCampaignInfo"))
        assertTrue(settings.hasExtra("dateRange"))
        keywords.row(R.id.keyword_report_recycler, 0).performClick()
        val next = TestHost.nextStarted()
        val detail = Robolectric.buildActivity(SbKeywordDetailActivity::class.java, next).setup().get()
        val text = detail.findViewById<TextView>(R.id.keyword_detail_header_tv_text)
        TestHost.idleUntil { text.text.isNotEmpty() }
        // The detail's total order label must match the order value of the row that was tapped.
        assertEquals(rows.data[0].order.toString(), detail.findViewById<TextView>(R.id.sb_keyword_detail_tv_total_order).text.toString())
    }

    /** An SB keyword bid edit is kept on the stand-in. */
    @Test
    fun editingAnSbKeywordBidSendsIt() {
        val keywords = sbReport().fragment<SbKeywordReportFragment>()
        val rows = keywords.rows<SpKeywordRankVo>(R.id.keyword_report_recycler, 3)
        val id = rows.data[0].keywordId
        keywords.row(R.id.keyword_report_recycler, 0).findViewById<View>(R.id.item_sb_keyword_tv_bid).performClick()
        enterPrice("2.2")
        // compareTo again, so a stored 2.20 also passes.
        TestHost.idleUntil { sbKeywords().first { it["keywordId"].asLong == id }["bid"].asBigDecimal.compareTo(2.2.toBigDecimal()) == 0 }
    }

    /** Selected SB keywords are archived after the confirm dialog and leave the list. */
    @Test
    fun selectedSbKeywordsAreArchivedAfterConfirm() {
        val keywords = sbReport().fragment<SbKeywordReportFragment>()
        val rows = keywords.rows<SpKeywordRankVo>(R.id.keyword_report_recycler, 3)
        // The id is read before acting, so the poll can find the same keyword afterwards
        // regardless of row order.
        val id = rows.data[2].keywordId
        keywords.findViewById<View>(R.id.keyword_report_btn_pause_archive).performClick()
        keywords.row(R.id.keyword_report_recycler, 2).performClick()
        keywords.findViewById<View>(R.id.keyword_report_btn_archive).performClick()
        confirm()
        TestHost.idleUntil { sbKeywords().first { it["keywordId"].asLong == id }["state"].asString == "archived" }
    }

    /** SB keywords are created with their bids. */
    @Test
    fun sbCreateKeywordsCreatesThem() {
        val activity = open<SbCreateKeywordActivity> {
            putExtra("campaignId", 4100000004L).putExtra("groupId", 4200000005L).putExtra("keywords", arrayListOf("bpa free bottle"))
        }
        val root = activity.window.decorView
        // Unlike the SP test, the rows are waited for before the first confirm, so the zero-bid
        // toast comes from a list that is already shown.
        root.rows<Any>(R.id.create_keyword_recycler, 1)
        root.findViewById<View>(R.id.create_keyword_btn_confirm).performClick()
        assertEquals(activity.getString(R.string.create_keyword_msg_zero_bid), ShadowToast.getTextOfLatestToast())
        root.row(R.id.create_keyword_recycler, 0).findViewById<View>(R.id.item_create_keyword_tv_bid).performClick()
        enterPrice("0.9")
        root.findViewById<View>(R.id.create_keyword_btn_confirm).performClick()
        // Success opens a prompt dialog instead of finishing at once. Its title is formatted with
        // the created count, 1, and the page finishes only after the prompt's positive button is
        // pressed.
        val prompt = dialog().window!!.decorView
        assertEquals(activity.getString(R.string.sb_keyword_creation_title_succeed, 1), prompt.text(R.id.common_prompt_tv_title))
        prompt.findViewById<View>(R.id.common_prompt_btn_positive).performClick()
        assertTrue(activity.isFinishing)
        assertEquals("0.9", sbKeywords().first { it["keywordText"].asString == "bpa free bottle" }["bid"].asString)
    }

    /** Server code 24006: past the SB group's keyword limit the page explains the limit and creates nothing. */
    @Test
    fun sbCreateKeywordsPastTheGroupLimitShowsTheCounts() {
        val activity = open<SbCreateKeywordActivity> {
            // The 998 new texts plus the 3 keywords the group already has (sbKeywords returns 3)
            // come to 1,001, one past the 1,000 named in the expected message.
            putExtra("campaignId", 4100000004L).putExtra("groupId", 4200000005L).putExtra("keywords", ArrayList((1..998).map { "bottle $it" }))
        }
        activity.adapter.data.forEach { it!!.bid = java.math.BigDecimal.ONE } // a zero bid is refused before sending
        activity.findViewById<View>(R.id.create_keyword_btn_confirm).performClick()
        var explain: ExplainDialog? = null
        // The explanation is an ExplainDialog fragment, not a platform Dialog, so it is found in
        // the fragment manager and its text is read from the "content" argument.
        TestHost.idleUntil { activity.supportFragmentManager.fragments.filterIsInstance<ExplainDialog>().firstOrNull().also { explain = it } != null }
        assertEquals("该广告组关键词已达上限1,000个（启用3个，暂停0个，审核中0个）", explain!!.requireArguments().getString("content"))
        // The backend still holds 3 keywords and the page is still open, so nothing from the
        // rejected batch was created.
        assertEquals(3, sbKeywords().size)
        assertTrue(!activity.isFinishing)
    }

    /** The SB group's negatives are listed; deleting one archives it. */
    @Test
    fun sbNegativeKeywordsAreListedAndArchived() {
        val activity = open<SbNegativeKeywordActivity> { putExtra("sbCampaignInfo", sbCampaign) }
        val root = activity.window.decorView
        // rows without a count waits for any row, and the list must then hold exactly the single
        // negative "used".
        assertEquals(listOf("used"), root.rows<SbNegativeKeywordVo>(R.id.sb_nk_recycler).data.map { it.keywordText })
        root.row(R.id.sb_nk_recycler, 0).findViewById<View>(R.id.item_nk_img_delete).performClick()
        // Waiting for 0 rows means the list reloaded after the delete. The state=enabled query
        // then returns nothing, so the deleted negative is no longer enabled.
        root.rows<Any>(R.id.sb_nk_recycler, 0)
        assertEquals(emptyList<Any>(), negatives("state=enabled"))
    }

    /** SB negatives are created from the given texts. */
    @Test
    fun sbNegativeKeywordsAreCreated() {
        val activity = open<SbCreateNegativeKeywordActivity> { putExtra("sbCampaignInfo", sbCampaign).putExtra("keywords", arrayListOf("glass bottle")) }
        val root = activity.window.decorView
        root.rows<Any>(R.id.ank_recycler, 1)
        root.findViewById<View>(R.id.ank_btn_submit).performClick()
        TestHost.idleUntil { activity.isFinishing }
        // The negativeExact query lists the existing "used" before the new text, so the assertion
        // also fixes their order.
        assertEquals(listOf("used", "glass bottle"), negatives("matchType=negativeExact").map { it["keywordText"].asString })
    }
}
