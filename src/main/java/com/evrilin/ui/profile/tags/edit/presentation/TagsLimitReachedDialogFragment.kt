/*
 * Shows a Material alert dialog saying the tag limit is reached, with a cancel button and an
 * upgrade button that opens a link. It keeps no state, so every call to onCreateDialog builds the
 * same dialog again from string resources.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evrilin.R
import com.evrilin.android.ex.str
import com.evrilin.android.ex.txt
import com.evrilin.ex.openLink

class TagsLimitReachedDialogFragment : DialogFragment() {
    /**
     * The context is read through requireContext, which throws if the fragment is not attached to
     * a host.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both buttons also close the dialog; cancel needs no listener, and upgrade just opens the
        // href_evrilin link.
        return MaterialAlertDialogBuilder(requireContext())
                .setTitle(txt(R.string.dialog_tags_limit_reached_title))
                .setMessage(txt(R.string.dialog_tags_limit_reached_message))
                .setNegativeButton(txt(R.string.btn_cancel), null)
                .setPositiveButton(txt(R.string.btn_upgrade_to_pro)) { _, _ ->
                    requireContext().openLink(str(R.string.href_evrilin))
                }
                .create()
    }
}
