package app.ui.screens

import automations.builder.AutomationMenuVs
import header.HeaderState

/**
 * Picks the menu state when there is one, otherwise the header state.
 */
class ChooseSuspendLambda : suspend (AutomationMenuVs?, HeaderState?) -> Any? {
    /**
     * The menu wins even when a header is present; null only when both are null.
     */
    override suspend fun invoke(
        menu: AutomationMenuVs?,
        header: HeaderState?
    ): Any? = menu ?: header
}
