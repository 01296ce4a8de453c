package app.ui.store

import ads.api.ProfileQueries
import prefs.AppPrefs
import java.util.UUID

suspend fun generateAuthUrl(): Any? {
    // A null or empty stored uuid is replaced and saved, so later calls reuse it.
    val uuid = AppPrefs.uuid.takeUnless { it.isNullOrEmpty() }
        ?: UUID.randomUUID().toString().also { AppPrefs.uuid = it }
    return ProfileQueries.api.generateAuthUrl(uuid)
}
