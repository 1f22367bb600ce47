/*
 * Casts its argument to Exception and passes it to F.a with ErrorType.Masking.
 */
package com.microsoft.clarity.defaults

import com.microsoft.clarity.models.telemetry.ErrorType

internal object E : Function1<Any?, Unit> {
    override fun invoke(arg: Any?): Unit {
        val e: java.lang.Exception = arg as java.lang.Exception
        F.a(e, ErrorType.Masking)
    }
}
