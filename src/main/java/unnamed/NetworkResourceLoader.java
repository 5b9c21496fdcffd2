/*
 * A contract for loading a resource over the network after a delay, with a settable path and
 * result callback, and a close.
 */
package unnamed;

import com.google.analytics.containertag.proto.Serving$Resource;
import com.google.tagmanager.LoadCallback;

public interface NetworkResourceLoader {
	void loadAfterDelay(final long time, final String path);
	void setCtfeURLPathAndQuery(final String path);
	void setLoadCallback(final LoadCallback<Serving$Resource> loadCallback);
	void close();
}
