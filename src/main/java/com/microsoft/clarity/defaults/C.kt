/*
 * Casts its argument to Exception and passes it to F.a with ErrorType.StartNewClaritySession.
 */
package com.microsoft.clarity.defaults

import com.microsoft.clarity.models.telemetry.ErrorType

internal object C : Function1<Any?, Unit> {
    override fun invoke(arg: Any?): Unit {
        val e: java.lang.Exception = arg as java.lang.Exception
        F.a(e, ErrorType.StartNewClaritySession)
    }
}
