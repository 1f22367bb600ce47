/*
 * Wraps the Android runtime-permission flow for one fragment. checkPermission reads the current
 * grant state and the rationale flag. requestPermission shows the system dialog and turns its
 * boolean result into Granted, Denied or PermanentlyDenied. The launcher is registered once and
 * shares a single pending-callbacks slot with requestPermission: requestPermission fills the slot
 * just before launch, and the result lambda uses it and then clears it. Permanent denial is
 * tracked by a flag that the caller owns, passes in and updates through onPermanentDenialChanged.
 */
package com.evrilin.common.presentation.delegate.permissions.internal

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.evrilin.common.presentation.delegate.permissions.Permission
import com.evrilin.common.presentation.delegate.permissions.RequestPermissionResult
import com.evrilin.common.presentation.delegate.permissions.SystemPermissionsCallbacks

internal class GeneralPermissionDelegate(
    private val fragment: Fragment
) {

    private class PermissionResultCallbacks(
        val onGranted: () -> Unit,
        val onDenied: () -> Unit
    )

    /**
     * Holds the callbacks for the one request in flight. A second requestPermission before the
     * first result arrives replaces them, so only the newer callbacks fire.
     */
    private var systemPermissionCallbacks: PermissionResultCallbacks? = null

    /**
     * Registered during construction, so the delegate must be created before the fragment is
     * started, as the Activity Result API requires.
     */
    private val activityResultObserver: ActivityResultLauncher<String> = fragment.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            systemPermissionCallbacks?.onGranted?.invoke()
        } else {
            systemPermissionCallbacks?.onDenied?.invoke()
        }

        // Cleared after each result, so a later, unrelated result finds null and invokes nothing.
        systemPermissionCallbacks = null
    }

    fun checkPermission(
        permission: String,
        onGranted: () -> Unit,
        onDenied: (shouldShowRationale: Boolean) -> Unit
    ) {
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            onGranted()
        } else {
            // With no attached activity, the rationale flag falls back to false.
            onDenied(fragment.activity?.shouldShowRequestPermissionRationale(permission) ?: false)
        }
    }

    fun requestPermission(
        permission: Permission,
        permissionString: String,
        isPermanentlyDenied: Boolean,
        onPermanentDenialChanged: (Boolean) -> Unit,
        callbacks: SystemPermissionsCallbacks
    ) {
        // A grant reports Granted and resets the stored flag to false, so a later denial starts
        // the two-step sequence again.
        systemPermissionCallbacks = PermissionResultCallbacks(
            onGranted = {
                callbacks.onRequestPermissionResult(permission, RequestPermissionResult.Granted)
                onPermanentDenialChanged(false)
            },
            onDenied = {
                handlePermissionDenial(permission, permissionString, isPermanentlyDenied, onPermanentDenialChanged, callbacks)
            }
        )
        activityResultObserver.launch(permissionString)
    }

    private fun handlePermissionDenial(
        permission: Permission,
        permissionString: String,
        isPermanentlyDenied: Boolean,
        onPermanentDenialChanged: (Boolean) -> Unit,
        callbacks: SystemPermissionsCallbacks
    ) {
        // A first denial without rationale is remembered; a later one is reported as permanent
        when {
            // While the system still offers a rationale, the denial is ordinary and the stored
            // flag is left as it is.
            fragment.activity?.shouldShowRequestPermissionRationale(permissionString) == true -> {
                callbacks.onRequestPermissionResult(permission, RequestPermissionResult.Denied)
            }
            !isPermanentlyDenied -> {
                callbacks.onRequestPermissionResult(permission, RequestPermissionResult.Denied)
                onPermanentDenialChanged(true)
            }
            else -> {
                // Reached only when there is no rationale and the flag is already true, for
                // example on the second rationale-less denial in a row. The flag stays true.
                callbacks.onRequestPermissionResult(permission, RequestPermissionResult.PermanentlyDenied)
            }
        }
    }
}
