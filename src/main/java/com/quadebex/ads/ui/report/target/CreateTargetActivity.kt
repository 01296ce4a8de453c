/*
 * Turns the routed ASIN list into one create-target request per ASIN, each with a zero bid and a
 * single asinSameAs expression, and lists them in TargetAdapter. Each row shows its ASIN and
 * formatted bid. A row binds a suggested-bid click that is given a SuggestedBidSaver, and it hands
 * bid clicks to KeywordSuggestClickListener. Cancel and confirm share CreateTargetClickListener,
 * told apart by the flags 0 and 1. submit runs initPageCoroutine behind a loading message and
 * passes the outcome to CreateTargetResultHandler.
 */
package com.quadebex.ads.ui.report.target

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadebex.ads.repo.entity.dto.SpCreateTargetReq
import com.quadebex.ads.repo.entity.dto.SpTargetExpressionReq
import com.quadebex.ads.repo.entity.vo.SuggestedBid
import com.quadebex.ads.repo.entity.vo.TargetingExpression
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.amzad.cn.R
import app.ads.attributed.bindSuggestBidClick
import app.keyword.KeywordSuggestClickListener
import app.report.click.CreateTargetClickListener
import app.report.click.CreateTargetResultHandler
import app.report.click.initPageCoroutine
import com.quadebex.ads.util.ui.observeWithLoading
import com.quadebex.ads.util.ui.requestAsLiveData
import recycler.setEmptyView
import common.formatAmountDefaults
import java.math.BigDecimal

@Route(path = "/group/createTarget")
class CreateTargetActivity : BaseActivity(R.layout.activity_create_target) {

    companion object {
        const val NO_FLAG = 0
    }

    @Autowired(name = "campaignId")
    @JvmField
    var campaignId: Long = 0

    @Autowired(name = "groupId")
    @JvmField
    var groupId: Long = 0

    @Autowired(name = "asinList")
    lateinit var asinList: ArrayList<String>

    /**
     * This is assigned only in initPage, so any reader that runs earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: TargetAdapter

    override fun initPage(savedInstanceState: Bundle?) {
        // For example, asinList [A, B] gives two requests: bid 0 with [asinSameAs A], and bid 0
        // with [asinSameAs B].
        val reqs = asinList.map {
            SpCreateTargetReq(
                BigDecimal.ZERO,
                listOf(
                    SpTargetExpressionReq("asinSameAs", it),
                ),
            )
        }

        adapter = TargetAdapter(reqs.toMutableList())
        findViewById<RecyclerView>(R.id.create_target_recycler)
            .setEmptyView(adapter, null)
        findViewById<Button>(R.id.create_target_btn_cancel)
            .setOnClickListener(CreateTargetClickListener(this, 0))
        findViewById<Button>(R.id.create_target_btn_confirm)
            .setOnClickListener(CreateTargetClickListener(this, 1))
    }

    /** Creates the listed targets on the server; the result handler reports and closes. */
    fun submit() {
        // initPageCoroutine receives this activity. observeWithLoading shows the creation loading
        // text while the request runs.
        requestAsLiveData { initPageCoroutine(this) }
            .observeWithLoading(this, R.string.app_msg_loading_creation, callback = CreateTargetResultHandler(this))
    }

    inner class TargetAdapter(data: MutableList<SpCreateTargetReq>) :
        BaseQuickAdapter<SpCreateTargetReq, BaseViewHolder>(R.layout.item_create_target, data) {
        /**
         * Holds suggested bids keyed by the request object itself, so a lookup depends on how
         * SpCreateTargetReq defines equality.
         */
        @JvmField
        val bidSuggestions = mutableMapOf<SpCreateTargetReq, SuggestedBid>()

        override fun convert(holder: BaseViewHolder, item: SpCreateTargetReq) {
            checkNotNull(item)
            holder.itemView.run {
                // first() throws NoSuchElementException when expressions is empty; the requests
                // built in initPage each hold exactly one expression.
                findViewById<TextView>(R.id.item_create_target_tv_asin)
                    .text = item.expressions.first().value

                // Shows the request's current bid, which starts at zero from initPage.
                findViewById<TextView>(R.id.item_create_target_tv_bid).text =
                    item.bid.formatAmountDefaults()

                val tvSuggest = findViewById<TextView>(R.id.item_create_target_tv_suggest)
                // The suggest binding receives the row's expressions converted to
                // TargetingExpression, plus a saver tied to this adapter and this row's request.
                bindSuggestBidClick(tvSuggest,
                    this@CreateTargetActivity,
                    groupId,
                    toTargetingExpressions(item),
                    SuggestedBidSaver(this@TargetAdapter, item),
                )

                // The bid text itself takes the click. The listener receives the adapter, the row
                // request, the activity, the row view and the holder.
                findViewById<TextView>(R.id.item_create_target_tv_bid)
                    .setOnClickListener(
                        KeywordSuggestClickListener(
                            this@TargetAdapter,
                            item,
                            this@CreateTargetActivity,
                            this,
                            holder,
                        ),
                    )
            }
        }

        /**
         * Maps each expression's type and value across in order, so asinSameAs with value A
         * becomes TargetingExpression(asinSameAs, A).
         */
        fun toTargetingExpressions(req: SpCreateTargetReq): List<TargetingExpression> =
            req.expressions.map { TargetingExpression(it.type, it.value) }
    }

}
