/*
 * Packs five deferred actions for a context menu preview dialog into one callable, chosen by an
 * integer kind. Kind 0 resets the menu state, and kinds above 3 or below 0 pop navigation. Kinds 1
 * and 2 fetch view models from the fragment's own store under the key ViewModelProvider uses by
 * default, so a later lookup by class finds the same instance. Their factories wrap further
 * actions: kind 1 hands over a ConversationPreviewAction of kind 1, and kind 2 hands over a
 * PreviewFragmentAction of kind 3, which builds the labels view model from the fragment's factory.
 */
package app.automation.ui

import app.di.ViewModelFactory
import app.labels.menu.LiveChatLabelsViewModel
import app.util.helpers.AppHelpers
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.evrilin.common.presentation.preview.ContextMenuPreviewContent
import com.evrilin.common.presentation.preview.ContextMenuPreviewDialogFragment
import app.conversation.thread.ConversationViewModel

    class PreviewFragmentAction(private val fragment: ContextMenuPreviewDialogFragment, private val kind: Int) : () -> Any?{

        override fun invoke(): Any? {
            return when(kind){
                0 -> {
                    fragment.menuStateHolder.value?.reset()
                    Unit
                }
                // Only a conversation preview yields a view model; any other content type returns
                // null and leaves the store untouched.
                1 ->                 fragment.params2.contentType.let { contentType ->
                    if (contentType is ContextMenuPreviewContent.Conversation) {
                        val viewModelClass = ConversationViewModel::class
                        val provider = ViewModelProvider(
                            fragment.viewModelStore,
                            ViewModelFactory(ConversationPreviewAction(fragment, contentType), 1),
                            CreationExtras.Empty
                        )
                        val className = viewModelClass.qualifiedName
                            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                        // If the store already holds a view model under this key, the provider
                        // returns it, so the wrapped factory action runs only on the first request
                        // for this class.
                        provider["androidx.lifecycle.ViewModelProvider.DefaultKey:$className", viewModelClass.java]
                    } else {
                        null
                    }
                }
                2 ->                 fragment.params2.contentType.let {
                    if (it is ContextMenuPreviewContent.Conversation) {
                        val viewModelClass = LiveChatLabelsViewModel::class
                        val provider = ViewModelProvider(
                            fragment.viewModelStore,
                            ViewModelFactory(PreviewFragmentAction(fragment, 3), 1),
                            CreationExtras.Empty
                        )
                        val className = viewModelClass.qualifiedName
                            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                        provider["androidx.lifecycle.ViewModelProvider.DefaultKey:$className", viewModelClass.java]
                    } else {
                        null
                    }
                }
                3 -> fragment.labelsMenuViewModelFactory.create()
                else -> {
                    // Every kind outside 0 to 3, negatives included, ends up here.
                    AppHelpers.findNavController(fragment).d()
                    Unit
                }
            }
        }

    }
