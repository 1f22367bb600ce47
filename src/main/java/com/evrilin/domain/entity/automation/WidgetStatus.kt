/*
 * Sealed Parcelable status made of three singleton states plus Unknown, which wraps any other
 * string; toggleIfPossible maps a state to its switched state.
 */
package com.evrilin.domain.entity.automation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class WidgetStatus private constructor(private val value: String) : Parcelable {
    @Parcelize
    object Initial : WidgetStatus("initial")

    @Parcelize
    object Draft : WidgetStatus("draft")

    @Parcelize
    object Active : WidgetStatus("active")

    @Parcelize
    data class Unknown(val status: String) : WidgetStatus(status)

    companion object

    /**
     * Initial and Draft both become Active, and Active becomes Draft; Unknown falls to else and
     * returns itself, so Unknown("x") stays Unknown("x").
     */
    fun toggleIfPossible() = when {
        this == Initial -> Active
        this == Draft -> Active
        this == Active -> Draft
        else -> this
    }
}
