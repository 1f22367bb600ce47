/*
 * Parcelable bundle of page id, subscriber id and subscriber summary, letting the profile screen
 * receive them as arguments.
 */
package com.evrilin.ui.profile.base.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SimpleSubscriberBo
import com.evrilin.domain.entity.SubscriberBo
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriberProfileParams(
    val pageId: Page.Id,
    val subscriberId: SubscriberBo.Id,
    val subscriber: SimpleSubscriberBo,
) : Parcelable
