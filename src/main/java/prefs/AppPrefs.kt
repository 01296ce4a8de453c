package prefs

import android.content.SharedPreferences
import com.quadebex.ads.repo.entity.vo.AdsProfileVo
import kotlin.properties.ReadWriteProperty

/**
 * The app's stored settings in "local_prefs"; each property name is its stored preference key.
 */
@Suppress("UNCHECKED_CAST")
object AppPrefs {
    // All delegates share this one holder, so they read and write the same preferences file.
    private val prefsHolder = PrefsHolder(PrefsProvider.instance as () -> SharedPreferences)

    /** Reads false when the key was never written. */
    var acceptedEula: Boolean by BooleanPrefDelegate(prefsHolder, false) as ReadWriteProperty<AppPrefs, Boolean>

    // Both string properties read null while their key is absent.
    var uuid: String? by StringPrefDelegate(prefsHolder, null) as ReadWriteProperty<AppPrefs, String?>

    var authToken: String? by StringPrefDelegate(prefsHolder, null) as ReadWriteProperty<AppPrefs, String?>

    // The profile is kept as a JSON string: serializer on write, deserializer on read.
    var defaultProfile: AdsProfileVo? by ObjectPrefDelegate(JsonDeserializer.instance, prefsHolder, JsonSerializer.instance as (Any?) -> String)
            as ReadWriteProperty<AppPrefs, AdsProfileVo?>

    /**
     * Clears only token and profile; the EULA flag and uuid stay.
     */
    fun clearSession() {
        authToken = null
        defaultProfile = null
    }
}
