/*
 * Shows a Compose bottom sheet of quick actions for one conversation. It reads the conversation
 * from the view model of the hosting conversation screen instead of keeping its own. Dependencies
 * are injected in onAttach, which must run before the view model is first used during composition.
 * The channel id comes from the navigation arguments that the companion's invoke writes into the
 * fragment. Content appears only once a conversation value exists, and it redraws as that value or
 * the system message visibility changes.
 */
package com.evrilin.ui.conversation.quickactions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrilin.android.ex.findParent
import com.evrilin.app
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.di.userScopedInjector
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.getValueOrNull
import com.evrilin.ex.collectAsStateLifecycleAware
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationFragment
import com.evrilin.ui.conversation.base.presentation.ConversationViewModel
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import javax.inject.Inject

/**
 * This fragment should be shown only on top of [ConversationFragment]
 * (check in findParent method) and because of it the found parent
 * is used as the owner of conversationVm
 */
class ConversationQuickActionsDialogFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var prefs: UserPrefs

    /**
     * Created lazily on first access, so the parent lookup and the factory read happen inside
     * composition, after injection.
     */
    private val conversationVm: ConversationViewModel by viewModels(
        ownerProducer = {
            findParent { it is ConversationFragment } as ViewModelStoreOwner
        },
        factoryProducer = { factory },
    )

    private val args: ConversationQuickActionsDialogFragmentArgs by navArgs()
    private val channelId: ChannelId get() = args.channelId

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills factory and prefs. viewModels reads factory only when conversationVm is first
        // used, which relies on this call having run already.
        userScopedInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view lifecycle, so it is disposed when the view is
            // destroyed even if the fragment itself lives on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // Loading is only the starting value; the sheet renders nothing until
                // getValueOrNull yields a conversation.
                val conversationState = conversationVm.conversation.observeAsState(ContentBo.Loading)
                val systemMessagesVisibility by conversationVm.systemMessagesVisibilityState.collectAsStateLifecycleAware()
                val conversationBo: Conversation? = conversationState.value.getValueOrNull()
                if (conversationBo != null) {
                    EvriLinTheme {
                        ConversationQuickActionsContent(
                            conversation = conversationBo,
                            channelId = channelId,
                            systemMessagesVisibility = systemMessagesVisibility,
                        )
                    }
                }
            }
        }
    }

    private fun invokeAndClose(block: () -> Unit) {
        block()
        dismiss()
    }

    companion object {

        @JvmStatic
        operator fun invoke(args: ConversationQuickActionsDialogFragmentArgs) = ConversationQuickActionsDialogFragment().apply {
            arguments = args.toBundle()
        }
    }
}
