/*
 * Lists the history of batch bid changes page by page. ARouter may inject an optional SB campaign
 * summary and an optional SP ad group into the activity. initPage builds the row adapter and hands
 * the refresh layout and adapter to a PagingController. The controller then calls a loader lambda
 * for each page; the lambda runs BatchUpdateHistoryRequestCoroutine and feeds the result back into
 * the same controller through observePagedList.
 */
package com.quadebex.ads.ui.report.batch

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadebex.ads.repo.entity.vo.BatchUpdateBidHistoryVo
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.util.ui.observePagedList
import com.quadebex.ads.util.ui.requestAsLiveData
import com.quadebex.amzad.cn.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.ads.ui.PagingController
import recycler.addDivider
import recycler.setupAdapter
import app.report.batch.BatchUpdateHistoryRequestCoroutine

@Route(path = "/group/batchChangeBidHistory")
class BatchUpdateHistoryActivity: BaseActivity(R.layout.activity_batch_update_bid_history) {

    companion object {
        const val ZERO = 0
    }

    @JvmField
    @Autowired(name = "sbCampaignInfo", required = false)
    var sbCampaignInfo: SbCampaignSummaryVo? = null

    @JvmField
    @Autowired(name = "adGroup", required = false)
    var adGroup: SpGroupInfoVo? = null

    private val pageList = PagingController<BatchUpdateBidHistoryVo, BaseViewHolder>()

    override fun initPage(savedInstanceState: Bundle?) {
        val adapter = BcbHistoryAdapter()
        findViewById<RecyclerView>(R.id.sb_batch_history_recycler).setupAdapter(adapter)
        findViewById<RecyclerView>(R.id.sb_batch_history_recycler)
            .addDivider(R.drawable.shape_divider_transparent_vertical_10)
        // The controller calls this lambda with the page number and page size each time it needs a
        // page, on pull-to-refresh or load-more alike.
        pageList.bindTo(findViewById<SmartRefreshLayout>(R.id.sb_batch_history_srl), adapter) { curPage, pageSize ->
            requestAsLiveData { BatchUpdateHistoryRequestCoroutine(this, curPage, pageSize) }
                .observePagedList(this, pageList)
        }
        // The first load starts only after bindTo, so the loader lambda is already registered when
        // the refresh asks for page data.
        pageList.refresh()
    }
}
