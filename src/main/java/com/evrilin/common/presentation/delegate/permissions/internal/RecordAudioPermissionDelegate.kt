/*
 * Handles RECORD_AUDIO by forwarding both checking and requesting to GeneralPermissionDelegate. It
 * maps the outcomes onto SystemPermissionsCallbacks tagged with Permission.RECORD_AUDIO. The
 * permanent-denial flag lives in AppPrefs, is read on every request and is updated through the
 * general delegate's callback.
 */
package com.evrilin.common.presentation.delegate.permissions.internal

import android.Manifest.permission.RECORD_AUDIO
import com.evrilin.common.presentation.delegate.permissions.CheckPermissionResult
import com.evrilin.common.presentation.delegate.permissions.Permission
import com.evrilin.common.presentation.delegate.permissions.SystemPermissionsCallbacks
import com.evrilin.data.prefs.AppPrefs

internal class RecordAudioPermissionDelegate(
    private val appPrefs: AppPrefs,
    private val generalPermissionDelegate: GeneralPermissionDelegate
) {

    private val permissionType = Permission.RECORD_AUDIO

    fun checkPermission(callbacks: SystemPermissionsCallbacks) {
        // A check never reports PermanentlyDenied. A refused permission comes back as Denied
        // carrying the system rationale flag, and only a request can reach the permanent state.
        generalPermissionDelegate.checkPermission(
            permission = RECORD_AUDIO,
            onGranted = {
                callbacks.onCheckPermissionResult(permissionType, CheckPermissionResult.Granted)
            },
            onDenied = { shouldShowRationale ->
                callbacks.onCheckPermissionResult(permissionType, CheckPermissionResult.Denied(shouldShowRationale = shouldShowRationale))
            }
        )
    }

    fun requestPermission(callbacks: SystemPermissionsCallbacks) {
        generalPermissionDelegate.requestPermission(
            permission = permissionType,
            permissionString = RECORD_AUDIO,
            isPermanentlyDenied = appPrefs.isRecordAudioPermissionPermanentlyDenied,
            onPermanentDenialChanged = { isPermanentDenial ->
                appPrefs.isRecordAudioPermissionPermanentlyDenied = isPermanentDenial
            },
            callbacks = callbacks
        )
    }

}
