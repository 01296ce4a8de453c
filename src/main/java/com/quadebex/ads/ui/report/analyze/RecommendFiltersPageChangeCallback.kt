/*
 * Keeps the recommended-filter pager's indicator row in step with the selected page by resizing
 * every indicator child each time a page is selected.
 */
package com.quadebex.ads.ui.report.analyze

import ui.report.actions.ViewSizeRunnable
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.quadebex.ads.repo.entity.vo.SpRecommendFilterVo
import com.quadebex.amzad.cn.R
import util.DecimalUtils

class RecommendFiltersPageChangeCallback(
    val recommendFilters: List<SpRecommendFilterVo>,
    val activity: AnalyzeHomeActivity
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        // Widen the indicator of the selected page, keep the others narrow
        (0..recommendFilters.lastIndex).forEach { index ->
            val dp = DecimalUtils.dToF(if (index == position) 16 else 4)
            // The indicator row needs at least one child per filter, because getChildAt returns
            // null past its end.
            activity.findViewById<LinearLayout>(R.id.analyze_home_ll_indicator).getChildAt(index)
                .apply { post(ViewSizeRunnable(this, dp.toInt(), 0)) }
        }
    }
}
