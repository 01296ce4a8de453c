/*
 * Shows a web page inside the fragment's layout: a WebViewController is built around the layout's
 * web view, initialized, and then pointed at the user route.
 */
package com.quadebex.ads.ui.main

import android.os.Bundle
import android.webkit.WebView
import app.webview.WebViewController
import com.quadebex.ads.ui.base.BaseFragment
import com.quadebex.amzad.cn.R

class UcH5Fragment : BaseFragment(R.layout.fragment_main_uc_h5) {

    override fun initPage(savedInstanceState: Bundle?) {
        val webViewController = WebViewController(
            requireActivity(),
            view!!.findViewById<WebView>(R.id.uc_web),
            null,
            null
        )
        webViewController.apply {
            initWebView()
            loadUrl("#/user")
        }
    }
}
