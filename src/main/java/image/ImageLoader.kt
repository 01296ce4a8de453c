@file:JvmName("ImageLoader")

package image

import android.app.Activity
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

/**
 * Loads [model] (a URL, a resource id ...) into this view with Glide, bound to the fragment's
 * lifecycle; [block] adjusts the request first.
 */
fun ImageView.loadImage(fragment: Fragment, model: Any?, block: (RequestBuilder<Drawable>.() -> Unit)?) {
    Glide.with(fragment).load(model).also { block?.invoke(it) }.into(this)
}

/** The same, bound to the activity's lifecycle. */
fun ImageView.loadImage(activity: Activity, model: Any?, block: RequestBuilder<Drawable>.() -> Unit) {
    Glide.with(activity).load(model).also { it.block() }.into(this)
}
