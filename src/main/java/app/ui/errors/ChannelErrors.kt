package app.ui.errors

import com.evrilin.ui.automations.base.domain.checkAutomationsError

/** The decompiled name of checkAutomationsError, as the conversation starter flows import it. */
fun Throwable.unwrapChannelError(): Throwable = checkAutomationsError()
