/*
 * A cacheable macro function that builds a device name from Build.MANUFACTURER and Build.MODEL.
 */
package unnamed;

import android.os.Build;

import com.google.analytics.containertag.common.FunctionType;
import com.google.analytics.midtier.proto.containertag.TypeSystem$Value;

import java.util.Map;

class DeviceNameFunction extends AbstractFunction {
    private static final String functionId;
    
    static {
        functionId = FunctionType.DEVICE_NAME.toString();
    }
    
    public DeviceNameFunction() {
        super(DeviceNameFunction.functionId);
    }
    
    @Override
    public boolean isCacheable() {
        return true;
    }
    
    @Override
    public TypeSystem$Value evaluate(final Map<String, TypeSystem$Value> map) {
        final String manufacturer = Build.MANUFACTURER;
        final String model = Build.MODEL;
        String deviceName;
        // The manufacturer is left out when the model already starts with it (a case-sensitive
        // check) or when it is "unknown". For example, "Acme" with "Acme X1" gives "Acme X1", and
        // "Acme" with "X1" also gives "Acme X1".
        if (model.startsWith(manufacturer) || manufacturer.equals("unknown")) {
            deviceName = model;
        }
        else {
            deviceName = manufacturer + " " + model;
        }
        return ValueUtils.objectToValue(deviceName);
    }
}
