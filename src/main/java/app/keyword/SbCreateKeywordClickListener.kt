package app.keyword

import android.view.View
import com.google.gson.Gson
import com.quadebex.ads.repo.entity.Response
import com.quadebex.ads.repo.entity.vo.SbKeywordCountVo
import app.util.showOptionPicker
import com.quadebex.ads.ui.report.keyword.SbCreateKeywordActivity
import com.quadebex.ads.util.ui.observeWithLoading
import com.quadebex.ads.util.ui.requestAsLiveData
import com.quadebex.amzad.cn.R

/** The SB create-keyword buttons: 0 default match type for all rows, 1 cancel, 2 submit. */
class SbCreateKeywordClickListener(
    private val activity: SbCreateKeywordActivity,
    private val flag: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (flag) {
            0 -> {
                val options = activity.matchTypes.map { matchTypeLabel(activity, it) }
                val selected = activity.matchTypes.indexOfFirst { it.equals(activity.matchType, true) }
                activity.showOptionPicker(options, selected) { index ->
                    activity.matchType = activity.matchTypes[index]
                    v as android.widget.TextView
                    v.text = options[index]
                    // Every row takes the new match type; suggestions made for the old one no
                    // longer apply.
                    activity.adapter.data.forEach { it?.matchType = activity.matchType }
                    activity.adapter.suggestedBids.clear()
                    activity.adapter.notifyDataSetChanged()
                }
            }
            1 -> activity.finish()
            // As on the SP page, a zero bid only shows the toast and nothing is sent.
            else -> if (activity.adapter.data.any { it?.bid?.signum() == 0 }) {
                activity.presenter.showToast(R.string.create_keyword_msg_zero_bid)
            } else activity.requestAsLiveData {
                // The reply's data is the created count, or with 24006 the group's keyword counts
                // that SbKeywordLimitErrorHandler shows.
                SbCreateKeywordSubmitCoroutine(activity)().let {
                    Response(it.code, it.message, if (it.code == 24006) Gson().fromJson(it.data, SbKeywordCountVo::class.java) else it.data?.asInt)
                }
            }.observeWithLoading(activity, R.string.app_msg_loading_creation, SbKeywordLimitErrorHandler(activity)) {
                SbKeywordCreationResultLambda(activity).invoke(it as Int?)
            }
        }
    }
}
