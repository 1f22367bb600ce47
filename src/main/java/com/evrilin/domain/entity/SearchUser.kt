/*
 * One user search hit, with an optional phone-or-email match beside the main match.
 */
package com.evrilin.domain.entity

data class SearchUser(
    val id: User.Id,
    val avatarUrl: String?,
    val gender: User.Gender?,
    val status: User.Status,
    val tsAdded: Long = 0,
    val phoneOrEmailMatch: Match? = null,
    val match: Match,
)
