/*
 * Plays one app start with printed output instead of assertions: with Play services installed, it
 * builds and initializes the package's modules, requests permissions and waits, queries
 * permissions and the initial notification, then hands one push to the push service and prints
 * each posted notification. The plain context's getJSModule proxy prints whatever is sent to
 * JavaScript.
 */
package com.eltalor.harmony;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Bundle;

import com.eltalor.harmony.components.PushNotificationManager;
import com.eltalor.harmony.push.PushNotificationService;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: Robolectric is Android, this example plays React Native and FCM.
 */
@RunWith(RobolectricTestRunner.class)
public class HarmonyExample {

    @Test
    public void run() throws InterruptedException {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(playServices);

        // React Native: the context, the app's modules, then the JavaScript calls.
        ReactApplicationContext reactContext = new ReactApplicationContext(app);
        List<NativeModule> modules = app.getPackages().get(0).createNativeModules(reactContext);
        PushNotificationManager pushManager = null;
        for (NativeModule module : modules) {
            // Initializing each module up front lets the bus bridge pass events straight to
            // JavaScript rather than holding them.
            module.initialize();
            if (module instanceof PushNotificationManager) {
                pushManager = (PushNotificationManager) module;
            }
        }
        // If no module was a PushNotificationManager, pushManager is still null and this call
        // throws NullPointerException.
        pushManager.requestPermissions(new WritableNativeMap());
        CountDownLatch tokenFetched = new CountDownLatch(1);
        // AsyncTask.execute(Runnable) uses AsyncTask's default serial executor, so await returns
        // only after every task queued there earlier has run.
        AsyncTask.execute(tokenFetched::countDown);
        tokenFetched.await();
        pushManager.checkPermissions(args -> System.out.println("checkPermissions " + Arrays.toString(args)));
        pushManager.getInitialNotification(value -> System.out.println("getInitialNotification " + value));

        // FCM: a push with an alert and a nested object.
        Bundle data = new Bundle();
        // The payload nests an object with a number and a string array; HarmonyAppTest checks that
        // such nesting reaches JavaScript as maps and lists.
        data.putString("data", "{\"alert\":\"Your order has shipped\",\"order\":{\"id\":42,\"items\":[\"tea\",\"cups\"]}}");
        Robolectric.setupService(PushNotificationService.class).onMessageReceived(new RemoteMessage(data));

        NotificationManager notificationManager = app.getSystemService(NotificationManager.class);
        for (Notification notification : shadowOf(notificationManager).getAllNotifications()) {
            // The saved intent is the one a tap would start; its origin extra is expected to read
            // notification.
            System.out.println("Notification " + notification.extras.getString(Notification.EXTRA_TITLE)
                + ": " + notification.extras.getCharSequence(Notification.EXTRA_TEXT)
                + " (tap opens origin=" + shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("origin") + ")");
        }
    }
}
