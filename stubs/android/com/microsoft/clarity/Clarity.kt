// Stand-in for Microsoft Clarity's Clarity entry point (com.microsoft.clarity:clarity, not served
// here). Session recording is off: it keeps the config and user id inside the app and records and
// sends nothing.
package com.microsoft.clarity

import android.content.Context

object Clarity {
    var config: ClarityConfig? = null
        private set
    var userId: String? = null
        private set

    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean {
        this.config = config
        if (userId == null) userId = config.userId
        return true
    }

    /** Returns false (as the library does) when the id is blank. */
    @JvmStatic
    fun setCustomUserId(customUserId: String): Boolean {
        if (customUserId.isBlank()) return false
        userId = customUserId
        return true
    }
}
