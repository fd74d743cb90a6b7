/*
 * Receives Firebase push messages and lets Braze consume its own. Other messages get a JSON
 * payload parsed, posted as a sticky event on the injected EventBus and, when the alert text is
 * non-empty, shown as a system notification that opens MainActivity. The EventBus is injected only
 * after the Braze check, so eventBus stays null until the first non-Braze message arrives.
 * Malformed JSON or a missing alert is logged and dropped with neither event nor notification.
 */
package com.eltalor.harmony.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import com.braze.push.BrazeFirebaseMessagingService;
import com.eltalor.harmony.MainActivity;
import com.eltalor.harmony.MainApplication;
import com.eltalor.harmony.R;
import com.eltalor.harmony.core.util.JsonHelper;
import com.eltalor.harmony.events.AppStateEvent;
import com.eltalor.harmony.events.PushNotificationEvent;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.noveogroup.android.log.Logger;
import com.noveogroup.android.log.LoggerManager;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public final class PushNotificationService extends FirebaseMessagingService {

    private static final Logger logger = LoggerManager.getLogger();

    /**
     * Post-incremented per notification, so each one gets a new id and does not replace earlier
     * ones. It is static and restarts at 0 in a new process.
     */
    private static int NOTIFICATION_ID = 0;

    EventBus eventBus;

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)) {
            // This push was handled by Braze, so don't handle it ourselves.
            return;
        }

        ((MainApplication) getApplication()).getInjector().inject(this);

        final Map<?, ?> data = remoteMessage.getData();
        logger.d("Received FCM message [data=%s]", data);

        try {
            // The payload is a JSON string under the "data" key; a missing one reads as "null"
            // and fails below like any malformed payload.
            final JSONObject notification = new JSONObject(String.valueOf(data.get("data")));
            // getString throws JSONException when "alert" is absent, so such a payload jumps to
            // the catch before any event is posted.
            final String alert = notification.getString("alert");

            // Posted as sticky so a subscriber that registers later still receives the most recent
            // push event.
            eventBus.postSticky(PushNotificationEvent.create(JsonHelper.toMap(notification)));
            eventBus.getStickyEvent(AppStateEvent.EVENT_CLASS);

            // An empty alert still produces the event above but shows no notification.
            if (!alert.isEmpty()) {
                sendNotification(alert);
            }
        } catch (final JSONException e) {
            logger.e(e, "Failed to parse push notification");
        }
    }

    private void sendNotification(final String messageBody) {
        final Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("origin", "notification");
        // SINGLE_TOP reuses an existing MainActivity at the top of the stack instead of stacking a
        // new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with an equal intent makes every notification share one matching
        // PendingIntent. FLAG_ONE_SHOT lets it fire only once, and FLAG_IMMUTABLE stops other apps
        // altering the intent.
        final PendingIntent pendingIntent =
                PendingIntent.getActivity(
                        this,
                        0,
                        intent,
                        PendingIntent.FLAG_ONE_SHOT
                                | PendingIntent.FLAG_IMMUTABLE);

        final Uri defaultSoundUri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        final Notification.Builder notificationBuilder =
                new Notification.Builder(this)
                        .setSmallIcon(R.mipmap.ic_notification_transparent)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(messageBody)
                        .setStyle(new Notification.BigTextStyle().bigText(messageBody))
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        final NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Uses the current id, then bumps it: the first notification is 0, the next 1.
        notificationManager.notify(NOTIFICATION_ID++, notificationBuilder.build());
    }
}
