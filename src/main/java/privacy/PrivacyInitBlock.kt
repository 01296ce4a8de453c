package privacy

import ads.api.ProfileQueries
import androidx.core.os.bundleOf
import com.quadebex.ads.ui.SplashActivity
import com.quadebex.ads.ui.common.AppUpdateDialog
import com.quadebex.ads.util.ui.defaultOnError
import com.quadebex.ads.util.ui.requestBlocking
import kotlinx.coroutines.CoroutineScope

/**
 * Runs once the EULA is accepted: the version check, then the update dialog or the next page. A
 * failed check does not keep the user out.
 */
class PrivacyInitBlock(private val activity: SplashActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val versionVo = try {
            requestBlocking { ProfileQueries.service.checkVersion(3, "1.4.1") }
        } catch (e: Throwable) {
            defaultOnError(e)
            null
        }
        // Set before any dialog shows: a dismissal reads it.
        if (versionVo != null) {
            activity.versionVo = versionVo
        }
        if (versionVo == null || !versionVo.needUpdate) {
            activity.jumpToNextPage()
            return
        }
        AppUpdateDialog().apply { arguments = bundleOf("versionInfo" to versionVo.versionInfo) }
            .show(activity.supportFragmentManager, "update")
    }
}
