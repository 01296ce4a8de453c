/*
 * Sets up and drives one WebView for an activity: initWebView configures settings, installs the
 * title and page clients and registers a NativeBridge under the name Android, and loadUrl resolves
 * an app route against the server base and loads it. Each load, whether from loadUrl or from a
 * main-frame navigation seen by WebPageClient, goes through exposeBridgeFor, so the bridge stays
 * only on pages under serverBase. initWebView has to run before loadUrl, since the clients that
 * report titles, progress and navigations are installed there.
 */
package app.webview;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.log.Logger;

public class WebViewController {
    public final Activity activity;
    public final WebView webView;
    /**
     * titleView and progressBar may be null; every user of them checks first.
     */
    public final TextView titleView;

    public final ProgressBar progressBar;

    /** Base url of the app's own server, set by loadUrl; only its pages get the native bridge. */
    public String serverBase;

    public final void initWebView() {
        Logger.instance.log("初始化 WebView...", null);
        WebSettings settings = webView.getSettings();
        // JavaScript has to be on for the page to call the Android bridge.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setMixedContentMode(2);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(true);
        // Remote debugging of page content is on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.setWebChromeClient(new WebTitleChromeClient(this));
        webView.setWebViewClient(new WebPageClient(this));
        // Registered without a url check; loadUrl then runs exposeBridgeFor, which removes it
        // again for a url outside serverBase.
        webView.addJavascriptInterface((Object) (new NativeBridge(activity, this)), "Android");
        Logger.instance.log("初始化 WebView 完毕。", null);
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            // Shown from setup until the first page finishes, when WebPageClient hides it.
            progressBar.setVisibility(0);
        }
    }

    /**
     * Only main-frame loads change the bridge, so frames and subresources neither add nor remove
     * it; the result is false in every case.
     */
    public final boolean decideInterception(WebResourceRequest request) {
        Logger.verbose(Logger.instance, Intrinsics.stringPlus("Deciding interception of ", request.getUrl()), null, 2);
        if (request.isForMainFrame()) {
            exposeBridgeFor(request.getUrl().toString());
        }
        return false;
    }

    /** Offers the native bridge to a page of the app's own server and takes it from any other page. */
    public final void exposeBridgeFor(String url) {
        // Plain prefix test: with serverBase S, S followed by #/home keeps the bridge, while any
        // other url, or any url before loadUrl has set serverBase, removes it. Each match
        // registers a new NativeBridge in place of the old one.
        if (serverBase != null && url.startsWith(serverBase)) {
            webView.addJavascriptInterface((Object) (new NativeBridge(activity, this)), "Android");
        } else {
            webView.removeJavascriptInterface("Android");
        }
    }

    public final void loadUrl(String url) {
        // Base url of the server the build targets; "#/" routes are resolved against it
        String serverType;
        // The compared build type is the literal PRD, so only the last branch runs; it takes the
        // base url from the ads.h5.baseUrl system property, with a default when that is unset.
        if (Intrinsics.areEqual("PRD", "DEV")) {
            serverType = "http://192.168.101.20:8080/";
        } else if (Intrinsics.areEqual("PRD", "QAS")) {
            serverType = "https://h5-dev.app.example/";
        } else if (Intrinsics.areEqual("PRD", "PRE")) {
            serverType = "https://h5-pre.app.example/";
        } else {
            if (!Intrinsics.areEqual("PRD", "PRD")) {
                throw new IllegalArgumentException("Unknown server type PRD");
            }
            serverType = System.getProperty("ads.h5.baseUrl", "https://h5.app.example/");
        }

        // Recorded on every call, absolute urls included, for exposeBridgeFor below and for later
        // navigations.
        serverBase = serverType;
        String finalURL;
        // Example: #/orders becomes the base followed by #/orders; an http address or any other
        // string is loaded unchanged.
        if (StringsKt.startsWith(url, "#/", false)) {
            finalURL = Intrinsics.stringPlus(serverType, url);
        } else {
            finalURL = url;
        }

        Logger.instance.log("收到的地址为 " + url + "，最终加载地址为 " + finalURL, null);
        TextView titleView = this.titleView;
        if (titleView != null) {
            // Shows the final url until WebTitleChromeClient receives the page title.
            titleView.setText((CharSequence) finalURL);
        }

        // Decided before the load starts, so the bridge state matches the page about to load.
        exposeBridgeFor(finalURL);
        webView.loadUrl(finalURL);
        Logger.instance.log(Intrinsics.stringPlus("开始加载 ", finalURL), null);
    }

    /**
     * Needs a non-null activity and webView; the two views may be null.
     */
    public WebViewController(Activity activity, WebView webView, TextView titleView, ProgressBar progressBar){
        this.activity = activity;
        this.webView = webView;
        this.titleView = titleView;
        this.progressBar = progressBar;
    }

}
