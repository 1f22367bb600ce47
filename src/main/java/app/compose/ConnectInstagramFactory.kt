/*
 * Serves as a lazily evaluated view model source for the Instagram connect fragment. The
 * fragment's factory and params are read only when invoke runs, never at construction, so the
 * fragment must be able to supply them by the time this function is called.
 */
package app.compose

import com.evrilin.ui.signin.connect.instagram.presentation.ConnectInstagramFragment

class ConnectInstagramFactory(
    val fragment: ConnectInstagramFragment,
    val kind: Int
) : () -> Any? {

    /**
     * kind 0 builds a new FensaLiaViewModel from the fragment's params; any other kind returns
     * whatever getViewModel gives.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                with(fragment) {
                    val instagramFactory = factory
                    val connectParams = params
                    val dependencies = instagramFactory.dependencies
                    // Each dependency is fetched with get() at this moment, when the view model is
                    // built. The arguments are positional, so their order must follow
                    // FensaLiaViewModel's constructor.
                    return FensaLiaViewModel(
                        connectParams,
                        dependencies.pageRepository.get(),
                        dependencies.instagramRepository.get(),
                        dependencies.analyticsTracker.get(),
                        dependencies.sessionStore.get(),
                        dependencies.featureToggles.get(),
                        dependencies.authDependencies.get(),
                        dependencies.signInRepository.get()
                    )
                }
            }

            else -> {
                with(fragment) {
                    return getViewModel()
                }
            }
        }
    }
}
