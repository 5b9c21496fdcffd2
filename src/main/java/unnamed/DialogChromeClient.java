/*
 * WebChromeClient bound to an AdlibDialogView; it overrides no callbacks, so the dialog's WebView
 * keeps default chrome behaviour.
 */
package unnamed;

import android.webkit.WebChromeClient;

import com.rentanix.adlib.AdlibDialogView;

public final class DialogChromeClient extends WebChromeClient {
    final AdlibDialogView dialogView;

    private DialogChromeClient(AdlibDialogView adlibDialogView) {
        this.dialogView = adlibDialogView;
    }

    /**
     * The byte argument is never stored; it only sets this public constructor apart from the
     * private one.
     */
    public DialogChromeClient(AdlibDialogView adlibDialogView, byte b) {
        this(adlibDialogView);
    }
}
