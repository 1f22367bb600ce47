package app.instagram.post

/** SelectPostScreenVs under the name its decompiled callers import; the class is com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.state.SelectPostScreenVs. */
typealias SelectPostScreenVs = com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.state.SelectPostScreenVs
