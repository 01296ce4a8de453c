/*
 * Lets the user review the keywords passed in the intent as negative keywords for an ad group
 * before submitting them. Each string becomes a create request with exact negative matching. The
 * requests are shown in an adapter whose rows offer edit, delete and exact or phrase toggles. The
 * submit button's handler receives that adapter together with the campaign and the group.
 */
package com.quadebex.ads.ui.report.group

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadebex.amzad.cn.R
import com.quadebex.ads.repo.entity.dto.SpCreateNegativeKeywordReq
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.ui.base.BaseActivity
import app.click.ClickDispatcher
import app.click.ClickHandler
import app.zalsaria.NegativeMatchClickListener
import recycler.setEmptyView

@Route(path = "/group/addNegativeKeyword")
class AddNegativeKeywordActivity : BaseActivity(R.layout.activity_add_negative_keyword) {
    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun initPage(savedInstanceState: Bundle?) {
        // Campaign and group are required extras; requireNotNull throws if either is missing.
        val sourceCampaign = requireNotNull(intent.getParcelableExtra<SpCampaignSummaryVo>("adCampaign"))
        val adGroupVo = requireNotNull(intent.getParcelableExtra<SpGroupInfoVo>("adGroup"))
        // A missing keyword list falls back to an empty list instead of failing.
        val keywords = intent.getStringArrayListExtra("keywords") ?: emptyList()

        // Every request starts as negativeExact, so each row first shows exact as selected.
        val negativeKeywords = keywords.map { keyword ->
            SpCreateNegativeKeywordReq(keywordText = keyword, matchType = "negativeExact")
        }

        val adapter = NegativeKeywordAdapter(negativeKeywords)
        findViewById<RecyclerView>(R.id.ank_recycler).setEmptyView(adapter)
        findViewById<TextView>(R.id.ank_tv_all_negatives).setOnClickListener(ClickDispatcher(this, adGroupVo))
        // The submit handler gets the adapter, whose data holds the requests as edited in the
        // rows.
        findViewById<Button>(R.id.ank_btn_submit).setOnClickListener(
            ClickHandler(adapter, this, sourceCampaign, adGroupVo)
        )
    }


    /**
     * toMutableList gives the adapter its own mutable copy of the mapped requests, so rows can be
     * changed or removed.
     */
    inner class NegativeKeywordAdapter(negativeKeywords: List<SpCreateNegativeKeywordReq>) :
        BaseQuickAdapter<SpCreateNegativeKeywordReq, BaseViewHolder>(
            R.layout.item_add_negative_keyword,
            negativeKeywords.toMutableList()
        ) {
        override fun convert(helper: BaseViewHolder, item: SpCreateNegativeKeywordReq) {
            checkNotNull(item)
            helper.itemView.apply {

                findViewById<TextView>(R.id.item_ank_tv_text).text = item.keywordText
                findViewById<ImageView>(R.id.item_ank_img_edit).setOnClickListener(
                    ClickHandler(this@AddNegativeKeywordActivity, item, this@NegativeKeywordAdapter, helper)
                )
                findViewById<ImageView>(R.id.item_ank_img_delete).setOnClickListener(ClickDispatcher(this@NegativeKeywordAdapter,
                    helper
                ))
                // Delete is shown only while more than one entry remains; with data.size 1 the
                // icon is hidden, so the last keyword has no delete button.
                findViewById<ImageView>(R.id.item_ank_img_delete).isVisible = data.size > 1

                // Re-applied on every bind because row views are recycled and would otherwise keep
                // another item's selection.
                updateMatchType(this, item)

                // The exact toggle passes 0 and the phrase toggle passes 1, each along with the
                // item, the adapter and this row view.
                findViewById<TextView>(R.id.item_ank_tv_exact).setOnClickListener(NegativeMatchClickListener(item, this@NegativeKeywordAdapter, this, 0))

                findViewById<TextView>(R.id.item_ank_tv_phrase).setOnClickListener(NegativeMatchClickListener(item, this@NegativeKeywordAdapter, this, 1))
            }
        }

        /**
         * Selection follows the matchType string, so exact and phrase can never both be selected,
         * and any other value leaves both unselected.
         */
        fun updateMatchType(rootView: View, item: SpCreateNegativeKeywordReq) {
            rootView.apply {
                findViewById<TextView>(R.id.item_ank_tv_exact).isSelected = item.matchType == "negativeExact"
                findViewById<TextView>(R.id.item_ank_tv_phrase).isSelected = item.matchType == "negativePhrase"
            }
        }

    }
}
