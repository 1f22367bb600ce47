/*
 * Marks which UI element, a banner or an empty state, started the AI label enable action, for
 * analytics.
 */
package com.evrilin.ui.livechat

enum class AiLabelEnableActionSource {
    Banner, EmptyState
}
