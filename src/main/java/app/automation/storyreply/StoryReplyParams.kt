/*
 * Identifies the story to fetch by page id and story id, with value equality over both fields.
 */
package app.automation.storyreply

import com.evrilin.domain.entity.Page

class StoryReplyParams(val pageId: Page.Id, val storyId: String) {
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is StoryReplyParams -> return false
            else -> return pageId == other.pageId && storyId == other.storyId
        }
    }

    override fun hashCode(): Int {
        // Combines the two hashes as the pageId hash times 31 plus the storyId hash, so params
        // that are equal hash alike.
        return pageId.hashCode() * 31 + storyId.hashCode()
    }

    override fun toString(): String {
        // The printed name is Params, not the class name.
        return "Params(pageId=$pageId, storyId=$storyId)"
    }
}
