/*
 * Parcelable screen arguments pairing the base Instagram connect params with an auth state string,
 * passed to the view model factory.
 */
package com.evrilin.ui.signin.connect.instagram.presentation.multiAccount

import android.os.Parcelable
import com.evrilin.ui.signin.connect.instagram.presentation.ConnectInstagramParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConnectInstagramMultiAccountParams(
    val connectParams: ConnectInstagramParams,
    val authState: String
) : Parcelable
