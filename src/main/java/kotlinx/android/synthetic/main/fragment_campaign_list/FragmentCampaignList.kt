/*
 * Lookups for the campaign list's RecyclerView and SmartRefreshLayout. The Activity forms search
 * the activity's window; the Fragment forms search the fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_campaign_list

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.quadebex.amzad.cn.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.android.synthetic.syntheticView

// Accessors for layout fragment_campaign_list, as the kotlin-android-extensions plugin made them.

val Activity.campaign_list_recycler: RecyclerView get() = syntheticView(R.id.campaign_list_recycler)
/**
 * Call only while the fragment has a view; otherwise it reads null.
 */
val Fragment.campaign_list_recycler: RecyclerView get() = syntheticView(R.id.campaign_list_recycler)
val Activity.campaign_list_srl: SmartRefreshLayout get() = syntheticView(R.id.campaign_list_srl)
val Fragment.campaign_list_srl: SmartRefreshLayout get() = syntheticView(R.id.campaign_list_srl)
