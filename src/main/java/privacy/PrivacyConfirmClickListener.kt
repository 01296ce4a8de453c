package privacy

import androidx.lifecycle.lifecycleScope
import com.quadebex.ads.ui.SplashActivity
import prefs.AppPrefs

/** Confirm on the EULA prompt: the acceptance is stored, then the init block runs. */
class PrivacyConfirmClickListener(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        AppPrefs.acceptedEula = true
        activity.lifecycleScope.launchWhenResumed(PrivacyInitBlock(activity))
    }
}
