package app.keyword

import android.view.View
import app.util.navigateFromActivity
import com.quadebex.ads.ui.report.keyword.SbCreateNegativeKeywordActivity

/** The "all negative keywords" link: the SB negative keyword list of this campaign. */
class SbNegativeKeywordsClickListener(private val activity: SbCreateNegativeKeywordActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.navigateFromActivity("/sb/keyword/negative", mapOf("sbCampaignInfo" to activity.sbCampaignInfo))
    }
}
