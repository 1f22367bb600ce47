package com.evrilin.data.api.service.ws

import com.tinder.scarlet.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each collection runs this block anew with its own counter, so every collector swallows its own
 * first Connected.
 */
fun Flow<State>.onRestored(block: () -> Unit): Flow<State> {
    return flow {
        var once = 0
        collect { state ->
            if (state is State.Connected) {
                // The first Connected is the initial connection and is swallowed;
                // any later one means the connection was restored.
                if (once != 0) {
                    // The callback runs before the restored state is emitted downstream.
                    block()
                    emit(state)
                } else {
                    ++once
                }
            } else {
                emit(state)
            }
        }
    }
}
