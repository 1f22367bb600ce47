/*
 * Maps the connection flow type to the use case string the server receives and requests an
 * Instagram OAuth URL for the page.
 */
package instagram

import com.evrilin.domain.entity.Page
import com.evrilin.ui.signin.connect.instagram.data.InstagramOAuthUrlDto
import instagram.bo.ConnectMetaFlowType
import retrofit2.Response

class ConnectInstagramAction(
  private val repository: PageFlowApi,
  private val pageId: Page.Id?,
  private val mode: ConnectMetaFlowType
) {

  suspend fun execute(): Response<InstagramOAuthUrlDto> {
    // The when is an expression, so it must cover every flow type and a new type needs a string
    // here.
    val useCase = when (mode) {
      ConnectMetaFlowType.NewConnection -> "connect"
      ConnectMetaFlowType.UpdatePermissions -> "updatePermissions"
      ConnectMetaFlowType.UnifiedConnection -> "fensaLiaUnified"
    }
    return repository.api.getInstagramOAuthUrl(
      accountId = pageId?.asStringId(),
      useCase = useCase
    )
  }
}
