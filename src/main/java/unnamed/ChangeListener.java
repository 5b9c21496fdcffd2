/*
 * A callback that is handed a map of objects when its caller signals a change.
 */
package unnamed;

import java.util.Map;

public interface ChangeListener
{
    void changed(Map<Object, Object> modelMap);
}
