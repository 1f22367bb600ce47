/*
 * Suggestion entry with value semantics over all eight constructor fields. equals checks identity,
 * then type, then compares each field in declaration order and stops at the first difference.
 * hashCode folds the same fields with a multiplier of 31, so items that are equal under equals
 * share a hash. toString lists every field in the same order.
 */
package app.suggest

import com.bumptech.glide.e_2
import textvalue.Text
import app.ui.lambdas.HashUtils

class Item(override val id: String, val text: Text, val payload: e_2, val textColor: Int, val background: Int, val borderColor: Int, val icon: Int?, val iconTint: Int?, ) : IdentifiedItem(id) {
    override fun equals(other: Any?): Boolean {
        var result: Boolean
        if (this === other) {
            result = true
        } else if (other !is Item) {
            result = false
        } else {
            val item = other
            // text and payload rely on their own equals implementations, so item equality is only
            // as strict as those types define it.
            if (id != item.id) {
                result = false
            } else if (!text.equals(item.text)) {
                result = false
            } else if (!payload.equals(item.payload)) {
                result = false
            } else if (textColor != item.textColor) {
                result = false
            } else if (background != item.background) {
                result = false
            } else if (borderColor != item.borderColor) {
                result = false
            } else if (icon != item.icon) {
                result = false
            } else  if (iconTint == item.iconTint) {
                result = true
            } else {
                result = false
            }
        }
        return result
    }

    override fun hashCode(): Int {
        val hashCode0 = id.hashCode() * 31
        val hashCode1 = (text.hashCode() + hashCode0) * 31
        val hashCode2 = (payload.hashCode() + hashCode1) * 31
        val hashCode3 = HashUtils.combineHash(textColor, hashCode2, 31)
        val hashCode4 = HashUtils.combineHash(background, hashCode3, 31)
        val hashCode5 = HashUtils.combineHash(borderColor, hashCode4, 31)
        // A null icon or iconTint contributes 0, which keeps the hash consistent with equals
        // treating two nulls as equal; the last field is added without a trailing multiply.
        val hashCode6 = (hashCode5 + (icon?.hashCode() ?: 0)) * 31
        return hashCode6 + (iconTint?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder()
        sb.append("Item(id=")
        sb.append(id)
        sb.append(", text=")
        sb.append(text)
        sb.append(", payload=")
        sb.append(payload)
        sb.append(", textColor=")
        sb.append(textColor)
        sb.append(", background=")
        sb.append(background)
        sb.append(", borderColor=")
        sb.append(borderColor)
        sb.append(", icon=")
        sb.append(icon)
        sb.append(", iconTint=")
        sb.append(iconTint)
        sb.append(')')
        return sb.toString()
    }
}
