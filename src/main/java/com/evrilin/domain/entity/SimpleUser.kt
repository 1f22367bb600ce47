/*
 * A parcelable user summary whose title defaults to the name unless given otherwise.
 */
package com.evrilin.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.messaging.SubscriptionStatus

@Parcelize
data class SimpleUser(
        val name: String,
        val title: String? = name,
        val avatarUrl: String?,
        val status: User.Status,
        val phoneCountryCode: String? = null
) : Parcelable
