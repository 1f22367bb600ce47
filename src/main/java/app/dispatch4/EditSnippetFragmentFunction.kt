/*
 * Every branch works on the one fragment given at construction, so the view model built in the
 * first case is only reachable later through fragment.viewModel. Building it needs the fragment's
 * params and a factory whose component exposes four providers.
 */
package app.dispatch4

import app.analytics.AnalyticsTracker
import fensalia.accounts.ViewModelFactoryComponent
import app.flow9.ScheduledMessageMapper
import app.snippets.SnippetRepository
import app.snippets.UserRepository
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetFragment
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetParams
import com.evrilin.ui.livechat.snippet.edit.presentation.SnippetEditViewModel

// 0 creates the view model, 1 triggers save and reports the event as not consumed, otherwise returns the view model
class EditSnippetFragmentFunction(val fragment: EditSnippetFragment, val index: Int) : () -> Any {
  override fun invoke(): Any {
    when (index) {
      0 -> {
        val viewModelFactory: EditSnippetViewModelFactory = fragment.viewModelFactory
        val params: EditSnippetParams = fragment.params
        val component: ViewModelFactoryComponent = viewModelFactory.component
        // The four dependencies come from the component's providers each time this branch runs,
        // and they are passed to the constructor in this order.
        val snippetRepository: SnippetRepository = component.snippetRepositoryProvider.get()
        val userRepository: UserRepository = component.userRepositoryProvider.get()
        val scheduledMessageMapper: ScheduledMessageMapper = component.scheduledMessageMapperProvider.get()
        val analyticsTracker: AnalyticsTracker = component.analyticsTrackerProvider.get()
        return SnippetEditViewModel(params, snippetRepository, userRepository, scheduledMessageMapper, analyticsTracker)
      }
      1 -> {
        fragment.viewModel.onSaveClick()
        // The returned false is a fixed value and does not depend on what onSaveClick does.
        return false
      }
    }
    // Any index other than 0 or 1, including negative values, lands here.
    return fragment.viewModel
  }
}
