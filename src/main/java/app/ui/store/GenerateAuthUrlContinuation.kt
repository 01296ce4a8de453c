/*
 * Requests an auth URL from ProfileQueries.service, keyed by a device UUID kept in AppPrefs.
 */
package app.ui.store

import ads.api.ProfileQueries
import com.quadebex.ads.repo.entity.Response
import com.quadebex.ads.repo.entity.vo.AdsAuthVo
import prefs.AppPrefs
import java.util.UUID

suspend fun generateAuthUrl(): Response<AdsAuthVo> {
    // A null or empty stored uuid is replaced by a random one, saved before use so later calls
    // reuse it.
    val uuid = AppPrefs.uuid.takeUnless { it.isNullOrEmpty() }
        ?: UUID.randomUUID().toString().also { AppPrefs.uuid = it }
    return ProfileQueries.service.generateAuthUrl(uuid)
}
