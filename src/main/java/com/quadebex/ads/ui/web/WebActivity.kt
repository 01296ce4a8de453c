/*
 * Hosts a single WebView page, opened through the route path, with a title view and a progress bar
 * driven by a WebViewController. initPage builds the controller and then passes the launching
 * intent to handleIntent. onNewIntent passes any later intent to the same method, so one instance
 * can load a new url without being recreated. Back presses step through the page history before
 * the activity closes.
 */
package com.quadebex.ads.ui.web

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.amzad.cn.R
import app.log.LogRequest
import app.log.Logger
import app.log.`Logger$dispatch$1`
import app.webview.WebViewController

@Route(path = "/common/web")
class WebActivity : BaseActivity(R.layout.activity_web) {

    /**
     * Assigned in initPage. onBackPressed, onNewIntent and handleIntent all read it, so they rely
     * on initPage having run first.
     */
    lateinit var delegate: WebViewController

    override fun onBackPressed() {
        Logger.instance.log("调用了 goBack 方法，当前可回退？${delegate.webView.canGoBack()}", null)
        if (delegate.webView.canGoBack()) {
            // The page to go back to gets the native bridge only if it is the app's own.
            val history = delegate.webView.copyBackForwardList()
            // canGoBack() being true means currentIndex is at least 1, so the entry at
            // currentIndex - 1 exists. The bridge is decided before goBack() so that it applies to
            // the page about to load.
            delegate.exposeBridgeFor(history.getItemAtIndex(history.currentIndex - 1).url)
            delegate.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val request = LogRequest(null, "$this onNewIntent", 2, "Lifecycle", 1)
        val task = `Logger$dispatch$1`(request)
        // With no log engine installed this throws before the task runs, and handleIntent is never
        // reached for the new intent.
        if (Logger.engine == null) {
            throw IllegalStateException("You must install log engine before doing this.")
        }
        task.invoke()
        handleIntent(intent)
    }

    override fun initPage(savedInstanceState: Bundle?) {
        val webView = findViewById<WebView>(R.id.web_view)
        val webTitle = findViewById<TextView>(R.id.web_title)
        val webProgress = findViewById<ProgressBar>(R.id.web_progress)
        delegate = WebViewController(this, webView, webTitle, webProgress)
        delegate.initWebView()
        handleIntent(intent)
    }

    fun handleIntent(intent: Intent) {
        val hideTitleBar = intent.getBooleanExtra("hideTitleBar", false)
        findViewById<Toolbar>(R.id.common_id_toolbar).visibility = if (hideTitleBar) View.GONE else View.VISIBLE
        // requireNotNull throws IllegalArgumentException when the intent has no url extra. A
        // missing hideTitleBar extra leaves the toolbar visible.
        val url = requireNotNull(intent.getStringExtra("url"))
        delegate.loadUrl(url)
    }

}
