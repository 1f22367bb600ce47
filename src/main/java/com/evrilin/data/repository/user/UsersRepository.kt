package com.evrilin.data.repository.user

import com.evrilin.common.domain.search.findMatches
import com.evrilin.data.api.dto.SearchUserChunkDto
import com.evrilin.data.api.dto.SearchUserDto
import com.evrilin.domain.entity.SearchUser
import com.evrilin.domain.entity.SearchUserChunk
import com.evrilin.domain.entity.User
import com.evrilin.domain.entity.asLimiter

fun SearchUserChunkDto.toBo(): SearchUserChunk {
    return SearchUserChunk(
        items = users.map { it.user.toBo() },
        limiter = limiter.asLimiter(),
        total = total
    )
}

fun SearchUserDto.toBo(): SearchUser {
    // A blank or whitespace-only name becomes the placeholder, so the name field is never empty.
    val realName = nameAsHtml.ifBlank { "Unknown subscriber" }
    // Falls back to the e-mail when no phone is set
    val phoneOrEmail = phone ?: email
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
