/*
 * Supplies fragment-owned objects by type code: 0 gives the factory, 1 a new SettingsChoices
 * adapter from three item delegates, and any other code the view model.
 */
package app.devsettings

import app.adapter.ItemTyped
import app.automation.views.ItemTypeDelegate
import app.callbacks.DispatchFunction
import app.flow.ItemDelegate
import com.evrilin.ui.dev.presentation.DevSettingsFragment

class DevSettingsSupplier(val fragment: DevSettingsFragment, private val type: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (type) {
            0 -> return fragment.factory
            // A fresh adapter is built on every call with this code.
            1 -> return SettingsChoices(arrayOf<ItemTyped>(
                ItemTypeDelegate(4),
                ItemDelegate(
                    DispatchFunction(fragment, 22),
                    12
                ),
                ItemTypeDelegate(2)))
            else -> return fragment.viewModel
        }
    }
}
