/*
 * Deeplink target whose Uri is built on demand from a string resource and a Context.
 */
package com.evrilin.common.navigation.deeplink

import android.content.Context
import android.net.Uri
import androidx.annotation.StringRes
import com.evrilin.android.ex.str

sealed class GlobalDeeplink {
    abstract fun toUri(context: Context?): Uri?

    data class StringResource(@StringRes val id: Int) : GlobalDeeplink() {
        override fun toUri(context: Context?): Uri? {
            // A null Context gives null, and only an exact trailing ?paramsId={paramsId} is
            // stripped before parsing.
            return context?.str(id)
                ?.removeSuffix("?paramsId={paramsId}")
                ?.let(Uri::parse)
        }
    }
}
