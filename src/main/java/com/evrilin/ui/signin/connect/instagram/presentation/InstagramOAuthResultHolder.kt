package com.evrilin.ui.signin.connect.instagram.presentation

import com.evrilin.di.app.AppScope
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * App-scoped, so the code setting a result and the code observing it share one instance.
 */
@AppScope
class InstagramOAuthResultHolder @Inject constructor() {

    private val flow = ConflatedSharedFlow<Map<String, String>>()

    // Each result is delivered once: the replay cache is cleared after it is observed
    fun observe(): Flow<Map<String, String>> = flow.onEach { flow.resetReplayCache() }

    fun set(event: Map<String, String>) {
        flow.tryEmit(event)
    }
}
