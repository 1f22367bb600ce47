/*
 * Reads subscribers from a local database and from the subscriber API and turns both into User
 * values. loadUser runs a QueryInvoker for one id through the DAO's database and maps the first
 * result's gender, status and timestamp. loadUserProfile fetches the page-scoped profile, builds a
 * ChannelInfo with channels, fields, contact data and opt-in source, and then writes the User back
 * through the same database path. The write happens only after a successful fetch.
 */
package userprofile

import app.api.LiveChatApi
import app.api.SubscriberApi
import app.bundle.util.AppUtils
import app.channels.usecases.ApiOptInSource
import app.channels.usecases.CustomOptInSource
import app.channels.usecases.DirectOptInSource
import app.channels.usecases.GtOptInSource
import app.channels.usecases.ImportOptInSource
import app.channels.usecases.InstagramOptInSource
import app.channels.usecases.ManualOptInSource
import app.channels.usecases.SmsOptInSource
import app.channels.usecases.TelegramOptInSource
import app.channels.usecases.TikTokOptInSource
import app.channels.usecases.WhatsAppOptInSource
import app.conversation4.QueryInvoker
import app.conversation4.UserDao
import app.coroutine.cancel.TimezoneUtils
import app.data.model.UserGenderDbo
import app.mapping.ChannelInfo
import app.mapping.ContactInfo
import app.mapping.ProfileFieldMapper
import app.messaging.Gender2
import app.messaging.SubscriptionStatus
import app.messaging.User
import com.bumptech.glide.c_2
import com.google.android.gms.internal.measurement.z3_2
import com.evrilin.domain.entity.ChannelBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User as UserEntity
import com.evrilin.data.api.dto.UserProfileWrapperDto
import com.evrilin.ui.profile.base.domain.bo.SufBo
import com.evrilin.util.Result
import app.coroutine.cancel.v_2
import mb.i_2
import ub0.e_2

/**
 * store is public because callers such as UserProfileLambda build search calls on it directly.
 */
class UserRepository(
    val store: LiveChatApi,
    private val api: SubscriberApi,
    private val dispatcher: UserDao,
    private val scope: v_2
) {

    /**
     * Returns null when the query yields nothing; otherwise only the first result is converted and
     * any further results are ignored.
     */
    suspend fun loadUser(id: UserEntity.Id): User? {
        val invoker = QueryInvoker(id.asStringId(), dispatcher)
        val dbo = i_2.y(dispatcher.database, true, false,
            invoker).firstOrNull() ?: return null
        // Database gender maps one to one onto Gender2, and a missing gender stays null rather
        // than becoming Unknown.
        val activity = when (dbo.gender) {
            UserGenderDbo.MALE -> Gender2.Male
            UserGenderDbo.FEMALE -> Gender2.Female
            UserGenderDbo.UNKNOWN -> Gender2.Unknown
            null -> null
        }
        val status = z3_2.S(dbo.status)
        // priority comes from the stored tsAdded value, whereas a User built from the API response
        // gets 0.
        return User(
            id = UserEntity.Id(dbo.id),
            name = dbo.name,
            avatarUrl = dbo.avatarUrl,
            gender = activity,
            status = status,
            priority = dbo.tsAdded
        )
    }

    /**
     * Fetches one subscriber's profile for a page, maps it to ChannelInfo on success and then
     * stores the user; the Result built here is returned either way.
     */
    suspend fun loadUserProfile(
        pageId: Page.Id,
        id: UserEntity.Id
    ): Result<ChannelInfo> {
        val response = api.getSubscriberInfo(
            pageId = pageId.asStringId(),
            subscriberId = id.asStringId()
        )
        val result = if (response.isSuccess) {
            val dto = (response.value as UserProfileWrapperDto).profile
            val gender = dto.gender?.let(AppUtils::mapGender)
            val status = AppUtils.mapStatus(dto.status)
            val user = User(UserEntity.Id(dto.id), dto.name, dto.avatarUrl, gender, status, 0L)
            // Only SUSPENDED changes the channels: a Facebook channel with hasJsonData = true
            // comes back with false, while other channel types pass through as they are.
            val channels = when (status) {
                SubscriptionStatus.SUSPENDED -> {
                    // для этого статуса у Facebook-каналов явно выставляем hasJsonData = false
                    dto.channels.mapNotNull {
                        when (it) {
                            is ChannelBo.Facebook -> it.copy(hasJsonData = false)
                            else -> it
                        }
                    }
                }
                else -> {
                    e_2.r0(dto.channels)
                }
            }
            val timezoneId = TimezoneUtils.replace(dto.timezone, "UTC", "GMT")
            // An optInSource outside the ten listed keys, such as "landing", becomes
            // CustomOptInSource holding that raw string; sequences stay null when the DTO has
            // none.
            Result<ChannelInfo>(
                ChannelInfo(
                    user = user,
                    timezone = timezoneId,
                    shopifyFields = dto.shopifyFields,
                    tags = dto.tags,
                    sequences = dto.sequences?.map { it.sequence },
                    customFields = c_2.o(
                        dto,
                        ProfileFieldMapper(0),
                        ProfileFieldMapper(1)
                    ),
                    suf = ContactInfo(
                        email = SufBo.Email(dto.sufs.email),
                        phone = SufBo.Phone(dto.sufs.phone)
                    ),
                    channels = channels,
                    optInSource = when(dto.optInSource) {
                       "telegram" -> TelegramOptInSource
                       "direct" -> DirectOptInSource
                       "direct_whatsapp" -> WhatsAppOptInSource
                       "manual" -> ManualOptInSource
                       "direct_instagram" -> InstagramOptInSource
                       "direct_tiktok" -> TikTokOptInSource
                       "gt" -> GtOptInSource
                       "api" -> ApiOptInSource
                       "channel_sms" -> SmsOptInSource
                       "import_subscribers" -> ImportOptInSource
                       else -> CustomOptInSource(dto.optInSource)
                    }
                )
            )
        } else {
            // The unsuccessful response's value is wrapped in a new Result without building any
            // ChannelInfo.
            Result<ChannelInfo>(response.value)
        }
        // Storing runs only after a successful mapping, so a failed fetch never touches the
        // database.
        if (result.isSuccess) {
            val user = (result.value as ChannelInfo).user

            val dbo = z3_2.T(user)
            // The invoker gets 0 instead of an id and carries the converted user; the flags passed
            // next are the reverse of those used in loadUser.
            val invoker = QueryInvoker(0, dispatcher, dbo)
            i_2.y(dispatcher.database, false, true,
                invoker)
        }
        // The outcome of the write is not inspected; the caller receives the mapped result
        // regardless.
        return result
    }
}
