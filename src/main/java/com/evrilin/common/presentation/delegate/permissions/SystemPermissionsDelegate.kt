/*
 * Bridges a view model's permission commands to fragment-side permission handling. Once the view
 * is created, it collects the view model's action flow while the view lifecycle is at least
 * started. It routes each check or request to a delegate for that permission and passes the view
 * model itself as the target for results. The notification and record-audio delegates share one
 * general delegate bound to the fragment. Each is built only on first use, so the prefs provider
 * is not called until an action for that permission is handled.
 */
package com.evrilin.common.presentation.delegate.permissions

import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.permissions.internal.GeneralPermissionDelegate
import com.evrilin.common.presentation.delegate.permissions.internal.NotificationPermissionDelegate
import com.evrilin.common.presentation.delegate.permissions.internal.RecordAudioPermissionDelegate
import com.evrilin.data.prefs.AppPrefs
import com.evrilin.kotlin.ex.fastLazy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SystemPermissionsDelegate(
    private val fragment: Fragment,
    private val viewModelProvider: () -> SystemPermissionsViewModelDelegate,
    private val appPrefsProvider: () -> AppPrefs,
) : LifecycleFragmentDelegate {

    /**
     * Created eagerly with the fragment and shared by both permission-specific delegates below.
     */
    private val generalPermissionDelegate = GeneralPermissionDelegate(fragment)

    /**
     * Built on the first notification action; until then appPrefsProvider is not invoked for it.
     */
    private val notificationPermissionDelegate by fastLazy {
        NotificationPermissionDelegate(appPrefsProvider(), generalPermissionDelegate)
    }

    private val recordAudioPermissionDelegate by fastLazy {
        RecordAudioPermissionDelegate(appPrefsProvider(), generalPermissionDelegate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = viewModelProvider()

        // Collection runs in the view lifecycle scope, so it ends when the view is destroyed and
        // starts again with a new collector on the next onViewCreated. flowWithLifecycle also
        // pauses it while the view is below STARTED.
        viewModel.permissionAction
            .flowWithLifecycle(
                fragment.viewLifecycleOwner.lifecycle
            )
            .onEach { action ->
                when (action) {
                    is SystemPermissionAction.CheckPermission -> checkPermissionSilently(
                        action.permission,
                        viewModel
                    )

                    is SystemPermissionAction.RequestPermission -> requestPermission(
                        action.permission,
                        viewModel
                    )
                }

                // reset action so it isn't replayed to later collectors
                viewModel.permissionAction.resetReplayCache()
            }
            .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
    }

    @VisibleForTesting
    internal fun checkPermissionSilently(
        permission: Permission,
        callbacks: SystemPermissionsCallbacks,
    ) {
        // The when is exhaustive over Permission, so adding an enum entry requires a branch here
        // and in requestPermission.
        when (permission) {
            Permission.NOTIFICATIONS -> {
                // Unlike the record-audio path, the notification check also receives the fragment.
                notificationPermissionDelegate.checkPermission(fragment, callbacks)
            }

            Permission.RECORD_AUDIO -> {
                recordAudioPermissionDelegate.checkPermission(callbacks)
            }
        }
    }

    @VisibleForTesting
    internal fun requestPermission(
        permission: Permission,
        callbacks: SystemPermissionsCallbacks,
    ) {
        when (permission) {
            Permission.NOTIFICATIONS -> {
                notificationPermissionDelegate.requestPermission(callbacks)
            }

            Permission.RECORD_AUDIO -> {
                recordAudioPermissionDelegate.requestPermission(callbacks)
            }
        }
    }
}
