/*
 * Casts its argument to Exception and passes it to F.a with
 * ErrorType.SettingUserProvidedScreenName.
 */
package com.microsoft.clarity.defaults

import com.microsoft.clarity.models.telemetry.ErrorType

internal object A : Function1<Any?, Unit> {
    override fun invoke(arg: Any?): Unit {
        val e: Exception = arg as Exception
        F.a(e, ErrorType.SettingUserProvidedScreenName)
    }
}
