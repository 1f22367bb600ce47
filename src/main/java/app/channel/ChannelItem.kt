/*
 * Carries the display values for one channel row together with its ChannelBo payload, decoration
 * and optional group, exposed through DecoratedItem. Equality and hashing take in all eight
 * constructor values, so a change to any of them, including the payload, makes two rows unequal.
 */
package app.channel

import app.ui.result.DecoratedItem
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue
import com.evrilin.domain.entity.ChannelBo

class ChannelVs(
    override val id: String,
    override val payload: ChannelBo,
    override val decoration: Decoration?,
    override val group: Group? = null,
    val icon: ImageValue.Resource?,
    val primaryText: TextValue,
    val secondaryText: TextValue? = null,
    val rightIcon: ImageValue? = null
) : DecoratedItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ChannelVs) return false

        if (id != other.id) return false
        if (payload != other.payload) return false
        if (decoration != other.decoration) return false
        if (group != other.group) return false
        if (icon != other.icon) return false
        if (primaryText != other.primaryText) return false
        if (secondaryText != other.secondaryText) return false
        if (rightIcon != other.rightIcon) return false

        return true
    }

    /**
     * Each value is folded in with a multiplier of 31 in declaration order, and a null optional
     * value adds 0. For example, with an id hash h and a payload hash p, the first two steps give
     * 31 * h + p.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + payload.hashCode()
        result = 31 * result + (decoration?.hashCode() ?: 0)
        result = 31 * result + (group?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + primaryText.hashCode()
        result = 31 * result + (secondaryText?.hashCode() ?: 0)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChannelVs(id=$id, payload=$payload, decoration=$decoration, group=$group, icon=$icon" +
            ", primaryText=$primaryText, secondaryText=$secondaryText, rightIcon=$rightIcon)"
    }
}
