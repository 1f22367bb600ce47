/*
 * Builds the two Android-backed Scarlet lifecycles from a LifecycleOwner: one follows the owner's
 * start and stop events, and the other follows a Boolean connectivity flow that is collected in
 * the owner's scope.
 */
package com.evrilin.tinder.scarlet.lifecycle.android

import androidx.lifecycle.LifecycleOwner
import com.evrilin.tinder.scarlet.ScarletLifecycle
import kotlinx.coroutines.flow.Flow

class AndroidLifecycleFactory private constructor() {
    companion object {
        /**
         * Default throttle of 500 ms, which is passed to the LifecycleRegistry of the owner-driven
         * lifecycle.
         */
        private const val ACTIVITY_THROTTLE_TIMEOUT_MILLIS = 500L

        fun createByLifecycleOwner(
            lifecycleOwner: LifecycleOwner,
            throttleTimeoutMillis: Long = ACTIVITY_THROTTLE_TIMEOUT_MILLIS
        ): ScarletLifecycle = LifecycleOwnerResumedLifecycle(
            lifecycleOwner,
            throttleTimeoutMillis
        )

        /** Creates [ScarletLifecycle] based on Android connectivity state */
        fun createByConnectivityState(
            lifecycleOwner: LifecycleOwner,
            connectivityStateFlow: Flow<Boolean>
        ): ScarletLifecycle =
            ConnectivityOnLifecycle(
                lifecycleOwner,
                connectivityStateFlow
            )
    }
}
