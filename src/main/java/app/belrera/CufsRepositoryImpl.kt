/*
 * Wraps three API clients behind the repository interface. Each method calls one API with the
 * string forms of its ids, checks isSuccess, and on success converts the payload: toBo for custom
 * fields, the sequences list for sequences. No state is kept between calls.
 */
package app.belrera

import app.api.CustomFieldsApi
import app.api.SequenceApi
import app.api.SubscriberApi
import app.belrera.domain.CufsRepository
import com.evrilin.ui.profile.base.domain.bo.toBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.util.Result

class CufsRepositoryImpl(val cufsApi: SubscriberApi, val sequencesApi: SequenceApi, val audienceCufsApi: CustomFieldsApi) : CufsRepository {
    override suspend fun getAudienceCufs(argPageId: Page.Id): Result<*> {
        val response = audienceCufsApi.listCustomFields(argPageId.asStringId())
        if (response.isSuccess) {
            val cufs = response.value
            return Result<Any?>(cufs.toBo())
        }
        // On failure the raw response value is wrapped unconverted, so callers must tell the two
        // cases apart by the Result itself.
        return Result<Any?>(response.value)
    }

    override suspend fun getAllCufs(argPageId: Page.Id, argSubscriberId: User.Id): Result<*> {
        val response = cufsApi.listCustomFields(argPageId.asStringId(), argSubscriberId.asStringId())
        if (response.isSuccess) {
            val cufs = response.value
            return Result<Any?>(cufs.toBo())
        }
        return Result<Any?>(response.value)
    }

    override suspend fun getSequences(argPageId: Page.Id): Result<*> {
        val response = sequencesApi.listSequences(argPageId.asStringId())
        if (response.isSuccess) {
            val w = response.value
            return Result<Any?>(w.sequences)
        }
        return Result<Any?>(response.value)
    }
}
