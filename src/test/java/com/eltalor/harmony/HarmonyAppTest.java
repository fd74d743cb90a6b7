/*
 * Tests the app's React Native push modules under Robolectric: each test gets a fresh application,
 * builds modules through the app's own package on a context whose JavaScript emitter records every
 * event in emitted, then drives the push manager or hands pushes to the push service and checks
 * events, notifications and started activities.
 */
package com.eltalor.harmony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.eltalor.harmony.components.EventBusBridge;
import com.eltalor.harmony.components.PushNotificationManager;
import com.eltalor.harmony.push.PushNotificationService;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import java.util.AbstractMap.SimpleEntry;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HarmonyAppTest {

    private MainApplication app;
    private NotificationManager notificationManager;
    private ReactApplicationContext reactContext;
    private PushNotificationManager pushManager;
    private EventBusBridge bridge;

    /** What reaches JavaScript: event name and payload. */
    private final List<Map.Entry<String, Object>> emitted = new CopyOnWriteArrayList<>();

    @Before
    public void startApp() {
        app = (MainApplication) RuntimeEnvironment.getApplication();
        notificationManager = app.getSystemService(NotificationManager.class);
        // Every getJSModule call returns an RCTDeviceEventEmitter lambda recording the name and
        // the payload's hash map; asking for another JavaScript module type would throw
        // ClassCastException at jsInterface.cast.
        reactContext = new ReactApplicationContext(app) {
            @Override
            public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
                return jsInterface.cast((DeviceEventManagerModule.RCTDeviceEventEmitter)
                    (name, data) -> emitted.add(new SimpleEntry<>(name, ((ReadableMap) data).toHashMap())));
            }
        };
        // Each module that is not the push manager is cast to EventBusBridge, so a third module
        // type in the package makes this setup throw.
        for (NativeModule module : app.getPackages().get(0).createNativeModules(reactContext)) {
            if (module instanceof PushNotificationManager) {
                pushManager = (PushNotificationManager) module;
            } else {
                bridge = (EventBusBridge) module;
            }
        }
    }

    private static Map.Entry<String, Object> event(String name, Object... keysAndValues) {
        return new SimpleEntry<>(name, map(keysAndValues));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        // Reads alternating keys and values, so map("badge", true) gives {badge=true}; an odd
        // count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private void push(String json) {
        Bundle bundle = new Bundle();
        bundle.putString("data", json);
        // setupService creates a new service and runs its onCreate before the message arrives, so
        // each push goes through a fresh instance.
        Robolectric.setupService(PushNotificationService.class).onMessageReceived(new RemoteMessage(bundle));
    }

    private void installPlayServices() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        // A package registered under Play services' name is how these tests make Play services
        // count as installed.
        shadowOf(app.getPackageManager()).installPackage(playServices);
    }

    private Map<String, Object> checkPermissions() {
        Object[] given = new Object[1];
        // given stays null unless the callback runs before checkPermissions returns.
        pushManager.checkPermissions(args -> given[0] = ((ReadableMap) args[0]).toHashMap());
        return (Map<String, Object>) given[0];
    }

    @Test
    public void packageGivesTheBridgeModulesAndNoViewManagers() {
        ReactPackage reactPackage = app.getPackages().get(0);
        List<NativeModule> modules = reactPackage.createNativeModules(reactContext);

        // Only the first two modules are checked, in this order; view managers must come back
        // empty.
        assertEquals(Arrays.asList("PushNotificationManager", "EventBusBridge"),
            Arrays.asList(modules.get(0).getName(), modules.get(1).getName()));
        assertTrue(reactPackage.createViewManagers(reactContext).isEmpty());
    }

    @Test
    public void requestPermissionsSendsTheTokenWithPlayServices() throws InterruptedException {
        installPlayServices();
        bridge.initialize();

        pushManager.requestPermissions(new WritableNativeMap());
        // The token event comes asynchronously, so this polls every 10 ms for at most 500 rounds,
        // about 5 seconds; emitted is a copy-on-write list so reads here and adds from another
        // thread don't interfere.
        for (int i = 0; i < 500 && emitted.isEmpty(); i++) {
            Thread.sleep(10);
        }

        assertEquals(Arrays.asList(event("remoteNotificationsRegistered",
            "deviceToken", FirebaseInstanceId.getInstance().getToken())), emitted);
    }

    @Test
    public void requestPermissionsWithoutPlayServicesOpensTheResolutionForTheCurrentActivity() {
        pushManager.requestPermissions(new WritableNativeMap());
        // With no current activity the call starts nothing and does not throw.
        assertNull(shadowOf(app).getNextStartedActivity());

        reactContext.onHostResume(Robolectric.setupActivity(MainActivity.class));
        pushManager.requestPermissions(new WritableNativeMap());

        Intent resolution = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, resolution.getAction());
        // The resolution opens a view intent whose id parameter names Play services.
        assertEquals("com.google.android.gms", resolution.getData().getQueryParameter("id"));
    }

    @Test
    public void checkPermissionsIsFalseWhenNotificationsAreOffOrAChannelIsMuted() {
        // Notifications on and no channels: all three flags are true.
        assertEquals(map("badge", true, "alert", true, "sound", true), checkPermissions());

        // A single channel at IMPORTANCE_NONE turns all three flags false together.
        notificationManager.createNotificationChannel(
            new NotificationChannel("muted", "Muted", NotificationManager.IMPORTANCE_NONE));
        assertEquals(map("badge", false, "alert", false, "sound", false), checkPermissions());

        notificationManager.deleteNotificationChannel("muted");
        // With the channel gone, disabling notifications app-wide alone also gives all false.
        shadowOf(notificationManager).setNotificationsEnabled(false);
        assertEquals(map("badge", false, "alert", false, "sound", false), checkPermissions());
    }

    @Test
    public void getInitialNotificationResolvesNull() {
        // The placeholder tells a null resolution apart from no resolution at all.
        Object[] resolved = {"unresolved"};
        pushManager.getInitialNotification(value -> resolved[0] = value);
        assertNull(resolved[0]);
    }

    @Test
    public void pushReachesJavaScriptWholeAndShowsItsAlert() {
        bridge.initialize();

        push("{\"alert\":\"Hello\",\"badge\":2,\"meta\":{\"id\":\"7\",\"tags\":[\"a\",1.5,null]},\"sound\":null}");

        // Integer 2 and Double 1.5 must keep their types, since an Integer never equals a Double;
        // sound must be present with value null, while key order is not compared.
        assertEquals(Arrays.asList(event("remoteNotificationReceived", "alert", "Hello", "badge", 2,
            "meta", map("id", "7", "tags", Arrays.asList("a", 1.5, null)), "sound", null)), emitted);
        Notification notification = shadowOf(notificationManager).getAllNotifications().get(0);
        assertEquals("Harmony", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Hello", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.mipmap.ic_notification_transparent, notification.getSmallIcon().getResId());
        // The shadow returns the intent the PendingIntent was built from, the one a tap would
        // start.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("notification", tap.getStringExtra("origin"));
    }

    @Test
    public void badOrAlertlessPushPostsNothingAndAnEmptyAlertShowsNothing() {
        bridge.initialize();

        // Truncated JSON, a push without alert and a push with no data must all stay silent toward
        // JavaScript.
        push("{\"alert\":");
        push("{\"badge\":1}");
        push(null);
        assertTrue(emitted.isEmpty());

        // An empty alert still reaches JavaScript but posts no notification.
        push("{\"alert\":\"\"}");
        assertEquals(Arrays.asList(event("remoteNotificationReceived", "alert", "")), emitted);
        assertTrue(shadowOf(notificationManager).getAllNotifications().isEmpty());
    }

    @Test
    public void bridgeQueuesEventsUntilInitializedAndStopsWhenDestroyed() {
        // The bridge holds events until initialize, then delivers both in arrival order.
        push("{\"alert\":\"first\"}");
        push("{\"alert\":\"second\"}");
        assertTrue(emitted.isEmpty());

        bridge.initialize();
        assertEquals(Arrays.asList(event("remoteNotificationReceived", "alert", "first"),
            event("remoteNotificationReceived", "alert", "second")), emitted);

        bridge.onCatalystInstanceDestroy();
        // After onCatalystInstanceDestroy a push adds nothing, so the count stays at the two
        // earlier events.
        push("{\"alert\":\"third\"}");
        assertEquals(2, emitted.size());
    }
}
