/*
 * Maps a conversation flow to its users' phone country codes by routing each source item through
 * PhoneCountryCodeCollector on collect.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.domain.entity.Conversation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PhoneCountryCodeFlow(private val source: Flow<Conversation>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(PhoneCountryCodeCollector(collector))
    }
}
