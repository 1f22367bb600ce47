/*
 * Holds one template's display values beside its TemplateDto payload. Equality and hashing cover
 * all four values, so two items match only when the payload, title, language title and body all
 * match.
 */
package app.template

import com.evrilin.data.api.dto.TemplateDto
import textvalue.Text

class TemplateItemVs(
    val payload: TemplateDto,
    val title: String,
    val languageTitle: Text?,
    val body: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TemplateItemVs) return false

        if (payload != other.payload) return false
        if (title != other.title) return false
        if (languageTitle != other.languageTitle) return false
        if (body != other.body) return false

        return true
    }

    override fun hashCode(): Int {
        var result = payload.hashCode()
        result = 31 * result + title.hashCode()
        // A missing language title contributes 0 to the hash, which agrees with equality treating
        // two null titles as equal.
        result = 31 * result + (languageTitle?.hashCode() ?: 0)
        result = 31 * result + body.hashCode()
        return result
    }

    override fun toString(): String {
        return "TemplateItemVs(payload=$payload, title=$title, languageTitle=$languageTitle, body=$body)"
    }
}
