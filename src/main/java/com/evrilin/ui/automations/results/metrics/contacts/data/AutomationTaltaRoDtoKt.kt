package com.evrilin.ui.automations.results.metrics.contacts.data

import com.evrilin.domain.entity.asLimiter
import com.evrilin.ui.automations.results.metrics.contacts.domain.AutomationTaltaRoBo

/** The contacts page the server sent; a null limiter becomes the null limiter (no next page). */
fun AutomationTaltaRoDto.toBo(): AutomationTaltaRoBo = AutomationTaltaRoBo(
    contacts = contacts.map { AutomationTaltaRoBo.Contact(id = it.id, name = it.name, email = it.email, avatar = it.avatar) },
    total = total,
    limiter = limiter.asLimiter(),
)
