/*
 * Reports whether Google Play services can be used on this device. The first read of
 * playServicesStatus asks GoogleApiAvailabilityLight for a result code and maps it to the app's
 * status enum. playServicesAvailable is derived from that cached status, so the platform check
 * runs at most once per instance.
 */
package com.evrilin.common.data

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.evrilin.common.domain.GooglePlayServicesStatus
import com.evrilin.kotlin.ex.fastLazy
import javax.inject.Inject

class GooglePlayServicesChecker @Inject constructor(context: Context) {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first reads still make one platform
     * call.
     */
    val playServicesStatus: GooglePlayServicesStatus by lazy {
        GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context).toPlayServicesStatus()
    }

    val playServicesAvailable: Boolean by fastLazy { playServicesStatus == GooglePlayServicesStatus.SUCCESS }

    /**
     * Any code not listed, including future ConnectionResult values, falls back to
     * SERVICE_MISSING.
     */
    private fun Int.toPlayServicesStatus() = when (this) {
        ConnectionResult.SUCCESS -> GooglePlayServicesStatus.SUCCESS
        ConnectionResult.SERVICE_INVALID -> GooglePlayServicesStatus.SERVICE_INVALID
        ConnectionResult.SERVICE_UPDATING -> GooglePlayServicesStatus.SERVICE_UPDATING
        ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> GooglePlayServicesStatus.SERVICE_VERSION_UPDATE_REQUIRED
        ConnectionResult.SERVICE_DISABLED -> GooglePlayServicesStatus.SERVICE_DISABLED
        else -> GooglePlayServicesStatus.SERVICE_MISSING
    }
}
