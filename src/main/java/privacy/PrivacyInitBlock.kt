package privacy

import ads.api.ProfileQueries
import com.quadebex.ads.ui.SplashActivity
import com.quadebex.ads.util.ui.defaultOnError
import com.quadebex.ads.util.ui.requestBlocking
import kotlinx.coroutines.CoroutineScope

/**
 * Runs once the EULA is accepted: the version check, then the next page. A failed check does not
 * keep the user out.
 */
class PrivacyInitBlock(private val activity: SplashActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val versionVo = try {
            requestBlocking { ProfileQueries.service.checkVersion(3, "1.4.1") }
        } catch (e: Throwable) {
            defaultOnError(e)
            null
        }
        if (versionVo != null) {
            activity.versionVo = versionVo
        }
        // ui/common/AppUpdateDialog, which offers a newer version, enters the build with
        // app/click/ClickDispatcher; until then the check only records the answer.
        activity.jumpToNextPage()
    }
}
