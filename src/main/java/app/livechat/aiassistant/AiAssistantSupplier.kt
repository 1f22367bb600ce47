/*
 * Builds one object per index for the fragment: 0 gives the view model from the factory's
 * dependencies, 1 a CountdownController, and any other index fragment.newInstance().
 */
package app.livechat.aiassistant

import androidx.lifecycle.lifecycleScope
import countdown.CountdownController
import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantFragment

/** Supplies the fragment's lazily created objects, chosen by [index]. */
internal class AiAssistantSupplier(
    private val fragment: LivechatAiAssistantFragment,
    private val index: Int,
) : Function0<Any> {

    override fun invoke(): Any = when (index) {
        0 -> with(fragment.viewModelFactory.dependencies) {
            LivechatAiAssistantViewModel(params = fragment.params, repository = repository.get(), analyticsTracker = analyticsTracker.get())
        }
        // Reading viewLifecycleOwner requires the fragment's view to exist when this index is
        // invoked.
        1 -> CountdownController(fragment.viewLifecycleOwner.lifecycleScope)
        else -> fragment.newInstance()
    }
}
