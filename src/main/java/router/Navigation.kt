package router

import android.app.Activity
import app.util.navigateFromActivity
import com.alibaba.android.arouter.facade.Postcard

/** Opens [path] (ARouter path or web address) after [block] has set up the postcard. */
fun Activity.navigateTo(path: String, block: Postcard.() -> Unit) =
    navigateFromActivity(path, callback = { it.block() })
