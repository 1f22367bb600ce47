/*
 * Carries the inputs for saving a snippet, with equality, hashing and toString over all five
 * fields, as a data class would generate.
 */
package app.snippets

import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SnippetBo

internal class SnippetParams(
    val pageId: Page.Id,
    val snippetId: Long?,
    val title: String,
    val content: String,
    val type: SnippetBo.Type,
) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is SnippetParams -> false
            // Fields are compared in declaration order and the first mismatch returns false.
            pageId != other.pageId -> false
            snippetId != other.snippetId -> false
            title != other.title -> false
            content != other.content -> false
            type != other.type -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result: Int = pageId.hashCode()
        // A null snippetId hashes as 0, the same as snippetId 0L; equals still tells the two
        // apart.
        result = 31 * result + (snippetId?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        // The full title and content are printed, so the output grows with the snippet text.
        return buildString {
            append("Params(pageId=")
            append(pageId)
            append(", snippetId=")
            append(snippetId)
            append(", title=")
            append(title)
            append(", content=")
            append(content)
            append(", type=")
            append(type)
            append(")")
        }
    }
}
