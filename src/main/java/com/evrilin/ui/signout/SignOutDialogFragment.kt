/*
 * Confirms sign-out: the positive button asks the activity-scoped view model to log out for the
 * screen name from the navigation arguments. onAttach injects the factory before the view model is
 * read, and a successful logout state dismisses the dialog and finishes the activity.
 */
package com.evrilin.ui.signout

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evrilin.R
import com.evrilin.android.ex.txt
import com.evrilin.app
import com.evrilin.getAppComponent
import javax.inject.Inject

class SignOutDialogFragment() : DialogFragment() {

    private val args: SignOutDialogFragmentArgs by navArgs()

    /**
     * Built by the injected factory on first read, so onAttach must have run first; scoped to the
     * activity.
     */
    private val viewModel: SignOutViewModel by activityViewModels { factory }

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bindViewModelEvents()
        return MaterialAlertDialogBuilder(requireContext()).apply {
            setMessage(txt(R.string.dialog_logout_message))
            setNegativeButton(txt(R.string.btn_cancel), null)
            setPositiveButton(txt(R.string.dialog_logout_btn_ok)) { _, _ -> viewModel.logout(args.screenName) }
        }.create()
    }

    private fun bindViewModelEvents() {
        val activity = activity
        if (activity != null) {
            // Observed with the activity as lifecycle owner; when no activity is attached, nothing
            // is subscribed.
            viewModel.logoutState.observe(activity) { event ->
                when (event.peek()) {
                    // Only an event whose peeked value equals Result(true) acts; failures and any
                    // other states are ignored.
                    LogoutUiState.Result(true) -> {
                        dismiss()
                        activity.finish()
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolved from the application's dependency component
        context.app().getAppComponent().inject(this)
    }
}
