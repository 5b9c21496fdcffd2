/*
 * Handler built by BridgeLinkDispatchTask and passed to d, keeping that task as owner.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class LinkDispatchHandler extends Handler {
   final BridgeLinkDispatchTask owner;
   LinkDispatchHandler(BridgeLinkDispatchTask owner) {
      this.owner = owner;
   }

   @Override public final void handleMessage(Message msg) {
      switch(msg.what){
   
      }
   }
}
