/*
 * Controls a page's default reply automation: switching it on or off, toggling whether story
 * replies are skipped, setting it up and changing its type. Only setup returns data, the nested
 * DefaultReplyDto.Data type. The other three return Unit, so the caller learns only the HTTP
 * outcome.
 */
package com.evrilin.data.api.service.rest.automation

import com.evrilin.data.api.dto.defaultreply.DefaultReplyDto
import com.evrilin.data.api.dto.defaultreply.DefaultReplySwitchDto
import com.evrilin.data.api.dto.defaultreply.DefaultReplyTypeRequestDto
import com.evrilin.data.api.dto.defaultreply.SetupDefaultReplyRequestDto
import com.evrilin.data.api.dto.defaultreply.SwitchSkipStoryRepliesRequestDto

import kotlin.Unit

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface DefaultReplyApi {
    @POST("/mobile/fb{pageId}/automation/defaultReply/switch")
    fun switch(@Path("pageId") pageId: String, @Body body: DefaultReplySwitchDto): Call<Unit>

    @POST("/mobile/fb{pageId}/automation/defaultReply/switchSkipStoryReplies")
    fun switchSkipStoryReplies(
        @Path("pageId") pageId: String,
        @Body body: SwitchSkipStoryRepliesRequestDto,
    ): Call<Unit>

    /**
     * The return type is the nested Data type rather than the DefaultReplyDto wrapper, so the
     * converter parses the top-level reply as that inner shape.
     */
    @POST("/mobile/fb{pageId}/automation/defaultReply/setup")
    fun setup(
        @Path("pageId") pageId: String,
        @Body body: SetupDefaultReplyRequestDto,
    ): Call<DefaultReplyDto.Data>

    /**
     * Changing the type goes to its own endpoint, separate from setup, with a dedicated request
     * DTO.
     */
    @POST("/mobile/fb{pageId}/automation/defaultReply/changeType")
    fun changeType(
        @Path("pageId") pageId: String,
        @Body body: DefaultReplyTypeRequestDto,
    ): Call<Unit>
}
