/*
 * Acts as a builder callback whose behaviour is fixed by kind. Kind 0 adds one grid entry per
 * element of items, and kinds 1, 2 and any value other than 0 to 3 add one lazy-list entry per
 * element. Each of these passes onItem to its item content. Kind 3 adds nothing; it maps an option
 * selection back to an item type.
 */
package app.automations.storyreplies

import app.util.TrackedArrayList
import app.ui.content.ItemContent
import app.ui.grid.GridItemsScope
import app.ui.items.ItemKeySelector
import app.ui.keys.StoryKeySelector
import app.ui.lazy.IndexedKey
import app.ui.lists.IndexedContentType
import app.ui.lists.ListItemContent
import app.ui.menu.OptionSelection
import app.ui.options.OptionItem
import app.ui.stories.GridStoryContent
import app.ui.types.ItemContentType
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance

class StoryListRenderer(
    val items: TrackedArrayList,
    val onItem: (Any?) -> Unit,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * arg must be the type the kind expects: GridItemsScope for 0, OptionSelection for 3 and
     * LazyListScope otherwise. A mismatch throws ClassCastException before anything is added.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            // The grid path passes only the count and the content, unlike the list paths below.
            0 -> {
                val scope = arg as GridItemsScope
                val list = items
                val size = list.size
                val content = GridStoryContent(list, onItem, 1)
                scope.items(size, composableLambdaInstance(66723204, true, content))
            }
            // Each list path pairs the item count with index-based key and content-type lookups
            // over the same list. The three paths differ only in the selector and content variants
            // they pass.
            1 -> {
                val scope = arg as LazyListScope
                val keySelector = StoryKeySelector(13)
                val list = items
                val size = list.size
                val key = IndexedKey(15, keySelector, list)
                val contentType = IndexedContentType(5, list)
                val content = ListItemContent(list, onItem, 1)
                scope.items(size, key, contentType, composableLambdaInstance(-632812321, true, content))
            }
            2 -> {
                val scope = arg as LazyListScope
                val keySelector = ItemKeySelector(1)
                val list = items
                val size = list.size
                val key = IndexedKey(16, keySelector, list)
                val contentType = ItemContentType(list, 5)
                val content = ItemContent(2, list, onItem)
                scope.items(size, key, contentType, composableLambdaInstance(-632812321, true, content))
            }
            3 -> {
                val selection = arg as OptionSelection
                // Finds the first option whose type name equals the selection's name and forwards
                // that type. Each element checked is cast to OptionItem, so any other element type
                // throws. If nothing matches, onItem is not called.
                val match = items.firstOrNull { (it as OptionItem).type.name == selection.name } as OptionItem?
                match?.type?.let { onItem(it) }
            }
            else -> {
                // Any kind other than 0 to 3 lands here, including negative values.
                val scope = arg as LazyListScope
                val keySelector = ItemKeySelector(14)
                val list = items
                val size = list.size
                val key = IndexedKey(19, keySelector, list)
                val contentType = IndexedContentType(6, list)
                val content = ListItemContent(list, onItem, 2)
                scope.items(size, key, contentType, composableLambdaInstance(-632812321, true, content))
            }
        }
    }
}
