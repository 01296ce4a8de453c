/*
 * Shows AlertDialogs and turns string resources into HTML-styled text. showAlertDialog runs the
 * caller's builder block and shows the dialog. When the context is a LifecycleOwner, it also
 * registers an observer that dismisses the dialog when that owner is destroyed. formatHtmlString
 * fills the resource's format arguments first and only then parses the result as HTML.
 */
package com.quadebex.ads.util.ui

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.text.Html
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import listener.DialogDismissListener

inline fun Context.showAlertDialog(
    @StyleRes themeResId: Int = 0,
    block: AlertDialog.Builder.() -> Unit
): Dialog {
    // A themeResId of 0 lets the builder pick the alert dialog theme from the context.
    val builder = AlertDialog.Builder(this, themeResId)
    builder.block()
    val dialog = builder.show()
    if (this is LifecycleOwner) {
        val dialogDismissObserver = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // The dialog is dismissed only while still showing, so a dialog the user already
                // closed is left alone.
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }

        lifecycle.addObserver(dialogDismissObserver)
        // The dismiss listener receives both the owner and the observer registered just above.
        dialog.setOnDismissListener(DialogDismissListener(this, dialogDismissObserver))
    }
    return dialog
}

fun Context.formatHtmlString(@StringRes textResId: Int, vararg args: Any): CharSequence {
    val text = String.format(getString(textResId), *args)
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
    } else {
        Html.fromHtml(text)
    }
}
