/*
 * Handles push-service callbacks. On registration, the push id is stored through ServerUtilities.
 * On each incoming message, the "data" extra is parsed as JSON into a PushBean and, if the locally
 * saved user is logged in, posted as a notification. That notification may show a downloaded
 * profile picture as its large icon and opens IntroActivity with the PushBean attached; a launcher
 * badge broadcast follows it. All messages share one notification id, so each new push replaces
 * the one before.
 */
package com.brivivio.starfont.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import com.google.gson.Gson;
import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.IntroActivity;
import com.brivivio.starfont.app.Config;
import com.brivivio.starfont.model.MyBean;
import com.brivivio.starfont.model.PushBean;
import com.brivivio.starfont.util.MyInfo;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class GCMIntentService extends GCMBaseIntentService {

    /**
     * This class only reads this value, copying it into Notification.number of each notification
     * it builds.
     */
    public static int numMessages = 0;

    public GCMIntentService() {
        // Passes the configured sender id to the base class, which uses it when registering for
        // messages.
        super(Config.GCMSENDER_ID);
    }

    @Override
    protected void onRegistered(Context context, String registrationId) {
        // The registration id is only saved locally as the user's identifier; see
        // ServerUtilities.register.
        ServerUtilities.register(context, registrationId);
    }

    @Override
    protected void onUnregistered(Context context, String registrationId) {
        // Server-side unregistering is skipped when the registrar does not record this device as
        // registered there.
        if (GCMRegistrar.isRegisteredOnServer(context)) {
            ServerUtilities.unregister(context, registrationId);
        }
    }

    @Override
    protected void onMessage(Context context, Intent intent) {
        // A missing "data" extra gives null, which Gson turns into a null PushBean, so no
        // notification is posted.
        String data = intent.getStringExtra("data");

        showNotification(context, data);
    }

    @Override
    protected void onDeletedMessages(Context context, int total) {
    }

    @Override
    public void onError(Context context, String errorId) {
    }

    @Override
    protected boolean onRecoverableError(Context context, String errorId) {
        return super.onRecoverableError(context, errorId);
    }

    // Push가 울렸을 때!! Noti를 보여줌
    private void showNotification(Context context, String data) {

        // The saved login state decides whether any notification is posted for this push.
        MyBean m = MyInfo.load(context);

        // Any exception while parsing, downloading or posting is printed and swallowed, so a bad
        // payload simply produces no notification.
        try {
            // json을 pushBean으로 파싱
            PushBean pushBean = new Gson().fromJson(data, PushBean.class);

            // push 상태 + 로그인 상태!! 이면!!
            if (pushBean != null && m.isLogin && pushBean != null) {

                // The badge count is shown as the content info text; for example, badge 3 shows
                // "3".
                NotificationCompat.Builder notification = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.icon_push)
                        .setContentInfo(String.valueOf(pushBean.badge) )
                        .setContentTitle(pushBean.name)
                        .setContentText(pushBean.message);

                // Without a profile id only the small icon is used; a failed download yields a
                // null bitmap, which is passed to setLargeIcon as is.
                if( pushBean.facebookId != null ) {
                    Bitmap profileBitmap = downloadBitmap(String.format("http://graph.facebook.com/%s/picture?type=large", pushBean.facebookId));
                    notification.setLargeIcon(profileBitmap);
                }

                notification.setSmallIcon(R.drawable.icon_push);
                // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code -1, so
                // a tap delivers the newest PushBean rather than the extras of an older push.
                notification.setContentIntent(PendingIntent.getActivity(context,
                        -1, createIntroIntent(context, pushBean),
                        PendingIntent.FLAG_CANCEL_CURRENT));


                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                Notification n = notification.build();
                n.number = GCMIntentService.numMessages;

                // Assigning instead of OR-ing makes auto-cancel the only flag, so the notification
                // is removed when tapped.
                n.flags = Notification.FLAG_AUTO_CANCEL;
                n.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                // With a fixed id, a new push overwrites the visible notification instead of
                // adding a second one.
                mNotificationManager.notify(R.id.mq_gcm_service_id, n);

                // 뱃지 logic.
                setBadge(context, pushBean.badge);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Broadcasts the badge-update action for launchers that listen for it, and returns without
     * sending if no launcher activity of this package is found.
     */
    public static void setBadge(Context context, int count){

        String launcherClassName = getLauncherClassName(context);
        if(launcherClassName == null){
            return;
        }

        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcherClassName);

        context.sendBroadcast(intent);
    }

    /**
     * Queries every MAIN/LAUNCHER activity and returns the first whose package matches this app,
     * compared case-insensitively, or null when none does.
     */
    public static String getLauncherClassName(Context context) {
        PackageManager pm = context.getPackageManager();

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resolveInfos) {
            String pkgName = resolveInfo.activityInfo.applicationInfo.packageName;
            if (pkgName.equalsIgnoreCase(context.getPackageName())) {
                String className = resolveInfo.activityInfo.name;
                return className;
            }
        }
        return null;
    }

    private Intent createIntroIntent(Context context, PushBean pushBean) {
        Intent i = new Intent( context, IntroActivity.class );
        // The PushBean travels to IntroActivity under the "welmerix" extra key, so IntroActivity
        // must read that same key.
        i.putExtra( "welmerix", pushBean );
        return i;
    }



    /**
     * Reads from the default shared preferences, not the starFontPref file used by
     * ServerUtilities; def comes back when the key is absent.
     */
    public String getStrProperty(String key, String def){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        return prefs.getString(key,  def);
    }

    @Override
    public boolean onUnbind (Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Runs a blocking GET and decodes the body, returning null on any network error or when the
     * body cannot be decoded as an image.
     */
    private Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        try
        {
            URL aURL = new URL(url);
            final HttpGet getRequest = new HttpGet( aURL.toString() );
            HttpClient httpClient = new DefaultHttpClient();
            HttpResponse response = httpClient.execute(getRequest);

            HttpEntity httpEntity = null;
            httpEntity = response.getEntity();
            // Buffering reads the whole response body into memory before decoding starts.
            BufferedHttpEntity b_entity = new BufferedHttpEntity(httpEntity);
            InputStream input = b_entity.getContent();
            bitmap = BitmapFactory.decodeStream(input);
            // Aborting the request after decoding releases its connection.
            getRequest.abort();

        } catch (Exception e) { e.printStackTrace(); }

        return bitmap;
    }
}
