/*
 * A DialogFragment that can't be cancelled, with a see-through window whose only content is a
 * Compose loader drawn in the app theme.
 */
package com.evrilin.common.presentation

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.evrilin.design.compose.common.ModalProgressContent
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * The blocking progress shown for GlobalAction.ShowModalProgress: a loader the user can't dismiss,
 * removed again by its "modal_progress" tag on HideModalProgress.
 */
class ModalProgress : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the dialog exists, so the fragment applies it when it builds the dialog. Back
        // presses and outside taps then leave the loader up; only a dismiss in code removes it.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Clears the default dialog background, so only the loader itself shows.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent { EvriLinTheme { ModalProgressContent() } }
        }
}
