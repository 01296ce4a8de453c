/*
 * Robolectric tests that drive the ad group editing screens from start to finish. Each test builds
 * an activity from intent extras filled with data from a logged-in backend, clicks through its
 * views, and then checks toasts, result codes, started intents and what the backend returns when
 * queried again. The fixed campaign and group ids tie each test's setup to the records its
 * assertions read back. waitFor is called after each click that reaches the backend, before the
 * screen is read or the backend is queried again.
 */
package com.quadebex.ads.group

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.ui.DateRange
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.quadebex.ads.RouterReset
import com.quadebex.ads.TestHost
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.repo.entity.vo.SpGroupTargetVo
import com.quadebex.ads.ui.report.group.ActiveProductActivity
import com.quadebex.ads.ui.report.group.AddNegativeKeywordActivity
import com.quadebex.ads.ui.report.group.BatchChangeBidActivity
import com.quadebex.ads.ui.report.group.ChooseGroupActivity
import com.quadebex.ads.ui.report.group.GroupNegativeKeywordActivity
import com.quadebex.amzad.cn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal

/**
 * RobolectricTestRunner runs these activity tests on the JVM against a simulated Android
 * framework.
 */
@RunWith(RobolectricTestRunner::class)
class GroupEditsTest {
    @get:Rule
    val router = RouterReset()

    /**
     * The backend is logged in before the field is assigned. JUnit creates a new instance for each
     * test method, so each test starts and logs in its own backend.
     */
    private val server = TestHost.startBackend().also { TestHost.login(it) }
    /**
     * Several tests share this keyword campaign and group, and the raw queries below also use
     * group 4200000002, so the ids must stay in step.
     */
    private val keywordCampaign = server.campaign(4100000002)
    private val keywordGroup = server.group(4100000002, 4200000002)

    /**
     * Gson turns each target of group 4200000001 over the 14d window into a SpGroupTargetVo. The
     * same query fills the intent and later reads back what confirm saved.
     */
    private fun autoTargets() = server.get("sp/group/detail?groupId=4200000001&durationType=14d").asJsonObject
        .getAsJsonArray("targets").map { Gson().fromJson(it, SpGroupTargetVo::class.java) }

    /**
     * Maps the keyword text of each enabled negative on the first page of 50 to its match type.
     * associate keeps the last entry when two negatives share the same text.
     */
    private fun negatives(groupId: Long) = server.get("sp/keyword/group/negative?groupId=$groupId&state=enabled&currPage=1&pageSize=50")
        .asJsonObject.getAsJsonArray("data").associate { it.asJsonObject["keywordText"].asString to it.asJsonObject["matchType"].asString }

    @Test
    fun autoTargetBidsAreCheckedAndConfirmSendsThemToTheServer() {
        // Class.forName returns an untyped class, so the cast to Class<Activity> is unchecked.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName("com.quadebex.ads.ui.report.group.AutoTargetBidActivity") as Class<Activity>
        val intent = Intent(RuntimeEnvironment.getApplication(), type).putExtra("adCampaign", server.campaign(4100000001))
            .putExtra("adGroup", server.group(4100000001, 4200000001)).putParcelableArrayListExtra("targets", ArrayList(autoTargets()))
        // setup() drives the activity through create, start and resume, so the views hold their
        // initial values.
        val page = Robolectric.buildActivity(type, intent).setup().get()
        // The close-match and complements rows reuse the same child ids, so each lookup is scoped
        // to its row.
        val close = page.findViewById<LinearLayout>(R.id.auto_target_bid_ll_close_match)
        val complements = page.findViewById<LinearLayout>(R.id.auto_target_bid_ll_complements)
        // The starting bid and switch state come from the targets passed in the intent.
        assertEquals("0.9", close.findViewById<EditText>(R.id.auto_target_bid_setting_edt_bid).text.toString())
        assertFalse(complements.findViewById<Switch>(R.id.auto_target_bid_setting_switch).isChecked)

        // An empty bid must stop confirm: a toast appears and the page stays open.
        close.findViewById<EditText>(R.id.auto_target_bid_setting_edt_bid).setText("")
        page.findViewById<Button>(R.id.auto_target_bid_btn_confirm).performClick()
        assertEquals(page.getString(R.string.group_bidding_bid_empty), lastToast())
        assertFalse(page.isFinishing)

        close.findViewById<EditText>(R.id.auto_target_bid_setting_edt_bid).setText("1.23")
        complements.findViewById<Switch>(R.id.auto_target_bid_setting_switch).isChecked = true
        page.findViewById<Button>(R.id.auto_target_bid_btn_confirm).performClick()
        // Confirm finishes only after the backend call, so the test waits until the page is
        // finishing.
        waitFor { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // Keys each saved target by the type of its first expression. The close-match edit must
        // land on queryHighRelMatches, and the complements switch must land on
        // asinAccessoryRelated.
        val saved = autoTargets().associateBy { it.expression.first().type }
        assertEquals(BigDecimal("1.23"), saved.getValue("queryHighRelMatches").bid)
        assertEquals("enabled", saved.getValue("asinAccessoryRelated").state)
    }

    private fun batch(): BatchChangeBidActivity = open<BatchChangeBidActivity>("adGroup" to keywordGroup).also { waitFor { true } }

    @Test
    fun batchOptionsAreExclusiveAndACustomBidIsCheckedAgainstTheLimits() {
        val page = batch()
        val default = page.findViewById<Switch>(R.id.batch_change_bid_switch_default)
        val custom = page.findViewById<Switch>(R.id.batch_change_bid_switch_absolute)
        // The switches exclude each other: turning on custom clears default, and exactly one
        // helper toggle stays checked.
        default.performClick()
        custom.performClick()
        assertFalse(default.isChecked)
        assertEquals(1, page.helpers.count { it.toggle.isChecked })

        // A custom bid of 0.01 is below the limit, and the toast names 0.02 as the minimum.
        page.findViewById<EditText>(R.id.batch_change_bid_edt_absolute).setText("0.01")
        page.findViewById<Button>(R.id.batch_change_bid_btn_confirm).performClick()
        assertEquals(page.getString(R.string.batch_change_bid_msg_custom_min_bid, "0.02"), lastToast())

        // Turning on percent clears custom. Since increase is never chosen, a change of 100
        // percent is rejected with the decrease-by-hundred message.
        page.findViewById<Switch>(R.id.batch_change_bid_switch_percent).performClick()
        assertFalse(custom.isChecked)
        page.findViewById<EditText>(R.id.batch_change_bid_edt_percent).setText("100")
        page.findViewById<Button>(R.id.batch_change_bid_btn_confirm).performClick()
        assertEquals(page.getString(R.string.batch_change_bid_msg_percent_decrease_hundred), lastToast())
        // A dismissed earlier dialog is allowed. Only a dialog that is still showing fails this
        // check.
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
    }

    @Test
    fun aPercentChangeOfTheFilteredTargetsIsSentByFilterAndKeptInTheHistory() {
        // With the search filter extras and a 30d range, the page shows the default option and
        // describes the percent change as applying to the filtered range.
        val page = open<BatchChangeBidActivity>("adGroup" to server.group(4100000003, 4200000004), "searchFilterType" to 3,
            "searchFilterId" to 4600000004L, "dateRange" to DateRange(30, "30d"))
        waitFor { true }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.batch_change_bid_cs_default).visibility)
        assertTrue(page.findViewById<TextView>(R.id.batch_change_bid_tv_description_percent).text
            .contains(page.getString(R.string.batch_change_bid_range_filtered)))
        page.findViewById<Switch>(R.id.batch_change_bid_switch_percent).performClick()
        page.findViewById<TextView>(R.id.batch_change_bid_tv_percent_increase).performClick()
        page.findViewById<EditText>(R.id.batch_change_bid_edt_percent).setText("10")
        page.findViewById<Button>(R.id.batch_change_bid_btn_confirm).performClick()
        // Confirm only opens a prompt, and its positive button sends the change. The !! fails the
        // test if no dialog exists.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<Button>(R.id.common_prompt_btn_positive).performClick()
        waitFor { page.isFinishing }
        // The newest history entry must record the Percent strategy with a value of 10.
        val last = server.get("sp/batchUpdateBid/history?groupId=4200000004&currPage=1&pageSize=5").asJsonObject.getAsJsonArray("data")[0].asJsonObject
        assertEquals("Percent", last["updateStrategy"].asString)
        assertEquals(10, last["percent"].asInt)
    }

    @Test
    fun aConfirmedCustomBidChangesTheGroupsKeywordsAndOpensTheHistory() {
        val page = batch()
        page.findViewById<Switch>(R.id.batch_change_bid_switch_absolute).performClick()
        page.findViewById<EditText>(R.id.batch_change_bid_edt_absolute).setText("2.5")
        page.findViewById<Button>(R.id.batch_change_bid_btn_confirm).performClick()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<Button>(R.id.common_prompt_btn_positive).performClick()
        waitFor { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // Every biddable keyword in the group must now carry the custom bid.
        val bids = server.get("sp/keyword/group/biddableReport?groupId=4200000002&durationType=14d&currPage=1&pageSize=50")
            .asJsonObject.getAsJsonArray("data").map { it.asJsonObject["bid"].asBigDecimal }
        // compareTo ignores scale, so a returned 2.50 passes where equals would fail. The
        // isNotEmpty check is needed because all is true on an empty list.
        assertTrue(bids.isNotEmpty() && bids.all { it.compareTo(BigDecimal("2.5")) == 0 })
        // After the update, the history screen opens for the same group, and its intent has no
        // sbCampaignInfo extra.
        val history = TestHost.nextStarted()
        assertEquals(4200000002L, history.getParcelableExtra<SpGroupInfoVo>("adGroup")!!.groupId)
        assertFalse(history.hasExtra("sbCampaignInfo"))
    }

    @Test
    fun productsPageListsTheGroupsProducts() {
        val page = open<ActiveProductActivity>("adGroup" to keywordGroup, "dateRange" to DateRange(14, "14d"))
        val list = page.findViewById<RecyclerView>(R.id.active_product_recycler)
        // Waits until both products are loaded before reading the first row's formatted ASIN.
        waitFor { list.items().size == 2 }
        assertEquals(page.getString(R.string.active_product_asin, "B0CWB1T002"),
            list.row(0).findViewById<TextView>(R.id.item_active_product_tv_asin).text.toString())
    }

    @Test
    fun newNegativeKeywordsAreSentWithTheirMatchTypesAndTheLinkOpensTheList() {
        val page = open<AddNegativeKeywordActivity>("adCampaign" to keywordCampaign, "adGroup" to keywordGroup,
            "keywords" to arrayListOf("cheap bottle", "bpa", "lid"))
        val list = page.findViewById<RecyclerView>(R.id.ank_recycler)
        // childCount counts rows that are laid out, one for each of the three keywords passed in.
        waitFor { list.childCount == 3 }
        // Deletes the third keyword, "lid", and then switches the second keyword, "bpa", to
        // phrase. "cheap bottle" keeps its untouched match type, which is expected to be
        // negativeExact.
        list.row(2).findViewById<ImageView>(R.id.item_ank_img_delete).performClick()
        waitFor { list.items().size == 2 }
        list.row(1).findViewById<TextView>(R.id.item_ank_tv_phrase).performClick()

        page.findViewById<TextView>(R.id.ank_tv_all_negatives).performClick()
        // The all-negatives link starts the negative keyword list, checked by its component class
        // name.
        assertEquals(GroupNegativeKeywordActivity::class.java.name, TestHost.nextStarted().component!!.className)

        page.findViewById<Button>(R.id.ank_btn_submit).performClick()
        waitFor { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        val saved = negatives(4200000002)
        assertEquals("negativeExact", saved["cheap bottle"])
        assertEquals("negativePhrase", saved["bpa"])
        // A keyword removed before submit is never sent.
        assertNull(saved["lid"])
    }

    @Test
    fun negativeKeywordsAreListedByMatchTypeAndDeleted() {
        val page = open<GroupNegativeKeywordActivity>("adGroup" to keywordGroup)
        val list = page.findViewById<RecyclerView>(R.id.gnk_recycler)
        // Two negatives exist at the start. The second tab narrows the list to one.
        waitFor { list.items().size == 2 }
        val tabs = page.findViewById<TabLayout>(R.id.gnk_tab)
        tabs.selectTab(tabs.getTabAt(1))
        // Also waits for the view holder to be bound, because row(0) reads a bound row.
        waitFor { list.items().size == 1 && list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("plastic", list.row(0).findViewById<TextView>(R.id.item_nk_tv_text).text)
        list.row(0).findViewById<ImageView>(R.id.item_nk_img_delete).performClick()
        waitFor { list.items().size == 0 }
        // After the delete, only the phrase negative remains on the backend.
        assertEquals(mapOf("glass water bottle" to "negativePhrase"), negatives(4200000002))
    }

    @Test
    fun chooserListsTheManualGroupsAndReturnsThePickedOne() {
        // The extras limit the chooser to enabled campaigns and enabled groups of the given type
        // and targeting.
        val page = open<ChooseGroupActivity>("campaignType" to 2, "targetingType" to 2, "campaignState" to "enabled", "groupState" to "enabled")
        val campaigns = page.findViewById<LinearLayout>(R.id.choose_group_ll_list)
        waitFor { campaigns.childCount > 0 }
        assertEquals(2, campaigns.childCount)
        assertEquals("保温杯-关键词手动", campaigns.getChildAt(0).findViewById<TextView>(R.id.item_choose_group_tv_campaign_name).text)
        // Picks the second group under the first campaign on the first tab.
        campaigns.getChildAt(0).findViewById<LinearLayout>(R.id.item_choose_group_ll_group).getChildAt(1).performClick()

        // the pick is not a filter: the SB tab lists its manual campaigns
        val tabs = page.findViewById<TabLayout>(R.id.choose_group_tab_type)
        tabs.selectTab(tabs.getTabAt(1))
        // Waits on both the count and the first name, because the count alone could still match
        // the list from before the reload.
        waitFor { campaigns.childCount == 2 && campaigns.getChildAt(0).findViewById<TextView>(R.id.item_choose_group_tv_campaign_name).text.toString() == "品牌旗舰-关键词" }
        page.findViewById<Button>(R.id.choose_group_btn_confirm).performClick()
        // Confirm finds nothing chosen, so the pick made on the first tab does not carry over when
        // the tab changes.
        assertEquals(page.getString(R.string.group_message_selection_empty), lastToast())
        campaigns.getChildAt(0).findViewById<LinearLayout>(R.id.item_choose_group_ll_group).getChildAt(0).performClick()
        page.findViewById<Button>(R.id.choose_group_btn_confirm).performClick()
        // Once a group is chosen, confirm finishes at once, without waiting on the backend.
        assertTrue(page.isFinishing)
        val result = shadowOf(page).resultIntent
        // The result carries the picked group's campaign id, group id and neGroupType.
        assertEquals(4100000004L, result.getLongExtra("campaignId", 0))
        assertEquals(4200000005L, result.getLongExtra("groupId", 0))
        assertEquals(222, result.getIntExtra("neGroupType", 0))
    }
}
