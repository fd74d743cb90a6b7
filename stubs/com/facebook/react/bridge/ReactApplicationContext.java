/* Stand-in for React Native's bridge (the JavaScript host), which needs Android native libraries. */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Proxy;
import java.util.Arrays;

public class ReactApplicationContext extends ContextWrapper {

    private Activity currentActivity;

    public ReactApplicationContext(Context base) {
        super(base);
    }

    /**
     * The JavaScript side: each call on the returned module is printed on standard output.
     */
    @SuppressWarnings("unchecked")
    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        return (T) Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
            (proxy, method, args) -> {
                System.out.println("JS " + jsInterface.getSimpleName() + "." + method.getName() + " " + Arrays.toString(args));
                return null;
            });
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void onHostResume(Activity activity) {
        currentActivity = activity;
    }
}
