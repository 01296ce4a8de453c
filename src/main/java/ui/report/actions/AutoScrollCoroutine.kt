package ui.report.actions

import androidx.viewpager2.widget.ViewPager2
import com.quadebex.amzad.cn.R
import com.quadebex.ads.ui.report.analyze.AnalyzeHomeActivity
import kotlinx.coroutines.delay

// Advances the recommendation pager by one page every 3 seconds, wrapping around at the end
suspend fun autoScroll(activity: AnalyzeHomeActivity){
    val pager = activity.findViewById<ViewPager2>(R.id.analyze_home_pager_recommend)
    delay(3000)
    while (true){
        val totalNum = pager.adapter?.itemCount
        // Item count is re-read every tick, so adapter changes take effect; a missing adapter or
        // empty list skips the move, avoiding modulo by zero.
        if (totalNum != null && totalNum > 0) {
            val curIdx = pager.currentItem
            // With 4 items, index 3 wraps to 0.
            pager.currentItem = (curIdx+1)%totalNum
        }
        delay(3000)
    }
}
