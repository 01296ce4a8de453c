package app.click

import android.app.Dialog
import android.view.View

/** Closes the dialog; the number only tells the call sites apart. */
class DismissClickListener(private val dialog: Dialog, private val site: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
