/*
 * Turns a folder source into a list item: a folder whose id is "0" becomes the shared
 * SimpleSectionItem, and any other folder becomes a CufFolderVs row.
 */
package app.cuf

import com.evrilin.design.value.TextViewBinder
import app.ui.result.DecoratedItem
import app.mapping.ModelSource

object CufFolderVsMapper {

    @JvmStatic
    fun toCufFolderVs(folder: ModelSource): DecoratedItem {
        return if (folder.id == "0") {
            SimpleSectionItem
        } else {
            CufFolderVs(
                id = folder.id,
                payload = folder,
                title = TextViewBinder.charsFromText(folder.title),
                count = TextViewBinder.charsFromInt(folder.items.size),
            )
        }
    }
}
