/*
 * Serialized form that readResolve turns back into a JsonRecord built from text and enabled; a
 * JSONException raised there makes the deserialization fail.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONException;

class SerializationProxy implements Serializable {
    /**
     * With a fixed serialVersionUID, the class version check no longer depends on incidental class
     * changes.
     */
    private static final long serialVersionUID = -2488473066578201069L;
    private final boolean enabled;
    private final String text;

    SerializationProxy(String text, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
    }

    private Object readResolve() throws JSONException {
        return new JsonRecord(this.text, this.enabled);
    }
}
