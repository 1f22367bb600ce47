/*
 * Pairs a flow of AskToRateAction values with four event methods that take no arguments and return
 * nothing.
 */
package com.evrilin.ui.asktorate.domain

import kotlinx.coroutines.flow.Flow

interface AskToRateRepository {
    fun observeAction(): Flow<AskToRateAction>
    fun onAccept()
    fun onDecline()
    fun onDismiss()
    fun onRemindLater()
}
