package app.keyword

import app.click.PriceInputDialog
import com.quadebex.ads.repo.entity.vo.SpKeywordRankVo
import com.quadebex.ads.repo.entity.vo.SuggestedBid
import com.quadebex.ads.ui.report.keyword.SbKeywordReportAdapter
import com.quadebex.ads.util.ui.observeWithLoading
import com.quadebex.ads.util.ui.requestAsLiveData
import com.quadebex.amzad.cn.R

/**
 * The bid tap of an SB keyword row, once the suggestion is known: the price dialog, then the new
 * bid is sent and the list reloads.
 */
class SearchTermBackCallback(
    private val adapter: SbKeywordReportAdapter,
    private val rank: SpKeywordRankVo,
) : (SuggestedBid?) -> Unit {
    override fun invoke(suggestedBid: SuggestedBid?) {
        val activity = adapter.activity
        PriceInputDialog.showPriceInputDialog(
            activity, activity.presenter, activity.getString(R.string.create_keyword_edit_price_title),
            rank.bid, true, suggestedBid
        ) { bid ->
            activity.requestAsLiveData { SbBidUpdateCoroutine(adapter, rank, bid)() }
                .observeWithLoading(activity, R.string.app_msg_loading_edit) { SbKeywordReportRefresh(adapter).invoke(it) }
        }
    }
}
