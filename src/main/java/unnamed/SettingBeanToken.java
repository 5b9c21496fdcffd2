/*
 * Gson type token for SettingBean replies, holding the login manager it was created with.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.brivivio.starfont.http.LoginManager;
import com.brivivio.starfont.model.SettingBean;

public class SettingBeanToken extends TypeToken<SettingBean> {
        public SettingBeanToken(LoginManager manager) {
            this.manager = manager;
        }

        final LoginManager manager;
    }
