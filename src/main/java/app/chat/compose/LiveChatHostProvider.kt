/*
 * Supplies one dependency of a LiveChatHostFragment each time it is invoked, and the kind fixed at
 * construction chooses which. The choices are a newly built ConversationListViewModel, a LiveData
 * merger over the fragment's view model, the lazy state, the app preferences, or a permission host
 * object from the view model factory.
 */
package app.chat.compose

import app.livechat.ui.PermissionHostKey
import app.livedata.LiveDataMerger
import com.evrilin.ui.livechat.host.base.presentation.LiveChatHostFragment

/** Supplies the fragment's view model and other dependencies, selected by [kind]. */
class LiveChatHostProvider(val fragment: LiveChatHostFragment, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                fragment.liveChatHostViewModelFactory.let {
                    val pageId = fragment.viewModelProvider.value.pageId
                    val deps = (it as LiveChatHostViewModelFactoryImpl).dependencies
                    // Kind 0 builds a new view model on every call, taking each dependency from
                    // the factory's providers; the cast requires the factory to be a
                    // LiveChatHostViewModelFactoryImpl.
                    ConversationListViewModel(
                        pageId,
                        deps.manager.get(),
                        deps.labelsApi.get(),
                        deps.pagingApi.get(),
                        deps.conversationsApi.get(),
                        deps.sortOrder.get(),
                        deps.paramsA.get(),
                        deps.paramsB.instance
                    )
                }
            }
            1 -> LiveDataMerger(arrayOf(fragment.getViewModel()))
            2 -> fragment.lazyState.value
            3 -> fragment.appPrefs
            else -> fragment.viewModelFactory.provide(PermissionHostKey)
        }
    }
}
