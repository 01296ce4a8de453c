package callbacks

import android.view.View
import androidx.fragment.app.DialogFragment

/** A dialog's close (0) and confirm (1) buttons: both dismiss it. */
class DialogClickListener(private val dialog: DialogFragment, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
