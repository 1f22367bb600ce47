package menu

import com.evrilin.common.presentation.textwithicon.TextWithIconDelegate
import com.evrilin.ex.navigate
import com.evrilin.ui.dev.domain.StringToggleDecision
import com.evrilin.ui.dev.presentation.edittextitem.EditTextItemDelegate
import com.evrilin.ui.dev.presentation.menu.StringToggleMenu
import com.evrilin.ui.education.presentation.GlobalNavigationAction

/**
 * The adapter of the string toggle menu (StringToggleMenu), under the name it imports: a text field
 * row and text-with-icon rows, as in StringToggleAdapter. The field's action button hands the typed
 * text back as StringToggleDecision.Local, a row tap hands back the row's payload (the
 * StringToggleDecision.Remote the dev settings put there), both under the menu's result key, where
 * DevSettingsFragment reads a StringToggleDecision.
 */
class AdapterBinder(menu: StringToggleMenu) : adapters.AdapterBinder(
    EditTextItemDelegate {
        val text = it.value.getString(menu.requireContext())
        menu.navigate(GlobalNavigationAction.BackWithResult(menu.args.params.resultKey, StringToggleDecision.Local(text)))
    },
    TextWithIconDelegate { menu.navigate(GlobalNavigationAction.BackWithResult(menu.args.params.resultKey, it.payload)) },
)
