/*
 * Fetches an Instagram OAuth URL with retries and makes it absolute. It ensures the URL carries
 * force_login, then returns it with its state parameter.
 */
package instagram

import android.net.Uri
import com.evrilin.domain.entity.Page
import com.evrilin.util.Result
import instagram.bo.ConnectMetaFlowType
import instagram.bo.InstagramOAuthLinkBo
import network.retryWithDelay
import uris.withHttpsScheme
import java.net.URI

class InstagramOAuthUrlAction(
  private val repository: PageFlowApi,
  private val pageId: Page.Id?,
  private val mode: ConnectMetaFlowType
) {

  suspend fun execute(): Result<out InstagramOAuthLinkBo> {
    val useCase = ConnectInstagramAction(repository, pageId, mode)
    val dto = retryWithDelay { useCase.execute() }

    return if (dto.isSuccess) {
      // relative URLs are resolved against the API base URL
      val url = dto.value.value.let {
        if (it.startsWith("http://") || it.startsWith("https://")) it
        else URI.create(repository.urlConfig.endpointProvider.baseUrl()).resolve(it).toString()
      }
      Result(
        Uri.parse(url).run {
          val url = this.withHttpsScheme()
            .let { url ->
              if (url.getQueryParameter("force_login") != null) url
              else url.buildUpon().appendQueryParameter("force_login", "true").build()
            }

          InstagramOAuthLinkBo(
            oAuthUrl = url.toString(),
            state = url.getQueryParameter("state")
          )
        }
      )
    } else Result(dto.value)
  }
}
