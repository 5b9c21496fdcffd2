/*
 * Delivers Drive events to their listeners on the looper passed in. sendEvent packs the listener
 * and the event into a Pair inside a message with code 1. handleMessage unpacks that Pair and
 * calls onEvent on the handler's thread, so the caller's thread never runs listener code.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.drive.events.DriveEvent;
import com.google.android.gms.drive.events.DriveEvent$Listener;

public class EventHandler<E extends DriveEvent> extends Handler {

    private EventHandler(final Looper looper) {
        super(looper);
    }

    /**
     * The marker argument is ignored. It only makes this public constructor distinct from the
     * private one.
     */
    public EventHandler(final Looper looper, final EventHandlerMarker marker) {
        this(looper);
    }

    public void sendEvent(final DriveEvent$Listener<E> listener, final E event) {
        this.sendMessage(this.obtainMessage(1, new Pair(listener, event)));
    }

    @Override
    public void handleMessage(final Message message) {
        switch (message.what) {
            case 1: {
                final Pair pair = (Pair) message.obj;
                ((DriveEvent$Listener) pair.first).onEvent((DriveEvent) pair.second);
                break;
            }
            default: {
                // Any message code other than 1 is logged at wtf level and dropped.
                Log.wtf("EventCallback", "Don't know how to handle this event");
                break;
            }
        }
    }
}
