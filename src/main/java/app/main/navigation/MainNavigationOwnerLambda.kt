package app.main.navigation

import com.evrilin.ui.main.MainNavigationFragment

/**
 * Supplies the activity's view model store (index 0) or its default creation extras (other index).
 */
class MainNavigationOwnerLambda(
    private val fragment: MainNavigationFragment,
    private val index: Int,
) : () -> Any? {
    override fun invoke(): Any = when (index) {
        // requireActivity throws when the fragment is not attached, so invoke only while it is
        // attached.
        0 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
