/*
 * Checks and requests the notification permission, choosing its behaviour by API level. From API
 * 33 (TIRAMISU), POST_NOTIFICATIONS is a runtime permission: checking reads it directly, and
 * requesting goes through GeneralPermissionDelegate with the permanent-denial flag kept in
 * AppPrefs. Below API 33 there is no permission to request, so checking reads only the app-level
 * notifications switch, and requesting answers at once.
 */
package com.evrilin.common.presentation.delegate.permissions.internal

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.evrilin.common.presentation.delegate.permissions.CheckPermissionResult
import com.evrilin.common.presentation.delegate.permissions.Permission
import com.evrilin.common.presentation.delegate.permissions.RequestPermissionResult
import com.evrilin.common.presentation.delegate.permissions.SystemPermissionsCallbacks
import com.evrilin.data.prefs.AppPrefs

internal class NotificationPermissionDelegate(
    private val appPrefs: AppPrefs,
    private val generalPermissionDelegate: GeneralPermissionDelegate
) {

    private val permissionType = Permission.NOTIFICATIONS

    fun checkPermission(fragment: Fragment, callbacks: SystemPermissionsCallbacks) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                callbacks.onCheckPermissionResult(permissionType, CheckPermissionResult.Granted)
            } else {
                // A missing activity counts as no rationale, so the result is Denied(false).
                val shouldShowRationale = fragment.activity?.shouldShowRequestPermissionRationale(POST_NOTIFICATIONS) ?: false
                callbacks.onCheckPermissionResult(permissionType, CheckPermissionResult.Denied(shouldShowRationale))
            }
        } else {
            // Below API 33 there is no permission dialog, so a disabled state is reported as
            // PermanentlyDenied rather than Denied.
            if (NotificationManagerCompat.from(fragment.requireContext()).areNotificationsEnabled()) {
                callbacks.onCheckPermissionResult(permissionType, CheckPermissionResult.Granted)
            } else {
                callbacks.onCheckPermissionResult(Permission.NOTIFICATIONS, CheckPermissionResult.PermanentlyDenied)
            }
        }
    }

    fun requestPermission(callbacks: SystemPermissionsCallbacks) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Reads the stored flag at request time and writes back whatever the general delegate
            // decides, so the two-step denial tracking carries across requests.
            generalPermissionDelegate.requestPermission(
                permission = permissionType,
                permissionString = POST_NOTIFICATIONS,
                isPermanentlyDenied = appPrefs.isNotificationPermissionPermanentlyDenied,
                onPermanentDenialChanged = { isPermanentDenial ->
                    appPrefs.isNotificationPermissionPermanentlyDenied = isPermanentDenial
                },
                callbacks = callbacks
            )
        } else {
            // Reported without looking at whether notifications are currently enabled, and no
            // dialog is shown.
            callbacks.onRequestPermissionResult(permissionType, RequestPermissionResult.PermanentlyDenied)
        }
    }

}
