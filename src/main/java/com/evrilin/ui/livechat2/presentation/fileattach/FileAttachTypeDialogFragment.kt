/*
 * Shows a Compose bottom sheet where the user picks a FileAttachmentType, and sends the choice
 * back to the parent fragment as a fragment result. The companion's invoke stores the enabled flag
 * in the arguments. onCreateView reads that flag and passes it to FileAttachmentTypeDialog, whose
 * selection callback posts the result and then closes the sheet.
 */
package com.evrilin.ui.livechat2.presentation.fileattach

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrilin.design.compose.theme.EvriLinTheme

class FileAttachTypeDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        // The composition is disposed with the view lifecycle, not the window, so the content
        // follows this fragment's view.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        // If the fragment was created without arguments, the flag defaults to false.
        val fileAttachmentEnabled = arguments?.getBoolean(KEY_FILE_ATTACHMENT_ENABLED) ?: false
        composeView.setContent {
            EvriLinTheme {
                // `this` here is the fragment, so the same callback lambda is kept across
                // recompositions.
                val callback = remember(this) {
                    { value: FileAttachmentType ->
                        val parentFragment = parentFragment
                        // With no parent fragment, no result is delivered, but the sheet is still
                        // dismissed.
                        if (parentFragment != null) {
                            parentFragment.setFragmentResult(
                                RESULT_KEY,
                                bundleOf(RESULT_KEY to value)
                            )
                        }
                        dismiss()
                    }
                }
                FileAttachmentTypeDialog(
                    fileAttachmentEnabled = fileAttachmentEnabled,
                    onFileAttachTypeSelected = callback,
                )
            }
        }
        return composeView
    }

    companion object {
        const val RESULT_KEY = "file_attach_type"

        private const val KEY_FILE_ATTACHMENT_ENABLED = "file_attach_enabled"

        @JvmStatic
        operator fun invoke(
            fileAttachmentEnabled: Boolean,
        ): FileAttachTypeDialogFragment {
            val fragment = FileAttachTypeDialogFragment()
            fragment.arguments = bundleOf(KEY_FILE_ATTACHMENT_ENABLED to fileAttachmentEnabled)
            return fragment
        }
    }
}
