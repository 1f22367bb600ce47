/*
 * Decorated list item for a user-input block, carrying an id, payload, card group, text, reply
 * header and an action. Equality and hashing are hand-written and leave out the action, so two
 * items with equal data match even when their actions differ.
 */
package app.automation.userinput

import app.ui.result.DecoratedItem
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.card.NestedCardGroup
import com.evrilin.design.value.TextValue
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.userinput.AutomationUserInputBlockPayloadAction

class AutomationUserInputBlockVs(
    override val id: String,
    override val payload: AutomationUserInputBlockPayloadAction,
    override val group: NestedCardGroup,
    val text: TextValue.Chars,
    val replyVs: ReplyVsHeader,
    action: () -> Any?,
) : DecoratedItem {

    /**
     * Kept as a plain property, outside equals, hashCode and toString.
     */
    val action: () -> Any? = action

    /**
     * Always null for this item.
     */
    override val decoration: Decoration? get() = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutomationUserInputBlockVs) return false

        if (id != other.id) return false
        if (payload != other.payload) return false
        if (group != other.group) return false
        if (text != other.text) return false
        if (replyVs != other.replyVs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + payload.hashCode()
        // decoration is always null, whose hashCode is 0, so this line only multiplies the running
        // value by 31.
        result = 31 * result + decoration.hashCode()
        result = 31 * result + group.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + replyVs.hashCode()
        return result
    }

    override fun toString(): String {
        return "AutomationUserInputBlockVs(id=$id, payload=$payload, decoration=$decoration, group=$group, text=$text, replyVs=$replyVs)"
    }
}
