/* Stand-in for Google Play services, an app on the device: it reads the device as Android presents it. */
package com.google.android.gms.tasks;

public interface OnFailureListener {

    void onFailure(Exception e);
}
