/*
 * Supplies the activity's view-model store for index 0 and its default view-model creation extras
 * for any other index.
 */
package app.main.navigation

import com.evrilin.ui.main.MainActivity

class MainActivityProvider(
    private val activity: MainActivity,
    private val index: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (index) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
