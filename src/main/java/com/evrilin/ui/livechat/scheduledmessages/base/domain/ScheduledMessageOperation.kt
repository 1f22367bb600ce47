/*
 * Names the three changes a scheduled message can undergo, as a parcelable enum.
 */
package com.evrilin.ui.livechat.scheduledmessages.base.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ScheduledMessageOperation : Parcelable {
    Create, Edit, Delete
}
