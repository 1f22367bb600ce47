/*
 * Serves a ConversationFragment several callbacks through one function type, with the index fixed
 * at construction choosing the branch. The action branches (0, 1 and the fallback) act on the
 * fragment's view model or navigation and return Unit. The value branches return a freshly built
 * ConversationViewModel, a field of the fragment's params, or the fragment's current view model.
 * Callers must cast the Any? result to the type of the branch they created the provider for.
 */
package app.livechat.conversation

import app.channels.events.DeeplinkAction
import app.channels.systemfield.DeeplinkStrings
import app.common.util.AppHelpers
import app.content.dataOrNull
import app.hash.HashUtils
import app.messaging.ContentBase
import app.messaging.Conversation
import app.util7.Avatar
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.domain.entity.ConversationBo
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationFragment
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationParams
import com.evrilin.ui.profile.base.presentation.UserProfileParams
import com.mobile.analytics.generated.Dialog

// One shared callback for the fragment; index selects which action or value it yields.
class ConversationFragmentProvider(private val fragment: ConversationFragment, private val index: Int) : () -> Any? {

    public override operator fun invoke(): Any? {
        when (index) {
            0 -> {
                Avatar.prepare(fragment)
                // Reads the current liveAction value. If there is none, or its data is absent,
                // nothing is tracked or navigated.
                val content: ContentBase? = fragment.viewModel.liveAction.value
                if (content != null) {
                    val conversation: Conversation? = content.dataOrNull() as Conversation?
                    if (conversation != null) {
                        val conversationId: ConversationBo.Id = conversation.conversationId
                        // The user id comes from HashUtils, using the conversation id, analytics
                        // and page id. It is sent as the sub id, with the page as the account id.
                        val userId = HashUtils.getUserId(conversationId, fragment.viewModel.analytics, conversationId.pageId)
                        fragment.viewModel.analytics.track(
                            Dialog.Title.UserProfileEvent(
                                conversationId.pageId.toAccountIdParam(),
                                userId.toSubIdParam(),
                            )
                        )
                        // Navigation runs after tracking. It opens the contact deeplink with the
                        // page id, user id and user, all taken from the same conversation.
                        fragment.viewModel.navigator.navigate(
                            DeeplinkAction(
                                DeeplinkStrings.contact,
                                UserProfileParams(
                                    conversationId.pageId,
                                    conversationId.userId,
                                    conversation.user,
                                )
                            )
                        )
                    }
                }
                return Unit
            }

            1 -> {
                fragment.viewModel.conversationDelegate.clearSelectedMessage()
                return Unit
            }

            // Constructor arguments are positional, so the provider order here must match
            // ConversationViewModel's parameters. Each get() is called once per invocation, and
            // every call constructs a new view model.
            2 -> {
                val viewModelFactory: LiveChatViewModelFactory = fragment.viewModelFactory
                val params: ConversationParams = fragment.getParams()
                val delegateFactory = viewModelFactory.delegateFactory
                return ConversationViewModel(
                    params,
                    delegateFactory.conversationInteractorProvider.get(),
                    delegateFactory.inputInteractorProvider.get(),
                    delegateFactory.conversationRepositoryProvider.get(),
                    delegateFactory.audioInteractorProvider.get(),
                    delegateFactory.fileInteractorProvider.get(),
                    delegateFactory.attachmentInteractorProvider.get(),
                    delegateFactory.messagesRepositoryProvider.get(),
                    delegateFactory.messagesInteractorProvider.get(),
                    delegateFactory.analyticsProvider.get(),
                    delegateFactory.labelsRepositoryProvider.get(),
                    delegateFactory.tagsInteractorProvider.get(),
                    delegateFactory.pageRepositoryProvider.get(),
                    delegateFactory.userRepositoryProvider.get(),
                    delegateFactory.settingsRepositoryProvider.get(),
                )
            }

            // Indexes 3 to 5 call getParams again on every invocation and each return one field.
            3 -> return fragment
                .getParams()
                .conversationId

            4 -> return fragment
                .getParams()
                .channelId

            5 -> return fragment
                .getParams()
                .messageId

            6 -> return fragment.viewModel

            else -> {
                // Any index outside 0 to 6, negative ones included, calls Avatar.prepare and then
                // pops the fragment's navigation back stack.
                Avatar.prepare(fragment)
                AppHelpers.findNavController(fragment).popBackStack()
                return Unit
            }
        }
    }
}
