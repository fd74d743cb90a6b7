/*
 * Extends Firebase's instance-ID service with only a logger and no overrides, so the base
 * behaviour applies unchanged.
 */
package com.eltalor.harmony.push;

import com.google.firebase.iid.FirebaseInstanceIdService;
import com.noveogroup.android.log.Logger;
import com.noveogroup.android.log.LoggerManager;

public final class PushTokenService extends FirebaseInstanceIdService {

    private static final Logger logger = LoggerManager.getLogger();

}
