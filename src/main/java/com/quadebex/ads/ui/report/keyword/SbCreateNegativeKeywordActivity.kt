/*
 * Builds one negative keyword creation request per injected keyword text and lists them for
 * editing before submission. Every row starts as "negativeExact" against the id and neMainGroupId
 * of the injected sbCampaignInfo, so both lateinit fields must be set before initPage runs. In
 * NegativeKeywordAdapter each row can switch between exact and phrase, open its editor or be
 * deleted. ClickDispatcher serves both the row delete icon and the submit button, built with the
 * adapter and either the row holder or the activity.
 */
package com.quadebex.ads.ui.report.keyword

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.keyword.SbNegativeKeywordsClickListener
import app.click.ClickDispatcher
import app.click.ClickHandler
import app.keyword.NegativeKeywordTypeClickListener
import recycler.bindAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadebex.ads.repo.entity.dto.SbNegativeKeywordCreationReq
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.amzad.cn.R

@Route(path = "/sb/keyword/negative/create")
class SbCreateNegativeKeywordActivity : BaseActivity(R.layout.activity_add_negative_keyword) {

    /**
     * Provides the campaign id and the group id used by every row.
     */
    @Autowired(name = "sbCampaignInfo")
    lateinit var sbCampaignInfo: SbCampaignSummaryVo

    /** Selected keyword texts; one row is created per entry. */
    @Autowired(name = "keywords")
    lateinit var keywords: ArrayList<String>

    override fun initPage(savedInstanceState: Bundle?) {
        // For keywords ["cheap"], this yields a single request with match type "negativeExact".
        val creationReqs = keywords.map { text ->
            SbNegativeKeywordCreationReq(
                campaignId = sbCampaignInfo.id,
                adGroupId = sbCampaignInfo.neMainGroupId,
                keywordText = text,
                matchType = "negativeExact"
            )
        }
        // The adapter copies this list into its own MutableList.
        val adapter = NegativeKeywordAdapter(creationReqs)
        findViewById<RecyclerView>(R.id.ank_recycler).bindAdapter(adapter)

        findViewById<TextView>(R.id.ank_tv_all_negatives).setOnClickListener(SbNegativeKeywordsClickListener(this))
        // The submit handler gets the adapter, so it works on the rows as they are at tap time,
        // including rows that were edited or deleted.
        findViewById<Button>(R.id.ank_btn_submit).setOnClickListener(ClickDispatcher(adapter, this))

    }

    /**
     * One row per keyword text with its own match type.
     */
    inner class NegativeKeywordAdapter(data: List<SbNegativeKeywordCreationReq>) :
        BaseQuickAdapter<SbNegativeKeywordCreationReq?, BaseViewHolder>(
            R.layout.item_add_negative_keyword, data.toMutableList()
        ) {

        override fun convert(helper: BaseViewHolder, item: SbNegativeKeywordCreationReq?) {
            // Throws IllegalStateException if a null row is ever bound.
            val creationReq = checkNotNull(item)
            helper.itemView.apply {
                findViewById<TextView>(R.id.item_ank_tv_text).text = creationReq.keywordText
                findViewById<ImageView>(R.id.item_ank_img_edit).setOnClickListener(
                    ClickHandler(
                        this@SbCreateNegativeKeywordActivity, creationReq, this@NegativeKeywordAdapter, helper
                    )
                )
                // Only show delete when there's more than one row.
                findViewById<ImageView>(R.id.item_ank_img_delete).setOnClickListener(
                    ClickDispatcher(this@NegativeKeywordAdapter, helper)
                )
                // Computed from the adapter's list size at bind time, so with one row left its
                // delete icon is hidden.
                findViewById<ImageView>(R.id.item_ank_img_delete).visibility =
                    if (data.size > 1) android.view.View.VISIBLE else android.view.View.GONE
                // Selection is reset on every bind so a recycled view does not keep the previous
                // row's highlighted type.
                updateMatchTypeSelection(this, creationReq)
                // Index 0 selects exact and index 1 selects phrase; the listener gets the row view
                // so it can refresh the highlight.
                findViewById<TextView>(R.id.item_ank_tv_exact).setOnClickListener(
                    NegativeKeywordTypeClickListener(creationReq, this@NegativeKeywordAdapter, this, 0)
                )
                findViewById<TextView>(R.id.item_ank_tv_phrase).setOnClickListener(
                    NegativeKeywordTypeClickListener(creationReq, this@NegativeKeywordAdapter, this, 1)
                )
            }
        }

        /**
         * A match type other than "negativeExact" or "negativePhrase" leaves both options
         * unselected.
         */
        fun updateMatchTypeSelection(item: android.view.View, creationReq: SbNegativeKeywordCreationReq) {
            item.findViewById<TextView>(R.id.item_ank_tv_exact).isSelected = creationReq.matchType == "negativeExact"
            item.findViewById<TextView>(R.id.item_ank_tv_phrase).isSelected = creationReq.matchType == "negativePhrase"
        }
    }
}
