/*
 * Provides a scheduled messages list view model for a fragment as a no-argument function, where
 * the case index decides between building a new instance and reading the fragment's existing one.
 */
package app.dispatch3

import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListFragment
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListParams
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListViewModel

// caseIndex 0 builds the view model from the factory's providers, any other index returns the fragment's view model.
class ScheduledMessagesListFragmentFunction(
    val fragment: ScheduledMessagesListFragment,
    val caseIndex: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (caseIndex) {
            // Every dependency comes from its provider's get() at call time and is passed in
            // constructor order together with the fragment's params. As a result, each call to
            // this branch builds a separate view model.
            0 -> {
                val router = fragment.viewModelFactory
                val params: ScheduledMessagesListParams = fragment.params
                val store = router.store
                val sessionStore = store.sessionStore.get()
                val eventRepo = store.eventRepo.get()
                val settings = store.settings.get()
                val pageLoader = store.pageLoader.get()
                val mapper = store.mapper.get()
                val analytics = store.analytics.get()
                ScheduledMessagesListViewModel(params, sessionStore, eventRepo, settings, pageLoader, mapper, analytics)
            }
            else -> {
                fragment.viewModel
            }
        }
}
