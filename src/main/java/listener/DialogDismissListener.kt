package listener

import android.content.DialogInterface
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** A dismissed dialog no longer needs its owner's ON_DESTROY observer. */
class DialogDismissListener(
    private val owner: LifecycleOwner,
    private val observer: LifecycleObserver
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) = owner.lifecycle.removeObserver(observer)
}
