/*
 * Sends the Instagram config binding request for an account and use case. A successful result's
 * value is mapped to the domain connection object; otherwise the failed value is rewrapped.
 */
package instagram

import com.evrilin.domain.entity.Page
import com.evrilin.ui.signin.connect.instagram.data.BindInstagramConfigRequestDto
import com.evrilin.ui.signin.connect.instagram.data.InstagramConnectionMapper
import com.evrilin.ui.signin.connect.instagram.domain.InstagramConnectionBo
import com.evrilin.util.Result

class BindInstagramConfigAction(
  private val repository: PageFlowApi,
  private val accountId: String,
  private val useCase: String,
  private val pageId: Page.Id?
) {


  suspend fun execute(): Result<out InstagramConnectionBo> {
    val dto = repository.api.bindInstagramConfig(
      BindInstagramConfigRequestDto(accountId = accountId, useCase = useCase, fbPageId = pageId?.asStringId())
    )

    return if (dto.isSuccess) Result<InstagramConnectionBo>(InstagramConnectionMapper.toBo(dto.value))
    else Result<InstagramConnectionBo>(dto.value)
  }
}
