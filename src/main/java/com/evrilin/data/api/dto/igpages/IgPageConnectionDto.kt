/*
 * Describes one page entry of a JSON response, mapping its snake_case keys onto Kotlin properties
 * through an adapter that Moshi generates at build time.
 */
package com.evrilin.data.api.dto.igpages

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi rejects input that omits the keys for non-null properties without defaults, such as
 * fb_page_id or follower_count; the instagram_business_account_* and verified_email keys may be
 * left out and then read as null.
 */
@JsonClass(generateAdapter = true)
data class IgPageConnectionDto(
    @Json(name = "fb_page_id") val fbPageId: String,
    @Json(name = "account_id") val accountId: String?,
    @Json(name = "name") val name: String,
    @Json(name = "status") val status: String,
    @Json(name = "follower_count") val followerCount: Long,
    @Json(name = "allow_to_connect") val allowToConnect: Boolean,
    @Json(name = "instagram_business_account_id") val igAccountId: String? = null,
    @Json(name = "instagram_business_account_username") val igAccountUsername: String? = null,
    @Json(name = "instagram_business_account_name") val igAccountName: String? = null,
    @Json(name = "instagram_business_account_profile_picture_url") val igAccountAvatar: String? = null,
    @Json(name = "verified_email") val verifiedEmail: String? = null,
)
