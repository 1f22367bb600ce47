/*
 * Sends a connect request through source.key, carrying pageId as a string and the source's own
 * page id, or null when unset. It wraps the response's account id in a Page.Id.
 */
package app.pagebinding

import com.evrilin.domain.entity.Page
import com.evrilin.ui.signin.connect.facebook.data.ConnectFbPageRequestDto
import com.evrilin.ui.signin.connect.facebook.domain.FacebookConnectionBo

class ConnectFbPageAction(
    val source: PageScope,
    val pageId: Long,
) {
    suspend operator fun invoke(): FacebookConnectionBo {
        val dto = ConnectFbPageRequestDto(
            pageId.toString(),
            source.pageId?.asStringId(),
        )
        val response = source.key.connectFbPage(dto)

        return FacebookConnectionBo(
            Page.Id(response.accountId),
        )
    }
}
