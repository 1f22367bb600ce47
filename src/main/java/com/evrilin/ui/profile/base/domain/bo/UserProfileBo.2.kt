package com.evrilin.ui.profile.base.domain.bo

import com.evrilin.data.api.dto.UserProfileDto
import com.evrilin.domain.entity.ChannelBo
import com.evrilin.domain.entity.User
import com.evrilin.ui.profile.channels.base.domain.toBo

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
        // mapNotNull also drops null entries, so both branches give a list without nulls.
        channels.mapNotNull { channel ->
            if (channel is ChannelBo.Facebook) channel.copy(active = false) else channel
        }
    } else channels.filterNotNull()

    return UserProfileBo(
        user = user,
        timezone = timezone.replace("UTC", "GMT"),
        shopify = shopifyFields,
        tags = tags,
        seqs = sequences?.map { it.sequence },
        cufs = toCufFoldersBo({ cufs }, { cufFolders }),
        sufs = sufs.toBo(),
        channels = channels,
        optInsources = optInSource.toBo()
    )
}
