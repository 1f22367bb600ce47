/*
 * Assembles a user profile from its DTO, building the user, channels, cuf folders and sufs. Null
 * channels are removed, and Facebook channels lose opt-in when the user is unsubscribed.
 */
package com.evrilin.ui.profile.base.domain.bo

import com.evrilin.data.api.dto.SequenceSpecDto
import com.evrilin.data.api.dto.ShopifyFieldsDto
import com.evrilin.data.api.dto.UserTagDto
import com.evrilin.domain.entity.ChannelBo
import com.evrilin.domain.entity.User
import com.evrilin.ui.profile.channels.base.domain.OptInSourceBo
import com.evrilin.data.api.dto.UserProfileDto
import com.evrilin.ui.profile.channels.base.domain.toBo

data class UserProfileBo(
    val user: User,
    val timezone: String,
    val shopifyFields: ShopifyFieldsDto? = null,
    val tags: List<UserTagDto>,
    val sequences: List<SequenceSpecDto>? = null,
    val cufFolders: List<CufFolderBo>,
    val sufs: SufsBo,
    val channels: List<ChannelBo>,
    val optInSource: OptInSourceBo
)

fun UserProfileDto.toBo(): UserProfileBo {
    val user = User(
        User.Id(id),
        name,
        avatarUrl,
        User.Gender.of(gender),
        User.Status.of(status)
    )

    // For unsubscribed users, Facebook channels are copied with active = false
    val channels = if(user.status == User.Status.Unsubscribed) {
        // Null entries are dropped in both branches; only the Facebook copy changes.
        channels.mapNotNull { channel ->
            if (channel is ChannelBo.Facebook) channel.copy(hasOptIn = false) else channel
        }
    } else channels.filterNotNull()

    return UserProfileBo(
        user = user,
        timezone = timezone.replace("UTC", "GMT"),
        shopifyFields = shopifyFields,
        tags = tags,
        sequences = sequences?.map { it.sequence },
        cufFolders = toCufFoldersBo({ cufs }, { cufFolders }),
        sufs = sufs.toBo(),
        channels = channels,
        optInSource = optInSource.toBo()
    )
}
