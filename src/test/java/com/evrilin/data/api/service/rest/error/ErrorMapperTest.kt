package com.evrilin.data.api.service.rest.error

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

class ErrorMapperTest {

    private fun badRequest(body: String) = Response.error<Unit>(400, body.toResponseBody("application/json".toMediaType())).toApiError()

    @Test
    fun badRequestCarriesTheContextThatScreensReadForItsError() {
        // The sign-in screens show which email a profile is already linked to (ConnectChannelViewModel reads this context).
        val error = badRequest("""{"errors":[{"title":"profile_already_linked","description":"Linked"}],"context":{"profile_already_linked":{"email":"bo@example.org"}}}""")

        assertEquals(ApiError.BadRequest(BadRequestInfo(BadRequestInfo.Spec("profile_already_linked", "Linked"),
            BadRequestInfo.Context.ProfileAlreadyLinked("bo@example.org"))), error)
    }

    @Test
    fun badRequestWithoutContextOrReadableBody() {
        // An error given as a bare title with no entry in the context keeps its spec; a body that can't be read gives BadRequest(null).
        assertEquals(ApiError.BadRequest(BadRequestInfo(BadRequestInfo.Spec("channel_disabled"))),
            badRequest("""{"errors":["channel_disabled"],"context":{}}"""))
        assertEquals(ApiError.BadRequest(null), badRequest("not json"))
    }
}
