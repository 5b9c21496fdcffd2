/*
 * Handler created by PreInterstitialLinkTask and passed to d, keeping that task as owner.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class PreInterstitialLinkHandler extends Handler {
   final PreInterstitialLinkTask owner;
   PreInterstitialLinkHandler(PreInterstitialLinkTask owner) {
      this.owner = owner;
   }

   @Override public final void handleMessage(Message msg) {
      switch(msg.what){
   
      }
   }
}
