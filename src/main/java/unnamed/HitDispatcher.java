/*
 * Sends a batch of Hit objects and reports whether dispatching may go ahead.
 */
package unnamed;

import java.util.List;

public interface HitDispatcher {
	void dispatchHits(final List<Hit> hits);
	boolean okToDispatch();
}
