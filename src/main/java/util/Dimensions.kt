package util

import android.content.res.Resources
import android.util.TypedValue

/** This many dp in pixels, on the system's display metrics. */
val Int.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics)
