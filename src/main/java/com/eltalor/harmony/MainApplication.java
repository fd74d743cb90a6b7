/*
 * Builds the injector when the application starts and gives React Native one package that creates
 * its modules from it.
 */
package com.eltalor.harmony;

import android.app.Application;

import com.eltalor.harmony.components.ComponentsPackage;
import com.eltalor.harmony.inject.ApplicationComponent;
import com.eltalor.harmony.inject.ApplicationModule;
import com.eltalor.harmony.inject.EventBusModule;
import com.facebook.react.ReactPackage;

import java.util.Collections;
import java.util.List;

public class MainApplication extends Application {

    private ApplicationComponent injector;

    @Override
    public void onCreate() {
        super.onCreate();

        injector = new ApplicationComponent(new ApplicationModule(this), new EventBusModule());
    }

    public ApplicationComponent getInjector() {
        return injector;
    }

    /**
     * The packages React Native takes its native modules and view managers from.
     */
    public List<ReactPackage> getPackages() {
        // Each call makes a fresh package around the same injector, which is still null before
        // onCreate has run.
        return Collections.<ReactPackage>singletonList(new ComponentsPackage(injector));
    }
}
