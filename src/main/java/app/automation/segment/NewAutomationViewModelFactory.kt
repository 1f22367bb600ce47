/*
 * Lazily supplies a parameter object for NewAutomationFragment. Kind 0 builds a new PageIdParams
 * from the fragment's params and the two providers of its viewModelFactory, and any other kind
 * returns the fragment's existing pageIdParams.
 */
package app.automation.segment

import com.evrilin.ui.automations.newautomation.presentation.NewAutomationFragment

class NewAutomationViewModelFactory(
    private val fragment: NewAutomationFragment,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val factory = fragment.viewModelFactory
                val params = fragment.params
                val provider = factory.providers.first.get()
                return PageIdParams(
                    params,
                    provider,
                    factory.providers.second.get()
                )
            }

            else -> return fragment.pageIdParams
        }
    }
}
