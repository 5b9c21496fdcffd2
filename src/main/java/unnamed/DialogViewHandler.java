/*
 * Drives the dialog view's embedded web view on the handler's looper. Message 0 calls the page's
 * setWidthAndHeight script with the values from AdlibDialogView.e and .b. Message 1 sizes the
 * container and the web view, shows the view with its animation, and reloads the page while the
 * value from AdlibDialogView.g is zero or less. The web view is reached through a reference from
 * AdlibDialogView.d whose get can yield null. In that case message 1 sends what 10 to the handler
 * from AdlibDialogView.c and calls c.a and c.b with the view's context.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.rentanix.adlib.AdlibDialogView;
import com.rentanix.adlib.NonLeakingWebView;

public final class DialogViewHandler extends Handler {
    final AdlibDialogView view;

    public DialogViewHandler(AdlibDialogView view) {
        super();
        this.view = view;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                try {
                    // If the web view is gone, the script call is skipped and message 0 has no
                    // effect.
                    if (AdlibDialogView.d(this.view).get() != null) {
                        ((NonLeakingWebView)AdlibDialogView.d(this.view).get()).loadUrl("javascript:setWidthAndHeight(" + AdlibDialogView.e(this.view) + "," + AdlibDialogView.b(this.view) + ")");
                    }
                } catch (Exception ex) {

                }
                break;
            case 1:
                try {
                    try {
                        if(AdlibDialogView.d(this.view).get() == null) {
                            AdlibDialogView.c(this.view).sendEmptyMessage(10);
                            com.rentanix.adlib.c.a();
                            com.rentanix.adlib.c.b(this.view.getContext(), AdlibDialogView.f(this.view));
                            break;
                        }

                        // Both sizes pass through AdlibDialogView.b before use. The container gets
                        // 12 more than the web view in each direction, so a 300 by 250 web view
                        // sits in a 312 by 262 layout.
                        int w = AdlibDialogView.b(this.view,AdlibDialogView.e(this.view));
                        int h = AdlibDialogView.b(this.view,AdlibDialogView.g(this.view));

                        AdlibDialogView.h(this.view).setLayoutParams(new LinearLayout.LayoutParams(w + 12, h + 12));
                        ((NonLeakingWebView)AdlibDialogView.d(this.view).get()).setLayoutParams(new LinearLayout.LayoutParams(w, h));
                        this.view.setVisibility(View.VISIBLE);
                        this.view.setAnimation(this.view.a);
                        // A value of zero or less from g triggers a reload, with the counter from
                        // AdlibDialogView.i raised by one. Once that counter is 2 or more, the
                        // view gives up in the same way as when the web view is gone. If the
                        // counter starts at 0, the page is reloaded at most twice.
                        if(AdlibDialogView.g(this.view) <= 0) {
                            if(AdlibDialogView.i(this.view) >= 2) {
                                AdlibDialogView.c(this.view).sendEmptyMessage(10);
                                com.rentanix.adlib.c.a();
                                com.rentanix.adlib.c.b(this.view.getContext(), AdlibDialogView.f(this.view));
                                break;
                            }

                            AdlibDialogView.c(this.view, AdlibDialogView.i(this.view) + 1);
                            ((NonLeakingWebView)AdlibDialogView.d(this.view).get()).reload();
                        }
                        break;
                    } catch (Exception e) {
                        break;
                    }
                } catch (Exception ex) {

                }
                break;
        }

    }
}
