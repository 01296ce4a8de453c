/*
 * Lookups for the explanation dialog's title, content text, close image and confirm button. The
 * Activity forms search the activity's window; the Fragment forms search only the fragment's view.
 */
package kotlinx.android.synthetic.main.dialog_common_explaination

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.syntheticView

// Accessors for layout dialog_common_explaination, as the kotlin-android-extensions plugin made them.

val Activity.dialog_explain_tv_title: TextView get() = syntheticView(com.quadebex.amzad.cn.R.id.dialog_explain_tv_title)
/**
 * Null while the fragment has no view, as in a DialogFragment before onCreateView or after
 * onDestroyView.
 */
val Fragment.dialog_explain_tv_title: TextView get() = syntheticView(com.quadebex.amzad.cn.R.id.dialog_explain_tv_title)
val Activity.dialog_explain_tv_content: TextView get() = syntheticView(com.quadebex.amzad.cn.R.id.dialog_explain_tv_content)
val Fragment.dialog_explain_tv_content: TextView get() = syntheticView(com.quadebex.amzad.cn.R.id.dialog_explain_tv_content)
/**
 * Typed as ImageView; if the view under this id is of another type, reading it throws
 * ClassCastException.
 */
val Activity.dialog_explain_img_close: ImageView get() = syntheticView(com.quadebex.amzad.cn.R.id.dialog_explain_img_close)
val Fragment.dialog_explain_img_close: ImageView get() = syntheticView(com.quadebex.amzad.cn.R.id.dialog_explain_img_close)
val Activity.dialog_explain_btn_confirm: Button get() = syntheticView(com.quadebex.amzad.cn.R.id.dialog_explain_btn_confirm)
val Fragment.dialog_explain_btn_confirm: Button get() = syntheticView(com.quadebex.amzad.cn.R.id.dialog_explain_btn_confirm)
