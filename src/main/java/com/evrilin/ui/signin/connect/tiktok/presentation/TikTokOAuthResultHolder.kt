package com.evrilin.ui.signin.connect.tiktok.presentation

import com.evrilin.di.app.AppScope
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach

@AppScope
class TikTokOAuthResultHolder @Inject constructor() {
    /**
     * Conflated: keeps only the latest OAuth result, replayed to the next observer.
     */
    private val flow = ConflatedSharedFlow<Map<String, String>>()

    // Clears the replayed result once it has been received, so it is not delivered again.
    fun observe() = flow
        .onEach { flow.resetReplayCache() }

    fun set(event: Map<String, String>) {
        flow.tryEmit(event)
    }

}
