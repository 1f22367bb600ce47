/*
 * Fetches the Instagram connection for the given query parameters. Mode 0 returns the raw
 * response; other modes retry and map it to the domain object.
 */
package instagram

import com.evrilin.ui.signin.connect.instagram.data.InstagramConnectionDto
import com.evrilin.ui.signin.connect.instagram.data.InstagramConnectionMapper
import com.evrilin.ui.signin.connect.instagram.domain.InstagramConnectionBo
import com.evrilin.util.Result
import network.retryWithDelay
import retrofit2.Response

class InstagramConnectionAction(
  private val repository: PageFlowApi,
  private val params: Map<String, String>,
  private val mode: Int // 0: raw response, 1: response mapped to InstagramConnectionBo
) {

  suspend fun execute(): Any? {
    return if (mode == 0) repository.api.getInstagramConnection(params)
    else {
      // Any mode other than 0 lands here. It reruns the action in mode 0 inside retryWithDelay and
      // casts the untyped result back to the response type.
      val dto = retryWithDelay { InstagramConnectionAction(repository, params, 0).execute() as Response<InstagramConnectionDto> }
        if (dto.isSuccess) Result<InstagramConnectionBo>(InstagramConnectionMapper.toBo(dto.value)) else Result<InstagramConnectionBo>(dto.value)
    }
  }
}
