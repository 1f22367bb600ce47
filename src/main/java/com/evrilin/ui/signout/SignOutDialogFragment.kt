package com.evrilin.ui.signout

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.evrilin.R
import manager.AppRequestManager
import signout.SignOutDialogFragmentArgs
import signout.SignOutViewModel
import th.AlertDialogBuilder
import util.textRes

/**
 * Shows a sign-out confirmation. The positive button only dispatches OK. The dialog and its
 * activity close only when the view model emits CLOSE.
 */
class SignOutDialogFragment() : DialogFragment() {

    private val args: SignOutDialogFragmentArgs by navArgs()

    /**
     * Scoped to the host activity, so the view model and its events outlive this dialog.
     */
    private val viewModel: SignOutViewModel by activityViewModels()

    lateinit var requestManager: AppRequestManager

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bindViewModelEvents()
        return AlertDialogBuilder(requireContext(), 0).apply {
            setMessage(textRes(R.string.dialog_logout_message))
            setNegativeButton(textRes(R.string.btn_cancel), null)
            setPositiveButton(textRes(R.string.dialog_logout_btn_ok)) { _, _ -> viewModel.dispatch(SignOutIntents.OK) }
        }.create()
    }

    private fun bindViewModelEvents() {
        val activity = activity
        // With no attached activity, nothing observes CLOSE and the dialog never finishes the
        // screen.
        if (activity != null) {
            // The activity is the lifecycle owner, so this observer stays registered after
            // dismiss. Each onCreateDialog call adds another.
            viewModel.events.observe(activity) { event ->
                when (event) {
                    SignOutEvents.CLOSE -> {
                        dismiss()
                        activity.finish()
                    }
                }
            }
        }
    }

    /**
     * Assigned here so requestManager is set before onCreateDialog. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = requireActivity()
        // Resolved from the activity's dependency component
        requestManager = com.bumptech.glide.e_2.m(com.bumptech.glide.e_2.i(activity)).requestManager()
    }
}
