package app.report.click

import androidx.activity.OnBackPressedCallback
import com.quadebex.ads.ui.report.target.TargetReportFragment

/** Back while the target list is in selection mode: leaves selection mode, once. */
class TargetReportBackHandler(private val fragment: TargetReportFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.exitSelectionMode()
        callback.remove()
    }
}
