/*
 * Signs the user in through Facebook and then through the app server. facebookLogin resets saved
 * user info, remembers a view to click on success, and installs a newly built Facebook session as
 * the active one. It then opens that session for read and hands the outcome to the activity's
 * session callback. fetchUserInfo sends one me request per distinct active session.
 * handleFacebookUser passes a Facebook user to starFontLogin, which either reports success at once
 * when the saved token still matches, or posts the token to the server's Facebook login URL.
 */
package com.brivivio.starfont.http;

import android.view.View;

import com.welmerix.sdk.utils.CgLog;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionDefaultAudience;
import com.facebook.SessionLoginBehavior;
import com.facebook.internal.Utility;
import com.facebook.model.GraphUser;
import com.brivivio.starfont.activity.BaseActivity;
import com.brivivio.starfont.model.MyBean;
import com.brivivio.starfont.util.FacebookAuth;
import com.brivivio.starfont.util.MyInfo;

import java.util.Arrays;
import java.util.List;

import unnamed.AccessTokenRequest;
import unnamed.LoginResponseListener;
import unnamed.LoginUserCallback;
import unnamed.MyBeanToken;
import unnamed.ResponseForwardListener;
import unnamed.SettingBeanToken;

public class LoginManager extends BaseManager {
    private final static String TAG = LoginManager.class.getSimpleName();

    /**
     * View whose click is triggered after a login is confirmed; null means nothing is clicked.
     */
    private View callbackView;

    public static String getTag() {
        return TAG;
    }

    public static View getCallbackView(LoginManager manager) {
        return manager.callbackView;
    }

    public LoginManager(BaseActivity activity) {
        super(activity);
    }

    /**
     * Tags later results as LOGIN and stores the view that starFontLogin clicks on the pass path.
     */
    public void setLoginCallbackView(View callbackView) {
        mActionType = ApiActionType.LOGIN;
        this.callbackView = callbackView;
    }

    public void facebookLogin(View callbackView) {
        // The reset happens before the new session is built, so the MyBean that starFontLogin
        // later loads reflects state saved after this point.
        MyInfo.reset(getActivity());
        setLoginCallbackView(callbackView);

        CgLog.e(getClass(), "facebookLogin");

        Session.OpenRequest request = null;

        // A new session replaces any active one on every call; an open request is built only when
        // it is not already open.
        Session currentSession = new Session.Builder(getActivity())
                .setApplicationId(Utility.getMetadataApplicationId(getActivity())).build();

        Session.setActiveSession(currentSession);

        if (!currentSession.isOpened())
            request = new Session.OpenRequest(getActivity());

        // Read permissions come from FacebookAuth.PERMISSION_LIKE, and SSO is tried first with a
        // dialog fallback.
        if (request != null) {
            request.setDefaultAudience(SessionDefaultAudience.FRIENDS);
            request.setPermissions(Arrays.asList(FacebookAuth.PERMISSION_LIKE));
            request.setLoginBehavior(SessionLoginBehavior.SSO_WITH_FALLBACK);
            request.setCallback(getActivity().getCallback());
            currentSession.openForRead(request);
        }
    }

    /**
     * Session for which a me request was last built; it is recorded before the network check, so
     * an offline call still marks that session as handled.
     */
    private Session lastSession = null;

    /**
     * Returns true when no session is active or the active one holds every listed permission.
     * Otherwise returns false and opens a new session asking for exactly that list: needing [a, b]
     * while holding [a] gives false and a login for [a, b].
     */
    public boolean checkPermissions(List<String> permissions) {
        boolean ret = true;
        Session currentSession = Session.getActiveSession();

        if (currentSession != null) {
            if (!currentSession.getPermissions().containsAll(permissions)) {
                ret = false;
                mActionType = ApiActionType.LOGIN;
                Session.OpenRequest request = null;
                currentSession = new Session.Builder(getActivity())
                        .setApplicationId(Utility.getMetadataApplicationId(getActivity())).build();

                Session.setActiveSession(currentSession);

                if (!currentSession.isOpened())
                    request = new Session.OpenRequest(getActivity());

                if (request != null) {
                    request.setDefaultAudience(SessionDefaultAudience.FRIENDS);
                    request.setPermissions(permissions);
                    request.setLoginBehavior(SessionLoginBehavior.SSO_WITH_FALLBACK);
                    request.setCallback(getActivity().getCallback());
                    currentSession.openForRead(request);
                }
            }
        }

        return ret;
    }

    public void fetchUserInfo() {
        CgLog.e(getClass(), "fetchUserInfo");
        Session currentSession = Session.getActiveSession();

        if (currentSession != null) {
            CgLog.e(getClass(), "currentSession != null");
            // Identity check, so repeated calls with the same session object send nothing.
            if (currentSession != lastSession) {
                Request request = Request.newMeRequest(currentSession,
                        new LoginUserCallback(this));
                lastSession = currentSession;
                if (checkNetworkStatus())
                    Request.executeBatchAsync(request);
            }
        }
    }

    /**
     * Static bridge to the private starFontLogin.
     */
    public static void handleFacebookUser(LoginManager manager, GraphUser user) {
        manager.starFontLogin(user);
    }

    private void starFontLogin(GraphUser user) {
        CgLog.e(getClass(), "starFontLogin : " + user.toString());
        MyBean myBean = MyInfo.load(getActivity());
        String access_token = Session.getActiveSession().getAccessToken();


        // Skips the server only when a current token exists, equals the saved facebook_Token and
        // the saved bean reports it valid; any mismatch, such as a new token after re-login, goes
        // to the server.
        if (access_token != null && access_token.equals(myBean.facebook_Token)
                && myBean.tokenIsValid()) {
            CgLog.i(TAG, "LOGIN pass--------------------------------");
            if (mCallback != null) {
                mCallback.callBack(mActionType, true, null, null);
            }

            // Runs the stored view's click handler as if the user had tapped it.
            if (null != callbackView)
                callbackView.performClick();
        } else {
            CgLog.i(TAG, "LOGIN to server--------------------------------");
            AccessTokenRequest request = new AccessTokenRequest(this, getActivity(),
                    com.android.volley.Request.Method.POST,
                    HttpManager.HTTP_REQUEST_POST_FACEBOOKLOGIN_URL, new MyBeanToken(this),
                    new LoginResponseListener(this, user), DefaultErrorListener);

            // When offline the request is not queued and no callback is made.
            if (checkNetworkStatus())
                getRequestQueue().add(request);
        }
    }

    public void setLogout() {
        // Unlike the other calls here, the logout request is queued without a network check.
        mActionType = ApiActionType.LOGOUT;
        GsonRequest request = new GsonRequest(getActivity(), com.android.volley.Request.Method.POST,
                HttpManager.HTTP_REQUEST_POST_LOG_OUT_URL, new SettingBeanToken(this),
                new ResponseForwardListener(this), DefaultErrorListener);

        getRequestQueue().add(request);
    }

    public void dismiss() {
        // Reports LOGIN_CANCLE with a false result to the registered callback.
        mActionType = ApiActionType.LOGIN_CANCLE;
        if (mCallback != null) {
            mCallback.callBack(mActionType, false, null, null);
        }
    }
}
