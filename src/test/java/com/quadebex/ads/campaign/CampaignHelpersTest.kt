/*
 * Checks the shared UI helpers that several report screens reuse: the search-term row adapter, the
 * suggest-bid button, the attributed-data tabs with their explanations, the daily charts, and the
 * date-range overlay on the SB detail screen. Each test gets a fresh backend and a login from its
 * property initializer, then uses a CampaignListActivity or SB detail activity only as a host. The
 * helpers come from CampaignScreensTest.kt in the same package: settle polls the main looper,
 * campaignList builds the host, and call reaches the backend with the app's headers. Expected
 * figures come either from values the test builds itself or from the same backend request the
 * screen makes.
 */
package com.quadebex.ads.campaign

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.attributed.AttributedDataBinder
import app.ads.attributed.ExplainClickListener
import app.ads.attributed.MajorChartHolder
import app.ads.attributed.bindSuggestBidClick
import app.ads.ui.DateRange
import app.click.DurationUnits
import backend.StandInServer
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.quadebex.ads.RouterReset
import com.quadebex.ads.TestHost
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo
import com.quadebex.ads.repo.entity.vo.SpAttributeEventVo
import com.quadebex.ads.repo.entity.vo.SpDailyEventsVo
import com.quadebex.ads.repo.entity.vo.SuggestedBid
import com.quadebex.ads.repo.entity.vo.TargetingExpression
import com.quadebex.ads.ui.common.ExplainDialog
import com.quadebex.ads.ui.report.ChooseDateRangeFragment
import com.quadebex.ads.ui.report.campaign.CampaignListActivity
import com.quadebex.ads.ui.report.campaign.SbCampaignDetailActivity
import com.quadebex.ads.ui.report.component.SearchTermReportAdapter
import com.quadebex.amzad.cn.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import prefs.AppPrefs
import java.math.BigDecimal
import java.time.Duration
import java.util.Calendar
import java.util.TimeZone

/** The shared helpers other screens call and the overlay's custom dates. */
@RunWith(RobolectricTestRunner::class)
class CampaignHelpersTest {
    /**
     * A JUnit rule applied around each test method.
     */
    @get:Rule
    val router = RouterReset()
    /**
     * Built once per test instance, and JUnit makes one per test method, so every test gets its
     * own backend and is logged in before any screen opens.
     */
    private val server = TestHost.startBackend().also { TestHost.login(it) }
    /**
     * A getter rather than a stored value, so the current application is read on every access.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Lists the titles of the explanation dialogs shown so far, in the order they were added.
     */
    private fun FragmentActivity.explained(): List<CharSequence?> {
        // Dialog fragments shown with a commit are added only when pending transactions run;
        // without this the list could miss the latest one.
        supportFragmentManager.executePendingTransactions()
        // An explanation opened without a title argument yields null, which is what the attributed
        // block's title click produces.
        return supportFragmentManager.fragments.filterIsInstance<ExplainDialog>().map { it.requireArguments().getCharSequence("title") }
    }

    /**
     * Only the query text and impression count vary between rows; the other figures are fixed,
     * such as the cost 3.5 that a row shows as "3.50".
     */
    private fun term(text: String, impressions: Long) = SearchTermRankVo(text, 4100000002, null, 2, 4200000002, null, 122, 0, 0,
        impressions, 12, BigDecimal("3.5"), 2, BigDecimal.ONE, BigDecimal.ONE)

    /** Rows show the term's figures; the detail button opens it; in selection mode taps select, leaving clears. */
    @Test
    fun searchTermRowsOpenDetailsOrSelectInSelectionMode() {
        // The campaign list only serves as the host activity; the adapter under test is attached
        // to a RecyclerView of its own.
        val activity = campaignList()
        val opened = mutableListOf<String>()
        // The callback records which term was opened, so the test can tell opening from selecting.
        val adapter = SearchTermReportAdapter(activity) { opened += it.queryText }
        val recycler = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        // Setting it as the content attaches the list to a window so rows can be clicked.
        activity.setContentView(recycler)
        adapter.setList(listOf(term("yoga mat", 340), term("water bottle", 90)))
        // measure(0, 0) passes UNSPECIFIED for both sides; the explicit 1000 by 4000 layout that
        // follows binds the view holders before one is fetched.
        fun row(i: Int): View { recycler.measure(0, 0); recycler.layout(0, 0, 1000, 4000); return recycler.findViewHolderForAdapterPosition(i)!!.itemView }
        fun text(i: Int, id: Int) = row(i).findViewById<TextView>(id).text.toString()
        // Impressions and clicks appear as whole numbers and cost with two decimals: 3.5 becomes
        // "3.50".
        assertEquals(listOf("yoga mat", "340", "12", "2", "3.50"),
            listOf(R.id.item_st_tv_text, R.id.item_st_tv_impression, R.id.item_st_tv_click, R.id.item_st_tv_conversion, R.id.item_st_tv_cost).map { text(0, it) })
        // The cost label joins the term name with the currency unit.
        assertEquals(activity.getString(R.string.app_format_with_unit, activity.getString(R.string.app_term_cost), "$"), text(0, R.id.item_st_tv_label_cost))
        // Row 1's detail button and row 0's own tap both open a term, so opened ends as row 1 then
        // row 0.
        row(1).findViewById<View>(R.id.item_st_tv_soa).performClick()
        row(0).performClick()
        assertEquals(listOf("water bottle", "yoga mat"), opened)

        // Selection mode shows the check image and hides the detail button, so a tap can only
        // select.
        adapter.setSelectionMode(true)
        assertEquals(View.VISIBLE, row(0).findViewById<View>(R.id.item_st_img_selection).visibility)
        assertEquals(View.GONE, row(0).findViewById<View>(R.id.item_st_tv_soa).visibility)
        // In selection mode a tap toggles the row's selected state instead of calling the open
        // callback.
        row(1).performClick()
        assertTrue(row(1).isSelected)
        assertEquals(listOf("water bottle"), adapter.getSelectedItems().map { it.queryText })
        // With one of two rows selected, toggling select-all selects both.
        adapter.toggleSelectAll()
        assertEquals(2, adapter.getSelectedItems().size)
        // Leaving selection mode clears every selection and the rows' selected state.
        adapter.setSelectionMode(false)
        assertTrue(adapter.getSelectedItems().isEmpty())
        assertFalse(row(1).isSelected)
        // Still 2: none of the taps in selection mode reached the open callback.
        assertEquals(2, opened.size)
    }

    /** The suggest-bid button asks the stand-in for the target's bid and shows the value and range. */
    @Test
    fun suggestBidShowsTheRecommendedBidAndRange() {
        // Any activity will do as the Context and lifecycle for the request.
        val activity = campaignList()
        val view = TextView(activity)
        var bid: SuggestedBid? = null
        // Binding sets the button's idle label at once; the request starts only on click.
        bindSuggestBidClick(view, activity, 4200000001, listOf(TargetingExpression("queryHighRelMatches", null))) { bid = it }
        assertEquals(activity.getString(R.string.suggest_bid_action), view.text.toString())
        view.performClick()
        // The callback fires once the backend answers, so bid becomes non-null.
        settle { bid != null }
        // Sends the same request body the button sends to read the backend's own suggestion and
        // range.
        val expected = JsonParser.parseString(call("sp/recommend/targetBid",
            """{"adGroupId":4200000001,"expressions":[[{"type":"queryHighRelMatches","value":null}]]}""")).asJsonObject
            .getAsJsonObject("data").getAsJsonArray("recommendations")[0].asJsonObject.getAsJsonObject("suggestedBid")
        // compareTo ignores scale, so 1.5 and 1.50 count as equal where equals would not.
        assertEquals(0, expected.get("suggested").asBigDecimal.compareTo(bid!!.suggested))
        // The button then shows the suggested bid with its range, each formatted to two decimals.
        assertEquals(activity.getString(R.string.suggest_bid_value_and_range, "$", "%.2f".format(bid!!.suggested),
            "%.2f".format(expected.get("rangeStart").asBigDecimal), "%.2f".format(expected.get("rangeEnd").asBigDecimal)), view.text.toString())
        // The button turns unclickable once it shows a result, so a second tap sends no new
        // request.
        assertFalse(view.isClickable)
    }

    /**
     * Inflates the whole detail layout so the blocks under test keep their real ids; setting it as
     * content attaches it for clicks.
     */
    private fun campaignDetailBlock(activity: FragmentActivity): View =
        LayoutInflater.from(activity).inflate(R.layout.fragment_campaign_detail, null).also { activity.setContentView(it) }

    /** One tab per label, each showing its own figures; the title and the CPC/ACOS terms open their explanations. */
    @Test
    fun attributedTabsShowEachTabsFiguresAndTermsExplainThemselves() {
        val activity = campaignList()
        val block = campaignDetailBlock(activity).findViewById<View>(R.id.campaign_detail_v_attributed)
        // Units minus one fills the same-SKU units, so 5 gives 4 and 9 gives 8.
        fun event(units: Long) = SpAttributeEventVo(units, 3, BigDecimal("40"), units - 1, 1, BigDecimal("30"), BigDecimal("10"))
        // Takes one label per event, in matching order; the first tab is selected at first.
        AttributedDataBinder.setupAttributedTabs(activity.supportFragmentManager, block, listOf("7天", "14天"), listOf(event(5), event(9)))
        val tabs = block.findViewById<TabLayout>(R.id.attributed_data_tab)
        fun units() = block.findViewById<TextView>(R.id.attributed_data_tv_units).text.toString()
        assertEquals(2, tabs.tabCount)
        // Shows the first tab's event, 5 units.
        assertEquals("5", units())
        assertEquals(activity.getString(R.string.app_attributed_sales_same_sku, "$"),
            block.findViewById<TextView>(R.id.attributed_data_tv_label_sales_same_sku).text.toString())
        // Selecting tab 1 rebinds the block to the second event: 9 units, and 9 - 1 = 8 same-SKU
        // units.
        tabs.getTabAt(1)!!.select()
        assertEquals("9", units())
        assertEquals("8", block.findViewById<TextView>(R.id.attributed_data_tv_units_same_sku).text.toString())

        // The title opens its explanation without a title argument, hence the null first in the
        // list below.
        block.findViewById<View>(R.id.attributed_data_tv_title).performClick()
        // Index 1 opens the CPC explanation and index 2, below, the ACOS one; the view passed to
        // onClick does not pick the term.
        ExplainClickListener(block, activity.supportFragmentManager, 1).onClick(block)
        ExplainClickListener(block, activity.supportFragmentManager, 2).onClick(block)
        assertEquals(listOf(null, activity.getString(R.string.app_term_cpc), activity.getString(R.string.app_term_acos)), activity.explained())
    }

    /** The daily charts get impressions, clicks and CPC as lines, cost bars and a conversion line, one point a day. */
    @Test
    fun dailyChartsDrawOnePointADay() {
        val activity = campaignList()
        val charts = campaignDetailBlock(activity).findViewById<View>(R.id.major_ll_daily_chart)
        // Day n has 100·n impressions and 10·n clicks, so day 1 has 100 and day 5 has 500.
        val days = (1..5).map { SpDailyEventsVo("2026-12-0$it", 100L * it, 10L * it, BigDecimal(it * 3), BigDecimal(it), it.toLong(), BigDecimal.ONE, BigDecimal("0.5")) }
        // Called twice on the same views: the counts below staying at 5 show that a second call
        // replaces the chart data instead of adding to it.
        MajorChartHolder(charts).setDailyEvents(days)
        MajorChartHolder(charts).setDailyEvents(days)
        val line = charts.findViewById<LineChart>(R.id.major_line_chart).data
        // Impressions, clicks and CPC, one line each.
        assertEquals(3, line.dataSetCount)
        // The first line is impressions, with the entries in day order: day 1 is 100 and day 5 is
        // 500.
        assertEquals(listOf(100f, 500f), listOf(line.getDataSetByIndex(0).getEntryForIndex(0).y, line.getDataSetByIndex(0).getEntryForIndex(4).y))
        val combined = charts.findViewById<CombinedChart>(R.id.major_combined_chart).data
        // Cost bars and the conversion line each get one entry per day.
        assertEquals(5, combined.barData.getDataSetByIndex(0).entryCount)
        assertEquals(5, combined.lineData.getDataSetByIndex(0).entryCount)
    }

    /**
     * Depth-first search for the first view of the type, this view included; returns null when
     * none is found.
     */
    private fun <T : View> View.first(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).first(type) } }

    /**
     * Start and end are picked in the date picker and shown; Confirm closes the overlay and the SB detail reloads for them.
     * The device is two hours behind the store (Los Angeles), so a day built in the store's zone and shown in the device's would slip back.
     */
    @Test
    fun customDatesFromThePickerReloadTheDetailForThatRange() {
        // TimeZone.setDefault changes the whole JVM, so the original is kept and restored even
        // when the test fails.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Honolulu"))
        // The device zone is Honolulu for the picks only; the finally keeps other tests in the
        // same JVM from running in it.
        try { pickCustomDates() } finally { TimeZone.setDefault(zone) }
    }

    private fun pickCustomDates() {
        // Takes the first SB campaign from the backend's list, the way the list screen would pass
        // it.
        val campaign = Gson().fromJson(JsonParser.parseString(call("sb/campaign/list?currPage=1&pageSize=20")).asJsonObject
            .getAsJsonObject("data").getAsJsonArray("data")[0], SbCampaignSummaryVo::class.java)
        // Opened for the last 14 days, the range the detail screen starts with.
        val page = Robolectric.buildActivity(SbCampaignDetailActivity::class.java, Intent(app, SbCampaignDetailActivity::class.java)
            .putExtra("sbCampaignInfo", campaign).putExtra("dateRange", DateRange(14, DurationUnits.format(14, 'd'), null, null))).setup().get()
        val daily = page.findViewById<LineChart>(R.id.sb_campaign_detail_line_chart)
        // One chart entry per day of the range.
        settle { daily.data?.getDataSetByIndex(0)?.entryCount == 14 }
        page.findViewById<View>(R.id.sb_campaign_detail_tv_date_range).performClick()
        settle { page.supportFragmentManager.fragments.any { it is ChooseDateRangeFragment } }
        // The overlay's view, from which the date fields and confirm button are reached.
        val overlay = page.supportFragmentManager.fragments.filterIsInstance<ChooseDateRangeFragment>().single().requireView()

        // Opens the picker dialog from a date field, sets the day daysAgo days before today in the
        // device zone, confirms it, and returns the text the field should show.
        fun pick(id: Int, daysAgo: Int): String {
            overlay.findViewById<View>(id).performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // Calendar.getInstance uses the default zone, which the caller has set to Honolulu.
            val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo) }
            // The dialog exposes no picker getter, so the DatePicker is found by walking its view
            // tree.
            dialog.window!!.decorView.first(DatePicker::class.java)!!
                .updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
            // The positive button hands the picked date to the overlay's field.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Runs the work the click posted before the overlay is read.
            settle { true }
            // Formats the day as year/month/day with zero padding, reusing the one Calendar
            // argument through <.
            return "%tY/%<tm/%<td".format(day)
        }
        val start = pick(R.id.cdr_tv_start_date, 9)
        // Both ends count, so 9 days ago up to 3 days ago is 7 days.
        val end = pick(R.id.cdr_tv_end_date, 3)
        // The fields must show the picked days unshifted; a day that slipped back would fail here.
        assertEquals(listOf(start, end), listOf(R.id.cdr_tv_start_date, R.id.cdr_tv_end_date).map { overlay.findViewById<TextView>(it).text.toString() })
        // Confirm closes the overlay and hands the range to the detail screen.
        overlay.findViewById<Button>(R.id.cdr_btn_confirm).performClick()
        settle { page.supportFragmentManager.fragments.none { it is ChooseDateRangeFragment } }
        // The range label joins the start and end texts.
        assertEquals(page.getString(R.string.app_format_date_range, start, end),
            page.findViewById<TextView>(R.id.sb_campaign_detail_tv_date_range).text.toString())
        // The reload for the custom range gives one daily entry per day: 7.
        settle { daily.data?.getDataSetByIndex(0)?.entryCount == 7 }
    }
}
