/*
 * Sets up the edit screen for a free-text field. After the shared setup, it turns on a counter and
 * allows multi-line text. Input is capped at the counter's length.
 */
package com.evrilin.ui.profile.fields.edit.presentation.delegates

import android.text.InputFilter
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.evrilin.ui.profile.fields.edit.presentation.EditCufFragment
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditTextCufViewModel

internal class EditTextCufFragmentDelegate(
    override val fragment: EditCufFragment,
    override val factory: ViewModelProvider.Factory,
) : EditTextOrNumberCufFragmentDelegate(fragment, factory) {

    override val viewModel: EditTextCufViewModel by fragment.viewModels(
        factoryProducer = { factory }
    )

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        inputLayout.run {
            isCounterEnabled = true
            counterMaxLength = MAX_COUNTER_LENGTH
        }

        inputField.run {
            inputType = inputType or EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE
            // This limits the field's visible height to four lines, not how many line breaks can
            // be typed. Longer text scrolls inside the field.
            maxLines = MAX_LINES

            // Added to the existing filters. It stops input at 329 characters so the text never
            // goes past the counter's maximum.
            filters += InputFilter.LengthFilter(MAX_COUNTER_LENGTH)
        }
    }

    companion object {
        const val MAX_COUNTER_LENGTH = 329
        const val MAX_LINES = 4
    }
}
