/*
 * Parcelable fragment argument telling the paywall whether it is forced.
 */
package com.evrilin.ui.globalaction.pro.paywall

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaywallParams(
    val isForced: Boolean
) : Parcelable
