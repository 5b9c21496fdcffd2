/*
 * Captures Device as a Gson runtime type through TypeToken subclassing, keeping a DeviceManager
 * reference.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.brivivio.starfont.http.DeviceManager;
import com.brivivio.starfont.model.Device;

public class DeviceTypeToken extends TypeToken<Device> {

    final DeviceManager deviceManager;

    public DeviceTypeToken(DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }
}
