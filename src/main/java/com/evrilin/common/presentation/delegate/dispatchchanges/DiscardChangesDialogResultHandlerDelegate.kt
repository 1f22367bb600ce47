/*
 * Listens for the fragment result sent under KEY_DIALOG_DISCARD_CHANGES once the view is created.
 * It reads the DiscardChangesAction from the result bundle and forwards it to onResult.
 */
package com.evrilin.common.presentation.delegate.dispatchchanges

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.ui.action.DiscardChangesAction

const val KEY_DIALOG_DISCARD_CHANGES = "discard_changes"

class DiscardChangesDialogResultHandlerDelegate(
    private val fragment: Fragment,
    private val onResult: ( DiscardChangesAction) -> Unit,
) : LifecycleFragmentDelegate {

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lambda's key is the request key, so the action must be stored in the bundle under
        // "discard_changes" itself.
        fragment.setFragmentResultListener(requestKey = KEY_DIALOG_DISCARD_CHANGES) { key, result ->
            val action =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getParcelable(key, DiscardChangesAction::class.java)
                } else {
                    result.getParcelable<Parcelable>(key) as? DiscardChangesAction
                }

            // A missing entry or a value of another type is ignored silently.
            if (action != null) {
                onResult(action)
            }
        }
    }
}
