/*
 * Shows toasts through a single reused Toast. On first use, reflection swaps the Toast's internal
 * handler for a wrapper that drops WindowManager.BadTokenException during message dispatch.
 */
package app.toast

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.WindowManager
import android.widget.Toast
import java.lang.reflect.Field

class ToastHelper : ToastShower {
    private var toast: Toast? = null
    private var tnField: Field? = null
    private var handlerField: Field? = null

    /**
     * If a field lookup fails, the error is printed and show's later reflection throws inside its
     * own try, so the toast stays unwrapped.
     */
    init {
        try {
            tnField = Toast::class.java.getDeclaredField("mTN")
            handlerField = tnField!!.type.getDeclaredField("mHandler")
            tnField!!.isAccessible = true
            handlerField!!.isAccessible = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("ShowToast")
    override fun show(
        context: Context,
        message: CharSequence,
        duration: Int
    ) {
        if (toast == null) {
            // The Toast is built from the application context of the first caller and kept for all
            // later calls.
            toast = Toast.makeText(context.applicationContext, message, duration)
            try {
                val target = tnField!![toast]
                val obj = handlerField!![target]
                val groundHandler = obj as Handler
                handlerField!![target] = SafeToastHandler(groundHandler)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Later calls only update the text and duration of the same Toast.
            toast!!.setText(message)
            toast!!.duration = duration
        }
        toast!!.show()
    }

    /**
     * Handler() binds to the looper of the thread that builds the wrapper. handleMessage forwards
     * to the original handler.
     */
    internal class SafeToastHandler constructor(private val target: Handler) : Handler() {
        override fun dispatchMessage(msg: Message) {
            try {
                super.dispatchMessage(msg)
            } catch (e: WindowManager.BadTokenException) {
                //ignore
            }
        }

        override fun handleMessage(msg: Message) {
            target.handleMessage(msg)
        }
    }
}
