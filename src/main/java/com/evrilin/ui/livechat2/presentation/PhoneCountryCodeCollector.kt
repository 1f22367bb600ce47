/*
 * Forwards the phone country code of each conversation's user, which may be null, to the wrapped
 * collector.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.domain.entity.Conversation
import kotlinx.coroutines.flow.FlowCollector

class PhoneCountryCodeCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<Conversation> {

    override suspend fun emit(value: Conversation) {
        collector.emit(value.user.phoneCountryCode)
    }
}
