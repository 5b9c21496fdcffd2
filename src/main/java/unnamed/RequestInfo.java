/*
 * Mutable pair of a string value and an int count, which start as an empty string and zero.
 */
package unnamed;

import com.rentanix.adlib.AdlibManager;

public final class RequestInfo {
    private RequestInfo(AdlibManager manager) {
    	this.manager = manager;
    	value = "";
    	count = 0;
    }

    public RequestInfo(AdlibManager manager, byte ignored) {
    	this(manager);
    }

    final AdlibManager manager;
    public String value;
    public int count;
}
