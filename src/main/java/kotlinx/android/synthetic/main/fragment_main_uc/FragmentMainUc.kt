/*
 * Lookups for the user center page: the version number text, four LinearLayout rows and the
 * refresh layout. Each comes in Activity and Fragment forms that run findViewById on every read.
 */
package kotlinx.android.synthetic.main.fragment_main_uc

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.android.synthetic.syntheticView

// Accessors for layout fragment_main_uc, as the kotlin-android-extensions plugin made them.

val Activity.uc_tv_version_number: TextView get() = syntheticView(com.quadebex.amzad.cn.R.id.uc_tv_version_number)
/**
 * The Fragment form returns null when the fragment has no view; the Activity form searches the
 * host's whole window.
 */
val Fragment.uc_tv_version_number: TextView get() = syntheticView(com.quadebex.amzad.cn.R.id.uc_tv_version_number)
/**
 * The four uc_cs_ rows are plain LinearLayouts, so any click handling is set on them by the
 * caller.
 */
val Activity.uc_cs_email: LinearLayout get() = syntheticView(com.quadebex.amzad.cn.R.id.uc_cs_email)
val Fragment.uc_cs_email: LinearLayout get() = syntheticView(com.quadebex.amzad.cn.R.id.uc_cs_email)
val Activity.uc_cs_manage_store: LinearLayout get() = syntheticView(com.quadebex.amzad.cn.R.id.uc_cs_manage_store)
val Fragment.uc_cs_manage_store: LinearLayout get() = syntheticView(com.quadebex.amzad.cn.R.id.uc_cs_manage_store)
val Activity.uc_cs_feedback: LinearLayout get() = syntheticView(com.quadebex.amzad.cn.R.id.uc_cs_feedback)
val Fragment.uc_cs_feedback: LinearLayout get() = syntheticView(com.quadebex.amzad.cn.R.id.uc_cs_feedback)
val Activity.uc_cs_faq: LinearLayout get() = syntheticView(com.quadebex.amzad.cn.R.id.uc_cs_faq)
val Fragment.uc_cs_faq: LinearLayout get() = syntheticView(com.quadebex.amzad.cn.R.id.uc_cs_faq)
/**
 * SmartRefreshLayout from the scwang library, looked up like the rest.
 */
val Activity.uc_srl_mine: SmartRefreshLayout get() = syntheticView(com.quadebex.amzad.cn.R.id.uc_srl_mine)
val Fragment.uc_srl_mine: SmartRefreshLayout get() = syntheticView(com.quadebex.amzad.cn.R.id.uc_srl_mine)
