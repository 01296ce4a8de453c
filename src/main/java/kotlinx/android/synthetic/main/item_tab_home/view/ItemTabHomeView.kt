package kotlinx.android.synthetic.main.item_tab_home.view

import android.view.View
import android.widget.TextView
import kotlinx.android.synthetic.syntheticView

// Accessors for layout item_tab_home, as the kotlin-android-extensions plugin made them.

val View.item_tab_home_title: TextView get() = syntheticView(com.quadebex.amzad.cn.R.id.item_tab_home_title)
