/*
 * Lists the keywords handed over by the router as pending keyword-creation requests, each starting
 * with the default match type and a zero bid. initPage builds one SpCreateGroupBiddableKeywordReq
 * per keyword and gives the list to KeywordAdapter, which binds each row's text, formatted bid,
 * suggested-bid control and match-type label. Every row listener gets the request object, the
 * adapter and, where needed, the holder, so it can act on that row. The default-match-type label
 * and the confirm button share the same adapter instance.
 */
package com.quadebex.ads.ui.report.keyword

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadebex.ads.repo.entity.dto.SpCreateGroupBiddableKeywordReq
import com.quadebex.ads.repo.entity.vo.SuggestedBid
import com.quadebex.ads.repo.entity.vo.TargetingExpression
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.amzad.cn.R
import app.ads.attributed.bindSuggestBidClick
import common.amountFormat
import common.requireAdsProfile
import app.keyword.CreateKeywordClickListener
import app.keyword.CreateKeywordItemClickListener
import app.keyword.KeywordSuggestClickListener
import recycler.setEmptyView
import navigation.BackClickListener
import java.math.BigDecimal
import java.util.Locale

@Route(path = "/group/createKeyword")
class CreateKeywordActivity : BaseActivity(R.layout.activity_create_keyword) {

    /**
     * The injector passes the current value as the fallback, so this stays defaultFlag (0) when
     * the extra is absent.
     */
    @Autowired(name = "campaignId")
    @JvmField
    var campaignId = defaultFlag.toLong()

    @Autowired(name = "groupId")
    @JvmField
    var groupId: Long = defaultFlag.toLong()

    /**
     * Must be injected before initPage, which maps it without a check.
     */
    @Autowired(name = "keywords")
    lateinit var keywords: ArrayList<String>

    /**
     * Used as the match type of every new request and as the header label's initial text.
     */
    @JvmField
    var defaultMatchType: String = "exact"

    @JvmField
    val matchTypes: List<String> = listOf("exact", "phrase", "broad")

    override fun initPage(savedInstanceState: Bundle?) {
        // Example: ["shoes", "red shoes"] becomes two requests, both "exact" with bid 0.
        val keywordReqs = keywords.map { keyword ->
            SpCreateGroupBiddableKeywordReq(
                keywordText = keyword,
                matchType = defaultMatchType,
                bid = BigDecimal.ZERO
            )
        }

        // The adapter gets its own mutable copy, so changes to rows do not touch keywords.
        val keywordAdapter = KeywordAdapter(keywordReqs.toMutableList())
        findViewById<RecyclerView>(R.id.create_keyword_recycler)
            .setEmptyView(keywordAdapter)

        findViewById<TextView>(R.id.create_keyword_tv_default_match_type).text =
            getMatchTypeLabel(defaultMatchType)
        // Passes the activity first, unlike the confirm button's listener below, which takes the
        // adapter first.
        findViewById<TextView>(R.id.create_keyword_tv_default_match_type).setOnClickListener(
            CreateKeywordClickListener(
                this,
                keywordAdapter
            )
        )
        findViewById<Button>(R.id.create_keyword_btn_cancel).setOnClickListener(
            BackClickListener(
                this
            )
        )
        findViewById<Button>(R.id.create_keyword_btn_confirm).setOnClickListener(
            CreateKeywordClickListener(
                keywordAdapter,
                this
            )
        )
    }

    inner class KeywordAdapter(dataList: MutableList<SpCreateGroupBiddableKeywordReq>) :
        BaseQuickAdapter<SpCreateGroupBiddableKeywordReq, BaseViewHolder>(
            R.layout.item_create_keyword,
            dataList
        ) {
        /**
         * One map for the whole adapter, keyed by String, reachable by every listener and bid
         * store that receives this adapter.
         */
        @JvmField
        val suggestedBids = HashMap<String, SuggestedBid>()
        override fun convert(holder: BaseViewHolder, item: SpCreateGroupBiddableKeywordReq) {
            val req = checkNotNull(item)
            with(holder.itemView) {
                // The currency symbol is read again on each bind and passed to the bid listener
                // for its display.
                val prefix = requireAdsProfile().currencySymbol
                findViewById<TextView>(R.id.item_create_keyword_tv_text).text = req.keywordText
                // The final argument, 0 here and 1 on the match-type label, tells the shared
                // listener class which control was tapped.
                findViewById<ImageView>(R.id.item_create_keyword_img_edit).setOnClickListener(
                    CreateKeywordItemClickListener(
                        this@CreateKeywordActivity,
                        req,
                        this@KeywordAdapter,
                        holder,
                        0
                    )
                )

                // A null bid is shown as a formatted zero, not left blank.
                findViewById<TextView>(R.id.item_create_keyword_tv_bid).text = getString(
                    R.string.create_keyword_bid, prefix, (req.bid ?: BigDecimal.ZERO).amountFormat()
                )
                // The suggestion lookup is scoped to groupId and to a targeting expression built
                // from this row's current text and match type. The results are stored through a
                // CreateKeywordBidStore tied to this row's request.
                bindSuggestBidClick(
                    findViewById<TextView>(R.id.item_create_keyword_tv_suggest),
                    this@CreateKeywordActivity,
                    groupId,
                    queryTargetingExpressions(req.keywordText, req.matchType),
                    CreateKeywordBidStore(this@KeywordAdapter, req)
                )
                findViewById<TextView>(R.id.item_create_keyword_tv_bid).setOnClickListener(
                    KeywordSuggestClickListener(
                        this@KeywordAdapter,
                        req,
                        this@CreateKeywordActivity,
                        this,
                        prefix
                    )
                )

                findViewById<TextView>(R.id.item_create_keyword_tv_match_type).text =
                    getMatchTypeLabel(req.matchType)
                findViewById<TextView>(R.id.item_create_keyword_tv_match_type).setOnClickListener(
                    CreateKeywordItemClickListener(
                        this@CreateKeywordActivity,
                        req,
                        this@KeywordAdapter,
                        holder,
                        1
                    )
                )
            }
        }

        fun queryTargetingExpressions(
            keywordText: String,
            matchType: String
        ): List<TargetingExpression> {
            // The match here is case-sensitive, unlike getMatchTypeLabel. For example, "phrase"
            // gives "queryPhraseMatches", but "Phrase" falls to the else branch.
            val option = when (matchType) {
                "exact" -> "queryExactMatches"
                "phrase" -> "queryPhraseMatches"
                "broad" -> "queryBroadMatches"
                else -> ""
            }
            return listOf(TargetingExpression(option, keywordText))
        }
    }

    fun getMatchTypeLabel(value: String): String {
        // Lowercasing with Locale.US makes "Exact" and "EXACT" both get the exact label. Unknown
        // values produce a blank label.
        return when (value.lowercase(Locale.US)) {
            "exact" -> getString(R.string.keyword_match_type_exact)
            "phrase" -> getString(R.string.keyword_match_type_phrase)
            "broad" -> getString(R.string.keyword_match_type_broad)
            else -> ""
        }
    }

    companion object {
        /**
         * Used as the initial value of the ids before injection.
         */
        const val defaultFlag = 0
    }
}
