package app.errors

import com.evrilin.ui.automations.base.domain.checkAutomationsError

// unwrapChannelError is the name the decompiled flows give checkAutomationsError (the starter, keyword
// and default reply use cases call it on every failure): a disabled Instagram channel error becomes
// AutomationsError.InstagramDisabled, any other error passes unchanged.

fun Throwable.unwrapChannelError(): Throwable = checkAutomationsError()

@JvmName("unwrapChannelErrorOf")
fun unwrapChannelError(error: Throwable): Throwable = error.checkAutomationsError()

object ErrorUtils {
    @JvmStatic
    fun unwrapChannelError(error: Throwable): Throwable = error.checkAutomationsError()
}
