package util

import androidx.fragment.app.FragmentActivity
import app.ads.attributed.OnReloadListener

/** The search text changed: every report page of the activity reloads. */
fun notifySearchChanged(activity: FragmentActivity) {
    activity.supportFragmentManager.fragments.forEach { (it as? OnReloadListener)?.onRefresh() }
}
