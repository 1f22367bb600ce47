package com.evrilin.di.worker

import com.evrilin.ui.livechat2.worker.SendFileMessageWorker

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class EvrilinWorkerModule {

    /**
     * Every worker needs an entry like this, or EvrilinWorkerFactory returns null for it.
     */
    @Binds
    @IntoMap
    @WorkerKey(SendFileMessageWorker::class)
    internal abstract fun bindSendFileMessageWorkerFactory(
        factory: SendFileMessageWorker.Factory
    ): ListenableWorkerFactory
}
