package picker

import android.app.Activity
import app.ads.attributed.ChooseGroupDialogs
import app.ads.attributed.SortModes

/**
 * Asks whether the selection goes to this group (callback) or to another one (the group chooser,
 * request 2001); only enabled campaigns and groups are offered.
 */
fun Activity.showChooseAdGroupDialog(groupTypeCode: Int, adType: Int?, targetType: Int?, callback: () -> Unit) =
    ChooseGroupDialogs.`showChooseAdGroupDialog$default`(this, groupTypeCode, null, adType, targetType, null, null, callback, 0x30)

/** The sort modes offered where creation-date sorting does not apply. */
val basicSortModes: List<String>
    get() = SortModes.basicSortModes

/** The sort dialog over the given modes; the picked one goes to onPicked. */
fun Activity.showSortDialog(modes: List<String>, current: String, onPicked: (String) -> Unit) =
    SortModes.showSortDialog(this, modes, current, onPicked)
