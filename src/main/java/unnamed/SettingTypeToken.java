/*
 * TypeToken subclass giving Gson the SettingBean type at runtime; stores an EtcManager reference.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.brivivio.starfont.http.EtcManager;
import com.brivivio.starfont.model.SettingBean;

public class SettingTypeToken extends TypeToken<SettingBean> {

    final EtcManager etcManager;

    public SettingTypeToken(EtcManager etcManager) {
        this.etcManager = etcManager;
    }
}
