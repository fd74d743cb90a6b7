/*
 * Exposes push notification calls to JavaScript as a React Native module. Requesting permissions
 * takes one of two paths. If Google Play services are available, it fetches a Firebase token on a
 * background task and posts it on the EventBus as a PushTokenEvent, which EventBusBridge delivers.
 * Otherwise it sends the resolution PendingIntent from the current activity. Permission checks
 * answer through the callback directly and map one system-level enabled flag onto all three
 * permission fields.
 */
package com.eltalor.harmony.components;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.eltalor.harmony.events.PushPermissionsEvent;
import com.eltalor.harmony.events.PushTokenEvent;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.common.base.Strings;
import com.google.firebase.iid.FirebaseInstanceId;
import com.noveogroup.android.log.Logger;
import com.noveogroup.android.log.LoggerManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class PushNotificationManager extends ReactContextBaseJavaModule {

    private static final Logger logger = LoggerManager.getLogger();

    // Request code passed along with the Google Play services error resolution intent.
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    private final EventBus eventBus;

    public PushNotificationManager(
        final ReactApplicationContext reactContext,
        final EventBus eventBus
    ) {
        super(reactContext);

        this.eventBus = eventBus;
    }

    @Override
    public String getName() {
        return "PushNotificationManager";
    }

    @ReactMethod
    public void requestPermissions(final ReadableMap permissions) {
        // Only ConnectionResult.SUCCESS counts as available. Any other status, such as services
        // missing or needing an update, takes the resolution path below.
        if (isGMSAvailable()) {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    // Runs on a background task rather than the calling thread. A null or empty
                    // token posts nothing, so JavaScript gets no registration event until a later
                    // request finds a token.
                    FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
                    String token = instanceId.getToken();

                    // Only whether a token exists is logged, never its value.
                    logger.i("Fetched push token [present=%s]", !Strings.isNullOrEmpty(token));

                    if (!Strings.isNullOrEmpty(token)) {
                        // The bus hands this to EventBusBridge, which emits it as
                        // remoteNotificationsRegistered with a deviceToken field.
                        eventBus.post(PushTokenEvent.create(token));
                    }
                }
            });

        } else {
            try {
                GoogleApiAvailability gApi = GoogleApiAvailability.getInstance();
                Activity currentActivity = getCurrentActivity();
                if (currentActivity != null) {
                    // The status is queried again here and passed on so Play services can build
                    // the matching resolution screen. The intent can be null when the status has
                    // no resolution.
                    PendingIntent dialogIntent = gApi.getErrorResolutionPendingIntent(
                            currentActivity,
                            getGmsStatus(),
                            PLAY_SERVICES_RESOLUTION_REQUEST);

                    if (dialogIntent != null) {
                        dialogIntent.send();
                    } else {
                        logger.w("Unable to send PendingIntent, ErrorResolutionPendingIntent is null.");
                    }
                } else {
                    logger.w("Unable to send PendingIntent, currentActivity is null.");
                }
            } catch (PendingIntent.CanceledException e) {
                logger.e(e);
            }
        }
    }

    @ReactMethod
    public void abandonPermissions() {
    }

    @ReactMethod
    public void checkPermissions(final Callback callback) {
        // One flag fills badge, alert and sound alike; for example, notifications switched off
        // gives all three false. The map goes straight to the callback and is not posted on the
        // bus.
        final boolean enabled = areNotificationsEnabled();

        callback.invoke(PushPermissionsEvent.create(enabled, enabled, enabled).params());
    }

    @ReactMethod
    public void getInitialNotification(final Promise promise) {
        // No initial notification is tracked, always resolves with null.
        promise.resolve(null);
    }

    @ReactMethod
    public void cancelAllLocalNotifications() {
    }

    @ReactMethod
    public void cancelLocalNotifications() {
    }

    @ReactMethod
    public void getApplicationIconBadgeNumber(final Callback callback) {
    }

    @ReactMethod
    public void getScheduledLocalNotifications(final Callback callback) {
    }

    @ReactMethod
    public void presentLocalNotification(final ReadableMap notification) {
    }

    @ReactMethod
    public void scheduleLocalNotification(final ReadableMap notification) {
    }

    @ReactMethod
    public void setApplicationIconBadgeNumber(final int number) {
    }

    /**
     * On Android O and later, notifications count as enabled only if the app-level switch is on
     * and no channel is set to IMPORTANCE_NONE. For example, with two channels and one of them
     * blocked the result is false, and with no channels the app-level switch alone decides. Older
     * versions rely on NotificationManagerCompat alone.
     */
    private boolean areNotificationsEnabled() {
        Context context = getReactApplicationContext();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (!notificationManager.areNotificationsEnabled()) {
                return false;
            }
            List<NotificationChannel> channels = notificationManager.getNotificationChannels();
            for (NotificationChannel channel : channels) {
                if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    return false;
                }
            }
            return true;
        } else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }

    private boolean isGMSAvailable() {
        return getGmsStatus() == ConnectionResult.SUCCESS;
    }

    private int getGmsStatus() {
        GoogleApiAvailability gApi = GoogleApiAvailability.getInstance();
        return gApi.isGooglePlayServicesAvailable(getReactApplicationContext());
    }

}
