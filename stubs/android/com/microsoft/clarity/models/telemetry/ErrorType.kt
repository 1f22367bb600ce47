// Stand-in for Microsoft Clarity's telemetry ErrorType (com.microsoft.clarity:clarity, not served
// here): the kinds of error the decompiled Clarity files in com.microsoft.clarity.defaults report.
package com.microsoft.clarity.models.telemetry

enum class ErrorType {
    Initialization,
    StartNewClaritySession,
    Masking,
    SettingUserProvidedScreenName,
}
