/*
 * Declares two Retrofit suspend endpoints. One is a GET returning the user's page connections, and
 * the other is a POST that sends a connect request as its body and returns the resulting
 * connection.
 */
package app.pagebinding

import com.evrilin.ui.signin.connect.facebook.data.ConnectFbPageRequestDto
import com.evrilin.ui.signin.connect.facebook.data.FacebookConnectionDto
import com.evrilin.ui.signin.connect.facebook.data.FacebookPageConnectionsDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface FacebookPagesApi {

    @GET("/mobile/user/fbPages")
    suspend fun fetchFbPages(): FacebookPageConnectionsDto

    @POST("/mobile/user/connectFbPage")
    suspend fun connectFbPage(@Body body: ConnectFbPageRequestDto): FacebookConnectionDto
}
