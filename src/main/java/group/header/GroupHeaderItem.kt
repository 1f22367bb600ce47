package group.header

import app.ui.model.HasId
import app.util.AppUtils
import textvalue.FormattedText

data class GroupHeaderItem(val textStart: FormattedText) : HasId {
    /**
     * Every instance, including one made by copy(), draws a new random id, and equals compares it,
     * so two headers never match.
     */
    override val id: String = AppUtils.randomUuid()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is GroupHeaderItem && id == other.id && textStart == other.textStart
    }

    // The trailing factor stands for the end text, which is always null here.
    override fun hashCode(): Int = (id.hashCode() * 31 + textStart.hashCode()) * 31

    override fun toString(): String = "GroupHeaderItemVs(id=$id, textStart=$textStart, textEnd=null)"
}
