package app.error.mapping

import com.evrilin.ui.automations.base.domain.checkAutomationsError

/** The decompiled name of checkAutomationsError, as the story reply flow imports it. */
fun unwrapChannelError(error: Throwable): Throwable = error.checkAutomationsError()
