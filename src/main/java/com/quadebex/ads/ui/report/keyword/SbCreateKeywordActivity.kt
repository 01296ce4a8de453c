/*
 * Turns the injected keyword texts into one SbKeywordCreationReq row each and shows them in a
 * RecyclerView for editing before they are created. initPage must run after routing has filled
 * campaignId, groupId and keywords, because every row is stamped with those ids, the activity's
 * current matchType and a zero bid. Each row is bound by KeywordAdapter to listeners that receive
 * the activity, the row's request object and the adapter. Match type, bid and suggested bid
 * changes therefore go through those listeners and the shared request objects. The cancel, confirm
 * and default match type views all use one listener class, told apart by an integer flag.
 */
package com.quadebex.ads.ui.report.keyword

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.ui.FormatUtils
import common.requireAdsProfile
import app.ads.attributed.bindSbBidClick
import app.keyword.SbCreateKeywordClickListener as CreateKeywordClickListener
import app.keyword.SbCreateKeywordItemClickListener as CreateKeywordItemClickListener
import app.keyword.KeywordSuggestClickListener
import app.keyword.matchTypeLabel
import recycler.bindAdapter
import util.DecimalUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadebex.ads.repo.entity.dto.SbBidRecommendationKeyword
import com.quadebex.ads.repo.entity.dto.SbBidRecommendationReq
import com.quadebex.ads.repo.entity.dto.SbKeywordCreationReq
import com.quadebex.ads.repo.entity.vo.SuggestedBid
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.amzad.cn.R
import java.math.BigDecimal
import java.util.Locale

/**
 * keywords is lateinit, so it has to be injected before initPage reads it, or the read throws
 * UninitializedPropertyAccessException.
 */
@Route(path = "/sb/keyword/create")
class SbCreateKeywordActivity : BaseActivity(R.layout.activity_create_keyword) {

    companion object {
        /**
         * Flag for the default match type label; the cancel button passes 1 and the confirm button
         * passes 2 to the same listener class.
         */
        private const val DEFAULT_FLAG = 0
    }

    /**
     * Stays 0 when the launch Intent has no "campaignId" extra, because the injector passes the
     * current value as the default.
     */
    @Autowired(name = "campaignId")
    @JvmField
    var campaignId = 0L

    @Autowired(name = "groupId")
    @JvmField
    var groupId = 0L

    /** Selected keyword texts; one row is created per entry. */
    @Autowired(name = "keywords")
    lateinit var keywords: ArrayList<String>

    /**
     * The three match type values, written in lower case.
     */
    @JvmField
    val matchTypes: List<String> = listOf(
        "exact", "phrase", "broad"
    )

    /**
     * Read only when rows are built and when the default label is set, so every row copies
     * whatever value this holds at initPage time.
     */
    var matchType: String = "exact"

    /**
     * Assigned in initPage and never replaced afterwards.
     */
    lateinit var adapter: KeywordAdapter

    override fun initPage(savedInstanceState: Bundle?) {
        // For keywords ["shoes", "boots"], this yields two requests with the same campaign and
        // group ids, match type "exact" and bid 0.
        val creationReqs = keywords.map { text ->
            SbKeywordCreationReq(
                campaignId = campaignId,
                adGroupId = groupId,
                keywordText = text,
                matchType = matchType,
                bid = BigDecimal.ZERO
            )
        }
        // BaseQuickAdapter takes a MutableList, so the mapped list is copied into one.
        adapter = KeywordAdapter(creationReqs.toMutableList())

        val rvReqKeywords = findViewById<RecyclerView>(R.id.create_keyword_recycler)
        rvReqKeywords.bindAdapter(adapter)

        // The label shows the localized form of the activity-wide default match type, not any
        // single row's type.
        findViewById<TextView>(R.id.create_keyword_tv_default_match_type).text =
            matchTypeLabel(this, matchType)
        // Flag 0 is DEFAULT_FLAG and marks the default match type label.
        findViewById<TextView>(R.id.create_keyword_tv_default_match_type).setOnClickListener(CreateKeywordClickListener(this, DEFAULT_FLAG))
        findViewById<Button>(R.id.create_keyword_btn_cancel).setOnClickListener(CreateKeywordClickListener(this, 1))
        findViewById<Button>(R.id.create_keyword_btn_confirm).setOnClickListener(CreateKeywordClickListener(this, 2))

    }

    /**
     * One row per keyword text with its own match type and bid.
     */
    inner class KeywordAdapter(data: MutableList<SbKeywordCreationReq?>) :
        BaseQuickAdapter<SbKeywordCreationReq?, BaseViewHolder>(R.layout.item_create_keyword, data) {

        /**
         * Keyed by String and empty at construction; nothing in this file writes to it.
         */
        @JvmField
        val suggestedBids = HashMap<String, SuggestedBid>()

        /**
         * Runs on every bind, so all listeners are rebuilt against the request object of the row
         * currently at this position.
         */
        override fun convert(helper: BaseViewHolder, item: SbKeywordCreationReq?) {
            // Rows are never null in the list built by initPage; a null item would throw
            // IllegalStateException here.
            val creationReq = checkNotNull(item)
            with(helper.itemView) {
                // The currency symbol is looked up on every bind and used both in the bid text and
                // by the bid listener.
                val currencyCode = requireAdsProfile().currencySymbol
                findViewById<TextView>(R.id.item_create_keyword_tv_text).text = creationReq.keywordText
                // Flag 0 marks the edit icon; the match type view below passes 1 to the same
                // listener class.
                findViewById<ImageView>(R.id.item_create_keyword_img_edit).setOnClickListener(
                    CreateKeywordItemClickListener(
                        this@SbCreateKeywordActivity, creationReq, this@KeywordAdapter, helper, 0
                    )
                )
                // The bid is normalized and then formatted before it is placed into the
                // create_keyword_bid string, together with the currency symbol.
                findViewById<TextView>(R.id.item_create_keyword_tv_bid).text = getString(
                    R.string.create_keyword_bid,
                    currencyCode,
                    FormatUtils.formatAmountDefaults(DecimalUtils.normalize(creationReq.bid), false, 1)
                )
                // The suggest view gets a provider that builds the recommendation request for this
                // row and a store that records the returned suggested bid against the same row and
                // adapter.
                bindSbBidClick(
                    findViewById(R.id.item_create_keyword_tv_suggest),
                    this@SbCreateKeywordActivity,
                    request = SbKeywordPayloadProvider(this@KeywordAdapter, creationReq),
                    onSuggestBidUpdated = SbKeywordBidStore(this@KeywordAdapter, creationReq),
                )

                // Tapping the bid text hands the row view and the currency symbol to
                // KeywordSuggestClickListener, so it can show and update this row's bid.
                findViewById<TextView>(R.id.item_create_keyword_tv_bid).setOnClickListener(
                    KeywordSuggestClickListener(
                        this@KeywordAdapter,
                        creationReq,
                        this@SbCreateKeywordActivity,
                        this,
                        currencyCode,
                    )
                )
                // Shows this row's own match type, which can differ from the default label once
                // edited.
                findViewById<TextView>(R.id.item_create_keyword_tv_match_type).text =
                    matchTypeLabel(this@SbCreateKeywordActivity, creationReq.matchType)
                findViewById<TextView>(R.id.item_create_keyword_tv_match_type).setOnClickListener(
                    CreateKeywordItemClickListener(
                        this@SbCreateKeywordActivity, creationReq, this@KeywordAdapter, helper, 1
                    )
                )
            }
        }

        /**
         * Builds the bid recommendation request for one row; the match type is sent in lower case.
         */
        fun buildBidRecommendationReq(creationReq: SbKeywordCreationReq): SbBidRecommendationReq =
            SbBidRecommendationReq(
                campaignId,
                listOf(
                    SbBidRecommendationKeyword(creationReq.keywordText, creationReq.matchType.lowercase(Locale.US))
                ),
                null
            )
    }
}
