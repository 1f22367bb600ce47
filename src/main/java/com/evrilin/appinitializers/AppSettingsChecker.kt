package com.evrilin.appinitializers

import android.app.Application

import com.evrilin.di.app.AppScope
import com.evrilin.domain.usecase.RefreshConfigUC
import com.evrilin.domain.usecase.observe.ObserveMyIdUC

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AppScope
class AppSettingsChecker @Inject constructor(
    private val appScope: CoroutineScope,
    private val refreshConfigUC: RefreshConfigUC,
    private val observeMyIdUC: ObserveMyIdUC,
) : AppInitializer {

    override fun postCreate(application: Application) {
        // Config refreshes once both flows have emitted and again on each new id; the inner flow
        // emits a Unit once a day.
        observeMyIdUC()
            .combine(flow {
                while (true) {
                    emit(Unit)
                    delay(TimeUnit.DAYS.toMillis(1))
                }
            }) { _, _ -> }
            .onEach { refreshConfigUC() }
            .launchIn(appScope)
    }
}
