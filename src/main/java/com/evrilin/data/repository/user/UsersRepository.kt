/*
 * Maps subscriber search DTOs to domain objects and wraps the subscriber REST endpoints for a
 * page. Every remote call runs on the API dispatcher and comes back as a Result from
 * executeAsResult. Only getUserProfile also writes to the local users table, switching to the DB
 * dispatcher for the insert, and getLocalUser reads that table back. The tag, sequence, field,
 * data-deletion and unsubscribe methods all follow one shape: build a request DTO from the
 * subscriber's string id and send it under the page's string id.
 */
package com.evrilin.data.repository.user

import com.evrilin.common.domain.search.findMatches
import com.evrilin.data.api.dto.SearchUserChunkDto
import com.evrilin.data.api.dto.SearchUserDto
import com.evrilin.domain.entity.SearchUser
import com.evrilin.domain.entity.SearchUserChunk
import com.evrilin.domain.entity.User
import com.evrilin.domain.entity.asLimiter
import com.evrilin.data.api.dto.ClearCustomFieldRequestDto
import com.evrilin.data.api.dto.ClearSystemFieldRequestDto
import com.evrilin.data.api.dto.SetCustomFieldRequestDto
import com.evrilin.data.api.dto.SetSystemFieldRequestDto
import com.evrilin.data.api.dto.SubscriberIdDto
import com.evrilin.data.api.dto.UserSequenceToSendDto
import com.evrilin.data.api.dto.UserTagToSendDto
import com.evrilin.data.api.service.rest.LiveChatApi
import com.evrilin.data.api.service.rest.SubscriberApi
import com.evrilin.data.db.dao.UsersDao
import com.evrilin.di.ApiDispatcher
import com.evrilin.di.DbDispatcher
import com.evrilin.di.logged.LoggedUserScope
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Page
import com.evrilin.ex.executeAsResult
import com.evrilin.ui.profile.base.domain.bo.UserProfileBo
import com.evrilin.ui.profile.base.domain.bo.toBo
import com.evrilin.util.Result
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Converts a search response chunk by mapping each entry's nested user through its toBo and
 * turning the raw limiter into a domain Limiter; total is copied as is.
 */
fun SearchUserChunkDto.toBo(): SearchUserChunk {
    return SearchUserChunk(
        users = users.map { it.user.toBo() },
        limiter = limiter.asLimiter(),
        total = total
    )
}

fun SearchUserDto.toBo(): SearchUser {
    // A name that is empty or only whitespace is replaced by the placeholder, so "  " becomes
    // "Unknown subscriber" and still goes through findMatches below.
    val realName = nameAsHtml.ifBlank { "Unknown subscriber" }
    // Falls back to the e-mail when no phone is set
    val phoneOrEmail = phone ?: email
    // If both phone and email are null, the contact field is null because the safe call skips
    // findMatches. The arguments are positional, so their order must follow SearchUser's
    // constructor.
    return SearchUser(
        User.Id(this.id),
        this.avatarUrl,
        User.Gender.of(gender),
        User.Status.of(status),
        this.tsAdded,
        phoneOrEmail?.findMatches(),
        realName.findMatches()
    )
}

/**
 * Scoped to the logged-in user. usersDao is internal rather than private, so other code in the
 * module can reach it directly.
 */
@LoggedUserScope
class UsersRepository @Inject constructor(
    private val liveChatApi: LiveChatApi,
    private val subscriberApi: SubscriberApi,
    internal val usersDao: UsersDao,
    @ApiDispatcher private val apiDispatcher: CoroutineDispatcher,
    @DbDispatcher private val dbDispatcher: CoroutineDispatcher
) {

    /**
     * Fetches a subscriber's profile and maps it to UserProfileBo. On success only, it stores the
     * profile's user locally before returning; a failure is returned without touching the
     * database.
     */
    suspend fun getUserProfile(
        pageId: Page.Id,
        userId: User.Id
    ): Result<UserProfileBo> = withContext(apiDispatcher) {
        // The success mapping keeps only the response's profile field.
        val result = subscriberApi
            .info(pageId.asStringId(), userId.asStringId())
            .executeAsResult { it.profile }
        // On failure, `value` holds the failure rather than a DTO, so it is rewrapped unchanged
        // and the mapping below only runs on success.
        val profile: Result<UserProfileBo> = if (result.isSuccess) {
            // The value is a DTO because `executeAsResult` was given `it.profile` as the success
            // mapping.
            Result(result.value.toBo())
        } else {
            Result(result.value)
        }
        // Cache the fetched user locally on success
        if (profile.isSuccess) {
            val bo = profile.value
            // The nested withContext moves only the insert onto the DB dispatcher and then resumes
            // on the API dispatcher. The caller gets the profile once the insert has finished; if
            // the insert throws, the exception propagates instead of a Result.
            withContext(dbDispatcher) { usersDao.insert(bo.user) }
        }
        profile
    }

    /**
     * Searches the page's subscribers by text, passing limiter.extract() as the request's limiting
     * argument and converting the response chunk with SearchUserChunkDto.toBo.
     */
    suspend fun searchUsers(
        pageId: Page.Id,
        query: String,
        limiter: Limiter,
    ): Result<SearchUserChunk> = withContext(apiDispatcher) {
        liveChatApi
            .searchSubscriber(pageId.asStringId(), query, limiter.extract())
            .executeAsResult { it.toBo() }
    }

    /**
     * The return types of this and the following write methods are inferred from executeAsResult()
     * with no mapping, so callers get the endpoint's raw Result. The tag id travels in the request
     * body with the subscriber id.
     */
    suspend fun addTag(pageId: Page.Id, userId: User.Id, tagId: Long) = withContext(apiDispatcher) {
        subscriberApi
            .addTag(pageId.asStringId(), UserTagToSendDto(userId.asStringId(), tagId))
            .executeAsResult()
    }

    suspend fun removeTag(pageId: Page.Id, userId: User.Id, tagId: Long) = withContext(apiDispatcher) {
        subscriberApi
            .removeTag(pageId.asStringId(), UserTagToSendDto(userId.asStringId(), tagId))
            .executeAsResult()
    }

    suspend fun addToSequence(pageId: Page.Id, userId: User.Id, sequenceId: Long) = withContext(apiDispatcher) {
        subscriberApi
            .addToSequence(pageId.asStringId(), UserSequenceToSendDto(userId.asStringId(), sequenceId))
            .executeAsResult()
    }

    suspend fun removeFromSequence(pageId: Page.Id, userId: User.Id, sequenceId: Long) = withContext(apiDispatcher) {
        subscriberApi
            .removeFromSequence(pageId.asStringId(), UserSequenceToSendDto(userId.asStringId(), sequenceId))
            .executeAsResult()
    }

    /**
     * System fields are addressed by a field name, while the custom field methods below use a
     * field id; both send the value as a string.
     */
    suspend fun setSystemField(pageId: Page.Id, subscriberId: User.Id, field: String, value: String) = withContext(apiDispatcher) {
        subscriberApi.setSystemField(pageId.asStringId(), SetSystemFieldRequestDto(subscriberId.asStringId(), field, value)).executeAsResult()
    }

    suspend fun clearSystemField(pageId: Page.Id, subscriberId: User.Id, field: String) = withContext(apiDispatcher) {
        subscriberApi.clearSystemField(pageId.asStringId(), ClearSystemFieldRequestDto(subscriberId.asStringId(), field)).executeAsResult()
    }

    suspend fun setCustomField(pageId: Page.Id, subscriberId: User.Id, fieldId: String, value: String) = withContext(apiDispatcher) {
        subscriberApi.setCustomField(pageId.asStringId(), SetCustomFieldRequestDto(subscriberId.asStringId(), fieldId, value)).executeAsResult()
    }

    suspend fun clearCustomField(pageId: Page.Id, subscriberId: User.Id, fieldId: String) = withContext(apiDispatcher) {
        subscriberApi.clearCustomField(pageId.asStringId(), ClearCustomFieldRequestDto(subscriberId.asStringId(), fieldId)).executeAsResult()
    }

    /**
     * Sends only the subscriber id; no local data is removed here.
     */
    suspend fun deleteUserData(pageId: Page.Id, subscriberId: User.Id) = withContext(apiDispatcher) {
        subscriberApi.deleteUserData(pageId.asStringId(), SubscriberIdDto(subscriberId.asStringId())).executeAsResult()
    }

    /**
     * Each unsubscribe method calls a separate channel endpoint with the same subscriber-id body.
     */
    suspend fun unsubscribeFromFacebook(pageId: Page.Id, userId: User.Id) = withContext(apiDispatcher) {
        subscriberApi.unsubscribe(pageId.asStringId(), SubscriberIdDto(userId.asStringId())).executeAsResult()
    }

    suspend fun unsubscribeFromSms(pageId: Page.Id, userId: User.Id) = withContext(apiDispatcher) {
        subscriberApi.unsubscribeFromSms(pageId.asStringId(), SubscriberIdDto(userId.asStringId())).executeAsResult()
    }

    suspend fun unsubscribeFromEmail(pageId: Page.Id, userId: User.Id) = withContext(apiDispatcher) {
        subscriberApi.unsubscribeFromEmail(pageId.asStringId(), SubscriberIdDto(userId.asStringId())).executeAsResult()
    }

    suspend fun unsubscribeFromWhatsapp(pageId: Page.Id, userId: User.Id) = withContext(apiDispatcher) {
        subscriberApi.unsubscribeFromWhatsapp(pageId.asStringId(), SubscriberIdDto(userId.asStringId())).executeAsResult()
    }

    suspend fun unsubscribeFromInstagram(pageId: Page.Id, userId: User.Id) = withContext(apiDispatcher) {
        subscriberApi.unsubscribeFromInstagram(pageId.asStringId(), SubscriberIdDto(userId.asStringId())).executeAsResult()
    }

    suspend fun unsubscribeFromTelegram(pageId: Page.Id, userId: User.Id) = withContext(apiDispatcher) {
        subscriberApi.unsubscribeFromTelegram(pageId.asStringId(), SubscriberIdDto(userId.asStringId())).executeAsResult()
    }

    suspend fun unsubscribeFromTikTok(pageId: Page.Id, userId: User.Id) = withContext(apiDispatcher) {
        subscriberApi.unsubscribeFromTikTok(pageId.asStringId(), SubscriberIdDto(userId.asStringId())).executeAsResult()
    }

    /**
     * Reads the cached user on the DB dispatcher. findUserById yields a collection, so null means
     * no cached row, and only the first of several matches is returned.
     */
    suspend fun getLocalUser(userId: User.Id): User? = withContext(dbDispatcher) {
        usersDao.findUserById(userId).firstOrNull()
    }
}
