package util

import androidx.lifecycle.LiveData

/** The current value; throws when it is not set yet. */
fun <T> LiveData<T>.requireValue(): T = checkNotNull(value)
