/*
 * Callback with no arguments that signals a location change.
 */
package com.app.maktoub.ui.listener

interface LocationListener {
    fun onLocationChane()
}
