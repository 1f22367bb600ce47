/*
 * Lets WorkManager build workers through Dagger-provided factories, looked up by worker class
 * name.
 */
package com.evrilin.di.worker

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import javax.inject.Inject
import javax.inject.Provider

class EvrilinWorkerFactory @Inject constructor(
    workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<ListenableWorkerFactory>>
) : WorkerFactory() {

    /**
     * Keys become canonical names to match the class name string WorkManager passes.
     */
    private val factoriesByName = workerFactories.mapKeys { entry -> entry.key.canonicalName }

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Unknown names return null; each call takes a fresh factory from its Provider.
        return factoriesByName[workerClassName]?.get()?.create(appContext, workerParameters)
    }
}
