/*
 * Shows a confirmation dialog whose positive button asks the conversation screen's view model to
 * unsubscribe, while the cancel button only dismisses it. Dependencies are injected in onAttach
 * through the logged-user injector. That must happen before the user confirms, because the lazy vm
 * reads the injected factory on its first access.
 */
package com.evrilin.ui.profile.sequences.edit

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evrilin.R
import com.evrilin.android.ex.findParent
import com.evrilin.di.LoggedUserScopedActivity
import com.evrilin.di.userInjector
import com.evrilin.ui.conversation.base.presentation.ConversationTopFragment
import com.evrilin.ui.conversation.base.presentation.ConversationViewModel
import javax.inject.Inject

class ConfirmUnsubscribeSequenceDialogFragment : DialogFragment() {

    /**
     * Filled by inject in onAttach; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, so factory must already be injected by then. Scoped to the
     * enclosing ConversationTopFragment, so unsubscribe reaches the conversation screen's view model.
     */
    private val vm: ConversationViewModel by viewModels(ownerProducer = {
        findParent { it is ConversationTopFragment }
    }, factoryProducer = { factory })

    /**
     * The host activity is cast to LoggedUserScopedActivity, so showing this dialog from any other
     * activity throws ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as LoggedUserScopedActivity).userInjector().inject(this)
    }

    /**
     * vm is touched only inside the positive click listener, so the view model is resolved when
     * the user confirms, not while the dialog is built.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(resources.getText(R.string.dialog_confirm_remove_tag_title))
            .setMessage(resources.getText(R.string.dialog_confirm_remove_tag_message))
            .setNegativeButton(resources.getText(R.string.btn_cancel), null)
            .setPositiveButton(resources.getText(R.string.dialog_confirm_remove_btn)) { _, _ -> vm.unsubscribe() }
            .create()
    }
}
