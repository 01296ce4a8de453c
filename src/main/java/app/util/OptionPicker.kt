@file:JvmName("CommonUtilsKt")
@file:JvmMultifileClass

package app.util

import android.content.Context
import androidx.core.content.ContextCompat
import com.quadebex.amzad.cn.R
import picker.PickerOptions
import pickerview.PickerDialog
import ui.home.listeners.DispatchingListener

fun Context.showOptionPicker(
    options: List<String>,
    current: Int,
    listener: (index: Int) -> Unit,
) {
    val pvOptions = PickerOptions(1).run {
        context = this@showOptionPicker
        optionsSelectChangeListener =
            DispatchingListener(listener)
        cyclic = false
        isDialog = false
        isLinkage = false
        selectOptions = current
        dividerColor = ContextCompat.getColor(this@showOptionPicker, R.color.blue_brand_deep)
        return@run this
    }

    PickerDialog<String>(pvOptions).also { pv ->
        pv.setPicker(options)
        pv.show()
    }
}
