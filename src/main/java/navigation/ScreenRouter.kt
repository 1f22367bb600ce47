/*
 * A ButtonItemComponent whose suspending route takes an ItemRow and returns a Boolean.
 */
package navigation

import app.database.ButtonItemComponent
import app.database.ItemRow

interface ScreenRouter : ButtonItemComponent {

    suspend fun route(item: ItemRow, input: AutomationActions.TriggerInput?): Boolean
}
