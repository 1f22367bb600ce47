package app.marketing

/** MarketingAnalytics under the name its decompiled callers import; the class is com.evrilin.analytics.marketing.MarketingAnalytics. */
typealias MarketingAnalytics = com.evrilin.analytics.marketing.MarketingAnalytics
