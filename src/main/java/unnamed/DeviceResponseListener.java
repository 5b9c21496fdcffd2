package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.welmerix.sdk.utils.CgLog;
import com.brivivio.starfont.gcm.GCMRegistrar;
import com.brivivio.starfont.http.DeviceManager;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.Device;

/**
 * Reconciles the server's device record with the local push registration, then refreshes stars.
 */
public class DeviceResponseListener implements Response.Listener<Device> {

    final DeviceManager deviceManager;

    public DeviceResponseListener(DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    public void onResponse(Device device) {
        CgLog.e(DeviceManager.getTag(), "get Device");
        // An empty string here means there is no local registration. The re-register branch skips
        // it, but the null-device branch still posts it.
        String pushKeyCurrent = GCMRegistrar.getRegistrationId(deviceManager.getActivity());

        if (device != null) {
            if (device.hasExpired) {
                // 베어러 토큰 만료 상태라면, 삭제하고 새로 로그인 하도록 유도한다.
                View view = new View(deviceManager.getActivity());
                // The dummy view carries the restart handler into facebookLogin, which is expected
                // to click it after login.
                view.setOnClickListener(new DeviceRestartClickListener(this));
                deviceManager.getActivity().mLoginManager.facebookLogin(view);
            } else {
                // 로컬 푸시 키가 서버의 디바이스 정보와 다르면 디바이스 정보를 다시 등록한다.
                if (!"".equals(pushKeyCurrent) && !DeviceManager.isSameDevice(device, pushKeyCurrent)) {
                    deviceManager.postDevice(pushKeyCurrent);
                }

                // 팔로잉 스타와 내 스타 리프레쉬
                new StarManager(deviceManager.getActivity()).refreshFollowingsStars(true);
            }
        } else {
            // 디바이스 정보가 없는경우, POST 메쏘드로 디바이스 정보 등록.
            deviceManager.postDevice(pushKeyCurrent);
            // 팔로잉 스타와 내 스타 작업
            new StarManager(deviceManager.getActivity()).refreshFollowingsStars(true);
        }
    }

}
