/*
 * Parcelable subscriber summary; omitting title copies name into it, while phoneCountryCode
 * defaults to null.
 */
package com.evrilin.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import model.SubscriberStatus

@Parcelize
data class SimpleSubscriberBo(
    val name: String,
    val title: String? = name,
    val avatarUrl: String?,
    val status: SubscriberStatus,
    val phoneCountryCode: String? = null
) : Parcelable
