package com.evrilin.appinitializers

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.evrilin.di.app.AppScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

/**
 * Tells whether the app is in the foreground: true from the process's ON_START to its ON_STOP.
 * It starts watching the process lifecycle once the application is created; until then (and
 * while in the background) the state is false.
 */
@AppScope
class ForegroundChecker @Inject constructor(
    private val processLifecycleOwner: LifecycleOwner,
) : AppInitializer {

    private val foreground = MutableStateFlow(false)

    override fun postCreate(application: Application) {
        // Adding the observer replays the events up to the current state, so an app already
        // started reports true at once.
        processLifecycleOwner.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> foreground.value = true
                    Lifecycle.Event.ON_STOP -> foreground.value = false
                    else -> Unit
                }
            }
        )
    }

    /** The foreground state; a new collector gets the current one first, then each change. */
    fun state(): StateFlow<Boolean> = foreground.asStateFlow()
}
