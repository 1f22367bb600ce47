/*
 * Tells the user the tag limit has been reached and offers an upgrade through a Material alert
 * dialog.
 */
package com.evrilin.ui.profile.tags.edit

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evrilin.R
import com.evrilin.ex.openLink

/**
 * Cancel only dismisses the dialog. Upgrade opens the link stored in R.string.href_evrilin.
 */
class TagsLimitReachedDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(resources.getText(R.string.dialog_tags_limit_reached_title))
            .setMessage(resources.getText(R.string.dialog_tags_limit_reached_message))
            .setNegativeButton(resources.getText(R.string.btn_cancel), null)
            .setPositiveButton(resources.getText(R.string.btn_upgrade_to_pro)) { _, _ ->
                val link = getString(R.string.href_evrilin)
                // The link string is read from resources when the button is tapped, not when the
                // dialog is built.
                requireContext().openLink(link, null)
            }.create()
    }
}
