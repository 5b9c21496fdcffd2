/*
 * Subclasses TypeToken to capture DeviceBinding as a runtime type for Gson, holding a
 * DeviceManager reference.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.brivivio.starfont.http.DeviceManager;
import com.brivivio.starfont.model.DeviceBinding;

public class DeviceBindingTypeToken extends TypeToken<DeviceBinding> {

    final DeviceManager deviceManager;

    public DeviceBindingTypeToken(DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }
}
