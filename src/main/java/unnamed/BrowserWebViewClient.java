/*
 * Web view client for the in-app browser: http and https links load in the same view, other
 * schemes are handed to the system, and the activity's d view is shown while a page loads and
 * hidden when it finishes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;

import com.rentanix.adlib.AdlibWebBrowserActivity;
import com.rentanix.adlib.NonLeakingWebView;

public final class BrowserWebViewClient extends NonLeakingWebView.a {
   final AdlibWebBrowserActivity activity;

   public BrowserWebViewClient(AdlibWebBrowserActivity activity, Context context) {
      super(context);
      this.activity = activity;
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // A scheme such as tel: or market: is opened through an ACTION_VIEW intent using the context
      // held by the superclass's b reference, and the browser then closes; if that context is
      // gone, nothing happens.
      if(!url.startsWith("http:") && !url.startsWith("https:")) {
         try {
            Context context = (Context)this.b.get();
            if(context != null) {
               Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
               context.startActivity(intent);
               this.activity.finish();
            }
         } catch (Exception e) {
            ;
         }
      } else if(!this.activity.i.equals("") && this.activity.i.equals(url)) {
         this.activity.i = "";
         view.goBack();
      } else {
         view.loadUrl(url);
      }

      // Returning true means the web view never loads the URL on its own; one of the branches
      // above always decides.
      return true;
   }

   @Override
   public void onFormResubmission(WebView view, Message dontResend, Message resend) {
      // Form data is posted again every time, without asking the user.
      resend.sendToTarget();
   }

   @Override
   public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      this.activity.d.setVisibility(View.VISIBLE);
   }

   @Override
   public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      this.activity.d.setVisibility(View.INVISIBLE);
   }
}
