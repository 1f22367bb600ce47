/*
 * Maps each UI Action to a side effect run from the fragment: copying to the clipboard with a
 * confirming snackbar, opening the dialer or a mail app, showing or hiding the modal progress
 * dialog through the latch, a vibration tick, or hiding the keyboard.
 */
package com.evrilin.ui.action

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.evrilin.R
import com.evrilin.android.ex.hideIme
import com.evrilin.android.ex.vibrateTick
import com.evrilin.common.navigation.navigate
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.ModalProgress
import com.evrilin.design.value.toTextValueResource
import com.evrilin.ui.util.ProgressTimeLatch
import timber.log.Timber

/**
 * @param modalProgressLatch
 * Если не передан, показ и скрытие модального прогресса игнорируются.
 */
fun Fragment.performAction(action: Action, modalProgressLatch: ProgressTimeLatch? = null) {
    when (action) {
        is GlobalAction.CopyToClipboard -> {
            // The clip has an empty label. The `!!` throws if the clipboard service cannot be
            // obtained, and the snackbar is shown only after the clip is set.
            ClipData.newPlainText("", action.value).apply {
                val manager = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)!!
                manager.setPrimaryClip(this)
                navigate(
                        GlobalNavigationAction.Snackbar(R.string.title_copied.toTextValueResource())
                )
            }
        }
        is GlobalAction.Call -> {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            requireContext().startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${action.phone}")))
        }
        is GlobalAction.Mail -> {
            // If no app can handle mailto, the warning is logged and the action does nothing more.
            try {
                requireContext().startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${action.address}")))
            } catch (e: ActivityNotFoundException) {
                Timber.w(e, "No activity to send mail has been found")
            }
        }
        is GlobalAction.ShowModalProgress -> {
            modalProgressLatch?.start {
                // The tag must match the lookup in HideModalProgress, which is the only way the
                // dialog is found again for removal.
                ModalProgress().show(childFragmentManager, "modal_progress")
            }
        }
        is GlobalAction.HideModalProgress -> {
            modalProgressLatch?.stop {
                // If no dialog with the tag exists, nothing is removed. commitAllowingStateLoss
                // lets the removal go through even after the fragment state has been saved.
                childFragmentManager.findFragmentByTag("modal_progress")?.also {
                    childFragmentManager
                            .beginTransaction()
                            .remove(it)
                            .commitAllowingStateLoss()
                }
            }
        }
        is GlobalAction.VibrateTick -> {
            // This uses the nullable context, so a detached fragment skips the vibration instead
            // of throwing as requireContext would.
            context?.vibrateTick()
        }
        is GlobalAction.HideIme -> {
            hideIme()
        }
    }
}
