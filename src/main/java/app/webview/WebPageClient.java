/*
 * Page callbacks for the controller's WebView: the progress bar is shown when a page starts and
 * hidden when it finishes, and both steps are skipped when there is no bar. Both url-loading hooks
 * hand the navigation to decideInterception, which offers or removes the native bridge for
 * main-frame loads, then return false so the WebView loads the url itself.
 */
package app.webview;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WebPageClient extends WebViewClient { 
   public final WebViewController host;

   public WebPageClient(WebViewController host) {
      this.host = host;
   }

   @Override
   public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      ProgressBar progressBar = this.host.progressBar;
      if (progressBar != null) {
         progressBar.setVisibility(8);
      }

   }

   @Override
   public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      ProgressBar progressBar = this.host.progressBar;
      if (progressBar != null) {
         progressBar.setVisibility(0);
      }

   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      Intrinsics.checkNotNullParameter(request, "request");
      this.host.decideInterception(request);
      // The result of decideInterception is ignored; returning false lets the WebView continue the
      // load.
      return false;
   }

   /**
    * Older string overload, reached on platform versions that do not call the request variant; it
    * gives decideInterception the same kind of input.
    */
   @Override
   public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Wraps the plain url as a main-frame GET request for the interception check
      this.host.decideInterception((WebResourceRequest)(new WebResourceRequest() {
         @Override
         public Uri getUrl() {
            Uri uri = Uri.parse(url);
            Intrinsics.checkNotNullExpressionValue(uri, "parse(url)");
            return uri;
         }

         @Override
         public boolean isForMainFrame() {
            // Reported as main frame so that decideInterception runs exposeBridgeFor for every url
            // reaching this overload.
            return true;
         }

         @Override
         public boolean isRedirect() {
            return false;
         }

         @Override
         public boolean hasGesture() {
            return true;
         }

         @Override
         public String getMethod() {
            return "GET";
         }

         @Override
         public Map<String, String> getRequestHeaders() {
            return new LinkedHashMap<>();
         }
      }));
      return false;
   }
}
