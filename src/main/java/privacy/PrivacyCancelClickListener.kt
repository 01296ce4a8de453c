package privacy

import com.quadebex.ads.ui.SplashActivity

/** Cancel on the EULA prompt: the app is not used, so the splash closes. */
class PrivacyCancelClickListener(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() = activity.finish()
}
