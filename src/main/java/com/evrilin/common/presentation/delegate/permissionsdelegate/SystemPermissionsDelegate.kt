/*
 * Wraps a fragment's runtime-permission flow and reports whether a permission is granted, denied,
 * needs a rationale or is denied permanently. checkPermission tests the current grant and either
 * reports it, reports a rationale case, or hands off to requestPermission. requestPermission
 * stores one set of callbacks and launches the system dialog, and the launcher's result then runs
 * them. permanentDenialMap links calls: a rationale sets an entry to false, a later denial without
 * rationale flips it to true, and a grant removes it.
 */
package com.evrilin.common.presentation.delegate.permissionsdelegate

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class SystemPermissionsDelegate(private val fragment: Fragment) {

    private val activityResultObserver: ActivityResultLauncher<String>
    /**
     * Only one request's callbacks are held, so a second request made before the result arrives
     * replaces the first.
     */
    private var systemPermissionCallbacks: SystemPermissionCallbacks? = null
    private val permanentDenialMap = mutableMapOf<String, Boolean>()

    /**
     * registerForActivityResult runs during construction, so the delegate must be created before
     * the fragment reaches STARTED, for example as a field initialised with the fragment.
     */
    init {
        activityResultObserver = fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isAllowed ->
            if (isAllowed) {
                systemPermissionCallbacks?.onGranted?.invoke()
            } else {
                systemPermissionCallbacks?.onDenied?.invoke()
            }
        }
    }

    fun checkPermissionIsGranted(permission: String, onSuccess: () -> Unit) {
        // Only the granted case is reported; nothing runs otherwise.
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            onSuccess.invoke()
        }
    }

    fun checkPermission(
        permission: String,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
        onShouldShowRationale: () -> Unit = onDenied,
        onDeniedPermanently: () -> Unit = onDenied,
    ) {
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_DENIED) {
            val shouldShowRequestPermissionRationale = fragment.activity
                ?.shouldShowRequestPermissionRationale(permission) == true

            if (shouldShowRequestPermissionRationale) {
                onShouldShowRationale.invoke()
                permanentDenialMap[permission] = false
            } else {
                requestPermission(
                    permission = permission,
                    onGranted = onGranted,
                    onDenied = onDenied,
                    onDeniedPermanently = onDeniedPermanently
                )
            }
        } else {
            onGranted.invoke()
        }
    }

    fun requestPermission(
        permission: String,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
        onDeniedPermanently: () -> Unit = onDenied,
    ) {
        systemPermissionCallbacks = SystemPermissionCallbacks(
            onGranted = {
                systemPermissionCallbacks = null

                onGranted.invoke()
                permanentDenialMap.remove(permission)
            },
            onDenied = {
                systemPermissionCallbacks = null

                val shouldShowRequestPermissionRationale = fragment.activity
                    ?.shouldShowRequestPermissionRationale(permission) == true

                if (shouldShowRequestPermissionRationale) {
                    onDenied.invoke()
                } else {
                    // A false entry exists only after checkPermission showed a rationale, so this
                    // denial counts once as ordinary. A missing or true entry goes to
                    // onDeniedPermanently.
                    if (permanentDenialMap[permission] == false) {
                        //user denied, first time
                        onDenied.invoke()
                        permanentDenialMap[permission] =
                            true    //next time count this denial as permanent
                    } else {
                        //permanent denial
                        onDeniedPermanently.invoke()
                    }
                }
            }
        )

        activityResultObserver.launch(permission)
    }
}
