package livedata

import androidx.lifecycle.LiveData

/** The flag's current value; false while it has none. */
val LiveData<Boolean>.unwrap: Boolean get() = value ?: false

object DateRangeMapper {
    /** Whether the edit-mode flag is on (the Java form of unwrap). */
    @JvmStatic
    fun isEditing(editMode: LiveData<Boolean>): Boolean? = editMode.unwrap
}
