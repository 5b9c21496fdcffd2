/*
 * A cacheable macro function that returns the argument stored under the value key as is, with no
 * lookup or conversion. The function id and the key name are read from the shared enums once, in
 * the static block.
 */
package unnamed;

import com.google.analytics.containertag.common.FunctionType;
import com.google.analytics.containertag.common.Key;
import com.google.analytics.midtier.proto.containertag.TypeSystem$Value;

import java.util.Map;

class ConstantFunction extends AbstractFunction {
    private static final String functionId;
    private static final String valueKey;
    
    static {
        functionId = FunctionType.CONSTANT.toString();
        valueKey = Key.VALUE.toString();
    }
    
    public ConstantFunction() {
        super(ConstantFunction.functionId, ConstantFunction.valueKey);
    }
    
    public static String getFunctionId() {
        return ConstantFunction.functionId;
    }
    
    public static String getValueKey() {
        return ConstantFunction.valueKey;
    }
    
    @Override
    public boolean isCacheable() {
        return true;
    }
    
    @Override
    public TypeSystem$Value evaluate(final Map<String, TypeSystem$Value> map) {
        // Returns null when the map has no entry under the value key.
        return map.get(getValueKey());
    }
}
