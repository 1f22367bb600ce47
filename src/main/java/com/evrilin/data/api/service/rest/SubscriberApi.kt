/*
 * Drives per-subscriber operations for a page: reading a profile and its custom fields, adding or
 * removing tags and sequences, setting or clearing custom and system fields, unsubscribing from
 * channels and deleting data. Every method returns a Retrofit Call, so nothing is sent until the
 * caller executes or enqueues it, and each Call runs only once unless cloned. The two reads
 * identify the subscriber with the subscriber_id query parameter. The writes take only the page id
 * in the path and put everything else in the request body.
 */
package com.evrilin.data.api.service.rest

import com.evrilin.data.api.dto.ClearCustomFieldRequestDto
import com.evrilin.data.api.dto.ClearSystemFieldRequestDto
import com.evrilin.data.api.dto.CufsAllDto
import com.evrilin.data.api.dto.SetCustomFieldRequestDto
import com.evrilin.data.api.dto.SetSystemFieldRequestDto
import com.evrilin.data.api.dto.SubscriberIdDto
import com.evrilin.data.api.dto.UserProfileWrapperDto
import com.evrilin.data.api.dto.UserSequenceToSendDto
import com.evrilin.data.api.dto.UserTagToSendDto

import kotlin.Unit

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SubscriberApi {

    /**
     * userId is sent as subscriber_id, so page 42 and user abc yield
     * /mobile/fb42/subscriber/info?subscriber_id=abc.
     */
    @GET("/mobile/fb{pageId}/subscriber/info")
    fun info(
        @Path("pageId") pageId: String,
        @Query("subscriber_id") userId: String,
    ): Call<UserProfileWrapperDto>

    /**
     * This uses the subscriberCustomField prefix rather than subscriber, which setCustomField and
     * clearCustomField share.
     */
    @GET("/mobile/fb{pageId}/subscriberCustomField/list")
    fun subscriberCustomFieldList(
        @Path("pageId") pageId: String,
        @Query("subscriber_id") userId: String,
    ): Call<CufsAllDto>

    // TAGS
    @POST("/mobile/fb{pageId}/subscriber/addTag")
    fun addTag(
        @Path("pageId") pageId: String,
        @Body tagToSend: UserTagToSendDto,
    ): Call<Unit>

    /**
     * It takes the same UserTagToSendDto as addTag, so both endpoints expect one body shape.
     */
    @POST("/mobile/fb{pageId}/subscriber/removeTag")
    fun removeTag(
        @Path("pageId") pageId: String,
        @Body tag: UserTagToSendDto,
    ): Call<Unit>

    /**
     * The result is typed as Any, so the reply is not mapped to a DTO and only the HTTP status
     * gives a checked outcome.
     */
    @POST("/mobile/fb{pageId}/subscriberCustomField/set")
    fun setCustomField(
        @Path("pageId") pageId: String,
        @Body body: SetCustomFieldRequestDto,
    ): Call<Any>

    @POST("/mobile/fb{pageId}/subscriberCustomField/clear")
    fun clearCustomField(
        @Path("pageId") pageId: String,
        @Body body: ClearCustomFieldRequestDto,
    ): Call<Any>

    // sequences
    @POST("/mobile/fb{pageId}/subscriber/addToSequence")
    fun addToSequence(
        @Path("pageId") pageId: String,
        @Body sequence: UserSequenceToSendDto,
    ): Call<Any>

    /**
     * It uses the same UserSequenceToSendDto as addToSequence, so one instance can describe both
     * the add and a later removal.
     */
    @POST("/mobile/fb{pageId}/subscriber/removeFromSequence")
    fun removeFromSequence(
        @Path("pageId") pageId: String,
        @Body sequence: UserSequenceToSendDto,
    ): Call<Any>

    /**
     * System fields go to the subscriber prefix, while custom fields go to subscriberCustomField.
     */
    @POST("/mobile/fb{pageId}/subscriber/setSystemField")
    fun setSystemField(
        @Path("pageId") pageId: String,
        @Body body: SetSystemFieldRequestDto,
    ): Call<Any>

    @POST("/mobile/fb{pageId}/subscriber/clearSystemField")
    fun clearSystemField(
        @Path("pageId") pageId: String,
        @Body body: ClearSystemFieldRequestDto,
    ): Call<Any>

    /**
     * Unlike the channel-specific variants below, the result is Unit, so Retrofit's Unit converter
     * discards any response body.
     */
    @POST("/mobile/fb{pageId}/subscriber/unsubscribe")
    fun unsubscribe(
        @Path("pageId") pageId: String,
        @Body userId: SubscriberIdDto
    ): Call<Unit>

    /**
     * Each unsubscribeFrom endpoint takes the same SubscriberIdDto body and differs only in the
     * final path segment.
     */
    @POST("/mobile/fb{pageId}/subscriber/unsubscribeFromEmail")
    fun unsubscribeFromEmail(
        @Path("pageId") pageId: String,
        @Body body: SubscriberIdDto,
    ): Call<Any>

    @POST("/mobile/fb{pageId}/subscriber/unsubscribeFromInstagram")
    fun unsubscribeFromInstagram(
        @Path("pageId") pageId: String,
        @Body body: SubscriberIdDto,
    ): Call<Any>

    @POST("/mobile/fb{pageId}/subscriber/unsubscribeFromSms")
    fun unsubscribeFromSms(
        @Path("pageId") pageId: String,
        @Body body: SubscriberIdDto,
    ): Call<Any>

    @POST("/mobile/fb{pageId}/subscriber/unsubscribeFromTelegram")
    fun unsubscribeFromTelegram(
        @Path("pageId") pageId: String,
        @Body body: SubscriberIdDto,
    ): Call<Any>

    @POST("/mobile/fb{pageId}/subscriber/unsubscribeFromTikTok")
    fun unsubscribeFromTikTok(
        @Path("pageId") pageId: String,
        @Body body: SubscriberIdDto,
    ): Call<Any>

    /**
     * The Kotlin name spells Whatsapp while the path spells WhatsApp, and only the path string
     * reaches the server.
     */
    @POST("/mobile/fb{pageId}/subscriber/unsubscribeFromWhatsApp")
    fun unsubscribeFromWhatsapp(
        @Path("pageId") pageId: String,
        @Body body: SubscriberIdDto,
    ): Call<Any>

    /**
     * The method name deleteUserData maps to the path deleteData, and the body is the same
     * SubscriberIdDto that the unsubscribe calls use.
     */
    @POST("/mobile/fb{pageId}/subscriber/deleteData")
    fun deleteUserData(
        @Path("pageId") pageId: String,
        @Body body: SubscriberIdDto,
    ): Call<Any>
}
