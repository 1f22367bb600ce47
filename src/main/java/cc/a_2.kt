package cc

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * The Facebook SDK's CrashShieldHandler under its short name: [a] (field) answers whether an object has
 * crashed, a(owner, throwable) = handleThrowable.
 */
object a_2 {
    @JvmField val a = errors.ErrorReporter2.crashedClasses

    @JvmStatic fun a(owner: Any, throwable: Throwable) = CrashShieldHandler.handleThrowable(throwable, owner)
}
