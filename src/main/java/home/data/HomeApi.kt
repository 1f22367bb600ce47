/*
 * Retrofit endpoints for a page's home screen, one for its data and one for its sections, both
 * returning Result.
 */
package home.data

import com.evrilin.ui.home.data.HomeDataResponseDto
import com.evrilin.ui.home.data.HomeSectionsResponseDto
import com.evrilin.util.Result
import retrofit2.http.GET
import retrofit2.http.Path

interface HomeApi {

    /**
     * pageId is spliced directly after the literal fb in the path.
     */
    @GET("/mobile/fb{pageId}/home/data")
    suspend fun getHomeData(
        @Path("pageId") pageId: String
    ): Result<HomeDataResponseDto>

    @GET("/mobile/fb{pageId}/home")
    suspend fun getHomeSections(
        @Path("pageId") pageId: String
    ): Result<HomeSectionsResponseDto>
}
