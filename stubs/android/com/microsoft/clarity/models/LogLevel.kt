// Stand-in for Microsoft Clarity's LogLevel (com.microsoft.clarity:clarity, not served here).
package com.microsoft.clarity.models

enum class LogLevel { Verbose, Debug, Info, Warning, Error, None }
