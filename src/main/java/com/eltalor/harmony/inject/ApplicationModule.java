/*
 * Holds the Application given at construction and returns it through a package-private getter for
 * dependency wiring.
 */
package com.eltalor.harmony.inject;

import android.app.Application;

public class ApplicationModule {

    private final Application application;

    public ApplicationModule(final Application application) {
        this.application = application;
    }

    Application getApplication() {
        return application;
    }
}
