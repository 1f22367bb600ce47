/*
 * Value object recording a caption, its previous and new string values, and a CufType. Equality
 * and hashing use all four fields, and a null old or new value is treated as a state of its own
 * rather than as missing data.
 */
package app.messaging

import com.evrilin.ui.livechat.conversation.base.domain.CufType

public class CufSet(
    caption: String,
    oldValue: String?,
    newValue: String?,
    type: CufType
) : BooleanBase(false) {
    val caption: String = caption
    val oldValue: String? = oldValue
    val newValue: String? = newValue
    val type: CufType = type

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CufSet) {
            return false
        }
        val otherValue: CufSet = other
        if (caption != otherValue.caption) return false
        if (oldValue != otherValue.oldValue) return false
        if (newValue != otherValue.newValue) return false
        if (type != otherValue.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = caption.hashCode()
        // A null old or new value adds 0, yet position still counts: going from null to "x" and
        // from "x" to null generally hash differently.
        result = 31 * result + (oldValue?.hashCode() ?: 0)
        result = 31 * result + (newValue?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "CufSet(caption=" + caption + ", old=" + oldValue + ", new=" + newValue + ", type=" + type + ")"
    }
}
