package kotlinx.android.synthetic.main.main_activity

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.syntheticView

// Accessors for layout main_activity, as the kotlin-android-extensions plugin made them.

val Activity.main_tab: TabLayout get() = syntheticView(com.quadebex.amzad.cn.R.id.main_tab)
val Fragment.main_tab: TabLayout get() = syntheticView(com.quadebex.amzad.cn.R.id.main_tab)
