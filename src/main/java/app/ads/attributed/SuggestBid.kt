/*
 * Shows a TextView either as an orange suggest-bid button or as the outcome of a bid
 * recommendation request, and fetches that recommendation from AdsQueries.service. The two
 * bind…Click functions style the view as a clickable button and attach a listener, while the two
 * request… functions run the call through uiPage.requestAsLiveData and observeWithLoading, then
 * pass the first recommendation to bindSuggestBid and the caller's callback. The view's clickable
 * flag is the state they share: applyDefaultStyle turns it on, and bindSuggestBid turns it off
 * again in both of its branches.
 */
package app.ads.attributed

import ads.api.AdsQueries
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ads.ui.FormatUtils
import app.ads.ui.requireAdsProfile
import app.click.ClickHandler
import app.util.ui.setTextColorRes
import com.quadebex.ads.arch.UiPage
import com.quadebex.ads.repo.entity.dto.SbBidRecommendationReq
import com.quadebex.ads.repo.entity.vo.BidRecommendationRequest
import com.quadebex.ads.repo.entity.vo.SuggestedBid
import com.quadebex.ads.repo.entity.vo.TargetingExpression
import com.quadebex.ads.util.ui.observeWithLoading
import com.quadebex.ads.util.ui.requestAsLiveData
import com.quadebex.amzad.cn.R

fun applyDefaultStyle(view: TextView) {
    with(view) {
        isClickable = true
        backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.orange_accent))
        setTextColorRes(R.color.white)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        gravity = Gravity.CENTER
        setText(R.string.suggest_bid_action)
    }
}

/**
 * Both branches leave the view non-clickable and tinted light orange, so after any result the view
 * stops acting as a button until applyDefaultStyle runs again. With a bid, the format string gets
 * four values in this order: the profile's currency symbol, then suggested, rangeStart and
 * rangeEnd, each formatted by FormatUtils.formatAmountDefaults.
 */
fun bindSuggestBid(view: TextView, bid: SuggestedBid?) {
    if (bid != null) {
        with(view) {
            isClickable = false
            backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.orange_light_opa_20))
            setTextColorRes(R.color.orange_light)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11F)
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            text = context.getString(
                R.string.suggest_bid_value_and_range,
                requireAdsProfile().currencySymbol,
                FormatUtils.formatAmountDefaults(bid.suggested),
                FormatUtils.formatAmountDefaults(bid.rangeStart),
                FormatUtils.formatAmountDefaults(bid.rangeEnd)
            )
        }
    } else {
        // A null bid shows the fixed unavailable text centred, in the same colours as a real
        // value.
        with(view) {
            isClickable = false
            backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.orange_light_opa_20))
            setTextColorRes(R.color.orange_light)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11F)
            gravity = Gravity.CENTER
            setText(R.string.suggest_bid_unavailable)
        }
    }
}

/**
 * The request is passed as a lambda, so it is built when the user clicks, not when the view is
 * bound.
 */
fun bindSbBidClick(
    view: TextView,
    uiPage: UiPage,
    request: () -> SbBidRecommendationReq,
    onSuggestBidUpdated: (SuggestedBid?) -> Unit,
) {
    applyDefaultStyle(view)
    view.setOnClickListener(
        ClickHandler(uiPage, request, view, onSuggestBidUpdated)
    )
}

fun bindSuggestBidClick(
    textView: TextView,
    uiPage: UiPage,
    sourceId: Long,
    expressions: List<TargetingExpression>,
    onSuggestBidUpdated: (SuggestedBid?) -> Unit,
) {
    applyDefaultStyle(textView)
    textView.setOnClickListener(
        SuggestBidClickListener(uiPage, sourceId, expressions, textView, onSuggestBidUpdated)
    )
}

fun requestSbBidRecommendation(
    uiPage: UiPage,
    req: SbBidRecommendationReq,
    textView: TextView?,
    onSuggestBidUpdated: (SuggestedBid?) -> Unit,
) {
    uiPage.requestAsLiveData {
        AdsQueries.service.recommendSbBids(req)
    }.observeWithLoading(uiPage) { recommendations ->
        val suggestedBid = recommendations?.firstOrNull()?.let {
            it.recommendedBid?.let { rec ->
                SuggestedBid(rec.rangeEnd, rec.rangeStart, rec.recommended)
            }
        }
        // The view is rebound before the callback runs, and a null textView lets callers get the
        // bid without any view.
        textView?.let { bindSuggestBid(it, suggestedBid) }
        onSuggestBidUpdated(suggestedBid)
    }
}

fun requestSuggestBid(
    uiPage: UiPage,
    sourceId: Long,
    expressions: List<TargetingExpression>,
    textView: TextView?,
    onSuggestBidUpdated: (SuggestedBid?) -> Unit,
) {
    uiPage.requestAsLiveData {
        AdsQueries.service.recommendTargetBids(
            BidRecommendationRequest(sourceId, listOf(expressions))
        )
    }.observeWithLoading(uiPage) { resp ->
        val suggestedBid = resp?.recommendations?.firstOrNull()?.suggestedBid
        textView?.let { bindSuggestBid(it, suggestedBid) }
        onSuggestBidUpdated(suggestedBid)
    }
}
