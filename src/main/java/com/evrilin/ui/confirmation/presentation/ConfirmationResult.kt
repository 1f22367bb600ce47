/*
 * Parcelize generates the Parcelable code for a confirmation outcome and optional payload.
 */
package com.evrilin.ui.confirmation.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmationResult(
    val isConfirmed: Boolean,
    val payload: Parcelable?
) : Parcelable
