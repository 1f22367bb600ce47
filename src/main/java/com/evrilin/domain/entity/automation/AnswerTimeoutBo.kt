/*
 * Parcelable value that pairs a TimeUnit with an Int count of that unit.
 */
package com.evrilin.domain.entity.automation

import android.os.Parcelable
import java.util.concurrent.TimeUnit
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnswerTimeoutBo(
    val unit: TimeUnit,
    val value: Int
) : Parcelable
