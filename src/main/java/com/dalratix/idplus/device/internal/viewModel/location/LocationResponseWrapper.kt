package com.dalratix.idplus.device.internal.viewModel.location

import android.location.Location

// Wrapper class for location response that implements the expected method signature
class LocationResponseWrapper(
    private val callback: (Location?) -> Unit
) : (Location?) -> Unit {
    /**
     * Passes the location, or null, straight to the wrapped callback.
     */
    override fun invoke(location: Location?) {
        callback(location)
    }
}
