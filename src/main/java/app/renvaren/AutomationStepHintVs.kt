/*
 * Decorated item that keeps a hint's resource text private. Its id defaults to starting_step_hint,
 * which every instance shares unless it is given another.
 */
package app.renvaren

import app.ui.result.DecoratedItem
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.card.NestedCardGroup
import com.evrilin.design.value.TextValue

data class AutomationStepHintVs(
    override val id: String = "starting_step_hint",
    override val payload: Any? = null,
    override val decoration: Decoration?,
    override val group: NestedCardGroup,
    private val text: TextValue.Resource
) : DecoratedItem
