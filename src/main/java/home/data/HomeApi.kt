package home.data

import com.evrilin.ui.home.data.HomeDataResponseDto
import com.evrilin.ui.home.data.HomeSectionsResponseDto
import com.evrilin.util.Result
import eg0.f_2
import eg0.s_2

interface HomeApi {

    /**
     * pageId is inserted directly after the literal "fb", so the path becomes, for example,
     * /mobile/fb42/home/data.
     */
    @f_2("/mobile/fb{pageId}/home/data")
    suspend fun getHomeData(
        @s_2("pageId") pageId: String
    ): Result<HomeDataResponseDto>

    @f_2("/mobile/fb{pageId}/home")
    suspend fun getHomeSections(
        @s_2("pageId") pageId: String
    ): Result<HomeSectionsResponseDto>
}
