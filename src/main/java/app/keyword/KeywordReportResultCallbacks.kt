package app.keyword

import androidx.activity.OnBackPressedCallback
import com.quadebex.ads.ui.report.keyword.KeywordReportFragment
import com.quadebex.ads.ui.report.keyword.SbKeywordReportFragment

/** After pausing the selected keywords: leave selection mode and reload the list. */
class PauseResultCallback(private val fragment: KeywordReportFragment) : () -> Unit {
    override fun invoke() {
        KeywordReportFragment.exitSelectionMode(fragment)
        fragment.pagingHelper.silentRefresh()
    }
}

/** After archiving the selected keywords: leave selection mode and reload the list. */
class ArchiveResultCallback(private val fragment: KeywordReportFragment) : () -> Unit {
    override fun invoke() {
        KeywordReportFragment.exitSelectionMode(fragment)
        fragment.pagingHelper.silentRefresh()
    }
}

/** Back while the SB keyword report is in selection mode: leave it, once. */
class ExitSbSelectionCallback(private val fragment: SbKeywordReportFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.exitSelectionMode()
        callback.remove()
    }
}

/** After archiving the selected SB keywords: leave selection mode and reload the list. */
class SbArchiveResultCallback(private val fragment: SbKeywordReportFragment) : () -> Unit {
    override fun invoke() {
        fragment.exitSelectionMode()
        fragment.pager.silentRefresh()
    }
}
