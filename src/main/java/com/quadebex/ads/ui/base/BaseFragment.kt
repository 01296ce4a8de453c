/*
 * Base fragment whose layout is passed to the Fragment constructor. It calls initPage from a final
 * onViewCreated so the views exist when it runs. The PagePresenter is bound to the hosting
 * activity and created on first use, and activity results are only logged.
 */
package com.quadebex.ads.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.quadebex.ads.arch.UiPage
import app.log.Logger
import page.PagePresenter
import presenter.CurrencyInfo

abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId), UiPage {

    private val presenter: Lazy<PagePresenter> = lazy {
        // requireActivity throws if the presenter is first requested while the fragment is
        // detached.
        PagePresenter(this.requireActivity())
    }

    override fun getPresenter(): CurrencyInfo {
        return presenter.value
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Subclasses that implement OnRefreshListener also receive here the results forwarded by
        // BaseActivity.
        Logger.verbose("onActivityResult: requestCode=$requestCode, resultCode=$resultCode, data=$data")
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initPage(savedInstanceState)
    }

}
