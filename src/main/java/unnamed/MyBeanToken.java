/*
 * Gson type token for MyBean replies, holding the login manager it was created with.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.brivivio.starfont.http.LoginManager;
import com.brivivio.starfont.model.MyBean;

public class MyBeanToken extends TypeToken<MyBean> {
        public MyBeanToken(LoginManager manager) {
            this.manager = manager;
        }

        final LoginManager manager;
    }
