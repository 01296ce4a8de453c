package app.keyword

import android.view.View
import com.quadebex.ads.ui.report.keyword.SbNegativeKeywordActivity

/** "Archive all": archives every loaded SB negative keyword. */
class SbArchiveAllClickListener(private val activity: SbNegativeKeywordActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.deleteKeywords(activity.adapter.data)
    }
}
