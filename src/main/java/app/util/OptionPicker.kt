/*
 * Shows a one-column option picker over this context, starting at index current. The chosen index
 * reaches listener through DispatchingListener.
 */
@file:JvmName("CommonUtilsKt")
@file:JvmMultifileClass

package app.util

import android.content.Context
import androidx.core.content.ContextCompat
import com.quadebex.amzad.cn.R
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.OptionsPickerView
import ui.home.listeners.DispatchingListener

fun Context.showOptionPicker(
    options: List<String>,
    current: Int,
    listener: (index: Int) -> Unit,
) {
    val pvOptions = PickerOptions(1).run {
        context = this@showOptionPicker
        optionsSelectListener =
            DispatchingListener(listener)
        // The column does not wrap around, and the picker is not shown in dialog mode.
        cyclic1 = false
        isDialog = false
        option1 = current
        dividerColor = ContextCompat.getColor(this@showOptionPicker, R.color.blue_brand_deep)
        return@run this
    }

    OptionsPickerView<String>(pvOptions).also { pv ->
        pv.setPicker(options)
        pv.show()
    }
}
