/*
 * Loads a page's tags by calling storage.fetchPageTags with the page's string id and passing that
 * call with a SerializerMapper to AppHelpers.executeCallWithMapper, returning its untyped result.
 */
package di

import app.util6.AppHelpers
import app.chat.mapper.SerializerMapper
import com.evrilin.domain.entity.Page

class FetchPageTags(api: AppDependencies, pageId: Page.Id) {

    private val api: AppDependencies

    private val pageId: Page.Id

    init {
        this.api = api
        this.pageId = pageId
    }

    suspend fun execute(): Any? {
        return AppHelpers.executeCallWithMapper(
            api.storage.fetchPageTags(pageId.asStringId()),
            SerializerMapper(7)
        )
    }
}
