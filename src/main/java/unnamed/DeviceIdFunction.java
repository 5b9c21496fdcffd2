/*
 * A cacheable macro function that returns the device's Android ID as a value. It reads the ID from
 * Settings.Secure through the context's content resolver. When that setting is null, it returns
 * ValueUtils' default value instead.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

import com.google.analytics.containertag.common.FunctionType;
import com.google.analytics.midtier.proto.containertag.TypeSystem$Value;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.Map;

class DeviceIdFunction extends AbstractFunction
{
    private static final String functionId;
    private final Context context;
    
    static {
        functionId = FunctionType.DEVICE_ID.toString();
    }
    
    public DeviceIdFunction(final Context context) {
        super(DeviceIdFunction.functionId);
        this.context = context;
    }
    
    @Override
    public boolean isCacheable() {
        return true;
    }
    
    @Override
    public TypeSystem$Value evaluate(final Map<String, TypeSystem$Value> map) {
        final String androidId = this.getAndroidId(this.context);
        return (androidId == null) ? ValueUtils.getDefaultValue() : ValueUtils.objectToValue(androidId);
    }
    
    /**
     * The lookup is kept in a separate protected method marked for tests, so a subclass can supply
     * the ID without reading system settings.
     */
    @VisibleForTesting
    protected String getAndroidId(final Context context) {
        return Settings.Secure.getString(context.getContentResolver(), "android_id");
    }
}
