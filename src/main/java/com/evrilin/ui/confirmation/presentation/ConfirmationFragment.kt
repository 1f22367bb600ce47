/*
 * Base screen for a confirmation step where subclasses fill in the title, message, info button and
 * checkbox, and get called back on each button press. The action button returns a positive
 * ConfirmationResult carrying resultPayload to the previous screen under resultKey. The toolbar's
 * navigation icon only goes back. The action button's enabled state follows the checkbox.
 */
package com.evrilin.ui.confirmation.presentation

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.evrilin.R
import com.evrilin.common.navigation.navigate
import com.evrilin.common.navigation.action.GlobalNavigationAction

abstract class ConfirmationFragment : Fragment(R.layout.fragment_confirmation) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnAction = requireView().findViewById<Button>(R.id.btn_action)
        btnAction.setOnClickListener {
            // The subclass hook runs before navigating back, and the returned result always has
            // the confirmed flag set to true.
            onActionButtonClicked()
            navigate(
                GlobalNavigationAction.BackWithResult(
                    resultKey,
                    ConfirmationResult(true, resultPayload)
                )
            )
        }

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onCloseButtonClicked()
            // Plain Back sends no ConfirmationResult, so a listener on resultKey receives nothing
            // when the user closes the screen.
            navigate(GlobalNavigationAction.Back)
        }

        initTitle(requireView().findViewById(R.id.tv_confirmation_title))
        initMessage(requireView().findViewById(R.id.tv_confirmation_description))
        initInfoButton(requireView().findViewById(R.id.btn_info))

        val cbConfirm = requireView().findViewById<CheckBox>(R.id.cb_confirm)
        // initCheckBox runs before the listener is attached, so a checked state set there does not
        // pass through the listener and does not enable the button.
        initCheckBox(cbConfirm)
        // The action button is only enabled while the checkbox is checked
        cbConfirm.setOnCheckedChangeListener { _, isChecked ->
            btnAction.isEnabled = isChecked
        }
    }

    /**
     * Title of confirmation dialog.
     */
    abstract fun initTitle(titleView: TextView)

    /**
     * Message shown in dialog
     */
    abstract fun initMessage(messageView: TextView)

    /**
     * Action button clicked
     */
    abstract fun onActionButtonClicked()

    /**
     * Close button clicked
     */
    abstract fun onCloseButtonClicked()

    /**
     * Sets up the info button.
     */
    abstract fun initInfoButton(button: Button)

    /**
     * Sets up the confirmation checkbox.
     */
    abstract fun initCheckBox(checkBox: CheckBox)

    /**
     * Key under which the confirmation result is delivered to the previous screen.
     */
    abstract val resultKey: String

    /**
     * Defaults to null, so the result carries only the confirmed flag unless a subclass overrides
     * this.
     */
    open val resultPayload: Parcelable?
        get() = null
}
