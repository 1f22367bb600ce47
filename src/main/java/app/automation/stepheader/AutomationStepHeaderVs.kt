/*
 * Holds the view state for one automation step header row: an icon and a title resource, plus the
 * item fields DecoratedItem requires. Payload and decoration default to null; the other fields
 * must be given.
 */
package app.automation.stepheader

import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.card.NestedCardGroup
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue
import com.evrilin.domain.entity.automation.FlowEntity
import app.ui.result.DecoratedItem

data class AutomationStepHeaderVs(
    override val id: String,
    override val payload: FlowEntity.Content? = null,
    override val decoration: Decoration? = null,
    override val group: NestedCardGroup?,
    val icon: ImageValue.Resource,
    val title: TextValue.Resource
) : DecoratedItem
