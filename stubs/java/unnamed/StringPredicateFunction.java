// Stand-in for a missing Tag Manager class: base of the string predicate functions.
package unnamed;

import com.google.analytics.midtier.proto.containertag.TypeSystem$Value;

import java.util.Map;

abstract class StringPredicateFunction {
    /**
     * Keeps no id and has no evaluate of its own, so nothing here calls evaluateString; Tag
     * Manager's predicate base calls it when evaluated.
     */
    StringPredicateFunction(String functionId) {
    }

    protected abstract boolean evaluateString(String arg0, String arg1, Map<String, TypeSystem$Value> parameters);
}
