/*
 * Supplies the fragment's view-model factory for index 0 and its main view model for any other
 * index.
 */
package app.main.navigation

import com.evrilin.ui.main.MainFragment

class MainFragmentProvider(
    private val fragment: MainFragment,
    private val index: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (index) {
            0 -> fragment.viewModelFactory
            else -> fragment.mainViewModel
        }
    }
}
