/*
 * Background loop driven by the manager. At start, when AdlibManager.b(manager) is false, it reads
 * a JSON object from a store and increments its "pv" value. It then waits half a second. After
 * that, every two seconds it calls either AdlibManager.d or AdlibManager.e, depending on b, and
 * calls AdlibManager.g whenever AdlibManager.f(manager) is non-null. An interrupt ends the thread,
 * and the thread re-sets its own interrupt flag.
 */
package unnamed;

import com.rentanix.adlib.AdlibManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdRefreshThread extends Thread {
    public AdRefreshThread(AdlibManager manager) {
    	this.manager = manager;
    }

    @Override
    public void run() {
        try{
        	// The setup step passes "-100" to the two-argument b before it reads the object for
        	// the manager's o field.
        	if(!AdlibManager.b(manager)) {
        		AdlibManager.b(manager, "-100");

                com.rentanix.adlib.e store = com.rentanix.adlib.e.b(AdlibManager.c(manager));
                JSONObject p = store.a(store.c(), manager.o);

                try {
                    // If "pv" is missing or not an int, a JSONException is thrown and swallowed,
                    // and the object is left unchanged.
                    int intPv = p.getInt("pv");

                    // pv 를 하나 증가시킨다
                    p.put("pv", ++intPv);

                } catch(JSONException ignore) {
                }
            }

            // An interrupt during this first sleep skips the loop entirely, through the outer
            // catch.
            Thread.sleep(500);

            while (!isInterrupted()){

                try {
                    // b is re-read on every pass, so the branch taken can change between passes.
                    if(AdlibManager.b(manager)) {
                    	AdlibManager.d(manager);
                    }else{
                    	AdlibManager.e(manager);
                    }


                    if(AdlibManager.f(manager)!=null) {
                        AdlibManager.g(manager);
                    }

                    Thread.sleep(2000);

                } catch (InterruptedException  e) {
                    // Sleep clears the interrupt flag, so it is set again here before the thread
                    // returns.
                    interrupt();
                    return;
                }
            }
        } catch (InterruptedException  e) {
            interrupt();
        }
    }
    
    final AdlibManager manager;
}
