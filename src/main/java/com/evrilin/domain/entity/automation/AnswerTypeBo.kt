/*
 * Parcelable enum with four fixed constants, so Parcelize can put any one of them into a Bundle or
 * Intent.
 */
package com.evrilin.domain.entity.automation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AnswerTypeBo : Parcelable {
    EMAIL,
    PHONE,
    FIRST_NAME,
    LAST_NAME
}
