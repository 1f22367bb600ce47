package adapters

import app.ui.result.DecoratedItem
import com.evrilin.adapter.DelegationAdapter
import com.evrilin.adapter.ItemDelegate
import com.evrilin.common.presentation.textwithicon.TextWithIconDelegate
import com.evrilin.ex.navigate
import com.evrilin.ui.education.presentation.GlobalNavigationAction
import com.evrilin.ui.menu.CustomMenuBottomSheet

/**
 * The list adapter of the menu sheet (ui.menu.CustomMenuBottomSheet), under the name the sheet
 * imports. The sheet's rows are its text-with-icon items; a tap hands the row's payload back to the
 * opener under the menu's result key (BackWithResult), as the dev settings menu sheet does.
 * Subclasses add the delegates of other rows (menu.AdapterBinder).
 */
open class AdapterBinder(vararg delegates: ItemDelegate<out Any, *>) : DelegationAdapter<Any>(*delegates) {

    constructor(sheet: CustomMenuBottomSheet) : this(
        TextWithIconDelegate { sheet.navigate(GlobalNavigationAction.BackWithResult(sheet.args.params.resultKey, it.payload)) }
    )

    fun updateItems(items: List<DecoratedItem>) {
        setItems(items)
    }
}
