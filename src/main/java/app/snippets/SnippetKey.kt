/*
 * Identifies a snippet by page id and numeric snippet id, with equality and hashing over exactly
 * those two fields, so equal keys hash alike.
 */
package app.snippets

import app.compose.support.UntypedValueDecoder
import com.evrilin.domain.entity.Page

internal class SnippetKey(
    val pageId: Page.Id,
    val snippetId: Long,
) : UntypedValueDecoder() {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is SnippetKey -> false
            pageId != other.pageId -> false
            snippetId != other.snippetId -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result: Int = pageId.hashCode()
        // Combines with multiplier 31; for example a page hash of 7 and snippetId 3 give 31*7+3 =
        // 220.
        result = 31 * result + snippetId.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed label is Snippet, not the class name.
        return "Snippet(pageId=$pageId, snippetId=$snippetId)"
    }
}
