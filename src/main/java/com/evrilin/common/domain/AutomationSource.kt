/*
 * Lists the three automation source kinds the app distinguishes.
 */
package com.evrilin.common.domain

enum class AutomationSource {
    LIST, SEARCH_HISTORY, SEARCH
}
