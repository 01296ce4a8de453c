/*
 * Common base for activities. A final onCreate sets up the optional toolbar, runs ARouter
 * autowiring on this instance and only then calls initPage, so subclass setup sees injected fields
 * and a ready action bar. Each activity gets its own PagePresenter, created lazily on the first
 * getPresenter call. Activity results are logged and passed on to fragments.
 */
package com.quadebex.ads.ui.base

import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.service.AutowiredService
import com.alibaba.android.arouter.facade.template.ILogger
import com.quadebex.ads.arch.UiPage
import com.quadebex.amzad.cn.R
import java.util.Objects
import app.log.Logger
import navigation.BackClickListener
import page.PagePresenter
import presenter.CurrencyInfo
import app.ui.recycler.OnRefreshListener
import com.alibaba.android.arouter.launcher.ARouter

abstract class BaseActivity(@LayoutRes layoutId: Int) : AppCompatActivity(layoutId), UiPage {

    companion object {
        const val FLAG_NONE = 0
    }

    private val presenter: Lazy<PagePresenter> = lazy {
        PagePresenter(this)
    }

    /**
     * Final so subclasses cannot change the order of setup, autowiring and initPage; their own
     * setup belongs in initPage.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The toolbar is optional: layouts without common_id_toolbar skip the action bar setup
        // entirely.
        val toolbar: Toolbar? = this.findViewById(R.id.common_id_toolbar)
        if (toolbar != null) {
            this.setSupportActionBar(toolbar)

            this.supportActionBar?.let { actionBar ->
                actionBar.setDisplayShowTitleEnabled(false)
                actionBar.setDisplayShowHomeEnabled(false)
            }

            // Clicks on the navigation icon are handled by BackClickListener bound to this
            // activity.
            toolbar.setNavigationOnClickListener(BackClickListener(this))
        }

        Objects.requireNonNull(ARouter.getInstance())
        val logger: ILogger = ARouter.logger
        // The autowired service is looked up through its router path. When the lookup yields null,
        // injection is simply skipped.
        val autowiredService: AutowiredService? =
            ARouter.getInstance().build("/arouter/service/autowired").navigation() as AutowiredService?
        autowiredService?.autowire(this)

        initPage(savedInstanceState)
    }

    override fun getPresenter(): CurrencyInfo {
        return presenter.value
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Logger.verbose("onActivityResult: requestCode=$requestCode, resultCode=$resultCode, data=$data")

        // 将结果转发给实现了 OnRefreshListener 的 Fragment
        supportFragmentManager.fragments.filter { it is OnRefreshListener }
            .forEach {
                // Only the top-level fragments of supportFragmentManager are reached here; child
                // fragments nested inside them are not.
                it.onActivityResult(requestCode, resultCode, data)
            }
    }

}
