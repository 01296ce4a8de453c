package navigation

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment

/** Back on a toolbar or a dialog's cancel button; kind follows the constructor. */
class BackClickListener : View.OnClickListener {
    private val kind: Int
    private val target: Any

    constructor(target: Activity) {
        this.kind = 0
        this.target = target
    }

    constructor(target: DialogFragment) {
        this.kind = 1
        this.target = target
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as Activity).onBackPressed()
            else -> (target as DialogFragment).dismiss()
        }
    }
}
