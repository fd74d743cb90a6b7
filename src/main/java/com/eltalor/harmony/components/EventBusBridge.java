/*
 * Forwards device events from an EventBus to the JavaScript side as React Native device events.
 * Events that arrive before initialize obtains the emitter are held in a list under the instance
 * lock. Once the bridge switches to the active state they are replayed in arrival order, and from
 * then on each event is emitted at once. Teardown unregisters the bridge from the bus.
 */
package com.eltalor.harmony.components;

import androidx.annotation.Nullable;

import com.eltalor.harmony.core.bundle.DeviceEvent;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.noveogroup.android.log.Logger;
import com.noveogroup.android.log.LoggerManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class EventBusBridge extends ReactContextBaseJavaModule {

    private static final Logger logger = LoggerManager.getLogger();

    private static final int STATE_PENDING = 1;
    private static final int STATE_ACTIVE = 2;

    private final EventBus eventBus;

    private List<DeviceEvent> queuedEvents;

    @Nullable
    private DeviceEventManagerModule.RCTDeviceEventEmitter emitter;

    private int state = STATE_PENDING;

    public EventBusBridge(
        final ReactApplicationContext reactContext,
        final EventBus eventBus
    ) {
        super(reactContext);

        // The list must exist before register is called, because the sticky subscription can
        // deliver the latest stored DeviceEvent during registration, which calls onEvent and
        // appends to this list.
        this.queuedEvents = new ArrayList<>();

        this.eventBus = eventBus;
        this.eventBus.register(this);
    }

    @Override
    public String getName() {
        return "EventBusBridge";
    }

    @Override
    public void initialize() {
        // Grab emitter as soon as the bridge is up...
        final ReactApplicationContext context = getReactApplicationContext();

        this.emitter = context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);

        synchronized (this) {
            // The emitter is set before this switch, so dispatch in the active state never finds
            // it unset. Holding the lock during the replay makes any event posted meanwhile wait,
            // so it lands after the queued ones.
            state = STATE_ACTIVE;

            // Replay our queued events now...
            for (final DeviceEvent event : queuedEvents) {
                this.onEvent(event);
            }
        }
    }

    @Override
    public void onCatalystInstanceDestroy() {
        // Unsubscribe our listener once the instance is torn down...
        eventBus.unregister(this);
    }

    @Subscribe(sticky = true)
    public void onEvent(final DeviceEvent event) {
        synchronized (this) {
            if (state == STATE_PENDING) {
                logger.i("Enqueueing device event until bridge is ready [name=%s]", event.name());

                queuedEvents.add(event);
            } else {
                logger.i("Dispatching device event [name=%s]", event.name());

                // Grab a new `param` struct on each dispatch to the JS thread...
                emitter.emit(event.name(), event.params());
            }
        }
    }

}
