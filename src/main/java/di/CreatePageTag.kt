/*
 * Creates a tag on a page: it sends the tag text, wrapped in PageTagToCreateDto, for the page's
 * string id, then runs that call through AppHelpers.executeCallWithMapper with a ConvertFunction
 * built from the same tag.
 */
package di

import app.util6.AppHelpers
import app.coroutine.cancel.ConvertFunction
import com.evrilin.data.api.dto.PageTagToCreateDto
import com.evrilin.domain.entity.Page

class CreatePageTag(api: AppDependencies, pageId: Page.Id, tag: String) {

    private val api: AppDependencies

    private val pageId: Page.Id

    private val tag: String

    init {
        this.api = api
        this.pageId = pageId
        this.tag = tag
    }

    suspend fun execute(): Any? {
        return AppHelpers.executeCallWithMapper(
            api.storage.createPageTag(pageId.asStringId(), PageTagToCreateDto(tag)),
            ConvertFunction(tag, 14)
        )
    }
}
