package app.belrera

import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.util.Result

/**
 * Loads a page's custom fields (audience-wide or for one user) and its sequences.
 * Implemented by [CufsRepositoryImpl]; each call answers a Result either way.
 */
interface CufsRepository {
    suspend fun getAudienceCufs(argPageId: Page.Id): Result<*>

    suspend fun getAllCufs(argPageId: Page.Id, argSubscriberId: User.Id): Result<*>

    suspend fun getSequences(argPageId: Page.Id): Result<*>
}
