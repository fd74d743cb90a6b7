/* Stand-in for React Native's bridge (the JavaScript host), which needs Android native libraries. */
package com.facebook.react.uimanager;

public abstract class ViewManager {
}
