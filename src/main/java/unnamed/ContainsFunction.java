/*
 * A string predicate that is true when the first string contains the second, case-sensitively, as
 * String.contains decides.
 */
package unnamed;

import com.google.analytics.containertag.common.FunctionType;
import com.google.analytics.midtier.proto.containertag.TypeSystem$Value;

import java.util.Map;

class ContainsFunction extends StringPredicateFunction {
    private static final String functionId;
    
    static {
        functionId = FunctionType.CONTAINS.toString();
    }
    
    public ContainsFunction() {
        super(ContainsFunction.functionId);
    }
    
    @Override
    protected boolean evaluateString(final String s, final String s2, final Map<String, TypeSystem$Value> map) {
        // An empty second string always matches, because "abc".contains("") is true.
        return s.contains(s2);
    }
}
