// Stand-in for a missing Tag Manager class: TypeSystem$Value helpers.
package unnamed;

import com.google.analytics.midtier.proto.containertag.TypeSystem$Value;

class ValueUtils {
    /**
     * Each helper gives null whatever it is given, where Tag Manager's own value helpers return
     * values.
     */
    static String getDefaultString() {
        return null;
    }

    static TypeSystem$Value getDefaultValue() {
        return null;
    }

    static String valueToString(TypeSystem$Value value) {
        return null;
    }

    static TypeSystem$Value objectToValue(Object o) {
        return null;
    }
}
