/*
 * Shows and edits the bids and on/off states of an ad group's four automatic targeting types, one
 * screen row per type. initPage reads the campaign, group and target list from intent extras,
 * fills each row from the matching target, and attaches click listeners to the reset and confirm
 * buttons. Each row shows a type label, a bid (the target's own bid or the group default), the
 * currency symbol, a state switch and a suggested-bid link. buildUpdateRequest turns one row back
 * into an update request. The lateinit fields must be set in initPage before any row is bound or
 * read.
 */
package com.quadebex.ads.ui.report.group

import common.requireAdsProfile
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadebex.ads.repo.entity.dto.SpUpdateGroupTargetReq
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.repo.entity.vo.SpGroupTargetVo
import com.quadebex.ads.repo.entity.vo.TargetingExpression
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.amzad.cn.R
import app.ads.attributed.SuggestedBidHandler
import app.ads.attributed.bindSuggestBidClick
import app.util.KeyboardUtils.textOf as textString
import app.zalsaria.AutoTargetBidClickListener

@Route(path = "/group/autoTargetBid")
internal class AutoTargetBidActivity : BaseActivity(R.layout.activity_auto_target_bid) {

    val viewModel: AutoTargetBidViewModel by viewModels()

    private lateinit var campaignInfo: SpCampaignSummaryVo

    private lateinit var groupInfo: SpGroupInfoVo

    /**
     * Rows are matched to targets only by the type of each target's first expression.
     */
    private lateinit var targets: List<SpGroupTargetVo>

    override fun initPage(savedInstanceState: Bundle?) {
        // requireNotNull throws IllegalArgumentException when an extra is missing, so the screen
        // fails at once instead of showing rows with no data.
        campaignInfo = requireNotNull(intent.getParcelableExtra<SpCampaignSummaryVo>("adCampaign"))
        groupInfo = requireNotNull(intent.getParcelableExtra<SpGroupInfoVo>("adGroup"))
        targets = requireNotNull(intent.getParcelableArrayListExtra<SpGroupTargetVo>("targets"))

        // Must come after the three fields are assigned, because row binding reads targets and
        // groupInfo.
        bindAllTargets()

        findViewById<Button>(R.id.auto_target_bid_btn_reset)
            .setOnClickListener(AutoTargetBidClickListener(this, 0))

        findViewById<Button>(R.id.auto_target_bid_btn_confirm)
            // Sends the four rows' bids and states once every bid parses; stops at the first row
            // whose bid is missing or invalid.
            .setOnClickListener(AutoTargetBidClickListener(this, 1))
    }

    fun bindAllTargets() {
        val currency = requireAdsProfile().currencySymbol

        // CLOSE_MATCH
        val llCloseMatch = findViewById<View>(R.id.auto_target_bid_ll_close_match)
        bindTargetRow("queryHighRelMatches", llCloseMatch, currency)

        // LOOSE_MATCH
        val llLooseMatch = findViewById<View>(R.id.auto_target_bid_ll_loose_match)
        bindTargetRow("queryBroadRelMatches", llLooseMatch, currency)

        // SUBSTITUTES
        val llSubstitutes = findViewById<View>(R.id.auto_target_bid_ll_substitutes)
        bindTargetRow("asinSubstituteRelated", llSubstitutes, currency)

        // COMPLEMENTS
        val llComplements = findViewById<View>(R.id.auto_target_bid_ll_complements)
        bindTargetRow("asinAccessoryRelated", llComplements, currency)

        // If focus is on an EditText inside the rows container, the cursor moves to the end of its
        // text, so "1.25" gets its selection at 4.
        findViewById<LinearLayout>(R.id.auto_target_bid_ll_targets)
            .findFocus()?.let {
                if (it is EditText) {
                    it.setSelection(it.length())
                }
            }
    }

    private fun bindTargetRow(targetType: String, view: View, currency: String) {
        // If no target has this type, the row keeps its layout defaults. If several targets share
        // the type, the first in the list wins.
        val target = targets.find { it.expression.firstOrNull()?.type == targetType } ?: return

        val type = view.findViewById<TextView>(R.id.auto_target_bid_setting_tv_type)
        val expression = target.expression.firstOrNull()
        val typeName = when (expression?.type) {
            "asinSubstituteRelated" -> getString(R.string.group_detail_target_substitutes)
            "asinAccessoryRelated" -> getString(R.string.group_detail_target_complements)
            "queryBroadRelMatches" -> getString(R.string.group_detail_target_loose_match)
            "queryHighRelMatches" -> getString(R.string.group_detail_target_close_match)
            else -> "unknown"
        }
        type.text = typeName

        val bid = view.findViewById<EditText>(R.id.auto_target_bid_setting_edt_bid)
        // A null target bid falls back to the group default, so a default of 0.75 shows "0.75".
        // toPlainString writes 10 as "10", not "1E+1".
        val bidText = target.bid?.toPlainString() ?: groupInfo.defaultBid.toPlainString()
        bid.setText(bidText)

        val symbol = view.findViewById<TextView>(R.id.auto_target_bid_setting_tv_currency)
        symbol.text = currency

        val s = view.findViewById<Switch>(R.id.auto_target_bid_setting_switch)
        // The match ignores case, so "ENABLED" also turns the switch on. Any other state leaves it
        // off.
        s.isChecked = target.state.equals("enabled", true)

        val suggestBid = view.findViewById<TextView>(R.id.auto_target_bid_tv_suggest_bid)
        // The suggested-bid lookup uses this row's type with a null value.
        bindSuggestBidClick(
            suggestBid,
            this@AutoTargetBidActivity,
            groupInfo.groupId,
            listOf(TargetingExpression(targetType, null)),
            SuggestedBidHandler.INSTANCE
        )
    }

    /**
     * Returns null in two cases: empty text, which shows a message, or text that is not a number,
     * such as "1.2.3", which returns null with no message. "0.50" parses to 0.50.
     */
    fun buildUpdateRequest(expressionType: String, view: View): SpUpdateGroupTargetReq? {
        val bidView = view.findViewById<EditText>(R.id.auto_target_bid_setting_edt_bid)
        val bidStr = bidView.textString()
        if (bidStr.isEmpty()) {
            presenter.showMessage(R.string.group_bidding_bid_empty)
            return null
        }
        val bidVal = bidStr.toBigDecimalOrNull() ?: return null
        val target = targets.find { it.expression.firstOrNull()?.type == expressionType }

        // A row with no matching target sends 0 as its id.
        val targetId = target?.targetId ?: 0L
        val s = view.findViewById<Switch>(R.id.auto_target_bid_setting_switch)
        // Only two states are ever sent, so any other state that was loaded comes back as "paused"
        // when the switch is off.
        val state = if (s.isChecked) "enabled" else "paused"

        return SpUpdateGroupTargetReq(campaignInfo.id, groupInfo.groupId, targetId, state, bidVal)
    }

    companion object {
        const val ZERO = 0
    }

}
