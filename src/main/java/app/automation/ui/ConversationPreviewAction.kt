/*
 * Wraps one of two deferred actions on a preview dialog fragment as a no-argument function, and
 * which secondary constructor is used decides the action. Kind 0 reports the conversation's id as
 * selected through the fragment's menu state holder. Kind 1 builds a view model from the
 * fragment's preview factory, using the conversation id and channel id.
 */
package app.automation.ui

import com.evrilin.common.presentation.preview.ContextMenuPreviewContent
import com.evrilin.common.presentation.preview.ContextMenuPreviewDialogFragment

    class ConversationPreviewAction private constructor(private val kind: Int, private val conversation: ContextMenuPreviewContent.Conversation?, private val fragment: ContextMenuPreviewDialogFragment) : () -> Any?{

        override fun invoke(): Any? {
            return when(kind){
                0 -> {
                    // With a null conversation, kind 0 does nothing and still returns Unit. Kind 1
                    // cannot get a null conversation, because its constructor takes a non-null
                    // one.
                    if (conversation != null) {
                        fragment.menuStateHolder.value?.onConversationSelected(conversation.conversationId)
                    }
                    Unit
                }
                else -> fragment.conversationPreviewViewModelFactory
                    .create(
                        conversation!!.conversationId,
                        conversation.channelId
                    )
            }
        }

        constructor(conversation: ContextMenuPreviewContent.Conversation?, fragment: ContextMenuPreviewDialogFragment) : this(0, conversation, fragment)
        constructor(fragment: ContextMenuPreviewDialogFragment, conversation: ContextMenuPreviewContent.Conversation) : this(1, conversation, fragment)

    }
