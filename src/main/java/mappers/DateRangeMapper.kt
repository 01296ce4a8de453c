package mappers

import androidx.lifecycle.LiveData

object DateRangeMapper {
    /** The current text, or "" while none is set. */
    @JvmStatic
    fun toStringOrEmpty(liveData: LiveData<String>): String = liveData.value ?: ""
}
