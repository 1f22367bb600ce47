package com.evrilin.ui.profile.base.domain.bo

import com.evrilin.data.api.dto.SequenceSpecDto
import com.evrilin.data.api.dto.ShopifyFieldsDto
import com.evrilin.data.api.dto.UserTagDto
import com.evrilin.domain.entity.ChannelBo
import com.evrilin.domain.entity.User
import com.evrilin.ui.profile.channels.base.domain.OptInSourceBo

/**
 * Only shopifyFields and sequences have defaults (null). Every other field must be given when
 * constructing a profile.
 */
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
