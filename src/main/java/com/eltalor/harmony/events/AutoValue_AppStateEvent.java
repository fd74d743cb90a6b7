/*
 * Abstract, package-private subclass that adds nothing, so name and params stay unimplemented
 * here.
 */
package com.eltalor.harmony.events;

abstract class AutoValue_AppStateEvent extends AppStateEvent {

    AutoValue_AppStateEvent() {
    }

}
