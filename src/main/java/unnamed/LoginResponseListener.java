/*
 * Completes a server login by filling the returned MyBean and saving it. The bean gets the
 * Facebook session token, the user's Graph id, a login flag, the previously saved info bean and
 * the GCM registration id. The listener then sends device info, reports success, and clicks the
 * stored callback view if there is one.
 */
package unnamed;

import com.android.volley.Response;
import com.welmerix.sdk.utils.CgLog;
import com.facebook.Session;
import com.facebook.model.GraphUser;
import com.brivivio.starfont.gcm.GCMRegistrar;
import com.brivivio.starfont.http.DeviceManager;
import com.brivivio.starfont.http.LoginManager;
import com.brivivio.starfont.model.MyBean;
import com.brivivio.starfont.util.MyInfo;

public class LoginResponseListener implements Response.Listener<Object> {
        final LoginManager manager;

        private final GraphUser user;

        public LoginResponseListener(LoginManager manager, GraphUser user) {
            this.manager = manager;
            this.user = user;
        }

        @Override
        public void onResponse(Object response) {
            CgLog.i(LoginManager.getTag(), "LOGIN onResponse--------------------------------");

            // The reply must already be parsed as a MyBean; any other type throws
            // ClassCastException here.
            final MyBean bean = (MyBean) response;

            bean.facebook_Token = Session.getActiveSession().getAccessToken();
            bean.fbId = user.getId();
            bean.isLogin = true;
            // infoBean is copied from the previously saved MyInfo, so saving the new bean below
            // keeps it.
            bean.infoBean = MyInfo.load(manager.getActivity()).infoBean;

            bean.identifier = GCMRegistrar.getRegistrationId(manager.getActivity());

            // Saving comes before the device check and the callbacks below, so MyInfo already
            // holds the new bean when they run.
            MyInfo.save(manager.getActivity(), bean);

            // 디바이스 정보 보내기
            new DeviceManager(manager.getActivity()).checkDevice();

            if (manager.mCallback != null)
                manager.mCallback.callBack(manager.mActionType, true, null, null);

            if (LoginManager.getCallbackView(manager) != null)
                LoginManager.getCallbackView(manager).performClick();
        }
    }
