@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment

// The lookups behind the kotlinx.android.synthetic accessors (its compiler plugin is gone in
// Kotlin 2): a missing view reads as null, as it did with the plugin.
fun <T : View?> Activity.syntheticView(id: Int): T = findViewById<View>(id) as T

fun <T : View?> Fragment.syntheticView(id: Int): T = view?.findViewById<View>(id) as T

fun <T : View?> View.syntheticView(id: Int): T = findViewById<View>(id) as T
