/*
 * Base DialogFragment that applies the theme in onCreate and inflates layoutRes when it is
 * nonzero. It calls initPage after the view exists. On dismissal it passes the event to the host
 * activity when that activity is a DialogInterface.OnDismissListener, which is how
 * SplashActivity.onDismiss is reached. The presenter is built lazily over the hosting activity.
 */
package com.quadebex.ads.ui.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import com.quadebex.ads.arch.UiPage
import com.quadebex.amzad.cn.R
import page.PagePresenter
import presenter.CurrencyInfo

abstract class BaseDialog(
    @LayoutRes val layoutRes: Int,
    @StyleRes val themeStyle: Int = R.style.Dialog_AdsApp
) : DialogFragment(), UiPage {

    private val presenter: Lazy<PagePresenter> = lazy {
        // requireActivity throws if getPresenter is first called while the dialog is not attached.
        PagePresenter(this.requireActivity())
    }

    override fun getPresenter(): CurrencyInfo {
        return presenter.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStyle(DialogFragment.STYLE_NORMAL, themeStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A layoutRes of 0 falls back to DialogFragment's default view creation.
        if (layoutRes != 0) {
            return inflater.inflate(layoutRes, container, false)
        } else {
            return super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        val dismissListener: DialogInterface.OnDismissListener =
            (this.activity as? DialogInterface.OnDismissListener) ?: return
        dismissListener.onDismiss(dialog)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initPage(savedInstanceState)
    }

}
