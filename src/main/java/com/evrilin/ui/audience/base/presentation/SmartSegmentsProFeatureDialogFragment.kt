/*
 * Builds a Material alert dialog whose title, message and button labels all come from string
 * resources. Cancel has no listener and only closes the dialog, while the upgrade button opens a
 * link read from a string resource.
 */
package com.evrilin.ui.audience.base.presentation

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evrilin.R
import com.evrilin.android.ex.str
import com.evrilin.android.ex.txt
import com.evrilin.ex.openLink

class SmartSegmentsProFeatureDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = MaterialAlertDialogBuilder(requireContext())
        .setTitle(txt(R.string.dialog_smart_segments_pro_feature_title))
        .setMessage(txt(R.string.dialog_smart_segments_pro_feature_message))
        .setNegativeButton(txt(R.string.btn_cancel), null)
        .setPositiveButton(txt(R.string.btn_upgrade_to_pro), this::onOkClicked)
        .create()

    /**
     * Its signature matches DialogInterface.OnClickListener so it can be passed as a method
     * reference, and requireContext() throws if the fragment is no longer attached.
     */
    private fun onOkClicked(dialog: DialogInterface, buttonId: Int) {
        requireContext().openLink(str(R.string.href_evrilin))
    }
}
