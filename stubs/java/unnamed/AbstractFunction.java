// Stand-in for a missing Tag Manager class: base of the macro functions.
package unnamed;

import com.google.analytics.midtier.proto.containertag.TypeSystem$Value;

import java.util.Map;

abstract class AbstractFunction {
    /**
     * The id and required keys are dropped here, unlike Tag Manager's function base, which keeps
     * both.
     */
    AbstractFunction(String functionId, String... requiredKeys) {
    }

    public abstract boolean isCacheable();

    public abstract TypeSystem$Value evaluate(Map<String, TypeSystem$Value> parameters);
}
