/*
 * Holds the display values for one info banner, keyed by a string that also serves as its list id.
 * Equality and hashing cover every constructor value, so two banners with the same key but a
 * different message or icon count as different items.
 */
package app.banner

import app.ui.model.HasId
import textvalue.FormattedText
import textvalue.Text

class InfoBannerItemVs(
    val key: String,
    val isWarning: Boolean = false,
    val icon: Int? = null,
    val title: Text? = null,
    val message: FormattedText,
    val actionText: Text? = null,
    val actionIcon: Int? = null,
    val senderIcon: Int? = null,
) : HasId {

    /**
     * The id is the key itself, so banners with equal keys share an id even when their other
     * values differ.
     */
    override val id = key

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is InfoBannerItemVs) return false

        if (key != other.key) return false
        if (isWarning != other.isWarning) return false
        if (icon != other.icon) return false
        if (title != other.title) return false
        if (message != other.message) return false
        if (actionText != other.actionText) return false
        if (actionIcon != other.actionIcon) return false
        if (senderIcon != other.senderIcon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + isWarning.hashCode()
        // The icon is an Int value, so it is folded in directly, with null counting as 0.
        result = 31 * result + (icon ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + message.hashCode()
        result = 31 * result + (actionText?.hashCode() ?: 0)
        result = 31 * result + (actionIcon?.hashCode() ?: 0)
        result = 31 * result + (senderIcon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InfoBannerItemVs(key=$key, isWarning=$isWarning, icon=$icon, title=$title, message=$message" +
            ", actionText=$actionText, actionIcon=$actionIcon, senderIcon=$senderIcon)"
    }
}
