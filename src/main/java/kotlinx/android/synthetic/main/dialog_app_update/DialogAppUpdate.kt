/*
 * Lookups for the update dialog's message and its cancel and update buttons, each in an Activity
 * form and a Fragment form.
 */
package kotlinx.android.synthetic.main.dialog_app_update

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.syntheticView

// Accessors for layout dialog_app_update, as the kotlin-android-extensions plugin made them.

val Activity.dialog_update_tv_message: TextView get() = syntheticView(com.quadebex.amzad.cn.R.id.dialog_update_tv_message)
/**
 * Searches only the fragment's own view, so it reads null before onCreateView has returned a view
 * and after that view is destroyed.
 */
val Fragment.dialog_update_tv_message: TextView get() = syntheticView(com.quadebex.amzad.cn.R.id.dialog_update_tv_message)
val Activity.dialog_update_btn_cancel: Button get() = syntheticView(com.quadebex.amzad.cn.R.id.dialog_update_btn_cancel)
val Fragment.dialog_update_btn_cancel: Button get() = syntheticView(com.quadebex.amzad.cn.R.id.dialog_update_btn_cancel)
val Activity.dialog_update_btn_update: Button get() = syntheticView(com.quadebex.amzad.cn.R.id.dialog_update_btn_update)
val Fragment.dialog_update_btn_update: Button get() = syntheticView(com.quadebex.amzad.cn.R.id.dialog_update_btn_update)
