/*
 * Declares the Retrofit endpoints for Instagram connection: fetching the connection for arbitrary
 * query parameters, binding a config, getting the OAuth URL and listing accounts for a state.
 */
package instagram

import com.evrilin.ui.signin.connect.instagram.data.BindInstagramConfigRequestDto
import com.evrilin.ui.signin.connect.instagram.data.InstagramAccountsListDto
import com.evrilin.ui.signin.connect.instagram.data.InstagramConnectionDto
import com.evrilin.ui.signin.connect.instagram.data.InstagramOAuthUrlDto
import com.evrilin.util.Result
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface InstagramApi {

  @GET("/mobile/auth/instagramOAuth")
  suspend fun getInstagramConnection(@QueryMap params: Map<String, String>): Response<InstagramConnectionDto>

  /**
   * This endpoint and igAccountsList return Result rather than Response, so Retrofit needs a call
   * adapter that produces that type.
   */
  @POST("/mobile/user/bindInstagramConfig")
  suspend fun bindInstagramConfig(
    @Body body: BindInstagramConfigRequestDto
  ): Result<InstagramConnectionDto>

  @GET("/mobile/user/getInstagramOAuthUrl")
  suspend fun getInstagramOAuthUrl(
    @Query("account_id") accountId: String?,
    @Query("use_case") useCase: String?
  ): Response<InstagramOAuthUrlDto>

  @GET("/mobile/user/igAccountsList")
  suspend fun getInstagramAccounts(@Query("state") state: String): Result<InstagramAccountsListDto>
}
