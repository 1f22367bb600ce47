package app.main.navigation

import com.evrilin.ui.main.MainNavigationFragment

/**
 * Supplies the view model factory (index 0) or a producer bound to the fragment (other index).
 */
class MainNavigationViewModelFactoryProvider(
    private val fragment: MainNavigationFragment,
    private val index: Int,
) : () -> Any? {
    /**
     * Every non-zero index builds a fresh MainNavigationFragmentProducer on each call; nothing is
     * cached.
     */
    override fun invoke(): Any = when (index) {
        0 -> fragment.factory
        else -> MainNavigationFragmentProducer(fragment)
    }
}
