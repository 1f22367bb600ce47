package app.contact.item

/** ContactItemVs under the name its decompiled callers import; the class is com.evrilin.ui.automations.results.metrics.contacts.presentation.state.ContactItemVs. */
typealias ContactItemVs = com.evrilin.ui.automations.results.metrics.contacts.presentation.state.ContactItemVs
