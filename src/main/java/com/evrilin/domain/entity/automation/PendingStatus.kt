/*
 * Sealed Parcelable status that is either the singleton Loading or an Error wrapping a Throwable.
 */
package com.evrilin.domain.entity.automation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PendingStatus : Parcelable {
    @Parcelize
    object Loading : PendingStatus()

    @Parcelize
    data class Error(val error: Throwable) : PendingStatus()
}
