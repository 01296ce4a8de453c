/*
 * Writes each page title the WebView reports into the controller's title view, replacing the url
 * loadUrl put there, and logs it; a null title view is skipped.
 */
package app.webview;

import kotlin.jvm.internal.Intrinsics;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import app.log.Logger;

public final class WebTitleChromeClient extends WebChromeClient {
   public final WebViewController host;

   public WebTitleChromeClient(WebViewController host) {
      this.host = host;
   }

   @Override
   public void onReceivedTitle(WebView view, String title) {
      super.onReceivedTitle(view, title);
      Logger.verbose(Logger.instance, Intrinsics.stringPlus("收到页面标题 ", title), (Throwable)null, 2);
      TextView titleView = this.host.titleView;
      if (titleView != null) {
         titleView.setText((CharSequence)title);
      }

   }
}
