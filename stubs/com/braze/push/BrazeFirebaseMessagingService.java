/* Stand-in for Braze, a marketing push service: no Braze account is set up here, so no push is Braze's. */
package com.braze.push;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class BrazeFirebaseMessagingService {

    public static boolean handleBrazeRemoteMessage(Context context, RemoteMessage remoteMessage) {
        return false;
    }
}
