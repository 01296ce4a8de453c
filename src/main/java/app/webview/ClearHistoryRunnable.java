/*
 * Clears the back and forward history of the host controller's WebView; NativeBridge posts it to
 * the UI thread, where WebView calls must run.
 */
package app.webview;

import kotlin.jvm.internal.Intrinsics;
public final class ClearHistoryRunnable implements Runnable { 
   public final WebViewController host;

   public ClearHistoryRunnable(WebViewController host) {
      this.host = host;
   }

   @Override
   public final void run() {
      WebViewController controller = this.host;
      Intrinsics.checkNotNullParameter(controller, "this$0");
      controller.webView.clearHistory();
   }
}
