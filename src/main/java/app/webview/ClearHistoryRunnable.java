package app.webview;

public final class ClearHistoryRunnable implements Runnable { 
   public final WebViewController host;

   public ClearHistoryRunnable(WebViewController host) {
      this.host = host;
   }

   @Override
   public final void run() {
      WebViewController controller = this.host;
      s.a_2.g(controller, "this$0");
      controller.webView.clearHistory();
   }
}
