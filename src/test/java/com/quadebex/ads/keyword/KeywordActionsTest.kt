package com.quadebex.ads.keyword

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import app.ads.ui.DateRange
import app.click.DurationUnits
import com.quadebex.ads.RouterReset
import com.quadebex.ads.TestHost
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SbNegativeKeywordVo
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.repo.entity.vo.SpKeywordRankVo
import com.quadebex.ads.ui.common.ExplainDialog
import com.quadebex.ads.ui.report.keyword.CreateKeywordActivity
import com.quadebex.ads.ui.report.keyword.KeywordGroupReportActivity
import com.quadebex.ads.ui.report.keyword.KeywordReportFragment
import com.quadebex.ads.ui.report.keyword.SbKeywordDetailActivity
import com.quadebex.ads.ui.report.keyword.SbKeywordReportActivity
import com.quadebex.ads.ui.report.keyword.SbKeywordReportFragment
import com.quadebex.ads.ui.report.keyword.SbNegativeKeywordActivity
import com.quadebex.ads.ui.report.keyword.SearchTermReportFragment
import com.quadebex.amzad.cn.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * A new instance per test starts the backend and logs in again, so no backend state carries over
 * between tests.
 */
@RunWith(RobolectricTestRunner::class)
class KeywordActionsTest {
    @get:Rule
    val router = RouterReset()
    private val server = TestHost.startBackend().also { TestHost.login(it) }
    /**
     * The application's shadow records every started activity; the null check after the settings
     * reload reads it.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Picks an option in the open option picker. */
    private fun pick(index: Int) = (dialog() as AlertDialog).listView.let { it.performItemClick(null, index, index.toLong()) }

    /**
     * Idles until an ExplainDialog fragment exists, keeping the most recently added one, then
     * removes it with commitNow. Because the dialog is gone at once, a second call cannot find the
     * dialog the first call returned.
     */
    private fun explain(activity: FragmentActivity): ExplainDialog {
        var explain: ExplainDialog? = null
        TestHost.idleUntil { activity.supportFragmentManager.fragments.filterIsInstance<ExplainDialog>().lastOrNull().also { explain = it } != null }
        return explain!!.also { activity.supportFragmentManager.beginTransaction().remove(it).commitNow() }
    }

    /** The SOA chip opens the marketplace search for the keyword (profile's search url). */
    @Test
    fun soaChipSearchesTheKeywordOnTheMarketplace() {
        val keywords = spReport().fragment<KeywordReportFragment>()
        // Waits for the four keywords before it clicks into a row.
        keywords.rows<SpKeywordRankVo>(R.id.keyword_report_recycler, 4)
        keywords.row(R.id.keyword_report_recycler, 0).click(R.id.item_keyword_report_tv_soa)
        val web = TestHost.nextStarted()
        // The keyword text is percent-encoded into the search query of the opened page's url.
        assertEquals("https://www.amazon.com/s?k=water%20bottle%20with%20straw", web.getStringExtra("url"))
    }

    /** Analyze opens with the report's objects and target type (1 keywords, 2 search terms). */
    @Test
    fun analyzeOpensWithTheReportsObjectsAndTargetType() {
        val activity = spReport()
        // Clicking analyze before the rows are loaded would start it with an empty list, so it
        // first waits for four.
        activity.fragment<KeywordReportFragment>().apply { rows<Any>(R.id.keyword_report_recycler, 4) }.click(R.id.keyword_report_btn_analyze)
        val keywords = TestHost.nextStarted()
        assertEquals(spGroup, keywords.getParcelableExtra<SpGroupInfoVo>("adGroup"))
        assertEquals(1, keywords.getIntExtra("targetType", 0))
        // Switches the report to its search-term page, whose own analyze button is tested next.
        activity.findViewById<View>(R.id.keyword_group_tv_search_term).performClick()
        activity.fragment<SearchTermReportFragment>().apply { rows<Any>(R.id.search_term_report_recycler, 6) }.click(R.id.search_term_report_btn_analyze)
        val terms = TestHost.nextStarted()
        assertEquals(spCampaign, terms.getParcelableExtra<SpCampaignSummaryVo>("adCampaign"))
        assertEquals(2, terms.getIntExtra("targetType", 0))
        // The SB report passes its campaign under sbCampaignInfo and uses the same keyword target
        // type, 1.
        sbReport().fragment<SbKeywordReportFragment>().apply { rows<Any>(R.id.keyword_report_recycler, 3) }.click(R.id.keyword_report_btn_analyze)
        val sb = TestHost.nextStarted()
        assertEquals(sbCampaign, sb.getParcelableExtra<SbCampaignSummaryVo>("sbCampaignInfo"))
        assertEquals(1, sb.getIntExtra("targetType", 0))
    }

    /** Selects the search term at [position] on the search-term page; gives the page. */
    private fun selectSearchTerm(activity: KeywordGroupReportActivity, position: Int): Pair<View, List<SearchTermRankVo>> {
        activity.findViewById<View>(R.id.keyword_group_tv_search_term).performClick()
        val terms = activity.fragment<SearchTermReportFragment>()
        // Waits for all six search terms; the returned data gives the texts the tests expect to be
        // exported.
        val rows = terms.rows<SearchTermRankVo>(R.id.search_term_report_recycler, 6)
        terms.click(R.id.search_term_report_btn_negative_or_export)
        // In selection mode a row tap selects that term instead of opening its detail.
        terms.row(R.id.search_term_report_recycler, position).performClick()
        return terms to rows.data
    }

    /** Selected search terms export to this group: its create-keyword page opens with them. */
    @Test
    fun selectedSearchTermsExportToThisGroup() {
        val (terms, rows) = selectSearchTerm(spReport(), 1)
        terms.click(R.id.search_term_report_btn_export)
        // Exporting to this group skips the chooser and starts the creator for the report's own
        // group, 4200000002.
        dialog().window!!.decorView.click(R.id.dialog_choose_group_btn_this)
        val create = TestHost.nextStarted()
        assertEquals(CreateKeywordActivity::class.java.name, create.component!!.className)
        assertEquals(4200000002L, create.getLongExtra("groupId", 0))
        // Only the single selected term is passed, not the whole page.
        assertEquals(arrayListOf(rows[1].queryText), create.getStringArrayListExtra("keywords"))
    }

    /**
     * Request code 2001 is the group chooser's: the settings page uses 2002, so its OK reloads the
     * keywords and is not read as a chosen group; the chooser's OK exports to the chosen group.
     */
    @Test
    fun settingsResultReloadsAndOnlyTheChooserResultExports() {
        val activity = spReport()
        val keywords = activity.fragment<KeywordReportFragment>().rows<SpKeywordRankVo>(R.id.keyword_report_recycler, 4)
        val (terms, rows) = selectSearchTerm(activity, 0)
        shadowOf(activity).clickMenuItem(R.id.group_menu_setting)
        // The plain start record is consumed so it is not left for the null check on started
        // activities further down.
        TestHost.nextStarted()
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(2002, settings.requestCode)
        val id = keywords.data[0].keywordId
        // Changes the first keyword's bid on the backend so that a reload triggered by the
        // settings OK shows a new value.
        call("sp/keyword/group/biddable/update", """[{"keywordId":$id,"state":"enabled","bid":3.3}]""".toRequestBody("application/json".toMediaType()))
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, Intent())
        // Advances the clock while idling; compareTo ignores scale, so a bid of 3.30 also counts
        // as reloaded.
        TestHost.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); keywords.data.first { it.keywordId == id }.bid.compareTo(3.3.toBigDecimal()) == 0 }
        // The settings OK must not be read as a chosen group, so no keyword creator may start.
        assertNull(shadowOf(app).nextStartedActivity)
        terms.click(R.id.search_term_report_btn_export)
        dialog().window!!.decorView.click(R.id.dialog_choose_group_btn_other)
        TestHost.nextStarted()
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(2001, chooser.requestCode)
        // The chooser's OK names the auto group 4200000001, so the creator must open for that
        // group with the term selected earlier.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().putExtra("campaignId", 4100000001L).putExtra("groupId", 4200000001L).putExtra("neGroupType", 122))
        val create = TestHost.nextStarted()
        assertEquals(4200000001L, create.getLongExtra("groupId", 0))
        assertEquals(arrayListOf(rows[0].queryText), create.getStringArrayListExtra("keywords"))
    }

    /** SB keyword detail explains NTB orders and DPV, opens its search terms, and archives after confirm (OK). */
    @Test
    fun sbKeywordDetailExplainsOpensSearchTermsAndArchives() {
        val keyword = sbKeywords().first()
        val detail = open<SbKeywordDetailActivity> {
            putExtra("sbCampaignInfo", sbCampaign).putExtra("id", keyword["keywordId"].asLong).putExtra("dateRange", DateRange(14, DurationUnits.format(14, 'd')))
        }
        val root = detail.window.decorView
        // The header text shows that the detail has loaded; the explain and archive taps need it
        // loaded.
        TestHost.idleUntil { root.text(R.id.keyword_detail_header_tv_text).isNotEmpty() }
        root.click(R.id.sb_keyword_detail_tv_ntb_explain)
        // Each explain link opens one ExplainDialog whose title or content argument is the
        // matching string resource.
        assertEquals(detail.getString(R.string.ntb_order_explain_title), explain(detail).requireArguments().getCharSequence("title").toString())
        root.click(R.id.sb_keyword_detail_tv_label_dpv)
        assertEquals(detail.getString(R.string.ntb_dpv_explain_msg), explain(detail).requireArguments().getCharSequence("content").toString())
        root.click(R.id.sb_keyword_detail_tv_search_term)
        val terms = TestHost.nextStarted()
        assertEquals(keyword["keywordText"].asString, terms.getStringExtra("keywordText"))
        assertEquals(sbCampaign, terms.getParcelableExtra<SbCampaignSummaryVo>("sbCampaignInfo"))
        root.click(R.id.sb_keyword_detail_btn_archive)
        // Archiving happens only after the confirm dialog is accepted.
        confirm()
        TestHost.idleUntil { detail.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        // The archive is checked on the backend, not only through the result code.
        assertEquals("archived", sbKeywords().first { it["keywordId"] == keyword["keywordId"] }["state"].asString)
    }

    /** A row's text and match type are edited; the default match type applies to every row. */
    @Test
    fun createKeywordRowsAreEditedAndTakeTheDefaultMatchType() {
        val activity = open<CreateKeywordActivity> {
            putExtra("campaignId", 4100000002L).putExtra("groupId", 4200000002L).putExtra("keywords", arrayListOf("bpa free bottle", "glass bottle"))
        }
        val root = activity.window.decorView
        // One row per keyword passed in, two here.
        root.rows<Any>(R.id.create_keyword_recycler, 2)
        root.row(R.id.create_keyword_recycler, 0).click(R.id.item_create_keyword_img_edit)
        val input = dialog().window!!.decorView
        input.findViewById<EditText>(R.id.dialog_input_edt_content).setText("steel bottle")
        input.click(R.id.dialog_input_btn_confirm)
        root.row(R.id.create_keyword_recycler, 1).click(R.id.item_create_keyword_tv_match_type)
        // Option 1 of the picker is phrase match for that row only.
        pick(1)
        // Idles the main looper so the picked values are rebound into the rows before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("steel bottle", root.row(R.id.create_keyword_recycler, 0).text(R.id.item_create_keyword_tv_text))
        assertEquals(activity.getString(R.string.keyword_match_type_phrase), root.row(R.id.create_keyword_recycler, 1).text(R.id.item_create_keyword_tv_match_type))
        root.click(R.id.create_keyword_tv_default_match_type)
        // Option 2 is broad; the default match type overrides the phrase set on row 1 as well.
        pick(2)
        shadowOf(Looper.getMainLooper()).idle()
        val broad = activity.getString(R.string.keyword_match_type_broad)
        assertEquals(broad, root.text(R.id.create_keyword_tv_default_match_type))
        assertEquals(listOf(broad, broad), (0..1).map { root.row(R.id.create_keyword_recycler, it).text(R.id.item_create_keyword_tv_match_type) })
    }

    /** The match-type tabs filter the SB negatives; "archive all" archives every listed one. */
    @Test
    fun sbNegativeTabsFilterAndArchiveAllArchivesThem() {
        val activity = open<SbNegativeKeywordActivity> { putExtra("sbCampaignInfo", sbCampaign) }
        val root = activity.window.decorView
        // The first tab lists one negative; this handle is kept to check the list again after the
        // archive.
        val rows = root.rows<SbNegativeKeywordVo>(R.id.sb_nk_recycler, 1)
        val tabs = root.findViewById<TabLayout>(R.id.sb_nk_tab)
        // Tab 2 filters down to no negatives, and tab 1 brings back the single one named "used".
        tabs.getTabAt(2)!!.select()
        root.rows<Any>(R.id.sb_nk_recycler, 0)
        tabs.getTabAt(1)!!.select()
        assertEquals(listOf("used"), root.rows<SbNegativeKeywordVo>(R.id.sb_nk_recycler, 1).data.map { it.keywordText })
        root.click(R.id.sb_nk_tv_archive_all)
        root.rows<Any>(R.id.sb_nk_recycler, 0)
        // The backend must list no enabled negatives left in group 4200000005.
        assertEquals(emptyList<Any>(), page("sb/negativeKeyword?groupId=4200000005&state=enabled&currPage=1&pageSize=50"))
        // The handle taken before the tab switches reads empty as well once every negative is
        // archived.
        assertEquals(0, rows.data.size)
    }
}
