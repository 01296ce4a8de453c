/*
 * Robolectric tests open each search-term screen with the intent extras it reads, wait until its
 * list has loaded from the backend, and then check the rows, the header texts and the intents that
 * taps start. Each test builds its activity with the package-level open helper. It polls with
 * waitFor while the main looper clock moves on, and lays rows out through row before clicking
 * them. Started intents are read back, in the order the taps produced them, from
 * TestHost.nextStarted. Selection-mode tests press three buttons in a fixed order: enter selection
 * mode, select all, then act on the selection.
 */
package com.quadebex.ads.target

import android.app.Activity
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quadebex.ads.RouterReset
import com.quadebex.ads.TestHost
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.repo.entity.vo.SpTargetExpressionVo
import com.quadebex.ads.ui.report.SearchTermRankActivity
import com.quadebex.ads.ui.report.term.KeywordSearchTermActivity
import com.quadebex.ads.ui.report.term.SbKeywordSearchTermActivity
import com.quadebex.ads.ui.report.term.SbSearchTermDetailActivity
import com.quadebex.ads.ui.report.term.SearchTermDetailActivity
import com.quadebex.ads.ui.report.term.TargetSearchAsinActivity
import com.quadebex.amzad.cn.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class SearchTermScreensTest {
    @get:Rule
    val router = RouterReset()
    /**
     * JUnit 4 makes a new instance for every test method, so each test gets its own backend,
     * already logged in before any activity is opened.
     */
    private val server = TestHost.startBackend().also { TestHost.login(it) }

    /**
     * The keyword campaign and group used by the keyword screen; the group's first value repeats
     * the campaign's id, so the two describe the same campaign.
     */
    private val kwCampaign = SpCampaignSummaryVo(4100000002L, "保温杯-关键词手动", "manual", "enabled", "CAMPAIGN_STATUS_ENABLED", BigDecimal("50.0"), "")
    private val kwGroup = SpGroupInfoVo(4100000002L, 4200000002L, "核心大词", 122, BigDecimal("1.2"), "enabled")
    private val sbCampaign = SbCampaignSummaryVo(4100000004L, "品牌旗舰-关键词", "keyword", "enabled", "running", BigDecimal("40.0"), "daily", "", 4200000005L, "品牌关键词组", 222)

    @Test
    fun keywordSearchTermsOpenTheirDetailAndGoToNegativeKeywords() {
        val page = open<KeywordSearchTermActivity> {
            putExtra("dateRange", days30).putExtra("adCampaign", kwCampaign).putExtra("adGroup", kwGroup)
                .putExtra("id", 4300000003L).putExtra("keywordText", "stainless steel water bottle").putExtra("keywordMatchType", "phrase")
        }
        // Two is the number of queries the backend holds for this keyword. The same count comes
        // back later as the size of the negative-keyword list.
        waitFor { page.rows(R.id.keyword_search_term_recycler) == 2 }
        // The phrase match type extra is shown through its string resource, not as the raw value.
        assertEquals(page.getString(R.string.keyword_match_type_phrase), page.text(R.id.keyword_search_term_tv_match_type))
        // Before selection mode is entered, a row click opens the detail for that row's query
        // rather than selecting it.
        page.list(R.id.keyword_search_term_recycler).row(0).performClick()
        val detail = TestHost.nextStarted()
        assertEquals(SearchTermDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(page.terms(R.id.keyword_search_term_recycler)[0], detail.getStringExtra("queryText"))

        // The first button switches the list into selection mode. Select-all then marks every row,
        // so the negative intent carries one keyword per row, here 2.
        page.tap(R.id.keyword_search_term_btn_negative_or_export)
        page.tap(R.id.keyword_search_term_tv_select_all)
        page.tap(R.id.keyword_search_term_btn_negative)
        val negative = TestHost.nextStarted()
        assertEquals(2, (negative.extras!!.get("keywords") as List<*>).size)
    }

    @Test
    fun sbKeywordSearchTermsOpenTheSbDetail() {
        val page = open<SbKeywordSearchTermActivity> {
            putExtra("dateRange", days30).putExtra("sbCampaignInfo", sbCampaign)
                .putExtra("id", 4300000010L).putExtra("keywordText", "insulated water bottle").putExtra("keywordMatchType", "broad")
        }
        waitFor { page.rows(R.id.keyword_search_term_recycler) == 2 }
        page.list(R.id.keyword_search_term_recycler).row(0).performClick()
        val next = TestHost.nextStarted()
        assertEquals(SbSearchTermDetailActivity::class.java.name, next.component!!.className)

        // The detail is built from the extras the list put in its intent, so its header must show
        // the campaign name from sbCampaignInfo and contain the query handed over.
        val detail = open<SbSearchTermDetailActivity> { putExtras(next) }
        assertEquals("品牌旗舰-关键词", detail.text(R.id.search_term_header_tv_campaign))
        assertTrue(detail.text(R.id.search_term_header_tv_text).contains(next.getStringExtra("queryText")!!))
    }

    @Test
    fun searchAsinDetailOffersTheAsinAsANegativeTarget() {
        // The query here is an ASIN in lower case rather than a keyword, and the title checked
        // next is the search-ASIN one.
        val page = open<SearchTermDetailActivity> {
            putExtra("adCampaign", targetCampaign).putExtra("adGroup", targetGroup).putExtra("queryText", "b07xyz1111").putExtra("dateRange", days30)
        }
        assertEquals(page.getString(R.string.search_asin_detail_title), page.text(R.id.search_term_detail_tv_title))
        // The negative button is only pressed once the detail record has loaded.
        waitFor { page.searchTermDetail != null }
        page.tap(R.id.search_term_detail_btn_negative)
        val next = TestHost.nextStarted()
        // The ASIN goes on unchanged, still lower case, as a one-item list, together with
        // targetGroup's id as groupId.
        assertEquals(arrayListOf("b07xyz1111"), next.getSerializableExtra("asinList"))
        assertEquals(4200000004L, next.getLongExtra("groupId", 0))
    }

    @Test
    fun targetSearchTermsListTheTargetsQueries() {
        val autoCampaign = SpCampaignSummaryVo(4100000001L, "保温杯-自动投放", "auto", "enabled", "CAMPAIGN_STATUS_ENABLED", BigDecimal("30.0"), "")
        val autoGroup = SpGroupInfoVo(4100000001L, 4200000001L, "保温杯自动组", 113, BigDecimal("0.85"), "enabled")
        // An auto campaign's group with a single target expression and no further values; the
        // screen lists the queries for target 4400000001.
        val page = open<TargetSearchAsinActivity> {
            putExtra("dateRange", days30).putExtra("adCampaign", autoCampaign).putExtra("adGroup", autoGroup).putExtra("id", 4400000001L)
                .putExtra("targetExpressions", arrayListOf(SpTargetExpressionVo("queryHighRelMatches", null, null)))
        }
        waitFor { page.rows(R.id.target_search_asin_recycler) == 2 }
        // The two queries are compared as sets, so the test holds whatever order the backend
        // returns them in.
        assertEquals(setOf("insulated water bottle 32 oz", "stainless steel tumbler with lid"), page.terms(R.id.target_search_asin_recycler).toSet())
    }

    @Test
    fun searchTermRankFlipsItsSortOrder() {
        // The screen starts in impression-descending order, so the down arrow must be the selected
        // one.
        val page = open<SearchTermRankActivity> { putExtra("dateRange", days30).putExtra("sortMode", "impressionDesc") }
        // The test waits for at least three rows before taking the descending order's terms.
        waitFor { page.rows(R.id.str_recycler) > 2 }
        val desc = page.terms(R.id.str_recycler)
        assertTrue(page.findViewById<ImageView>(R.id.str_img_sort_down).isSelected)
        val srl = page.findViewById<SmartRefreshLayout>(R.id.str_srl)
        // The sort is only tapped once the refresh layout is idle, so the tap does not land while
        // the first load is still refreshing.
        waitFor { srl.state == RefreshState.None }
        page.tap(R.id.str_cs_sort)
        // The flip is detected by the first query no longer being the one that headed the
        // descending list.
        waitFor { page.terms(R.id.str_recycler).firstOrNull() != desc[0] }
        assertTrue(page.findViewById<ImageView>(R.id.str_img_sort_up).isSelected)
    }
}
