/*
 * Declares Retrofit endpoints that read and change one subscriber's data on a page: profile info,
 * tags, custom and system fields, sequences, and unsubscribing from each channel. Each method is a
 * suspend function that takes the page id in the path and either a subscriber_id query or a JSON
 * body, and returns the response wrapped in the app's Result type. Because every path starts with
 * a slash, Retrofit resolves it against the host of the base URL and drops the base URL's own
 * path. The methods share no state, so they can be called in any order.
 */
package app.api

import com.evrilin.data.api.dto.ClearCustomFieldRequestDto
import com.evrilin.data.api.dto.ClearSystemFieldRequestDto
import com.evrilin.data.api.dto.CufsAllDto
import com.evrilin.data.api.dto.SetCustomFieldRequestDto
import com.evrilin.data.api.dto.SetSystemFieldRequestDto
import com.evrilin.data.api.dto.SubscriberIdDto
import com.evrilin.data.api.dto.UserProfileWrapperDto
import com.evrilin.data.api.dto.UserSequenceToSendDto
import com.evrilin.data.api.dto.UserTagToSendDto
import com.evrilin.util.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SubscriberApi {
    /**
     * The page id is joined to the literal "fb" inside one path segment, so pageId "123" with
     * subscriber_id "42" gives /mobile/fb123/subscriber/info?subscriber_id=42.
     */
    @GET("/mobile/fb{pageId}/subscriber/info")
    suspend fun getSubscriberInfo(
        @Path("pageId") pageId: String,
        @Query("subscriber_id") userId: String
    ): Result<UserProfileWrapperDto>

    /**
     * Unlike the reads, this call and the other state-changing calls send the subscriber id in a
     * JSON body built from SubscriberIdDto rather than as a query parameter.
     */
    @POST("/mobile/fb{pageId}/subscriber/deleteData")
    suspend fun deleteSubscriberData(
        @Path("pageId") pageId: String,
        @Body body: SubscriberIdDto
    ): Result<Any>

    /**
     * addTag and removeTag send the same UserTagToSendDto shape, and their responses are typed as
     * Unit, so no response payload reaches the caller.
     */
    @POST("/mobile/fb{pageId}/subscriber/addTag")
    suspend fun addTag(
        @Path("pageId") pageId: String,
        @Body tagToSend: UserTagToSendDto
    ): Result<Unit>

    @POST("/mobile/fb{pageId}/subscriber/removeTag")
    suspend fun removeTag(
        @Path("pageId") pageId: String,
        @Body tag: UserTagToSendDto
    ): Result<Unit>

    @POST("/mobile/fb{pageId}/subscriber/unsubscribe")
    suspend fun unsubscribe(@Path("pageId") pageId: String, @Body userId: SubscriberIdDto): Result<Unit>

    /**
     * Reads all custom fields of one subscriber, passing the subscriber id as a query parameter,
     * like getSubscriberInfo.
     */
    @GET("/mobile/fb{pageId}/subscriberCustomField/list")
    suspend fun listCustomFields(
        @Path("pageId") pageId: String,
        @Query("subscriber_id") userId: String
    ): Result<CufsAllDto>

    /**
     * Custom fields use the subscriberCustomField path prefix, whereas the system fields below are
     * set and cleared under subscriber/.
     */
    @POST("/mobile/fb{pageId}/subscriberCustomField/set")
    suspend fun setCustomField(
        @Path("pageId") pageId: String,
        @Body body: SetCustomFieldRequestDto
    ): Result<Any>

    @POST("/mobile/fb{pageId}/subscriberCustomField/clear")
    suspend fun clearCustomField(
        @Path("pageId") pageId: String,
        @Body body: ClearCustomFieldRequestDto
    ): Result<Any>

    @POST("/mobile/fb{pageId}/subscriber/setSystemField")
    suspend fun setSystemField(
        @Path("pageId") pageId: String,
        @Body body: SetSystemFieldRequestDto
    ): Result<Any>

    @POST("/mobile/fb{pageId}/subscriber/clearSystemField")
    suspend fun clearSystemField(
        @Path("pageId") pageId: String,
        @Body body: ClearSystemFieldRequestDto
    ): Result<Any>

    /**
     * Each per-channel unsubscribe below posts the same SubscriberIdDto body and differs only in
     * its path, so adding a channel means adding another method of this shape.
     */
    @POST("/mobile/fb{pageId}/subscriber/unsubscribeFromSms")
    suspend fun unsubscribeFromSms(
        @Path("pageId") pageId: String,
        @Body body: SubscriberIdDto
    ): Result<Any>

    @POST("/mobile/fb{pageId}/subscriber/unsubscribeFromEmail")
    suspend fun unsubscribeFromEmail(
        @Path("pageId") pageId: String,
        @Body body: SubscriberIdDto
    ): Result<Any>

    @POST("/mobile/fb{pageId}/subscriber/unsubscribeFromWhatsApp")
    suspend fun unsubscribeFromWhatsApp(
        @Path("pageId") pageId: String,
        @Body body: SubscriberIdDto
    ): Result<Any>

    @POST("/mobile/fb{pageId}/subscriber/unsubscribeFromInstagram")
    suspend fun unsubscribeFromInstagram(
        @Path("pageId") pageId: String,
        @Body body: SubscriberIdDto
    ): Result<Any>

    /**
     * Sequence membership uses the same UserSequenceToSendDto body for both adding and removing.
     */
    @POST("/mobile/fb{pageId}/subscriber/addToSequence")
    suspend fun addToSequence(
        @Path("pageId") pageId: String,
        @Body sequence: UserSequenceToSendDto
    ): Result<Any>

    @POST("/mobile/fb{pageId}/subscriber/removeFromSequence")
    suspend fun removeFromSequence(
        @Path("pageId") pageId: String,
        @Body sequence: UserSequenceToSendDto
    ): Result<Any>

    @POST("/mobile/fb{pageId}/subscriber/unsubscribeFromTelegram")
    suspend fun unsubscribeFromTelegram(
        @Path("pageId") pageId: String,
        @Body body: SubscriberIdDto
    ): Result<Any>

    @POST("/mobile/fb{pageId}/subscriber/unsubscribeFromTikTok")
    suspend fun unsubscribeFromTikTok(
        @Path("pageId") pageId: String,
        @Body body: SubscriberIdDto
    ): Result<Any>
}
