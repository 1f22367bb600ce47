package app.automations2

import com.evrilin.ui.automations.results.metrics.contacts.presentation.TaltaRoFragment

class ContactsViewModelProvider(
    private val kind: Int,
    private val fragment: TaltaRoFragment,
) : () -> Any {
    /**
     * Kind 0 only checks that the view model is set and returns true; any other kind returns the
     * view model.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                // Reading the lateinit view model throws if it has not been set yet
                fragment.viewModel
                true
            }
            else -> fragment.viewModel
        }
}
