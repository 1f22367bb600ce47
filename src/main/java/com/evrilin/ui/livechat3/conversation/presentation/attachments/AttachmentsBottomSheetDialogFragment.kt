/*
 * Shows a bottom sheet whose Compose attachments menu turns each tap into a fragment result for
 * whoever opened it, then closes itself. Injection runs in onAttach, before the view is built.
 * Navigation arguments supply the channel id used for theming, the menu state, and the request key
 * under which results are posted. Each result bundle carries exactly one of three result keys, so
 * a listener must check which key is present.
 */
package com.evrilin.ui.livechat3.conversation.presentation.attachments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.di.userScopedInjector
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat3.conversation.presentation.toLiveChatColors
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import javax.inject.Inject

class AttachmentsBottomSheetDialogFragment : BottomSheetDialogFragment() {

    @Inject lateinit var factory: ViewModelProvider.Factory
    @Inject lateinit var prefs: UserPrefs

    /**
     * Read lazily from the fragment's arguments bundle, so they work both when opened through
     * navigation and when built with invoke below.
     */
    private val args by navArgs<AttachmentsBottomSheetDialogFragmentArgs>()

    /**
     * The cast throws if the host activity is not a LoggedUserScopedActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injects from the user-scoped component of the logged-in activity
        (requireActivity() as LoggedUserScopedActivity).userScopedInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view lifecycle rather than the fragment, so it is
            // disposed when the view is destroyed even though the fragment may live on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                LiveChatTheme(colors = args.channelId.toLiveChatColors()) {
                    // Every choice posts its result before dismiss, so the listener receives it
                    // even though the sheet is closing; close posts nothing, so the caller sees no
                    // result.
                    AttachmentsMenu(
                        onRecentClick = {
                            setFragmentResult(args.requestKey, bundleOf(RESULT_KEY_RECENT to it))
                            dismiss()
                        },
                        onMessageTemplatesClick = {
                            setFragmentResult(args.requestKey, bundleOf(RESULT_KEY_ACTION_TYPE to ActionType.SELECT_MESSAGE_TEMPLATE))
                            dismiss()
                        },
                        onFlowsClick = {
                            setFragmentResult(args.requestKey, bundleOf(RESULT_KEY_ACTION_TYPE to ActionType.SELECT_FLOW))
                            dismiss()
                        },
                        onCannedResponsesClick = {
                            setFragmentResult(args.requestKey, bundleOf(RESULT_KEY_ACTION_TYPE to ActionType.SELECT_CANNED_RESPONSE))
                            dismiss()
                        },
                        onPhotoClick = {
                            setFragmentResult(args.requestKey, bundleOf(RESULT_KEY_ATTACHMENT_TYPE to AttachmentType.PHOTO))
                            dismiss()
                        },
                        onFileClick = {
                            setFragmentResult(args.requestKey, bundleOf(RESULT_KEY_ATTACHMENT_TYPE to AttachmentType.FILE))
                            dismiss()
                        },
                        onAudioClick = {
                            setFragmentResult(args.requestKey, bundleOf(RESULT_KEY_ATTACHMENT_TYPE to AttachmentType.AUDIO))
                            dismiss()
                        },
                        onLocationClick = {
                            setFragmentResult(args.requestKey, bundleOf(RESULT_KEY_ATTACHMENT_TYPE to AttachmentType.LOCATION))
                            dismiss()
                        },
                        onCloseClick = { dismiss() },
                        state = args.state
                    )
                }
            }
        }
    }

    /**
     * Listeners tell the choices apart by key: recent carries the tapped item, action type one
     * ActionType, attachment type one AttachmentType.
     */
    companion object {
        /**
         * The handlers above post under args.requestKey, not this constant.
         */
        const val REQUEST_KEY = "attachments_bottom_sheet"
        const val RESULT_KEY_RECENT: String = "recent"
        const val RESULT_KEY_ATTACHMENT_TYPE: String = "attachment_type"
        const val RESULT_KEY_ACTION_TYPE: String = "action_type"

        /**
         * Operator invoke lets callers write AttachmentsBottomSheetDialogFragment(args) as if
         * calling a constructor.
         */
        @JvmStatic
        operator fun invoke(args: AttachmentsBottomSheetDialogFragmentArgs): AttachmentsBottomSheetDialogFragment =
            AttachmentsBottomSheetDialogFragment().apply {
                // Storing args as the arguments bundle is what lets navArgs read them back.
                arguments = args.toBundle()
            }
    }
}
