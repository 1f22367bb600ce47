// Stand-in for Microsoft Clarity's ClarityConfig (com.microsoft.clarity:clarity, not served here).
// Only the settings the app passes: project id, user id and log level.
package com.microsoft.clarity

import com.microsoft.clarity.models.LogLevel
import kotlin.jvm.internal.DefaultConstructorMarker

class ClarityConfig(
    val projectId: String,
    val userId: String? = null,
    val logLevel: LogLevel = LogLevel.None,
    val allowMeteredNetworkUsage: Boolean = false,
    val allowedDomains: List<String> = listOf("*"),
) {
    /**
     * The form Java callers use for Kotlin default arguments: a bit set in [mask] means the
     * argument at that position takes its default.
     */
    constructor(
        projectId: String,
        userId: String?,
        logLevel: LogLevel?,
        allowMeteredNetworkUsage: Boolean?,
        allowedDomains: List<String>?,
        mask: Int,
        marker: DefaultConstructorMarker?,
    ) : this(
        projectId,
        if (mask and 2 != 0) null else userId,
        if (mask and 4 != 0 || logLevel == null) LogLevel.None else logLevel,
        if (mask and 8 != 0 || allowMeteredNetworkUsage == null) false else allowMeteredNetworkUsage,
        if (mask and 16 != 0 || allowedDomains == null) listOf("*") else allowedDomains,
    )
}
