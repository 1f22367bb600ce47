/*
 * Sets up the edit screen for a numeric field. It first runs the shared text-or-number setup, then
 * turns on a character counter and limits typing to digits and a dot. Input is capped at the same
 * length the counter shows. The view model is scoped to the fragment and built by the supplied
 * factory.
 */
package com.evrilin.ui.profile.fields.edit.presentation.delegates

import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.evrilin.ui.profile.fields.edit.presentation.EditCufFragment
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditNumberCufViewModel

internal class EditNumberCufFragmentDelegate(
    override val fragment: EditCufFragment,
    override val factory: ViewModelProvider.Factory,
) : EditTextOrNumberCufFragmentDelegate(fragment, factory) {

    override val viewModel: EditNumberCufViewModel by fragment.viewModels(
        factoryProducer = { factory }
    )

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        inputLayout.run {
            isCounterEnabled = true
            counterMaxLength = MAX_COUNTER_LENGTH
        }

        inputField.run {
            keyListener = DigitsKeyListener.getInstance("0123456789.")
            // Using += keeps any filters already on the field. The matching cap means typing stops
            // at 17, so the counter never goes past 17/17.
            filters += InputFilter.LengthFilter(MAX_COUNTER_LENGTH)
            inputType = inputType or EditorInfo.TYPE_NUMBER_FLAG_DECIMAL
        }
    }

    companion object {
        const val MAX_COUNTER_LENGTH = 17
    }
}
