/*
 * Produces a value on demand for SelectSnippetFragment, chosen by the mode fixed at construction:
 * mode 0 builds a new SelectSnippetViewModel on every invocation, and any other mode returns the
 * fragment's current viewModel.
 */
package app.coroutines2

import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetFragment
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetViewModel

/**
 * mode 0: creates the SelectSnippetViewModel from the fragment's factory and params.
 * mode 1: returns the fragment's view model.
 */
internal class SnippetPresenterProvider(
    private val fragment: SelectSnippetFragment,
    private val mode: Int
) : Function0<Any> {
    override fun invoke(): Any {
        // Every mode other than 0, not only 1, falls to the else branch.
        when (mode) {
            0 -> {
                val factory = fragment.factory
                val params = fragment.params
                val providers = factory.delegateFactory
                // Each call builds a separate view model with its own SnippetsStateMapper and
                // values taken from the factory's four delegate providers.
                return SelectSnippetViewModel(
                    params,
                    SnippetsStateMapper(),
                    providers.a.get(),
                    providers.b.get(),
                    providers.c.get(),
                    providers.d.get()
                )
            }
            else -> return fragment.viewModel
        }
    }
}
