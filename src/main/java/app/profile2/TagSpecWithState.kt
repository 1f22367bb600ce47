/*
 * Pairs a page tag with its selection state; tagId and tagName are read from the tag once, at
 * construction.
 */
package app.profile2

import com.evrilin.data.api.dto.PageTagDto

data class TagSpecWithState(
    val tag: PageTagDto,
    val state: TagSelectionState,
) {
    val tagId: Long = tag.id
    val tagName: String = tag.name
}
