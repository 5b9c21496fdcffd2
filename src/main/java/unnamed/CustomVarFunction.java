/*
 * A macro function that reads a value from the data layer by name. It falls back first to a
 * supplied default argument and then to ValueUtils' default value. It reports itself as not
 * cacheable; its result depends on the current content of the data layer, not only on its
 * arguments.
 */
package unnamed;

import com.google.analytics.containertag.common.FunctionType;
import com.google.analytics.containertag.common.Key;
import com.google.analytics.midtier.proto.containertag.TypeSystem$Value;
import com.google.tagmanager.DataLayer;

import java.util.Map;

class CustomVarFunction extends AbstractFunction {
    private static final String functionId;
    private static final String nameKey;
    private static final String defaultValueKey;
    private final DataLayer dataLayer;
    
    static {
        functionId = FunctionType.CUSTOM_VAR.toString();
        nameKey = Key.NAME.toString();
        defaultValueKey = Key.DEFAULT_VALUE.toString();
    }
    
    public CustomVarFunction(final DataLayer dataLayer) {
        super(CustomVarFunction.functionId, CustomVarFunction.nameKey);
        this.dataLayer = dataLayer;
    }
    
    @Override
    public boolean isCacheable() {
        return false;
    }
    
    @Override
    public TypeSystem$Value evaluate(final Map<String, TypeSystem$Value> map) {
        final Object value = this.dataLayer.get(ValueUtils.valueToString(map.get(CustomVarFunction.nameKey)));
        final TypeSystem$Value value2;
        // The fallback order is: the data layer entry, then the default-value argument, then
        // ValueUtils.getDefaultValue(). For example, an unknown name with no default argument
        // yields the last of these.
        if (value == null) {
            value2 = map.get(CustomVarFunction.defaultValueKey);
            if (value2 == null) {
                return ValueUtils.getDefaultValue();
            }
        }
        else {
            value2 = ValueUtils.objectToValue(value);
        }
        return value2;
    }
}
