/*
 * Runs the splash start-up and the main screen under Robolectric against a TestHost backend. The
 * home dashboard's figures are checked against that backend's own JSON, and the requests the app
 * sent are checked too. Requests are counted from the logged lines that start with "--> GET" in
 * ShadowLog, so tests call ShadowLog.reset() just before the action whose requests they count.
 * waitFor, started and loadedHome advance the main looper in 100 ms steps on every poll. Each test
 * starts its own backend through the field initializer but logs in only through main() or its own
 * TestHost.login call.
 */
package com.quadebex.ads.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.ui.DateRange
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quadebex.ads.RouterReset
import com.quadebex.ads.TestHost
import com.quadebex.ads.ui.SplashActivity
import com.quadebex.ads.ui.main.HomeFragment
import com.quadebex.ads.ui.main.MainActivity
import com.quadebex.ads.ui.main.UcH5Fragment
import com.quadebex.ads.ui.report.batch.BatchUpdateHistoryActivity
import com.quadebex.ads.ui.report.campaign.CampaignListActivity
import com.quadebex.ads.ui.uc.store.ManageProfileActivity
import com.quadebex.amzad.cn.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.mym.ymlib.widget.YmuiDividerItemDecoration
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import prefs.AppPrefs
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetSocketAddress
import java.time.Duration

/** Idles with the main clock running on (the refresh header animates before it asks for data). */
private fun waitFor(condition: () -> Boolean) =
    TestHost.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() }

/** The requests the app sent since the last ShadowLog.reset(), as "path?query". */
private fun sent() = ShadowLog.getLogs().map { it.msg }.filter { it.startsWith("--> GET") }
    .map { it.substringAfter("127.0.0.1:").substringAfter('/').substringBefore(' ') }

/** The next started activity, waiting with the clock running (the home requests start after the refresh animation). */
private fun started(): Intent {
    // nextStartedActivity removes one Intent per read, so the value is kept the moment it is
    // non-null. A second read would return the next Intent or null.
    var intent: Intent? = null
    waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.also { intent = it } != null }
    return intent!!
}

@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
    @get:Rule
    val router = RouterReset()

    /**
     * JUnit creates a new instance for each test, so every test gets its own backend. Unlike the
     * keyword tests, login is left to main() or to the test.
     */
    private val server = TestHost.startBackend()
    private val app = RuntimeEnvironment.getApplication()

    /** The stand-in's data for a GET, read with the stored session as the app sends it. */
    private fun data(path: String) = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl() + path).header("Authorization", AppPrefs.authToken!!)
            .header("X-Ad-Profile-Id", AppPrefs.defaultProfile!!.profileId.toString()).build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject.get("data") }

    /**
     * With login false, a test can set AppPrefs itself first, for example a stale token, without
     * TestHost.login replacing it.
     */
    private fun main(login: Boolean = true): ActivityController<MainActivity> {
        if (login) TestHost.login(server)
        return Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
    }

    /**
     * last() takes the newest fragment of that type and throws NoSuchElementException when there
     * is none.
     */
    private fun MainActivity.home() = supportFragmentManager.fragments.filterIsInstance<HomeFragment>().last()
    private fun MainActivity.uc() = supportFragmentManager.fragments.filterIsInstance<UcH5Fragment>().last()
    private fun MainActivity.tabs() = findViewById<TabLayout>(R.id.main_tab)
    private fun HomeFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()
    private fun HomeFragment.cards() = requireView().findViewById<LinearLayout>(R.id.home_ll_rank)
    private fun HomeFragment.chart() = requireView().findViewById<LineChart>(R.id.major_line_chart)

    /** The home dashboard once all four requests of a refresh have been shown. */
    private fun loadedHome(main: MainActivity): HomeFragment = main.home().also { home ->
        waitFor { home.cards().childCount == 4 && home.text(R.id.home_tv_acos).isNotEmpty() && home.chart().data != null }
    }

    /**
     * Strips thousands separators and a trailing percent sign, so "1,234.50" becomes 1234.50 and
     * "12.30%" becomes 12.30.
     */
    private fun number(text: String) = BigDecimal(text.replace(",", "").removeSuffix("%"))

    /** The summary figures shown equal the stand-in's totals for the period. */
    private fun assertSummary(home: HomeFragment, total: JsonObject) {
        // setScale(2) here has no rounding mode, so it throws ArithmeticException if the screen
        // shows more than 2 decimals. The served totals are rounded half up to 2 places, so the
        // screen must round the same way. The two lists pair up in order: sales, cost,
        // impressions, clicks, orders.
        val shown = listOf(R.id.home_tv_sales, R.id.home_tv_cost, R.id.home_tv_impression, R.id.home_tv_clicks, R.id.home_tv_conversion)
            .map { number(home.text(it)).setScale(2) }
        val served = listOf("sales", "cost", "impressions", "clicks", "order").map { total.get(it).asBigDecimal.setScale(2, RoundingMode.HALF_UP) }
        assertEquals(served, shown)
    }

    @Test
    fun launchWithATokenShowsTheHomeTabAndRestoresTheTab() {
        TestHost.login(server)
        // Splash only starts MainActivity. The test builds the activity from that Intent itself.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val intent = TestHost.nextStarted()
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val main = controller.get()
        assertEquals(0, main.tabs().selectedTabPosition)
        assertFalse(main.home().isHidden)
        assertTrue(main.uc().isHidden)

        // Tab 1 is chosen before recreate, so the restored state, not the default tab 0, decides
        // which fragment is visible afterwards.
        main.tabs().getTabAt(1)!!.select()
        val again = controller.recreate().get()
        // The restored fragments are reused, not added a second time.
        assertEquals(2, again.supportFragmentManager.fragments.size)
        assertEquals(1, again.tabs().selectedTabPosition)
        assertFalse(again.uc().isHidden)
        assertTrue(again.home().isHidden)
    }

    @Test
    fun homeShowsTheStoreTotalsChartAndRankingsOfTheStandIn() {
        val home = loadedHome(main().get())
        assertEquals("小明的卖家账户", home.text(R.id.home_tv_store_name))
        assertEquals("销售额($)", home.text(R.id.home_tv_label_sales))
        val total = data("ads/total?durationType=7d").asJsonObject
        assertSummary(home, total)
        // ACoS is cost over sales.
        val acos = total.get("cost").asBigDecimal.multiply(BigDecimal(100)).divide(total.get("sales").asBigDecimal, 2, RoundingMode.HALF_UP)
        assertEquals(acos, number(home.text(R.id.home_tv_acos)))

        assertEquals("近7天", home.text(R.id.home_tv_chart_period))
        assertEquals(data("ads/daily?durationType=7d").asJsonArray.size(), home.chart().data.getDataSetByIndex(0).entryCount)

        assertEquals("近7天", home.text(R.id.home_tv_rank_period))
        val ranks = data("ads/searchTerm/aggregation?durationType=7d").asJsonObject
        // Card i lists, in order, the queryText values of the key at the same index. The key
        // serves as the assertion message, so a failure names the card that differs.
        listOf("orderDesc", "costDesc", "impressionDesc", "clickDesc").forEachIndexed { i, key ->
            val rows = home.cards().getChildAt(i).findViewById<LinearLayout>(R.id.item_st_card_ll_rank)
            val terms = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.item_st_term_tv_term).text.toString() }
            assertEquals(key, ranks.getAsJsonArray(key).map { it.asJsonObject.get("queryText").asString }, terms)
        }
        // Card 0 is the orderDesc card, so its first row's count shows the top term's order value.
        val topOrders = home.cards().getChildAt(0).findViewById<LinearLayout>(R.id.item_st_card_ll_rank).getChildAt(0)
        assertEquals(ranks.getAsJsonArray("orderDesc")[0].asJsonObject.get("order").asString,
            topOrders.findViewById<TextView>(R.id.item_st_term_tv_count).text.toString())
    }

    @Test
    fun aPeriodTabReloadsAllFourRequestsForThatPeriod() {
        val home = loadedHome(main().get())
        val week = home.text(R.id.home_tv_sales)
        ShadowLog.reset()
        // Tab index 3 is the 60-day period, as the expected durationType=60d shows. The wait also
        // needs the sales text to change, so the backend's 60-day sales must differ from the 7-day
        // figure or the wait cannot succeed.
        home.requireView().findViewById<TabLayout>(R.id.home_tab_title).getTabAt(3)!!.select()
        waitFor { home.text(R.id.home_tv_rank_period) == "近60天" && home.text(R.id.home_tv_sales) != week && sent().size == 4 }
        // sent() keeps what follows the host and port up to the first space, so each logged GET
        // becomes its path and query, for example "ads/daily?durationType=60d". Comparing sets
        // ignores the order in which the four requests went out.
        assertEquals(setOf("ads/total?durationType=60d", "ads/daily?durationType=60d", "ads/searchTerm/aggregation?durationType=60d", "user/info/ex"), sent().toSet())
        assertSummary(home, data("ads/total?durationType=60d").asJsonObject)
        assertEquals("近60天", home.text(R.id.home_tv_chart_period))
        assertEquals(data("ads/daily?durationType=60d").asJsonArray.size(), home.chart().data.getDataSetByIndex(0).entryCount)
    }

    /**
     * Clicks a picker item through the ListView, building that item's view from the adapter
     * because performItemClick needs a view. The label checks below show that position 1 is SP and
     * position 0 is all types.
     */
    private fun pickChartType(home: HomeFragment, position: Int) {
        home.requireView().findViewById<View>(R.id.home_tv_chart_campaign_type).performClick()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
    }

    @Test
    fun theChartTypePickerReloadsOnlyTheChart() {
        val home = loadedHome(main().get())
        ShadowLog.reset()
        pickChartType(home, 1)
        waitFor { sent().isNotEmpty() && home.chart().data.getDataSetByIndex(0).entryCount > 0 }
        assertEquals(app.getString(R.string.campaign_type_sp), home.text(R.id.home_tv_chart_campaign_type))
        // Only the daily request is sent, with campaignType=1 for SP, so the totals and rankings
        // are not reloaded.
        assertEquals(listOf("ads/daily?campaignType=1&durationType=7d"), sent())

        ShadowLog.reset()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        pickChartType(home, 0)
        waitFor { sent().isNotEmpty() }
        // Choosing all types drops the campaignType parameter altogether.
        assertEquals(listOf("ads/daily?durationType=7d"), sent())
        assertEquals(app.getString(R.string.home_label_campaign_type_all), home.text(R.id.home_tv_chart_campaign_type))
    }

    @Test
    fun aRankingCardOpensTheRankScreenAndStartAnalyseTheCampaignList() {
        val home = loadedHome(main().get())
        // Card 1 is the costDesc ranking. Its tap passes that sort and the home's 7-day range on
        // to the rank screen.
        home.cards().getChildAt(1).performClick()
        val rank = TestHost.nextStarted()
        assertEquals("costDesc", rank.getStringExtra("sortMode"))
        assertEquals(DateRange(7, "7d"), rank.getParcelableExtra<DateRange>("dateRange"))

        home.requireView().findViewById<View>(R.id.home_btn_start_analyze).performClick()
        assertEquals(CampaignListActivity::class.java.name, TestHost.nextStarted().component!!.className)
    }

    @Test
    fun theExpiryNoticeShowsByDefaultAndGoesForACurrentPackage() {
        val home = loadedHome(main().get())
        val notice = home.requireView().findViewById<TextView>(R.id.home_tv_account_expired)
        waitFor { notice.visibility == View.VISIBLE }

        // The notice shows for the backend's default account. setExpired with false for that
        // account, followed by a pull refresh, must then hide it.
        server.setExpired("13800138000", false)
        home.requireView().findViewById<SmartRefreshLayout>(R.id.home_srl).autoRefresh()
        waitFor { notice.visibility == View.GONE }
    }

    @Test
    fun theUserCentreTabShowsTheWebUserPageAndANewIntentGoesHome() {
        val controller = main()
        val main = controller.get()
        loadedHome(main)
        main.tabs().getTabAt(1)!!.select()
        assertFalse(main.uc().isHidden)
        assertTrue(main.home().isHidden)
        // The user page loads the backend base URL plus "h5/#/user", read from the WebView
        // shadow's last loaded URL.
        assertEquals(server.baseUrl() + "h5/#/user", shadowOf(main.uc().requireView().findViewById<WebView>(R.id.uc_web)).lastLoadedUrl)

        main.tabs().getTabAt(0)!!.select()
        assertTrue(main.uc().isHidden)
        main.tabs().getTabAt(1)!!.select()
        ShadowLog.reset()
        // A new Intent while tab 1 is showing switches back to home, and all four home requests go
        // out again.
        controller.newIntent(Intent(app, MainActivity::class.java))
        assertEquals(0, main.tabs().selectedTabPosition)
        assertFalse(main.home().isHidden)
        waitFor { sent().size == 4 }
    }

    @Test
    fun aRejectedSessionOnTheHomeRequestsOpensTheWebLogin() {
        TestHost.login(server)
        // Login first stores a session and profile, then the token is replaced with one the
        // backend rejects. main(login = false) keeps it.
        AppPrefs.authToken = "stale-token"
        main(login = false)
        val login = started()
        assertEquals("#/login", login.getStringExtra("url"))
        assertTrue(login.getBooleanExtra("hideTitleBar", false))
        // The rejection clears both the token and the default profile, and the web login page
        // opens without its title bar.
        assertNull(AppPrefs.authToken)
        assertNull(AppPrefs.defaultProfile)
    }

    @Test
    fun serverCode24001OnAHomeRequestAlsoEndsTheSession() {
        TestHost.login(server)
        val port = server.port()
        // Stopping the backend frees its port for the replacement server, so the base URL the app
        // already uses still reaches a server.
        server.stop()
        // In the stand-in's place, a server that answers every request with code 24001.
        val expired = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { ex ->
                val body = """{"code":24001,"message":"登录已失效","data":null}""".toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            main(login = false)
            assertEquals("#/login", started().getStringExtra("url"))
            assertNull(AppPrefs.authToken)
        } finally {
            expired.stop(0)
        }
    }

    /** The list helpers as the screens call them (empty view, layout manager, divider). */
    @Test
    fun listScreensGetTheirLayoutManagerEmptyViewAndDivider() {
        TestHost.login(server)
        val stores = Robolectric.buildActivity(ManageProfileActivity::class.java).setup().get()
        val list = stores.findViewById<RecyclerView>(R.id.mp_recycler)
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        assertTrue(list.layoutManager is LinearLayoutManager)
        // The empty view is already set before the data arrives. Once rows load, hasEmptyView
        // turns false.
        assertEquals("暂无店铺", adapter.emptyLayout!!.findViewById<TextView>(R.id.common_empty_text).text.toString())
        waitFor { adapter.data.isNotEmpty() }
        assertFalse(adapter.hasEmptyView())

        val history = Robolectric.buildActivity(BatchUpdateHistoryActivity::class.java).setup().get()
        val rows = history.findViewById<RecyclerView>(R.id.sb_batch_history_recycler)
        assertTrue(rows.layoutManager is LinearLayoutManager)
        // The history list has exactly one decoration, a divider whose drawable is 10 px high.
        assertEquals(1, rows.itemDecorationCount)
        assertEquals(10, (rows.getItemDecorationAt(0) as YmuiDividerItemDecoration).drawable!!.intrinsicHeight)
    }
}
