package metrics

import android.view.View
import androidx.fragment.app.FragmentManager
import app.util.DateRangeBarBinder
import com.quadebex.ads.repo.entity.vo.SpDetailIndexVo

/** Fills this major data panel from [index] (see DateRangeBarBinder.bind). */
fun View.bindMetricData(fragmentManager: FragmentManager, index: SpDetailIndexVo, showFunnel: Boolean) =
    DateRangeBarBinder.bind(this, fragmentManager, index, showFunnel)
