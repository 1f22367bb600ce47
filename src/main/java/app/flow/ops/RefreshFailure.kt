/*
 * Describes a failed refresh for one page. It counts as equal to another only when both the page
 * id and the exception match.
 */
package app.flow.ops

import com.evrilin.domain.entity.Page

class RefreshFailure(val pageId: Page.Id, val ex: Throwable) : EmptyBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefreshFailure) return false
        // Throwable does not override equals, so two exceptions created separately for the same
        // page make the failures unequal.
        return pageId == other.pageId && ex == other.ex
    }

    override fun hashCode(): Int {
        var result = pageId.hashCode()
        // The 31-based hash uses the same two fields as equals, so equal failures get equal hash
        // codes.
        result = 31 * result + ex.hashCode()
        return result
    }

    override fun toString(): String {
        return "Failure(pageId=$pageId, ex=$ex)"
    }
}
