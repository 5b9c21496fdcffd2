// Stand-in for a Facebook SDK 3 internal type: a JSON text with a flag, rebuilt by SerializationProxy.
package unnamed;

class JsonRecord {
    private final String text;
    private final boolean enabled;

    JsonRecord(String text, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
    }
}
