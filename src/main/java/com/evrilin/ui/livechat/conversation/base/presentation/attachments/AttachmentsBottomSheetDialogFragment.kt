/*
 * Shows the attachments menu as a Compose bottom sheet and reports the user's choice to the caller
 * through the Fragment Result API. Dependencies come from the user-scoped component in onAttach.
 * The navigation args supply the request key, the menu state and the channel used for theming.
 * Each menu callback sets one bundle under args.requestKey and then dismisses the sheet. A bundle
 * carries exactly one of three keys: the picked recent item, an ActionType or an AttachmentType.
 * Closing the sheet sets no result.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.attachments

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
import com.evrilin.app
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.di.logged.UserComponent
import com.evrilin.di.userScopedInjector
import com.evrilin.ui.livechat.common.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat.conversation.base.presentation.toLiveChatColors
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import javax.inject.Inject

class AttachmentsBottomSheetDialogFragment : BottomSheetDialogFragment() {

    @Inject lateinit var prefs: UserPrefs
    @Inject lateinit var factory: ViewModelProvider.Factory

    private val args by navArgs<AttachmentsBottomSheetDialogFragmentArgs>()

    /**
     * Injection must happen here, before onCreateView can touch the lateinit fields. The cast
     * throws ClassCastException if the host activity is not a LoggedUserScopedActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The user-scoped component is cached on the application and created on first use
        (requireActivity() as LoggedUserScopedActivity).app().userScopedInjector<UserComponent>().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return ComposeView(context).apply {
            // Ties the composition to the fragment's view lifecycle, so it is released when the
            // view is destroyed even if the fragment instance survives.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // Colours are derived from the conversation's channel id, so the sheet matches the
                // channel's theme.
                LiveChatTheme(args.channelId.toLiveChatColors()) {
                    val state = args.state

                    // Every selection callback sets the result before calling dismiss(). A result
                    // set under a key that already holds an undelivered one replaces it, and
                    // delivery waits until a listener for args.requestKey is started.
                    val onRecent = { payload: RecentVs ->
                        setFragmentResult(args.requestKey, bundleOf(RESULT_KEY_RECENT to payload))
                        dismiss()
                    }
                    val onSelectMessageTemplate = {
                        setFragmentResult(args.requestKey, bundleOf(RESULT_KEY_ACTION_TYPE to ActionType.SELECT_MESSAGE_TEMPLATE))
                        dismiss()
                    }
                    val onSelectFlow = {
                        setFragmentResult(args.requestKey, bundleOf(RESULT_KEY_ACTION_TYPE to ActionType.SELECT_FLOW))
                        dismiss()
                    }
                    val onSelectCannedResponse = {
                        setFragmentResult(args.requestKey, bundleOf(RESULT_KEY_ACTION_TYPE to ActionType.SELECT_CANNED_RESPONSE))
                        dismiss()
                    }
                    val onSelectPhoto = {
                        setFragmentResult(args.requestKey, bundleOf(RESULT_KEY_ATTACHMENT_TYPE to AttachmentType.PHOTO))
                        dismiss()
                    }
                    val onSelectFile = {
                        setFragmentResult(args.requestKey, bundleOf(RESULT_KEY_ATTACHMENT_TYPE to AttachmentType.FILE))
                        dismiss()
                    }
                    val onSelectAudio = {
                        setFragmentResult(args.requestKey, bundleOf(RESULT_KEY_ATTACHMENT_TYPE to AttachmentType.AUDIO))
                        dismiss()
                    }
                    val onSelectLocation = {
                        setFragmentResult(args.requestKey, bundleOf(RESULT_KEY_ATTACHMENT_TYPE to AttachmentType.LOCATION))
                        dismiss()
                    }
                    // Closing without a choice sets no result, so the caller receives nothing for
                    // this request.
                    val onDismiss = {
                        dismiss()
                    }

                    AttachmentsMenu(
                        state = state,
                        onRecentClick = onRecent,
                        onMessageTemplatesClick = onSelectMessageTemplate,
                        onFlowsClick = onSelectFlow,
                        onCannedResponsesClick = onSelectCannedResponse,
                        onPhotoClick = onSelectPhoto,
                        onFileClick = onSelectFile,
                        onAudioClick = onSelectAudio,
                        onLocationClick = onSelectLocation,
                        onCloseClick = onDismiss
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Builds the sheet outside navigation by putting the args into its arguments bundle, which
         * navArgs reads back on first access.
         */
        @JvmStatic operator fun invoke(args: AttachmentsBottomSheetDialogFragmentArgs): AttachmentsBottomSheetDialogFragment {
            return AttachmentsBottomSheetDialogFragment().apply { arguments = args.toBundle() }
        }

        /**
         * A key a caller can pass as args.requestKey. Results always go to whatever key the args
         * carry.
         */
        const val REQUEST_KEY = "attachments_bottom_sheet"
        /**
         * Result bundle keys. Each result bundle holds only one of these, with a RecentVs,
         * ActionType or AttachmentType value respectively.
         */
        const val RESULT_KEY_RECENT = "recent"
        const val RESULT_KEY_ACTION_TYPE = "action_type"
        const val RESULT_KEY_ATTACHMENT_TYPE = "attachment_type"
    }
}
