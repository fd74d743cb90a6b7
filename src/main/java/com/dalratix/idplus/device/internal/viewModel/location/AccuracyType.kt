/*
 * Picks which Location accuracy getAccuracy returns: vertical, bearing or speed.
 */
package com.dalratix.idplus.device.internal.viewModel.location

enum class AccuracyType {
    VERTICAL,
    BEARING,
    SPEED
}
