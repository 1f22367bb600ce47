package app.dateitem

import app.util3.AppUtils
import app.ui.model.HasId
import textvalue.CharSequenceText

data class DateItem(
    val text: CharSequenceText,
) : HasId {
    /**
     * Each instance, including one made by copy(), gets a fresh random id, so equal text alone
     * doesn't make two items equal.
     */
    override val id = AppUtils.randomUuid()

    // The generated id takes part in equality, hashing and the string form.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateItem) return false
        return id == other.id && text == other.text
    }

    override fun hashCode(): Int = id.hashCode() * 31 + text.hashCode()

    override fun toString(): String = "DateItemVs(id=$id, text=$text)"
}
